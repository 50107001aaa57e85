package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import helpers.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecapPhoto extends Activity {
	RelativeLayout conteneur;
	public String mPath;
    LinearLayout Layout4Image = null;

    public boolean isValidEmailAddress(String email) {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        // The whole string must match. A null email throws NullPointerException from matcher().
        return matcher.matches();
    }

    //ScreenShot
    public String infoMailDetailsInScreenchotName() {
    	
        String infosMailsMore="" ; 
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// When this is false, no label is read and the result is "".
		final boolean askMailsInfo = sharedPref.getBoolean("ask_mails_info",false);

        if (askMailsInfo) {
        	/*
        	 * Screenshot name suffix:
        	 * name1
        	 * name2... if exists
        	 * All these names (if not empty) must be activated and selected by user for the screenshot name
        	 */

        	  final String label1 = sharedPref.getString("info_mail_label1", "");
        	  final String label2 = sharedPref.getString("info_mail_label2", "");
        	  final String label3 = sharedPref.getString("info_mail_label3", "");

        	  boolean isInfo1ScreenshotName = sharedPref.getBoolean("info_mail_label1_in_scrennshot_name", false);
        	  boolean isInfo2ScreenshotName = sharedPref.getBoolean("info_mail_label2_in_scrennshot_name", false);
        	  boolean isInfo3ScreenshotName = sharedPref.getBoolean("info_mail_label3_in_scrennshot_name", false);

                // A label reaches the name only if it is flagged for the name, non-empty and
                // activated. Labels are appended in order 1, 2, 3, each prefixed with "_".
                if (isInfo1ScreenshotName) {
                	if (!label1.equals("")) {
                	boolean activateInfo1Label = sharedPref.getBoolean("activate_info_mail_label1", false);
                	if (activateInfo1Label)  {
                		infosMailsMore +="_"+StringUtils.unaccent(label1);
                	}
                	}
                }
                if (isInfo2ScreenshotName) {
                	if (!label2.equals("")) {
                		boolean activateInfo2Label = sharedPref.getBoolean("activate_info_mail_label2", false);
                		if (activateInfo2Label)  { 
                			infosMailsMore +="_"+StringUtils.unaccent(label2);
                		}
                	}
                }
                if (isInfo3ScreenshotName) {
                	if (!label3.equals("")) {
                		boolean activateInfo3Label = sharedPref.getBoolean("activate_info_mail_label3", false);
                		if (activateInfo3Label)  {
                			infosMailsMore +="_"+StringUtils.unaccent(label3);
                		} 
                	}        		
                }
        }
        // Returns "" when mail info is not asked or no label qualifies, so the file name then gets
        // no suffix.
        return infosMailsMore;
    
    }
	
    /*
     * Save Screenshot
     */
	public Bitmap tackscreenshot(String temps) { //gere cotée fichier interne et externe
		Bitmap b = null;
    	
        try{
        	final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        	boolean useExternalSdCard=false;
        	useExternalSdCard = pref.getBoolean("preference_use_external_sdcard", false);

            if(!Boolean.valueOf(useExternalSdCard)) 
            {
                File screenshotFolder = new File(getImageFolder().getPath(), "screenshotDir");
                if( !screenshotFolder.exists() ) 
                	{
            		screenshotFolder.mkdirs();
                	}	
                // Whole seconds since the epoch, e.g. 1700000123456 ms gives "1700000123". Two
                // captures with the same temps in one second get the same name.
                String suffixTime = Long.valueOf(System.currentTimeMillis()/1000).toString();

                mPath = screenshotFolder.getPath() + "/SCR_" + temps +"_" + suffixTime + ".jpg";

                Boolean onlyStripe = pref.getBoolean("print_only_stripe", false);
                // The stripe layout is captured only when it exists and is visible. Otherwise the
                // whole container is captured and the user is warned.
                View v = (onlyStripe ? Layout4Image : conteneur);
                // sometimes the Layout4Image is null
                if ((Layout4Image == null)  && onlyStripe) {
                    v =  conteneur;	
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.print_only_stripe_alert), Toast.LENGTH_LONG).show();
                }
                if ((Layout4Image != null)  &&  onlyStripe && (Layout4Image.getVisibility() != View.VISIBLE) ) {
                    v =  conteneur;	
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.print_only_stripe_alert), Toast.LENGTH_LONG).show();
                }
                v.setDrawingCacheEnabled(true);
                // The cache bitmap is copied before the cache is turned off, because disabling the
                // drawing cache discards the cached bitmap. The copy is what gets compressed and
                // returned.
                b = Bitmap.createBitmap(v.getDrawingCache());
                v.setDrawingCacheEnabled(false);
                File screenShotFic = new File(mPath);

                FileOutputStream fos = new FileOutputStream(screenShotFic);
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

            }
            else
            {
            	// Get persisted URI and path to files from settings 
            	String mExternalSdCardUri= pref.getString("preference_save_location_ext_sdcard_uri", "@null");
            	String mExternalSdCardFile= pref.getString("preference_save_location_ext_sdcard_file", "@null");
            		DocumentFile pickedDir=null;
            		pickedDir = DocumentFile.fromTreeUri(RecapPhoto.this, Uri.parse(mExternalSdCardUri));
            		// If the picked tree is missing, read-only or not a directory, nothing is
            		// captured and null is returned.
            		if ((pickedDir.exists()) && (pickedDir.canWrite()) && (pickedDir.isDirectory())) 
            		{
            			pickedDir.listFiles();
            			DocumentFile folderintermediaire  = null;
            			folderintermediaire=null;
            			// Find-or-create by exact name, so repeated calls reuse the same folder
            			// instead of adding a new one.
            			for (DocumentFile file : pickedDir.listFiles())// test si folder n'existe pas déjà  
            			{
            				if (file.getName().equals("photoboothMini")) {folderintermediaire=file;} 
            			} 
            			if (folderintermediaire==null) { folderintermediaire=pickedDir.createDirectory("photoboothMini");}   	

            			DocumentFile screenshotFolder  = null;
            			screenshotFolder=null;
            			for (DocumentFile file : folderintermediaire.listFiles())// test si folder n'existe pas déjà  
            			{
            				if (file.getName().equals("screenshotDir")){screenshotFolder=file;} 
            			} 
            			if (screenshotFolder==null) { screenshotFolder=folderintermediaire.createDirectory("screenshotDir");}
            			String suffixTime = Long.valueOf(System.currentTimeMillis()/1000).toString();
            			// mPath here is built from the stored path string and is only a label. The
            			// bytes are written through the DocumentFile created below, not through
            			// this path.
            			mPath = mExternalSdCardFile + "/photoboothMini/screenshotDir/SCR_" + temps+"_" + suffixTime+ ".jpg";

                        Boolean onlyStripe = pref.getBoolean("print_only_stripe", false);
                        View v = (onlyStripe ? Layout4Image : conteneur);
                        // sometimes the Layout4Image is null
                        if ((Layout4Image == null)  && onlyStripe) {
                            v =  conteneur;
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.print_only_stripe_alert), Toast.LENGTH_LONG).show();
                        }
                        if ((Layout4Image != null)  &&  onlyStripe && (Layout4Image.getVisibility() != View.VISIBLE) ) {
                            v =  conteneur;
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.print_only_stripe_alert), Toast.LENGTH_LONG).show();
                        }
                        v.setDrawingCacheEnabled(true);
                    // The cache bitmap is copied before the cache is turned off for the same
                    // reason as on the internal-storage path.
                    b = Bitmap.createBitmap(v.getDrawingCache());
                    v.setDrawingCacheEnabled(false);
                    DocumentFile df = screenshotFolder.createFile("image/jpeg", "SCR_" + temps+"_" + suffixTime+ ".jpg");
                                      
                    OutputStream out = getContentResolver().openOutputStream(df.getUri());

                    b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
            			
            		}
            }
        }
        catch(Throwable e){
            e.printStackTrace();
        }

		return b;
    }
	//end ScreenShot

	private String getSaveLocation()
	{
		// Used as the default when the preference is unset.
		String saveLocation = "photoboothMini";

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		saveLocation = prefs.getString("preference_save_location", saveLocation);

		return saveLocation;
	}

	static File getBaseFolder() 
	{
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	static File getImageFolder(String saveLocation)
	{
		File retour;
		
		// Only one trailing slash is removed, e.g. "/sdcard/x/" becomes "/sdcard/x".
		if(saveLocation.length()>0 && saveLocation.lastIndexOf('/')==saveLocation.length()-1)
		{
			saveLocation=saveLocation.substring(0, saveLocation.length()-1);
		}

		// An absolute value is used as given. Anything else is resolved under DCIM, e.g.
		// "photoboothMini" becomes DCIM/photoboothMini.
		if(saveLocation.startsWith("/"))
		{
			retour = new File(saveLocation);
		}
		else
		{
			retour = new File(getBaseFolder(), saveLocation);
		}

		return retour ;
	}

	public File getImageFolder()
	{
		return getImageFolder(getSaveLocation());
	}
	
    public String infoMailDetailsInBodyMail() {
    	
        String infosMailsAllField="" ; 
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		final boolean askMailsInfo = sharedPref.getBoolean("ask_mails_info",false);

        final String label1 = sharedPref.getString("info_mail_label1", "");
        final String label2 = sharedPref.getString("info_mail_label2", "");
        final String label3 = sharedPref.getString("info_mail_label3", "");
        final String emailInput = sharedPref.getString("email_info_input", "");
        if (!askMailsInfo) {
            infosMailsAllField="";
        }
        else {
        	
        	infosMailsAllField =infosMailsAllField + "Mail:="+emailInput+" - ";
            	// Unlike the screenshot name, the body does not check the per-label in-name flags.
            	// Only non-empty and activated labels count.
            	if (!label1.equals("")) {
            	boolean activateInfo1Label = sharedPref.getBoolean("activate_info_mail_label1", false);
            	if (activateInfo1Label)  {
                    	// Without a stored title, the label's resource string is used as the
                    	// title.
                    	String label1Title = sharedPref.getString("info_mail_label1_title", getApplicationContext().getResources().getString(R.string.activate_info_label1));
                        infosMailsAllField=infosMailsAllField + label1Title+"="+label1+" - ";
            	}}
            	if (!label2.equals("")) {
            		boolean activateInfo2Label = sharedPref.getBoolean("activate_info_mail_label2", false);
            		if (activateInfo2Label)  { 
                        String label2Title = sharedPref.getString("info_mail_label2_title", getApplicationContext().getResources().getString(R.string.activate_info_label2));
                    	infosMailsAllField=infosMailsAllField + label2Title+"="+label2+" - ";
            		}}
            	if (!label3.equals("")) {
            		boolean activateInfo3Label = sharedPref.getBoolean("activate_info_mail_label3", false);
            		if (activateInfo3Label)  {
                    	String label3Title = sharedPref.getString("info_mail_label3_title", getApplicationContext().getResources().getString(R.string.activate_info_label3));
        
                    	infosMailsAllField=infosMailsAllField + label3Title+"="+label3+" - ";
            		}} 
        }
        return infosMailsAllField;
    
    }
    
    // append a line to EmailInfos/listeData.txt
  	private void LogFileDataInfo(String donnee2Ecrire){
  	
	    	final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    	boolean useExternalSdCard=false;
	    	useExternalSdCard = pref.getBoolean("preference_use_external_sdcard", false);
	    	
	        if(!Boolean.valueOf(useExternalSdCard)) 
	        {   	
		    	// Writing is attempted only while external storage reports "mounted". Otherwise
		    	// the user only gets a toast.
		    	if("mounted".equals(Environment.getExternalStorageState())){
		            try { 
		            	String cheminDossierFicherBD = getImageFolder() +"/EmailInfos/"; 
		            	File dirBD = new File(cheminDossierFicherBD); 
		                if(!dirBD.exists()) { dirBD.mkdirs(); } 

						File ficherBD = new File(cheminDossierFicherBD + "/listeData.txt");
						
						//initialisation du fichier
						FileWriter fw = new FileWriter(ficherBD, true); 
						BufferedWriter bw = new BufferedWriter(fw); 
			
						//Retour à la ligne pour créer une nouvelle information
						bw.write("\r\n"); bw.write(donnee2Ecrire);	
						bw.close(); 
		            } 
		            catch (IOException e) { e.printStackTrace(); Toast.makeText(this, "Probleme d'écriture du fichier", Toast.LENGTH_SHORT).show(); }
		        
		    	} else {
		    		System.out.println("File not accessible");
		    		Toast.makeText(this, "File not accessible", Toast.LENGTH_SHORT).show(); 
		    	}  
	    }
        else
        {
        	try {
        	 	String mExternalSdCardUri= pref.getString("preference_save_location_ext_sdcard_uri", "@null");
        	 	pref.getString("preference_save_location_ext_sdcard_file", "@null");
        	 	       	 	
        	 	DocumentFile pickedDir=null;
        	 	pickedDir = DocumentFile.fromTreeUri(RecapPhoto.this, Uri.parse(mExternalSdCardUri));
        	 	
        	 	if ((pickedDir.exists()) && (pickedDir.canWrite()) && (pickedDir.isDirectory())) 
        	 	{
        	 		pickedDir.listFiles();
        			DocumentFile folderphotoboothMini  = null;
        			folderphotoboothMini=null;
        			for (DocumentFile file : pickedDir.listFiles())// test si folder n'existe pas déjà  
        			{
        				if (file.getName().equals("photoboothMini")) {folderphotoboothMini=file;} 
        			} 
        			if (folderphotoboothMini==null) { folderphotoboothMini=pickedDir.createDirectory("photoboothMini");}   	

        			DocumentFile EmailInfos  = null;
        			EmailInfos=null;
        			for (DocumentFile file : folderphotoboothMini.listFiles())// test si folder n'existe pas déjà  
        			{
        				if (file.getName().equals("EmailInfos")){EmailInfos=file;} 
        			} 
        			if (EmailInfos==null) { EmailInfos=folderphotoboothMini.createDirectory("EmailInfos");}   	
        				
        				
        				//read
        				DocumentFile file = null;
        				file=null;
        				String maDonnee = null;
        				for (DocumentFile tmpfile : EmailInfos.listFiles()) // test si file n'existe pas déjà  
        				{
           					Log.d("recapPhoto", "EmailToSends listFiles="+tmpfile.getName());
	        				if (tmpfile.getName().equals("listeData.txt")) {file=tmpfile;
	           					// readfileListDatas reads the File under getImageFolder(), not
	           					// this document. Its result replaces the document's current
	           					// content.
	           					maDonnee = readfileListDatas();
	        				}
	        			} 
        				
	           			if (file==null) 
	        				{ 
        					// A new document starts with empty prior content, so it holds only the
        					// new entry after a leading CRLF.
        					file=EmailInfos.createFile("text/plain","listeData.txt");
        					maDonnee = "" ;
        				}
        			       				
        				FileDescriptor fileDescriptor = null;
        				fileDescriptor = getContentResolver().openFileDescriptor(file.getUri(), "w").getFileDescriptor();
       				
        				//Initialisation du fichier
        				FileWriter fw = new FileWriter(fileDescriptor);
        				
        				BufferedWriter bw = new BufferedWriter(fw); 
 			
        				//Retour à la ligne pour créer une nouvelle information
        				bw.write(maDonnee); //Position sur la première case du fichier
        				bw.write("\r\n"); 			
         				bw.write(donnee2Ecrire);	
         				bw.close(); 		
        		} 
        	 	
         	} catch(Exception e){ e.printStackTrace(); }  
  	
        }
      }
    
    public String readfileListDatas() {
        String isreadFileContenu ="";


	       // Returns "" when the file is missing or reading fails.
	       String path = getImageFolder() +"/EmailInfos/listeData.txt";		        	
        File file1 = new File(path);
        Log.i("readfile", "readfile begin:"+(file1).getAbsolutePath());
         
         if(file1.exists()){
        	 
            try {
    			 Log.i("readfile", "filee existe");

        	InputStream inputStream = new FileInputStream(file1);
        	
        	BufferedReader myReader = new BufferedReader(
            new InputStreamReader(inputStream));
            String aux = "";
            aux = myReader.readLine();
            Log.i("readfile", "line:"+aux);
            Boolean b= false;   
            while (aux != null){          
                Log.i("readfile", aux);
                // Empty lines are dropped, and each kept line gets CRLF on both sides. For
                // example, lines "a", "", "b" give "\r\na\r\n\r\nb\r\n".
                if (!aux.isEmpty()) isreadFileContenu += "\r\n"+aux +"\r\n";
                aux = myReader.readLine();

            }  
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isreadFileContenu;
    
    }
    
    private String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            // Every line, including the last, gets a trailing "\n". The stream is closed even when
            // reading fails.
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    //CHECK FOR INTERNET
    public boolean isOnline() { 
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns true while a connection is still being set up, not only when it is fully
        // connected.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public File getImageFolderIntern()
	{
		return getImageFolderIntern(getSaveLocationInterne());
	}

	static File getImageFolderIntern(String saveLocationInterne)
	{
		File retourInterne;
		
		// Same normalisation as getImageFolder(String): one trailing slash is stripped, and
		// relative paths go under DCIM.
		if(saveLocationInterne.length()>0 && saveLocationInterne.lastIndexOf('/')==saveLocationInterne.length()-1)
		{
			saveLocationInterne=saveLocationInterne.substring(0, saveLocationInterne.length()-1);
		}

		if(saveLocationInterne.startsWith("/"))
		{
			retourInterne = new File(saveLocationInterne);
		}
		else
		{
			retourInterne = new File(getBaseFolder(), saveLocationInterne);
		}

		return retourInterne ;
	}
    
}
