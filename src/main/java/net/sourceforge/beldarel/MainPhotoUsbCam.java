/*
 * Shows a live preview from a USB camera and lets the user record video or take stills into a
 * folder chosen in preferences. onCreate builds the USB monitor and the camera handler, then
 * starts a timed search. After a short spinner, the search asks for permission on a single
 * matching device and may open the library's camera picker. When the monitor reports a connection,
 * the handler is opened with the device's control block and the preview starts, which reveals the
 * capture button. onStart registers the monitor, onStop closes the camera, and onDestroy releases
 * the handler, the monitor and the worker looper.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Toast;

import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.DeviceFilter;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usbcameracommon.UVCCameraHandler;
import com.serenegiant.utils.HandlerThreadHandler;
import com.serenegiant.widget.CameraViewInterface;

import java.io.File;
import java.util.List;

public final class MainPhotoUsbCam extends Activity  implements CameraDialog.CameraDialogParent {
	private static final boolean DEBUG = true;	// TODO set false on release
	private static final String TAG = "UsbCamera";

	// for accessing USB and USB camera
	private USBMonitor mUSBMonitor;
	private UVCCameraHandler mCameraHandler;
	private CameraViewInterface mUVCCameraView;

	private ImageButton mCaptureButton;
	private Handler mWorkerHandler;

	/**
	 * Written by the timed search. When exactly one device matches, it holds the value returned by
	 * the permission request; otherwise it is true. Its value at the end of the search decides
	 * whether the camera picker dialog opens.
	 */
	boolean result;

	private final Handler mUIHandler = new Handler(Looper.getMainLooper());
	private final Thread mUiThread = mUIHandler.getLooper().getThread();

	private static final int PREVIEW_WIDTH = 640;
	private static final int PREVIEW_HEIGHT = 480;
	private static final int PREVIEW_MODE = 1;
	private static final boolean USE_SURFACE_ENCODER = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (DEBUG) Log.v(TAG, "onCreate:");

		super.onCreate(savedInstanceState);

		act = this;

		// The worker handler gets its own looper thread. Its thread id is kept so that queueEvent
		// can run a task inline when it is already on that thread.
		if (mWorkerHandler == null) {
			final String name = TAG;
			mWorkerHandler = HandlerThreadHandler.createHandler(name);
			mWorkerThreadID = mWorkerHandler.getLooper().getThread().getId();
		}

		setContentView(R.layout.main_photo);

		mCaptureButton = (ImageButton)findViewById(R.id.capture_button);
		mCaptureButton.setOnClickListener(mOnClickListener);
		mCaptureButton.setVisibility(View.INVISIBLE);

		final View view = findViewById(R.id.camera_view);
		view.setOnLongClickListener(mOnLongClickListener);
		mUVCCameraView = (CameraViewInterface)view;
		mUVCCameraView.setAspectRatio(PREVIEW_WIDTH / (float)PREVIEW_HEIGHT);

		// The search runnable reads mUSBMonitor on every tick and stops, dismissing its spinner,
		// once onDestroy has set it to null.
		mUSBMonitor = new USBMonitor(this, mOnDeviceConnectListener);
		mCameraHandler = UVCCameraHandler.createHandler(this, mUVCCameraView,
				PREVIEW_MODE, PREVIEW_WIDTH, PREVIEW_HEIGHT, 1);

		search_camera_usb();

	}

	/**
	 * Set in onCreate so the anonymous search runnable can give the activity as the context of its
	 * progress dialog.
	 */
	Activity act;
	/**
	 * Runs a self-reposting runnable: the first tick comes 1000 ms after the call, and later ticks
	 * come every 500 ms. Example: the counter goes 0, 500, 1000, 1500. On the fourth tick (about
	 * 2500 ms in) the counter has reached 1500, so the picker may open and the spinner closes. The
	 * counter then becomes 2000, which exceeds 1500, so nothing is reposted.
	 */
	public void search_camera_usb()
	{
		result = false;
		Handler handl = new Handler();
		handl.postDelayed(new Runnable() {

			int counter_time = 0;
			ProgressDialog mProgressDialog;
			private boolean first = false;

			@Override
			public void run() 
			{
				if (mUSBMonitor == null) {
					try {if (mProgressDialog != null) mProgressDialog.dismiss();} catch(Exception ex){}
					return;
				}
				// Only the first tick shows the spinner and looks up devices; later ticks only
				// count time toward the 1500 ms limit.
				if(counter_time==0)
				{
					mProgressDialog = new ProgressDialog(act);
					mProgressDialog.setMessage("camera........");
					mProgressDialog.setProgressStyle(mProgressDialog.STYLE_SPINNER);
					mProgressDialog.setCancelable(false);

					try {mProgressDialog.show();} catch(Exception ex){}

					List<DeviceFilter> filters = DeviceFilter.getDeviceFilters(getApplicationContext(), R.xml.device_filter);
					// Only the first filter from the device_filter resource is used. With exactly
					// one match, permission is requested for that device. With zero or several
					// matches, result is set to true so the user can choose in the picker.
					if (mUSBMonitor.getDeviceList(filters.get(0)).size() == 1) {
						final UsbDevice device  = mUSBMonitor.getDeviceList(filters.get(0)).get(0);
						Toast.makeText(getApplicationContext(), "mUSBMonitor.getDeviceList()="+device.getDeviceName(), Toast.LENGTH_LONG).show();
						result = mUSBMonitor.requestPermission(device);
						Toast.makeText(getApplicationContext(), "result="+result, Toast.LENGTH_LONG).show();
					}
					else
						result = true;
				}

				if (counter_time >= 1500) {
					if(result)
						CameraDialog.showDialog(MainPhotoUsbCam.this);
					try {mProgressDialog.dismiss();} catch(Exception ex){}
				}

				// The counter is advanced after the check, so the tick that reaches 1500 is the
				// last one reposted.
				counter_time += 500;
				int timeToWai = 1500;
				if (counter_time <= timeToWai)
					handl.postDelayed(this, 500);
			}
		}, 1000);
	}

	/**
	 * Starts recording to path s only when a camera is open and not already recording, so repeated
	 * taps do not restart a recording in progress.
	 */
	public void start_recording_camera_usb(String s) {

		if (mCameraHandler.isOpened()) {
			if (!mCameraHandler.isRecording()) {
				mCameraHandler.startRecording(s);
				Toast.makeText(getApplicationContext(), "startRecording", Toast.LENGTH_LONG).show();
			}
		}
	}

	public void stop_recording_camera_usb() {

		if (mCameraHandler.isOpened()) {
			if (mCameraHandler.isRecording()) {
				mCameraHandler.stopRecording();
				Toast.makeText(getApplicationContext(), "stopRecording", Toast.LENGTH_LONG).show();
			}
		}
	}

	private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View view) {
			switch (view.getId()) {
			case R.id.capture_button:
				// The same button toggles recording. A new file is started only when nothing is
				// being recorded; otherwise the current recording is stopped.
				if (!mCameraHandler.isRecording()) {
					// Each recording gets its own name, in the pattern the video gallery lists.
					File save_location = getImageFolder();
					File mediaFile =
							new File(save_location.getPath() + File.separator +
									"VID_GRP_" + System.currentTimeMillis() + ".mp4");
					start_recording_camera_usb(mediaFile.getAbsolutePath());

				} else {
					stop_recording_camera_usb();
				}
				break;
			}
		}
	};

	/**
	 * capture still image when you long click on preview image(not on buttons)
	 */
	private final View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(final View view) {
			switch (view.getId()) {
			case R.id.camera_view:
				// A still is taken only while a camera is open. Returning true consumes the long
				// click; in every other case false is returned so the event is not consumed.
				if (mCameraHandler.isOpened()) {

					File save_location = getImageFolder();
					File mediaFile =
							new File(save_location.getPath() + File.separator +
									"IMG_GRP_" + System.currentTimeMillis() + "_1.jpg");
					mCameraHandler.captureStill(mediaFile.getAbsolutePath());
					return true;
				}
			}
			return false;
		}
	};


	@Override
	protected void onStart() {
		if (DEBUG) Log.v(TAG, "onStart:");
		super.onStart();
		// The monitor is registered here and the camera is closed in onStop, so the device is held
		// only while the activity is started.
		mUSBMonitor.register();
		if (mUVCCameraView != null)
			mUVCCameraView.onResume();
	}

	@Override
	protected void onStop() {
		if (DEBUG) Log.v(TAG, "onStop:");
		mCameraHandler.close();
		if (mUVCCameraView != null)
			mUVCCameraView.onPause();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		if (DEBUG) Log.v(TAG, "onDestroy:");
		// Each resource is released and then nulled. Nulling mUSBMonitor is also what ends a
		// search that is still running.
		if (mCameraHandler != null) {
			mCameraHandler.release();
			mCameraHandler = null;
		}
		if (mUSBMonitor != null) {
			mUSBMonitor.destroy();
			mUSBMonitor = null;
		}
		mUVCCameraView = null;
		mCaptureButton = null;
		if (mWorkerHandler != null) {
			try {
				mWorkerHandler.getLooper().quit();
			} catch (final Exception e) {
			}
			mWorkerHandler = null;
		}
		super.onDestroy();
	}

	String getSaveLocation () {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		return sp.getString("preference_save_location", "photoboothMini");
	}

	static File getBaseFolder() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	/**
	 * Strips one trailing slash, keeps an absolute path as is, and resolves a relative one under
	 * the public DCIM directory. Example: "photoboothMini/" becomes DCIM/photoboothMini, while
	 * "/sdcard/x" stays /sdcard/x.
	 */
	static File getImageFolder(String pathname) {
		if (pathname.length() > 0 && pathname.lastIndexOf('/') == pathname.length()-1) {
			// omit '/' in end of string
			pathname = pathname.substring(0, pathname.length()-1);
		}
		File folder;
		if (pathname.startsWith("/")) {
			folder = new File(pathname);
		}
		else {
			folder = new File(getBaseFolder(), pathname);
		}
		return folder;
	}

	public File getImageFolder () {
		return getImageFolder(getSaveLocation());
	}

	/**
	 * to access from CameraDialog
	 */
	@Override
	public USBMonitor getUSBMonitor() {
		return mUSBMonitor;
	}

	@Override
	public void onDialogResult(boolean canceled) {
		if (DEBUG) Log.v(TAG, "onDialogResult:canceled=" + canceled);
	}

	/**
	 * event handler when the camera button is checked
	 */
	private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
			switch (compoundButton.getId()) {
			case R.id.camera_button:
				if (isChecked && !mCameraHandler.isOpened()) {
					CameraDialog.showDialog(MainPhotoUsbCam.this);
				} else {
					mCameraHandler.close();
				}
				break;
			}
		}
	};


	/**
	 * USBMonitor deviceconnect listener
	 */
	private final USBMonitor.OnDeviceConnectListener mOnDeviceConnectListener = new USBMonitor.OnDeviceConnectListener() {
		@Override
		public void onAttach(final UsbDevice device) {
		}

		@Override
		public void onConnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock, final boolean createNew) {
			if (DEBUG) Log.v(TAG, "onConnect:");

			mCameraHandler.open(ctrlBlock);
			startPreview();
		}

		@Override
		public void onDisconnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock) {
			if (DEBUG) Log.v(TAG, "onDisconnect:");

			if (mCameraHandler != null) {
				// Closing is handed to the worker thread through queueEvent with zero delay: it
				// runs inline if already on that thread and is posted otherwise.
				queueEvent(new Runnable() {
					@Override
					public void run() {
						mCameraHandler.close();
					}
				}, 0);
			}
		}

		@Override
		public void onDettach(final UsbDevice device) {
		}

		@Override
		public void onCancel(final UsbDevice device) {
		}
	};

	/**
	 * Wraps the camera view's SurfaceTexture in a Surface for the handler to draw the preview
	 * into. It then shows the capture button on the main thread, whichever thread delivered the
	 * connect callback.
	 */
	private void startPreview() {
		final SurfaceTexture st = mUVCCameraView.getSurfaceTexture();
		mCameraHandler.startPreview(new Surface(st));
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				mCaptureButton.setVisibility(View.VISIBLE);
			}
		});
	}

	private long mWorkerThreadID = -1;
	/**
	 * Synchronized so that concurrent callers do not interleave. Any pending copy of the same task
	 * is removed first. A positive delay posts it late, a caller already on the worker thread runs
	 * it at once, and any other caller posts it. Null tasks, or calls after the handler is gone,
	 * do nothing, and exceptions are swallowed.
	 */
	protected final synchronized void queueEvent(final Runnable task, final long delayMillis) {
		if ((task == null) || (mWorkerHandler == null)) return;
		try {
			mWorkerHandler.removeCallbacks(task);
			if (delayMillis > 0) {
				mWorkerHandler.postDelayed(task, delayMillis);
			} else if (mWorkerThreadID == Thread.currentThread().getId()) {
				task.run();
			} else {
				mWorkerHandler.post(task);
			}
		} catch (final Exception e) {
			// ignore
		}
	}

}
