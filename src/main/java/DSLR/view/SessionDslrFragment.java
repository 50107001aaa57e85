/*
 * Drives one DSLR capture session through camera callbacks. The host activity registers this
 * fragment as its session view, and the camera later calls cameraStarted, liveViewStarted and
 * objectAdded on it. A single Handler runs the live-view ticks, the first capture and the download
 * polling. The button click, objectAdded and waitForDownloads share nbrPhotos, photosTaken and
 * photos. The order is: clear the service's list, shoot one photo per objectAdded, write the slot
 * preferences, ask the service to retrieve, poll until every slot is done, then open the recap.
 * nbrPhotos stays non-zero from the click until the downloads finish, and cameraStarted reads it
 * to tell whether a session is running.
 */
package DSLR.view;

import DSLR.ptp.Camera;
import DSLR.ptp.model.LiveViewData;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import helpers.DslrService;
import helpers.FileUtils;
import net.sourceforge.beldarel.MainPhotoDslr;
import net.sourceforge.beldarel.R;
import net.sourceforge.beldarel.RecapPhoto;
import net.sourceforge.beldarel.Theme;

/**
 * The session of the DSLR photo screen: it shows the live view, and its capture button takes the
 * template's number of photos, has DslrService download them into the save folder through the
 * download_request_photo slots and opens RecapPhoto with them once every slot reads "done.".
 */
public class SessionDslrFragment extends Fragment implements SessionView {

    /**
     * Milliseconds between live-view requests, so at most about ten per second.
     */
    private static final int FRAME_DELAY = 100;
    /**
     * Milliseconds between two reads of the download slots.
     */
    private static final int DOWNLOAD_CHECK_DELAY = 500;

