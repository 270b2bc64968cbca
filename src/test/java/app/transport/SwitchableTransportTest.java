/*
 * Checks that SwitchableTransport builds the transport named by the session's config through its
 * factory, forwards calls to it and passes restore state on. The factory lambda records each class
 * spec and returns a prepared transport. The shared calls list keeps the order in which that
 * transport's methods run. The anonymous session and repository stubs always return the single udp
 * config.
 */
package app.transport;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Bundle;

import app.connection.ConnectionAttemptId;
import app.vpn.diagnostics.TransportConfig;
import bolts.Task;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.sdk.j0_2;
import connection.ConnectionRequest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import sdk.credentials.SwitchableCredentialsSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchableTransportTest {
    /**
     * Filled by every Udp instance; the first test checks it as a whole, so the order of calls
     * matters.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * A udp config whose transport class spec is x.Udp; the factory records this class name.
     */
    final TransportConfig udp = SwitchableCredentialsSource.createSerializer()
            .fromJson("{\"name\":\"udp\",\"transport\":{\"className\":\"x.Udp\"}}", TransportConfig.class);

    class Udp extends TransportBase {
        public void start() { calls.add("start"); }
        public SessionInfo getSession() { return null; }
        public void connect(ConnectionRequest r, TunnelHandler h) { calls.add("connect"); }
        public String getName() { return "udp"; }
        /**
         * Records the value under "k", which shows which bundle reached the transport.
         */
        public void onRestore(Bundle b) { calls.add("restore " + b.getString("k")); }
    }

    /**
     * Builds a SwitchableTransport whose factory adds each requested spec to the made list and
     * returns the given transport, or null.
     */
    SwitchableTransport transport(List<String> made, TransportBase made_) {
        d0_2 sessions = new d0_2() {
            // The overrides shown return a session info for transport "udp", the udp config for
            // any request, and an empty string.
            public app.vpn.diagnostics.SessionInfo h(Bundle b) {
                return new app.vpn.diagnostics.SessionInfo(new SessionConfig.Builder().withTransport("udp").build(), null, false, false);
            }
            public TransportConfig p(ConnectionRequest r) { return udp; }
            public String g(app.vpn.diagnostics.SessionInfo s, ConnectionAttemptId id, boolean r) { return ""; }
        };
        j0_2 repo = new j0_2() {
            // Reports the udp config as the only transport config available.
            public Task<List<TransportConfig>> b0() { return Task.forResult(Collections.singletonList(udp)); }
            public Task<SessionConfig> V() { return null; }
            public Task<List<spec.ClassSpec>> X() { return null; }
        };
        return new SwitchableTransport((spec, io, cb, s) -> { made.add(spec); return made_; }, sessions, repo, null, null, null);
    }

    @Test
    public void connectsThroughNamedTransportAndRestoresIt() throws Exception {
        List<String> made = new ArrayList<>();
        Udp udpTransport = new Udp();
        SwitchableTransport st = transport(made, udpTransport);
        st.connect(new ConnectionRequest() {}, null);
        st.start();
        st.connect(new ConnectionRequest() {}, null);
        // Two connects and a start build the transport only once, so later calls reuse it.
        assertEquals(asList("x.Udp"), made);
        assertEquals("udp", st.getName());

        Bundle saved = new Bundle();
        saved.putString("k", "v");
        SwitchableTransport restored = transport(made, udpTransport);
        // The saved bundle reaches the transport on restore, and start is forwarded after it.
        restored.onRestore(saved);
        restored.start();
        // The first three entries come from st and the last two from restored, since both wrap the
        // same Udp.
        assertEquals(asList("connect", "start", "connect", "restore v", "start"), calls);
    }

    @Test
    public void noTransportMadeFailsTheConnect() {
        SwitchableTransport st = transport(new ArrayList<>(), null);
        // When the factory returns null, connect throws InvalidTransportException, and getName
        // falls back to the empty string.
        assertThrows(InvalidTransportException.class, () -> st.connect(null, null));
        assertEquals("", st.getName());
    }
}
