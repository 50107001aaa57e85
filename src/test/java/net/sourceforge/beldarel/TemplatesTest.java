/*
 * Robolectric tests that reach the template screens the way a user does: from the settings screen
 * built by MyPreferenceFragment, by walking its preference tree for the entry whose intent names
 * the wanted activity. Both tests share the test application's default SharedPreferences, writing
 * setup keys first and reading the stored result afterwards. The first test picks a template in
 * AllScreens, then checks the stored keys, the dialog shown on back and the background Main draws.
 * The second switches a template off in PhotomontageDefaultListChooser and checks that AllScreens
 * then offers only the rest.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dravetro.AdapterDefaultPhotomontageList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The templates chosen and switched off from the settings. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /**
     * JUnit builds a new instance for each test method, so this is fetched again per test; it is
     * the same default file the app's screens read.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Taps the settings entry that opens the screen. */
    private static <T extends Activity> T openFromSettings(PreferenceGroup group, Class<T> screen) {
        // Depth-first: a preference's own intent is checked before descending into it as a group,
        // and the first match wins; null means no entry opens the screen.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference p = group.getPreference(i);
            if (p.getIntent() != null && p.getIntent().getComponent().getClassName().equals(screen.getName())) {
                // setup runs the activity through create, start and resume with the entry's
                // intent.
                T act = Robolectric.buildActivity(screen, p.getIntent()).setup().get();
                // Runs the tasks the screen posted to the main thread during setup, so its views
                // are filled before the test reads them.
                shadowOf(getMainLooper()).idle();
                return act;
            }
            // Nested groups such as categories are searched the same way.
            T act = p instanceof PreferenceGroup ? openFromSettings((PreferenceGroup) p, screen) : null;
            if (act != null) return act;
        }
        return null;
    }

    private static <T extends Activity> T openFromSettings(Class<T> screen) {
        return openFromSettings(Robolectric.buildActivity(MyPreferenceFragment.class).setup().get().getPreferenceScreen(), screen);
    }

    /**
     * getChildAt counts the grid's laid-out child views, so the index is a position among the rows
     * on screen.
     */
    private static CheckBox box(Activity screen, int index) {
        return ((GridView) screen.findViewById(R.id.gridview)).getChildAt(index).findViewById(R.id.checkBox1);
    }

    /**
     * Takes the next started intent from the activity's queue, so a second call sees the following
     * start.
     */
    private static String opened(Activity act) {
        return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void chosenTemplateIsSetForEveryScreenAndTheHome() {
        // The custom margin lets the test show later that choosing a template removes it.
        prefs.edit().putBoolean("first_time", false).putInt("titre1_left_margin", 40).commit();
        AllScreens screens = openFromSettings(AllScreens.class);
        // the dark look's template is current
        assertTrue(box(screens, 5).isChecked());

        ((GridView) screens.findViewById(R.id.gridview)).getChildAt(1).findViewById(R.id.picture).performClick();
        // Tapping the picture of child 1 clears child 5's box and stores template "2", so child 1
        // stands for template 2 and theme2.
        assertFalse(box(screens, 5).isChecked());
        assertEquals("2", prefs.getString("template_skin", ""));
        for (String key : new String[]{"backround_home_theme", "backround_recap_theme", "backround_drying_theme", "backround_list_photo_theme"})
            assertEquals("theme2", prefs.getString(key, ""));
        // the sheet's layout starts again from the template's own
        assertFalse(prefs.contains("titre1_left_margin"));

        // A template changed, so back asks through a SweetAlert dialog; even its cancel button
        // leads to the settings screen.
        screens.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertEquals(MyPreferenceFragment.class.getName(), opened(screens));
        // A freshly built Main reads the stored theme, and its conteneur background must come from
        // theme2's drawable.
        Main home = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(new Theme("theme2").drawable_background, shadowOf(home.findViewById(R.id.conteneur).getBackground()).getCreatedFromResId());
    }

    @Test
    public void templateTurnedOffLeavesTheChoice() {
        prefs.edit().putBoolean("first_time", false).commit();
        PhotomontageDefaultListChooser chooser = openFromSettings(PhotomontageDefaultListChooser.class);
        // Child 1 is checked on opening, meaning template 2 starts switched on.
        assertTrue(box(chooser, 1).isChecked());
        box(chooser, 1).performClick();
        // Unchecking child 1 stores templateOff_2, the same 1-to-2 offset seen in the first test.
        assertTrue(prefs.getBoolean("templateOff_2", false));
        chooser.findViewById(R.id.OK).performClick();
        assertEquals(MyPreferenceFragment.class.getName(), opened(chooser));

        AllScreens screens = openFromSettings(AllScreens.class);
        AdapterDefaultPhotomontageList offered = (AdapterDefaultPhotomontageList) ((GridView) screens.findViewById(R.id.gridview)).getAdapter();
        // With template 2 off, the first two offered items carry positions 1 and 3, so 2 is
        // skipped.
        assertEquals(1, offered.getItem(0).position);
        assertEquals(3, offered.getItem(1).position);
        // unchanged, back goes straight to the settings
        screens.onBackPressed();
        assertEquals(MyPreferenceFragment.class.getName(), opened(screens));
        // Without a change, back finishes the screen at once and no dialog is shown.
        assertTrue(screens.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
