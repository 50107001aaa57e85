/*
 * Drives Main's Photo button into the USB-camera and DSLR screens on Robolectric with a simulated
 * USB camera, then checks the files each screen writes. Before each test, the @Before method
 * grants a storage tree and the media, camera and audio permissions. attach registers a device,
 * pressPhoto sets the camera preference and builds whatever screen Main starts, and waitFor runs
 * the main looper while the cameras' worker threads run. The last test calls DslrService's
 * download callback directly to check how pending photo slots are kept.
 */
package net.sourceforge.beldarel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

import helpers.DslrService;
import helpers.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The USB and DSLR camera screens, opened from Main's Photo button with a camera attached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the app's default preferences: the tests write the camera choice, template and
     * download slots here before starting screens.
     */
    private final SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * The storage tree that the user grants (Main asks for one on Android 10 and later).
     */
    @Before
    public void grantStorageTree() throws IOException {
        // Each test gets a fresh temp directory, so no test sees files written by another.
        File root = Files.createTempDirectory("tree").toFile();
        new File(root, "tree").mkdir();
        TestSupport.grantFolder(root, "test.storage", "tree").apply();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void usbCameraPreviewsTakesStillsAndRecordsAVideo() throws Exception {
        attach(0x046d, 239, 2);
        // The folder is created up front, because File.listFiles returns null rather than an empty
        // array when the directory does not exist.
        File folder = GroupPhotoActivity.getImageFolder("photoboothMini");
        folder.mkdirs();
        Activity screen = pressPhoto("2", MainPhotoUsbCam.class);
        View capture = screen.findViewById(R.id.capture_button);
        waitFor(() -> capture.getVisibility() == View.VISIBLE);

        // Each long press on the preview takes one still. Both stills match IMG_GRP_<n>_1.jpg, so
        // two files means each press got its own group number. The sleep and the one-second idle
        // separate the presses in both real and looper time.
        screen.findViewById(R.id.camera_view).performLongClick();
        Thread.sleep(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.camera_view).performLongClick();
        File[] stills = folder.listFiles((dir, name) -> name.matches("IMG_GRP_\\d+_1\\.jpg"));
        assertEquals(2, stills.length);
        assertEquals(640, width(stills[0]));

        // The first click starts recording. The video counts as written once exactly one VID_GRP
        // file exists and it is more than three times the size of the first still.
        capture.performClick();
        File video = waitFor(() -> {
            File[] videos = folder.listFiles((dir, name) -> name.matches("VID_GRP_\\d+\\.mp4"));
            return videos.length == 1 && videos[0].length() > 3 * stills[0].length() ? videos[0] : null;
        });
        // The second click stops recording, and the screen reports this with a toast.
        capture.performClick();
        assertEquals("stopRecording", ShadowToast.getTextOfLatestToast());
        assertTrue(video.exists());
    }

    @Test
    public void dslrSessionTakesTheTemplatesPhotosAndOpensTheRecap() throws Exception {
        // Template skin 2 decides how many photos a session takes. Theme(2) is read here so the
        // loop below checks that same count.
        attach(0x04a9, 6, 1);
        SP.edit().putString("template_skin", "2").apply();
        int photos = new Theme(2).nbr_photo_to_take;
        // Registering the controller's binder makes the screen's bindService connect to this
        // instance, which the test can then inspect.
        ServiceController<DslrService> service = Robolectric.buildService(DslrService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DslrService.class), service.get().onBind(null));

        Activity screen = pressPhoto("3", MainPhotoDslr.class);
        // The screen asks for DslrService to start. The test delivers that same intent to its own
        // controller, so the started service is the bound one.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DslrService.class.getName(), start.getComponent().getClassName());
        service.withIntent(start).create().startCommand(0, 1);
        // Capture is pressed only after live-view data has arrived and the button is enabled.
        waitFor(() -> DslrService.liveViewData != null && screen.findViewById(R.id.dslr_capture_button).isEnabled());

        screen.findViewById(R.id.dslr_capture_button).performClick();
        // After the last photo, the screen starts RecapPhoto with one extra per photo, named
        // photo1 to photoN.
        Intent recap = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(RecapPhoto.class.getName(), recap.getComponent().getClassName());
        for (int i = 1; i <= photos; i++) {
            String photo = recap.getStringExtra("photo" + i);
            // Each extra is a document Uri under the granted tree whose name ends in its slot
            // number; for example, photo2 ends in IMG_GRP_<n>_2.jpg.
            assertTrue(photo, Uri.parse(photo).getLastPathSegment().matches("tree/photoboothMini/IMG_GRP_\\d+_" + i + "\\.jpg"));
            // The document id is a path below the temp root, so the saved JPEG can be read
            // straight from disk.
            assertEquals(1536, width(new File(TestSupport.FolderProvider.root, DocumentsContract.getDocumentId(Uri.parse(photo)))));
        }
        // The media listing finds exactly the session's photos, with none duplicated.
        assertEquals(photos, FileUtils.getAllImagesNamesFromSdcard(app).size());

        // the notification's Exit
        shadowOf(service.get()).getLastForegroundNotification().actions[0].actionIntent.send();
        // Idling delivers the sent intent, which must finish the screen and stop the service.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(DslrService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // once it ends, the camera stops and the screen may sleep again, still full screen
        service.destroy();
        // waitFor treats false as not ready yet, so this polls until the keep-screen-on flag is
        // cleared.
        waitFor(() -> (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0);
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void aFailedDownloadLeavesTheNextPhotoInItsOwnSlot() throws Exception {
        // The service is created on its own, with no screen bound, so its download callback can be
        // called by hand.
        DslrService service = Robolectric.buildService(DslrService.class).create().get();
        File first = new File(TestSupport.FolderProvider.root, "IMG_GRP_1_1.jpg");
        File second = new File(TestSupport.FolderProvider.root, "IMG_GRP_1_2.jpg");
        SP.edit().putBoolean("preference_use_external_sdcard", false).putString("download_request_photo1", first.getPath())
                .putString("download_request_photo2", second.getPath()).putString("download_request_photo3", "").apply();
        // The first callback carries no bitmap and the second an 8×8 one. Afterwards both of the
        // first two slots read "done." and photo2's file holds the 8-pixel image, so the failure
        // did not shift it into photo1's path.
        service.onImageRetrieved(0, null);
        service.onImageRetrieved(2, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertEquals("done.", SP.getString("download_request_photo1", ""));
        assertEquals("done.", SP.getString("download_request_photo2", ""));
        assertEquals(8, width(second));
    }

    /**
     * Reads the whole file and decodes it to get its width. A missing file makes readAllBytes
     * throw, and an undecodable one makes decodeByteArray return null, so either way the test
     * fails.
     */
    private static int width(File picture) throws IOException {
        byte[] jpeg = Files.readAllBytes(picture.toPath());
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth();
    }

    /**
     * Adds the device to the shadow UsbManager with permission already granted. The device path
     * ends in the class number: class 6 gives /dev/bus/usb/001/006.
     */
    private void attach(int vendorId, int deviceClass, int subclass) {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/00" + deviceClass, vendorId, 1, deviceClass, subclass, 0,
                "maker", "camera", "1.0", new UsbConfiguration[0], "1", false, false, false, false, true).build(new IUsbSerialReader.Default());
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
    }

    /**
     * Sets preference_camera and starts Main, then drains any activities Main started on launch so
     * the next one read is the Photo button's. It fails unless that intent targets the expected
     * screen, and otherwise builds the screen from Main's own intent.
     */
    private Activity pressPhoto(String camera, Class<? extends Activity> screen) {
        SP.edit().putString("preference_camera", camera).apply();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.btnPhoto).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main thread while the cameras' worker threads work, until the condition holds.
     */
    private static <T> T waitFor(Supplier<T> condition) throws InterruptedException {
        // Makes up to 200 rounds of 100 ms looper time plus a 20 ms real sleep. A null or
        // Boolean.FALSE result means not ready, and anything else is returned, so the method
        // serves both as a condition check and to fetch a value.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = condition.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
