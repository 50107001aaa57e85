/*
 * Opens RecapPhoto for every template number from -1 to 70 and checks that each sheet does the
 * following: it shows every photo the template takes, sizes its buttons from the display, marks a
 * thumbnail's frame red on click, and returns to Main from its shutdown button. The photos are
 * four small JPEGs written once to the cache and shared by all templates. Any failure, including
 * an exception thrown by Theme for a number, fails the test with that template number in the
 * message.
 */
package net.sourceforge.beldarel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The recap sheet of every template. */
@RunWith(RobolectricTestRunner.class)
public class RecapLayoutsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyTemplateShowsTheShotPhotosOnItsSheet() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Index 0 is left unused, so photos[k] matches the preference key photo k for k from 1 to
        // 4.
        String[] photos = new String[5];
        for (int k = 1; k <= 4; k++) {
            photos[k] = TestSupport.jpeg(new File(app.getCacheDir(), "IMG_" + k + ".jpg"));
        }
        int[] montage = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4};
        int[] copy = {R.id.imageView1_2, R.id.imageView2_2, R.id.imageView3_2, R.id.imageView4_2};
        int[] thumbnails = {R.id.imageView1p, R.id.imageView2p, R.id.imageView3p, R.id.imageView4p, R.id.ImageView5P};
        int[] frames = {R.id.linearlayout1p, R.id.linearlayout2p, R.id.linearlayout3p, R.id.linearlayout4p, R.id.linearlayout5p};
        // Runs templates -1 to 70 inclusive, 72 in all; each run rebuilds the preferences from
        // scratch.
        for (int n = -1; n <= 70; n++) {
            try {
                Theme theme = new Theme(n);
                // A landscape template is shot and shown in landscape.
                RuntimeEnvironment.setQualifiers(theme.oriantation == 1 ? "+land" : "+port");
                // clear() drops whatever the previous template left, so only this template's photo
                // keys are set; the orientation is also stored as the text orientation preference.
                SharedPreferences.Editor editor = prefs.edit().clear().putString("template_skin", "" + n)
                        .putInt("pref_text_oriantation", theme.oriantation);
                for (int k = 1; k <= theme.nbr_photo_to_take; k++)
                    editor.putString("photo" + k, photos[k]);
                editor.commit();

                RecapPhoto recap = Robolectric.buildActivity(RecapPhoto.class).setup().get();
                // The sheets draw the buttons 56dp wide; load_config sizes them from the display,
                // except on recap_photo_old (template 7), which it leaves as it is.
                if (n != 7)
                    assertNotEquals("buttons sized by load_config", 56, recap.findViewById(R.id.print).getLayoutParams().width);
                // Only the first nbr_photo_to_take montage views are checked; a template may lack
                // the second copy views, hence the null check.
                for (int k = 0; k < theme.nbr_photo_to_take; k++) {
                    assertPhoto(recap.findViewById(montage[k]), "imageView" + (k + 1));
                    ImageView second = recap.findViewById(copy[k]);
                    if (second != null)
                        assertPhoto(second, "imageView" + (k + 1) + "_2");
                }
                // The sheet's own clicks: a thumbnail marks its frame, back leaves for Main.
                for (int k = 0; k < 5; k++) {
                    recap.findViewById(thumbnails[k]).performClick();
                    // Thumbnail k must turn frame k red. Every template layout needs all five,
                    // otherwise findViewById returns null and the click throws.
                    assertEquals("frame of thumbnail " + (k + 1), Color.RED, ((ColorDrawable) recap.findViewById(frames[k]).getBackground()).getColor());
                }
                recap.findViewById(R.id.shutdown).performClick();
                assertEquals(Main.class.getName(), shadowOf(recap).getNextStartedActivity().getComponent().getClassName());
            } catch (Throwable e) {
                // Wraps any failure, whether an assertion or an exception, with the template
                // number, so the failing case in the loop is named.
                throw new AssertionError("template " + n + ": " + e, e);
            }
        }
    }

    /** BitmapTools decodes on Glide's threads and shows the photo from the main thread. */
    private void assertPhoto(ImageView view, String name) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, which is about five seconds, idling the main looper
        // each time so the posted image set can run.
        for (int wait = 0; wait < 500 && view.getDrawable() == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(name + " shows no photo", view.getDrawable());
    }
}
