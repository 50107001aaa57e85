/*
 * Hosts the DSLR camera session screen and talks to the background DslrService through a pair of
 * Messengers. onCreate sets the orientation, the window flags and a single hidden tab that adds
 * SessionDslrFragment, then starts the service if needed and binds to it. Once bound,
 * onServiceConnected registers mMessenger, so the service's MSG_OUT_ codes reach IncomingHandler,
 * which passes them on to the SessionView given through setSessionView. Outgoing requests go
 * through sendMsgToService, while the camera object and live-view frames are read straight from
 * static fields of DslrService rather than from the messages. Warning dialogs are kept in one
 * field so that the start of live view can close them.
 */
package net.sourceforge.beldarel;

import DSLR.ptp.Camera;
import DSLR.view.SessionDslrFragment;
import DSLR.view.SessionView;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.DslrService;

// Camera Dslr
@SuppressWarnings("deprecation")
public class MainPhotoDslr extends Activity {

    /**
     * Passed as replyTo in every message sent to the service; its Handler is built with the
     * activity's main looper, so the fragment calls made from handleMessage run on the UI thread.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler()); // Target we publish for the service to send messages to IncomingHandler.
    /**
     * Stays null until onServiceConnected and is reset to null on an unexpected disconnect, so the
     * other senders check it before use.
     */
    Messenger mService = null; // Messenger for communicating with the service.
    Activity act;
    /**
     * Most cases log and then forward Bundle fields to sessionFrag, so sessionFrag must have been
     * set through setSessionView before the service reports camera or property events, or those
     * cases throw.
     */
    public class IncomingHandler extends Handler { // Handler of incoming
        // messages from the service.
        @Override
        public void handleMessage(Message msg) {
            // The service puts its DslrService.MSG_ codes in msg.what. Any other value falls
            // through to the default Handler behaviour.
            switch (msg.what) {
                case DslrService.MSG_IN_CONNECT_DSLR:
                    Log.i(TAG, "message du servie:" + msg.getData().getString("key"));
                    break;
                case DslrService.MSG_OUT_NO_CAMERA_FOUNDED:
                    Log.i(TAG, "message du servie: MSG_OUT_NO_CAMERA_FOUNDED");
                    showDialogMsg(DIALOG_NO_CAMERA);
                    break;
                case DslrService.MSG_OUT_PROPERTY_DESC_CHANGED:
                    Log.i(TAG, "message du servie: MSG_OUT_PROPERTY_DESC_CHANGED");
                    sessionFrag.propertyDescChanged(msg.getData().getInt("property"), msg.getData().getIntArray("values"));
                    break;
                case DslrService.MSG_OUT_PROPERTY_CHANGED:
                    Log.i(TAG, "message du servie: MSG_OUT_PROPERTY_CHANGED");
                    // Only this fragment call and cameraStarted are guarded; an exception here is
                    // printed, and the handler still processes later messages.
                    try {
                        sessionFrag.propertyChanged(msg.getData().getInt("property"), msg.getData().getInt("value"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case DslrService.MSG_OUT_PROPERTY_STATE_CHANGED:
                    Log.i(TAG, "message du servie: MSG_OUT_PROPERTY_STATE_CHANGED");
                    break;
                case DslrService.MSG_OUT_CAMERA_STARTED:
                    Log.i(TAG, "message du servie: MSG_OUT_CAMERA_STARTED");
                    // The shared camera's captured-picture sample size is set to 1 before the
                    // fragment gets the camera, so the fragment sees that setting from the start.
                    DslrService.camera.setCapturedPictureSampleSize(1);
                    // Any exception from the fragment here is logged and dropped.
                    try {
                        sessionFrag.cameraStarted(DslrService.camera);
                    } catch (Exception ex) {
                        Log.e(TAG, "cameraStarted failed", ex);
                    }
                    break;
                case DslrService.MSG_OUT_CAMERA_STOPPED:
                    Log.i(TAG, "message du servie: MSG_OUT_CAMERA_STOPPED");
                    // setFlags writes only the bits named in the mask, and ~FLAG_KEEP_SCREEN_ON
                    // has that bit cleared, so this turns off the keep-screen-on flag set in
                    // onCreate.
                    getWindow().setFlags(
                            ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    sessionFrag.cameraStopped(DslrService.camera);
                    break;
                case DslrService.MSG_OUT_ERROR:
                    Log.i(TAG, "message du servie: MSG_OUT_ERRORD");
                    // On an error the controls are disabled and the fragment is told the camera
                    // stopped, with null because no camera is handed over; then the service's text
                    // under "key" is shown in a dialog.
                    sessionFrag.enableUi(false);
                    sessionFrag.cameraStopped(null);
                    Log.i(TAG, msg.getData().getString("key"));
                    showDialogMsgError(msg.getData().getString("key"));
                    break;
                case DslrService.MSG_OUT_LIVE_VIEW_STARTED:
                    // Closes a no-camera or error dialog still on screen once frames start to
                    // flow; sweetAlertDialog is null until the first dialog has been shown.
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismiss();
                    }
                    Log.i(TAG, "message du servie: MSG_OUT_LIVE_VIEW_STARTED");
                    sessionFrag.liveViewStarted();
                    break;
                case DslrService.MSG_OUT_LIVE_VIEW_DATA:
                    Log.i(TAG, "message du servie: MSG_OUT_LIVE_VIEW_DATA");
                    // Frames that arrive while the activity is not resumed are dropped, and
                    // returning here has the same effect as break. The frame itself is read from
                    // DslrService.liveViewData, not from the message.
                    if (!isInResume) return;
                    sessionFrag.liveViewData(DslrService.liveViewData);
                    break;
                case DslrService.MSG_OUT_LIVE_VIEW_STOPPED:
                    Log.i(TAG, "message du servie: MSG_OUT_LIVE_VIEW_STOPPED");
                    sessionFrag.liveViewStopped();
                    break;
                case DslrService.MSG_OUT_CAPTURED_PICTURE_RECEIVED:
                    Log.i(TAG, "message du servie: MSG_OUT_CAPTURED_PICTURE_RECEIVED");
                    Log.i(TAG, "YESSS::" + msg.getData().getString("filename"));
                    break;
                case DslrService.MSG_OUT_OBJECT_ADDED:
                    Log.i(TAG, "message du servie: MSG_OUT_OBJECT_ADDED");
                    sessionFrag.objectAdded(msg.getData().getInt("handle"), msg.getData().getInt("format"));
                    break;
                case DslrService.MSG_OUT_BULB_STARTED:
                    Log.i(TAG, "message du servie: MSG_OUT_BULB_STARTED");
                    // During a bulb exposure the capture button shows elapsed seconds: "0" at the
                    // start, the "seconds" value on each update, then "Fire" again when the
                    // exposure ends.
                    sessionFrag.setCaptureBtnText("0");
                    break;
                case DslrService.MSG_OUT_BULB_EXPOSURE_TIME:
                    Log.i(TAG, "message du servie: MSG_OUT_BULB_EXPOSURE_TIME");
                    sessionFrag.setCaptureBtnText(msg.getData().getInt("seconds") + "");
                    break;
                case DslrService.MSG_OUT_BULB_STOPPED:
                    Log.i(TAG, "message du servie: MSG_OUT_BULB_STOPPED");
                    sessionFrag.setCaptureBtnText("Fire");
                    break;
                case DslrService.MSG_OUT_FOCUS_STARTED:
                    Log.i(TAG, "message du servie: MSG_OUT_FOCUS_STARTED");
                    sessionFrag.focusStarted();
                    break;
                case DslrService.MSG_OUT_FOCUS_ENDED:
                    Log.i(TAG, "message du servie: MSG_OUT_FOCUS_ENDED");
                    sessionFrag.focusEnded(msg.getData().getBoolean("key"));
                    break;
                case DslrService.MSG_OUT_FOCUS_POINT_CHANGED:
                    Log.i(TAG, "message du servie: MSG_OUT_FOCUS_POINT_CHANGED");
                    break;
                case DslrService.MSG_OUT_QUIT:
                    Log.i(TAG, "message du servie: MSG_OUT_QUIT");
                    // Closing the activity here leads to onDestroy, which unregisters from the
                    // service and unbinds.
                    finish();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

    }

    /**
     * Set as soon as binding is requested, not when it completes, so mIsBound being true while
     * mService is still null is a normal state right after doBindService.
     */
    boolean mIsBound; // Keeps track of Service Bound state
    private final Handler handler = new Handler();
    /**
     * Holds the most recently shown warning dialog; each showDialogMsg or showDialogMsgError call
     * replaces it.
     */
    private SweetAlertDialog sweetAlertDialog = null;

    public void doBindService() {
        // Establish a connection with the service.

        Intent i = new Intent(MainPhotoDslr.this, DslrService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running; onServiceConnected is
        // called later on the main thread.
        bindService(i, mConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
        Log.i(TAG, "Binding service");
    }

    public void doUnbindService() {
        if (mIsBound) {
            // If we have received the service, and hence registered with it,
            // then now is the time to unregister.
            if (mService != null) {
                try {
                    // Unregistering before unbindService tells the service to stop sending to
                    // mMessenger; this step is skipped when the connection never delivered a
                    // Messenger.
                    Message msg = Message.obtain(null, DslrService.MSG_IN_UNREGISTER_CLIENT);
                    msg.replyTo = mMessenger;
                    mService.send(msg);

                } catch (RemoteException e) {
                    // There is nothing special we need to do if the service has
                    // crashed.
                }
            }
            // Detach our existing connection.
            unbindService(mConnection);
            mIsBound = false;

        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // This is called when the connection with the service has been
            // established, giving us the messenger we use to
            // interact with the service.
            mService = new Messenger(service);

            try {
                // The register message carries mMessenger as replyTo; without it the service would
                // have no way to deliver its MSG_OUT_ codes to IncomingHandler.
                Message msg = Message.obtain(null, DslrService.MSG_IN_REGISTER_CLIENT);
                msg.replyTo = mMessenger;
                mService.send(msg);

            } catch (RemoteException e) {
                // In this case the service has crashed before we could even do
                // anything
                // with it
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected.
            mService = null;
            // mIsBound is left true here, so a later sendMsgToService takes its else branch and
            // requests a fresh bind.
            Log.i(TAG, "Disconnected service");

        }
    };

    /**
     * Sends a bare message whose what is value, with no Bundle. When bound with a live Messenger
     * it goes out at once. Otherwise the service is started if needed and a bind is requested, and
     * the message is sent only if mService already exists; if not, it is dropped without telling
     * the caller.
     */
    public void sendMsgToService(int value) {
        if (mIsBound && mService != null) {
            try {
                Message msg = Message.obtain(null, value);
                msg.replyTo = mMessenger;
                mService.send(msg);

            } catch (RemoteException e) {
                // In this case the service has crashed.
            }
        } else {
            CheckIfServiceIsRunning();
            // the binding completes asynchronously, so the messenger may not be there yet
            if (mService != null) {
                try {
                    Message msg = Message.obtain(null, value);
                    msg.replyTo = mMessenger;
                    mService.send(msg);

                } catch (RemoteException e) {
                    // In this case the service has crashed.
                }
            }
        }
    }

    /**
     * Both branches bind and return true. The only difference is that a service which is not
     * running yet is first started as a foreground service, with a fixed extra under "KEY1".
     */
    private boolean CheckIfServiceIsRunning() {
        // If the service is running when the activity starts, we want to
        // automatically bind to it.
        if (DslrService.isRunning()) {
            doBindService();
            return true;
        } else {
            // on demarre le service et on le binde

            Intent intent = new Intent(act, DslrService.class);
            intent.putExtra("KEY1", "Value to be used by the service");
            ContextCompat.startForegroundService(this, intent);
            doBindService();
            return true;
        }
    }

    /**
     * The camera always comes from DslrService's static field; after a fresh bind request the
     * returned value does not wait for that bind to complete.
     */
    public Camera getCamera() {
        if (mIsBound) {
            return DslrService.camera;
        } else {
            // on demarre le service et on le binde
            CheckIfServiceIsRunning();
            return DslrService.camera;
        }
    }

    /**
     * Set by the fragment through setSessionView; IncomingHandler calls into it for most events.
     */
    SessionView sessionFrag;

    public void setSessionView(SessionView sessionFrag) {
        this.sessionFrag = sessionFrag;
    }

    private String TAG = "MainPhotoDslr";
    private boolean isInStart;
    /**
     * True only between onResume and onPause; IncomingHandler uses it to drop live-view frames
     * while the activity is not in the foreground.
     */
    private boolean isInResume;
    /**
     * Set in onCreate for large screens, which are left out of fullscreen mode.
     */
    private boolean isLarge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept so that CheckIfServiceIsRunning and onStart can build the service Intent from it.
        act = this;

        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int dislay_orientation_int = sharedPreferences.getInt("pref_text_oriantation", 0);
        boolean force_portrait_on_home_screen = Boolean.valueOf(sharedPreferences.getBoolean("force_portrait_on_home_screen", false));
        // The forced-portrait preference overrides the orientation preference: with force on, or
        // with pref_text_oriantation at 0, the screen is portrait; only force off with a nonzero
        // value, for example 1, gives landscape.
        if ((force_portrait_on_home_screen ? 0 : dislay_orientation_int) == 0) {// portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {//landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Log.i(TAG, "onCreate");

        // keep the screen on, fullscreen unless the screen is large
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE))
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            isLarge = true;

        setContentView(R.layout.session);
        ActionBar bar = getActionBar();
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        bar.setDisplayHomeAsUpEnabled(false);
        // The first tab added in tab mode becomes the selected tab, so MyTabListener.onTabSelected
        // adds the SessionDslrFragment to the container even though the bar is hidden right after.
        bar.addTab(bar
                .newTab()
                .setText("Session")
                .setTabListener(
                        new MyTabListener<SessionDslrFragment>(
                                new SessionDslrFragment())));
        bar.hide();

        // Starts the service if needed and requests the bind; registration with the service
        // follows once onServiceConnected fires.
        CheckIfServiceIsRunning();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent " + intent.getAction());
        setIntent(intent);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
        isInStart = true;
        // Request the service to start
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Only on API 26 and later, and only when DslrService.isRunning() is false, does
            // onStart start the service in the foreground and request another bind.
            if (!DslrService.isRunning()) {


                Intent intent = new Intent(act, DslrService.class);
                intent.putExtra("KEY1", "Value to be used by the service");
                ContextCompat.startForegroundService(this, intent);


                doBindService();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        isInResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInResume = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
        isInStart = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any failure while unbinding, such as unbindService rejecting a connection that is
            // not registered, is logged and ignored so that destruction still completes.
            doUnbindService();
        } catch (Throwable t) {
            Log.e(TAG, "Failed to unbind service");
        }

    }

    ///////////////// Dialogs //

    public void showDialogMsg(final int id) {
        // ad hoc dialogs
        switch (id) {
            case DIALOG_PROGRESS:
            case DIALOG_NO_CAMERA:
                // Both ids show the same no-camera dialog; the progress id only adds a short toast
                // first. Any other id shows nothing.
                if (id == DIALOG_PROGRESS)
                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.dslr_getting_informations), Toast.LENGTH_SHORT).show();
                sweetAlertDialog = new SweetAlertDialog(MainPhotoDslr.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getApplicationContext().getResources().getString(R.string.dialog_no_camera_title))
                        .setContentText(getApplicationContext().getResources().getString(R.string.dialog_no_camera_message))
                        .setNeutralText(getApplicationContext().getResources().getString(R.string.refresh))
                        .setConfirmText(getApplicationContext().getResources().getString(R.string.ok2))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                isInStart = true;
                                sDialog.dismiss();
                            }
                        })
                        .setNeutralClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // ask the service to refresh the camera state
                                isInStart = true;
                                sDialog.dismiss();
                                sendMsgToService(DslrService.MSG_IN_INIT_PTP);
                            }
                        });
                sweetAlertDialog.show();
                break;
            default:
                break;
        }
    }

    public void showDialogMsgError(String messageError) {
        // Shows the service's error text with a single OK button and replaces the dialog held in
        // sweetAlertDialog.
        sweetAlertDialog = new SweetAlertDialog(MainPhotoDslr.this, SweetAlertDialog.WARNING_TYPE)
                .setContentText(messageError)
                .setConfirmText(getApplicationContext().getResources().getString(R.string.ok2))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismiss();
                    }
                });
        sweetAlertDialog.show();
    }

    public void clickedPreviousPage(View view) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Leaves a flag in the default preferences before opening Main; apply writes it to disk
        // asynchronously, but the in-memory value can be read at once.
        editor.putBoolean("back_from_camera_screen", true);
        editor.apply();
        this.startActivity(new Intent(this, Main.class));

    }

    ///////////////// Tab //
    private static class MyTabListener<T extends Fragment> implements
            ActionBar.TabListener {
        /**
         * One fragment instance is reused: selecting the tab adds it and unselecting removes it,
         * while reselecting does nothing, so it is not added a second time.
         */
        private final Fragment mFragment;

        public MyTabListener(Fragment fragment) {
            mFragment = fragment;
        }

        @Override
        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
            // Just Add the fragment, we don't replace because it want lead to
            // some weird behaviour
            ft.add(R.id.dslr_fragment_container, mFragment);
        }

        @Override
        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            ft.remove(mFragment);
        }

        @Override
        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

        }


    }

    /**
     * Dialog stuff.
     */
    private static final int DIALOG_PROGRESS = 1;
    /**
     * Ids accepted by showDialogMsg; IncomingHandler uses DIALOG_NO_CAMERA when the service finds
     * no camera.
     */
    private static final int DIALOG_NO_CAMERA = 2;

}
