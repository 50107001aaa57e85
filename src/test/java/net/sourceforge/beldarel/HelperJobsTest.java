/*
 * Runs three app jobs end to end on Robolectric: mailing the recap sheet through a local GreenMail
 * SMTP server, saving and reloading a settings file from the preferences screen, and showing a
 * stored custom icon on Main's Photo button. Each test sets up the default SharedPreferences
 * before starting the screen, and the screens read their setup from there.
 */
package net.sourceforge.beldarel;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ImageButton;

import com.icegreen.greenmail.util.GreenMail;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The jobs that run through the helper classes: mail, settings files, custom icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelperJobsTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void mailingTheRecapSheetSendsItAttachedToEachRecipient() throws Exception {
        GreenMail smtp = TestSupport.startSmtp(null);
        try {
            // GreenMail keeps one copy per recipient, so one mail addressed to the custom
            // recipient and the copy address arrives as two messages that share the same To
            // header.
            prefs.edit().putBoolean("switch_one_destinataire", true).putString("custom_one_destinataire", "guest@example.com")
                    .putString("copy_mail", "copy@example.com").commit();
            RecapPhoto recap = Robolectric.buildActivity(RecapPhoto.class).setup().get();

            recap.findViewById(R.id.message).performClick();
            // Sending runs alongside the main looper, so the test polls up to 100 rounds until
            // both copies have arrived.
            for (int i = 0; i < 100 && smtp.getReceivedMessages().length < 2; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }

            MimeMessage[] received = smtp.getReceivedMessages();
            assertEquals(2, received.length);
            assertEquals("guest@example.com, copy@example.com", received[0].getHeader("To", ", "));
            // The message has two parts, a body and the recap screenshot, whose name starts with
            // SCR_EMAIL_ and which must not be empty.
            MimeMultipart parts = TestSupport.parts(received[0]);
            assertEquals(2, parts.getCount());
            assertTrue(parts.getBodyPart(1).getFileName().startsWith("SCR_EMAIL_"));
            assertTrue(parts.getBodyPart(1).getSize() > 0);
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void loadingSavedSettingsRestoresThemButNotTheFreeCounters() {
        prefs.edit().putString("preSubject", "Party").putInt("text_color", 7).putBoolean("activate_print", false)
                .putInt("NB_PRINT_SENT", 3).commit();
        MyPreferenceFragment settings = Robolectric.buildActivity(MyPreferenceFragment.class).setup().get();
        Preference save = settings.findPreference("save_preference_file");
        // A file saved under the name "my party" is loaded back below as my_party.PBM.
        save.getOnPreferenceChangeListener().onPreferenceChange(save, "my party");

        // Every saved value is changed before loading, so each assertion shows whether loading
        // restored it.
        prefs.edit().putString("preSubject", "Other").putInt("text_color", 1).putBoolean("activate_print", true)
                .putInt("NB_PRINT_SENT", 9).commit();
        Preference load = settings.findPreference("load_preference_file");
        load.getOnPreferenceChangeListener().onPreferenceChange(load, "my_party.PBM");
        // Loading waits for the alert dialog's positive button, and the looper is then idled so
        // the loaded values take effect.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Party", prefs.getString("preSubject", ""));
        assertEquals(7, prefs.getInt("text_color", 0));
        assertEquals(false, prefs.getBoolean("activate_print", true));
        // NB_PRINT_SENT keeps the current 9 rather than the saved 3, so loading a settings file
        // does not roll back the free counters.
        assertEquals(9, prefs.getInt("NB_PRINT_SENT", 0));
    }

    @Test
    public void aStoredCustomIconShowsOnTheHomeButton() throws Exception {
        File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            // The odd 37×23 size lets the assertions below confirm that the button shows this
            // stored file at its own size.
            Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // first_time is false so Main starts as on a later launch. Both the icon's file path and
        // its Uri are stored.
        prefs.edit().putBoolean("first_time", false).putString("icon_main_photo", icon.getPath())
                .putString("icon_main_photo_uri", Uri.fromFile(icon).toString()).commit();

        Main home = Robolectric.buildActivity(Main.class).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageButton) home.findViewById(R.id.btnPhoto)).getDrawable()).getBitmap();
        assertEquals(37, shown.getWidth());
        assertEquals(23, shown.getHeight());
    }
}
