/*
 * Runs the photomontage export with AsyncTask work executed inline. It checks that photos are
 * grouped by their exact group number. It also checks that export started from the settings screen
 * stops at the free-edition limit dialog and returns to Main.
 */
package net.sourceforge.beldarel;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cn.pedant.SweetAlert.SweetAlertDialog;
import helpers.ExportPhotomontagesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Export of every group's photomontage. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aGroupKeyTakesNoPhotoOfTheGroupsThatStartWithIt() throws Exception {
        // Groups 1 and 12 share the prefix "1". Each group must come out with its own two photos,
        // rather than group 1 taking all four.
        TestSupport.savedFiles("IMG_GRP_1_a.jpg", "IMG_GRP_1_b.jpg", "IMG_GRP_12_a.jpg", "IMG_GRP_12_b.jpg");
        // With the executor run inline, idling the main looper once is enough to finish loading.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RecapPhoto recap = Robolectric.buildActivity(RecapPhoto.class).setup().get();
        ExportPhotomontagesHelper export = new ExportPhotomontagesHelper(recap);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, export.groups.size());
        for (ExportPhotomontagesHelper.Groupe group : export.groups)
            assertEquals(group.getName(), 2, group.getTaille());
    }

    @Test
    public void exportFromTheSettingsShowsTheFreeEditionLimitAndReturnsToMain() throws Exception {
        TestSupport.savedFiles("IMG_GRP_1_a.jpg", "IMG_GRP_1_b.jpg", "IMG_GRP_1_c.jpg", "IMG_GRP_1_d.jpg");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        // The settings entry starts RecapPhoto with provenance set to exportPhotomontages, and
        // that intent is then used to build the recap screen.
        settings.findPreference("exportPhotomontages").performClick(settings.getPreferenceScreen());
        Intent export = shadowOf(settings).getNextStartedActivity();
        assertEquals("exportPhotomontages", export.getStringExtra("provenance"));

        RecapPhoto recap = Robolectric.buildActivity(RecapPhoto.class, export).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SweetAlertDialog limit = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.freemieum_feature), limit.getTitleText());
        // Confirming the limit dialog must send the user to Main.
        limit.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Main.class.getName(), shadowOf(recap).getNextStartedActivity().getComponent().getClassName());
        // nothing was exported
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("printing_progress", false));
    }
}
