/*
 * Shows the stored emails that could not be sent as a two-column grid and lets the user retry or
 * discard them. On creation a background task reads the stored lines through
 * FailedEmailsToSendHelper, turns each into an adapter item and hands the batch to the adapter on
 * the UI thread. A retry pass sends items one at a time: findItemToRemove starts a
 * SendEmailAsyncTask for the first untried item, and that task's onPostExecute calls
 * findItemToRemove again, so each item is tried once per pass. Sent items leave both storage and
 * the grid, and the pass ends by tidying the stored list and clearing the in-progress flag.
 */
package net.sourceforge.beldarel;

import dravetro.AllMaillAwaitingAdapter;
import net.sourceforge.beldarel.GroupPhotoActivity.GridSpacingItemDecoration;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.FailedEmailsToSendHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AllMailAwaiting extends Activity {

	private static final String TAG = "AllMailAwaiting";
	Activity act;
	FrameLayout conteneur;

	public SweetAlertDialog mProgressDialog;
	public ProgressBar mProgressBar;

	AllMaillAwaitingAdapter adapteur;
	/**
	 * Passed to the adapter at creation; the rest of the code reaches the list through
	 * adapteur.mItems.
	 */
	List<AllMaillAwaitingAdapter.Item> mItems = new ArrayList<AllMaillAwaitingAdapter.Item>();
	private BigCalcul calcul;

	private String preBody2;
	private String preSubject2;

	/**
	 * Number of items sent successfully during the current retry pass; reset by clickResend and
	 * shown in the end-of-pass toast.
	 */
	int compt_mail = 0;
	/**
	 * Items already tried in the current pass, whether the send worked or not; findItemToRemove
	 * skips these, so a failing item is not retried endlessly within one pass.
	 */
	Vector<AllMaillAwaitingAdapter.Item> linesVect = new Vector<AllMaillAwaitingAdapter.Item>();
	/**
	 * Successfully sent items; the code here only appends to it.
	 */
	private List<AllMaillAwaitingAdapter.Item> removedItems = new ArrayList<AllMaillAwaitingAdapter.Item>();
	/**
	 * True from the start of a retry pass until findItemToRemove finds nothing left, so a second
	 * tap on resend cannot start an overlapping chain of sends.
	 */
	private boolean traitementInprogress=false;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gridlayout_mails);

		act = this;
		setTitle(act.getApplicationContext().getResources().getString(R.string.liste_mail));

		getActionBar().setDisplayHomeAsUpEnabled(true);

		mProgressBar = (ProgressBar) findViewById(R.id.pBAsync);

		mProgressBar.setVisibility(View.VISIBLE);

		int spanCount = 2; // 2 columns
		// At a screen density of 2.0 this 10dp gap becomes 20 pixels.
		int spacing = dpToPx(10); // 10dp
		boolean includeEdge = true;

		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		adapteur = new AllMaillAwaitingAdapter(this, this, mItems);

		// use a grid layout manager
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,spanCount);
		recyclerView.setLayoutManager(mLayoutManager);

		recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapteur);

		// load the list of awaiting mails in the background
		calcul = new BigCalcul();
		calcul.execute();
	}

	/**
	 * Starts a pass only when a network is active and no pass is running; with a pass running it
	 * just warns, and offline it tells the user the mails will go later. Resetting the counter and
	 * linesVect before the first findItemToRemove call makes every item in the grid eligible
	 * again.
	 */
	public void clickResend(View view) {

		if ((isConnected(this.getApplicationContext())) && !traitementInprogress) {
			traitementInprogress=true;
			Log.i("InternetChancgeReceiver", "ONINE");
			Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.option_resend_mails)+ "...", Toast.LENGTH_LONG).show();
			compt_mail = 0;
			linesVect.clear();
			findItemToRemove();
		}
		else if ((isConnected(this.getApplicationContext())) && traitementInprogress) {
			Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.retry_mails_already_in_progress), Toast.LENGTH_LONG).show();

		}
		else {
			Log.i("InternetChancgeReceiver", "OFFLINE");
			Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_later), Toast.LENGTH_LONG).show();
		}


	}
	/**
	 * Asks for confirmation, then wipes the stored list and the grid together so the two match;
	 * cancelling changes nothing.
	 */
	public void clickClean(View view) {
		new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE)
				.setTitleText(getApplicationContext().getResources().getString(R.string.delete_saved_mails))
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						mProgressBar.setVisibility(View.VISIBLE);
						FailedEmailsToSendHelper.clearAllEmailsList(act);
						adapteur.mItems.clear();
						adapteur.notifyDataSetChanged();
						mProgressBar.setVisibility(View.GONE);
						sDialog.dismissWithAnimation();
					}
				})
				.setCancelButton(getApplicationContext().getResources().getString(R.string.popup_cancel), new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						// Nothing to do just cancel dialog
						sDialog.dismissWithAnimation();
					}
				})
				.show();
	}

	/**
	 * Rounds the dp-to-pixel conversion for the current density, e.g. 10dp at density 1.5 gives 15
	 * pixels.
	 */
	private int dpToPx(int dp) {
		Resources r = getResources();
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}


	/**
	 * Items are collected in the task's own list during doInBackground and only added to the
	 * adapter in onPostExecute, which runs on the UI thread, so the adapter's list is never
	 * changed from the worker thread.
	 */
	public class BigCalcul extends AsyncTask<Void, Integer, Void> {
		private final List<AllMaillAwaitingAdapter.Item> loaded = new ArrayList<AllMaillAwaitingAdapter.Item>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			mProgressBar.setVisibility(View.VISIBLE);

		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Read once per load; with this external SD card option set, each thumbnail is looked
			// up through getScreenShotUri.
			boolean useExternal = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("preference_use_external_sdcard", false);
			try {
				// Each stored line is split on ";": field 0 is the recipient address and field 1
				// the attachment path, with an optional marker and body after them, as
				// SendEmailAsyncTask reads them back.
				List<String> listMail =FailedEmailsToSendHelper.getListMails(act);
				for (String line :listMail) {
					if (line != null) {
						// A line lacking "screenshotDir/" or a ";" makes a split index fail; this
						// inner catch drops only that line and the loop goes on.
						try {
						//get filePath => get Uri of file
						Log.i("AllMailAwaiting", "line=" + line.split("screenshotDir/")[1]);
						// Each item keeps the full stored line, which later matches it when it is
						// removed or written back. The file name is the text after
						// "screenshotDir/". With internal storage the thumbnail is the attachment path.
						loaded.add(new AllMaillAwaitingAdapter.Item(useExternal ? String.valueOf(getScreenShotUri(line.split("screenshotDir/")[1])) : line.split(";")[1].trim(), line.split(";")[0], line.split("screenshotDir/")[1],line));
						Log.i("readfile => mItems:", loaded.get(loaded.size() - 1).file);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			mProgressBar.setVisibility(View.GONE);

			adapteur.mItems.addAll(loaded);
			adapteur.notifyDataSetChanged();
		}
	}
	/**
	 * Walks the SD card tree chosen in the preferences down to photoboothMini/screenshotDir and
	 * returns the URI of a file whose name contains the part of fileName before its first dot,
	 * e.g. "shot_7.jpg" matches any name containing "shot_7"; if several match, the last one
	 * listed wins. Returns null when the tree is missing, not a writable directory, or has no
	 * photoboothMini folder.
	 */
	public Uri getScreenShotUri(String fileName){
		Uri screenshotUri =null;
		String path = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getString("preference_save_location_ext_sdcard_uri", "@null");
		DocumentFile photoboothDirXdg = DocumentFile.fromTreeUri(this.getApplicationContext(), Uri.parse(path));
		if(photoboothDirXdg.exists() && photoboothDirXdg.canWrite() && photoboothDirXdg.isDirectory()){
			DocumentFile[] files = photoboothDirXdg.listFiles();
			DocumentFile photoboothDir = null;
			for(DocumentFile file:photoboothDirXdg.listFiles()){
				if(file.getName().equals("photoboothMini"))
					photoboothDir=file;
			}
			if(photoboothDir==null)
				return null;

			DocumentFile mTempPhotoDirectory =null;
			for(DocumentFile file : photoboothDir.listFiles()){
				if(file.getName().equals("screenshotDir"))
					mTempPhotoDirectory = file;
			}

			// A missing screenshotDir is created here; a new folder has no files, so the result
			// then stays null.
			if(mTempPhotoDirectory==null)
				mTempPhotoDirectory = photoboothDir.createDirectory("screenshotDir");

			if(mTempPhotoDirectory!=null) {
				for(DocumentFile file : mTempPhotoDirectory.listFiles()) {
					if(file.getName().contains(fileName.split("\\.")[0]))
						screenshotUri=file.getUri();
				}
			}

		}else{
			screenshotUri= null;
		}
		return screenshotUri;
	}
	public File getImageFolder() {
		return getImageFolder(getSaveLocation());
	}

	private String getSaveLocation() {
		return PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).getString("preference_save_location", "photoboothMini");
	}

	static File getBaseFolder() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	/**
	 * Strips one trailing slash, then treats a leading slash as an absolute path and anything else
	 * as relative to the public DCIM folder: "photoboothMini/" gives DCIM/photoboothMini, "/mnt/x"
	 * gives /mnt/x.
	 */
	static File getImageFolder(final String suffix) {
		String path = suffix;
		if (path.length() > 0 && path.lastIndexOf('/') == path.length() - 1) {
			path = path.substring(0, path.length() - 1);
		}
		if (path.startsWith("/")) {
			return new File(path);
		}
		return new File(getBaseFolder(), path);
	}

	/**
	 * Called once from clickResend and again after each send finishes. When every item in the grid
	 * is already in linesVect the loop runs to the end and the pass closes; with an empty grid
	 * this happens at once and the toast reports 0 email(s).
	 */
	public void findItemToRemove () {

			Boolean a = false;
			int index = 0;

			// send the first item not yet processed; the next one is picked when the send finishes
		for(index = 0; index<=adapteur.mItems.size()-1; index++) {
			if (a)
				break;

				AllMaillAwaitingAdapter.Item s = adapteur.mItems.get(index);
				Log.i("AllMailAwaiting","item trouve"+s.toString());
				if (!linesVect.contains(s)) {
					a = true;
					linesVect.add(s);
					new SendEmailAsyncTask(s).execute();
				}
		}

			// When no send was started the loop has run to the end, so both tests hold together;
			// the count toast, the stored-list cleanup and the flag reset happen only here.
			if ( (!a) && (index >= adapteur.mItems.size()) )  {
				//End of traitment
				Toast.makeText(act, compt_mail+" email(s)", Toast.LENGTH_LONG).show();
				UpdateFileEmailsToSend();
				traitementInprogress=false;

			}

	}

	private void UpdateFileEmailsToSend() {
		// Sent items were removed from the stored list one by one; the ones that could not be
		// sent keep their slots.
		FailedEmailsToSendHelper.clearEmailsAlreadySeneded(this.getApplicationContext());


	}

	/**
	 * Counts as connected only when there is an active network and it reports itself connected; no
	 * active network gives false.
	 */
	public boolean isConnected( Context context ) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if( ni != null && ni.isConnected() ) {
			return true;
		}
		return false;
	}

	/**
	 * Sends one stored item: onPreExecute reads the account and message preferences on the UI
	 * thread, doInBackground sends, and onPostExecute records the outcome and calls
	 * findItemToRemove in either case, which keeps the one-at-a-time chain going.
	 */
	class SendEmailAsyncTask extends AsyncTask<Void, Void, Boolean> {
		String prePassword;
		/**
		 * Outcome of the send; stays false when no account is set up, and onPostExecute reads this
		 * rather than the returned value.
		 */
		Boolean etat = false;

		String preSubject;
		String preMail;

		String subject;
		String body;
		String from;
		String password;

		private final AllMaillAwaitingAdapter.Item item;

		public SendEmailAsyncTask(AllMaillAwaitingAdapter.Item item1) {

			item = item1;

		}

		@Override
		protected void onPreExecute() {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(act);

			preMail = preferences.getString("preMail", "@null");
			prePassword = preferences.getString("prePassword", "@null");
			preSubject = preferences.getString("preSubject", "@null");
			String preBody = preferences.getString("preBody", "@null");
			// Stored in the outer fields and used below as the subject and body for lines that
			// carry a third field.
			preSubject2 = preferences.getString("subject_info_mail", "@null");
			preBody2 = preferences.getString("body_info_mail", "@null");
			String preSignature = preferences.getString("preSignature", "@null");

			subject = preSubject;
			body = preBody + "\n" + preSignature;
			from = preMail;
			password = prePassword;
			super.onPreExecute();

		}

		@Override
		protected Boolean doInBackground(Void... params) {

			Boolean photoboothmini_sender_email = PreferenceManager.getDefaultSharedPreferences(act).getBoolean("photoboothmini_sender_email", false);

			// Sends only when both the address and the password differ from the "@null" default,
			// or when the photoboothmini_sender_email option is on.
			if ((!preMail.equals("@null") && !prePassword.equals("@null")) || photoboothmini_sender_email) {

				// Relaxes every StrictMode check for the thread running this send.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				try {

					etat = true;
					// Picks subject and body from the field count: with two fields, the default
					// subject and body plus signature; with "v3" third, the info subject and the
					// fourth field; with any other third field, the info subject and info body.
					// Field 0 is always the recipient and field 1 the trimmed attachment path.
					if (item.line.split(";").length < 3) {
						etat = new GMailSender(from, password, act).sendMail(subject, body, from, item.line.split(";")[0], item.line.split(";")[1].trim());
					} else if (item.line.split(";")[2].equals("v3")) {
						// "v3" lines carry their own body in the fourth field
						etat = new GMailSender(from, password, act).sendMail(preSubject2, item.line.split(";")[3], from, item.line.split(";")[0], item.line.split(";")[1].trim());
					} else {
						etat = new GMailSender(from, password, act).sendMail(preSubject2, preBody2, from, item.line.split(";")[0], item.line.split(";")[1].trim());
					}
				} catch (Exception e) {
					Log.e("SendMail", e.getMessage(), e);
					etat = false;
				}
			}

			return true;
		}


		@Override
		protected void onPostExecute(Boolean result) {
			if (etat) {
				Log.d("readfile", "Mail envoyé à l'adresse:" + item.line.split(";")[0]);
				Toast.makeText(act, "E-mail " + item.line.split(";")[0] + " OK", Toast.LENGTH_LONG).show();

				//Delete sent element
				compt_mail++;
				// The item is removed from storage. It stays in linesVect, so dropping it from
				// the adapter cannot make it be picked again.
				FailedEmailsToSendHelper.removeMail(item.line,
						getApplicationContext());
				removedItems.add(item);
				adapteur.mItems.remove(item);
				adapteur.notifyDataSetChanged();
				findItemToRemove();
			}

			// A failed item stays in storage and in the grid for a later pass; being in linesVect,
			// it is not tried again in this one.
			if(!etat){
				Log.d("readfile", "Mail non envoyé à l'adresse:" + item.line.split(";")[0]);
				Toast.makeText(act, act.getResources().getString(R.string.mail_error_later), Toast.LENGTH_LONG).show();
			findItemToRemove();
			}
			super.onPostExecute(result);
		}
	}

}
