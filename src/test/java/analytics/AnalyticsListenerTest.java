/*
 * Checks how AnalyticsListener routes message bundles by the _o origin inside their params bundle.
 * Origin clx goes to the clx target. Any other origin, or no params bundle, goes to the default
 * target. A null or nameless bundle reaches neither target.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsListenerTest {
    /**
     * Builds the shape the listener reads: a name string plus a nested params bundle that carries
     * the origin under _o.
     */
    private static Bundle message(String name, String origin) {
        Bundle params = new Bundle();
        params.putString("_o", origin);
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putBundle("params", params);
        return extras;
    }

    @Test
    public void clxMessagesGoToClxReceiverOthersToDefault() {
        List<String> events = new ArrayList<>();
        AnalyticsListener listener = new AnalyticsListener();
        listener.setClxTarget((name, params) -> events.add("clx:" + name));
        listener.setDefaultTarget((name, params) -> events.add("default:" + name));
        listener.onMessage(1, message("crash", "clx"));
        listener.onMessage(2, message("open", "app"));
        Bundle noParams = new Bundle();
        noParams.putString("name", "plain");
        listener.onMessage(3, noParams);
        listener.onMessage(4, null);
        listener.onMessage(5, new Bundle());
        // Only three of the five messages arrive, because the null bundle and the empty bundle
        // produce no entry.
        assertEquals(Arrays.asList("clx:crash", "default:open", "default:plain"), events);
    }
}
