/*
 * Exercises the small ad bridge classes one by one on Robolectric: a service proxy, a layout
 * watcher, Volley requests that complete futures, init and network callbacks, a handler, a custom
 * tab launcher, verbose and debug logging, dialog listeners and a histogram. Volley results are
 * delivered through an ExecutorDelivery that runs on the calling thread. Log output is read back
 * from ShadowLog by tag, so each assertion sees what the code under test wrote.
 */
package app.ads.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.*;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.internal.util.f_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.ads.internal.util.g_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.s0_2;
import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgePiecesTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Runnable::run delivers each response or error on the calling thread, so a future is already
     * complete when the next line reads it.
     */
    private final ExecutorDelivery delivery = new ExecutorDelivery(Runnable::run);

    /**
     * Returns only the message texts logged under one tag, in the order they were written.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void workManagerProxyReachesStubAndCarriesArguments() {
        List<Object> seen = new ArrayList<>();
        WorkManagerUtilStub service = new WorkManagerUtilStub() {
            public void initialize(IObjectWrapper c) { seen.add(ObjectWrapper.unwrap(c)); }

            public boolean scheduleTask(IObjectWrapper c, String name, String tag) {
                seen.add(name + "/" + tag);
                return "work".equals(name);
            }
        };
        // The proxy forwards each call to the stub, passing the wrapped context and the string
        // arguments through unchanged.
        WorkManagerUtilProxy proxy = new WorkManagerUtilProxy(service);
        proxy.initialize(ObjectWrapper.wrap("ctx"));
        assertTrue(proxy.scheduleTask(ObjectWrapper.wrap("ctx"), "work", "tag"));
        // A null wrapper and a null tag still reach the stub, which records them as "other/null";
        // the result is false because the name is not "work".
        assertFalse(proxy.scheduleTask(null, "other", null));
        assertEquals(Arrays.asList("ctx", "work/tag", "other/null"), seen);
    }

    @Test
    public void layoutWatcherListensOnlyWhileStartedAndResumed() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        int[] calls = {0};
        // Counts global layout callbacks; the two null arguments are not used by this test.
        GlobalLayoutWatcher watcher = new GlobalLayoutWatcher(activity, null, () -> calls[0]++, null);
        Runnable layout = () -> activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        watcher.onStart();
        layout.run();
        watcher.onResume();
        watcher.onResume();
        layout.run();
        watcher.onPause();
        layout.run();
        watcher.onResume();
        watcher.onStop();
        layout.run();
        // Of the four layout dispatches only the second counts. The first comes before onResume,
        // the third after onPause and the last after onStop. The repeated onResume does not
        // register the listener twice.
        assertEquals(1, calls[0]);
    }

    @Test
    public void requestsCompleteOrFailTheirFutures() throws Exception {
        b2_2<NetworkResponse> future = new b2_2<>();
        GetRequest get = new GetRequest("http://localhost/a", null, future);
        NetworkResponse response = new NetworkResponse(200, new byte[] {1}, Collections.emptyMap(), false);
        // parseNetworkResponse wraps the raw response, and delivering it must complete the future
        // with that same object.
        delivery.postResponse(get, get.parseNetworkResponse(response));
        assertSame(response, future.get());
        b2_2<NetworkResponse> failed = new b2_2<>();
        delivery.postError(new GetRequest("http://localhost/b", null, failed), new VolleyError("down"));
        // An error delivery fails the future, so get throws ExecutionException with the
        // VolleyError as its cause.
        ExecutionException e = assertThrows(ExecutionException.class, failed::get);
        assertEquals("down", e.getCause().getMessage());

        ResultFuture<String> result = new ResultFuture<>(null);
        ByteBodyRequest post = new ByteBodyRequest(null, 1, "http://localhost/c", result, null, new byte[] {2},
                null, new RequestLogger(null));
        delivery.postResponse(post, Response.success("ok", null));
        assertEquals("ok", result.get());
        // The body array given to the constructor comes back from getBody, and a null header map
        // reads as empty.
        assertArrayEquals(new byte[] {2}, post.getBody());
        assertTrue(post.getHeaders().isEmpty());

        ResultFuture<String> empty = new ResultFuture<>(null);
        ByteBodyRequest bad = new ByteBodyRequest(null, 0, "http://localhost/d", empty,
                new UrlLoadErrorListener(null, "http://localhost/d", empty), null, null, new RequestLogger(null));
        delivery.postError(bad, new VolleyError("gone"));
        // With a UrlLoadErrorListener attached, an error completes the future with null instead of
        // failing it, and logs the URL under Ads.
        assertNull(empty.get());
        assertTrue(logs("Ads").get(0).startsWith("Failed to load URL: http://localhost/d\n"));
    }

    @Test
    public void utilityCallbacksHandOnToTheUtility() throws Exception {
        g_2 utils = new g_2();
        new UtilsInitRunnable(utils, context).run();
        // The init runnable is expected to leave a user agent set on the object it was given.
        assertNotNull(utils.userAgent);
        f_2 init = new f_2();
        new AdMobInitRunnable(init, context, "other").run();
        // The init runnable was given "other", yet the recorded entry is "admob".
        assertEquals(Collections.singletonList("admob"), init.initialised);
        // The callable turns the query string into a map, so ?a=1 becomes {a=1}.
        assertEquals(Collections.singletonMap("a", "1"), new UriFetchCallable(Uri.parse("https://localhost/p?a=1")).call());
        new UrlCallback(utils, context, "https://localhost/u").accept("body");
        assertEquals(Collections.singletonList("Received from https://localhost/u: body"), logs("Ads"));
        new NetworkStateCallback(utils).onAvailable(null);
        // onAvailable and onLost set and clear one static flag, so the order of these two calls
        // matters for the final assert.
        assertTrue(g_2.networkAvailable);
        new NetworkStateCallback(utils).onLost(null);
        assertFalse(g_2.networkAvailable);

        AdMobHandler handler = new AdMobHandler(Looper.getMainLooper());
        RuntimeException boom = new RuntimeException("boom");
        handler.post(() -> { throw boom; });
        // The handler rethrows an exception from a posted task after logging it. It is the second
        // Ads entry because UrlCallback wrote the first.
        assertSame(boom, assertThrows(RuntimeException.class, () -> shadowOf(Looper.getMainLooper()).idle()));
        assertSame(boom, ShadowLog.getLogsForTag("Ads").get(1).throwable);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        s0_2 helper = new s0_2();
        new CustomTabLauncher(utils, helper, activity, Uri.parse("https://localhost/t")).launch();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://localhost/t"), started.getData());
        // The launcher starts an activity with the URI as its data and a custom tabs session
        // extra.
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void verboseLogIsChunkedAndDebugLogUpdateNeedsEnabledNotOverridden() {
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        // Dropped, because verbose logging is still off even though the tag is loggable.
        VerboseAdLog.logVerbose("hidden");
        AdFlags.verboseLogging.value = true;
        char[] text = new char[9000];
        Arrays.fill(text, 'x');
        VerboseAdLog.logVerbose(new String(text));
        VerboseAdLog.logVerbose("short");
        AdFlags.verboseLogging.value = false;
        // The 9000-character message is split into chunks of at most 4000: the first goes to Ads,
        // the rest (4000, then 1000) to Ads-cont. "short" fits in one Ads entry of length 5.
        assertEquals(Arrays.asList(4000, 5), lengths(logs("Ads")));
        assertEquals(Arrays.asList(4000, 1000), lengths(logs("Ads-cont")));

        // Nothing is logged while the debug flag is off, and nothing while it is on but
        // overridden; only the third call, enabled and not overridden, logs.
        AdDebugLogUpdater.update(context);
        RequestLogger.enabled = true;
        RequestLogger.overridden = true;
        AdDebugLogUpdater.update(context);
        RequestLogger.overridden = false;
        AdDebugLogUpdater.update(context);
        RequestLogger.enabled = false;
        assertEquals("Updating ad debug logging enablement.", logs("Ads").get(2));
        // The three Ads entries are the two verbose chunks plus the single update message.
        assertEquals(3, logs("Ads").size());
    }

    private static List<Integer> lengths(List<String> messages) {
        List<Integer> lengths = new ArrayList<>();
        for (String m : messages) lengths.add(m.length());
        return lengths;
    }

    @Test
    public void dialogButtonsDoNothingDismissOrStoreIndex() {
        NoOpClickListener.INSTANCE.onClick(null, 0);
        int[] dismissed = {0};
        // The listener ignores the button index and dismisses its owner exactly once.
        new OwnerClickListener(() -> dismissed[0]++).onClick(null, -1);
        AtomicInteger selection = new AtomicInteger(-1);
        // The listener stores the clicked index, so the selection moves from -1 to 2.
        new SelectionClickListener(selection).onClick(null, 2);
        assertEquals(1, dismissed[0]);
        assertEquals(2, selection.get());
    }

    @Test
    public void histogramCountsSamplesIntoBucketsWithFractions() {
        // The buckets are [0,10), [10,20) and [20,30), labelled low, mid and high.
        Histogram histogram = new Histogram(new HistogramBuilder(Arrays.asList("low", "mid", "high"),
                Arrays.asList(0.0, 10.0, 20.0), Arrays.asList(10.0, 20.0, 30.0)), null);
        for (double v : new double[] {5, 15, 10, 35}) histogram.addSample(v);
        List<Bucket> buckets = histogram.getBuckets();
        assertEquals("mid", buckets.get(1).label);
        assertEquals(2, buckets.get(1).count);
        // The samples 10 and 15 fall in mid, so the lower bound is inclusive. 35 fits no bucket
        // but still counts in the total, so mid is 2/4 = 0.5 and low, holding only 5, is 1/4 =
        // 0.25.
        assertEquals(0.5, buckets.get(1).fraction, 1e-9);
        assertEquals(0.25, buckets.get(0).fraction, 1e-9);
        assertEquals(0, buckets.get(2).count);
        assertEquals(10.0, buckets.get(1).lower, 0);
    }
}
