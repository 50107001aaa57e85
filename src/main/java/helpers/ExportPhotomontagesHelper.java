/*
 * Finds the photos whose names carry an "IMG_GRP_<name>_" part, groups them by that name and turns
 * each group into montage models that are replayed one by one in the host activity's image views
 * and captured as screenshots. The constructor reads the storage preference and starts BigCalcul
 * at once. Its background step lists the files, from the save folder on device storage or from an
 * SD card document tree, and fills groups. Its UI-thread step turns groups into groupPhotoMontages
 * and asks the user to confirm. On confirmation, doPhotoDownload runs a timed loop that reads
 * groupPhotoMontages, so that list must be complete before the export starts.
 */
package helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sourceforge.beldarel.Main;
import net.sourceforge.beldarel.R;
import net.sourceforge.beldarel.RecapPhoto;

public class ExportPhotomontagesHelper {
    private static final String TAG = "ExportPhotomontagesHelp";
    String[] filestrings2;
    /**
     * Read once in the constructor to choose prefix; BigCalcul reads the same preference again
     * into its own local.
     */
    Boolean sdcard      = false;
    public String prefix = "";
    private final RecapPhoto activity;
    /**
     * Started by the constructor, so the scan begins as soon as the helper exists.
     */
    BigCalcul calcul;
    private String[] filestrings3;
    /**
     * Filled only by BigCalcul.doInBackground and read in onPostExecute, which runs after it;
     * names are unique in the list because contains is checked before each add.
     */
    public ArrayList<Groupe> groups = new ArrayList<Groupe>();
    /**
     * Built in onPostExecute and read in order by doPhotoDownload; its size sets how many
     * display/capture pairs run.
     */
    public ArrayList<GroupPhotoMontageModel> groupPhotoMontages = new ArrayList<GroupPhotoMontageModel>();
    private int i;
    /**
     * Message for the latest failed screenshot; each failure overwrites the previous one.
     */
    private String Error = "";
    /**
     * Filled in onPostExecute from the package manager and compared with the free-edition suffix.
     */
    private String pagckageName;
    /**
     * Seconds between export steps as a string; the default "3" is replaced from preferences when
     * doPhotoDownload starts.
     */
    String timer_value = "3";


    /**
     * Must be called on the UI thread, because AsyncTask.execute requires it; the scan runs right
     * away and the confirmation dialog appears only when it ends.
     */
    public ExportPhotomontagesHelper(final RecapPhoto activity) {
        this.activity = activity;
        sdcard        = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("preference_use_external_sdcard", false);

        if (!sdcard) {
            prefix = "file://";
        }

        calcul = new BigCalcul();
        calcul.execute();
    }

