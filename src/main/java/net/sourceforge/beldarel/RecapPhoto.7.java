package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import helpers.FailedEmailsToSendHelper;
import helpers.FreemieumValidator;
import java.io.File;

/**
 * Recap screen for a taken photo. It downloads it or mails it by hiding the controls, capturing
 * the screen, then restoring the controls. Mails that cannot go out are queued through
 * FailedEmailsToSendHelper.
 */
@SuppressWarnings("deprecation")
public class RecapPhoto extends Activity{

	public String mPath;
	public ImageButton back, print, message, share, download;
	public LinearLayout linearlayout1p, linearlayout2p, linearlayout3p, linearlayout4p, linearlayout5p;
	public ImageView tampon, tampon_2;

	/**
	 * Must be set before either send or download runs: both passes call it with no null check. Of
	 * the stamp views, only tampon_2 is null-checked.
	 */
	public TextView tuto = null; 
	//variables tampon
	public boolean option_stamp;
	/**
	 * -1 means keep the stamp VISIBLE; other values are applied as they are.
	 */
	public int tampon1_visibility, tampon2_visibility;
	Activity act;
	
	private boolean option_print, option_mail, option_share, option_download;	 	
	public boolean etat;           
	private boolean	etat2;
	//others photos to propose
	String photo2 = "@null";
	String photo3 = "@null";
	String photo4 = "@null";
	String photo5 = "@null";
	//galery
	boolean export_photomontage = false;
	boolean hide_tuto = false;
	
	private String to2 = "";

