package net.sourceforge.beldarel;

import dravetro.AdapterCustomPhotomontageList;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

import helpers.SettingFiles;

/**
 * Grid of the settings files saved from the settings screen (.PBM with their picture), opened by
 * Main's switch-theme button. OK loads the checked one and goes back to Main.
 */
public class AllCustomSettings extends Activity {

    AdapterCustomPhotomontageList MyAdapter;
    Button OK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridlayout_settings);
        this.setTitle(getApplicationContext().getResources().getString(R.string.custom_settings_title));

        MyAdapter = new AdapterCustomPhotomontageList(AllCustomSettings.this);
        GridView view = (GridView) findViewById(R.id.gridview);
        view.setAdapter(MyAdapter);

        OK = (Button) findViewById(R.id.OK);
        OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                for (int i = 0; i < MyAdapter.getCount(); i++) {
                    AdapterCustomPhotomontageList.Item item = MyAdapter.getItem(i);
                    if (item.cb != null && item.cb.isChecked()) {
                        loadSettings(item);
                        break;
                    }
                }
                backToMain();
            }
        });
    }

    /**
     * Device mode: item.path is settings_saved/<name>.png and file_name has no extension. Tree
     * mode: file_name is the .PBM document name in the tree's photoboothMini/settings_saved.
     */
    private void loadSettings(AdapterCustomPhotomontageList.Item item) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SettingFiles setF = new SettingFiles();
        if (!sharedPref.getBoolean("preference_use_external_sdcard", false)) {
            setF.loadSharedPreferencesFromFile(new File(new File(item.path).getParentFile(), item.file_name + ".PBM"), this);
        } else {
            DocumentFile tree = DocumentFile.fromTreeUri(this, Uri.parse(sharedPref.getString("preference_save_location_ext_sdcard_uri", "@null")));
            // The adapter created both folders if they were missing.
            setF.loadSharedPreferencesFromFile(tree.findFile("photoboothMini").findFile("settings_saved").findFile(item.file_name), this);
        }
    }

    private void backToMain() {
        startActivity(new Intent(getApplicationContext(), Main.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }
}