    /**
     * Queues the frame ticks, the first capture and the download checks on the looper it was
     * created on, so they never run at the same time.
     */
    private final Handler handler = new Handler();
    private SharedPreferences SP;
    private ImageView liveView;
    private Button captureButton;
    private Camera camera;
    /**
     * Photos the current session needs, or zero when no session is running.
     */
    private int nbrPhotos;
    /**
     * Photos counted so far by objectAdded in this session.
     */
    private int photosTaken;
    /**
     * Target of slot i at index i - 1, as written to the preferences and passed to RecapPhoto.
     */
    private String[] photos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.session_dslr_fragment, container, false);
        SP = PreferenceManager.getDefaultSharedPreferences(getActivity());
        liveView = view.findViewById(R.id.dslr_live_view);
        captureButton = view.findViewById(R.id.dslr_capture_button);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSession();
            }
        });
        // The button stays off until cameraStarted supplies a camera.
        enableUi(false);
        ((MainPhotoDslr) getActivity()).setSessionView(this);
        return view;
    }

    /**
     * The camera sends a live-view frame only when asked, so one is asked for at each tick.
     */
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (camera == null) return;
            camera.getLiveViewPicture(null);
            handler.postDelayed(this, FRAME_DELAY);
        }
    };

    private void startSession() {
        // template_skin is stored as a string, so it is parsed here; a non-numeric value throws
        // NumberFormatException.
        nbrPhotos = new Theme(Integer.parseInt(SP.getString("template_skin", "1"))).nbr_photo_to_take;
        photosTaken = 0;
        // Disabled so that a second click can't reset the count while shots are still arriving.
        enableUi(false);
        ((MainPhotoDslr) getActivity()).sendMsgToService(DslrService.MSG_IN_ClEAR_LIST_TO_RETREIVE);
        // queued behind the message, so the service clears its list before the first shot
        handler.post(new Runnable() {
            @Override
            public void run() {
                camera.capture();
            }
        });
    }

    @Override
    public void objectAdded(int handle, int format) {
        // only the session's own shots count
        if (photosTaken >= nbrPhotos) return;
        // With nbrPhotos = 3, the first and second calls trigger the next capture. The third call
        // falls through to the download step, and any later object is dropped by the guard above.
        photosTaken++;
        if (photosTaken < nbrPhotos) {
            camera.capture();
            return;
        }
        // One timestamp, to the second, names every file of the session, so the files group
        // together and sort by time.
        String group = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        photos = new String[nbrPhotos];
        SharedPreferences.Editor editor = SP.edit();
        // All five slots are written. With nbrPhotos = 2, slots 1 and 2 get paths and slots 3 to 5
        // are set to "", so paths from an earlier, longer session are not kept.
        for (int i = 1; i <= 5; i++) {
            if (i <= nbrPhotos) photos[i - 1] = target("IMG_GRP_" + group + "_" + i + ".jpg");
            editor.putString("download_request_photo" + i, i <= nbrPhotos ? photos[i - 1] : "");
        }
        // The slots are put in place before the retrieve message is sent on the next line.
        editor.apply();
        ((MainPhotoDslr) getActivity()).sendMsgToService(DslrService.MSG_IN_RETREIVE_PHOTOS);
        // Starts the polling that ends in RecapPhoto.
        handler.postDelayed(waitForDownloads, DOWNLOAD_CHECK_DELAY);
    }

    /**
     * A file path in the save folder, or a new document in the granted tree, as DslrService and
     * RecapPhoto read them.
     */
    private String target(String name) {
        // Without the external-card option, the target is a plain path in the app's image folder.
        // With it, the target is a document Uri in the granted tree.
        if (!SP.getBoolean("preference_use_external_sdcard", false)) {
            File folder = FileUtils.getImageFolder(getActivity());
            // Makes sure the folder exists; the result is ignored because the folder may already
            // exist.
            folder.mkdirs();
            return new File(folder, name).getAbsolutePath();
        }
        DocumentFile tree = DocumentFile.fromTreeUri(getActivity(), Uri.parse(SP.getString("preference_save_location_ext_sdcard_uri", "@null")));
        DocumentFile folder = tree.findFile("photoboothMini");
        // Finds or creates photoboothMini in the tree, so repeated sessions reuse one folder.
        if (folder == null) folder = tree.createDirectory("photoboothMini");
        // The empty document is created now, and its content Uri is the target the service writes
        // to.
        return folder.createFile("image/jpeg", name).getUri().toString();
    }

    private final Runnable waitForDownloads = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself every 500 ms until each slot from 1 to nbrPhotos reads "done.".
            for (int i = 1; i <= nbrPhotos; i++) {
                if (!SP.getString("download_request_photo" + i, "").equals("done.")) {
                    handler.postDelayed(this, DOWNLOAD_CHECK_DELAY);
                    return;
                }
            }
            // the gallery finds files through the media store
            if (!SP.getBoolean("preference_use_external_sdcard", false))
                MediaScannerConnection.scanFile(getActivity(), photos, null, null);
            // RecapPhoto receives the files as extras photo1 to photoN.
            Intent intent = new Intent(getActivity(), RecapPhoto.class);
            for (int i = 1; i <= nbrPhotos; i++) intent.putExtra("photo" + i, photos[i - 1]);
            // Clearing nbrPhotos ends the session, so a later cameraStarted may enable the button
            // again.
            nbrPhotos = 0;
            // Re-enables the button only if the camera is still connected.
            enableUi(camera != null);
            startActivity(intent);
        }
    };

    @Override
    public void enableUi(boolean enabled) {
        captureButton.setEnabled(enabled);
    }

    @Override
    public void cameraStarted(Camera camera) {
        this.camera = camera;
        camera.setLiveView(true);
        // A reconnect during a session keeps the button off until the downloads finish.
        enableUi(nbrPhotos == 0);
    }

    @Override
    public void cameraStopped(Camera camera) {
        // With camera null, the nextFrame chain stops at its next tick.
        this.camera = null;
        enableUi(false);
    }

    @Override
    public void liveViewStarted() {
        // Removing the pending tick first keeps repeated starts from running two chains at once.
        handler.removeCallbacks(nextFrame);
        handler.post(nextFrame);
    }

    @Override
    public void liveViewStopped() {
        handler.removeCallbacks(nextFrame);
    }

    @Override
    public void liveViewData(LiveViewData data) {
        // Shows each frame requested by the nextFrame ticks.
        liveView.setImageBitmap(data.bitmap);
    }

    @Override
    public void setCaptureBtnText(String text) {
        captureButton.setText(text);
    }

    @Override
    public void propertyChanged(int property, int value) {
    }

    @Override
    public void propertyDescChanged(int property, int[] values) {
    }

    @Override
    public void focusStarted() {
    }

    @Override
    public void focusEnded(boolean hasFocused) {
    }

    @Override
    public void capturedPictureReceived(int objectHandle, String filename, Bitmap thumbnail, Bitmap bitmap) {
    }
}
