/*
 * Builds SwitchableCredentialsSource from hand-written collaborators and checks one load end to
 * end, its error wrapping and start-parameter storage. The session helper always gives the udp
 * session and "parent1" as parent caid. The validator list holds one spec whose validator only
 * records its arguments, and the transport lookup returns the given holder only for "udp". load()
 * turns the callback into a value through a future, giving either Credentials or the VpnException.
 * The fields belong to each test instance, so validated and sourceError start fresh per test.
 */
package sdk.credentials;

import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import app.connection.ConnectionAttemptId;
import app.vpn.diagnostics.SessionInfo;
import app.vpn.diagnostics.TransportConfig;
import bolts.Task;
import callbacks.Callback;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.d0_2;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.sdk.j0_2;
import com.google.gson.Gson;
import connection.ConnectionRequest;
import credentials.Credentials;
import credentials.CredentialsSource;
import credentials.Policy;
import errors.SdkException;
import errors.TrackableException;
import exceptions.VpnException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import params.StartParams;
import spec.ClassSpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchableCredentialsSourceTest {
    /**
     * The class's own serializer is used, so the JSON strings compared in the assertions match
     * what the source writes.
     */
    final Gson json = SwitchableCredentialsSource.createSerializer();
    /**
     * Start parameters are stored here, and the last test writes into it directly.
     */
    final KeyValueStorage prefs = new KeyValueStorage();
    final List<String> validated = new ArrayList<>();
    /**
     * The session has transport "udp", reason "m_ui" and carrier "carrier1"; load changes its
     * reason, as the first test checks.
     */
    final SessionInfo session = new SessionInfo(new SessionConfig.Builder().withTransport("udp").withReason("m_ui").build(),
            ClientInfo.newBuilder().carrierId("carrier1").build(), true, false);
    final TransportConfig udp = json.fromJson("{\"name\":\"udp\"}", TransportConfig.class);
    /**
     * When set, udpSource fails every load with this error instead of returning credentials.
     */
    SdkException sourceError;

    final CredentialsSource udpSource = new CredentialsSource() {
        public Credentials get(String caid, ConnectionAttemptId id, Bundle extras) { return null; }
        public void load(String caid, ConnectionAttemptId id, Bundle extras, Callback<Credentials> callback) {
            Credentials credentials = new Credentials();
            // The caid is copied into config so a test can see which caid reached the source.
            credentials.config = caid;
            if (sourceError != null) callback.failure(sourceError); else callback.success(credentials);
        }
        public void preloadCredentials(String caid, Bundle extras) { }
        public StartParams loadStartParams() { return null; }
        public void storeStartParams(StartParams params) { }
    };

    SwitchableCredentialsSource source(TransportHolder holder) {
        d0_2 sessions = new d0_2() {
            public SessionInfo h(Bundle extras) { return session; }
            public TransportConfig p(ConnectionRequest request) { return null; }
            public String g(SessionInfo s, ConnectionAttemptId id, boolean reconnect) { return "parent1"; }
        };
        j0_2 validators = new j0_2() {
            public Task<List<TransportConfig>> b0() { return null; }
            public Task<SessionConfig> V() { return null; }
            public Task<List<ClassSpec>> X() { return Task.forResult(Collections.singletonList(new ClassSpec<>("x.Check"))); }
        };
        // Each validator only records "class caid reconnect", e.g. "x.Check caid1 true". A
        // transport other than "udp" resolves to a null holder.
        return new SwitchableCredentialsSource(json, prefs, validators, sessions,
                spec -> (caid, reconnect, s) -> validated.add(spec.getClassName() + " " + caid + " " + reconnect),
                (transport, client, settings) -> Task.forResult(transport.equals("udp") ? holder : null), null);
    }

    Object load(SwitchableCredentialsSource source) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        source.load("caid1", ConnectionAttemptId.create(), new Bundle(), new Callback<Credentials>() {
            public void success(Credentials credentials) { result.complete(credentials); }
            public void failure(VpnException e) { result.complete(e); }
        });
        // Waits at most five seconds; get throws TimeoutException if neither callback method runs.
        return result.get(5, SECONDS);
    }

    @Test
    public void loadsFromTheSessionTransportsSourceAndTagsTheResult() throws Exception {
        Credentials credentials = (Credentials) load(source(new TransportHolder(udp, udpSource)));
        assertEquals("caid1", credentials.config);
        assertEquals(asList("x.Check caid1 true"), validated);
        assertEquals("parent1", credentials.trackingData.getString("parent_caid"));
        assertEquals("udp", credentials.trackingData.getString("server_protocol"));
        assertEquals("carrier1", credentials.trackingData.getString("partner_carrier"));
        assertEquals(json.toJson(udp), credentials.customParams.getString("extra:transportid"));
        assertEquals(json.toJson(session), credentials.customParams.getString("key:transport:factories"));
        assertEquals("a_reconnect", session.getSessionConfig().getReason());
    }

    @Test
    public void failuresReachTheCallbackAsTrackableExceptions() throws Exception {
        sourceError = new SdkException("denied", null);
        TrackableException failed = (TrackableException) load(source(new TransportHolder(udp, udpSource)));
        assertSame(sourceError, failed.getCause());
        assertEquals("parent1", failed.extras.get("parent_caid"));
        assertEquals("carrier1", failed.extras.get("partner_carrier"));

        TrackableException noSource = (TrackableException) load(source(new TransportHolder(udp, null)));
        assertTrue(noSource.getCause() instanceof InvalidTransportException);
        assertEquals("udp", noSource.extras.get("server_protocol"));
    }

    @Test
    public void startParamsStoredAndLoadedBack() {
        // No holder is needed because only start parameters are used.
        SwitchableCredentialsSource source = source(null);
        source.storeStartParams(StartParams.newBuilder().policy(Policy.createDefault()).reason("m_tray").location("de").build());
        StartParams loaded = source.loadStartParams();
        assertEquals("m_tray", loaded.getReason());
        assertNotNull(loaded.getPolicy());
        // A stored value holding only a reason is not returned as-is: the load gives back "m_ui"
        // rather than the stored "m_tray".
        prefs.b().a("key:last_start_params", "{\"reason\":\"m_tray\"}").c();
        assertEquals("m_ui", source.loadStartParams().getReason());
    }
}
