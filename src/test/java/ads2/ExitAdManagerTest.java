/*
 * Drives ExitAdManager and InterstitialAdLoader on a Robolectric HomeActivity whose remote config
 * each test sets through BannerTest.remoteConfig. Every listener and close callback appends one
 * word to a shared buffer. Each test builds a screen, loads with one on/off key and idles the main
 * looper so queued work runs. It then compares the whole event string, which checks both the order
 * and the number of callbacks.
 */
package ads2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.valtavo.unblock.proxyfree.activity.HomeActivity;
import com.valtavo.unblock.proxyfree.customads.BannerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The interstitial rules the screens rest on: on/off keys, the fallback unit, and where a show ends. */
@RunWith(RobolectricTestRunner.class)
public class ExitAdManagerTest {
    /**
     * Each callback appends its word plus a trailing space, so every expected string ends in a
     * space.
     */
    private final StringBuilder events = new StringBuilder();

    private final ExitAdManager.AdLoadListener listener = new ExitAdManager.AdLoadListener() {
        @Override public void onAdLoaded() { events.append("loaded "); }
        @Override public void onAdShown() { events.append("shown "); }
        @Override public void onAdDismissed() { events.append("dismissed "); }
        @Override public void onAdFailed() { events.append("failed "); }
    };

    private final ExitAdManager.AdCloseCallback callback = new ExitAdManager.AdCloseCallback() {
        @Override public void onAdClosed() { events.append("callback "); }
    };

    private Activity screen(String config) throws Exception {
        // The global ads switch and screen_on are always set to 1, so each test picks its own
        // on/off key and ad units only through the extra lines it passes.
        BannerTest.remoteConfig("remote_ad_on_off=1\nscreen_on=1\n" + config);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private ExitAdManager manager(Activity activity, String onOffKey) {
        ExitAdManager manager = new ExitAdManager(activity);
        manager.setAdListener(listener);
        manager.loadAd(onOffKey, AdConfig.interstitialMiddle, AdConfig.backInterstitial);
        // Runs the queued main-looper work so the load has settled before the test acts; every
        // test expects "loaded" as the first event.
        ShadowLooper.idleMainLooper();
        return manager;
    }

    /**
     * Clears the config file property and turns remote fetching back on, so one test's config does
     * not carry over into the next.
     */
    @After
    public void defaults() {
        System.clearProperty("remoteconfig.file");
        AdConfig.shouldFetchRemoteConfig = true;
    }

    @Test
    public void adsOffEndInTheCloseCallbackAtOnceAndOnlyOnce() throws Exception {
        // off=0 turns the ad off even though interstitial_middle has a unit: the first showAd goes
        // straight to the callback, and the second reports failed instead of calling back again.
        ExitAdManager manager = manager(screen("interstitial_middle=u\noff=0\n"), "off");
        manager.setCloseCallback(callback);
        manager.showAd();
        manager.showAd();
        assertEquals("loaded callback failed ", events.toString());
    }

    @Test
    public void fallbackUnitServesAndTheNextAdLoadsAfterDismissal() throws Exception {
        // Only back_interstitial is configured, so the ad that shows comes from the fallback unit;
        // after the dismissal a new load adds a second "loaded".
        ExitAdManager manager = manager(screen("back_interstitial=bu\n"), "screen_on");
        manager.showNextAd();
        ShadowLooper.idleMainLooper();
        assertEquals("loaded shown dismissed loaded ", events.toString());
    }

    @Test
    public void closeCallbackWaitsForTheDismissalAndKeepsTheListenerOut() throws Exception {
        ExitAdManager manager = manager(screen("interstitial_middle=u\n"), "screen_on");
        manager.setCloseCallback(callback);
        manager.showAd();
        // Before idling, only the load has been logged, so the close callback has not run yet.
        assertEquals("loaded ", events.toString());
        ShadowLooper.idleMainLooper();
        // With a close callback set, the dismissal reaches the callback and neither "shown" nor
        // "dismissed" reaches the listener; the next ad then loads.
        assertEquals("loaded callback loaded ", events.toString());
    }

    @Test
    public void connectAdClosesAtOnceWhenOffAndFailsToLoadWithoutUnits() throws Exception {
        Activity activity = screen("interstitial_middle=u\nconnect_off=0\n");
        // connect_off is 0, so showing this loader closes at once without an ad.
        InterstitialAdLoader off = new InterstitialAdLoader(activity, AdConfig.interstitialMiddle, AdConfig.backInterstitial, "connect_off");
        // These unit names have no entry in the config, so this loader has nothing to load and its
        // show reports a load failure.
        InterstitialAdLoader none = new InterstitialAdLoader(activity, "no_unit", "no_back_unit", "screen_on");
        ShadowLooper.idleMainLooper();
        for (InterstitialAdLoader loader : new InterstitialAdLoader[]{off, none}) {
            loader.setListener(new InterstitialAdLoader.Listener() {
                @Override public void onAdClosed() { events.append("closed "); }
                @Override public void onAdFailedToLoad() { events.append("failedToLoad "); }
                @Override public void onAdFailedToShow() { events.append("failedToShow "); }
            });
            loader.showAd();
        }
        assertEquals("closed failedToLoad ", events.toString());
    }
}
