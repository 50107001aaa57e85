package net.sourceforge.beldarel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Settings screen jobs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void summariesShowTheNewValue() {
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        Preference title = settings.findPreference("title_main_page");
        title.getOnPreferenceChangeListener().onPreferenceChange(title, "Wedding");
        assertEquals("Wedding", title.getSummary());
    }

    @Test
    public void sdCardSwitchTurnsOffWhenThePickerIsCancelled() {
        // The switch is on the screen below Android 10 only.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        CheckBoxPreference sdCard = (CheckBoxPreference) settings.findPreference("preference_use_external_sdcard");
        sdCard.performClick(settings.getPreferenceScreen());
        ShadowActivity shadow = shadowOf(settings);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(sdCard.isChecked());
        assertFalse(prefs.getBoolean("preference_use_external_sdcard", true));
    }

    @Test
    public void templateChangeClearsAllLayoutKeys() {
        prefs.edit().putInt("tampon2_top_margin", 5).putInt("tampon2_rotation_gauche", 3)
                .putInt("tampon2_rotation_droit", 4).putInt("tampon1_top_margin", 7).commit();
        AllScreens screens = Robolectric.buildActivity(AllScreens.class).setup().get();
        GridView grid = screens.findViewById(R.id.gridview);
        View template = grid.getAdapter().getView(2, null, grid);
        template.findViewById(R.id.picture).performClick();

        for (String key : new String[]{"tampon2_top_margin", "tampon2_rotation_gauche", "tampon2_rotation_droit", "tampon1_top_margin"})
            assertFalse(key, prefs.contains(key));
    }

    @Test
    public void fontRowClickSavesTheClickedFont() {
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        settings.findPreference("yourPref").performClick(settings.getPreferenceScreen());
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(2).performClick();

        assertEquals("2", prefs.getString("yourPref", null));
        assertEquals(1, prefs.getInt("text_font_modif", 0));
        for (int k = 0; k < rows.getChildCount(); k++)
            if (k != 2)
                assertFalse(((RadioButton) ((ViewGroup) rows.getChildAt(k)).getChildAt(0)).isChecked());
    }
}
