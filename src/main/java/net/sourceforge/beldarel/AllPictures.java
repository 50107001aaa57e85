/*
 * Shows photo-booth pictures in a grid, grouped by session, and opens a recap screen for the group
 * the user taps. onCreate applies icons, orientation and background from shared preferences, then
 * starts the BigCalcul task. Off the UI thread, that task lists images named IMG_GRP_<group>_...
 * from one of two places: a folder on device storage, or, when the external SD card preference is
 * on, a MediaStore query combined with a document tree URI. The files are gathered into Groupe
 * objects in the shared groups list, laid out in runs of four cells per group with "@vide"
 * placeholders, and stored in filestrings3, which onPostExecute gives to the adapter. Volume,
 * enter and camera keys navigate according to preferences.
 */
package net.sourceforge.beldarel;

import dravetro.AdapterAllPictures;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.documentfile.provider.DocumentFile;

import helpers.BitmapTools;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AllPictures extends Activity {

    GridView gridView;
    FrameLayout conteneur;
    Activity act;
    BigCalcul calcul;
    AdapterAllPictures adpter;
    ProgressBar mProgressBar;
    /**
     * Padded cell array built in doInBackground; it can be longer than the number of cells
     * actually filled, so only its first pos + 1 entries are copied into filestrings3.
     */
    String[] filestrings2;
    private String[] filestrings3;

   /**
    * Raw list of Groupe objects, looked up by group id through contains and indexOf; it is filled
    * in doInBackground in the order each group's first file is met, and nothing here clears it.
    */
   List groups=new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridlayout);

        act=this;
        mProgressBar = (ProgressBar) findViewById(R.id.pBAsync);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        conteneur = (FrameLayout) findViewById(R.id.conteneur);

        String background_location = prefs.getString("backround_location_list_photo", "@null");
        String background_theme = prefs.getString("backround_list_photo_theme", "@null");

        ImageButton shutdowniconbtn = (ImageButton) findViewById(R.id.shutdown);

        // LoadCustomIcon returns false when no custom icon was applied; only then, and only when
        // the appearance preference is "0", does the dark drawable replace the layout default.
        if (!BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_list_back", shutdowniconbtn)) {
            if (Integer.parseInt(prefs.getString("preference_apparence_general", "0")) == 0) {
                shutdowniconbtn.setImageResource(R.drawable.shutdown_dark);
            }
        }

        ImageButton take_photo_white_black_icon = (ImageButton) findViewById(R.id.take_photo_white_black);

        // Same rule as for the shutdown icon, using the dark video-gallery drawable.
        if (!BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_list_video", take_photo_white_black_icon)) {
            if (Integer.parseInt(prefs.getString("preference_apparence_general", "0")) == 0) {
                take_photo_white_black_icon.setImageResource(R.drawable.allvideo_dark);
            }
        }

        /*gérer portrait/paysage*/
        int oriantation = prefs.getInt("pref_text_oriantation", 0);

        // The force-portrait preference overrides the stored orientation, so portrait wins
        // whenever it is true; any stored value other than 0 gives landscape.
        Boolean disable_portrait_rotation_toggle_button = prefs.getBoolean("force_portrait_on_galery_screen", false);

        if (disable_portrait_rotation_toggle_button) {
            oriantation = 0;
        }

        if (oriantation == 0) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        Theme activityTheme = new Theme(background_theme);

        // The background is loaded from the two preference keys read above, together with the
        // Theme built from the theme value.
        BitmapTools.LoadBackground(act, "backround_location_list_photo", "backround_list_photo_theme", conteneur, activityTheme);


        // The listing runs on a background thread; the progress bar stays visible until
        // onPostExecute hides it.
        calcul = new BigCalcul();
        calcul.execute();

    }

    /**
     * Builds the grid contents off the UI thread in doInBackground, then installs the adapter and
     * click handling in onPostExecute, which AsyncTask runs on the UI thread afterwards.
     */
    public class BigCalcul extends AsyncTask<Void, Integer, Void> {



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Pré-traitement effectué sur le Thread Principal (UI Thread)

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Mise à jour de la progression

        }

        @Override
        protected Void doInBackground(Void... params) {
            //Traitement en tâche de fond

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            Boolean use_ext_storage = prefs.getBoolean("preference_use_external_sdcard", false);

            // Internal-storage path: the configured image folder is listed directly from the file
            // system.
            if(use_ext_storage == false) {

                File[] listFiles = new File(getImageFolder().getAbsolutePath()).listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        // Keeps only .jpg or .jpeg names that contain IMG_GRP_; the stricter
                        // checks on each name's parts come later.
                        return (name.endsWith(".jpg") || name.endsWith(".jpeg")) && name.contains("IMG_GRP_");
                    }
                });

                //sort order
                if (listFiles != null)
                {
                    // File compares by path, so the reverse order sorts names descending; groups
                    // therefore appear in the order their first file is met in that descending
                    // listing.
                    Arrays.sort(listFiles, Collections.reverseOrder());
                }

                int taille=0;

                File monFile = null;

                try {
                    // When listFiles returned null, for example because the folder is missing,
                    // this access throws, the exception is caught and taille stays 0, which leaves
                    // the grid empty.
                    taille = listFiles.length;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String[] filestrings = new String[taille];

                // After the loop, i is the index of the last accepted file, so i + 1 is the number
                // of accepted files used to size filestrings2.
                int i = -1;

                for (int l = 0; l < taille; l++) {

                    monFile = listFiles[l];

                    String[] parts = null;

                    parts = monFile.getName().split("_");

                    // A name split on "_" must have at least four parts ("IMG", "GRP", the group
                    // id and the image number); shorter names are skipped.
                    if (parts != null && parts.length >= 4) {

                        System.out.println("part3" + monFile.getName());

                        String IMG = parts[0]; //img
                        String GRP = parts[1]; //GRP
                        String _n_groupe = parts[2]; //L2LA
                        String _n_image_in_groupe = parts[3];

                        // Both prefix checks are exact, case-sensitive comparisons against the
                        // first two parts.
                        if (IMG.equals("IMG")) {

                            if (GRP.equals("GRP")) {

                                i++;
                                filestrings[i] = monFile.getPath();

                                Groupe grp = new Groupe(_n_groupe);

                                // For a new group, the array is sized by counting every listed
                                // name that contains "IMG_GRP_<id>_". This has to happen before
                                // addFile because setTaille allocates the array. Later files of
                                // the same group are added to the existing Groupe that indexOf
                                // finds, and the freshly built one is dropped.
                                if (!contains(groups, grp)) {

                                    grp.setTaille(groupeCount(_n_groupe, listFiles));
                                    grp.addFile(monFile.getPath());

                                    groups.add(grp);

                                } else {

                                    grp = (Groupe) groups.get(indexOf(groups, grp));
                                    grp.addFile(monFile.getPath());

                                }

                            }

                        }
                    }
                }


                // n is the number of "@vide" placeholders needed so that each group with fewer
                // than four files fills four cells: groups of 3, 2 and 1 files add 1, 2 and 3;
                // groups of four or more add none.
                int n = 0;

                for (int k = 0; k < groups.size(); k++) {

                    if (((Groupe) groups.get(k)).getTaille() == 3) {
                        n = n + 1;
                    }
                    if (((Groupe) groups.get(k)).getTaille() == 2)
                        {
                        n = n + 2;
                    }
                    if (((Groupe) groups.get(k)).getTaille() == 1) {
                        n = n + 3;
                    }

                }

                // Sized for all accepted files plus padding. Example: groups of 3 and 5 files give
                // 8 files + 1 placeholder = 9 slots.
                filestrings2 = new String[i + 1+n];

                int pos = -1;

                for (int l = 0; l < groups.size(); l++) {

                    Groupe group =(Groupe) groups.get(l);
                    String[] filesOfGroupe = group.getFiles();

                    // Only the first four files of a group (m from 0 to 3) are copied, so a fifth
                    // file is left out of the grid. Continuing the example, the 3-file group fills
                    // cells 0 to 3, including one placeholder, and the 5-file group fills cells 4
                    // to 7, so pos ends at 7.
                    for (int m = 0; m < filesOfGroupe.length; m++) {
                        if (m <= 3) {

                            pos = pos + 1;

                            filestrings2[pos] = filesOfGroupe[m];

                        }

                        // m equals taille - 1 only on the group's last file, so the padding for a
                        // short group is appended exactly once, right after its files.
                        if (m == group.getTaille() - 1 && group.getTaille() < 4) {

                            if (group.getTaille() == 3) {

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";

                            }

                            if (group.getTaille() == 2) {

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";


                                pos = pos + 1;
                                filestrings2[pos] = "@vide";
                            }

                            if (group.getTaille() == 1) {

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";

                            }
                        }
                    }
                }

                // Trims to the cells actually filled; in the example, 9 slots shrink to 8 because
                // the fifth file was not placed.
                filestrings3 = new String[pos + 1];

                for (int m = 0; m < pos + 1; m++) {

                    filestrings3[m] = filestrings2[m];

                }
            }
            else {

                // External-SD path: the tree URI granted for the card comes from preferences, and
                // the tree's display name is used as the storage name in the MediaStore query.
                String sdcardUriPath = prefs.getString("preference_save_location_ext_sdcard_uri", "@null");

                Uri sdcardUri_path = Uri.parse(sdcardUriPath);

                DocumentFile thedocument = DocumentFile.fromTreeUri(getApplicationContext(), sdcardUri_path);

                String path = thedocument.getName();

                // getImages returns bare file names, newest first by date added, so this branch
                // keeps MediaStore order instead of sorting by name.
                ArrayList<String> thelist = getImages(path);

                DocumentFile photoboothMini_folder = null;

                DocumentFile[] content = thedocument.listFiles();

                // Finds the child named photoboothMini (the last match wins); the loop below
                // builds every URI from this folder, so it has to be present whenever thelist has
                // entries.
                for (int b = 0; b < content.length; b++) {

                    if (content[b].getName().equals("photoboothMini")) {

                        photoboothMini_folder = content[b];

                    }
                }

                int taille=0;

                taille = thelist.size();

                String[] filestrings = new String[taille];

                String[] mytab = new String[thelist.size()];

                mytab = thelist.toArray(mytab);

                int i = -1;

                for (int l = 0; l < taille; l++) {

                    // Each cell's URI is built by appending "%2F", the percent-encoded slash, and
                    // the file name to the folder's URI string.
                    String Fileuri = photoboothMini_folder.getUri() + "%2F" + thelist.get(l);

                    String[] parts = null;

                    parts = thelist.get(l).split("_");

                    if (parts != null && parts.length >= 4) {

                        System.out.println("part3" + Fileuri);

                        String IMG = parts[0]; //img
                        String GRP = parts[1]; //GRP
                        String _n_groupe = parts[2]; //L2LA
                        String _n_image_in_groupe = parts[3];

                        if (IMG.equals("IMG")) {

                            if (GRP.equals("GRP")) {

                                i++;
                                filestrings[i] = Fileuri;

                                Groupe grp = new Groupe(_n_groupe);

                                if (!contains(groups, grp)) {

                                    // The count runs over the names returned by getImages, using
                                    // the same "IMG_GRP_<id>_" pattern as the File branch.
                                    grp.setTaille(groupeCount(_n_groupe, mytab));
                                    grp.addFile(Fileuri);

                                    groups.add(grp);

                                } else {

                                    grp = (Groupe) groups.get(indexOf(groups, grp));
                                    grp.addFile(Fileuri);

                                }

                            }

                        }
                    }
                }


                // From here on, the padding, layout and trimming repeat the internal-storage
                // branch step for step.
                int n = 0;

                for (int k = 0; k < groups.size(); k++) {

                    if (((Groupe) groups.get(k)).getTaille() == 3) {
                        n = n + 1;
                    }
                    if (((Groupe) groups.get(k)).getTaille() == 2) {
                        n = n + 2;
                    }
                    if (((Groupe) groups.get(k)).getTaille() == 1) {
                        n = n + 3;
                    }

                }

                filestrings2 = new String[i + 1 + n];

                int pos = -1;

                for (int l = 0; l < groups.size(); l++) {

                    Groupe group =(Groupe) groups.get(l);
                    String[] filesOfGroupe = group.getFiles();

                    for (int m = 0; m < filesOfGroupe.length; m++) {
                        if (m <= 3) {

                            pos = pos + 1;

                            filestrings2[pos] = filesOfGroupe[m];

                        }

                        if (m == group.getTaille() - 1 && group.getTaille() < 4) {

                            if (group.getTaille() == 3) {

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";

                            }

                            if (group.getTaille() == 2) {

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";


                                pos = pos + 1;
                                filestrings2[pos] = "@vide";
                            }

                            if (group.getTaille() == 1) {

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";

                                pos = pos + 1;
                                filestrings2[pos] = "@vide";

                            }
                        }
                    }
                }

                filestrings3 = new String[pos + 1];

                for (int m = 0; m < pos + 1; m++) {

                    filestrings3[m] = filestrings2[m];
                    Log.d("Files", "filestrings333333:" +filestrings3[m]);
                }
                Log.d("Files", "filestrings333333:" +filestrings3.length);

            }

            return null;
        }

        /**
         * Runs on the UI thread once doInBackground has filled filestrings3.
         */
        @Override
        protected void onPostExecute(Void result) {


            GridView gridView = (GridView) findViewById(R.id.gridview);

            // The adapter receives the cells and this task; getItem(position).drawableId is read
            // back below as the cell's path or URI, or "@vide".
            adpter = new AdapterAllPictures(act,filestrings3,calcul);

            gridView.setAdapter(adpter);

            mProgressBar.setVisibility(View.GONE);


            gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    // The storage preference is read again at click time to decide whether the
                    // tapped cell holds a file path or a document URI.
                    Boolean use_ext_storage = prefs.getBoolean("preference_use_external_sdcard", false);

                        if(use_ext_storage == false) {

                            // Tapping a placeholder cell does nothing.
                            if (!adpter.getItem(position).drawableId.equals("@vide")) {

                                File file = new File(adpter.getItem(position).drawableId);

                                // The third "_"-separated part of the name is the group id; for
                                // example, IMG_GRP_7_2.jpg gives 7.
                                final String group = file.getName().split("_")[2];

                                // Lists the folder again, matching "IMG_GRP_<group>_" as a
                                // substring. File.listFiles gives no guaranteed order, so photo1
                                // to photo5 follow the listing order.
                                File[] files = new File(getImageFolder().getAbsolutePath()).listFiles(new FilenameFilter() {
                                    @Override
                                    public boolean accept(File dir, String name) {

                                        return name.contains("IMG_GRP_" + group + "_");
                                    }
                                });


                                for (int j = 0; j < files.length; j++) {

                                    System.out.println("clicked file:" + files[j].getName());

                                }

                                Bundle args0 = new Bundle();

                                String photo1 = "@null";
                                String photo2 = "@null";
                                String photo3 = "@null";
                                String photo4 = "@null";
                                String photo5 = "@null";

                                // The tapped file's own name matches the filter, so index 0 exists
                                // while that file is still in the folder; unused slots keep
                                // "@null". Folder listing order decides which file becomes photo1.
                                photo1 = files[0].getPath();

                                if (files.length >= 2) {
                                    photo2 = files[1].getPath();
                                }
                                if (files.length >= 3) {
                                    photo3 = files[2].getPath();
                                }
                                if (files.length >= 4) {
                                    photo4 = files[3].getPath();
                                }

                                if (files.length >= 5) {
                                    photo5 = files[4].getPath();
                                }

                                args0.putString("photo1", photo1);
                                args0.putString("photo2", photo2);
                                args0.putString("photo3", photo3);
                                args0.putString("photo4", photo4);
                                args0.putString("photo5", photo5);

                                // RecapPhoto receives five photo values and the provenance
                                // "AllPictures".
                                args0.putString("provenance", "AllPictures");

                                Intent recapIntent = new Intent(getApplicationContext(), RecapPhoto.class);
                                recapIntent.putExtras(args0);
                                startActivity(recapIntent);

                            }
                        }
                        else {

                            if (!adpter.getItem(position).drawableId.equals("@vide")) {

                                // In this branch the cell holds a document URI, so the name is
                                // read through DocumentFile.
                                DocumentFile file = DocumentFile.fromSingleUri(getApplicationContext(), Uri.parse(adpter.getItem(position).drawableId));
                                Log.d("AllPicture","pickedFile:"+file.getName());
                                Log.d("AllPicture","drawableId:"+adpter.getItem(position).drawableId);

                                final String group = file.getName().split("_")[2];



                                String sdcardUriPath = prefs.getString("preference_save_location_ext_sdcard_uri", "@null");

                                Uri sdcardUri_path = Uri.parse(sdcardUriPath);

                                DocumentFile thedocument = DocumentFile.fromTreeUri(getApplicationContext(),sdcardUri_path);

                                // Holds at most five matches; the length check in the loop ignores
                                // any later ones.
                                DocumentFile[] allStorageFiles = new DocumentFile[5]; // create file array.

                                DocumentFile photoboothMini_folder = null;

                                int number_of_photo_found = 0;

                                DocumentFile[] content = thedocument.listFiles();

                                for (int b = 0; b < content.length; b++) {
                                    if (content[b].getName().equals("photoboothMini")) {

                                        photoboothMini_folder = content[b];

                                    }
                                }

                                // The group's photos are found by listing the whole photoboothMini
                                // folder and matching "IMG_GRP_<group>_" in each name.
                                DocumentFile[] all_photos_from_photoboothmini_folder = photoboothMini_folder.listFiles();

                                for (DocumentFile photo : all_photos_from_photoboothmini_folder) {

                                    // Uses the same "IMG_GRP_<id>_" substring match as the
                                    // internal branch; the folder's listing order decides which
                                    // files become photo1 to photo5.
                                    if (photo.getName().contains("IMG_GRP_" + group + "_") && number_of_photo_found < allStorageFiles.length) {
                                        Log.d("AllPicture","found:"+photo.getName());
                                        allStorageFiles[number_of_photo_found] = photo;
                                        number_of_photo_found++;
                                    }
                                }



                                Bundle args0 = new Bundle();

                                String photo1 = "@null";
                                String photo2 = "@null";
                                String photo3 = "@null";
                                String photo4 = "@null";
                                String photo5 = "@null";

                                // Slot 0 is read unconditionally; slots at or beyond
                                // number_of_photo_found keep "@null".
                                photo1 = String.valueOf(allStorageFiles[0].getUri());

                                if (number_of_photo_found > 1) {
                                    photo2 = String.valueOf(allStorageFiles[1].getUri());
                                }
                                if (number_of_photo_found > 2) {
                                    photo3 = String.valueOf(allStorageFiles[2].getUri());
                                }
                                if (number_of_photo_found > 3) {
                                    photo4 = String.valueOf(allStorageFiles[3].getUri());
                                }

                                if (number_of_photo_found > 4) {
                                    photo5 = String.valueOf(allStorageFiles[4].getUri());
                                }

                                args0.putString("photo1", photo1);
                                args0.putString("photo2", photo2);
                                args0.putString("photo3", photo3);
                                args0.putString("photo4", photo4);
                                args0.putString("photo5", photo5);

                                args0.putString("provenance", "AllPictures");

                                Intent recapIntent = new Intent(getApplicationContext(), RecapPhoto.class);
                                recapIntent.putExtras(args0);
                                startActivity(recapIntent);

                            }
                        }
                }});

        };
    }

    /**
     * Maps preference values to navigation: "back_to_home_screen" opens Main, "other_gallery"
     * opens AllVideosActivity and "volume_nothing" consumes the key without doing anything. Each
     * handled key returns true, so the system does not also act on it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                String volume_up_gallery_choice = prefs.getString("preference_volume_gallery_up", "back_to_home_screen");

                if (volume_up_gallery_choice.equals("back_to_home_screen")) {
                    Intent mainIntent = new Intent(getApplicationContext(), Main.class);
                    startActivity(mainIntent);
                } else   if (volume_up_gallery_choice.equals("other_gallery"))
                {
                    Intent videosIntent = new Intent(getApplicationContext(), AllVideosActivity.class);
                    startActivity(videosIntent);
                }

                else {

                    // For volume up, any unrecognised value falls back to opening Main.
                    if (volume_up_gallery_choice.equals("volume_nothing"))
                    {

                        return true;
                    }
                    else {
                        Intent mainIntent = new Intent(getApplicationContext(), Main.class);
                        startActivity(mainIntent);

                    }

                }

                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:

                SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                // Volume down defaults to the video gallery, and unrecognised values also go
                // there.
                String volume_down_gallery_choice = prefs1.getString("preference_volume_gallery_down", "other_gallery");

                if (volume_down_gallery_choice.equals("back_to_home_screen")) {
                    Intent mainIntent = new Intent(getApplicationContext(), Main.class);
                    startActivity(mainIntent);
                } else   if (volume_down_gallery_choice.equals("other_gallery"))
                {
                    Intent videosIntent = new Intent(getApplicationContext(), AllVideosActivity.class);
                    startActivity(videosIntent);
                }

                else
                    {

                    if (volume_down_gallery_choice.equals("volume_nothing"))
                    {

                        return true;
                    }
                    else {
                        Intent videosIntent = new Intent(getApplicationContext(), AllVideosActivity.class);
                        startActivity(videosIntent);

                    }

                }

                return true;

            // Enter has no statements of its own, so it falls through and behaves like the camera
            // key, defaulting to Main.
            case KeyEvent.KEYCODE_ENTER:

            case KeyEvent.KEYCODE_CAMERA:

                SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                String shutter_camera_gallery_choice = prefs2.getString("gallery_shutter_camera_button", "back_to_home_screen");

                if (shutter_camera_gallery_choice.equals("back_to_home_screen")) {
                    Intent mainIntent = new Intent(getApplicationContext(), Main.class);
                    startActivity(mainIntent);
                } else   if (shutter_camera_gallery_choice.equals("other_gallery"))
                {
                    Intent videosIntent = new Intent(getApplicationContext(), AllVideosActivity.class);
                    startActivity(videosIntent);
                }

                else {

                    if (shutter_camera_gallery_choice.equals("volume_nothing"))
                    {

                        return true;
                    }
                    else {
                        Intent mainIntent = new Intent(getApplicationContext(), Main.class);
                        startActivity(mainIntent);

                    }

                }

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes the clicked View, the signature used by layout onClick handlers, and opens Main.
     */
    public void clickedPreviousPage(View v)
    {

        Intent mainIntent = new Intent(getApplicationContext(), Main.class);
        startActivity(mainIntent);

    }

    /**
     * Same handler shape, opening the video gallery.
     */
    public void clickedVideooLink(View v) {

        Intent videosIntent = new Intent(getApplicationContext(), AllVideosActivity.class);
        startActivity(videosIntent);

    }


    /**
     * Counts non-null names containing "IMG_GRP_" plus the id, with no trailing "_". Returns true
     * for counts from 1 to 5, and false for 0 or more than 5.
     */
    private Boolean groupeOK(String group ,String[] files) {

        int countGrp = 0;

        for(int i=0;i<files.length;i++) {

            String file =files[i];

            if(file !=null) {

                if (file.contains("IMG_GRP_" + group)) {
                    countGrp++;
                }

            }
        }

        if(countGrp==4 || countGrp==5 || countGrp==3 || countGrp==2 || countGrp==1 ) {

            return true;

        }
        else
            {
            return false;
        }

    }

    /**
     * Counts names containing "IMG_GRP_" plus the group id and "_" as a substring. Null entries
     * are skipped, and an empty array gives 0.
     */
    private int groupeCount(String group ,String[] files) {

        int countGrp = 0;

        for(int i=0;i<files.length;i++) {

            String file =files[i];

            if(file !=null) {

                if (file.contains("IMG_GRP_" + group + "_")) {
                    countGrp++;
                }

            }

        }
        return countGrp;
    }

    /**
     * Linear search that compares group names only; taille and files are not compared. It stops at
     * the first match.
     */
    private boolean  contains(List listeGroupe, Groupe groupe ) {

        boolean trouve = false;

        for(int i=0;i<listeGroupe.size() && !trouve;i++) {

            Groupe aGroup =(Groupe) listeGroupe.get(i);

            if(aGroup.getName().equals(groupe.getName())) {
                trouve = true;
            }

        }

        return trouve;

    }

    /**
     * Returns the index of the first Groupe with the same name, or -1 if none; callers here use it
     * only after contains has returned true.
     */
    private int  indexOf(List listeGroupe, Groupe groupe ) {

        boolean trouve = false;
        int position =-1;

        for(int i=0;i<listeGroupe.size() && !trouve;i++) {

            Groupe aGroup =(Groupe) listeGroupe.get(i);


            if(aGroup.getName().equals(groupe.getName())) {
                trouve = true;
                position =i;

            }

        }

        return position;

    }

    /**
     * File overload used by the internal-storage branch; it matches "IMG_GRP_<id>_" against each
     * name across the whole filtered listing, skipping null entries.
     */
    private int groupeCount(String group ,File[] files) {

        int countGrp = 0;

        for(int i=0;i<files.length;i++) {

            File file =files[i];

            if(file !=null) {

                if (file.getName().contains("IMG_GRP_" + group + "_")) {
                    countGrp++;
                }

            }

        }
        return countGrp;
    }

    /**
     * Unlike the other overloads, the pattern has no trailing "_", so id 1 also counts names
     * belonging to group 12.
     */
    private int groupeCount(String group ,DocumentFile[] files) {

        int countGrp = 0;

        for(int i=0;i<files.length;i++) {

            DocumentFile file =files[i];

            if(file !=null) {

                if (file.getName().contains("IMG_GRP_" + group)) {
                    countGrp++;
                }

            }
        }
        return countGrp;
    }

    /**
     * One photo group: its id, its expected size and a fixed array of its paths or URIs, filled in
     * arrival order.
     */
    public class Groupe
    {

        String name ;
        int taille;
        /**
         * Index of the last added file; -1 means none has been added yet.
         */
        int sizeFiles = -1;
        String[] files;

        public Groupe(String name)
        {
            this.name = name;
        }

        public Groupe(String name,int taille)
        {
            this.name = name;
            this.taille = taille;
        }

        /**
         * Allocates files with room for exactly taille entries and discards any earlier array, so
         * it must be called before addFile.
         */
        public void setTaille(int taille)
        {
            this.taille = taille;
            files = new String[taille];
        }

        public String getName()
        {
            return this.name ;
        }

        public int getTaille()
        {
            return this.taille ;
        }

        public void setFiles(String files[])
        {
            this.files =files;
        }

        public String[] getFiles()
        {
            return this.files ;
        }

        /**
         * Stores at index sizeFiles + 1; it needs setTaille first and at most taille calls,
         * because the array never grows.
         */
        public void addFile(String filePath)
        {
            sizeFiles = sizeFiles+1;
            files[sizeFiles] = filePath;
        }

    }

    /**
     * The default "photoboothMini" is a relative name, which getImageFolder resolves under DCIM.
     */
    private String getSaveLocation() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        return prefs.getString("preference_save_location", "photoboothMini");
    }

    static File getBaseFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * Strips one trailing "/", then uses a value starting with "/" as an absolute path and
     * resolves anything else relative to the public DCIM folder. Examples: "photoboothMini/"
     * becomes DCIM/photoboothMini, while "/sdcard/x" is used unchanged.
     */
    static File getImageFolder(String saveLocationPref) {

        String saveLocation = saveLocationPref;

        if (saveLocation.length() > 0 && saveLocation.lastIndexOf('/') == saveLocation.length() - 1) {
            saveLocation = saveLocation.substring(0, saveLocation.length() - 1);
        }

        File file =null;
        if (saveLocation.startsWith("/")) {
            file = new File(saveLocation);
        } else {
            file = new File(getBaseFolder(), saveLocation);
        }

        return file;
    }

    public File getImageFolder()
    {
        return getImageFolder(getSaveLocation());
    }

    /**
     * Queries MediaStore for images whose stored _data path contains "/<storage_name>/" followed
     * later by "photoboothMini/", and which also contain IMG_GRP, newest first by DATE_ADDED. Only
     * the last path segment of each is returned. Any exception is printed, and the names collected
     * up to that point are returned.
     */
    private ArrayList<String> getImages(String storage_name) {

        String path = "_data like ? AND _data like ?";
        // In LIKE patterns, "%" matches any run of characters, so each argument is a substring
        // test on the stored path.
        String[] pathArgs = {"%/" + storage_name + "/%photoboothMini/%", "%IMG_GRP%"};
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_TAKEN};

        ArrayList<String> imageUrls = new ArrayList<String>();

        try {

            Cursor c = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    path, pathArgs, MediaStore.Images.Media.DATE_ADDED
                            + " DESC");
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        int column_index_data = c
                                .getColumnIndex(MediaStore.MediaColumns.DATA);
                        String image_path = c.getString(column_index_data);

                        // Splitting on "/" and keeping the last part reduces the full path to the
                        // bare file name.
                        String[] parts = image_path.split("/");
                        String part3 = parts[parts.length - 1];

                        imageUrls.add(part3);

                    } while (c.moveToNext());
                }

                if (c != null){
                 c.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageUrls;
    }

}
