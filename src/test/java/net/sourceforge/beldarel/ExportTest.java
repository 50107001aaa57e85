package net.sourceforge.beldarel;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import helpers.ExportPhotomontagesHelper;
import helpers.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Export of every group's photomontage. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aGroupKeyTakesNoPhotoOfTheGroupsThatStartWithIt() throws Exception {
        File folder = FileUtils.getImageFolder(app);
        folder.mkdirs();
        for (String name : new String[]{"IMG_GRP_1_a.jpg", "IMG_GRP_1_b.jpg", "IMG_GRP_12_a.jpg", "IMG_GRP_12_b.jpg"})
            new File(folder, name).createNewFile();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RecapPhoto recap = Robolectric.buildActivity(RecapPhoto.class).setup().get();
        ExportPhotomontagesHelper export = new ExportPhotomontagesHelper(recap);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, export.groups.size());
        for (ExportPhotomontagesHelper.Groupe group : export.groups)
            assertEquals(group.getName(), 2, group.getTaille());
    }
}
