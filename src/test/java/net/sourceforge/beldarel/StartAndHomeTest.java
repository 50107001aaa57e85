/*
 * Tests the home screen from launch: the first-run intro and notice, the look and buttons chosen
 * in the settings, the save-folder request before the first photo, the contact and title prompts,
 * the settings password, and the hardware keys. Before each test every requested permission is
 * granted; usedBefore additionally marks the app as launched before and the save folder as
 * granted, and tests that skip it meet the first-run or folder paths. opened() takes the next
 * started activity off the shadow's queue and returns null when the queue is empty, so each call
 * sees only starts not yet checked. video() reads the flag that tells the camera screen to record
 * video, under the key Preview supplies.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static net.sourceforge.beldarel.TestSupport.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the home screen's buttons and keys, as the user meets them. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
    /**
     * JUnit creates a new instance per test method, so both fields are set up again for every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Runs before each test, so no screen meets a permission prompt unless a test denies a
     * permission itself.
     */
    @Before
    public void grantAsTheUserDid() throws Exception {
        TestSupport.grantRequestedPermissions();
    }

    /** Past the first launch, with the save folder granted (API 29 and later). */
    private void usedBefore() {
        // grantedFolder returns an editor, so the first-launch flag is chained onto it and saved
        // in the same commit.
        TestSupport.grantedFolder("content://com.android.externalstorage.documents/tree/primary%3ADCIM").putBoolean("first_time", false).commit();
    }

    private static Main launch() {
        // setup() runs create, start and resume, so whatever Main shows or starts on its own is in
        // place on return.
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    /** The screen Main started last, or null. */
    private static String opened(Activity act) {
        // Each call removes the entry it returns; a second call after one start gives null.
        Intent next = shadowOf(act).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private boolean video() {
        // The fallback false means a missing key counts as photo mode.
        return prefs.getBoolean(Preview.getIsVideoPreferenceKey(), false);
    }

    @Test
    public void firstLaunchShowsTheIntroAndTheFreeNoticeOnceOverTheDarkHome() {
        // With an empty store this is the first launch: the intro screen starts and the
        // free-version notice is shown.
        Main main = launch();
        assertEquals(Splash.class.getName(), opened(main));
        assertEquals(app.getString(R.string.freeLimitation), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // the dark look with its theme, the logo instead of the title, every button
        assertEquals(R.drawable.bg_dark, shadowOf(main.findViewById(R.id.conteneur).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.logo_page).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.titre_page).getVisibility());
        for (int id : new int[]{R.id.btnPhoto, R.id.btnvideo, R.id.btnGallery, R.id.btnParametre, R.id.switch_theme, R.id.quitter})
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());

        // The shown-dialog count covers the whole test, so a total of one proves the second launch
        // started nothing and showed no new notice.
        Main again = launch();
        assertNull(opened(again));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void settingsChooseTheLookTheTitleAndTheButtons() {
        usedBefore();
        // Appearance "1" selects the bkg6 background and a black title; the logo is off and every
        // optional button is turned off.
        prefs.edit().putString("preference_apparence_general", "1").putBoolean("switch_logo_main", false)
                .putString("title_main_page", "Anna & Paul").putBoolean("activate_video_main", false)
                .putBoolean("activate_gallery_main", false).putBoolean("activate_switch_main", false)
                .putBoolean("activate_parametre_main", false).commit();
        Main main = launch();

        assertEquals(R.drawable.bkg6, shadowOf(main.findViewById(R.id.conteneur).getBackground()).getCreatedFromResId());
        TextView title = main.findViewById(R.id.titre_page);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Anna & Paul", title.getText().toString());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        assertEquals(View.GONE, main.findViewById(R.id.logo_page).getVisibility());
        // The photo and exit buttons stay visible with every optional button turned off.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPhoto).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.quitter).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnvideo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btnGallery).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.switch_theme).getVisibility());
        // the settings button stays, with the plain icon
        assertEquals(R.drawable.b0, shadowOf(((ImageButton) main.findViewById(R.id.btnParametre)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void firstPhotoAsksForTheSaveFolderThenOpensTheCamera() {
        // Past the first launch but with no folder granted, so the photo button must ask for a
        // folder first.
        prefs.edit().putBoolean("first_time", false).commit();
        Main main = launch();
        main.findViewById(R.id.btnPhoto).performClick();
        assertEquals(app.getString(R.string.warning_sdcard), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // Confirming the warning opens the document tree picker.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADCIM");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), prefs.getString("preference_save_location_ext_sdcard_uri", ""));
        // The file path follows from the tree's "primary:DCIM" id: DCIM under external storage,
        // with photoboothMini appended.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/photoboothMini").getAbsolutePath(), prefs.getString("preference_save_location", ""));

        // With the folder stored, the same button now opens the camera screen in photo mode.
        main.findViewById(R.id.btnPhoto).performClick();
        assertEquals(MainPhoto.class.getName(), opened(main));
        assertFalse(video());
    }

    @Test
    public void photoAsksForTheContactFormFirstAndRefusesAnEmptyAddress() {
        usedBefore();
        // Both prompts are on; the test expects the address form to come first.
        prefs.edit().putBoolean("ask_mails_info", true).putBoolean("ask_title_printed_on_home", true).commit();
        Main main = launch();
        main.findViewById(R.id.btnPhoto).performClick();

        // A blank address is refused: the form stays open and no screen starts.
        SweetAlertDialog form = answer(" ");
        assertTrue(form.isShowing());
        assertNull(opened(main));
        // The surrounding spaces are trimmed before the address is saved.
        answer(" guest@example.org ");
        assertEquals("guest@example.org", prefs.getString("email_info_input", ""));
        // With the title prompt also on, a valid address alone is expected to lead to the camera
        // screen.
        assertEquals(MainPhoto.class.getName(), opened(main));
    }

    @Test
    public void photoAsksForTheTitleFirstAndRefusesAnEmptyOne() {
        usedBefore();
        prefs.edit().putBoolean("ask_title_printed_on_home", true).commit();
        Main main = launch();
        main.findViewById(R.id.btnPhoto).performClick();
        // An empty title is refused with a toast and nothing starts, so the button has to be
        // pressed again.
        answer("");
        assertEquals(app.getString(R.string.title_printed_empty), ShadowToast.getTextOfLatestToast());
        assertNull(opened(main));

        main.findViewById(R.id.btnPhoto).performClick();
        answer("Anna & Paul");
        assertEquals("Anna & Paul", prefs.getString("ask_title_printed_on_home_data", ""));
        assertEquals(MainPhoto.class.getName(), opened(main));
    }

    @Test
    public void settingsAreBehindThePasswordWhenSet() {
        usedBefore();
        prefs.edit().putBoolean("preference_option_password", true).putString("adminpassword", "1234").commit();
        Main main = launch();
        main.findViewById(R.id.btnParametre).performClick();
        // A wrong password shows a toast and leaves the home screen open.
        answer("0000");
        assertEquals(app.getString(R.string.popup_false), ShadowToast.getTextOfLatestToast());
        assertNull(opened(main));
        assertFalse(main.isFinishing());

        main.findViewById(R.id.btnParametre).performClick();
        // The right password opens the settings and closes the home screen.
        answer("1234");
        assertEquals(MyPreferenceFragment.class.getName(), opened(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutPasswordGallerySettingsAndExitGoStraight() {
        usedBefore();
        Main main = launch();
        // Without a password the gallery, the settings and the exit act on the first tap.
        main.findViewById(R.id.btnGallery).performClick();
        assertEquals(GroupPhotoActivity.class.getName(), opened(main));
        main.findViewById(R.id.btnParametre).performClick();
        assertEquals(MyPreferenceFragment.class.getName(), opened(main));
        assertTrue(main.isFinishing());

        // A fresh launch is needed, since the settings tap above finished the first one.
        main = launch();
        main.findViewById(R.id.quitter).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void galleryOpensWhenOnlyThePermissionItDoesNotNeedIsRefused() {
        usedBefore();
        // Only the audio permission is refused; the gallery is expected to open anyway.
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        Main main = launch();
        main.findViewById(R.id.btnGallery).performClick();
        assertEquals(GroupPhotoActivity.class.getName(), opened(main));
    }

    /**
     * Calls onKeyDown directly and requires true, that is, the key is reported as handled.
     */
    private static void press(Main main, int key) {
        // as the window hands on a key that no view takes
        assertTrue(main.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
    }

    @Test
    public void hardwareKeysOpenTheScreensTheSettingsMapThemTo() {
        usedBefore();
        Main main = launch();
        // With nothing stored, volume up opens the camera in photo mode and enter opens the
        // gallery.
        press(main, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(MainPhoto.class.getName(), opened(main));
        assertFalse(video());
        press(main, KeyEvent.KEYCODE_ENTER);
        assertEquals(GroupPhotoActivity.class.getName(), opened(main));

        // The mapping changes after Main was launched, so the asserts below hold only if Main
        // reads it on each key press.
        prefs.edit().putString("preference_volume_main_up", "volume_galerie_screen")
                .putString("preference_volume_main_down", "volume_video_screen")
                .putString("main_shutter_camera_button", "volume_nothing").commit();
        press(main, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(GroupPhotoActivity.class.getName(), opened(main));
        press(main, KeyEvent.KEYCODE_VOLUME_DOWN);
        // A key mapped to the video screen opens the camera screen with the video flag set.
        assertEquals(MainPhoto.class.getName(), opened(main));
        assertTrue(video());
        press(main, KeyEvent.KEYCODE_CAMERA);
        // A key mapped to nothing still counts as handled but opens no screen.
        assertNull(opened(main));
    }
}
