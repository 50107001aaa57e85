/*
 * Walks the app's newer screens end to end under Robolectric: the first-run intro, loading a saved
 * settings file, dragging the recap title in the editor, the rate prompt, the about dialog, the
 * folder chooser and the print plugin list. Each test seeds the default shared preferences, builds
 * a screen and clicks its views. It follows each screen change with startedFrom, which asserts the
 * target class of the next started activity and returns its intent, so the next screen can be
 * built from that intent. The main looper is idled after clicks whose effects are posted.
 */
package net.sourceforge.beldarel;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.pedant.SweetAlert.SweetAlertDialog;
import helpers.SettingFiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preference store the app reads, so values put here before a screen is built
     * decide how that screen starts.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private Main launchMain() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private static Intent startedFrom(android.app.Activity act, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start
        // and a later call sees the next one.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void firstLaunchShowsTheIntroThenMain() {
        // The preferences are fresh, with first_time unset, so Main opens the Splash intro on its
        // own.
        Main main = launchMain();
        Splash splash = Robolectric.buildActivity(Splash.class, startedFrom(main, Splash.class)).setup().get();
        assertNotNull(splash.findViewById(R.id.intro_welcome_title));
        View next = splash.findViewById(R.id.intro_next);
        next.performClick();
        shadowOf(getMainLooper()).idle();
        assertNotNull(splash.findViewById(R.id.intro_photo_title));
        next.performClick();
        shadowOf(getMainLooper()).idle();
        assertNotNull(splash.findViewById(R.id.intro_settings_title));
        // The third Next press, on the last page, closes the intro while Main stays open beneath
        // it.
        next.performClick();
        assertTrue(splash.isFinishing());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void savedSettingsFileLoadsFromAllCustomSettingsAndReturnsToMain() {
        prefs.edit().putBoolean("first_time", false).putString("title_main_page", "Party").commit();
        // The folder where settings files are saved, under the public DCIM folder. mkdirs must
        // return true, so the folder must not exist yet.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "photoboothMini/settings_saved");
        assertTrue(dir.mkdirs());
        // Main is launched before saving, so the file holds the preferences those launches write,
        // which the final relaunch reads back.
        launchMain();
        Main main = launchMain();
        // Saves the current preferences, with title Party, to party.PBM; the title is then changed
        // so that a successful load is visible.
        new SettingFiles().saveSharedPreferencesToFile(new File(dir, "party.PBM"), main);
        prefs.edit().putString("title_main_page", "Other").commit();

        main.findViewById(R.id.switch_theme).performClick();
        AllCustomSettings screen = Robolectric.buildActivity(AllCustomSettings.class, startedFrom(main, AllCustomSettings.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        GridView grid = screen.findViewById(R.id.gridview);
        // The grid labels each file by its name without the .PBM extension.
        assertEquals("party", ((TextView) grid.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.picture).performClick();
        // Picking the tile and pressing OK loads the file into the preferences and sends the user
        // back to Main.
        screen.findViewById(R.id.OK).performClick();

        assertEquals("Party", prefs.getString("title_main_page", ""));
        startedFrom(screen, Main.class);
        assertTrue(screen.isFinishing());
        // the launch counter and first-launch date come back in the types the rate prompt reads
        Robolectric.buildActivity(Main.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    private static void touch(View v, int action, float x, float y) {
        // The down time and the event time are the same instant, and metaState is 0.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void draggingTheTitleInTheEditorSavesItsMarginAndRecapPhotoAppliesIt() {
        prefs.edit().putBoolean("first_time", false).commit();
        AllScreens screens = Robolectric.buildActivity(AllScreens.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // choose another template, then leave: the app offers the editor
        GridView grid = screens.findViewById(R.id.gridview);
        // Child 1 is the second template; ticking it changes the template, which is why leaving
        // the screen then offers the editor.
        grid.getChildAt(1).findViewById(R.id.checkBox1).performClick();
        screens.onBackPressed();
        // Confirming that offer starts the editor.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        EditRecapPhotoV2 editor = Robolectric.buildActivity(EditRecapPhotoV2.class, startedFrom(screens, EditRecapPhotoV2.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        View titre = editor.findViewById(R.id.titre);
        int base = ((ViewGroup.MarginLayoutParams) titre.getLayoutParams()).leftMargin;
        // a finger on the title's own bounds, as the screen passes it down
        int[] at = new int[2];
        titre.getLocationInWindow(at);
        View screen = editor.getWindow().getDecorView();
        // The centre of the title in window coordinates, because the events go to the decor view,
        // which routes them by window position.
        float x = at[0] + titre.getWidth() / 2f, y = at[1] + titre.getHeight() / 2f;
        touch(screen, MotionEvent.ACTION_DOWN, x, y);
        // A move of 40 pixels to the right with no vertical change.
        touch(screen, MotionEvent.ACTION_MOVE, x + 40, y);
        touch(screen, MotionEvent.ACTION_UP, x + 40, y);
        // The 40 pixel drag is stored under titre1_right_margin, and RecapPhoto later adds that
        // value to the title's left margin.
        assertEquals(40, prefs.getInt("titre1_right_margin", 0));
        // Releasing the drag starts a new editor and finishes the current one.
        startedFrom(editor, EditRecapPhotoV2.class);
        assertTrue(editor.isFinishing());

        RecapPhoto recap = Robolectric.buildActivity(RecapPhoto.class).setup().get();
        View recapTitre = recap.findViewById(R.id.titre);
        // The recap title sits at its base margin plus the saved 40.
        assertEquals(base + 40, ((ViewGroup.MarginLayoutParams) recapTitre.getLayoutParams()).leftMargin);
    }

    private int rateDialogsShown() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Counts only SweetAlert dialogs titled with the rate string, since getShownDialogs
            // returns every dialog shown during the test.
            if (d instanceof SweetAlertDialog && app.getString(R.string.rate_title).equals(((SweetAlertDialog) d).getTitleText())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void ratePromptAppearsPastTheThresholdOnce() {
        long now = System.currentTimeMillis();
        // Six launches with the first launch set to now: the launch count is high enough, but the
        // number of days is not.
        prefs.edit().putBoolean("first_time", false).putInt("apprater_launch_count", 6)
                .putLong("apprater_date_firstlaunch", now).commit();
        launchMain();
        assertEquals(0, rateDialogsShown()); // enough launches, too few days

        // Moving the first launch back 4 days, which is 345,600,000 ms, meets the day threshold,
        // so the next launch shows one prompt.
        prefs.edit().putLong("apprater_date_firstlaunch", now - 4 * 24 * 3600 * 1000L).commit();
        launchMain();
        assertEquals(1, rateDialogsShown());
        Dialog rate = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        rate.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick(); // never

        // After the never answer, a further launch adds no prompt and the count stays at one.
        launchMain();
        assertEquals(1, rateDialogsShown());
    }

    @Test
    public void aboutShows() {
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        Preference about = settings.findPreference("About");
        // Calls the click listener directly, as a tap on the About row would.
        about.getOnPreferenceClickListener().onPreferenceClick(about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AboutDialog && dialog.isShowing());
        // The title is the app name followed by the literal version text 1.0.
        assertEquals(app.getString(R.string.app_name) + " 1.0", shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.about_text), ((TextView) dialog.findViewById(R.id.about_text)).getText().toString());
    }

    @Test
    public void folderChooserStoresTheFolder() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Two folders in DCIM give the chooser entries to show; mkdirs must succeed for both.
        assertTrue(new File(dcim, "party").mkdirs() && new File(dcim, "wedding").mkdirs());
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        // as the save-location preference shows it below API 29
        new FolderChooserDialog().show(settings.getFragmentManager(), "FOLDER_FRAGMENT");
        shadowOf(getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The chooser's list is the first child of the dialog's custom view area.
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals("wedding", list.getAdapter().getItem(2)); // "..", party, wedding
        // Selects position 2, wedding, which the positive button then stores.
        list.performItemClick(null, 2, 2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The stored value is the absolute path of the chosen folder.
        assertEquals(new File(dcim, "wedding").getAbsolutePath(), prefs.getString("preference_save_location", ""));
    }

    @Test
    public void printPluginScreenListsServicesAndOpensSettings() {
        // A fake print service in an example package, with a label that the screen lists.
        ComponentName service = new ComponentName("org.example.print", "org.example.print.PrintPlugin");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service).nonLocalizedLabel = "Example print plugin";
        // The intent filter for the print service action makes the package manager report this
        // service as a print service.
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.printservice.PrintService"));

        PrintHelp help = Robolectric.buildActivity(PrintHelp.class).setup().get();
        help.findViewById(R.id.print_help_activity_msg_1_link).performClick();
        PrintPluginManagerActivity plugins = Robolectric.buildActivity(PrintPluginManagerActivity.class,
                startedFrom(help, PrintPluginManagerActivity.class)).setup().get();
        ListView list = plugins.findViewById(R.id.print_services_list);
        assertEquals("Example print plugin", list.getAdapter().getItem(0));
        plugins.findViewById(R.id.print_settings_button).performClick();
        // The settings button opens the system print settings.
        assertEquals(Settings.ACTION_PRINT_SETTINGS, shadowOf(plugins).getNextStartedActivity().getAction());
    }
}
