package net.sourceforge.beldarel;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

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
import java.io.FileNotFoundException;
import java.io.IOException;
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

    /** The device's shared storage, as the system's documents provider shows it to DocumentFile. */
    public static class Storage extends ContentProvider {
        static File root;

        private static File file(Uri uri) {
            return new File(root, DocumentsContract.getDocumentId(uri).substring("primary:".length()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File f = file(uri);
            for (File row : uri.getLastPathSegment().equals("children") ? f.listFiles() : f.exists() ? new File[]{f} : new File[0]) {
                cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, "primary:" + root.toURI().relativize(row.toURI()).getPath().replaceAll("/$", ""))
                        .add(Document.COLUMN_DISPLAY_NAME, row.getName())
                        .add(Document.COLUMN_MIME_TYPE, row.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                        .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE)
                        .add(Document.COLUMN_LAST_MODIFIED, row.lastModified());
            }
            return cursor;
        }

        /** DocumentsContract.createDocument */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Uri parent = extras.getParcelable("uri");
            String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
            File f = new File(file(parent), name);
            try {
                if (Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? !f.mkdir() : !f.createNewFile()) return null;
            } catch (IOException e) {
                return null;
            }
            Bundle out = new Bundle();
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, DocumentsContract.getDocumentId(parent) + "/" + name));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private Application app;
    private File folder;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Storage.root = Files.createTempDirectory("storage").toFile();
        new File(Storage.root, "DCIM").mkdir();
        folder = new File(Storage.root, "DCIM/photoboothMini");
        Robolectric.buildContentProvider(Storage.class).create("com.android.externalstorage.documents");

        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // the save folder as Main stores it after the folder pick
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("first_time", false)
                .putBoolean("preference_use_external_sdcard", true)
                .putString("preference_save_location_ext_sdcard_uri", "content://com.android.externalstorage.documents/tree/primary%3ADCIM")
                .putString("preference_save_location_ext_sdcard_file", Storage.root + "/DCIM")
                .putString("preference_save_location", folder.getPath())
                .commit();
    }

    /** Clicks a button of Main and builds the camera screen it opens. */
    private MainPhoto openCamera(int button) {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(button).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPhoto.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainPhoto.class, next).setup().get();
    }

    @Test
    public void photoSessionSavesTheTemplatesPhotosOpensTheRecapAndTheGalleryListsThem() throws Exception {
        // template 2 takes 3 photos
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("template_skin", "2").commit();
        MainPhoto camera = openCamera(R.id.btnPhoto);
        camera.findViewById(R.id.shutter_color).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(RecapPhoto.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        String[] names = folder.list();
        Arrays.sort(names);
        assertEquals(3, names.length);
        String group = names[0].split("_")[2];
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        for (int n = 1; n <= 3; n++) {
            assertEquals("IMG_GRP_" + group + "_" + n + ".jpg", names[n - 1]);
            assertTrue(prefs.getString("photo" + n, "@null").endsWith("%2F" + names[n - 1]));
        }
        assertEquals("@null", prefs.getString("photo4", ""));
        assertEquals("@null", prefs.getString("photo5", ""));

        // created only: the grouping is the gallery's list, drawing its tiles is another job
        GroupPhotoActivity gallery = Robolectric.buildActivity(GroupPhotoActivity.class).create().get();
        for (int i = 0; i < 100 && gallery.groups.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, gallery.groups.size());
        assertEquals(group, ((GroupPhotos) gallery.groups.get(0)).getName());
    }

    @Test
    public void videoButtonRecordsAVideoFileForTheVideoGallery() {
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(15, CamcorderProfile.QUALITY_HIGH, 2, 2, 8000000, 30, 1280, 720, 3, 96000, 44100, 2));
        MainPhoto camera = openCamera(R.id.btnvideo);
        camera.findViewById(R.id.shutter_color).performClick();
        camera.findViewById(R.id.shutter_color).performClick();

        String[] names = folder.list();
        assertEquals(1, names.length);
        assertTrue(names[0], names[0].matches("VID_GRP_\\d{14}\\.mp4"));
    }
}