    /**
     * Null entries are skipped. Matching is by substring up to the "_" after the name.
     */
    private int groupeCount(String name, String[] strings) {
        // Counts how many names in the listing belong to group name; BigCalcul uses this count as
        // the group's size before adding any file.
        int count = 0;
        for (int i = 0; i < strings.length; i++) {
            String s = strings[i];
            if (s != null) {
                // For name "A", "IMG_GRP_A_1.jpg" counts but "IMG_GRP_AB_1.jpg" does not, because
                // the pattern ends with "_" right after the name.
                if (s.contains("IMG_GRP_" + name + "_")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Groups are equal here when their names are equal; the loop stops at the first match.
     */
    private boolean contains(List<Groupe> itemsList, Groupe item) {
        boolean stop  = false;
        for (int i = 0; i < itemsList.size() && !stop; i++) {
            if (itemsList.get(i).getName().equals(item.getName())) {
                stop = true;
            }
        }
        return stop;
    }

    /**
     * Returns -1 when no name matches; the callers in BigCalcul only call it after contains has
     * returned true, so -1 never reaches get.
     */
    private int indexOf(List<Groupe> itemsList, Groupe item) {
        int     i     = 0;
        boolean stop  = false;
        int     index = -1;
        for (i = 0; i < itemsList.size() && !stop; i++) {
            if (itemsList.get(i).getName().equals(item.getName())) {
                stop  = true;
                index = i;
            }
        }
        return index;
    }

    /**
     * Same count as the String[] form, but on File objects; only getName is tested, so the
     * directory part of the path never matches.
     */
    private int groupeCount(String name, File[] strings) {
        int count = 0;
        for (int i = 0; i < strings.length; i++) {
            File s = strings[i];
            if (s != null) {

                if (s.getName().contains("IMG_GRP_" + name + "_")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Same count on DocumentFile names, for listings taken from a document tree.
     */
    private int groupeCount(String name, DocumentFile[] strings) {
        int count = 0;
        for (int i = 0; i < strings.length; i++) {
            DocumentFile s = strings[i];
            if (s != null) {

                if (s.getName().contains("IMG_GRP_" + name + "_")) {
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * Folder name or absolute path chosen in settings, "photoboothMini" when unset; getImageFolder
     * turns it into a File.
     */
    private String getSaveLocation() {
        SharedPreferences settingsPref = PreferenceManager.getDefaultSharedPreferences(activity);
        return settingsPref.getString("preference_save_location", "photoboothMini");
    }

    /**
     * The shared DCIM directory; relative save locations are resolved under it.
     */
    static File getBaseFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * An absolute setting is used as is, and a relative one is put under DCIM. Examples:
     * "photoboothMini/" becomes DCIM/photoboothMini, "/sdcard/x" stays /sdcard/x, and "/" is cut
     * to "", which resolves to DCIM itself.
     */
    static File getImageFolder(String folder_name) {

        // strip "/" from end of folder name, if needed
        if (folder_name.length() > 0 && folder_name.lastIndexOf('/') == folder_name.length() - 1) {
            // ignore final '/' character
            folder_name = folder_name.substring(0, folder_name.length() - 1);
        }

        File file;
        if (folder_name.startsWith("/")) {
            file = new File(folder_name);
        } else {
            file = new File(getBaseFolder(), folder_name);
        }

        return file;
    }

    /**
     * Resolves the current save-location preference each time it is called, so a settings change
     * applies to the next scan.
     */
    public File getImageFolder() {
        String folder_name = getSaveLocation();
        return getImageFolder(folder_name);
    }


    /**
     * Queries the MediaStore for images whose path has "/<albumName>/" followed somewhere later by
     * "photoboothMini/" and also contains "IMG_GRP", newest first by DATE_ADDED, and returns just
     * their file names. A failure is printed and the entries collected so far are returned.
     */
    private ArrayList<String> getImages(String albumName) {
        Uri    uri;
        Cursor cursor;
        int    column_index_data;
        String absolutePathOfImage     = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // albumName is put straight into the SQL LIKE pattern, so "%" or "_" in it act as
        // wildcards.
        String   selection     = MediaStore.Images.Media.DATA + " like '%/" + albumName + "/%" + "photoboothMini/" + "%' AND " + MediaStore.Images.Media.DATA + " like '%IMG_GRP%'";
        String[] projection    = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.MediaColumns.SIZE, MediaStore.Images.Media.DATE_TAKEN};
        ArrayList<String> listOfAllImages = new ArrayList<>();


        try {
            cursor = activity.getContentResolver().query(uri, projection, selection, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        column_index_data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                        absolutePathOfImage = cursor.getString(column_index_data);

                        // Keeps only the last path segment, e.g.
                        // ".../photoboothMini/IMG_GRP_A_1.jpg" gives "IMG_GRP_A_1.jpg".
                        String[] split = absolutePathOfImage.split("/");
                        listOfAllImages.add(split[split.length - 1]);
                    }
                    while (cursor.moveToNext());
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listOfAllImages;
    }

    /**
     * Must run on a thread with a Looper, normally the UI thread, since it creates a
     * ProgressDialog and a Handler bound to the calling thread. The worker thread started at the
     * end only sleeps and posts steps, so every view change and screenshot runs on that Handler's
     * thread.
     */
    public void doPhotoDownload() {


        final SharedPreferences settingsPref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = settingsPref.edit();
        // Written before any export work; nothing in this class sets it back to false.
        editor.putBoolean("stop_auto_back_to_main", true);
        editor.apply();

        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Photoboothmini:lock");
        // The lock is released when the last capture is done, or at once when there is nothing to
        // export; an export that runs longer than 60 minutes loses it by timeout.
        wakeLock.acquire(60*60*1000L /*60 minutes*/);

        ProgressDialog bar = new ProgressDialog(activity);
        bar.setMessage(activity.getResources().getString(R.string.exporting_photomontage));
        bar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // RoundRectShape takes eight values, an x and y radius for each of the four corners, here
        // 5 px each.
        float[]      outerR  = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        drawable.getPaint().setColor(Color.parseColor("#335060"));
        // Clipped horizontally from the left, so the filled part of the bar widens as the progress
        // level rises.
        ClipDrawable progress = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        bar.setProgressDrawable(progress);
        // Maximum equals the montage count, so progress reads as montages already captured.
        bar.setMax(groupPhotoMontages.size());
        bar.setProgress(0);
        final int max = groupPhotoMontages.size();
        // With nothing to export no step runs to close the bar, so it is not shown.
        if (max > 0) bar.show(); else if (wakeLock.isHeld()) wakeLock.release();

        Log.i(TAG, "[" + max + "] photomontage a traiter==> GO");
        // True only when at least one montage will be exported; each capture step writes false
        // again.
        editor.putBoolean("printing_progress", max > 0);
        editor.apply();
        // Read once here, before the worker starts; changing the preference during an export has
        // no effect until the next call.
        timer_value = settingsPref.getString("preference_timer_between_export_photomontage", "3");
        Log.i(TAG, "timer_value=" + timer_value);
        // Bound to the calling thread's Looper; every step posted below runs there in posting
        // order.
        final Handler handler = new Handler();

        // even steps display a photomontage, odd steps take its screenshot
        final Runnable photoRunnable = new Runnable() {
            // compteur_photomontage is the index of the current montage. Only capture steps
            // increment it, so a display step and the capture step after it both work on the same
            // model.
            int i;
            int compteur_photomontage = 0;
            Bitmap mBitmap = null;

            @Override
            public void run() {
                // Posts 2 * max steps, spaced by the sleep after each post. For max = 3, steps 0,
                // 2 and 4 display montages 0, 1 and 2, and steps 1, 3 and 5 capture them.
                for (i = 0; i < max * 2; i++) {
                    final int step = i;

                    // The delay is 0; the spacing comes only from the sleep on the worker thread
                    // after each post.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (step % 2 == 0) {

                                Log.i(TAG, "phase 1 => photomontage" + (compteur_photomontage + 1));

                                // Hides the activity's buttons and side layouts so the screenshot
                                // shows only the montage; nothing in this class makes them visible
                                // again.
                                activity.linearlayout1p.setVisibility(View.GONE);
                                activity.linearlayout2p.setVisibility(View.GONE);
                                activity.linearlayout3p.setVisibility(View.GONE);
                                activity.linearlayout4p.setVisibility(View.GONE);
                                activity.linearlayout5p.setVisibility(View.GONE);
                                activity.back.setVisibility(View.GONE);
                                activity.print.setVisibility(View.GONE);
                                activity.message.setVisibility(View.GONE);
                                activity.share.setVisibility(View.GONE);
                                activity.download.setVisibility(View.GONE);
                                activity.tuto.setVisibility(View.GONE);

                                // With stamps enabled, each stamp is first shown and then given
                                // its saved visibility, unless that saved value is -1.
                                if (activity.option_stamp) {
                                    activity.tampon.setVisibility(View.VISIBLE);
                                    if (activity.tampon1_visibility != -1) {
                                        activity.tampon.setVisibility(activity.tampon1_visibility);
                                    }
                                    if (activity.tampon_2 != null) {
                                        activity.tampon_2.setVisibility(View.VISIBLE);
                                        if (activity.tampon2_visibility != -1) {
                                            activity.tampon_2.setVisibility(activity.tampon2_visibility);
                                        }
                                    }
                                }

                                // Montages are taken in list order, so the export follows the
                                // order onPostExecute built them in.
                                GroupPhotoMontageModel p = groupPhotoMontages.get(compteur_photomontage);
                                // Fills at most four small views, one per entry in the model's
                                // file list; each second view is filled only when it exists and
                                // the model is flagged double.
                                if (p.getTaille() >= 1) {
                                    BitmapTools.loadPathInImageView(activity, prefix + p.getFiles().get(0), activity.imageView1);
                                    if (activity.imageView1_2!=null && p.isDoubleImage())
                                        BitmapTools.loadPathInImageView(activity, prefix + p.getFiles().get(0), activity.imageView1_2);
                                }
                                if (p.getTaille() >= 2) {
                                    BitmapTools.loadPathInImageView(activity, prefix + p.getFiles().get(1), activity.imageView2);
                                    if (activity.imageView2_2!=null && p.isDoubleImage())
                                        BitmapTools.loadPathInImageView(activity, prefix + p.getFiles().get(1), activity.imageView2_2);
                                }
                                if (p.getTaille() >= 3) {
                                    BitmapTools.loadPathInImageView(activity, prefix + p.getFiles().get(2), activity.imageView3);
                                    if (activity.imageView3_2!=null && p.isDoubleImage())
                                        BitmapTools.loadPathInImageView(activity, prefix + p.getFiles().get(2), activity.imageView3_2);
                                }if (p.getTaille() >= 4) {
                                    BitmapTools.loadPathInImageView(activity, prefix + p.getFiles().get(3), activity.imageView4);
                                    if (activity.imageView4_2!=null && p.isDoubleImage())
                                        BitmapTools.loadPathInImageView(activity, prefix + p.getFiles().get(3), activity.imageView4_2);
                                }

                                // Only models built in the small-buttons layout have a big image;
                                // for the others this view keeps its current content.
                                if (p.getBigImage() != null) {
                                    BitmapTools.loadPathInImageView(activity, prefix + p.getBigImage(), activity.imageViewBig);
                                }

                                // Before the first capture the bar shows 0, the number of montages
                                // already saved.
                                bar.setProgress(compteur_photomontage);

                            } else {
                                // The bar is hidden so it does not appear in the capture; the 1.5
                                // s pause blocks the Handler's thread, so no other posted step
                                // runs during it.
                                bar.hide();
                                SystemClock.sleep(1500);
                                Log.i(TAG, "phase 2 => photomontage" + (compteur_photomontage + 1));
                                // The activity saves the capture and sets mPath; a null bitmap
                                // counts as a failed capture.
                                mBitmap = activity.tackscreenshot("AUTO_DOWNLOAD_MONTAGE");
                                // An empty path when mPath is null, so the log and the error
                                // message still have a value.
                                File mFile = new File(activity.mPath != null ? activity.mPath : "");
                                if (mBitmap != null) {
                                    Log.i(TAG, activity.getResources().getString(R.string.saved) + " : " + mFile.getAbsolutePath());
                                } else {
                                    // A failed capture is only recorded; the loop goes on to the
                                    // next montage.
                                    Error = activity.getResources().getString(R.string.take_screenshot_error) + " : " + mFile.getAbsolutePath();
                                }

                                SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                                editor1.putBoolean("printing_progress", false);
                                editor1.apply();
                                // Advancing here, after the capture, is what makes the next
                                // display step load the next model.
                                compteur_photomontage++;
                                bar.setProgress(compteur_photomontage);
                                bar.show();

                                // Only the capture of the last montage reaches this branch. It
                                // closes the bar, frees the wake lock and shows the end dialog
                                // with max/max, whatever the number of failed captures; its button
                                // opens Main.
                                if (compteur_photomontage >= max) {
                                    bar.dismiss();
                                    if (wakeLock.isHeld()) wakeLock.release();

                                    new SweetAlertDialog(activity, -1)
                                            .setTitleText(activity.getResources().getString(R.string.export_photomontage_ended)+ " ("+max+"/"+max+")")

                                            .setConfirmText(activity.getResources().getString(R.string.ok2))
                                            .setConfirmClickListener(sDialog -> {
                                                Intent intent = new Intent(activity, Main.class);
                                                activity.startActivity(intent);
                                            })
                                            .show();
                                }

                            }
                        }
                    }, 0);
                    // The posted task keeps its own copy of i, so its parity is fixed when it
                    // is posted. With the default "3" every step waits 3000 ms, so one
                    // montage takes about 6 s plus the 1.5 s pause in the capture step. A value
                    // that is not an integer makes parseInt throw on this worker thread.
                    SystemClock.sleep(Integer.parseInt(timer_value) * 1000);
                }
            }
        };

        // The loop runs off the UI thread so its sleeps do not block the screen; all view work
        // still goes through handler.
        Thread thread = new Thread(photoRunnable);
        thread.start();
    }


    /**
     * One set of photos sharing a name segment. files is sized by setTaille and filled in arrival
     * order by addFile.
     */
    public class Groupe {
        String   name;
        int      taille;
        String[] files;
        /**
         * Index of the last stored file; starting at -1 makes the first addFile write slot 0.
         */
        int      sizeFiles = -1;

        public Groupe(String name) {
            this.name = name;
        }

        /**
         * Stores taille without allocating files, so setTaille must still be called before any
         * addFile.
         */
        public Groupe(String name, int taille) {
            this.name   = name;
            this.taille = taille;
        }

        /**
         * Allocates an empty array of the new size; sizeFiles is not reset, so any addFile calls
         * must come after this call.
         */
        public void setTaille(int taillee) {
            taille = taillee;
            files  = new String[taille];
        }

        public String getName() {
            return name;
        }

        public int getTaille() {
            return taille;
        }

        /**
         * Replaces the array without touching taille or sizeFiles, so later addFile calls continue
         * from the old index.
         */
        public void setFiles(String[] files) {
            this.files = files;
        }

        public String[] getFiles() {
            return files;
        }

        /**
         * Needs a prior setTaille; storing more than taille files goes past the end of the array
         * and throws.
         */
        public void addFile(String file) {
            files[++sizeFiles] = file;
        }

        @Override
        public String toString() {
            // Used by the export log in onPostExecute to print each group being turned into
            // montages.
            return "Groupe{" +
                    "name='" + name + '\'' +
                    ", taille=" + taille +
                    ", files=" + Arrays.toString(files) +
                    ", sizeFiles=" + sizeFiles +
                    '}';
        }
    }


    /**
     * doInBackground builds groups off the UI thread, and onPostExecute, which runs on the UI
     * thread only after it returns, turns them into groupPhotoMontages and shows the confirmation
     * dialog.
     */
    public class BigCalcul extends AsyncTask<Void, Integer, Void> {

        protected void onPreExecute() {
            super.onPreExecute();

        }

        protected Void doInBackground(Void... arg0) {
            File[]          filess         = null;
            String[]        filestrings    = null;

            final SharedPreferences settingsPref = PreferenceManager.getDefaultSharedPreferences(activity);

            // Read again here instead of using the field; both come from the same preference key.
            final boolean sdcard = settingsPref.getBoolean("preference_use_external_sdcard", false);

            if (!sdcard) {

                // Keeps only .jpg or .jpeg names that contain "IMG_GRP_"; listFiles returns null
                // if the folder is missing or cannot be read.
                filess = getImageFolder().listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return (name.endsWith(".jpg") || name.endsWith(".jpeg")) && name.contains("IMG_GRP_");
                    }
                });

                if (filess != null)
                    Arrays.sort(filess, Collections.<File>reverseOrder());

                int length;
                try {

                    // A null listing throws here and is caught, giving length 0 and no groups.
                    length = filess.length;


                } catch (Exception e) {
                    e.printStackTrace();
                    length = 0;
                }

                filestrings = new String[length];

                int j = -1;
                for (int i = 0; i < length; i++) {
                    // "IMG_GRP_A_1.jpg" splits into IMG, GRP, A and 1.jpg, so the group name is
                    // "A"; "IMG_GRP_A.jpg" gives only three parts and is skipped.
                    final String[] split = filess[i].getName().split("_");
                    if (split != null && split.length >= 4) {
                        System.out.println("part3" + filess[i].getName());
                        if (split[0].equals("IMG")) {
                            if (split[1].equals("GRP")) {
                                j++;
                                // j counts accepted files, so j + 1 is the number of grouped paths
                                // later used to size filestrings2.
                                filestrings[j] = filess[i].getPath();
                                Groupe folderGroupe = new Groupe(split[2]);
                                if (!contains(groups, folderGroupe)) {
                                    // The size is the number of names in the whole listing that
                                    // contain "IMG_GRP_<name>_". It is computed once, when the
                                    // group is first seen.
                                    folderGroupe.setTaille(groupeCount(split[2], filess));
                                    folderGroupe.addFile(filess[i].getPath());
                                    groups.add(folderGroupe);
                                } else {
                                    // contains was true, so indexOf finds the existing group and
                                    // the file is appended to it.
                                    groups.get(indexOf(groups, folderGroupe)).addFile(filess[i].getPath());
                                }
                            }
                        }
                    }

                }

                // groups with fewer than 4 photos are padded with "@vide" entries
                int size = 0;
                // Extra slots needed: one for a group of 3, two for 2 and three for 1; larger
                // groups need none. Group sizes 4, 2 and 1 give size 5.
                for (int i = 0; i < groups.size(); i++) {
                    if (groups.get(i).getTaille() == 3) {
                        size++;
                    }
                    if (groups.get(i).getTaille() == 2) {
                        size += 2;
                    }
                    if (groups.get(i).getTaille() == 1) {
                        size += 3;
                    }
                }

                // With those groups, j + 1 = 7 files plus 5 padding slots gives an array of 12.
                filestrings2 = new String[j + 1 + size];
                int k = -1;
                for (int i = 0; i < groups.size(); i++) {
                    Groupe     g         = groups.get(i);
                    String[] filesForG = g.getFiles();
                    for (int ff = 0; ff < filesForG.length; ff++) {
                        // At most four files per group are copied, so a 5-photo group fills fewer
                        // slots than it counted and part of the array stays empty.
                        if (ff <= 3) {
                            k++;
                            filestrings2[k] = filesForG[ff];
                        }
                        // Padding is added once, after the group's last file. A group of 2 becomes
                        // f0, f1, "@vide", "@vide".
                        if (ff == g.taille - 1 && g.taille < 4) {
                            if (g.getTaille() == 3) {
                                k++;
                                filestrings2[k] = "@vide";
                            }
                            if (g.getTaille() == 2) {
                                k++;
                                filestrings2[k] = "@vide";
                                k++;
                                filestrings2[k] = "@vide";
                            }
                            if (g.getTaille() == 1) {
                                k++;
                                filestrings2[k] = "@vide";
                                k++;
                                filestrings2[k] = "@vide";
                                k++;
                                filestrings2[k] = "@vide";
                            }
                        }
                    }
                }


                // Trims to the k + 1 slots actually written, dropping the unfilled tail left by
                // groups of five or more.
                filestrings3 = new String[k + 1];
                for (int i = 0; i < k + 1; i++) {
                    filestrings3[i] = filestrings2[i];
                }
            } else {


                // Tree URI granted for the SD card, or "@null" when none was stored.
                final String      sdcardUri =settingsPref.getString("preference_save_location_ext_sdcard_uri", "@null");
                final DocumentFile documentSD = DocumentFile.fromTreeUri(activity, Uri.parse(sdcardUri));
                // The names listed here feed both the grouping and the per-group counts below.
                final ArrayList<String> listDesPhotos = FileUtils.getAllImagesNamesFromSdcard(activity.getApplicationContext());
                Log.i(TAG, "====>" + listDesPhotos.toString());
                DocumentFile photoDocfolder = null;
                // The child named "photoboothMini" is taken as the photo folder; if several match,
                // the last one listed wins.
                DocumentFile[] listeRepFilles = documentSD.listFiles();
                for (DocumentFile doc : listeRepFilles) {
                    if (doc.getName().equals("photoboothMini")) {
                        photoDocfolder = doc;
                    }
                }
                int i;
                filestrings = new String[listDesPhotos.size()];
                String[] fileNames = new String[listDesPhotos.size()];
                listDesPhotos.toArray(fileNames);
                int j = -1;
                for (i = 0; i < listDesPhotos.size(); i++) {
                    // "%2F" is a percent-encoded "/", so the file name is appended inside the
                    // folder's encoded document path.
                    final String fullPath = photoDocfolder.getUri() + "%2F" + listDesPhotos.get(i);
                    final String[] split = listDesPhotos.get(i).split("_");
                    if (split != null && split.length >= 4) {
                        System.out.println("part3" + fullPath);
                        if (split[0].equals("IMG")) {
                            if (split[1].equals("GRP")) {
                                j++;
                                filestrings[j] = fullPath;
                                Groupe folderGroupe = new Groupe(split[2]);
                                if (!contains(groups, folderGroupe)) {
                                    // The group size is counted over the names from listDesPhotos,
                                    // through the String[] overload.
                                    folderGroupe.setTaille(groupeCount(split[2], fileNames));
                                    folderGroupe.addFile(fullPath);
                                    groups.add(folderGroupe);
                                } else {
                                    groups.get(indexOf(groups, folderGroupe)).addFile(fullPath);
                                }
                            }
                        }
                    }
                }

                // Same padding rule and array layout as the device-storage branch above.
                int size = 0;
                for (i = 0; i < groups.size(); i++) {
                    if (groups.get(i).getTaille() == 3) {
                        size++;
                    }
                    if (groups.get(i).getTaille() == 2) {
                        size += 2;
                    }
                    if (groups.get(i).getTaille() == 1) {
                        size += 3;
                    }
                }

                filestrings2 = new String[j + 1 + size];
                int k = -1;
                for (i = 0; i < groups.size(); i++) {
                    Groupe     g         = groups.get(i);
                    String[] filesForG = g.getFiles();
                    for (int ff = 0; ff < filesForG.length; ff++) {
                        if (ff <= 3) {
                            k++;
                            filestrings2[k] = filesForG[ff];
                        }
                        if (ff == g.taille - 1 && g.taille < 4) {
                            if (g.getTaille() == 3) {
                                k++;
                                filestrings2[k] = "@vide";
                            }
                            if (g.getTaille() == 2) {
                                k++;
                                filestrings2[k] = "@vide";
                                k++;
                                filestrings2[k] = "@vide";
                            }
                            if (g.getTaille() == 1) {
                                k++;
                                filestrings2[k] = "@vide";
                                k++;
                                filestrings2[k] = "@vide";
                                k++;
                                filestrings2[k] = "@vide";
                            }
                        }
                    }
                }

                // Same trimming to the k + 1 written slots, with each kept entry logged.
                filestrings3 = new String[k + 1];
                for (i = 0; i < k + 1; i++) {
                    filestrings3[i] = filestrings2[i];
                    Log.d("Files", "filestrings333333:" + filestrings3[i]);
                }
                Log.d("Files", "filestrings333333:" + filestrings3.length);

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void arg0) {
            Log.i(TAG, "Le traitement asynchrone est termin\u00e9");
            int TAILLE = 4;
            if (activity.imageView4.getVisibility() == View.INVISIBLE) {
                TAILLE = 3;
            }
            if (activity.imageView3.getVisibility() == View.INVISIBLE) {
                TAILLE = 2;
            }
            if (activity.imageView2.getVisibility() == View.INVISIBLE) {
                TAILLE = 1;
            }


            for (Groupe g : groups) {
                // Groups smaller than TAILLE produce no montage. Groups of more than five photos
                // match no case below, in either branch, and add nothing.
                if (g.getTaille() >= TAILLE) {


                    // Layout with small buttons: each photo of the group gets its own model, with
                    // that photo as the big image and the first photos as the small ones. A group
                    // of 4 gives 4 models sharing the same four small files.
                    if (activity.layout_petits_boutonsimage != null) {
                        for (int i = 0; i < g.getTaille(); i++) {
                            GroupPhotoMontageModel pho = new GroupPhotoMontageModel(g.getTaille());
                            Log.i(TAG, "traitement du photomontage [" + i + "] :" + g.toString());

                            // For a group of 5, the fourth small slot holds file 4 only in the
                            // third model (i == 2) and file 3 in all the others.
                            if (g.getTaille() == 5) {
                                pho.files.add(g.getFiles()[0]);
                                pho.files.add(g.getFiles()[1]);
                                pho.files.add(g.getFiles()[2]);
                                if (i == 2) {
                                    pho.files.add(g.getFiles()[4]);
                                } else {
                                    pho.files.add(g.getFiles()[3]);
                                }
                                pho.bigImage = g.getFiles()[i];
                                groupPhotoMontages.add(pho);
                            } else {
                                if (g.getTaille() == 4) {
                                    pho.files.add(g.getFiles()[0]);
                                    pho.files.add(g.getFiles()[1]);
                                    pho.files.add(g.getFiles()[2]);
                                    pho.files.add(g.getFiles()[3]);
                                    pho.bigImage = g.getFiles()[i];
                                    groupPhotoMontages.add(pho);
                                } else if (g.getTaille() == 3) {
                                    pho.files.add(g.getFiles()[0]);
                                    pho.files.add(g.getFiles()[1]);
                                    pho.files.add(g.getFiles()[2]);
                                    pho.bigImage = g.getFiles()[i];
                                    groupPhotoMontages.add(pho);
                                } else if (g.getTaille() == 2) {
                                    pho.files.add(g.getFiles()[0]);
                                    pho.files.add(g.getFiles()[1]);
                                    pho.bigImage = g.getFiles()[i];
                                    groupPhotoMontages.add(pho);
                                } else if (g.getTaille() == 1) {
                                    pho.files.add(g.getFiles()[0]);
                                    pho.bigImage = g.getFiles()[i];
                                    groupPhotoMontages.add(pho);
                                }
                            }
                        }
                    } else {
                        //mode 5 ou mode 4 ou mode 3 ou mode 2 ou mode 1
                        boolean double_image = activity.imageView1_2 != null || activity.imageView2_2 != null || activity.imageView3_2 != null || activity.imageView4_2 != null;
                        // Without small buttons a group of 5 gives two models, differing only in
                        // the fourth file: file 3 in the first, file 4 in the second. Smaller
                        // groups give one model each, and none has a big image.
                        if (g.getTaille() == 5) {
                            GroupPhotoMontageModel pho = new GroupPhotoMontageModel(g.getTaille());
                            pho.files.add(g.getFiles()[0]);
                            pho.files.add(g.getFiles()[1]);
                            pho.files.add(g.getFiles()[2]);
                            pho.files.add(g.getFiles()[3]);
                            pho.doubleImage = double_image;
                            groupPhotoMontages.add(pho);

                            pho = new GroupPhotoMontageModel(g.getTaille());
                            pho.files.add(g.getFiles()[0]);
                            pho.files.add(g.getFiles()[1]);
                            pho.files.add(g.getFiles()[2]);
                            pho.files.add(g.getFiles()[4]);
                            pho.doubleImage = double_image;
                            groupPhotoMontages.add(pho);
                        }if (g.getTaille() == 4) {
                            GroupPhotoMontageModel pho = new GroupPhotoMontageModel(g.getTaille());
                            pho.files.add(g.getFiles()[0]);
                            pho.files.add(g.getFiles()[1]);
                            pho.files.add(g.getFiles()[2]);
                            pho.files.add(g.getFiles()[3]);
                            pho.doubleImage = double_image;
                            groupPhotoMontages.add(pho);
                        }
                        if (g.getTaille() == 3) {
                            GroupPhotoMontageModel pho = new GroupPhotoMontageModel(g.getTaille());
                            pho.files.add(g.getFiles()[0]);
                            pho.files.add(g.getFiles()[1]);
                            pho.files.add(g.getFiles()[2]);
                            pho.doubleImage = double_image;
                            groupPhotoMontages.add(pho);
                        }
                        if (g.getTaille() == 2) {
                            GroupPhotoMontageModel pho = new GroupPhotoMontageModel(g.getTaille());
                            pho.files.add(g.getFiles()[0]);
                            pho.files.add(g.getFiles()[1]);
                            pho.doubleImage = double_image;
                            groupPhotoMontages.add(pho);
                        }
                        if (g.getTaille() == 1) {
                            GroupPhotoMontageModel pho = new GroupPhotoMontageModel(g.getTaille());
                            pho.files.add(g.getFiles()[0]);
                            pho.doubleImage = double_image;
                            groupPhotoMontages.add(pho);
                        }
                    }
                }
            }
            try {
                // Package name of the running app, compared below with a suffix from resources.
                pagckageName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).packageName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // A package name ending with that suffix gets only a warning dialog whose button opens
            // Main, so doPhotoDownload is never started.
            if (pagckageName.endsWith(activity.getResources().getString(R.string.free_package_exttensioon))) {
                new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(activity.getResources().getString(R.string.freemieum_feature))
                        .setConfirmText(activity.getResources().getString(R.string.ok2))
                        .setConfirmClickListener(sDialog -> {
                            Intent intent = new Intent(activity, Main.class);
                            activity.startActivity(intent);
                        })
                        .show();
            } else {
                // Confirmation dialog: OK closes it and starts the export on the UI thread, where
                // the click runs; Cancel opens Main without exporting.
                new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(activity.getResources().getString(R.string.confirm_export_all_photomontage))
                        .setCancelText(activity.getResources().getString(R.string.popup_cancel))
                        .setConfirmText(activity.getResources().getString(R.string.ok2))
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismiss();
                            doPhotoDownload();
                        })
                        .setCancelClickListener(sDialog -> {
                            Intent intent = new Intent(activity, Main.class);
                            activity.startActivity(intent);
                        })
                        .show();
            }
        }
    }
}