	/**
	 * Saves a capture of the recap screen when DOWNLOAD is allowed. It must run on a thread with a
	 * Looper, since it creates a Handler there.
	 */
	public void doPhotoDownload(final String folder)
	{			
		//is it allowed ?
		boolean download_allowed_new = FreemieumValidator.isAllowed("DOWNLOAD",act); 
		// When the download is not allowed, nothing is hidden, captured or flagged.
		if(download_allowed_new) {
			//hide all buttons (begin execution of Runnable)
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());		    	    		  
			//set preference telling we are printing
			SharedPreferences.Editor editor = prefs.edit();	           	        
			// Stays true from here until the second pass has finished capturing; both send paths
			// set and clear it the same way.
			editor.putBoolean("printing_progress", true);
			editor.apply();
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

						int counter_time = 0;

						@Override
						public void run() {
							// The first pass only hides the controls, so that the screenshot shows
							// the photo and stamps alone.
							if (counter_time == 0) {
								linearlayout1p.setVisibility(View.GONE);
								linearlayout2p.setVisibility(View.GONE);
								linearlayout3p.setVisibility(View.GONE);
								linearlayout4p.setVisibility(View.GONE);
								linearlayout5p.setVisibility(View.GONE);
								back.setVisibility(View.GONE);
								print.setVisibility(View.GONE);
								message.setVisibility(View.GONE);
								share.setVisibility(View.GONE);
								download.setVisibility(View.GONE);
								tuto.setVisibility(View.GONE);
								if (option_stamp == true) {
									//gestion du tampon de la photo
									tampon.setVisibility(View.VISIBLE);
									// -1 means no stored visibility, so the stamp stays VISIBLE;
									// any other value replaces it.
									if(tampon1_visibility != -1)
										tampon.setVisibility(tampon1_visibility);
									//gestion du second tampon
									if(tampon_2 != null) {
										tampon_2.setVisibility(View.VISIBLE);
										if(tampon2_visibility != -1)
											tampon_2.setVisibility(tampon2_visibility);
									}
								}
							}
							else {
								// Second pass: the controls were hidden 150 ms earlier, so the
								// capture can run now.
								Bitmap bmp;
								// Only "AUTO_DOWNLOAD_MONTAGE" is passed through; any other folder
								// value captures as "DOWNLOAD". A null folder throws here.
								if (folder.equals("AUTO_DOWNLOAD_MONTAGE")) 
									bmp = tackscreenshot("AUTO_DOWNLOAD_MONTAGE");									
								else
									bmp = tackscreenshot("DOWNLOAD");
								File file = new File(mPath);
								if(bmp != null) {
									String ok_mess = act.getResources().getString(R.string.saved)+" : "+file.getAbsolutePath(); 
		        	   					Log.i("RecapPhoto", ok_mess);
		        	   					Boolean download_feedback = prefs.getBoolean("hide_confirmation_download_message", false);
		        	   					//avoid popup if asked.
		        	   					if(!download_feedback)
		        	   						Toast.makeText(getApplicationContext(), ok_mess, Toast.LENGTH_LONG).show();	                	   					
								}
								else
									Toast.makeText(getApplicationContext(), act.getResources().getString(R.string.take_screenshot_error)+" : " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
		  		           		   	//gestion de la visibilité des boutons
		  		           		   	if (export_photomontage == false) {
		  		           		   		linearlayout1p.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (export_photomontage == false) {
		  		           		   		linearlayout2p.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (export_photomontage == false) {
		  		           		   		linearlayout3p.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (export_photomontage == false) {
		  		           		   		linearlayout4p.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (export_photomontage == false) {
		  		           		   		linearlayout5p.setVisibility(View.VISIBLE);
		  		           		   	}
		 		           		   	if (export_photomontage == false) {
		 		           		   		back.setVisibility(View.VISIBLE);
		 		           		   	}
		  		           		   	if (option_print && export_photomontage == false) {
		  		           		   		print.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (option_mail && export_photomontage == false) {
		  		           		   		message.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (option_share && export_photomontage == false) {
		  		           		   		share.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	if (option_download && export_photomontage == false) {
		  		           		   		download.setVisibility(View.VISIBLE);
		  		           		   	}
		 		           		   	//ne pas afficher le bouton s'il n'y a pas d'autres photos affichées
		           		   		   	//si le tuto n'est pas en paramètre de cacher le tuto
		  		           		   	if (((!photo2.equals("@null")) || (!photo3.equals("@null")) || (!photo4.equals("@null")) || (!photo5.equals("@null"))) && hide_tuto == false) {
		  		           		   		tuto.setVisibility(View.VISIBLE);
		  		           		   	}
		  		           		   	// In photomontage export, none of the controls come back and
		  		           		   	// the tutorial stays hidden.
		  		           		   	if (export_photomontage == true) {
		  		           		   		tuto.setVisibility(View.GONE);
		  		           		   	}
		  		           		   	//reset the printing flag
		  		           			SharedPreferences.Editor editor = prefs.edit();	           	        
		  		           			editor.putBoolean("printing_progress", false);
		  		           			editor.apply();
								}
								counter_time += 150;
								// The task runs exactly twice. The first pass (counter 0) hides
								// the controls, is re-posted after 150 ms, and the second pass
								// (counter 150) captures and restores. The counter then reaches
								// 300 and stops. The 150 ms gives the layout time to apply the
								// GONE changes before the screenshot is taken.
								if (counter_time <= 150) {
									//run the same the next time
									handler.postDelayed(this,150); 

								}
							}
					}, 0);
		}
	}
	
	 /**
	  * Captures the screen and mails it to the field to. Offline, it queues the mail and the info
	  * copy for a later send.
	  */
	 public void doPhotoSendMailSameRecipient() {
		//is it allowed		
		boolean Mail_allowed = FreemieumValidator.isAllowed("EMAIL",act);
		Log.i("RecapPhoto", "begin doPhotoSendMailSameRecipient...");
		if(Mail_allowed) {		
			//hide all buttons (begin execution of Runnable)
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());		    	    		  
			//set preference telling we are printing
			SharedPreferences.Editor editor = prefs.edit();	           	        
			editor.putBoolean("printing_progress", true);
			editor.apply();
			final Handler handler = new Handler();
	        handler.postDelayed(new Runnable() {
						
						int counter_time = 0;
						
						@Override
						public void run() {
		           		   	if (counter_time == 0) {
		           		   		linearlayout1p.setVisibility(View.GONE);
		           		   		linearlayout2p.setVisibility(View.GONE);
		           		   		linearlayout3p.setVisibility(View.GONE);
		           		   		linearlayout4p.setVisibility(View.GONE);
		           		   		linearlayout5p.setVisibility(View.GONE);
		           		   		back.setVisibility(View.GONE);
		           		   		print.setVisibility(View.GONE);
		           		   		message.setVisibility(View.GONE);
		           		   		share.setVisibility(View.GONE);
		           		   		download.setVisibility(View.GONE);
		           		   		tuto.setVisibility(View.GONE);
		           		   		if (option_stamp == true){
		           		   			//gestion du tampon de la photo
			           		   		tampon.setVisibility(View.VISIBLE);
			           		   		if(tampon1_visibility != -1)
			           		   			tampon.setVisibility(tampon1_visibility);
			           		   		//gestion du second tampon
			           		   		if(tampon_2 != null) {
			           		   			tampon_2.setVisibility(View.VISIBLE);
			           		   			if(tampon2_visibility != -1)
			           		   				tampon_2.setVisibility(tampon2_visibility);
			           		   		}
		           		   		}
		           		   	}
		           		   	else {
		           		   		// The returned bitmap is not checked here; the mail is sent or
		           		   		// queued either way.
		           		   		tackscreenshot("EMAIL");
		           		   		//test if site is accessible
		           		   		if (isOnline()){
			           		   		// The main mail is started first; the info copy below is only
			           		   		// sent when ask_mails_info is on and copy_mail_info is a valid
			           		   		// address.
			           		   		new SendEmailAsyncTask().execute();
			           		   		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			           		   		//verifier si on utilise la préférence liste des mails
			           		   		boolean ask_mails_info = prefs.getBoolean("ask_mails_info", false);
			           		   		//verifier si un mail d'info est précisé (CC)
			           		   		String copy_mail_info = prefs.getString("copy_mail_info", "");
			           		   		if(ask_mails_info == true) {
			           		   			String info_mail_label1 = prefs.getString("info_mail_label1", "");
			           		   			String info_mail_label2 = prefs.getString("info_mail_label2", "");
			           		   			String info_mail_label3 = prefs.getString("info_mail_label3", "");
			           		   			// The field to is read here, as it stands when this pass
			           		   			// runs.
			           		   			String to = RecapPhoto.this.to;
			           		   			if(info_mail_label1.length()> 0) to = to + ";" + info_mail_label1;
			           		   			if(info_mail_label2.length()> 0) to = to + ";" + info_mail_label2;
			           		   			if(info_mail_label3.length()> 0) to = to + ";" + info_mail_label3;
			           		   			// Builds one info log line as
			           		   			// recipient;label1;label2;label3;path, skipping empty
			           		   			// labels. For example, "a@x", "Bob", "", "12" and "/p.jpg"
			           		   			// give "a@x;Bob;12;/p.jpg". This local to hides the field
			           		   			// of the same name.
			           		   			to = to + ";" + mPath;
			           		   			LogFileDataInfo(to + "\n");
			           		   			if(isValidEmailAddress(copy_mail_info)) { 
			           		   				new SendEmailInfoAsyncTask().execute(); 
			           		   			}
			           		   		}
			           		   	}
			           			else {
			           				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			           				String copy_mail_info = prefs.getString("copy_mail_info", "");
			           				Boolean data_info_as_body = prefs.getBoolean("data_info_as_body", false);
			           				Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_send_later), Toast.LENGTH_LONG).show();
			           				if(isValidEmailAddress(copy_mail_info)) {
			           					// Queued info mails carry a format tag: ";v2" when the
			           					// stored body is used, ";v3;" plus the details when the
			           					// details form the body.
			           					if (data_info_as_body == false)
			           						FailedEmailsToSendHelper.addMail(copy_mail_info + ";" + mPath + ";v2" + "\n", act);
			           					else 
			           						FailedEmailsToSendHelper.addMail(copy_mail_info + ";" + mPath + ";v3;" + infoMailDetailsInBodyMail() + "\n", act);
			           				}
			           				// The main recipient is queued as "to;path" with no format
			           				// tag, the same line the send task queues on failure.
			           				FailedEmailsToSendHelper.addMail(RecapPhoto.this.to + ";" + mPath + "\n", act);
			           				//store partial details
			           				SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			           		   		String info_mail_label1 = prefs1.getString("info_mail_label1", "");
			           		   		String info_mail_label2 = prefs1.getString("info_mail_label2", "");
			           		   		String info_mail_label3 = prefs1.getString("info_mail_label3", "");
			           		   		// Offline, the info line is still logged in the same format as
			           		   		// the online branch.
			           		   		String to = RecapPhoto.this.to;
			           		   		if(info_mail_label1.length()> 0) to = to + ";" + info_mail_label1;
			           		   		if(info_mail_label2.length()> 0) to = to + ";" + info_mail_label2;
			           		   		if(info_mail_label3.length()> 0) to = to + ";" + info_mail_label3;
			           		   		to = to + ";" + mPath;
			           		   		LogFileDataInfo(to + "\n");
			           			}
		           		   		//gestion de la visibilité des boutons+tuto
		           		   		linearlayout1p.setVisibility(View.VISIBLE);
		           		   		linearlayout2p.setVisibility(View.VISIBLE);
		           		   		linearlayout3p.setVisibility(View.VISIBLE);
		           		   		linearlayout4p.setVisibility(View.VISIBLE);
		           		   		linearlayout5p.setVisibility(View.VISIBLE);
		           		   		back.setVisibility(View.VISIBLE);
		           		   		if (option_print) {
		           		   			print.setVisibility(View.VISIBLE);
		           		   		}
		           		   		if (option_mail) {
		           		   			message.setVisibility(View.VISIBLE);
		           		   		}
		           		   		if (option_share) {
		           		   			share.setVisibility(View.VISIBLE);
		           		   		}
		           		   		if (option_download) {
		           		   			download.setVisibility(View.VISIBLE);
		           		   		}
			           		   	//si pas d'autres photos affichées
	           		   		   	//si le tuto n'est pas en paramètre de cacher le tuto
		           		   		if (((!photo2.equals("@null")) || (!photo3.equals("@null")) || (!photo4.equals("@null")) || (!photo5.equals("@null"))) && hide_tuto == false) {
		           		   			tuto.setVisibility(View.VISIBLE);
		           		   		}
		           		   	//reset the printing flag
		           			SharedPreferences.Editor editor = prefs.edit();	           	        
		           			editor.putBoolean("printing_progress", false);
		           			editor.apply();
		           		   	}
		           		   	counter_time += 150;
		           		   	// Same two-pass scheme as the download: hide at counter 0, capture and
		           		   	// send at 150, stop at 300.
		           		   	if (counter_time <= 150) {
		           		   		//run the same the next time
		           		   		handler.postDelayed(this,150); 
		           		   	}
						}
		            }, 0);
		}
	 }
	 
	//class methods
	
	class SendEmailInfoAsyncTask extends AsyncTask<Void, Void, Boolean> {
		@Override
        protected void onPreExecute() {
            //get parameters for Send Mail
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	String preMail = prefs.getString("preMail", "@null");
	    	String prePassword = prefs.getString("prePassword", "@null");
	    	String subject = prefs.getString("subject_info_mail", act.getResources().getString(R.string.option_preSubject_defaultVal));
	    	Boolean data_info_as_body = prefs.getBoolean("data_info_as_body", false);
	    	String body = "";
	    	if (data_info_as_body == false) 
	    		body = prefs.getString("body_info_mail", act.getResources().getString(R.string.option_preBody_defaultVal));
	    	else
	    		body = infoMailDetailsInBodyMail();
    		String to = prefs.getString("copy_mail_info", "@null");
    		to = to.replaceAll(" ","");
	        // Kept apart from subject and body so this task does not overwrite what
	        // SendEmailAsyncTask sends. Spaces are stripped from the address first.
	        to2 = to;
            subject2 = subject;
            body2 = body;
            from = preMail;
            password = prePassword;            
            Toast.makeText(getApplicationContext(), "E-mail...", Toast.LENGTH_LONG).show();
            super.onPreExecute();
        }

		public SendEmailInfoAsyncTask() {}

		@Override
	    protected Boolean doInBackground(Void... arg0) {
			    // Lifts the StrictMode thread policy on this thread, so the network calls in the
			    // mail sender are not flagged.
			    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			    StrictMode.setThreadPolicy(policy);
			    // doInBackground always returns true; the real outcome is kept in etat2, which
			    // onPostExecute reads.
			    etat2 = true; 
			    try {
			        			GMailSender sender = new GMailSender(from,password, act);//from, password
			
			                	etat2 = sender.sendMail(subject2, //subject 
			                			body2,//body
			                			from,//sender
			                			to2,//receiver
			                			mPath); //attachement
			           
			    } catch (Exception e) {
			    	Log.e("SendMail2", e.getMessage(), e);
			    	etat2 = false;
			    }
			    return true;
	        }
	 	@Override
	    protected void onPostExecute(Boolean th) {
	 		System.out.println("mail envoyé à l'adresse:" + to);
	 		if(etat2) {
	 			Toast.makeText(getApplicationContext(), "E-mail " + to2 + " OK", Toast.LENGTH_LONG).show();
	 		}
	 		if(etat2 == false) {
	 			Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_error_later), Toast.LENGTH_LONG).show();
	 			//allow offLine mode to work
	 			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	 			Boolean data_info_as_body = prefs.getBoolean("data_info_as_body", false);
	 			// The queued line uses the same v2/v3 format as the offline branch, so both can be
	 			// resent the same way.
	 			if (data_info_as_body == false)
	 				FailedEmailsToSendHelper.addMail(to2 + ";" + mPath + ";v2" + "\n", act);
	 			else
	 				FailedEmailsToSendHelper.addMail(to2 + ";" + mPath + ";v3;" + infoMailDetailsInBodyMail() + "\n", act);
	 		}
	 		super.onPostExecute(th);
	 	}
	}
	
