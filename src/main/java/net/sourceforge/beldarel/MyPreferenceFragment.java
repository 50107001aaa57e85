/*
 * Settings screen for the photo booth app. It inflates the preference hierarchy from
 * R.xml.preferences, and onCreate attaches click and change listeners to preferences by key; every
 * listener reads and writes the default SharedPreferences. Each image choice goes out through the
 * system picker with its own request code. onActivityResult maps the code back to a key and stores
 * both the file path under "<key>" and a MediaStore content URI under "<key>_uri". Whole settings
 * profiles are saved to and loaded from ".PBM" files through SettingFiles, either in a folder
 * under DCIM or inside a document tree granted with request code 77. The boolean
 * "preference_use_external_sdcard" selects which storage the save, list, load and logo-copy paths
 * use, and the string "@null" marks an unset text value throughout.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import cn.pedant.SweetAlert.SweetAlertDialog;

import helpers.SettingFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The activity that owns all listeners and result handling. listItems and load_preference_file are
 * filled during onCreate and then changed by the save listener. icon_preference must be built
 * before any icon result arrives, because onActivityResult indexes it by request code.
 */
public class MyPreferenceFragment extends PreferenceActivity {
    private static final String TAG = "MyPreferenceActivity";
    /**
     * Names of the ".PBM" profile files, used as both the entries and the values of the load list.
     * The list is scanned once in onCreate from the active storage, and each successful save
     * appends to it, so a new profile shows up without reopening the screen.
     */
    private ArrayList<String> listItems = new ArrayList<String>();
    /**
     * The load-profile list preference. It is assigned in onCreate before any save can run,
     * because the save listener rewrites its entries through this field.
     */
    private ListPreference load_preference_file;
    /**
     * Profile folder in file mode, DCIM/photoboothMini/settings_saved. It is assigned only when
     * the onCreate listing runs in file mode.
     */
    private File settings_saved;
    /**
     * Icon preference keys in a fixed order. The key at index i is picked with request code 100 +
     * i, and onActivityResult looks the code up in this same vector, so the order here is what
     * ties a picked image to its key.
     */
    Vector icon_preference;
    /**
     * This activity, kept so the anonymous listeners can use it as a Context for dialogs, package
     * lookups and activity starts.
     */
    Activity act;


    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        // The hierarchy must be inflated before any findPreference call below, because each lookup
        // depends on the keys defined in that XML.
        addPreferencesFromResource(R.xml.preferences);
        act = this;

