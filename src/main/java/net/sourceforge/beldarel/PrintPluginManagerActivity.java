/*
 * Queries the package manager for services that handle the print-service action, shows their
 * labels in a list with an empty view when none is installed, and gives a button that opens the
 * system print settings.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the print services (plugins) installed on the device and opens the system print
 * settings, where they are turned on.
 */
public class PrintPluginManagerActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_plugin_manager);
        setTitle(getApplicationContext().getResources().getString(R.string.print_plugin_title));

        PackageManager pm = getPackageManager();
        ArrayList<String> services = new ArrayList<String>();
        // Each installed print service is matched by this action, and its user-visible label is
        // listed; the order is the one the package manager returns.
        for (ResolveInfo info : pm.queryIntentServices(new Intent("android.printservice.PrintService"), 0)) {
            services.add(info.loadLabel(pm).toString());
        }
        ListView list = (ListView) findViewById(R.id.print_services_list);
        // With no print service found, the list shows the empty view instead of a blank area.
        list.setEmptyView(findViewById(R.id.print_services_empty));
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, services));

        Button settings = (Button) findViewById(R.id.print_settings_button);
        settings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_PRINT_SETTINGS));
            }
        });
    }
}
