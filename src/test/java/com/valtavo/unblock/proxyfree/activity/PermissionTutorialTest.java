/*
 * Checks CustomPermissionActivity, which takes a component in PACKAGE and a maker name in
 * ManuFacture. Its got-it button finishes the screen, stores HasAutoStartPermission in the
 * prefs_helper preferences, and starts a settings screen chosen by maker. For oppo it tries a
 * chain of startup screens and ends on the first one that can be started.
 */
package com.valtavo.unblock.proxyfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import utils.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PermissionTutorialTest {
    @Before
    public void reset() throws Exception {
        // PrefsHelper keeps its first context for the process; each test here has a new application.
        Field instance = PrefsHelper.class.getDeclaredField("instance");
        // The field is private and static, so setAccessible is needed before it can be set to
        // null.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void gotIt(String maker) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomPermissionActivity.class)
                .putExtra("PACKAGE", new ComponentName("com.maker.security", "com.maker.security.AutoStart"))
                .putExtra("ManuFacture", maker);
        // By default Robolectric records started intents without resolving them, so the component
        // need not be installed for the start to count.
        CustomPermissionActivity tutorial = Robolectric.buildActivity(CustomPermissionActivity.class, intent).setup().get();
        tutorial.gotItButton.performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("prefs_helper", Context.MODE_PRIVATE)
                .getBoolean("HasAutoStartPermission", false));
    }

    private static String opened() {
        return HomeTest.nextStarted().getComponent().getClassName();
    }

    @Test
    public void gotItOpensPassedComponentAndStoresFlag() {
        gotIt("xiaomi");
        // For xiaomi, the component passed in PACKAGE is the one started.
        assertEquals("com.maker.security.AutoStart", opened());
    }

    @Test
    public void gotItForOppoOpensStartupScreen() {
        gotIt("OPPO");
        // Without activity checks, the first screen of the oppo chain counts as started whether or
        // not it exists.
        assertEquals("com.color.safecenter.permission.startup.StartupAppListActivity", opened());
    }

    @Test
    public void oppoChainFallsThroughToTheStartupScreenThatExists() {
        String startup = "com.coloros.safecenter.startupapp.StartupAppListActivity";
        // With checkActivities on, starting an unregistered activity throws
        // ActivityNotFoundException. Only the registered coloros screen can then succeed, so the
        // chain must fall through to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.color.safecenter", startup));
        // Lowercase oppo must be matched the same way as OPPO above.
        gotIt("oppo");
        assertEquals(startup, opened());
    }

    @Test
    public void backDoesNothing() {
        // No extras are passed, and back alone must leave the tutorial open.
        CustomPermissionActivity tutorial = Robolectric.buildActivity(CustomPermissionActivity.class).setup().get();
        tutorial.onBackPressed();
        assertFalse(tutorial.isFinishing());
    }
}
