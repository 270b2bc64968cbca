/*
 * Checks process helpers and the Parcelable and JSON holder types. Each holder goes through
 * roundTrip, which writes to a Parcel, rewinds and reads back with the type's CREATOR, and then
 * its fields or equality are compared. The process checks rely on shadowed ActivityManager and
 * PackageManager data.
 */
package app.transport;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import app.connection.ConnectionAttemptId;
import app.vpn.diagnostics.ParcelableString;
import app.vpn.diagnostics.TransportConfig;
import com.google.gson.Gson;
import java.util.Collections;
import model.PayloadData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import sdk.credentials.SwitchableCredentialsSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HoldersTest {
    static class Payload implements PayloadData {
        String value = "p";
    }

    /**
     * Writes and reads the same Parcel. The data position must go back to 0 first, otherwise
     * reading would start past the written data.
     */
    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void processChecks() {
        Context context = RuntimeEnvironment.getApplication();
        // The only running process carries the package name and this pid, which makes the current
        // process the main process.
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(context.getPackageName(), Process.myPid(), null)));
        // Uid 10077 owns two packages, one of them ours, so the check matches any of a uid's
        // packages; 10078 has none.
        shadowOf(context.getPackageManager()).setPackagesForUid(10077, "other", context.getPackageName());
        assertTrue(ProcessUtils.isMainProcess(context));
        assertTrue(ProcessUtils.isOwnPackageUid(context, 10077));
        assertFalse(ProcessUtils.isOwnPackageUid(context, 10078));
        assertFalse(ProcessUtils.isVpnProcess(context));
    }

    @Test
    public void attemptIdsMadeComparedAndParcelled() {
        ConnectionAttemptId id = ConnectionAttemptId.create();
        // A new id is 32 uppercase hex characters, and two calls give different ids.
        assertTrue(id.getId().matches("[0-9A-F]{32}"));
        assertNotEquals(id, ConnectionAttemptId.create());
        assertEquals(id, roundTrip(id, ConnectionAttemptId.CREATOR));
        assertFalse(roundTrip(id, ConnectionAttemptId.CREATOR).isEmpty());
        // Reading EMPTY back gives the EMPTY instance itself, not an equal copy.
        assertSame(ConnectionAttemptId.EMPTY, roundTrip(ConnectionAttemptId.EMPTY, ConnectionAttemptId.CREATOR));
    }

    @Test
    public void holdersSurviveRoundTrip() {
        TrafficStats stats = roundTrip(new TrafficStats(5, 7), TrafficStats.CREATOR);
        assertEquals(5, stats.getBytesTx());
        assertEquals(7, stats.getBytesRx());
        assertEquals(new Route("127.0.0.0", 8), roundTrip(new Route("127.0.0.0", 8), Route.CREATOR));
        ConnectionInfo info = new ConnectionInfo("localhost", asList("127.0.0.1", "::1"));
        assertEquals(info, roundTrip(info, ConnectionInfo.CREATOR));
        // The second entry pairs "::1" with the info's domain, so each address keeps the shared
        // domain after its own round trip.
        IpDomainPair pair = roundTrip(info.getEntries().get(1), IpDomainPair.CREATOR);
        assertEquals("::1", pair.getIp());
        assertEquals("localhost", pair.domain);
        assertEquals("v", roundTrip(new ParcelableString("v"), ParcelableString.CREATOR).getValue());
        // The payload travels as a serialized object, so the nested test class must survive Java
        // serialization.
        SerializablePayload payload = roundTrip(new SerializablePayload(new Payload()), SerializablePayload.CREATOR);
        assertEquals("p", ((Payload) payload.getPayload()).value);
        // The serializer keeps the credentials class spec through a JSON write and read, so its
        // class name survives.
        Gson json = SwitchableCredentialsSource.createSerializer();
        TransportConfig config = json.fromJson("{\"name\":\"udp\",\"credentials\":{\"className\":\"x.Creds\"}}", TransportConfig.class);
        assertEquals("x.Creds", json.fromJson(json.toJson(config), TransportConfig.class).getCredentialsClassSpec().getClassName());
    }
}
