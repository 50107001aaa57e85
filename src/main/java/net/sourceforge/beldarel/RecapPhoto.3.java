package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.BitmapTools;
import helpers.ExportPhotomontagesHelper;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecapPhoto extends Activity
{

	public SweetAlertDialog timerDialog;
	/**
	 * Countdown state used by timerWait, which overwrites these starting values every time it
	 * runs.
	 */
	public int minutes = 1;
	public int seconds = 10;
    boolean print_auto_begin = false;
	Activity act;
	int indexJobEnCours = -1;

	public ImageView imageViewBig;
	public LinearLayout linearlayout1p;
	public LinearLayout linearlayout2p;
	public LinearLayout linearlayout3p;
	public LinearLayout linearlayout4p;
	public LinearLayout linearlayout5p;

	String path1, path2, path3, path4, path5;

	private String provenance = null;
	
	private void doDownladAllPhotomontages()
	{
			// Only the constructor is called, and the instance is not kept.
			new ExportPhotomontagesHelper(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("onPause_only", false);
		editor.apply();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		boolean pref = prefs.getBoolean("preference_back_to_main_after_print_ok", false);
		String strPrintWait = prefs.getString("preference_timer_print_wait", "0:0");
		boolean showTimerWithAllStatus = prefs.getBoolean("show_timer_with_all_status", false);
		boolean add_button_to_stop_timer = prefs.getBoolean("add_button_to_stop_timer", false);

		Log.d("recapPhoto", "preference_timer_print_wait="+strPrintWait);

		// True only if onPause ran without a following onStop.
		boolean bOnPauseOnly = prefs.getBoolean("onPause_only", false);
		if (bOnPauseOnly)
		{
			int sdk = android.os.Build.VERSION.SDK_INT;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("printing_progress", false);
			editor.apply();

            // This only starts Main. The print status below is still checked, and a popup may
            // still be shown.
            if (print_auto_begin)
            {
                Intent intent = new Intent(this.getApplicationContext(), Main.class);
                startActivity(intent);
            }
			// The print APIs need KitKat. -1 means no job is being tracked. Any other value
			// indexes the list from getPrintJobs(), and an index out of range throws into the
			// catch below.
			if (sdk >= android.os.Build.VERSION_CODES.KITKAT && indexJobEnCours != -1)
			{
				try {
					PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
					List<PrintJob> printJobs2 = printManager.getPrintJobs();
					PrintJob printJob = printJobs2.get(indexJobEnCours);
					PrintJobInfo printJobInfo = printJob.getInfo();

					switch (printJobInfo.getState())
					{
						// Queued and started jobs count as sent, the same as completed ones.
						case PrintJobInfo.STATE_QUEUED:
						case PrintJobInfo.STATE_STARTED:
						case PrintJobInfo.STATE_COMPLETED:
							// "0:0", also the default, means no countdown. In that case the
							// back_to_main preference decides between going to Main and showing a
							// plain success popup.
							if (!strPrintWait.equals("0:0"))
							{
								afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE, getApplicationContext().getResources().getString(R.string.print_result_sent), strPrintWait);
							}
							else if (pref)
							{
								Intent intent = new Intent(this.getApplicationContext(), Main.class);
								startActivity(intent);
							}
							else
								{
								cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogOKPrint = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE)
										.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_sent)));
								mSweetDialogOKPrint.show();
							}
							break;
						case PrintJobInfo.STATE_FAILED:
						case PrintJobInfo.STATE_BLOCKED:
							// For failed or blocked jobs, the countdown runs only when
							// show_timer_with_all_status is on. Otherwise the user gets a retry
							// button that starts printing again.
							if (!strPrintWait.equals("0:0") && showTimerWithAllStatus)
							{
								afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE, getApplicationContext().getResources().getString(R.string.print_result_sent), strPrintWait);
							}
							else
								{
								cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrint = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
								.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_failed))
								.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
								mSweetDialogKOPrint.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
								{
									@Override
									public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
									{
										doCheckCaptchaAndDoPhotoPrint();
									}
								}).show();
							}
							break;
						// A cancelled job never gets the countdown. It always shows the warning
						// with retry.
						case PrintJobInfo.STATE_CANCELED:
							cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrintCanceled = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.WARNING_TYPE)
							.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_canceled))
							.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
							mSweetDialogKOPrintCanceled.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
							{
								@Override
								public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
								{
									doCheckCaptchaAndDoPhotoPrint();
								}
							}).show();
							break;
						// Any other state is reported as having no status.
						default:
							if (!strPrintWait.equals("0:0") && showTimerWithAllStatus)
							{
								afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE, getApplicationContext().getResources().getString(R.string.print_result_sent), strPrintWait);
							}
							else
								{
								cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrintDefault = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
								.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_no_status))
								.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
								mSweetDialogKOPrintDefault.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
								{
									@Override
									public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
									{
										doCheckCaptchaAndDoPhotoPrint();
									}
								}).show();
							}
							break;
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	private void afficherTimerAfterPrintPopUp(boolean add_button_to_stop_timer, int typeAlert, String strPrintMessage, String strPrintWait)
	{
		if (!add_button_to_stop_timer){
			// With no stop button, the alert becomes a progress dialog whatever type the caller
			// asked for.
			typeAlert = cn.pedant.SweetAlert.SweetAlertDialog.PROGRESS_TYPE;
		}
		timerDialog = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, typeAlert));
		timerDialog.setTitleText(strPrintMessage);
		timerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				Intent intent = new Intent(getApplicationContext(), Main.class);
				startActivity(intent);
			}
		});
		// strPrintWait must be "minutes:seconds", for example "1:10". Any other shape throws here,
		// before show(). Inside onResume and onRestart that exception is caught, so no dialog
		// appears.
		timerWait(strPrintMessage, Integer.parseInt(strPrintWait.split(":")[0]), Integer.parseInt(strPrintWait.split(":")[1]));
		// Back cannot close it. Only the countdown or the confirm button ends it, and any
		// dismissal leads to Main.
		timerDialog.setCancelable(false);
		timerDialog.show();
	}

	/**
	 * Adds the shared OK behaviour to the given dialog and returns it for chaining. Pressing OK
	 * always records stop_auto_back_to_main first. Then it opens Main, which is the default when
	 * the preference is unset, or just closes the dialog.
	 */
	private cn.pedant.SweetAlert.SweetAlertDialog popUpOK(cn.pedant.SweetAlert.SweetAlertDialog typfalert)
	{
		return typfalert.setConfirmClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
			{
				@Override
				public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
				{
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("stop_auto_back_to_main", true);
					editor.apply();

					boolean prefBackToMainOnOk = prefs.getBoolean("preference_action_bouton_ok_pop", true);
					if (prefBackToMainOnOk) {
						Intent intent = new Intent(getApplicationContext(), Main.class);
						startActivity(intent);
					}
					else
					{
						sweetAlertDialog.dismiss();
					}
				}
			});
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Log.d("recapPhoto", "Job restant= pause");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor editor = prefs.edit();
		// onPause sets this flag and onStop clears it. So onResume handles the print result only
		// when the activity was paused but never stopped, for example behind the print dialog.
		// After a stop, onRestart handles it and the onResume that follows skips it, so the result
		// is not reported twice.
		editor.putBoolean("onPause_only", true);
		editor.apply();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		switch (keyCode)
		{
			// The volume and camera keys are consumed (true is returned) in every branch, so the
			// system never sees them. "volume_nothing" swallows the key with no action.
			case KeyEvent.KEYCODE_VOLUME_UP:
				{
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					String upPref = prefs.getString("preference_volume_photomontage_up", "volume_download");
					if (upPref.equals("volume_download"))
					{
						doPhotoDownload("");
					} else if (upPref.equals("volume_back"))
					{
						Intent intent = new Intent(this.getApplicationContext(), Main.class);
						startActivity(intent);
					} else if (upPref.equals("volume_share"))
					{
						doPhotoShare(prefs.getBoolean("remember_app_sharing", false));
					} else if (upPref.equals("volume_email"))
					{
						doPhotoAskAndSendEmail();
					}
					else if (upPref.equals("volume_nothing"))
					{
					}
					else
						{
						doPhotoDownload("");
					}
					return true;
				}
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				{
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					String downPref = prefs.getString("preference_volume_photomontage_down", "volume_share");
					if (downPref.equals("volume_download"))
					{
						doPhotoDownload("");
					} else if (downPref.equals("volume_back"))
					{
						Intent intent = new Intent(this.getApplicationContext(), Main.class);
						startActivity(intent);
					} else if (downPref.equals("volume_share"))
					{
						doPhotoShare(prefs.getBoolean("remember_app_sharing", false));
					} else if (downPref.equals("volume_email"))
					{
						doPhotoAskAndSendEmail();
					}
					else if (downPref.equals("volume_nothing"))
					{
					}
					else
						{
						doPhotoShare(prefs.getBoolean("remember_app_sharing", false));
					}
					return true;
				}
            // Enter and camera share one setting. Its default and its fallback are both back to
            // Main.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_CAMERA:
                {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    String downPref = prefs.getString("photomontage_shutter_camera_button", "volume_back");
                    if (downPref.equals("volume_download"))
                    {
                        doPhotoDownload("");
                    } else if (downPref.equals("volume_back"))
                    {
                        Intent intent = new Intent(this.getApplicationContext(), Main.class);
                        startActivity(intent);
                    } else if (downPref.equals("volume_share"))
                    {
                        doPhotoShare(prefs.getBoolean("remember_app_sharing", false));
                    } else if (downPref.equals("volume_email"))
                    {
                        doPhotoAskAndSendEmail();
                    }
                    else if (downPref.equals("volume_nothing"))
                    {
                    }
                    else
                        {
                            Intent intent = new Intent(this.getApplicationContext(), Main.class);
                            startActivity(intent);
                    }
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

	@Override
	protected void onRestart()
	{
		super.onRestart();


		// Same status handling as onResume, for the case where the activity was stopped while
		// printing. printing_progress is always cleared here, even when no job is tracked.
		int sdk = android.os.Build.VERSION.SDK_INT;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("printing_progress", false);
		editor.apply();
        if (print_auto_begin)
        {
            Log.d("recapPhoto", " restart by print_auto_begin");
            Intent intent = new Intent(this.getApplicationContext(), Main.class);
            startActivity(intent);
        }
        boolean pref = prefs.getBoolean("preference_back_to_main_after_print_ok", false);
		String strPrintWait = prefs.getString("preference_timer_print_wait", "0:0");
		boolean showTimerWithAllStatus = prefs.getBoolean("show_timer_with_all_status", false);
		boolean add_button_to_stop_timer = prefs.getBoolean("add_button_to_stop_timer", false);
		boolean isBackToMainAfterTimer = prefs.getBoolean("back_to_main_after_timer", false);

		Log.d("recapPhoto", "preference_timer_print_wait="+strPrintWait);

		if (sdk >= android.os.Build.VERSION_CODES.KITKAT && indexJobEnCours != -1)
		{
			try {
				PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
				List<PrintJob> printJobs2 = printManager.getPrintJobs();
				Log.d("recapPhoto", "Job restant=" + indexJobEnCours);

				// Throws into the catch if the stored index is past the end of the current job
				// list.
				PrintJob printJob = printJobs2.get(indexJobEnCours);
				Log.d("recapPhoto", "Job restant=" + printJob.getInfo().toString());

				PrintJobInfo printJobInfo = printJob.getInfo();

				switch (printJobInfo.getState())
				{
					case PrintJobInfo.STATE_QUEUED:
					case PrintJobInfo.STATE_STARTED:
					case PrintJobInfo.STATE_COMPLETED:
						if (!strPrintWait.equals("0:0"))
						{
							afficherPrintTimerPopUp(strPrintWait, add_button_to_stop_timer, getApplicationContext().getResources().getString(R.string.print_result_sent));
						}
						else if (pref)
						{
							Intent intent = new Intent(this.getApplicationContext(), Main.class);
							startActivity(intent);
						}
						else
							{
							cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogOKPrint = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE)
									.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_sent)));
							mSweetDialogOKPrint.show();
						}
						break;
					case PrintJobInfo.STATE_FAILED:
					case PrintJobInfo.STATE_BLOCKED:
						if (!strPrintWait.equals("0:0") && showTimerWithAllStatus)
						{
							afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE, getApplicationContext().getResources().getString(R.string.print_result_sent), strPrintWait);
						}
						else
							{
							cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrint = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
							.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_failed))
							.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
							mSweetDialogKOPrint.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
							{
								@Override
								public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
								{
									doCheckCaptchaAndDoPhotoPrint();
								}
							}).show();
						}
						break;
					case PrintJobInfo.STATE_CANCELED:
						cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrintCanceled = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_canceled))
						.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
						mSweetDialogKOPrintCanceled.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
						{
							@Override
							public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
							{
								doCheckCaptchaAndDoPhotoPrint();
							}
						}).show();
						break;
					default:
						if (!strPrintWait.equals("0:0") && showTimerWithAllStatus)
						{
							afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE, getApplicationContext().getResources().getString(R.string.print_result_sent), strPrintWait);
						}
						else
							{
							cn.pedant.SweetAlert.SweetAlertDialog mSweetDialogKOPrintDefault = popUpOK(new cn.pedant.SweetAlert.SweetAlertDialog(this, cn.pedant.SweetAlert.SweetAlertDialog.ERROR_TYPE)
							.setTitleText(getApplicationContext().getResources().getString(R.string.print_result_no_status))
							.setCancelText(getApplicationContext().getResources().getString(R.string.print_result_retry)));
							mSweetDialogKOPrintDefault.setCancelClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener()
							{
								@Override
								public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog)
								{
									doCheckCaptchaAndDoPhotoPrint();
								}
							}).show();
						}
						break;
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private void afficherPrintTimerPopUp(String strPrintWait, boolean add_button_to_stop_timer, String strPrintMessage)
	{
		afficherTimerAfterPrintPopUp(add_button_to_stop_timer, cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE, strPrintMessage, strPrintWait);
	}

	public void timerWait(final String defaultMessage, int timerMinutes, int timerSeconds) {

		// Countdown for the post-print dialog. The Timer fires on its own thread every 1000 ms
		// starting at once, and each tick is posted to the UI thread, so minutes and seconds are
		// only changed on the UI thread.
		final Timer t = new Timer(); //Set the schedule function and rate
		minutes = timerMinutes;
		seconds = timerSeconds;

		t.scheduleAtFixedRate(new TimerTask() {


			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						timerDialog.setTitle(defaultMessage+"\n" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
						// Once seconds reaches 0, it wraps to 60 and one minute is borrowed. The
						// decrement below then gives 59. For "1:10" the title reads 1:10, 1:9 …
						// 1:0, 0:59 … 0:0.
						if (seconds == 0) {
							timerDialog.setTitle(defaultMessage+"\n" + String.valueOf(minutes) + ":" + String.valueOf(seconds));
							seconds=60;
							minutes--;
						}
						// The dialog is dismissed on the tick after 0:0 has been shown. For "1:10"
						// that is the 71st tick, about 70 s after the start. For "0:5" it is about
						// 5 s. Dismissing fires the listener that opens Main.
						if(minutes<0)
						{
							timerDialog.dismissWithAnimation();
							t.cancel();
						}

						seconds--;
						//Called each time when 1000 milliseconds (1 second) (the period parameter)
					}
				});
			}

		},

		//Set how long before to start calling the TimerTask (in milliseconds)
		0,
		//Set the amount of time between each execution (in milliseconds)
		1000);
	}

	/**
	 * Returns a new blurred bitmap with the same size and config, and src itself is left
	 * unchanged. ScriptIntrinsicBlur accepts only radii above 0 and up to 25, and throws
	 * otherwise. A RenderScript context is created and destroyed on every call.
	 */
	Bitmap BlurImage(Bitmap src, int radius) {
		Bitmap dest = src;

		RenderScript rs = RenderScript.create(this);

		Allocation overlayAlloc = Allocation.createFromBitmap(rs, dest);

		ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
				rs, overlayAlloc.getElement());

		blur.setRadius(radius);

		blur.setInput(overlayAlloc);

		// Output goes into a fresh bitmap, so the input allocation, which is backed by src, is not
		// overwritten.
		dest = Bitmap.createBitmap(dest.getWidth(),dest.getHeight(),dest.getConfig());
		Allocation outAlloc = Allocation.createFromBitmap(rs, dest);

		blur.forEach(outAlloc);
		outAlloc.copyTo(dest);

		rs.destroy();
		return dest;
	}

		/**
		 * Goes back to the screen named in provenance. A null or unrecognised value goes to Main.
		 */
		public void clickedPreviousPage(View v) {

		Intent prevScreen = new Intent(getApplicationContext(), Main.class);
		if (provenance != null){
			if (provenance.equals("AllPictures")){
				prevScreen = new Intent(getApplicationContext(), AllPictures.class);
			}
			else if (provenance.equals("GroupPhotoActivity")){
				prevScreen = new Intent(getApplicationContext(), GroupPhotoActivity.class);
			}
		}
			startActivity(prevScreen);
	}

	public void clickedOnSamll1(View v) {
		clickedSamll1();
	}

	public void clickedOnSamll2(View v) {
		clickedSamll2();
	}

	public void clickedOnSamll3(View v) {
		clickedSamll3();
	}

	public void clickedOnSamll4(View v) {
		clickedSamll4();
	}

	public void clickedOnSamll5(View v) {
		clickedSamll5();

	}

	/**
	 * Shows path1 in the large view and marks thumbnail 1 red, with the other four white. The
	 * methods for 2 to 5 follow the same pattern, so exactly one thumbnail is red.
	 */
	public void clickedSamll1()
	{
        BitmapTools.loadPathInImageView(this, path1, imageViewBig);
        {
			linearlayout1p.setBackgroundColor(Color.RED);
			linearlayout2p.setBackgroundColor(Color.WHITE);
			linearlayout3p.setBackgroundColor(Color.WHITE);
			linearlayout4p.setBackgroundColor(Color.WHITE);
			linearlayout5p.setBackgroundColor(Color.WHITE);
		}
	}
	
	public void clickedSamll2()
	{
        BitmapTools.loadPathInImageView(this, path2, imageViewBig);
        {
			linearlayout1p.setBackgroundColor(Color.WHITE);
			linearlayout2p.setBackgroundColor(Color.RED);
			linearlayout3p.setBackgroundColor(Color.WHITE);
			linearlayout4p.setBackgroundColor(Color.WHITE);
			linearlayout5p.setBackgroundColor(Color.WHITE);
		}
	}
	public void clickedSamll3()
	{
        BitmapTools.loadPathInImageView(this, path3, imageViewBig);
		{
			linearlayout1p.setBackgroundColor(Color.WHITE);
			linearlayout2p.setBackgroundColor(Color.WHITE);
			linearlayout3p.setBackgroundColor(Color.RED);
			linearlayout4p.setBackgroundColor(Color.WHITE);
			linearlayout5p.setBackgroundColor(Color.WHITE);
		}
	}
	public void clickedSamll4()
	{
        BitmapTools.loadPathInImageView(this, path4, imageViewBig);
		{
			linearlayout1p.setBackgroundColor(Color.WHITE);
			linearlayout2p.setBackgroundColor(Color.WHITE);
			linearlayout3p.setBackgroundColor(Color.WHITE);
			linearlayout4p.setBackgroundColor(Color.RED);
			linearlayout5p.setBackgroundColor(Color.WHITE);
		}
	}
	public void clickedSamll5()
	{
        BitmapTools.loadPathInImageView(this, path5, imageViewBig);
		{
			linearlayout1p.setBackgroundColor(Color.WHITE);
			linearlayout2p.setBackgroundColor(Color.WHITE);
			linearlayout3p.setBackgroundColor(Color.WHITE);
			linearlayout4p.setBackgroundColor(Color.WHITE);
			linearlayout5p.setBackgroundColor(Color.RED);
		}
	}

	public void takeScreenshotAndSendMail(View v) {
		doPhotoAskAndSendEmail();
	}
}
