/*
 * Checks the free edition's email counter, kept in NB_EMAIL_SENT. While under the limit, isAllowed
 * raises the count and shows a warning dialog as it nears the maximum. At MAX_EMAIL it refuses,
 * leaves the count as it is and shows another dialog.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The built package is the free edition: its counters warn on the way and refuse past the maximum. */
@RunWith(RobolectricTestRunner.class)
public class FreemieumValidatorTest {

    @Test
    public void freeEditionCountsWarnsThenRefuses() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from 13, two allowed calls bring the count to 15, and only the second of them
        // shows a dialog.
        PreferenceManager.getDefaultSharedPreferences(act).edit().putInt("NB_EMAIL_SENT", 13).commit();

        assertTrue(FreemieumValidator.isAllowed("EMAIL", act));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(FreemieumValidator.isAllowed("EMAIL", act));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        assertEquals(15, PreferenceManager.getDefaultSharedPreferences(act).getInt("NB_EMAIL_SENT", 0));

        PreferenceManager.getDefaultSharedPreferences(act).edit().putInt("NB_EMAIL_SENT", FreemieumValidator.MAX_EMAIL).commit();
        assertFalse(FreemieumValidator.isAllowed("EMAIL", act));
        assertEquals(FreemieumValidator.MAX_EMAIL, PreferenceManager.getDefaultSharedPreferences(act).getInt("NB_EMAIL_SENT", 0));
        // The refusal's dialog is a new one rather than the earlier warning.
        assertTrue(ShadowDialog.getLatestDialog() != warning);
    }
}
