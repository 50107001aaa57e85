/*
 * Runs a started, bindable Android service that holds the shared PTP connection to a camera and
 * relays the camera's events to bound screens through Messenger messages. Camera callbacks first
 * store their arguments in fields, then call sendMessageToUI, which builds each outgoing message
 * from those fields. Photo handles reported by onObjectAdded are queued in a list.
 * MSG_IN_RETREIVE_PHOTOS then starts a chain in which each retrieved bitmap is saved into the next
 * pending destination among five preference slots, and the next retrieval is requested. The
 * required order is onCreate (gets the PtpService), then onStartCommand (foreground, listener,
 * initialize, ctx), then client registration.
 */
package helpers;

import DSLR.ptp.Camera;
import DSLR.ptp.PtpService;
import DSLR.ptp.model.LiveViewData;
import DSLR.ptp.model.ObjectInfo;
import DSLR.view.SessionView;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.documentfile.provider.DocumentFile;

import cn.pedant.SweetAlert.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the camera listener interfaces and SessionView, so the same object receives PTP
 * events and the image retrieval results it requests itself.
 */
public class DslrService extends Service implements Camera.CameraListener,
        SessionView, Camera.RetrieveImageInfoListener, Camera.RetrieveImageListener {

    /**
     * Inbound codes, matched by IncomingHandler's switch; each must differ from every other
     * inbound and outbound code, since MSG_IN_CONNECT_DSLR is also echoed outward through
     * sendMessageToUI.
     */
    public static final int MSG_IN_REGISTER_CLIENT = 111116661;
    public static final int MSG_IN_CONNECT_DSLR = 111116662;
    public static final int MSG_IN_UNREGISTER_CLIENT = 111116663;
    public static final int MSG_IN_INIT_PTP = 111116664;
    public static final int MSG_IN_INIT_CAMERA = 111116665;
    public static final int MSG_IN_RETREIVE_PHOTOS = 111116666;
    public static final int MSG_IN_ClEAR_LIST_TO_RETREIVE = 111116667;

    /**
     * Outbound codes; sendMessageToUI adds a Bundle for captured picture, property, property desc,
     * error, bulb time, focus ended and object added, and sends the rest bare.
     */
    public static final int MSG_OUT_CAMERA_STARTED = 666666660;
    public static final int MSG_OUT_CAMERA_STOPPED = 666666661;
    public static final int MSG_OUT_NO_CAMERA_FOUNDED = 666666662;
    public static final int MSG_OUT_ERROR = 666666663;
    public static final int MSG_OUT_PROPERTY_CHANGED = 666666664;
    public static final int MSG_OUT_PROPERTY_STATE_CHANGED = 666666665;
    public static final int MSG_OUT_PROPERTY_DESC_CHANGED = 666666666;
    public static final int MSG_OUT_LIVE_VIEW_STARTED = 666666667;
    public static final int MSG_OUT_LIVE_VIEW_DATA = 666666668;
    public static final int MSG_OUT_LIVE_VIEW_STOPPED = 666666669;
    public static final int MSG_OUT_CAPTURED_PICTURE_RECEIVED = 666666670;
    public static final int MSG_OUT_BULB_STARTED = 666666671;
    public static final int MSG_OUT_BULB_EXPOSURE_TIME = 666666672;
    public static final int MSG_OUT_BULB_STOPPED = 666666673;
    public static final int MSG_OUT_FOCUS_STARTED = 666666674;
    public static final int MSG_OUT_FOCUS_ENDED = 666666675;
    public static final int MSG_OUT_FOCUS_POINT_CHANGED = 666666676;
    public static final int MSG_OUT_OBJECT_ADDED = 666666677;
    public static final int MSG_OUT_QUIT = 666666678;

    /**
     * Clients reach IncomingHandler only through this Messenger, whose binder onBind returns; the
     * no-argument Handler runs on the looper of the thread that constructs the service.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler());
    /**
     * Reply Messengers of registered clients; add does not check for duplicates, so a client
     * registered twice receives every message twice until it unregisters twice.
     */
    ArrayList<Messenger> mClients = new ArrayList<>();

    /**
     * Non-null only from onCameraStarted until onCameraStopped or onNoCameraFound; registration,
     * the retry path and every photo download test it before use.
     */
    public static Camera camera;
    public  static  boolean isRunning = false;
    public static PtpService ptp;
    /**
     * MSG_OUT_LIVE_VIEW_DATA carries no payload, so the latest frame is available only through
     * this static field, which each new frame overwrites.
     */
    public static LiveViewData liveViewData;
    /**
     * Set in onStartCommand; quit() and the handler's re-initialisation paths use it, so both
     * depend on onStartCommand having run.
     */
    private static DslrService ctx;
    /**
     * The start Intent, kept so that later re-initialisations pass ptp.initialize the same Intent
     * as the first one.
     */
    private static Intent intent;
    /**
     * Last error text; any non-empty value makes the next client registration retry the PTP setup,
     * and the next live view frame clears it.
     */
    private String curreent_error = null;
    /**
     * These fields hold the payload of the most recent event of each kind; a callback writes them
     * just before sendMessageToUI reads them, so only the latest values are ever sent.
     */
    private int curreent_proprety_changed = -1;
    private int curreent_proprety_changed_value = -1;
    private int[] curreent_proprety_desc_changed_values;
    private int curreent_proprety_desc_changed = -1;
    private String capturedFilename = null;
    private int BulbExposureTime = 0;
    private boolean hasFocused = false;
    private int objectAddedHandle = -1;
    private int objectAddedFormat = -1;


    public static final String CHANNEL_ID = "DslrServiceChannel";
    private NotificationCompat.Builder mBuilder;
    Notification notification = null;

    public static final String TAG = "DslrService";

    public static final String ACTION_QUIT = "ACTION_QUIT";

    /**
     * Object handles in arrival order; a download index is a position in this list, so clearing it
     * makes earlier indices refer to later photos.
     */
    private List<Integer> listImagesToRetreive = new ArrayList<>();
    /**
     * Position in listImagesToRetreive of the photo being downloaded; 0 after
     * MSG_IN_RETREIVE_PHOTOS, increased per saved slot, set to -1 only after slot five.
     */
    private int indexDownlooad = -1;
    /**
     * Index whose download could not start yet, either because the camera was null or because no
     * handle existed at that position; -1 means none is waiting.
     */
    private int idToWaitoWaitForDownload = -1;

    /**
     * This callback and the SessionView callbacks below it only log, except objectAdded.
     */
    @Override
    public void onImageInfoRetrieved(int handle, ObjectInfo objectInfo, Bitmap thumbnail) {
        Log.i(TAG,"onImageInfoRetrieved");
    }
    @Override
    public void enableUi(boolean enabled) {
        Log.i(TAG,"enableUi");
    }
    @Override
    public void cameraStarted(Camera camera) {
        Log.i(TAG,"cameraStarted");
    }
    @Override
    public void cameraStopped(Camera camera) {
        Log.i(TAG,"cameraStopped");
    }
    @Override
    public void propertyChanged(int property, int value) {
        Log.i(TAG,"propertyChanged");

    }
    @Override
    public void propertyDescChanged(int property, int[] values) {
        Log.i(TAG,"propertyDescChanged");

    }
    @Override
    public void setCaptureBtnText(String text) {
        Log.i(TAG,"setCaptureBtnText");
    }
    @Override
    public void focusStarted() {
        Log.i(TAG,"focusStarted");
    }
    @Override
    public void focusEnded(boolean hasFocused) {
        Log.i(TAG,"focusEnded");
    }
    @Override
    public void liveViewStarted() {
        Log.i(TAG,"liveViewStarted");
    }
    @Override
    public void liveViewStopped() {
        Log.i(TAG,"liveViewStopped");
    }
    @Override
    public void liveViewData(LiveViewData liveViewData) {
        Log.i(TAG,"liveViewData");
    }
    @Override
    public void capturedPictureReceived(int objectHandle, final String filename, final Bitmap thumbnail, final Bitmap bitmap) {
        Log.i(TAG,"capturedPictureReceived");
    }
    @Override
    public void objectAdded(int handle, int format) {
        Log.i(TAG,"objectAdded");
        // Requests the full image; the result reaches onImageRetrieved and uses up the next
        // pending download slot like any other retrieval.
        camera.retrieveImage(this, handle);
    }
    @Override
    public void onCameraStarted(Camera camera) {
        Log.i(TAG, "camera started");
        // Published statically so the handler and the download chain can reach the running camera.
        DslrService.camera=camera;
        sendMessageToUI(MSG_OUT_CAMERA_STARTED);
    }
    @Override
    public void onCameraStopped(Camera camera) {
        Log.i(TAG, "onCameraStopped");
        DslrService.camera=null;
        sendMessageToUI(MSG_OUT_CAMERA_STOPPED);
    }
    @Override
    public void onNoCameraFound() {
        Log.i(TAG, "onNoCameraFound");
        DslrService.camera=null;
        sendMessageToUI(MSG_OUT_NO_CAMERA_FOUNDED);
    }
    @Override
    public void onError(String errorMsg) {
        Log.i(TAG, "onError" + errorMsg);
        this.curreent_error = errorMsg;
        sendMessageToUI(MSG_OUT_ERROR);
    }
    @Override
    public void onPropertyChanged(int property, int value) {
        Log.i(TAG, "onPropertyChanged");
        curreent_proprety_changed = property ;
        curreent_proprety_changed_value = value;
        sendMessageToUI(MSG_OUT_PROPERTY_CHANGED);
    }
    @Override
    public void onPropertyStateChanged(int property, boolean enabled) {
        Log.i(TAG, "onPropertyStateChanged");
        sendMessageToUI(MSG_OUT_PROPERTY_STATE_CHANGED);
    }
    @Override
    public void onPropertyDescChanged(int property, int[] values) {
        Log.i(TAG, "onPropertyDescChanged");
        curreent_proprety_desc_changed = property;
        curreent_proprety_desc_changed_values = values;
        sendMessageToUI(MSG_OUT_PROPERTY_DESC_CHANGED);
    }
    @Override
    public void onLiveViewStarted() {
        Log.i(TAG, "onLiveViewStarted");
        sendMessageToUI(MSG_OUT_LIVE_VIEW_STARTED);
    }
    @Override
    public void onLiveViewData(LiveViewData liveViewData) {
        DslrService.liveViewData = liveViewData;
        // A frame arriving shows the link works again, so the error is dropped and later
        // registrations skip the retry path.
        if (this.curreent_error != null && this.curreent_error.length() > 0) {
            this.curreent_error = null;
        }

        // Sent bare for every frame; receivers must read liveViewData themselves.
        sendMessageToUI(MSG_OUT_LIVE_VIEW_DATA);
    }

    @Override
    public void onLiveViewStopped() {
        Log.i(TAG, "onLiveViewStopped");
        sendMessageToUI(MSG_OUT_LIVE_VIEW_STOPPED);
    }

    @Override
    public void onBulbStarted() {
        Log.i(TAG, "onBulbStarted");
        sendMessageToUI(MSG_OUT_BULB_STARTED);


    }
    @Override
    public void onBulbExposureTime(int time) {
        Log.i(TAG, "onBulbExposureTime");
        BulbExposureTime = time;
        sendMessageToUI(MSG_OUT_BULB_EXPOSURE_TIME);
    }
    @Override
    public void onBulbStopped() {
        Log.i(TAG, "onBulbStopped");
        sendMessageToUI(MSG_OUT_BULB_STOPPED);

    }
    @Override
    public void onFocusStarted() {
        Log.i(TAG, "onFocusStarted");
        sendMessageToUI(MSG_OUT_FOCUS_STARTED);
    }
    @Override
    public void onFocusEnded(boolean hasFocused) {
        Log.i(TAG, "onFocusEnded");
        this.hasFocused = hasFocused;
        sendMessageToUI(MSG_OUT_FOCUS_ENDED);

    }
    @Override
    public void onFocusPointsChanged() {
        Log.i(TAG, "onFocusPointsChanged");
        sendMessageToUI(MSG_OUT_FOCUS_POINT_CHANGED);
    }
    @Override
    public void onCapturedPictureReceived(int objectHandle, final String filename, final Bitmap thumbnail, final Bitmap bitmap) {
        Log.i(TAG, "onCapturedPictureReceived".toUpperCase());
        capturedFilename = filename;
        sendMessageToUI(MSG_OUT_CAPTURED_PICTURE_RECEIVED);

        // Clears the in-progress capture flag in default preferences once the picture has been
        // delivered.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putBoolean( "capture_dslr_inprogress" , false) ;
        editor.apply();

        // Re-runs PTP initialisation with the stored start Intent, then turns live view back on
        // after the capture.
        ptp.initialize(this, intent);
        camera.setLiveView(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand" );
        intent.getStringExtra("KEY1");

        // The channel must exist before the notification is posted on Android O and later.
        createNotificationChannel();

        setUpNotification(getApplicationContext().getResources().getString(R.string.app_name), "Camera DSLR link (Beta)");

        // Promotes the service to foreground with notification id 1, using the notification that
        // setUpNotification built on its first call only.
        if(Build.VERSION.SDK_INT >= 5) {
            startForeground(1, notification);
        }

        // The Intent is stored and the listener set before initialize, so callbacks raised during
        // initialisation reach this service and later retries reuse the Intent.
        DslrService.intent = intent;
        ptp.setCameraListener(this);
        ptp.initialize(this, intent);
        ctx = this;
        isRunning = true;
        // Without sticky restart the system does not recreate the service after killing it; a
        // client has to start it again.
        return START_NOT_STICKY;
    }

    private void setUpNotification(String title, String body) {
        // The same broadcast to quitReceiver serves both the notification tap and its Exit action.
        Intent intentNotif = new Intent(this, quitReceiver.class);
        intentNotif.setAction(ACTION_QUIT);
        intentNotif.putExtra("android.intent.extra.NOTIFICATION_ID", 0);
        PendingIntent contentIntent;
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // refresh its extras instead of creating another.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getBroadcast(this, 0, intentNotif, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            int flags;
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            contentIntent = PendingIntent.getBroadcast(this, 0, intentNotif, flags);
        }


        // The notification is built once; later calls keep the first title and body, so new
        // arguments are ignored.
        if( mBuilder == null ) {

            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(net.sourceforge.beldarel.R.drawable.gros_logo)
                    .setContentIntent(contentIntent)
                    .addAction(net.sourceforge.beldarel.R.drawable.quitter,getApplicationContext().getResources().getString(net.sourceforge.beldarel.R.string.option_exit_title), contentIntent);

            notification = mBuilder.build();
        }
    }

    private void createNotificationChannel() {
        // Channels exist only from Android O; creating one again with the same id each start does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<< classe service >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>


    /**
     * The notification's Exit: the bound screens finish, and their unbinding lets the stopped
     * service end.
     */
    static void quit() {
        ctx.sendMessageToUI(MSG_OUT_QUIT);
    }

    public static boolean isRunning() {
        return isRunning;
    }

    @Override
    public IBinder onBind(Intent intent) {
            // Every bind gets the same binder, so all clients post into the one IncomingHandler.
            return mMessenger.getBinder();
    }

    class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IN_REGISTER_CLIENT:
                    Log.i(TAG, "MSG_REGISTER_CLIENT:" + msg.replyTo);
                    // Registration alone does not send the current state; if the camera is null,
                    // NO_CAMERA_FOUND is broadcast to every client, not just the new one.
                    mClients.add(msg.replyTo);
                    if(camera == null) {
                        sendMessageToUI(MSG_OUT_NO_CAMERA_FOUNDED);
                    }
                    // traite le cas d'une erreur sortie du service
                    if (curreent_error != null && curreent_error.length() >0) {
                        // Retries the full setup with the stored Intent and restarts live view
                        // when a camera exists; the error stays set until a live view frame clears
                        // it.
                        Log.i(TAG, "MSG_REGISTER_CLIENT_AVEC_ERREUR_RETRY");
                        ptp.setCameraListener(ctx);
                        ptp.initialize(getApplicationContext(), intent);
                        if(camera != null) camera.setLiveView(true);
                    }
                    break;
                case MSG_IN_CONNECT_DSLR:
                    // Echoes the request to all clients with a fixed string under "key"; arg1 is
                    // only logged.
                    sendMessageToUI(MSG_IN_CONNECT_DSLR);
                    Log.i(TAG, "MSG_CONNECT_DSLR:" + msg.arg1);
                    break;
                case MSG_IN_UNREGISTER_CLIENT:
                    Log.i(TAG, "MSG_UNREGISTER_CLIENT:" + msg.replyTo);
                    // ArrayList.remove drops only the first matching entry.
                    mClients.remove(msg.replyTo);
                    break;
                case MSG_IN_INIT_PTP:
                    Log.i(TAG, "MSG_INIT_PTP:");
                    // Re-runs the same listener-then-initialize order as onStartCommand.
                    ptp.setCameraListener(ctx);
                    ptp.initialize(getApplicationContext(), intent);
                    break;
                case MSG_IN_INIT_CAMERA:
                    Log.i(TAG, "MSG_INIT_CAMERA:");
                    // Accepted but only logged.
                    break;
                case MSG_IN_RETREIVE_PHOTOS:
                    Log.i(TAG, "MSG_RETREIVE_PHOTOS");
                    // Restarts the chain at the first queued handle; each onImageRetrieved then
                    // advances the index and requests the next one.
                    indexDownlooad = 0;
                    startDownoloadPhoto(indexDownlooad);
                    break;
                case MSG_IN_ClEAR_LIST_TO_RETREIVE:
                    Log.i(TAG, "MSG_IN_ClEAR_LIST_TO_RETREIVE");
                    // Later handles are indexed from 0 again, so a download started afterwards
                    // begins with the first photo added after the clear.
                    if(listImagesToRetreive != null) listImagesToRetreive.clear();
                    break;
                default:
                    // Unknown codes go to Handler's default handling and are logged.
                    super.handleMessage(msg);
                    Log.i(TAG, "IncomingHandler default: " + msg);
            }
        }
    }

    /**
     * Broadcasts one event to every client, obtaining a new Message per client and building any
     * Bundle from the cached fields.
     */
    private void sendMessageToUI(int what)  {
        // Iterates backwards so that removing a failed client at i does not shift the clients
        // still to be visited.
        for (int i = mClients.size()-1; i>=0; i--) {
            try {
                switch (what) {
                    case MSG_OUT_CAPTURED_PICTURE_RECEIVED:
                        Bundle bundleOne = new Bundle();
                        bundleOne.putString("filename", capturedFilename);
                        Message msgOne = Message.obtain(null, MSG_OUT_CAPTURED_PICTURE_RECEIVED);
                        msgOne.setData(bundleOne);
                        mClients.get(i).send(msgOne);
                        break;
                    case MSG_OUT_PROPERTY_CHANGED:
                        Bundle bundle = new Bundle();
                        bundle.putInt("property", curreent_proprety_changed);
                        bundle.putInt("value", curreent_proprety_changed_value);
                        Message msg = Message.obtain(null, MSG_OUT_PROPERTY_CHANGED);
                        msg.setData(bundle);
                        mClients.get(i).send(msg);
                        break;
                    case MSG_OUT_PROPERTY_DESC_CHANGED:
                        Bundle bundleTree = new Bundle();
                        bundleTree.putInt("property", curreent_proprety_desc_changed);
                        bundleTree.putIntArray("values", curreent_proprety_desc_changed_values);
                        Message msgTree = Message.obtain(null, MSG_OUT_PROPERTY_DESC_CHANGED);
                        msgTree.setData(bundleTree);
                        mClients.get(i).send(msgTree);
                        break;
                    case MSG_OUT_ERROR:
                        // A null error is still reported, but without a Bundle, so receivers must
                        // allow for a missing "key".
                        if(curreent_error != null) {
                            Bundle bundleErr = new Bundle();
                            bundleErr.putString("key", curreent_error);
                            Message msgErr = Message.obtain(null, MSG_OUT_ERROR);
                            msgErr.setData(bundleErr);
                            mClients.get(i).send(msgErr);
                        }
                        else {
                            mClients.get(i).send(Message.obtain(null, MSG_OUT_ERROR));
                        }
                        break;
                    case MSG_OUT_BULB_EXPOSURE_TIME:
                        Bundle bundleExpTime = new Bundle();
                        bundleExpTime.putInt("seconds", BulbExposureTime);
                        Message msgExpTime = Message.obtain(null, MSG_OUT_BULB_EXPOSURE_TIME);
                        msgExpTime.setData(bundleExpTime);
                        mClients.get(i).send(msgExpTime);
                        break;
                    case MSG_OUT_FOCUS_ENDED:
                        Bundle bundleFocusEnded = new Bundle();
                        bundleFocusEnded.putBoolean("key", hasFocused);
                        Message msgFocusEnded = Message.obtain(null, MSG_OUT_FOCUS_ENDED);
                        msgFocusEnded.setData(bundleFocusEnded);
                        mClients.get(i).send(msgFocusEnded);
                        break;

                    case MSG_OUT_CAMERA_STARTED:
                        mClients.get(i).send(Message.obtain(null, MSG_OUT_CAMERA_STARTED));
                        break;
                    case MSG_IN_CONNECT_DSLR:
                        Bundle bundleCam = new Bundle();
                        bundleCam.putString("key", "abcd");
                        Message msgCam = Message.obtain(null, MSG_IN_CONNECT_DSLR);
                        msgCam.setData(bundleCam);
                        mClients.get(i).send(msgCam);
                        break;
                    case MSG_OUT_OBJECT_ADDED:
                        Bundle bundlePh = new Bundle();
                        bundlePh.putInt("handle", objectAddedHandle);
                        bundlePh.putInt("format",objectAddedFormat);
                        Message msgPh = Message.obtain(null, MSG_OUT_OBJECT_ADDED);
                        msgPh.setData(bundlePh);
                        mClients.get(i).send(msgPh);
                        break; 
                    // Every code without a case above, such as CAMERA_STOPPED, LIVE_VIEW_DATA or
                    // QUIT, is sent with no data.
                    default:
                        mClients.get(i).send(Message.obtain(null, what));
                }

            } catch (RemoteException e) {
                // A client whose process is gone raises RemoteException and is dropped, so later
                // broadcasts skip it.
                mClients.remove(i);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Takes the shared PtpService instance, which later callbacks and the handler reach
        // through the static ptp.
        ptp = PtpService.Singleton.getInstance(this);
        Log.i(TAG,"Service Started.");
        isRunning = true;
        sendMessageToUI(MSG_IN_CONNECT_DSLR);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG,"Service Stopped.");
        isRunning = false;
        // Shuts down the connection before detaching the listener, so events raised during
        // shutdown can still reach this service.
        ptp.shutdown();
        ptp.setCameraListener(null);

    }

    @Override
    public void onObjectAdded(int objectAddedHandle, int  objectAddedFormat) {
        // >>>>>>>>>>>>>>>>>>>>> PRISE DE PHOTO <<<<<<<<<<<<<<<<<<
        Log.i(TAG, "onObjectAdded".toUpperCase());
        // Stored for the OBJECT_ADDED payload; the handle is appended so its list index matches
        // its order of arrival.
        this.objectAddedHandle  = objectAddedHandle;
        this.objectAddedFormat = objectAddedFormat;
        listImagesToRetreive.add(objectAddedHandle);
        sendMessageToUI(MSG_OUT_OBJECT_ADDED);

        // Resumes a parked download. If the list is still too short, startDownoloadPhoto parks it
        // again: with index 2 parked and two handles queued, the second onObjectAdded makes the
        // size 2 and parks it again, and the third makes it 3, retrieves entry 2 and clears the
        // park.
        if(idToWaitoWaitForDownload != -1 )  {
            startDownoloadPhoto(idToWaitoWaitForDownload);
        }
    }

    @Override
    public void onImageRetrieved(int id, Bitmap bitmap) {
        final SharedPreferences sharedPrefs;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        String download_request_photo1 = sharedPrefs.getString("download_request_photo1", "");
        String download_request_photo2 = sharedPrefs.getString("download_request_photo2", "");
        String download_request_photo3 = sharedPrefs.getString("download_request_photo3", "");
        String download_request_photo4 = sharedPrefs.getString("download_request_photo4", "");
        String download_request_photo5 = sharedPrefs.getString("download_request_photo5", "");

        Log.i("DslrService", "====> IMAGE RECUP OK index="+ indexDownlooad);
        Log.i("DslrService", "====> IMAGE RECUP download_request_photo1="+download_request_photo1);
        Log.i("DslrService", "====> IMAGE RECUP download_request_photo2="+download_request_photo2);
        Log.i("DslrService", "====> IMAGE RECUP download_request_photo3="+download_request_photo3);
        Log.i("DslrService", "====> IMAGE RECUP download_request_photo4="+download_request_photo4);
        Log.i("DslrService", "====> IMAGE RECUP download_request_photo5="+download_request_photo5);

        // sauver la photo dans le nom de fichier demandé
        // incrementer indexDownlooad.

        if(!download_request_photo1.equals("") && ! download_request_photo1.equals("done.")) {
            // The next retrieval is requested before this save, and only if the following slot
            // holds a destination.
            indexDownlooad = indexDownlooad +1;
            if(!download_request_photo2.equals("")) startDownoloadPhoto(indexDownlooad);
            // saveBitmap writes "done." into this slot, even when the save fails, which moves the
            // next callback on to the next slot.
            saveBitmap(bitmap, download_request_photo1, "download_request_photo1");

        }
        else if(!download_request_photo2.equals("") && ! download_request_photo2.equals("done.")) {
            indexDownlooad =  indexDownlooad + 1;
            if(!download_request_photo3.equals("")) startDownoloadPhoto(indexDownlooad);
            saveBitmap(bitmap, download_request_photo2, "download_request_photo2");
         }
        else if(!download_request_photo3.equals("") && ! download_request_photo3.equals("done.")) {
            indexDownlooad = indexDownlooad + 1;
            if(!download_request_photo4.equals("")) startDownoloadPhoto(indexDownlooad);
            saveBitmap(bitmap, download_request_photo3, "download_request_photo3");
         }
        else if(!download_request_photo4.equals("") && ! download_request_photo4.equals("done.")) {
            indexDownlooad = indexDownlooad + 1;
            if(!download_request_photo5.equals("")) startDownoloadPhoto(indexDownlooad);
            saveBitmap(bitmap, download_request_photo4, "download_request_photo4");
        }
        else if(!download_request_photo5.equals("") && ! download_request_photo5.equals("done.")) {
            saveBitmap(bitmap, download_request_photo5, "download_request_photo5");
            // Only the last slot ends the chain by resetting the index.
            indexDownlooad = -1;  // fin des demandes de download de photos
        }
    }

    /**
     * The parameter shadows the field; it is a position in listImagesToRetreive, not a handle.
     */
    private void startDownoloadPhoto(int indexDownlooad) {
        Log.i(TAG, "====> START DOWLOAD DE : " + (indexDownlooad + 1));
        Log.i(TAG, "====> listImagesToRetreive.size() : " + listImagesToRetreive.size());
        // Retrieves only while camera is non-null, which holds only between onCameraStarted and
        // onCameraStopped or onNoCameraFound; otherwise the index is parked.
        if(camera != null && indexDownlooad <= (listImagesToRetreive.size() - 1) )  {
            camera.retrieveImage(this, listImagesToRetreive.get(indexDownlooad));
            // A parked index is released once its retrieval has been issued.
            if(indexDownlooad == idToWaitoWaitForDownload  ) idToWaitoWaitForDownload = -1;
        }
        else {
            // Parks the index; onObjectAdded tries it again when the next handle arrives.
            idToWaitoWaitForDownload = indexDownlooad;
            Log.i(TAG, "ERREUR: la photo \u00e0 recuperer n'est pas dans DSLR");
        }
    }


    /**
     * Writes the bitmap as a quality-100 JPEG. Without the SD card preference, nomPhotoFichier is
     * a file path; with it, nomPhotoFichier is a content Uri opened "rw" through the
     * ContentResolver. That write happens only when the tree Uri in preferences is an existing,
     * writable directory. Every path, including an exception caught as Throwable, marks the slot
     * "done.", so a failed save is never retried.
     */
    public void saveBitmap(Bitmap bitmap, String nomPhotoFichier, String prefNom) {
        try {
            final SharedPreferences sharedPrefs ;
            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()) ;

            if(!sharedPrefs.getBoolean("preference_use_external_sdcard", false)) {
                File file = new File(nomPhotoFichier);
                FileOutputStream fileOutputStream= new FileOutputStream(file);
                try {
                    // Streams are closed in finally blocks, so an exception from compress does not
                    // leave the descriptor open before the catch marks the slot.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }

                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(prefNom, "done.") ;
                editor.apply();
            }
            else {
                final String prefSaveLocationUri = sharedPrefs.getString("preference_save_location_ext_sdcard_uri", "@null") ;
                sharedPrefs.getString("preference_save_location_ext_sdcard_file", "@null");
                DocumentFile tree = DocumentFile.fromTreeUri(this,  Uri.parse(prefSaveLocationUri));
                if(tree.exists() && tree.canWrite() && tree.isDirectory()) {
                    // The destination is parsed from nomPhotoFichier itself; the tree Uri only
                    // gates whether the write happens.
                    ParcelFileDescriptor pfd = getApplicationContext().getContentResolver().openFileDescriptor((Uri.parse(nomPhotoFichier)),"rw");
                    try {
                        FileDescriptor  parcel = pfd.getFileDescriptor();
                        FileOutputStream outputStream = new FileOutputStream(parcel);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.flush();
                        } finally {
                            outputStream.close();
                        }
                    } finally {
                        pfd.close();
                    }
                }
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(prefNom, "done.") ;
                editor.apply();
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(prefNom, "done.").apply();
        }

    }

    private String getSaveLocation() {
        final SharedPreferences sharedPrefs ;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this) ;
        // Falls back to a fixed default folder name when none is stored.
        return sharedPrefs.getString("preference_save_location", "photoboothMini");
    }

    static File getBaseFolder() {
        // Relative save locations resolve under the public DCIM directory.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    static File getImageFolder(String folder_name) {
        File file = null;
        // Strips one trailing slash. The length test is needed because, for "", lastIndexOf
        // returns -1, which equals length-1, and substring(0, -1) would throw.
        if(folder_name.length() > 0 && folder_name.lastIndexOf('/') == folder_name.length()-1) {
            folder_name = folder_name.substring(0, folder_name.length()-1);
        }
        // Absolute paths are used as given: "/x/y/" becomes /x/y. Others go under DCIM: "Photos/"
        // becomes DCIM/Photos, and "/" becomes "" after stripping, so it is no longer absolute.
        if(folder_name.startsWith("/"))
            file = new File(folder_name);
        else {
            file = new File(getBaseFolder(), folder_name);
        }
        return file;
    }

    /**
     * Resolves the saved preference through the same rules as the static overload.
     */
    public File getImageFolder() {
        String folder_name = getSaveLocation();
        return getImageFolder(folder_name);
    }

}
