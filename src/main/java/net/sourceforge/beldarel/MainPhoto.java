/*
 * Drives the built-in camera through the old Camera API. onResume opens the camera and sets its
 * rotation, and the preview starts once both the camera and the SurfaceView's surface exist, in
 * whichever order they arrive. A shutter press either starts MediaRecorder or starts a chain in
 * which each picture callback saves its JPEG and, through the Handler, schedules the next shot.
 * The last shot passes the paths to RecapPhoto through shared preferences. Files go to a granted
 * document tree or to a plain folder, and onPause cancels pending shots, stops any recording and
 * releases the camera.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import helpers.BitmapTools;
import helpers.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Photobooth session on the device's own camera. In photo mode a shutter takes the template's
 * number of photos, saves them as IMG_GRP_<group>_<n>.jpg and opens RecapPhoto. In video mode it
 * records VID_GRP_<group>.mp4 for at most preference_video_max_duration seconds.
 */
@SuppressWarnings("deprecation")
public class MainPhoto extends Activity implements SurfaceHolder.Callback {
    private static final String TAG = "MainPhoto";
    // pause between two photos of a session, so that people can change their pose
    private static final int DELAY_BETWEEN_PHOTOS = 3000;

    /**
     * Default shared preferences, read for every setting and written with the black-and-white
     * choice, the photo list and the back flag.
     */
    SharedPreferences SP;
    /**
     * Created on the main thread during construction, so the delayed next-shot Runnables run
     * there; onPause clears them.
     */
    private final Handler handler = new Handler();
    private SurfaceHolder holder;
    /**
     * Tracks the surface lifecycle so onResume and surfaceCreated can tell whether the other one
     * has already happened.
     */
    private boolean surfaceReady = false;
    /**
     * Null until onResume opens it and again after onPause or a failed open; shutter and focus
     * check it first.
     */
    private Camera camera;
    private int cameraId;
    /**
     * Degrees computed in onResume, used both as the JPEG rotation parameter and as the video
     * orientation hint.
     */
    private int rotation;
    private boolean isVideo;
    ImageView led;

    // photo session: index of the photo being taken (0 = none), paths or Uris of the saved photos
    private String group;
    /**
     * 1-based number of the shot in progress; any value above 0 makes the shutter ignore presses
     * until the session ends or fails.
     */
    private int photoIndex = 0;
    private int nbrPhotos;
    private String[] photos;

    /**
     * Non-null only while recording, which makes the next shutter press stop the video instead of
     * starting photos.
     */
    private MediaRecorder recorder;
    /**
     * Only one of videoDescriptor and videoFile is set per recording, depending on the storage
     * choice; stopVideo closes or scans whichever it is.
     */
    private ParcelFileDescriptor videoDescriptor;
    private File videoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SP = PreferenceManager.getDefaultSharedPreferences(this);
        // same orientation rule as the DSLR screen
        int dislay_orientation_int = SP.getInt("pref_text_oriantation", 0);
        boolean force_portrait_on_home_screen = SP.getBoolean("force_portrait_on_home_screen", false);
        // A forced portrait counts as value 0, so only a non-zero stored orientation without the
        // force gives landscape.
        if ((force_portrait_on_home_screen ? 0 : dislay_orientation_int) == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.main_photo_device);

        isVideo = SP.getBoolean(Preview.getIsVideoPreferenceKey(), false);
        // "0" and "1" are the device's cameras; 2 (USB) and 3 (DSLR) have their own screens
        cameraId = Integer.parseInt(SP.getString("preference_camera", "0"));
        // A stored id the device doesn't have falls back to the first camera, for example "1" on a
        // device with a single camera.
        if (cameraId >= Camera.getNumberOfCameras()) cameraId = 0;

        holder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        holder.addCallback(this);

