/*
 * Drives PublicIpProvider through a fake request client whose answer is the reply field. When
 * reply is null the client reports a RequestException; any other text is handed back as the
 * response body. The tests check the IP version derived from the "ip" value, and that
 * ProbeResultsUploader posts an upload task carrying the results, attempt id and IP info. They
 * also check that a failed or unusable reply leaves the last known IP in place.
 */
package app.vpn.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.connection.ConnectionAttemptId;
import c4.TaskExecutors;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import x2.RequestException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicIpProviderTest {
    String reply;
    final PublicIpProvider ip = new PublicIpProvider((url, params, callback) -> {
        if (reply == null) callback.onError(new RequestException("offline"));
        else callback.onComplete(null, () -> reply);
    });

    @Test
    public void readsTheIpVersionCachesItAndUploadsIt() {
        List<Runnable> posted = new ArrayList<>();
        // Replacing the shared executor with a list keeps the posted upload tasks from running, so
        // their fields can be inspected afterwards.
        TaskExecutors.executor = posted::add;
        reply = "{\"ip\":\"::1\"}";
        // An IPv6 literal gives version 6, yet the first upload below carries version 4 from the
        // next reply, so each upload fetches afresh.
        assertEquals(6, ip.fetchIpInfo().getResult().getVersion());
        reply = "{\"ip\":\"127.0.0.1\"}";
        List<ProbeResult> results = Collections.singletonList(new ProbeResult() {});
        ConnectionAttemptId id = ConnectionAttemptId.create();
        new ProbeResultsUploader(ip).uploadProbeResults(null, id, null, results);
        reply = null;
        new ProbeResultsUploader(ip).uploadProbeResults(null, id, null, results);
        ProbeResultsUploadTask first = (ProbeResultsUploadTask) posted.get(0);
        assertSame(results, first.results);
        assertSame(id, first.attemptId);
        assertEquals(4, first.ipInfo.getVersion());
        // The second upload ran with reply null, and its task still holds the very IpInfo object
        // of the first, so a failed request falls back to the cached info.
        assertSame(first.ipInfo, ((ProbeResultsUploadTask) posted.get(1)).ipInfo);
    }

    @Test
    public void unknownAddressIsVersion0AndABadReplyKeepsTheLastIp() {
        reply = "{\"ip\":\"nowhere\"}";
        assertEquals(0, ip.fetchIpInfo().getResult().getVersion());
        reply = "{}";
        // A reply without an "ip" value yields a null result, but getIpInfo still returns the
        // earlier version-0 info.
        assertNull(ip.fetchIpInfo().getResult());
        assertEquals(0, ip.getIpInfo().getResult().getVersion());
    }
}
