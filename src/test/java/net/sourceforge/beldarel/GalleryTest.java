package net.sourceforge.beldarel;

import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo gallery jobs. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void aFolderNameWithUnderscoreKeepsGroupCodesRight() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "photo_booth");
        folder.mkdirs();
        new File(folder, "IMG_GRP_7_1.jpg").createNewFile();
        new File(folder, "IMG_GRP_7_2.jpg").createNewFile();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("preference_save_location", folder.getAbsolutePath()).commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AllPictures gallery = Robolectric.buildActivity(AllPictures.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = gallery.findViewById(R.id.gridview);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.optionsList).performClick();
        String question = ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText();
        assertTrue(question, question.contains("IMG_GRP_7_1.jpg") && question.contains("IMG_GRP_7_2.jpg"));
    }
}
