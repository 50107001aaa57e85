/*
 * Drains the queue of mails kept in FailedEmailsToSendHelper, one background task per mail,
 * whenever a connectivity broadcast finds an active network. onReceive stores the context and
 * calls readfile, which starts SendEmailAsyncTask on the first queued line. On success,
 * onPostExecute removes that line and calls readfile again, so lines go out one after another
 * while the device stays online. The static envoiEnCours flag keeps a second chain from starting
 * while a task runs, even across receiver instances. A failed send ends the chain, and its line
 * waits for the next broadcast.
 */
package net.sourceforge.beldarel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Vector;

import helpers.FailedEmailsToSendHelper;

/**
 * On connectivity changes, sends the e-mails queued offline (FailedEmailsToSendHelper), one at a
 * time.
 */
public class InternetChancgeReceiver extends BroadcastReceiver {
	
	/**
	 * Set on every onReceive and used later by readfile and by the task callbacks, which run after
	 * onReceive has returned.
	 */
	Context context;
	Vector<String> traitementEncours = new Vector<String>();
	// True while a send task is running; only read and written on the main thread.
	private static boolean envoiEnCours = false;
	@Override
	public void onReceive(Context context, Intent intent) {
		 this.context =     context;
		 // Nothing is sent while offline; queued lines wait for a later broadcast.
		 if(isConnected(context)){ Log.i("InternetChancgeReceiver",  "ONINE" );
			 readfile();
		
				 
				
		 }else{Log.i("InternetChancgeReceiver",  "OFFLINE" );
		 
		 
		 
		 
		 
		 }
		
		 
	}
	
	
	public boolean isConnected(Context context) {
		  ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		  // No active network gives null and counts as offline.
		  NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		  return activeNetwork != null &&
		                        activeNetwork.isConnected();
		}
	  
	 
	/**
	 * Starts a send for the first mail queued offline (FailedEmailsToSendHelper). Further mails
	 * are sent by chaining: onPostExecute calls readfile again. An empty queue, or a send
	 * already running, does nothing.
	 */
	public void readfile(){
		if (envoiEnCours) return;
		ArrayList<String> mails = FailedEmailsToSendHelper.getListMails(context);
		if (!mails.isEmpty()) {
			// The flag is set before execute, so a broadcast that arrives while the task runs
			// returns at the check above.
			envoiEnCours = true;
			new SendEmailAsyncTask(mails.get(0)).execute();
		}
	}

	/** Drops a sent mail from the queue. */
	public void deletline(String lineToremove){
		FailedEmailsToSendHelper.removeMail(lineToremove, context);
	}
	
	
	
	 /**
	  * Same folder rule as the activities: preference_save_location, defaulting to photoboothMini,
	  * with relative names resolved under DCIM.
	  */
	 private String getSaveLocation() {
			return PreferenceManager.getDefaultSharedPreferences(context).getString("preference_save_location", "photoboothMini");
		}

		File getBaseFolder() {
			return Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM );
		}

		/** Get the directory where the images should be saved */
		File getImageFolder(String folder_name) {
			
			// convert folder name to a valid relative path, without trailing slash, and handle absolute/relative paths
			if( folder_name.length() > 0 && folder_name.lastIndexOf('/') == folder_name.length()-1 ) {
				// ignore final '/' character
				folder_name = folder_name.substring(0, folder_name.length()-1);
			}
			File file;
			if( folder_name.startsWith("/") ) {
				file = new File(folder_name);
			}
			else {
				file = new File(getBaseFolder(), folder_name);
			}
			return file;
		}

		public File getImageFolder() {
			String folder_name = getSaveLocation();
			return getImageFolder(folder_name);
		}
		
		
		
		
		
/**
 * Inner class, so it uses the enclosing receiver's context, flag, deletline and readfile. One
 * instance sends one queued line, whose fields are separated by ';'.
 */
class SendEmailAsyncTask extends AsyncTask<Void, Void, Boolean> {
	 String preMail ;
	 
	 String prePassword ;
	 String preSubject ;
	    Boolean etat ;
	   String subject;
	   String body; 
	   String from; 
	   String password;
	   private String line ;
	   @Override
	   protected void onPreExecute() {
		   // Runs on the main thread before doInBackground, so the mail settings are read once per
		   // task; '@null' marks a setting that was never stored.
		   SharedPreferences sharedPreferences = PreferenceManager
	                .getDefaultSharedPreferences(context); 
		   preMail  =sharedPreferences.getString("preMail", "@null");
		  
		    prePassword  =sharedPreferences.getString("prePassword", "@null");
		   preSubject = sharedPreferences.getString("preSubject", "@null");
		     String preBody = sharedPreferences.getString("preBody", "@null");
		    String preSignature = sharedPreferences.getString("preSignature", "@null");
		   
	        subject = preSubject;
	    body = preBody + "\n"
	            + preSignature;
	    from = preMail; 
	    password =prePassword;
	        super.onPreExecute();
	    }
	    public SendEmailAsyncTask(String line) {
	          this.line = line;
	         
	      }
	 
	@Override
	    protected Boolean doInBackground(Void... params) {
			 // The send is tried unless both preMail and prePassword are '@null'. When it is
			 // skipped, etat stays null and onPostExecute only clears the flag.
			 if( !preMail.equals("@null")  ||  !prePassword.equals("@null")){
	          	    // Relaxes StrictMode on this worker thread before the network call made
	          	    // through GMailSender.
	          	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	          	    StrictMode.setThreadPolicy(policy);
				etat =true ;
				 
			        try {
			        	GMailSender sender = new GMailSender( from, password, context);
			            // The first ';' field is the recipient, which the logs print as the
			            // address; the second field is trimmed before it is passed. A line without
			            // ';' throws here and ends up as a failed send through the catch.
			            etat =sender. sendMail(subject,
			                    body,
			                    from,
			                    line.split(";")[0],line.split(";")[1].trim() );

			        } catch (Exception e) {
			            Log.e("SendMail", e.getMessage(), e);
			           
			             etat =false;
			        }
	        }
		 // onPostExecute does not check this return value; the outcome travels in etat.
		 return true;
		}
	    @Override
	    protected void onPostExecute(Boolean result) {
	        // Cleared first so that the readfile call below, or the next broadcast, can start a
	        // new task.
	        envoiEnCours = false;
	         if(etat != null ){
	             if(etat == true){ 
         Log.d("readfile",  "Mail envoyé à l'adresse:" + line.split(";")[0]);

	             Toast.makeText(context, "E-mail "+line.split(";")[0]+ " OK", Toast.LENGTH_LONG).show();
		          // Only a successful line is removed, and the next one is started only if the
		          // device is still online.
		          deletline(line);
		          if(isConnected(context)){
					 
				     readfile();
					 }}
	             if(etat == false){ 
	          Log.d("readfile",  "Mail non envoyé à l'adresse:" + line.split(";")[0]);

	  // A second toast follows when exactly one of the two mail settings is set, because reaching
	  // this branch requires at least one of them not to be '@null'.
	  Toast.makeText(context, context.getResources().getString(R.string.mail_error_later), Toast.LENGTH_LONG).show();
	 
	           // The failed line stays first in the file and is retried on the next connectivity
	           // change.
	           if (preMail.equals("@null")  ||  prePassword.equals("@null")  )
	  Toast.makeText(context, context.getResources().getString(R.string.mail_option_ko), Toast.LENGTH_LONG).show();
	      } }    
	        super.onPostExecute(result);
	    }
	}
	}
