/*
 * Checks that leaving the home screen through its password-guarded quit button finishes Main and
 * releases the wake lock that Main took on start because the forced-wake preference was set.
 */
package net.sourceforge.beldarel;

import android.os.PowerManager;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home screen jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void exitWithPasswordReleasesTheWakeLock() {
        // The preferences are committed before Main is built, since Main reads them while
        // starting: they skip the first-run intro, force the wake lock and put a password on
        // quitting.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("first_time", false).putBoolean("preference_wake_force", true)
                .putBoolean("preference_option_password", true).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        main.findViewById(R.id.quitter).performClick();
        // Answers the password prompt that the quit click opened.
        TestSupport.answer("0000");

        assertTrue(main.isFinishing());
        assertFalse(lock.isHeld());
    }
}