	//classe pour envoi des Mails
	  class SendEmailAsyncTask extends AsyncTask<Void, Void, Boolean> {
	    @Override
	    protected void onPreExecute() {
		    //get parameters for Send Mail
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	String preMail = prefs.getString("preMail", "@null");
	    	String prePassword = prefs.getString("prePassword", "@null");
	    	String subject = prefs.getString("preSubject", act.getResources().getString(R.string.option_preSubject_defaultVal));
	    	String body = prefs.getString("preBody", act.getResources().getString(R.string.option_preBody_defaultVal));
	    	String signature = prefs.getString("preSignature", act.getResources().getString(R.string.option_preSignature_defaultVal));
	    	// The signature always follows the body after a newline, even when it is empty.
	    	body += "\n" + signature;
	        RecapPhoto.this.subject = subject;
	        RecapPhoto.this.body = body;
	        from = preMail;
	        password = prePassword;
	        
	        Toast.makeText(getApplicationContext(), "E-mail...", Toast.LENGTH_LONG).show();
	        super.onPreExecute();
	    }

	    public SendEmailAsyncTask() {}

	    @Override
	    protected Boolean doInBackground(Void... arg0) {
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
	        // As in the info task, the result lives in etat and the returned Boolean is always
	        // true.
	        etat = true; 
	        try {
	        	GMailSender sender = new GMailSender(from,password, act);//from, password
	        	etat = sender.sendMail(subject, //subject 
			                body,//body
			                from,//sender
			                to,//receiver
			                mPath); //attachement
	        } catch (Exception e) {
	            Log.e("SendMail2", e.getMessage(), e);  
	            etat = false;
	        }    
	        return true;
	    }