        // pour choisir le repertoire de sauvegarde des photos
        Preference action = findPreference("preference_save_location");
        // Chooses where photos are saved. On Android 10 and later, a warning dialog leads to the
        // system folder-tree picker, and its answer returns as request 77. Older versions show
        // FolderChooserDialog instead.
        action.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                Log.d(TAG, "clicked save location");
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    Boolean useExtern = sharedPrefs.getBoolean("preference_use_external_sdcard", false);
                    String textprefu = getApplicationContext().getResources().getString(R.string.warning_sdcard);
                    SweetAlertDialog dg = new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE);
                    dg.setTitleText(textprefu).setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                    // Requests a read/write tree grant and opens the picker at the
                                    // primary volume's DCIM folder. The folder name comes from the
                                    // public DCIM directory rather than a literal.
                                    Intent pickFolderIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                    pickFolderIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    pickFolderIntent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                                    pickFolderIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                                            Uri.parse("content://com.android.externalstorage.documents/document/primary:" + Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_DCIM).getName()));
                                    // Request 77 is handled at the end of onActivityResult. That
                                    // code persists the grant, stores the tree URI and turns tree
                                    // mode on.
                                    startActivityForResult(pickFolderIntent, 77);
                                    sweetAlertDialog.dismiss();

                                }
                            })
                            .show();
                } else {
                    FolderChooserDialog dialog = new FolderChooserDialog();
                    dialog.show(getFragmentManager(), "FOLDER_FRAGMENT");
                }
                return true;
            }

        });


        // default value for how long the main screen resume after photo or slideshow
        ListPreference addTime = (ListPreference) findPreference("preference_timer_back_to_main");
        // Applies only when the timer has never been stored. It selects the fourteenth entry of
        // the list, so later reads of this key never see null.
        if (addTime.getValue() == null) {
            // to ensure we don't get a null value
            // set the entry at index 13 by default
            addTime.setValueIndex(13);

        }

        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Boolean useExtern = sharedPrefs.getBoolean("preference_use_external_sdcard", false);

        Preference action2 = findPreference("preference_use_external_sdcard");
        // A change listener runs before the new value is stored, so the read below returns the
        // switch's previous state. If it was off, the user is turning it on: the tree picker
        // opens, and request 77 either stores the grant or unchecks the switch on cancel. If it
        // was on, the save location is reset to DCIM/photoboothMini.
        action2.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference arg0, Object arg1) {

                Boolean useExter = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("preference_use_external_sdcard", false);
                if (!useExter) {

                    Intent pickFolderIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    pickFolderIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    pickFolderIntent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                    pickFolderIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                            Uri.parse("content://com.android.externalstorage.documents/document/primary:" + Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM).getName()));
                    startActivityForResult(pickFolderIntent, 77);

                } else {
                    final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = sharedPrefs.edit();
                    // This is an absolute path, so getImageFolder returns it unchanged instead of
                    // resolving it under DCIM.
                    editor.putString("preference_save_location", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/photoboothMini");
                    editor.apply();
                    editor.commit();
                }
                // Returning true lets the switch store its new state right away. A cancelled tree
                // picker undoes that later in onActivityResult.
                return true;
            }
        });

        //---------------------------------------------------------//
        // cachons preference external sdcard si android q ou plus
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the switch is removed from the "option general screen"
            // group, and the save-location entry handles the tree grant instead. This is also why
            // onActivityResult accepts a null switch.
            Preference sd_card = findPreference("preference_use_external_sdcard");
            PreferenceScreen root = (PreferenceScreen) findPreference("option general screen");
            root.removePreference(sd_card);
        }
        //---------------------------------------------------------//

        Preference action10 = findPreference("skinlist");
        // Opens the store page of the package named "net.sourceforge." followed by the
        // full_package_exttensioon string resource.
        action10.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.sourceforge." + getApplicationContext().getResources().getString(R.string.full_package_exttensioon)));
                act.startActivity(intent);
                return true;
            }
        });
        //----
        String pagckageName = "net.sourceforge.beldarel";

        try {
            PackageManager manager = act.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    act.getPackageName(), 0);
            pagckageName = info.packageName;
            Log.i(TAG, "pagckageName==========>" + pagckageName);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        // When this app's own package name already ends with that resource string, the store link
        // is removed from the screen.
        if (pagckageName.endsWith(getApplicationContext().getResources().getString(R.string.full_package_exttensioon))) {
            this.getPreferenceScreen().removePreference(action10);
        }
        final Preference preference_reset = findPreference("preference_reset");
        preference_reset
                .setOnPreferenceClickListener(new OnPreferenceClickListener() {

                    public boolean onPreferenceClick(Preference arg0) {
                        // This check always holds, because the listener is attached only to the
                        // preference with this key.
                        if (preference_reset.getKey().equals(
                                "preference_reset")) {
                            Log.d(TAG, "user clicked reset");
                            AlertDialog.Builder ald = new AlertDialog.Builder(
                                    act);

                            ald.setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle(R.string.preference_reset)
                                    .setMessage(
                                            R.string.preference_reset_question)
                                    .setPositiveButton(
                                            R.string.answer_yes,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    Log.d(TAG,
                                                            "user confirmed reset");
                                                    // The confirmed reset clears every preference except
                                                    // five counters. It then empties the cache and
                                                    // restarts Main.
                                                    final SharedPreferences sharedPrefs = PreferenceManager
                                                            .getDefaultSharedPreferences(getApplicationContext());
                                                    SharedPreferences.Editor editor = sharedPrefs.edit();

                                                    // The counters are read before the clear, because
                                                    // clear drops every key. They are written back
                                                    // afterwards so a reset keeps them; each missing
                                                    // counter comes back as 0.
                                                    int addDownload = sharedPrefs.getInt("NB_DOWNLOAD", 0);
                                                    int nb_EmailSend = sharedPrefs.getInt("NB_EMAIL_SENT", 0);
                                                    int nb_PrintSend = sharedPrefs.getInt("NB_PRINT_SENT", 0);
                                                    int nb_PhoneSend = sharedPrefs.getInt("NB_PHONE_SENT", 0);
                                                    int nb_ShareSend = sharedPrefs.getInt("NB_SHARE_SENT", 0);


                                                    // This removes every key, including the storage
                                                    // mode, the tree URI, all custom image paths and
                                                    // every text field. Only the five counters below are
                                                    // put back.
                                                    editor.clear();
                                                    editor.apply();
                                                    editor.commit();
                                                    editor.putInt("NB_DOWNLOAD", addDownload);
                                                    editor.putInt("NB_EMAIL_SENT", nb_EmailSend);
                                                    editor.putInt("NB_PRINT_SENT", nb_PrintSend);
                                                    editor.putInt("NB_PHONE_SENT", nb_PhoneSend);
                                                    editor.putInt("NB_SHARE_SENT", nb_ShareSend);
                                                    editor.commit();

                                                    // Deletes the cache directory's contents and then
                                                    // the directory itself, through deleteDir.
                                                    trimCache(act);


                                                    Log.d(TAG, "user clicked reset - need to restart");

                                                    // CLEAR_TOP closes any activities above an existing
                                                    // Main instance, so the restarted app starts from
                                                    // Main with the wiped values.
                                                    Intent i = new Intent(getApplicationContext(), Main.class);
                                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(i);

                                                }
                                            }).setNegativeButton(R.string.answer_no, null)
                                    .show();
                        }
                        // Returning false reports the click as not handled. The dialog has already
                        // been shown by this point.
                        return false;
                    }
                });


        // With nothing stored, the default "@null" keeps the summary from the XML. Otherwise the
        // stored title becomes the summary.
        String summaryValue_title_main_page = PreferenceManager.getDefaultSharedPreferences(this).getString("title_main_page", "@null");
        Preference customPref_title_main_page = findPreference("title_main_page");
        if (!summaryValue_title_main_page.equals("@null")) {
            customPref_title_main_page.setSummary(summaryValue_title_main_page);
        }
        // The listener sees the value before it is stored, so the summary is taken from newValue,
        // and returning true then persists it. The other text entries further down repeat this
        // same pattern.
        customPref_title_main_page.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String summaryValue_title_main_page = newValue.toString();
                Preference customPref = findPreference("title_main_page");
                if (!summaryValue_title_main_page.equals("@null")) {
                    customPref.setSummary(summaryValue_title_main_page);
                }
                return true;
            }
        });

        // Same summary handling as the title, applied to dslr_taking_photo_message.
        String summary_dslr_taking_photo_message = PreferenceManager.getDefaultSharedPreferences(this).getString("dslr_taking_photo_message", "@null");
        Preference pref_dslr_taking_photo_message = findPreference("dslr_taking_photo_message");
        if (!summary_dslr_taking_photo_message.equals("@null")) {
            pref_dslr_taking_photo_message.setSummary(summary_dslr_taking_photo_message);
        }
        pref_dslr_taking_photo_message.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String summary_dslr_taking_photo_message = newValue.toString();
                Preference pref_dslr_taking_photo_message = findPreference("dslr_taking_photo_message");
                if (!summary_dslr_taking_photo_message.equals("@null")) {
                    pref_dslr_taking_photo_message.setSummary(summary_dslr_taking_photo_message);
                }
                return true;
            }
        });


        //****************************************/
        // Email
        //****************************************/

        SharedPreferences prefs_EMAIL = PreferenceManager.getDefaultSharedPreferences(this);
        // Same summary handling, applied to title_printed.
        String summaryValue_title_printed = prefs_EMAIL.getString("title_printed", "@null");
        Preference customPref_title_printed = findPreference("title_printed");
        if (!summaryValue_title_printed.equals("@null")) {
            customPref_title_printed.setSummary(summaryValue_title_printed);
        }
        customPref_title_printed.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String summaryValue_title_printed = newValue.toString();
                Preference customPref = findPreference("title_printed");
                if (!summaryValue_title_printed.equals("@null")) {
                    customPref.setSummary(summaryValue_title_printed);
                }
                return true;
            }
        });


        //-----------------------------------------------

        Preference action4 = findPreference("About");
        action4.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {

                // The dialog title is the app name, a space and versionName. If the package lookup
                // fails, the version part stays empty.
                AboutDialog about = new AboutDialog(act);
                String versionName = "";
                try {
                    PackageManager manager = act.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(
                            act.getPackageName(), 0);
                    versionName = info.versionName;
                } catch (NameNotFoundException e) {
                    e.printStackTrace();
                }
                about.setTitle(act.getString(R.string.app_name) + " " + versionName);
                about.show();


                return true;
            }
        });
        //----------------------------------
        // listeners for customized preferences
        //----------------------------------
        EditTextPreference save_file = (EditTextPreference)findPreference("save_preference_file");
        // Saves the current preferences as a named profile file, in whichever storage the stored
        // mode selects.
        save_file.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference,
                                              Object newValue) {

                // Spaces become underscores, so an entry of "my party" produces the file
                // my_party.PBM.
                String filename_ = ((String) newValue).replace(' ','_');

                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                SharedPreferences.Editor editor = sharedPrefs.edit();
                // The entered text is removed from storage, and the listener returns false below,
                // so the field starts empty the next time it opens.
                editor.remove("save_preference_file");
                editor.commit();

                final SharedPreferences sharedPrefs_ = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                Boolean useExtern_ = sharedPrefs_.getBoolean("preference_use_external_sdcard", false);
                // The storage mode is read fresh here, as it is in the load confirmation.
                if (!useExtern_) {

                    // File mode keeps profiles in DCIM/photoboothMini/settings_saved. mkdirs
                    // creates both levels when they are missing.
                    File ecraseFile = new File(getImageFolder_settings().getPath(), "settings_saved");
                    if (!ecraseFile.exists()) {

                        ecraseFile.mkdirs();
                    }
                    File picture_dir = new File(ecraseFile.getPath() + "/" + filename_ + ".PBM");
                    // An existing profile is never overwritten. For a name already on disk, only
                    // the file_exists toast is shown.
                    if (!picture_dir.exists()) {

                        SettingFiles setF = new SettingFiles();
                        // SettingFiles writes the current preferences into the new file, with this
                        // activity as the Context.
                        setF.saveSharedPreferencesToFile(picture_dir, act);
                        File ecraseFile_ = new File(getImageFolder_settings().getPath(), "settings_saved");

                        final File[] data_setting_files = ecraseFile_.listFiles();
                        //****************************************/
                        // add here to the new list the added file
                        //****************************************/
                        File newFile = new File(ecraseFile_.getPath() + "/" + filename_ + ".PBM");
                        // Only the new name is appended. Because the file did not exist on disk,
                        // onCreate's scan did not list it, so the list gains no duplicate from
                        // this save.
                        listItems.add(newFile.getName());

                        CharSequence[] cs = listItems.toArray(new CharSequence[listItems.size()]);
                        load_preference_file.setEntries(cs);
                        load_preference_file.setEntryValues(cs);

                        File fil = new File(ecraseFile_.getPath() + "/" + filename_ + ".PBM ");

                        String warning_save = getApplicationContext().getResources().getString(R.string.save_info);

                        Toast.makeText(getApplicationContext(), fil.getName() + warning_save, Toast.LENGTH_LONG).show();
                        // File mode stores the full path without extension. Request 23 appends
                        // ".png" to it, so the logo lands next to the profile, for example
                        // .../settings_saved/my_party.png.
                        editor.putString("file_setting_saved",ecraseFile_.getPath() + "/" + filename_);
                        editor.commit();

                        // Offers to attach an image to the new profile. Yes opens the image picker
                        // under request 23, and No closes the dialog with nothing attached.
                        new AlertDialog.Builder(act)
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setTitle(R.string.save_logo)
                                .setMessage(getApplicationContext().getResources().getString(R.string.save_logo)+"\n\n"+fil.getName())
                                .setPositiveButton(R.string.answer_yes,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                Intent intent = new Intent(Intent.ACTION_PICK);
                                                intent.setType("image/*");
                                                startActivityForResult(Intent.createChooser(intent, "Image"), 23);
                                            }
                                        }).setNegativeButton(R.string.answer_no, null)
                                .show();


                    } else {

                        String warning_save_exists = getApplicationContext().getResources().getString(R.string.file_exists);

                        Toast.makeText(getApplicationContext(), warning_save_exists, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Tree mode finds or creates photoboothMini and then settings_saved inside the
                    // granted tree. The listing, the load and request 23 repeat these same steps.
                    String treesuridocument = sharedPref.getString("preference_save_location_ext_sdcard_uri", "@null");

                    DocumentFile pickedDir_ = DocumentFile.fromTreeUri(act, Uri.parse(treesuridocument));
                    DocumentFile picture_dir_, settings_dir_;
                    picture_dir_ = pickedDir_.findFile("photoboothMini");
                    if (picture_dir_ == null) {

                        picture_dir_ = pickedDir_.createDirectory("photoboothMini");
                    }
                    settings_dir_ = picture_dir_.findFile("settings_saved");
                    if (settings_dir_ == null) {

                        settings_dir_ = picture_dir_.createDirectory("settings_saved");
                    }
                    // findFile matches on display name, so an existing my_party.PBM blocks the
                    // save just as it does in file mode.
                    DocumentFile filesaved = settings_dir_.findFile(filename_ + ".PBM");
                    if (filesaved == null) {

                        SettingFiles setF = new SettingFiles();

                        // The file is created with an empty MIME type and the profile name. It is
                        // then looked up again by name, and that handle is passed to SettingFiles.
                        DocumentFile sFile = settings_dir_.createFile("", filename_ + ".PBM");
                        setF.saveSharedPreferencesToFile(settings_dir_.findFile(filename_ + ".PBM"), act);

                        DocumentFile[] data_setting_files = settings_dir_.listFiles();


                        //****************************************/
                        // add here to the new list the added file
                        //****************************************/
                        listItems.add(filename_ + ".PBM");

                        CharSequence[] cs = listItems.toArray(new CharSequence[listItems.size()]);
                        load_preference_file.setEntries(cs);
                        load_preference_file.setEntryValues(cs);

                        String warning_save = getApplicationContext().getResources().getString(R.string.save_info);

                        Toast.makeText(getApplicationContext(), filename_ + ".PBM " + warning_save, Toast.LENGTH_LONG).show();
                        // Tree mode stores only the bare name, for example my_party. Request 23
                        // then creates my_party.png inside settings_saved.
                        editor.putString("file_setting_saved",filename_);
                        editor.commit();

                        new AlertDialog.Builder(act)
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setTitle(R.string.save_logo)
                                .setMessage(getApplicationContext().getResources().getString(R.string.save_logo)+"\n\n"+filename_ + ".PBM")
                                .setPositiveButton(R.string.answer_yes,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                Intent intent = new Intent(Intent.ACTION_PICK);
                                                intent.setType("image/*");
                                                startActivityForResult(Intent.createChooser(intent, "Image"), 23);
                                            }
                                        }).setNegativeButton(R.string.answer_no, null)
                                .show();
                    } else {

                        String warning_save_exists = getApplicationContext().getResources().getString(R.string.file_exists);

                        Toast.makeText(getApplicationContext(), warning_save_exists, Toast.LENGTH_LONG).show();
                    }
                }


                // Returning false keeps the EditTextPreference from storing the entered name,
                // which matches the key removal above.
                return false;
            }

        });

        // list preference file
        try {
            // Runs once per onCreate. An exception anywhere in the listing is printed, and
            // whatever names were added before it stay in the list.
            load_preference_file = (ListPreference) findPreference("load_preference_file");
            // useExtern was read once in onCreate for this listing. The load confirmation below
            // reads the stored mode again when the user confirms.
            if (!useExtern) {
                // Lists only regular files whose name ends in ".PBM", compared case-sensitively.
                // listFiles returns null when the folder does not exist, which leaves the list
                // empty.
                settings_saved = new File(getImageFolder_settings().getPath(), "settings_saved");
                final File[] data_setting_files = settings_saved.listFiles();
                if (data_setting_files != null) {
                    for (int i = 0; i < data_setting_files.length; i++) {
                        if (data_setting_files[i].isFile() && data_setting_files[i].getAbsolutePath().endsWith(".PBM"))
                            listItems.add(data_setting_files[i].getName());
                    }
                }
            } else {

                // The listing uses the mode read near the top of onCreate. In tree mode, opening
                // this screen creates photoboothMini/settings_saved in the tree if either is
                // missing.
                String treesuridocument = sharedPrefs.getString("preference_save_location_ext_sdcard_uri", "@null");

                DocumentFile pickedDir = DocumentFile.fromTreeUri(act, Uri.parse(treesuridocument));
                DocumentFile picture_dir, settings_dir;
                picture_dir = pickedDir.findFile("photoboothMini");
                if (picture_dir == null) {

                    picture_dir = pickedDir.createDirectory("photoboothMini");
                }
                settings_dir = picture_dir.findFile("settings_saved");
                if (settings_dir == null) {

                    settings_dir = picture_dir.createDirectory("settings_saved");
                }
                DocumentFile[] data_setting_files = settings_dir.listFiles();
                if (data_setting_files != null) {
                    for (int i = 0; i < data_setting_files.length; i++) {
                        if (data_setting_files[i].isFile() && (data_setting_files[i].getName().endsWith(".PBM")))
                            listItems.add(data_setting_files[i].getName());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Entries and values are the same names, so a selected value is the bare file name shown
        // to the user.
        CharSequence[] cs = listItems.toArray(new CharSequence[listItems.size()]);
        load_preference_file.setEntries(cs);
        load_preference_file.setEntryValues(cs);
        // Choosing a file only opens a confirmation, and the actual load happens in the yes
        // handler. Returning false keeps the list from storing the choice, so choosing the same
        // file again still triggers the listener.
        load_preference_file.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference,
                                              Object newValue) {

                // The value is a bare file name such as my_party.PBM, resolved against the
                // settings folder of the mode stored when the user confirms.
                final String value = (String) newValue;
                AlertDialog.Builder ald = new AlertDialog.Builder(
                        act);

                ald.setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.load_preference_file)
                        .setMessage(
                                getApplicationContext().getResources().getString(R.string.preference_load_question)+"\n\n"+value)
                        .setPositiveButton(
                                R.string.answer_yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {

                                        // In file mode, the chosen name is resolved to
                                        // DCIM/photoboothMini/settings_saved/<value> and handed to
                                        // SettingFiles.loadSharedPreferencesFromFile.
                                        if (!PreferenceManager.getDefaultSharedPreferences(act).getBoolean("preference_use_external_sdcard", false)) {
                                            //----------
                                            File ecraseFile = new File(getImageFolder_settings().getPath(), "settings_saved");
                                            SettingFiles setF = new SettingFiles();

                                            setF.loadSharedPreferencesFromFile(new File(ecraseFile.getAbsolutePath() + "/" + value), act);
                                        } else {
                                            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act);
                                            String treesuridocument = sharedPref.getString("preference_save_location_ext_sdcard_uri", "@null");

                                            DocumentFile pickedDir_ = DocumentFile.fromTreeUri(act, Uri.parse(treesuridocument));
                                            DocumentFile picture_dir_, settings_dir_;
                                            picture_dir_ = pickedDir_.findFile("photoboothMini");
                                            if (picture_dir_ == null) {

                                                picture_dir_ = pickedDir_.createDirectory("photoboothMini");
                                            }
                                            settings_dir_ = picture_dir_.findFile("settings_saved");
                                            if (settings_dir_ == null) {

                                                settings_dir_ = picture_dir_.createDirectory("settings_saved");
                                            }

                                            DocumentFile filesaved_ = settings_dir_.findFile(value);

                                            SettingFiles setF = new SettingFiles();

                                            // A name not found in the tree is skipped silently,
                                            // and no preference changes.
                                            if (filesaved_ != null)
                                                setF.loadSharedPreferencesFromFile(filesaved_, act);
                                        }
                                    }
                                }).setNegativeButton(R.string.answer_no, null)
                        .show();


                return false;
            }
        });
        // Returns true to consume the click. The listener takes no other action.
        Preference manage_settings = findPreference("manage_settings");
        manage_settings
                .setOnPreferenceClickListener(new OnPreferenceClickListener() {

                    public boolean onPreferenceClick(Preference arg0) {
                        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        return true;
                    }
                });

        Preference action5 = findPreference("Rate");
        action5.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                // Opens the store page of the base package net.sourceforge.beldarel.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.sourceforge.beldarel"));
                act.startActivity(intent);
                return true;
            }
        });
        //******************************************************************/
        //   resource customization



        //---------------------
        // text color
        Preference action_text_color = findPreference("text_color");
        // Any change sets the int flag text_color_modif to 1. The color itself is stored because
        // the listener returns true.
        action_text_color.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor_ = sharedPrefs.edit();
                editor_.putInt("text_color_modif", 1);
                editor_.commit();

                return true;
            }
        });

        //---------------------
        // text size
        Preference action_text_size = findPreference("pref_text_size");
        // Any change sets the int flag pref_text_size_modif to 1, and the size itself is stored
        // when the listener returns true.
        action_text_size.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor_ = sharedPrefs.edit();
                editor_.putInt("pref_text_size_modif", 1);
                editor_.commit();

                return true;
            }
        });

        //------------------------
        String summaryValue = prefs_EMAIL.getString("preSubject", "@null");
        // Same summary handling, applied to the mail subject key preSubject.
        Preference customPref = findPreference("preSubject");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String summaryValue = newValue.toString();
                Preference customPref = findPreference("preSubject");
                if (!summaryValue.equals("@null")) {
                    customPref.setSummary(summaryValue);
                }
                return true;
            }
        });

        //----------------------
        Boolean link_mail = prefs_EMAIL.getBoolean("switch_one_destinataire", false);
        // The recipient field and the automatic-mail option start enabled only when
        // switch_one_destinataire is stored on. A missing key counts as off.
        if (!link_mail) {
            getPreferenceScreen().findPreference("custom_one_destinataire").setEnabled(false);
            getPreferenceScreen().findPreference("activate_auto_mail").setEnabled(false);
        } else {
            getPreferenceScreen().findPreference("custom_one_destinataire").setEnabled(true);
            getPreferenceScreen().findPreference("activate_auto_mail").setEnabled(true);
        }
        Preference switch_one_destinataire = findPreference("switch_one_destinataire");
        switch_one_destinataire.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // This reads the switch's old state. If it was on, the switch is being turned off:
                // both dependents are disabled and activate_auto_mail is forced to false.
                // Otherwise both dependents are enabled.
                Boolean link_mail = PreferenceManager.getDefaultSharedPreferences(act).getBoolean("switch_one_destinataire", false);
                if (link_mail) {
                    getPreferenceScreen().findPreference("custom_one_destinataire").setEnabled(false);
                    getPreferenceScreen().findPreference("activate_auto_mail").setEnabled(false);
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("activate_auto_mail", false);
                    editor.commit();
                } else {
                    getPreferenceScreen().findPreference("custom_one_destinataire").setEnabled(true);
                    getPreferenceScreen().findPreference("activate_auto_mail").setEnabled(true);

                }
                return true;

            }
        });
        summaryValue = prefs_EMAIL.getString("custom_one_destinataire", "@null");
        // Same summary handling, applied to custom_one_destinataire.
        customPref = findPreference("custom_one_destinataire");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String summaryValue = newValue.toString();
                Preference customPref = findPreference("custom_one_destinataire");
                if (!summaryValue.equals("@null")) {
                    customPref.setSummary(summaryValue);
                }
                return true;
            }
        });
        //------------------
        Boolean link_text_click = prefs_EMAIL.getBoolean("activate_text_on_dialog_email_request", false);
        // The text entry for the mail request dialog is enabled only while
        // activate_text_on_dialog_email_request is stored on.
        if (link_text_click) {
            getPreferenceScreen().findPreference("key_text_in_dialog_email_request").setEnabled(true);
        } else {
            getPreferenceScreen().findPreference("key_text_in_dialog_email_request").setEnabled(false);
        }
        Preference activate_text_on_dialog_email_request = findPreference("activate_text_on_dialog_email_request");
        activate_text_on_dialog_email_request.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Boolean link_text_click = PreferenceManager.getDefaultSharedPreferences(act).getBoolean("activate_text_on_dialog_email_request", false);
                // Enables the text entry when the old state was off, because the switch is then
                // being turned on, and disables it otherwise.
                getPreferenceScreen().findPreference("key_text_in_dialog_email_request").setEnabled(!link_text_click);
                return true;

            }
        });
        summaryValue = prefs_EMAIL.getString("key_text_in_dialog_email_request", "@null");
        // Same summary handling, applied to key_text_in_dialog_email_request.
        customPref = findPreference("key_text_in_dialog_email_request");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String summaryValue = newValue.toString();
                Preference customPref = findPreference("key_text_in_dialog_email_request");
                if (!summaryValue.equals("@null")) {
                    customPref.setSummary(summaryValue);
                }
                return true;
            }
        });
        //-----------------------------------------------------
        Boolean link_stamp_activate = prefs_EMAIL.getBoolean("switch_stamp", true);
        // The stamp switch defaults to true both here and in its listener, so a missing key counts
        // as on and the stamp options start enabled.
        if (link_stamp_activate) {
            getPreferenceScreen().findPreference("custom_stamp_activate").setEnabled(true);
            getPreferenceScreen().findPreference("stamp_custom").setEnabled(true);
        } else {
            getPreferenceScreen().findPreference("custom_stamp_activate").setEnabled(false);
            getPreferenceScreen().findPreference("stamp_custom").setEnabled(false);
        }
        Preference action_stamp_activate = findPreference("switch_stamp");
        action_stamp_activate.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // An old state of on means the switch is being turned off, so both stamp options
                // are disabled. An old state of off enables them.
                Boolean link_stamp_activate = PreferenceManager.getDefaultSharedPreferences(act).getBoolean("switch_stamp", true);
                if (link_stamp_activate) {
                    getPreferenceScreen().findPreference("custom_stamp_activate").setEnabled(false);
                    getPreferenceScreen().findPreference("stamp_custom").setEnabled(false);
                } else {
                    getPreferenceScreen().findPreference("custom_stamp_activate").setEnabled(true);
                    getPreferenceScreen().findPreference("stamp_custom").setEnabled(true);
                }
                return true;

            }
        });
        //-------------------------------------------------------
        Boolean link_logo_activate = prefs_EMAIL.getBoolean("switch_logo_main", true);
        // The main-logo switch also defaults to true, so the logo options start enabled when the
        // key is missing.
        if (link_logo_activate) {
            getPreferenceScreen().findPreference("custom_logo_main_activate").setEnabled(true);
            getPreferenceScreen().findPreference("logo_main_custom").setEnabled(true);
        } else {
            getPreferenceScreen().findPreference("custom_logo_main_activate").setEnabled(false);
            getPreferenceScreen().findPreference("logo_main_custom").setEnabled(false);
        }
        Preference action_logo_main_activate = findPreference("switch_logo_main");
        action_logo_main_activate.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The same old-state logic as the stamp switch, applied to the two main-logo
                // options.
                Boolean link_stamp_activate = PreferenceManager.getDefaultSharedPreferences(act).getBoolean("switch_logo_main", true);
                if (link_stamp_activate) {
                    getPreferenceScreen().findPreference("custom_logo_main_activate").setEnabled(false);
                    getPreferenceScreen().findPreference("logo_main_custom").setEnabled(false);
                } else {
                    getPreferenceScreen().findPreference("custom_logo_main_activate").setEnabled(true);
                    getPreferenceScreen().findPreference("logo_main_custom").setEnabled(true);
                }
                return true;

            }
        });
        //**************************//
        summaryValue = prefs_EMAIL.getString("preBody", "@null");
        // Same summary handling, applied to the mail body preBody.
        customPref = findPreference("preBody");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String summaryValue = newValue.toString();
                Preference customPref = findPreference("preBody");
                if (!summaryValue.equals("@null")) {
                    customPref.setSummary(summaryValue);
                }
                return true;
            }
        });
        summaryValue = prefs_EMAIL.getString("preSignature", "@null");
        // Same summary handling, applied to the mail signature preSignature.
        customPref = findPreference("preSignature");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                String summaryValue = newValue.toString();
                Preference customPref = findPreference("preSignature");
                if (!summaryValue.equals("@null")) {
                    customPref.setSummary(summaryValue);
                }
                return true;
            }
        });


        //**************************//
        summaryValue = prefs_EMAIL.getString("custom_photo", "@null");
        // Each image entry shows its stored path as summary and opens the system image picker
        // under its own request code. onActivityResult maps the codes back: 22 custom_photo, 1
        // home background, 2 drying, 3 recap, 4 photo list, 5 stamp, 6 main logo.
        customPref = findPreference("custom_photo");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image"),
                        22);
                return true;
            }
        });
        //**************************//
        summaryValue = prefs_EMAIL.getString("backround_location", "@null");
        customPref = findPreference("backround_location");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                // Request 1 stores the home background path and URI, and resets
                // backround_home_theme to "@null".
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image"),
                        1);
                return true;
            }
        });
        //--------------------------
        //**************************//
        summaryValue = prefs_EMAIL.getString("backround_location_drying", "@null");
        customPref = findPreference("backround_location_drying");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                // Request 2 stores the drying-screen background and resets backround_drying_theme.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image"),
                        2);
                return true;
            }
        });
        //--------------------------
        //**************************//
        summaryValue = prefs_EMAIL.getString("backround_location_recap", "@null");
        customPref = findPreference("backround_location_recap");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                // Request 3 stores the recap-screen background and resets backround_recap_theme.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image"),
                        3);
                return true;
            }
        });
        //--------------------------
        //--------------------------
        //**************************//
        summaryValue = prefs_EMAIL.getString("backround_location_list_photo", "@null");
        customPref = findPreference("backround_location_list_photo");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                // Request 4 stores the photo-list background and resets
                // backround_list_photo_theme.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image"),
                        4);
                return true;
            }
        });
        //--------------------------
        //--------------------------
        //**************************//
        summaryValue = prefs_EMAIL.getString("stamp_custom", "@null");
        customPref = findPreference("stamp_custom");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                // Request 5 stores the stamp image under stamp_custom and stamp_custom_uri.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image"),
                        5);
                return true;
            }
        });
        //--------------------------
        //**************************//
        summaryValue = prefs_EMAIL.getString("logo_main_custom", "@null");
        customPref = findPreference("logo_main_custom");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary(summaryValue);
        }
        customPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                // Request 6 stores the main logo under logo_main_custom and logo_main_custom_uri.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Image"),
                        6);
                return true;
            }
        });
        //--------------------------
        //--------------------------
        icon_preference = new Vector();
        icon_preference.addElement("icon_main_exit");
        //-----


        icon_preference.addElement("icon_main_video");
        icon_preference.addElement("icon_main_galerie");
        icon_preference.addElement("icon_main_photo");
        icon_preference.addElement("icon_main_settings");
        //--------------
        icon_preference.addElement("icon_photo_color");
        icon_preference.addElement("icon_photo_black_white");
        icon_preference.addElement("icon_photo_back");
        icon_preference.addElement("icon_photo_focus");
        //--------------
        icon_preference.addElement("icon_video_color");
        icon_preference.addElement("icon_video_black_white");
        icon_preference.addElement("icon_led_off");
        icon_preference.addElement("icon_led_on");
        icon_preference.addElement("icon_led_red");
        icon_preference.addElement("icon_led_on_drying");
        icon_preference.addElement("icon_steel_drying");
        //--------------
        icon_preference.addElement("icon_recap_back");
        icon_preference.addElement("icon_recap_mail");
        icon_preference.addElement("icon_recap_print");
        icon_preference.addElement("icon_recap_share");
        icon_preference.addElement("icon_recap_download");
        //---------------
        icon_preference.addElement("icon_list_back");
        icon_preference.addElement("icon_list_video");
        icon_preference.addElement("icon_list_photo");
        //---------------
        icon_preference.addElement("icon_player_back");
        icon_preference.addElement("icon_player_video_list");
        icon_preference.addElement("icon_player_video_pause");
        icon_preference.addElement("icon_player_video_play");
        //-------
        //--------------
        icon_preference.addElement("icon_setting_uvc_camera");
        icon_preference.addElement("icon_stop_camera");
        //------
        icon_preference.addElement("icon_main_switch");
        //------
        icon_preference.addElement("icon_player_video_share");

        // Every icon key gets its stored path as summary and a click that opens the picker with
        // 100 + index. For example, icon_main_photo at index 3 uses code 103.
        for (int i = 0; i < icon_preference.size(); i++) {
            {
                summaryValue = prefs_EMAIL.getString((String) icon_preference.get(i), "@null");
                customPref = findPreference((String) icon_preference.get(i));
                if (!summaryValue.equals("@null")) {
                    customPref.setSummary(summaryValue);
                }
                // A final copy of the loop index, because the anonymous listener cannot capture
                // the changing loop variable.
                final int ii = i;
                customPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

                    @Override
                    public boolean onPreferenceClick(Preference arg0) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        Log.e("MyPrefernceFragment", "PICK_IMAGE: " + (100 + ii));
                        startActivityForResult(Intent.createChooser(intent, "Image"),
                                100 + ii);


                        return true;
                    }
                });

            }
        }

        //--------------------------
        summaryValue = prefs_EMAIL.getString("adminpassword", "@null");
        // Once a password is stored, the summary shows a fixed row of asterisks and never the
        // value. With nothing stored, the summary from the XML stays.
        customPref = findPreference("adminpassword");
        if (!summaryValue.equals("@null")) {
            customPref.setSummary("**************");
        }

        customPref.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String summaryValue = newValue.toString();
                Preference customPref = findPreference("adminpassword");
                if (!summaryValue.equals("@null")) {
                    customPref.setSummary("**************");
                }
                return true;
            }
        });

        //--------- icon advice
        Preference customPref2 = findPreference("icon_advice");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Advised icon size is half the display in pixels. For example, a 1080 by 1920 display
        // appends "540X960" to the Titre_icon_advice text.
        int width = dm.widthPixels / 2;
        int height = dm.heightPixels / 2;

        String advice = getApplicationContext().getString(R.string.Titre_icon_advice) + width + "X" + height;
        customPref2.setSummary(advice);
        //-----------------------------
        //ringtone choice
        ListPreference customPref3 = (ListPreference)
                findPreference("custom_beep");

        // The new value is shown as summary and played as a raw resource of that name in this
        // package. If no such resource exists, the identifier is 0 and create returns null, so
        // start throws. The empty catch swallows that, and the choice is still stored.
        customPref3.setOnPreferenceChangeListener(new
                                                          OnPreferenceChangeListener() {

                                                              public boolean onPreferenceChange(Preference
                                                                                                        listpref, Object newValue) {
                                                                  final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


                                                                  System.out.println("Toasted" + newValue.toString());
                                                                  findPreference("custom_beep").setSummary(newValue.toString());
                                                                  try {

                                                                      MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
                                                                              getApplicationContext().getResources().getIdentifier(newValue.toString(),
                                                                                      "raw", act.getPackageName()));

                                                                      mp.start();

                                                                      final OnCompletionListener mOnCompletionlistener = new OnCompletionListener() {

                                                                          @Override
                                                                          public void onCompletion(MediaPlayer mp) {
                                                                              // Releases the player when playback ends. Each
                                                                              // preview creates its own player.
                                                                              mp.release();
                                                                          }
                                                                      };
                                                                      mp.setOnCompletionListener(mOnCompletionlistener);
                                                                  } catch (Exception e) {

                                                                  }
                                                                  return true;
                                                              }


                                                          });
        //------------------

        final Preference exit = findPreference("exit");
        exit.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {
                // finish alone would only close this screen. System.exit then ends the whole
                // process.
                finish();
                System.exit(0);
                return true;
            }
        });

        //--------------------------
        //--------------------------
        final Preference back = findPreference("back");

        back.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {


                // Starts Main, and finishAffinity closes this activity and the ones below it in
                // the task that share its affinity.
                Intent settingsActivity = new Intent(getApplicationContext(), Main.class);
                startActivity(settingsActivity);
                finishAffinity();


                return true;
            }
        });

        //--------------------------
        //--------------------------
        final Preference exportPhotomontages = findPreference("exportPhotomontages");

        exportPhotomontages.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference arg0) {

                Bundle bundle = new Bundle();
                // RecapPhoto receives "provenance" set to "exportPhotomontages". Before it starts,
                // photo1 to photo5 are reset to "@null".
                bundle.putString("provenance", "exportPhotomontages");
                Intent intent = new Intent(getApplicationContext(), RecapPhoto.class);
                final SharedPreferences sharedPrefs_ = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor_ = sharedPrefs_.edit();
                editor_.putString("photo1", "@null");
                editor_.putString("photo2", "@null");
                editor_.putString("photo3", "@null");
                editor_.putString("photo4", "@null");
                editor_.putString("photo5", "@null");
                // apply updates the in-memory values at once, so RecapPhoto reads "@null" even if
                // the disk write has not finished.
                editor_.apply();
                intent.putExtras(bundle);

                startActivity(intent);

                return true;
            }
        });

        //---------------------
    }


    /**
     * The file path and media id of a picture the picker gave, or null after the not-found toast
     * when the answer has no such row or columns.
     */
    private String[] pickedImage(Uri selectedImage) {
        // Only the DATA path column and the _ID column are requested. A missing column gives index
        // -1, and getString then throws into the catch.
        String[] filePathColumn = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID};
        Cursor c = null;
        try {
            c = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // On an empty cursor moveToFirst returns false and getString throws. The catch then
            // shows the not-found toast and returns null.
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumn[0]);
            int columnId = c.getColumnIndex(filePathColumn[1]);
            return new String[]{c.getString(columnIndex), c.getString(columnId)};
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(
                    getApplicationContext(),
                    getString(R.string.Error_file_not_found),
                    Toast.LENGTH_SHORT).show();
            return null;
        } finally {
            // The cursor is closed on both the success and the failure path.
            if (c != null) c.close();
        }
    }

    /**
     * A series of independent checks, each requiring RESULT_OK and its own request code. A
     * cancelled pick changes nothing, except that request 77 reacts to a non-OK result by
     * unchecking the storage switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        {
            // Request 1 queries inline. If the query fails, filePath stays null and media_id stays
            // "", and unlike requests 2 to 4 this branch still stores both.
            if (resultCode == RESULT_OK && (requestCode == 1)) {
                String filePath = null;
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media._ID};
                Cursor c = null;
                String media_id = "";

                try {
                    c = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumn[0]);
                    int columnId = c.getColumnIndex(filePathColumn[1]);
                    filePath = c.getString(columnIndex);
                    media_id = c.getString(columnId);
                    c.close();


                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    if (c != null && !c.isClosed()) c.close();
                }

                if (filePath != null)
                    Toast.makeText(getApplicationContext(), "filePath:" + filePath,
                            Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.Error_file_not_found),
                            Toast.LENGTH_SHORT).show();

                SharedPreferences sharedPref = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("backround_location", filePath);
                editor.putString("backround_location_uri", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + media_id);


                // Resets the home theme key to the "@null" marker when a custom background is
                // chosen.
                editor.putString("backround_home_theme", "@null");
                editor.commit();

                Preference customPref = findPreference("backround_location");
                customPref.setSummary(filePath);
            }
            //--------------------------
            if (resultCode == RESULT_OK && (requestCode == 2)) {
                // pickedImage has already shown the not-found toast when it returns null.
                // Returning here then skips storing anything for request 2.
                String[] picked = pickedImage(data.getData());
                if (picked == null)
                    return;
                String filePath = picked[0];
                String media_id = picked[1];
                if (filePath != null)
                    Toast.makeText(getApplicationContext(), "filePath:" + filePath,
                            Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.Error_file_not_found),
                            Toast.LENGTH_SHORT).show();

                SharedPreferences sharedPref = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("backround_location_drying", filePath);

                editor.putString("backround_location_drying_uri", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + media_id);

                editor.putString("backround_drying_theme", "@null");
                editor.commit();

                Preference customPref = findPreference("backround_location_drying");
                customPref.setSummary(filePath);
                //---------------------------------------
            }
            //-------------------------------------------------------------------------------


            //------------------------------------------------------------
            if (resultCode == RESULT_OK && (requestCode == 3)) {
                // Request 3 follows the same flow as request 2, with the recap keys.
                String[] picked = pickedImage(data.getData());
                if (picked == null)
                    return;
                String filePath = picked[0];
                String media_id = picked[1];
                if (filePath != null)
                    Toast.makeText(getApplicationContext(), "filePath:" + filePath,
                            Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.Error_file_not_found),
                            Toast.LENGTH_SHORT).show();

                SharedPreferences sharedPref = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("backround_location_recap", filePath);
                editor.putString("backround_location_recap_uri", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + media_id);


                editor.putString("backround_recap_theme", "@null");
                editor.commit();

                Preference customPref = findPreference("backround_location_recap");
                customPref.setSummary(filePath);
                //---------------------------------------
            }

            //------------------------------------------------------------
            if (resultCode == RESULT_OK && (requestCode == 4)) {
                // Request 4 follows the same flow as request 2, with the photo-list keys.
                String[] picked = pickedImage(data.getData());
                if (picked == null)
                    return;
                String filePath = picked[0];
                String media_id = picked[1];
                if (filePath != null)
                    Toast.makeText(getApplicationContext(), "filePath:" + filePath,
                            Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.Error_file_not_found),
                            Toast.LENGTH_SHORT).show();

                SharedPreferences sharedPref = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("backround_location_list_photo", filePath);
                editor.putString("backround_location_list_photo_uri", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + media_id);

                editor.putString("backround_list_photo_theme", "@null");
                editor.commit();

                Preference customPref = findPreference("backround_location_list_photo");
                customPref.setSummary(filePath);
                //---------------------------------------
            }
            //------------------------------------------------------------
            if (resultCode == RESULT_OK && (requestCode == 5)) {
                // Requests 5 and 6 run the whole branch inside try. A failing query skips the
                // store and shows the not-found toast from the catch.
                Cursor c = null;
                try {
                    String filePath = null;
                    Uri selectedImage = data.getData();
                    String media_id = "";
                    String[] filePathColumn = {MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID};
                    c = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumn[0]);
                    int columnId = c.getColumnIndex(filePathColumn[1]);
                    filePath = c.getString(columnIndex);
                    media_id = c.getString(columnId);
                    c.close();
                    if (filePath != null)
                        Toast.makeText(getApplicationContext(), "filePath:" + filePath,
                                Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.Error_file_not_found),
                                Toast.LENGTH_SHORT).show();

                    SharedPreferences sharedPref = PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("stamp_custom", filePath);
                    editor.putString("stamp_custom_uri", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + media_id);

                    editor.commit();

                    Preference customPref = findPreference("stamp_custom");
                    customPref.setSummary(filePath);
                } catch (Exception e) {

                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.Error_file_not_found),
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    if (c != null && !c.isClosed()) c.close();
                }
                //---------------------------------------
            }
            //------------------------------------------------------------
            if (resultCode == RESULT_OK && (requestCode == 6)) {
                // Same flow as request 5, for the main logo keys.
                Cursor c = null;
                try {
                    String filePath = null;
                    Uri selectedImage = data.getData();
                    String media_id = "";
                    String[] filePathColumn = {MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID};
                    c = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumn[0]);
                    int columnId = c.getColumnIndex(filePathColumn[1]);
                    filePath = c.getString(columnIndex);
                    media_id = c.getString(columnId);
                    c.close();
                    if (filePath != null)
                        Toast.makeText(getApplicationContext(), "filePath:" + filePath,
                                Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.Error_file_not_found),
                                Toast.LENGTH_SHORT).show();

                    SharedPreferences sharedPref = PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("logo_main_custom", filePath);
                    editor.putString("logo_main_custom_uri", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + media_id);
                    editor.commit();

                    Preference customPref = findPreference("logo_main_custom");
                    customPref.setSummary(filePath);
                } catch (Exception e) {

                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.Error_file_not_found),
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    if (c != null && !c.isClosed()) c.close();
                }
                //---------------------------------------
            }
            //------------------------------------------------------------

            if (resultCode == RESULT_OK && (requestCode == 22)) {
                // Request 22 follows the same flow as request 2, for custom_photo. No theme key is
                // reset here.
                String[] picked = pickedImage(data.getData());
                if (picked == null)
                    return;
                String filePath = picked[0];
                String media_id = picked[1];
                if (filePath != null)
                    Toast.makeText(getApplicationContext(), "filePath:" + filePath,
                            Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.Error_file_not_found),
                            Toast.LENGTH_SHORT).show();

                SharedPreferences sharedPref = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("custom_photo", filePath);
                editor.putString("custom_photo_uri", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + media_id);


                editor.commit();

                Preference customPref = findPreference("custom_photo");
                customPref.setSummary(filePath);
            }

            //---------------------------------------------------------
            if (resultCode == RESULT_OK && (requestCode == 23)) {
                // Request 23 attaches the picked image to the profile saved last.
                // file_setting_saved names that profile without its extension, and ".png" is
                // appended to it.
                String[] picked = pickedImage(data.getData());
                if (picked == null)
                    return;
                String filePath = picked[0];
                // Tree mode copies from this MediaStore URI rather than from the file path.
                String uriId = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + picked[1];

                if (filePath != null) {

                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act);

                    String summaryValuess = sharedPref.getString(
                            "file_setting_saved", "@null");


                    final SharedPreferences sharedPrefs_ = PreferenceManager.getDefaultSharedPreferences(act);
                    // The storage mode is read again here, so the copy goes to the same storage
                    // the profile was saved in.
                    Boolean useExtern_ = sharedPrefs_.getBoolean("preference_use_external_sdcard", false);
                    if (!useExtern_) {
                        try {
                            File from_filePath = new File(filePath);
                            // In file mode, file_setting_saved is a full path, so the copy lands
                            // beside the .PBM file. FileOutputStream replaces any existing png of
                            // that name.
                            File to_filePath = new File(summaryValuess + ".png");
                            copyFile(from_filePath, to_filePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(
                                    getApplicationContext(),
                                    getString(R.string.Error_file_not_found),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        String treesuridocument = sharedPref.getString("preference_save_location_ext_sdcard_uri", "@null");

                        DocumentFile pickedDir_ = DocumentFile.fromTreeUri(act, Uri.parse(treesuridocument));
                        DocumentFile picture_dir_, settings_dir_;
                        picture_dir_ = pickedDir_.findFile("photoboothMini");
                        if (picture_dir_ == null) {

                            picture_dir_ = pickedDir_.createDirectory("photoboothMini");
                        }
                        settings_dir_ = picture_dir_.findFile("settings_saved");
                        if (settings_dir_ == null) {

                            settings_dir_ = picture_dir_.createDirectory("settings_saved");
                        }

                        // In tree mode the source is the MediaStore URI, not the file path, and it
                        // is copied through ContentResolver streams.
                        DocumentFile images_source_ = DocumentFile.fromSingleUri(act, Uri.parse(uriId));
                        // The target is created inside settings_saved with display name
                        // <name>.png, for example my_party.png.
                        DocumentFile images_destination_ = settings_dir_.createFile("", summaryValuess + ".png");

                        try {
                            copyFile(images_source_, images_destination_);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(
                                    getApplicationContext(),
                                    getString(R.string.Error_file_not_found),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }


                    Toast.makeText(getApplicationContext(), "filePath:" + filePath,
                            Toast.LENGTH_SHORT).show();
                    //-----------------------------------------------
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.Error_file_not_found),
                            Toast.LENGTH_SHORT).show();
                }
            }
            //--------------
            if (resultCode == RESULT_OK && (requestCode >= 100)) {
                // Finds the index whose code 100 + i matches. A code above 131 matches no index,
                // and nothing is stored.
                for (int i = 0; i < icon_preference.size(); i++)
                {
                    if (requestCode == (100 + i)) {
                        String filePath = null;
                        String media_id_ = "";
                        Cursor c_ = null;
                        try {
                            Uri selectedImage_ = data.getData();
                            String[] filePathColumn_ = {MediaStore.Images.Media.DATA,
                                    MediaStore.Images.Media._ID};
                            c_ = getContentResolver().query(selectedImage_,
                                    filePathColumn_, null, null, null);
                            c_.moveToFirst();
                            int columnIndex_ = c_.getColumnIndex(filePathColumn_[0]);
                            int columnId_ = c_.getColumnIndex(filePathColumn_[1]);
                            filePath = c_.getString(columnIndex_);
                            media_id_ = c_.getString(columnId_);
                            c_.close();
                            if (filePath != null)
                                Toast.makeText(getApplicationContext(), "filePath:" + filePath,
                                        Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(
                                        getApplicationContext(),
                                        getString(R.string.Error_file_not_found),
                                        Toast.LENGTH_SHORT).show();

                            SharedPreferences sharedPref_ = PreferenceManager
                                    .getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor_ = sharedPref_.edit();
                            // Stores the path under the icon key and the MediaStore URI under the
                            // key plus "_uri".
                            editor_.putString((String) icon_preference.get(i), filePath);
                            editor_.putString((String) icon_preference.get(i) + "_uri", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + media_id_);

                            Log.d(TAG, (String) icon_preference.get(i) + " :" + filePath);
                            Log.d(TAG, (String) icon_preference.get(i) + "_uri  :" + selectedImage_);
                            Log.d(TAG, (String) icon_preference.get(i) + "_uri ID  :" + android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + media_id_);
                            editor_.commit();

                            Preference customPref_ = findPreference((String) icon_preference.get(i));
                            customPref_.setSummary(filePath);
                        } catch (Exception e) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    getString(R.string.Error_file_not_found),
                                    Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } finally {
                            if (c_ != null && !c_.isClosed()) c_.close();
                        }
                    }
                    //------------------------------------
                }
            }
            //=================== external sdcard on android===5========
            Preference sdCardSwitch = findPreference("preference_use_external_sdcard");
            // A cancelled or failed tree pick unchecks the switch, which its listener had already
            // stored as on.
            if (resultCode != RESULT_OK && requestCode == 77 && sdCardSwitch != null)
                ((android.preference.TwoStatePreference) sdCardSwitch).setChecked(false);
            if (resultCode == RESULT_OK && (requestCode == 77)) {
                // Tree URIs and persistable grants need API 21, so older versions ignore this
                // result.
                if (Build.VERSION.SDK_INT >= 21) {
                    Uri treeUri = data.getData();
// Persist URI in shared preference so that you can use it later.
                    getContentResolver().takePersistableUriPermission(
                            treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Stores the tree URI, turns tree mode on and records the filesystem path
                    // FileUtil derives from the tree. That path, with "/photoboothMini" appended,
                    // becomes the save location.
                    SharedPreferences sharedPref = PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("preference_save_location_ext_sdcard_uri", treeUri.toString());
                    editor.putBoolean("preference_use_external_sdcard", true);
                    editor.putString("preference_save_location_ext_sdcard_file", new File(
                            FileUtil.getFullPathFromTreeUri(treeUri, this)).getAbsolutePath());
                    editor.putString(
                            "preference_save_location",
                            new File(FileUtil.getFullPathFromTreeUri(treeUri, this)).getAbsolutePath() + "/photoboothMini");
                    Log.i(TAG, "treeUri=>" + treeUri);
                    Toast.makeText(getApplicationContext(), "directory:" + new File(
                            FileUtil.getFullPathFromTreeUri(treeUri, this)).toString(), Toast.LENGTH_LONG).show();
                    editor.apply();
                    editor.commit();
                    //----------------------------------------------------------------------------------------
                    DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);
                    Log.d(TAG, " file uri " + pickedDir.getUri() + " with size " + pickedDir.length());
                    Log.d(TAG, " file classique:" + new File(
                            FileUtil.getFullPathFromTreeUri(treeUri, this)).exists());
                    Log.d(TAG, " file classique:" + new File(
                            FileUtil.getFullPathFromTreeUri(treeUri, this)).getAbsolutePath());
                }
            }
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();

        getTheme()
                .obtainStyledAttributes(
                        new int[]{android.R.attr.colorBackground,
                                android.R.attr.textColorPrimary}).recycle();


    }


    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Lets the default handling run first. A nested PreferenceScreen then gets an up button
        // that closes its dialog, and returning false reports the click as not handled here.
        super.onPreferenceTreeClick(preferenceScreen, preference);
        if (preference instanceof PreferenceScreen)
            initializeActionBar((PreferenceScreen) preference);
        return false;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. For example, 2500 bytes are written as
     * 1024, 1024 and 452. Output is closed before input, and both are closed even when a read or
     * write throws.
     */
    public static void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * The same chunked copy as the File overload, through ContentResolver streams opened on the
     * two document URIs.
     */
    public void copyFile(DocumentFile src, DocumentFile dst) throws IOException {
        InputStream in = getApplicationContext().getContentResolver().openInputStream(src.getUri());
        try {
            OutputStream out = getApplicationContext().getContentResolver().openOutputStream(dst.getUri());
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Sets up the action bar for an {@link PreferenceScreen}
     */
    public static void initializeActionBar(PreferenceScreen preferenceScreen) {
        // Without a dialog for this screen, nothing is changed.
        final Dialog dialog = preferenceScreen.getDialog();

        if (dialog != null) {
            // Inialize the action bar
            dialog.getActionBar().setDisplayHomeAsUpEnabled(true);

            // Apply custom home button area click listener to close the PreferenceScreens because PreferenceScreens are dialogs which swallow
            // events instead of passing to the activity
            View homeBtn = dialog.findViewById(android.R.id.home);

            if (homeBtn != null) {
                OnClickListener dismissDialogClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };

                ViewParent homeBtnContainer = homeBtn.getParent();

                // The home button is an ImageView inside a FrameLayout
                if (homeBtnContainer instanceof FrameLayout) {
                    ViewGroup containerParent = (ViewGroup) homeBtnContainer.getParent();

                    if (containerParent instanceof LinearLayout) {
                        // This view also contains the title text, set the whole view as clickable
                        ((LinearLayout) containerParent).setOnClickListener(dismissDialogClickListener);
                    } else {
                        // Just set it on the home button
                        ((FrameLayout) homeBtnContainer).setOnClickListener(dismissDialogClickListener);
                    }
                } else {
                    // The 'If all else fails' default case
                    homeBtn.setOnClickListener(dismissDialogClickListener);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {


        // Back returns to Main with CLEAR_TOP and closes the activities of this affinity, as the
        // back preference does.
        Intent settingsActivity = new Intent(act, Main.class);
        settingsActivity
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(settingsActivity);
        finishAffinity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // bring this task back to the front
        ((ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), 0);
    }

    /**
     * Shows the Desc_mail_device text with its web addresses turned into links. LinkMovementMethod
     * makes the links tappable, and OK only closes the dialog.
     */
    public void showDialog() {
        AlertDialog.Builder mailDeviceDialog = new AlertDialog.Builder(act);
        mailDeviceDialog.setTitle(act.getString(R.string.Titre_mail_device));
        final TextView message = new TextView(act);

        final SpannableString s =
                new SpannableString(act.getText(R.string.Desc_mail_device));
        Linkify.addLinks(s, Linkify.WEB_URLS);
        message.setText(s);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        mailDeviceDialog.setView(message)
                .setIcon(
                        android.R.drawable.ic_dialog_info)
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog mailDeviceAlert = mailDeviceDialog.create();
        mailDeviceAlert.show();
    }

    /**
     * Defaults to the relative name "photoboothMini", which getImageFolder resolves under DCIM.
     */
    private String getSaveLocation() {
        return PreferenceManager.getDefaultSharedPreferences(act).getString(
                "preference_save_location", "photoboothMini");

    }

    File getBaseFolder() {
        return Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * Strips one trailing slash, then returns absolute paths unchanged and resolves relative ones
     * under DCIM. For example, "/storage/x/" gives /storage/x, and "photoboothMini" gives
     * DCIM/photoboothMini.
     */
    File getImageFolder(String path) {
        if (path.length() > 0 && path.lastIndexOf('/') == path.length() - 1) {
            // Strip "/" at the end of path
            path = path.substring(0, path.length() - 1);
        }
        // If path is an absolute path return a file pointing at that location.
        // Absolute means it starts with a "/".
        if (path.startsWith("/")) {
            return new File(path);
        } else {
            return new File(getBaseFolder(), path);
        }
    }

    public File getImageFolder() {
        return getImageFolder(getSaveLocation());
    }



    File getBaseFolder_settings() {
        return Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * Same resolution as getImageFolder. The caller always passes "photoboothMini", so profiles
     * stay under DCIM whatever save location is stored.
     */
    File getImageFolder_settings(String path) {
        if (path.length() > 0 && path.lastIndexOf('/') == path.length() - 1) {
            // Strip "/" at the end of path
            path = path.substring(0, path.length() - 1);
        }
        // If path is an absolute path return a file pointing at that location.
        // Absolute means it starts with a "/".
        if (path.startsWith("/")) {
            return new File(path);
        } else {
            return new File(getBaseFolder_settings(), path);
        }
    }

    public File getImageFolder_settings() {
        return getImageFolder_settings(getSaveLocation_settings());
    }

    private String getSaveLocation_settings() {

        return "photoboothMini";
    }

    /**
     * Removes the cache directory recursively through deleteDir. Any exception is printed and not
     * passed on.
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Deletes depth first and stops at the first child that fails, returning false and leaving the
     * rest in place. A directory is removed only after all its children are gone. Null or a path
     * that is neither a file nor a directory returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

}
