package net.sourceforge.beldarel;

import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home screen jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void exitWithPasswordReleasesTheWakeLock() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("first_time", false).putBoolean("preference_wake_force", true)
                .putBoolean("preference_option_password", true).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        main.findViewById(R.id.quitter).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = dialog.findViewById(cn.pedant.SweetAlert.R.id.custom_view_container);
        ((EditText) custom.getChildAt(0)).setText("0000");
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        assertTrue(main.isFinishing());
        assertFalse(lock.isHeld());
    }
}