	    @Override
	    protected void onPostExecute(Boolean th){
	        System.out.println("mail envoyé à l'adresse:" + to);
	        if(etat) {
	           Toast.makeText(getApplicationContext(), "E-mail " + to + " OK", Toast.LENGTH_LONG).show();
	        }
	        if(etat == false) {
	       	 	Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.mail_error_later), Toast.LENGTH_LONG).show();
	       	 	//keep the mail to send it later
	       	 	FailedEmailsToSendHelper.addMail(to + ";" + mPath + "\n", act);
	       	}
	        super.onPostExecute(th);
	    }

	 }


	 private String body;
	 private String body2;
	 private String from;
	 private String to;
	 private String password;
	 private String subject;
	 private String subject2;

	 @Override
	    public void onBackPressed() {
			Intent newintent = null;
		    newintent = new Intent(act, Main.class);
	        startActivity(newintent);
	    }

//************* broadcast file

public void broadcastFile(File file, boolean isImage, boolean isVideo) {
	// The scan callback does nothing; the legacy broadcasts below are sent as well, for images or
	// videos.
	MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
		@Override
		public void onScanCompleted(String path, Uri uri) {
		}
	});
        if (isImage) {
            // If both flags are set, only the image broadcast is sent.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } else if (isVideo) {
            sendBroadcast(new Intent("android.hardware.action.NEW_VIDEO", Uri.fromFile(file)));
        }
    }

public void broadcastFile(DocumentFile file, boolean isImage, boolean isVideo) {
	MediaScannerConnection.scanFile(this, new String[] { String.valueOf(file.getUri()) }, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
        if (isImage) {
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", file.getUri()));
        } else if (isVideo) {
            sendBroadcast(new Intent("android.hardware.action.NEW_VIDEO", file.getUri()));
        }
    }

private String getSaveLocationInterne()
{
	// Fixed folder name; it does not depend on any setting.
	String saveLocation = "photoboothMini";
    return saveLocation;
}

}
