/*
 * Drives Main's photo and video buttons into the camera screen under Robolectric and checks what
 * ends up in the save folder. setUp creates a temporary storage root with a DCIM folder, grants
 * the permissions, registers one fake camera, and stores a granted document tree together with the
 * save-location preferences, so every test writes into folder. openCamera clicks a Main button,
 * checks that the started intent targets MainPhoto, and builds that screen from the intent. The
 * photo test then opens the group gallery to check that the shots were grouped together.
 */
package net.sourceforge.beldarel;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import helpers.GroupPhotos;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera screen opened from Main's Photo and Video buttons, saving into the granted storage
 * tree as Main requires from API 29 on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPhotoTest {

    private Application app;
    private File folder;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh temporary directory for each test keeps the files of one test out of another
        // test's folder listing.
        File storage = Files.createTempDirectory("storage").toFile();
        new File(storage, "DCIM").mkdir();
        folder = new File(storage, "DCIM/photoboothMini");

        TestSupport.grantRequestedPermissions();
        // Camera id 0 with default info gives the camera screen a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // the save folder as Main stores it after the folder pick
        TestSupport.grantFolder(storage, "com.android.externalstorage.documents", "primary:DCIM")
                .putBoolean("first_time", false)
                .putString("preference_save_location_ext_sdcard_file", storage + "/DCIM")
                .putString("preference_save_location", folder.getPath())
                .commit();
    }

    /** Clicks a button of Main and builds the camera screen it opens. */
    private MainPhoto openCamera(int button) {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(button).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPhoto.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes MainPhoto the extras that Main put in it.
        return Robolectric.buildActivity(MainPhoto.class, next).setup().get();
    }

    @Test
    public void photoSessionSavesTheTemplatesPhotosOpensTheRecapAndTheGalleryListsThem() throws Exception {
        // template 2 takes 3 photos
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("template_skin", "2").commit();
        MainPhoto camera = openCamera(R.id.btnPhoto);
        camera.findViewById(R.id.shutter_color).performClick();
        // A single shutter press is followed by advancing the main looper's clock ten seconds,
        // which lets the timed shots and the move to the recap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(RecapPhoto.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        String[] names = folder.list();
        // Sorting puts the files in shot order, because the names differ only in their final
        // number.
        Arrays.sort(names);
        assertEquals(3, names.length);
        // Names have the form IMG_GRP_<group>_<n>.jpg, so field 2 after splitting on underscores
        // is the group shared by all three; for example IMG_GRP_abc_1.jpg gives abc.
        String group = names[0].split("_")[2];
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        for (int n = 1; n <= 3; n++) {
            assertEquals("IMG_GRP_" + group + "_" + n + ".jpg", names[n - 1]);
            // Each stored photo value ends with an encoded slash, %2F, followed by the file name,
            // as in a document URI.
            assertTrue(prefs.getString("photo" + n, "@null").endsWith("%2F" + names[n - 1]));
        }
        // The slots beyond the template's three shots hold the literal @null.
        assertEquals("@null", prefs.getString("photo4", ""));
        assertEquals("@null", prefs.getString("photo5", ""));

        // created only: the grouping is the gallery's list, drawing its tiles is another job
        GroupPhotoActivity gallery = Robolectric.buildActivity(GroupPhotoActivity.class).create().get();
        // The gallery fills groups off the main thread, so the test polls up to 100 times, 50 ms
        // apart, which is about five seconds.
        for (int i = 0; i < 100 && gallery.groups.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, gallery.groups.size());
        assertEquals(group, ((GroupPhotos) gallery.groups.get(0)).getName());
    }

    @Test
    public void videoButtonRecordsAVideoFileForTheVideoGallery() {
        // Registers a high-quality profile for camera 0 at 1280x720 and 30 fps, so the recorder
        // has settings to start from.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(15, CamcorderProfile.QUALITY_HIGH, 2, 2, 8000000, 30, 1280, 720, 3, 96000, 44100, 2));
        MainPhoto camera = openCamera(R.id.btnvideo);
        camera.findViewById(R.id.shutter_color).performClick();
        // The second press stops the recording, which leaves exactly one file.
        camera.findViewById(R.id.shutter_color).performClick();

        String[] names = folder.list();
        assertEquals(1, names.length);
        // The name must be VID_GRP_ followed by exactly fourteen digits and .mp4; the name is
        // passed as the message so a mismatch shows it.
        assertTrue(names[0], names[0].matches("VID_GRP_\\d{14}\\.mp4"));
    }
}
