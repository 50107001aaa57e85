/*
 * Shows the photomontage choices in a grid filled by AdapterDefaultPhotomontageListChooser and
 * sends the user onward: the OK button and the Back key both open MyPreferenceFragment for a
 * result, and any options item opens Main. The remaining methods turn the fixed save location
 * "photoboothMini" into a folder, relative to the public DCIM directory unless the name starts
 * with a slash.
 */
package net.sourceforge.beldarel;

import dravetro.AdapterDefaultPhotomontageListChooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.io.File;

public class PhotomontageDefaultListChooser extends Activity {

    AdapterDefaultPhotomontageListChooser MyAdapter;
    // FrameLayout des differents conteneurs
    FrameLayout conteneur;
    Button OK;
    Activity act;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridlayout_settings);
        act = this;
        this.setTitle(getApplicationContext().getResources().getString(R.string.photomontage_list));
        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("photomantages_home_screen", false);

        // Photomontage/visuals
        MyAdapter = new AdapterDefaultPhotomontageListChooser(PhotomontageDefaultListChooser.this);
        GridView view = (GridView) findViewById(R.id.gridview);
        view.setAdapter(MyAdapter);



        OK = (Button) findViewById(R.id.OK);
        OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent settingsActivity = new Intent(getApplicationContext(),
                        MyPreferenceFragment.class);
                startActivityForResult(settingsActivity, 0);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(getApplicationContext(), Main.class);
        startActivityForResult(intent, 0);

        // Item ids are not checked, so every menu item is handled the same way and reported as
        // consumed.
        return true;
    }

    @Override
    public void onBackPressed() {
        Intent settingsActivity = new Intent(getApplicationContext(),
                MyPreferenceFragment.class);
        startActivityForResult(settingsActivity, 0);
    }

    File getBaseFolder_settings() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    File getImageFolder_settings(String folder_name) {
        // Only one trailing slash is removed: "photoboothMini/" becomes "photoboothMini", while
        // "a//" becomes "a/". An empty name skips this step because of the length test.
        if (folder_name.length() > 0
                && folder_name.lastIndexOf('/') == folder_name.length() - 1) {
            // ignore final '/' character
            folder_name = folder_name.substring(0, folder_name.length() - 1);
        }
        // For example "photoboothMini" resolves to DCIM/photoboothMini, while "/sdcard/x" is used
        // as given.
        File file = folder_name.startsWith("/") ? new File(folder_name)
                : new File(getBaseFolder_settings(), folder_name);
        return file;
    }

    public File getImageFolder_settings() {
        String folder_name = getSaveLocation_settings();
        // note that folder_name can be either:
        // - a full path
        // - a relative path, in which case it's relative to getBaseFolder_settings()
        return getImageFolder_settings(folder_name);
    }


    private String getSaveLocation_settings() {
        return "photoboothMini";
    }
}
