/*
 * Displays the print help text with the action bar's up arrow shown; tapping the link text opens
 * PrintPluginManagerActivity, and any options item, the up arrow included, opens
 * MyPreferenceFragment.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class PrintHelp extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_help);
        setTitle(getApplicationContext().getResources().getString(R.string.option_prints_help));
        this.getActionBar().setDisplayHomeAsUpEnabled(true);

        TextView textV = (TextView) this.findViewById(R.id.print_help_activity_msg_1_link);
        textV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(PrintHelp.this, PrintPluginManagerActivity.class));
            }
        });

    }

    /**
     * Item ids are not checked, so every menu selection opens the preferences screen and is
     * reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent settingsActivity = new Intent(getApplicationContext(),
                MyPreferenceFragment.class);
        startActivityForResult(settingsActivity, 0);
        return true;
    }
}
