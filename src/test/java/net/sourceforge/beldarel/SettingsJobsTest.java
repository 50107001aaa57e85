/*
 * Robolectric tests that drive the settings activity and the template grid as a user would,
 * clicking preferences, confirming dialogs and answering system pickers, then reading what the
 * screen saved in the default shared preferences. Each test builds a fresh activity through
 * setup(), so the create, start and resume steps have all run before the first click. Values
 * seeded with commit() are on disk before the activity is built, so the screen starts from them.
 * Pickers are answered through the shadow activity, which hands a result back to the activity that
 * asked for it.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings screen jobs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * JUnit makes a new instance for each test method, so this handle is taken again per test; it
     * reads the same default store the screens write to.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void summariesShowTheNewValue() {
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        Preference title = settings.findPreference("title_main_page");
        // The listener is called directly with the new value, so the summary can only read
        // "Wedding" if the listener itself updates it rather than the preference framework.
        title.getOnPreferenceChangeListener().onPreferenceChange(title, "Wedding");
        assertEquals("Wedding", title.getSummary());
    }

    @Test
    public void sdCardSwitchTurnsOffWhenThePickerIsCancelled() {
        // The switch is on the screen below Android 10 only.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // The activity is built after SDK_INT is forced to 28, so the screen it builds takes the
        // pre-Android 10 branch and shows the switch.
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        CheckBoxPreference sdCard = (CheckBoxPreference) settings.findPreference("preference_use_external_sdcard");
        // Ticking the box is expected to start the document tree picker for a result instead of
        // only storing true.
        sdCard.performClick(settings.getPreferenceScreen());
        ShadowActivity shadow = shadowOf(settings);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        // A cancelled result with no data must undo the tick in both the widget and the store; the
        // stored default of true means a key that was never written would fail too.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(sdCard.isChecked());
        assertFalse(prefs.getBoolean("preference_use_external_sdcard", true));
    }

    @Test
    public void aPictureFromAnAppWithoutTheMediaColumnsIsRefusedWithoutClosingTheScreen() {
        // as a cloud storage app answers the picker: a path but no media id
        VideosTest.MediaIndex.paths = new String[]{"/cloud/bride.jpg"};
        Robolectric.setupContentProvider(VideosTest.MediaIndex.class, "cloud");
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        // The key is used exactly as the preference XML spells it.
        settings.findPreference("backround_location_drying").performClick(settings.getPreferenceScreen());
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://cloud/1")));
        assertEquals(settings.getString(R.string.Error_file_not_found), ShadowToast.getTextOfLatestToast());
        // "@null" is the fallback here, so the assertion holds only if the picked picture was not
        // stored under the key.
        assertEquals("@null", prefs.getString("backround_location_drying", "@null"));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void templateChangeClearsAllLayoutKeys() {
        // Keys of both the tampon1 and tampon2 families are seeded, so the check also covers
        // layouts other than the one clicked.
        prefs.edit().putInt("tampon2_top_margin", 5).putInt("tampon2_rotation_gauche", 3)
                .putInt("tampon2_rotation_droit", 4).putInt("tampon1_top_margin", 7).commit();
        AllScreens screens = Robolectric.buildActivity(AllScreens.class).setup().get();
        GridView grid = screens.findViewById(R.id.gridview);
        // The adapter builds the third cell (index 2) on its own, outside the grid's layout, and
        // the click goes to that cell's picture view.
        View template = grid.getAdapter().getView(2, null, grid);
        template.findViewById(R.id.picture).performClick();

        // The key is the failure message, so a failing run names the key that survived.
        for (String key : new String[]{"tampon2_top_margin", "tampon2_rotation_gauche", "tampon2_rotation_droit", "tampon1_top_margin"})
            assertFalse(key, prefs.contains(key));
    }

    @Test
    public void fontRowClickSavesTheClickedFont() {
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        settings.findPreference("yourPref").performClick(settings.getPreferenceScreen());
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list view only gets child rows after the looper runs its layout pass; getChildAt
        // would return null before that.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the third row; its position is what gets saved, as a string.
        rows.getChildAt(2).performClick();

        assertEquals("2", prefs.getString("yourPref", null));
        assertEquals(1, prefs.getInt("text_font_modif", 0));
        // The first child of each row is taken as its radio button; only the clicked row may stay
        // checked.
        for (int k = 0; k < rows.getChildCount(); k++)
            if (k != 2)
                assertFalse(((RadioButton) ((ViewGroup) rows.getChildAt(k)).getChildAt(0)).isChecked());
    }

    @Test
    public void resetClearsTheSettingsButKeepsTheUsageCounters() {
        // Each counter gets a different value, so a reset that swapped or zeroed any one of them
        // shows up below.
        prefs.edit().putString("preSubject", "Party").putInt("NB_DOWNLOAD", 4).putInt("NB_EMAIL_SENT", 2)
                .putInt("NB_PRINT_SENT", 3).putInt("NB_PHONE_SENT", 1).putInt("NB_SHARE_SENT", 5).commit();
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        settings.findPreference("preference_reset").performClick(settings.getPreferenceScreen());
        // The reset runs only after the positive button of the confirmation dialog is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets any work the reset posts finish before the store is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prefs.contains("preSubject"));
        assertEquals(4, prefs.getInt("NB_DOWNLOAD", 0));
        assertEquals(2, prefs.getInt("NB_EMAIL_SENT", 0));
        assertEquals(3, prefs.getInt("NB_PRINT_SENT", 0));
        assertEquals(1, prefs.getInt("NB_PHONE_SENT", 0));
        assertEquals(5, prefs.getInt("NB_SHARE_SENT", 0));
        // After the reset the home screen is the next activity started.
        assertEquals(Main.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the save-location entry, confirms the SweetAlert warning with its confirm button, and
     * returns the picker intent that followed, failing at once if that intent is not a tree
     * picker.
     */
    private static Intent openStoragePicker(MyPreferenceFragment settings) {
        settings.findPreference("preference_save_location").performClick(settings.getPreferenceScreen());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        return pick;
    }

    @Test
    public void saveFolderPickedInTheStoragePickerIsStored() {
        // No SDK level is forced here, so the activity runs at the test run's default level.
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        // cancelled on Android 10 and later, where the switch isn't on the screen
        shadowOf(settings).receiveResult(openStoragePicker(settings), Activity.RESULT_CANCELED, null);
        // Cancelling the picker must leave the settings screen open, so a second picker can be
        // started from it.
        assertFalse(settings.isFinishing());
        Intent pick = openStoragePicker(settings);

        // A tree URI for the DCIM folder on primary storage; %3A is the URL encoding of ':' in the
        // document id "primary:DCIM".
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADCIM");
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        // Granting a tree turns the external-storage flag on, even though the switch is not shown
        // at this level.
        assertTrue(prefs.getBoolean("preference_use_external_sdcard", false));
        assertEquals(tree.toString(), prefs.getString("preference_save_location_ext_sdcard_uri", ""));
        // The file path is derived from the tree: "primary:DCIM" maps to DCIM under the external
        // storage directory, and photoboothMini is appended below it.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/photoboothMini").getAbsolutePath(),
                prefs.getString("preference_save_location", ""));
    }
}
