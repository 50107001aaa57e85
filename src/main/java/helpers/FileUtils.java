/*
 * Finds and reads the app's files either in a folder under the device's DCIM directory or, when
 * the "preference_use_external_sdcard" setting is on, in a folder reached through a document tree
 * URI the user granted. The stored tree URI is opened with DocumentFile, and a "photoboothMini"
 * folder (with an "EmailToSends" subfolder for the mail files) is looked up and created when
 * missing. The image listers return the ".jpg" entries of that folder. readfileListMails reads
 * "EmailToSend.txt", and LogFileMailInfolList appends to "EmailInfoList.txt" through whichever of
 * the two storage paths the setting selects.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class FileUtils {

    /**
     * Waits up to ten seconds for the media scan, then gives the path of the file's media URI, or
     * "" when the scan gave none. Below Android 10 the scan connects through the main thread, so
     * call this from another thread.
     */
    public static String getUriFromPath(Context context, String path){
        // One-element arrays let the scan callback, which runs on another thread, hand its result
        // and its completion back to this method.
        final String[] uriPath = {""};
        final CountDownLatch scanned = new CountDownLatch(1);
        MediaScannerConnection.scanFile(context, new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        if (uri != null) {
                            Log.i("onScanCompleted", uri.getPath());
                            uriPath[0] = uri.getPath();
                        }
                        scanned.countDown();
                    }
                });
        try {
            // If the scan does not finish within ten seconds, the wait ends and the initial "" is
            // returned.
            scanned.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return uriPath[0];
    }

    /**
     * Maps a file path to the URI of the matching document under the stored tree's
     * "photoboothMini" folder. Only the path's last two segments are used: "/a/b/party/img1.jpg"
     * gives the file name "img1.jpg" and the folder name "party", so the result is
     * photoboothMini/party/img1.jpg in the tree. Missing folders are created, but the file is
     * expected to exist there already.
     */
    public static String getUriFromPathFromAppSubFolder(Context context, String path){
        DocumentFile appFolder;
        DocumentFile folderD ;
        DocumentFile subFolderD;
        String filename="";
        String folder="";

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        appFolder = DocumentFile.fromTreeUri(context, Uri.parse(sharedPreferences.getString("preference_save_location_ext_sdcard_uri", "@null")));
        folderD = appFolder.findFile("photoboothMini");
        if(folderD == null)
            folderD = appFolder.createDirectory("photoboothMini");

        filename=path.split("/")[path.split("/").length-1]; // obtain filename
        folder=path.split("/")[path.split("/").length-2]; // obtain folder
        subFolderD=folderD.findFile(folder);
        if(subFolderD == null)
            subFolderD = folderD.createDirectory(folder);
        Log.i("FileUtils", "folderD====>>"+subFolderD.getName());
        Log.i("FileUtils", "getUriFromPathFromAppSubFolder====>>"+subFolderD.findFile(filename).getUri());
        return String.valueOf(subFolderD.findFile(filename).getUri());
    }


    private static String getSaveLocation(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("preference_save_location", "photoboothMini");
    }

    /**
     * Relative save locations are resolved against the public DCIM directory.
     */
    static File getBaseFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    static File getImageFolder(String folder_name) {
        // if this is not an absolute path, we interpret as a subfolder of DCIM
        if( folder_name.length() > 0 && folder_name.lastIndexOf('/') == folder_name.length()-1 ) {
            // ignore final '/' character
            folder_name = folder_name.substring(0, folder_name.length()-1);
        }
        // A leading slash marks an absolute path, which is used as it stands: "/storage/x" stays
        // "/storage/x", while "photoboothMini" becomes DCIM/photoboothMini.
        if( folder_name.startsWith("/") ) {
            return new File(folder_name);
        }
        else {
            return new File(getBaseFolder(), folder_name);
        }
    }

    /**
     * Uses the "preference_save_location" setting, which defaults to "photoboothMini", so with no
     * setting the result is DCIM/photoboothMini.
     */
    public static File getImageFolder(Context context) {
        final String folder_name = getSaveLocation(context);// on recupere la valeur sauvegardee lors du choix
        return getImageFolder(folder_name);
    }

    /**
     * Returns the ".jpg" documents directly inside the tree's "photoboothMini" folder, creating
     * that folder when it is missing. An empty array comes back when the tree root does not exist,
     * cannot be written or is not a directory, or when any step throws.
     */
    public static DocumentFile[] getAllImagesFromSdcard(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean test = sharedPreferences.getBoolean("preference_use_external_sdcard", false);
        ArrayList<DocumentFile> filesNamesList = new ArrayList<DocumentFile>();

            try {
                DocumentFile appFolder;
                DocumentFile file;


                String uri = sharedPreferences.getString("preference_save_location_ext_sdcard_uri", "@null");
                String chemin=sharedPreferences.getString("preference_save_location_ext_sdcard_file", "@null");

                appFolder = DocumentFile.fromTreeUri(context, Uri.parse(uri));

                if (appFolder.exists() && appFolder.canWrite() && appFolder.isDirectory()) {

                    DocumentFile[] files = appFolder.listFiles();
                    file = null;
                    // If several children are named "photoboothMini", the last one listed is used.
                    for (DocumentFile element : appFolder.listFiles()) {
                        if (element.getName().equals("photoboothMini")) {
                            file = element;
                        }
                    }
                    if (file == null)
                        file = appFolder.createDirectory("photoboothMini");

                    DocumentFile[] filesinfolder = file.listFiles();
                    for (DocumentFile element : filesinfolder) {
                        // The test is a substring match, so a name such as "a.jpg.bak" is kept
                        // too, while a name with ".JPG" in capitals is not.
                        if(element.getName().contains(".jpg"))
                            filesNamesList.add(element);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        return filesNamesList.toArray(new DocumentFile[0]);
    }

    /**
     * Follows the same steps and filters as getAllImagesFromSdcard but collects only the display
     * names. Any exception leaves the list holding only the names gathered before it.
     */
    public static ArrayList<String> getAllImagesNamesFromSdcard(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean test = sharedPreferences.getBoolean("preference_use_external_sdcard", false);
        ArrayList<String> filesNamesList = new ArrayList<String>();

        try {
            DocumentFile appFolder;
            DocumentFile file;

            String uri = sharedPreferences.getString("preference_save_location_ext_sdcard_uri", "@null");
            String chemin=sharedPreferences.getString("preference_save_location_ext_sdcard_file", "@null");

            appFolder = DocumentFile.fromTreeUri(context, Uri.parse(uri));

            if (appFolder.exists() && appFolder.canWrite() && appFolder.isDirectory()) {

                DocumentFile[] files = appFolder.listFiles();
                file = null;
                for (DocumentFile element : appFolder.listFiles()) {
                    if (element.getName().equals("photoboothMini")) {
                        file = element;
                    }
                }
                if (file == null)
                    file = appFolder.createDirectory("photoboothMini");

                DocumentFile[] filesinfolder = file.listFiles();
                for (DocumentFile element : filesinfolder) {
                    if(element.getName().contains(".jpg"))
                        filesNamesList.add(element.getName());
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return filesNamesList;
    }

    /**
     * Reads "EmailToSends/EmailToSend.txt" from the location the external-storage setting selects.
     * Each non-empty line is wrapped in CRLF on both sides, so the lines "a" and "b" give
     * "\r\na\r\n\r\nb\r\n". A missing file, an unusable tree or a read error yields whatever was
     * gathered so far, which is "" when nothing was read.
     */
    public static String readfileListMails(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean test = sharedPreferences.getBoolean("preference_use_external_sdcard", false);
        Boolean find=false;
        String content="";

        if(!test) {
            // The local path is built from getImageFolder, so it follows the
            // "preference_save_location" setting as well.
            File file = new File(FileUtils.getImageFolder(context) + "/" + "EmailToSends/EmailToSend.txt");
            Log.i("readfile", "readfile begin:" + file.getAbsolutePath());
            if (file.exists()) {
                try {
                    Log.i("readfile", "filee existe");
                    try (FileInputStream is = new FileInputStream(file);
                         BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                    String line = reader.readLine();
                    Log.i("readfile", "line:" + line);
                    find = false;
                    while (line != null) {

                        Log.i("readfile", line);
                        if(!line.isEmpty()){
                            content = content.concat("\r\n" + line + "\r\n");
                        }

                        line = reader.readLine();
                    }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else{
            try {
                DocumentFile appFolder;
                DocumentFile folderD;
                DocumentFile file;


                String uri = sharedPreferences.getString("preference_save_location_ext_sdcard_uri", "@null");
                String chemin = sharedPreferences.getString("preference_save_location_ext_sdcard_file", "@null");

                appFolder = DocumentFile.fromTreeUri(context, Uri.parse(uri));
                // The tree branch creates "photoboothMini" and "EmailToSends" when they are
                // absent, so a first read can leave empty folders behind.
                if (appFolder.exists() && appFolder.canWrite() && appFolder.isDirectory()) {

                    DocumentFile[] files = appFolder.listFiles();

                    file = null;
                    for (DocumentFile element : appFolder.listFiles()) {
                        if (element.getName().equals("photoboothMini")) {
                            file = element;
                        }
                    }
                    if (file == null)
                        file = appFolder.createDirectory("photoboothMini");

                    folderD=null;
                    DocumentFile[] filesinfolder = file.listFiles();
                    for (DocumentFile element : filesinfolder) {

                        if(element.getName().equals("EmailToSends"))
                            folderD=element;
                    }
                    if (folderD == null)
                        folderD = file.createDirectory("EmailToSends");

                    for(DocumentFile element : folderD.listFiles()){
                        Log.d("recapPhoto", "EmailToSends listFiles="+element.getName());
                        // Every child with this exact name is read in turn, so the contents of
                        // duplicates are concatenated.
                        if(element.getName().equals("EmailToSend.txt")) {
                            try (InputStream is =  context.getContentResolver().openInputStream(element.getUri());
                                 InputStreamReader isr = new InputStreamReader(is);
                                 BufferedReader reader = new BufferedReader(isr)) {
                            String line = reader.readLine();
                            Log.i("readfile", "line:" + line);
                            find = false;
                            while (line != null) {

                                Log.i("readfile", line);
                                if(!line.isEmpty()){
                                    content = content.concat("\r\n" + line + "\r\n");
                                }

                                line = reader.readLine();
                            }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return content;
    }
    /**
     * Appends a CRLF followed by content to "EmailToSends/EmailInfoList.txt", using the local
     * folder or the document tree as the external-storage setting selects. The local branch
     * creates the folder when needed and shows a toast when storage is not mounted or the write
     * fails. The tree branch creates the folders and the file when they are absent and only logs
     * its errors.
     */
    public static void LogFileMailInfolList(Context context, String content) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        boolean test = sharedPreferences.getBoolean("preference_use_external_sdcard", false);
            if (!test) {
                String state = Environment.getExternalStorageState();
            // The local write is attempted only when external storage reports MEDIA_MOUNTED.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                try {
                    String dirFilesPath = FileUtils.getImageFolder(context) + "/" + "EmailToSends" + "/";
                    if (!new File(dirFilesPath).exists()) {
                        File dir = new File(dirFilesPath);
                        dir.mkdirs();
                    }
                    File file = new File(dirFilesPath + "/" + "EmailInfoList.txt");
                    // The true flag opens the file for appending, so earlier entries are kept.
                    FileWriter fileWriter = new FileWriter(file, true);
                    try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                    bufferedWriter.write("\r\n" );
                    bufferedWriter.write(content);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Probleme d'écriture du fichier", Toast.LENGTH_SHORT).show();
                }
            } else {

                System.out.println("File not accessible");
                Toast.makeText(context, "File not accessible", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                DocumentFile appFolder;
                DocumentFile folderD;
                DocumentFile file;


                String uri = sharedPreferences.getString("preference_save_location_ext_sdcard_uri", "@null");
                String chemin = sharedPreferences.getString("preference_save_location_ext_sdcard_file", "@null");

                appFolder = DocumentFile.fromTreeUri(context, Uri.parse(uri));
                if (appFolder.exists() && appFolder.canWrite() && appFolder.isDirectory()) {

                    DocumentFile[] files = appFolder.listFiles();

                    file = null;
                    for (DocumentFile element : appFolder.listFiles()) {
                        if (element.getName().equals("photoboothMini")) {
                            file = element;
                        }
                    }
                    if (file == null)
                        file = appFolder.createDirectory("photoboothMini");

                    folderD=null;
                    DocumentFile[] filesinfolder = file.listFiles();
                    for (DocumentFile element : filesinfolder) {

                        if(element.getName().equals("EmailToSends"))
                            folderD=element;
                    }
                    if (folderD == null)
                        folderD = file.createDirectory("EmailToSends");

                        file = null;
                        String contentold = "";

                        for(DocumentFile element : folderD.listFiles()){
                            Log.d("recapPhoto", "EmailToSends listFiles="+element.getName());
                            if(element.getName().equals("EmailInfoList.txt")) {
                                file = element;
                            }
                        }
                    // A new document is created with MIME type text/plain only when no child with
                    // this exact name is found.
                    if (file == null)
                        file = folderD.createFile("text/plain", "EmailInfoList.txt");// sinon on cree le fichier

                    // The document is opened in append mode, so the earlier text stays and the CRLF
                    // and the new content follow it.
                    try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(file.getUri(), "wa")) {
                    FileDescriptor fileDescriptor = pfd.getFileDescriptor();
                    FileWriter outputStreamWriter = new FileWriter(fileDescriptor);
                    try (BufferedWriter bufferedWriter=new BufferedWriter(outputStreamWriter)) {

                    // contentold stays empty, so only the CRLF and content reach the document.
                    bufferedWriter.write(contentold);
                    bufferedWriter.write("\r\n" );
                    bufferedWriter.write(content);

                    bufferedWriter.close();
                    }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
