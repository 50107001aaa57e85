/*
 * Checks that the settings screen built from R.xml.preferences offers every keyed entry, that its
 * links to other screens point at activities the package declares, and that the font and colour
 * pickers store values in the form other screens read. entryFor walks the preference tree
 * depth-first and returns the intent of the first entry whose target class matches, so the test
 * opens those screens the way a tap on the entry would. openSettings builds a fresh settings
 * activity for each use, and the checks afterwards read the default shared preferences.
 */
package net.sourceforge.beldarel;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.XmlResourceParser;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Each call builds a new activity through create, start and resume.
     */
    private MyPreferenceFragment openSettings() {
        return Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
    }

    /** The settings entry that opens the given screen, as the user taps it. */
    private static Intent entryFor(PreferenceGroup group, Class<?> screen) {
        // Entries are visited in screen order and groups are searched as soon as they are met, so
        // the first matching entry in that depth-first order wins.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            if (p.getIntent() != null && screen.getName().equals(p.getIntent().getComponent().getClassName()))
                return p.getIntent();
            // Categories and nested screens are groups, so entries inside them are found as well.
            if (p instanceof PreferenceGroup) {
                Intent found = entryFor((PreferenceGroup) p, screen);
                if (found != null) return found;
            }
        }
        // Null means no entry in this group or below it opens the screen.
        return null;
    }

    @Test
    public void settingsScreenOpensWithEveryPreference() throws Exception {
        MyPreferenceFragment settings = openSettings();
        // The keys are read from the same XML the screen inflates, so adding a preference there
        // extends this check with no list to keep in step.
        XmlResourceParser xml = settings.getResources().getXml(R.xml.preferences);
        int keys = 0;
        for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            // Only start tags can carry android:key, looked up by the Android resource namespace;
            // every other event and every keyless tag gives null and is skipped.
            String key = e == XmlPullParser.START_TAG ? xml.getAttributeValue("http://schemas.android.com/apk/res/android", "key") : null;
            if (key == null) continue;
            keys++;
            // From API 29 the storage folder is always a granted tree, so the switch is taken away.
            if (key.equals("preference_use_external_sdcard")) assertNull(key, settings.findPreference(key));
            else assertNotNull(key, settings.findPreference(key));
        }
        // Guards against a parse that found no keys, where the loop above would pass without
        // checking anything.
        assertTrue(keys > 100);
        // With nothing stored, the back-to-home timer takes its 14th entry.
        assertEquals("180", ((ListPreference) settings.findPreference("preference_timer_back_to_main")).getValue());
        // Every screen that only the settings open is declared and reached from them.
        for (Class<?> screen : new Class<?>[]{AllScreens.class, PhotomontageDefaultListChooser.class, PrintHelp.class, AllMailAwaiting.class, InstalledAppsList.class}) {
            Intent entry = entryFor(settings.getPreferenceScreen(), screen);
            assertNotNull(screen.getName(), entry);
            // resolveActivity returns null when no declared activity matches the intent, so this
            // proves the manifest declares the target.
            assertNotNull(screen.getName(), settings.getPackageManager().resolveActivity(entry, 0));
        }
    }

    @Test
    public void fontPickerListsTheFontsAndSavesTheChosenOne() {
        MyPreferenceFragment settings = openSettings();
        Preference font = settings.findPreference("yourPref");
        font.performClick(settings.getPreferenceScreen());
        // The dialog is taken from the preference itself rather than the latest shown dialog.
        AlertDialog dialog = (AlertDialog) ((CustomListPreference) font).getDialog();
        ListView list = dialog.getListView();
        ListAdapter rows = list.getAdapter();
        // The picker shows one row more than the font list has items.
        assertEquals(new helpers.FontList().mItems.size() + 1, rows.getCount());

        // The adapter builds the sixth row (index 5) directly; its label must read "MV Boli".
        android.view.View row = rows.getView(5, null, list);
        assertEquals("MV Boli", ((TextView) row.findViewById(R.id.custom_list_view_row_text_view)).getText().toString());
        row.performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // The clicked position is saved as a string, "5"; the fallback "1" makes a missing key
        // fail.
        assertEquals("5", prefs.getString("yourPref", "1"));
        // Picking a row also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void installedAppsOpensFromTheSettingsAndListsTheApps() {
        // A second installed package, so the list holds more than this app alone.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.printer";
        other.applicationInfo = new android.content.pm.ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);

        // The activity is started with the intent from the settings entry, the same one a tap
        // would send.
        Intent entry = entryFor(openSettings().getPreferenceScreen(), InstalledAppsList.class);
        InstalledAppsList apps = Robolectric.buildActivity(InstalledAppsList.class, entry).setup().get();
        ListView list = apps.findViewById(R.id.installed_app_list);
        int count = list.getAdapter().getCount();
        // At least the fake package and this app itself must appear.
        assertTrue(count >= 2);
        assertEquals("Total Installed Apps: " + count, ((TextView) apps.findViewById(R.id.countApps)).getText().toString());
        // Sorted by package name, com.example.printer comes before net.sourceforge.beldarel.
        TextView firstPackage = list.getAdapter().getView(0, null, list).findViewById(R.id.app_package);
        assertEquals("com.example.printer", firstPackage.getText().toString());
    }

    @Test
    public void printHelpOpensFromTheSettingsAndLeadsToThePlugins() {
        Intent entry = entryFor(openSettings().getPreferenceScreen(), PrintHelp.class);
        PrintHelp help = Robolectric.buildActivity(PrintHelp.class, entry).setup().get();
        // The first message link leads to the print plugin manager screen.
        help.findViewById(R.id.print_help_activity_msg_1_link).performClick();
        assertEquals(PrintPluginManagerActivity.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textColourIsSavedAsTheIntTheHomeTitleUses() {
        MyPreferenceFragment settings = openSettings();
        ListPreference colour = (ListPreference) settings.findPreference("text_color");
        colour.performClick(settings.getPreferenceScreen());
        AlertDialog dialog = (AlertDialog) colour.getDialog();
        // Index 2 picks the third entry of the colour list.
        shadowOf(dialog).clickOnItem(2);
        // The row's own dismiss does not reach Robolectric's dialog: close it as the row does.
        dialog.dismiss();
        // Running the looper lets the dismissal and any work it posts finish before the store is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // The colour is stored as an int colour value, not as the list entry's string.
        assertEquals(android.graphics.Color.parseColor("#D32F2F"), prefs.getInt("text_color", 0));
        assertEquals(1, prefs.getInt("text_color_modif", 0));
        // With the logo switched off the title view is shown, so its text colour can be read.
        prefs.edit().putBoolean("switch_logo_main", false).commit();
        Main home = Robolectric.buildActivity(Main.class).setup().get();
        // The home title must use exactly the stored int as its text colour.
        assertEquals(prefs.getInt("text_color", 0), ((TextView) home.findViewById(R.id.titre_page)).getCurrentTextColor());
    }
}