        led = (ImageView) findViewById(R.id.led);
        BitmapTools.LoadCustomIcon(this, "icon_led_off", led);
        BitmapTools.LoadCustomIcon(this, "icon_photo_back", (ImageButton) findViewById(R.id.back));
        ImageButton focus = (ImageButton) findViewById(R.id.focus);
        BitmapTools.LoadCustomIcon(this, "icon_photo_focus", focus);
        focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // autoFocus can throw when the camera is not previewing, so the exception is
                    // logged rather than crashing the button.
                    if (camera != null) camera.autoFocus(null);
                } catch (RuntimeException e) {
                    Log.e(TAG, "autofocus", e);
                }
            }
        });

        ImageButton shutter_color = (ImageButton) findViewById(R.id.shutter_color);
        ImageButton shutter_black_white = (ImageButton) findViewById(R.id.shutter_black_white);
        if (isVideo) shutter_color.setImageResource(R.drawable.cam_video);
        BitmapTools.LoadCustomIcon(this, isVideo ? "icon_video_color" : "icon_photo_color", shutter_color);
        BitmapTools.LoadCustomIcon(this, isVideo ? "icon_video_black_white" : "icon_photo_black_white", shutter_black_white);
        shutter_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shutter(false);
            }
        });
        shutter_black_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shutter(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "Camera.open", e);
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.camera_error), Toast.LENGTH_LONG).show();
            // The camera stays null here, so the shutter and focus buttons do nothing until a
            // later resume opens it.
            return;
        }
        // upright preview, photos and video for the current screen rotation
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // getRotation returns 0 to 3 for quarter turns, so multiplying by 90 gives degrees.
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The front camera's rotation is added and the back camera's subtracted; for example, a
        // front sensor at 270 with the screen at 0 gives rotation 270 and a mirrored display
        // orientation of (360 - 270) % 360 = 90.
        rotation = front ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(front ? (360 - rotation) % 360 : rotation);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(rotation);
        camera.setParameters(parameters);
        // Reapplies the stored colour choice, because a freshly opened camera starts with its
        // default effect.
        setBlackW(SP.getBoolean("blackW", false));
        if (surfaceReady) startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
        photoIndex = 0;
        // Stopping first also relocks the camera, so the release below frees a camera that no
        // recording still holds.
        if (recorder != null) stopVideo();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        led("icon_led_off", R.drawable.cam_led_off);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        // The surface came after the camera was opened, so the preview starts here rather than in
        // onResume.
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only the flag is cleared; the preview stops with the camera release in onPause.
        surfaceReady = false;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "startPreview", e);
        }
    }

    /**
     * Black and white is the camera's mono effect, kept in blackW for the next camera screen.
     */
    private void setBlackW(boolean blackW) {
        // The choice is saved even when the camera has no mono effect, in which case the colour
        // stays unchanged.
        SP.edit().putBoolean("blackW", blackW).apply();
        Camera.Parameters parameters = camera.getParameters();
        List<String> effects = parameters.getSupportedColorEffects();
        if (effects != null && effects.contains(Camera.Parameters.EFFECT_MONO)) {
            parameters.setColorEffect(blackW ? Camera.Parameters.EFFECT_MONO : Camera.Parameters.EFFECT_NONE);
            camera.setParameters(parameters);
        }
    }

    private void led(String icon, int defaultIcon) {
        // The built-in drawable is set first, so the LED shows it when LoadCustomIcon sets no
        // image of its own.
        led.setImageResource(defaultIcon);
        BitmapTools.LoadCustomIcon(this, icon, led);
    }

    private void shutter(boolean blackW) {
        if (camera == null) return;
        if (recorder != null) {
            stopVideo();
            return;
        }
        // A photo session already running ignores both buttons until its last picture has been
        // saved.
        if (photoIndex > 0) return;
        setBlackW(blackW);
        // The 14-digit timestamp ties together all pictures of one session, or names the video.
        group = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        if (isVideo) {
            startVideo();
            return;
        }
        // The template's photo count is used unless the force preference holds something other
        // than "0".
        nbrPhotos = new Theme(Integer.parseInt(SP.getString("template_skin", "1"))).nbr_photo_to_take;
        String force = SP.getString("preference_force_number_photo_to_take", "0");
        if (!force.equals("0")) nbrPhotos = Integer.parseInt(force);
        photos = new String[nbrPhotos];
        photoIndex = 1;
        led("icon_led_on", R.drawable.cam_led_on);
        // takePicture stops the preview; the callback restarts it after each save.
        camera.takePicture(null, null, pictureCallback);
    }

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera c) {
            try {
                // photoIndex is 1-based, so shot n goes to slot n - 1 and is named with suffix _n.
                photos[photoIndex - 1] = savePhoto(data, "IMG_GRP_" + group + "_" + photoIndex + ".jpg");
            } catch (IOException e) {
                Log.e(TAG, "savePhoto", e);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.camera_error), Toast.LENGTH_LONG).show();
                // A failed save ends the whole session, so the shutter can start a new one.
                photoIndex = 0;
                led("icon_led_off", R.drawable.cam_led_off);
                camera.startPreview();
                return;
            }
            camera.startPreview();
            // With three photos, shots 1 and 2 schedule the next after 3 seconds and shot 3 ends
            // the session.
            if (photoIndex < nbrPhotos) {
                photoIndex++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        camera.takePicture(null, null, pictureCallback);
                    }
                }, DELAY_BETWEEN_PHOTOS);
            } else {
                endPhotoSession();
            }
        }
    };

    /**
     * RecapPhoto reads photo1..photo5 from the preferences when it gets no extras.
     */
    private void endPhotoSession() {
        SharedPreferences.Editor editor = SP.edit();
        for (int i = 1; i <= 5; i++) {
            // Slots beyond the session's count get "@null"; with two photos, photo3 to photo5 are
            // "@null", and only the first five photos are passed on.
            editor.putString("photo" + i, i <= nbrPhotos ? photos[i - 1] : "@null");
        }
        // the title typed on the home screen is the one printed on this sheet
        if (SP.getBoolean("ask_title_printed_on_home", false)) {
            editor.putString("title_printed", SP.getString("ask_title_printed_on_home_data", "Photobooth mini"));
        }
        editor.apply();
        photoIndex = 0;
        startActivity(new Intent(getApplicationContext(), RecapPhoto.class));
        // Finishing keeps back navigation from RecapPhoto from returning to a camera screen whose
        // session has ended.
        finish();
    }

    private boolean useTree() {
        return SP.getBoolean("preference_use_external_sdcard", false);
    }

    /**
     * The photoboothMini folder of the granted tree, created when missing.
     */
    private DocumentFile treeFolder() throws IOException {
        // The tree Uri comes from preferences, and the photoboothMini subfolder is looked up or
        // created on each call.
        DocumentFile tree = DocumentFile.fromTreeUri(this, Uri.parse(SP.getString("preference_save_location_ext_sdcard_uri", "@null")));
        DocumentFile folder = tree.findFile("photoboothMini");
        if (folder == null) folder = tree.createDirectory("photoboothMini");
        // The IOException reaches the caller's catch, which ends the photo session or cancels the
        // recording.
        if (folder == null) throw new IOException("photoboothMini can't be created");
        return folder;
    }

    private File saveFolder() {
        File folder = FileUtils.getImageFolder(this);
        // The mkdirs result is ignored; if the folder still doesn't exist, opening the stream
        // throws an IOException.
        folder.mkdirs();
        return folder;
    }

    /**
     * Returns the file path, or the document Uri in the tree, as RecapPhoto expects it.
     */
    private String savePhoto(byte[] data, String name) throws IOException {
        OutputStream out;
        String saved;
        if (useTree()) {
            DocumentFile photo = treeFolder().createFile("image/jpeg", name);
            out = getContentResolver().openOutputStream(photo.getUri());
            saved = String.valueOf(photo.getUri());
        } else {
            File photo = new File(saveFolder(), name);
            out = new FileOutputStream(photo);
            saved = photo.getAbsolutePath();
        }
        try {
            out.write(data);
        } finally {
            // The stream is closed even when the write fails, and the exception still propagates
            // to the picture callback.
            out.close();
        }
        // Only plain files are given to the media scanner, so a new photo shows up in galleries.
        if (!useTree()) MediaScannerConnection.scanFile(this, new String[]{saved}, null, null);
        return saved;
    }

    private void startVideo() {
        String name = "VID_GRP_" + group + ".mp4";
        recorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder can use it; stopVideo locks it
            // again.
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // setProfile sets the output format, so it must come after the sources and before
            // setOutputFile.
            recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
            if (useTree()) {
                DocumentFile video = treeFolder().createFile("video/mp4", name);
                videoDescriptor = getContentResolver().openFileDescriptor(video.getUri(), "rw");
                recorder.setOutputFile(videoDescriptor.getFileDescriptor());
            } else {
                videoFile = new File(saveFolder(), name);
                recorder.setOutputFile(videoFile.getAbsolutePath());
            }
            // The setting is in seconds; the default "15" gives a limit of 15000 ms.
            recorder.setMaxDuration(Integer.parseInt(SP.getString("preference_video_max_duration", "15")) * 1000);
            recorder.setOrientationHint(rotation);
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
                    // Reaching the limit stops the recording as if the shutter had been pressed
                    // again.
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stopVideo();
                }
            });
            recorder.prepare();
            recorder.start();
            led("icon_led_red", R.drawable.cam_led_red);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startVideo", e);
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.camera_error), Toast.LENGTH_LONG).show();
            // The same cleanup as a normal stop releases the half-set-up recorder and relocks the
            // camera.
            stopVideo();
        }
    }

    private void stopVideo() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop right after start throws, and the file is then empty
            Log.e(TAG, "stopVideo", e);
        }
        recorder.release();
        recorder = null;
        // Relocking gives the camera back to this activity for the preview, photos and the release
        // in onPause.
        camera.lock();
        try {
            if (videoDescriptor != null) videoDescriptor.close();
        } catch (IOException e) {
            Log.e(TAG, "close", e);
        }
        videoDescriptor = null;
        // Only a path-based recording is scanned; a tree document is written through its
        // descriptor.
        if (videoFile != null) MediaScannerConnection.scanFile(this, new String[]{videoFile.getAbsolutePath()}, null, null);
        videoFile = null;
        led("icon_led_off", R.drawable.cam_led_off);
    }

    public void clickedPreviousPage(View view) {
        SharedPreferences.Editor editor = SP.edit();
        // The flag tells Main that it was reached through the back action of the camera screen.
        editor.putBoolean("back_from_camera_screen", true);
        editor.apply();
        this.startActivity(new Intent(this, Main.class));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the on-screen back button, so the flag is set either
        // way.
        clickedPreviousPage(null);
    }
}
