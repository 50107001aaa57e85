/*
 * Lists every installed application in a ListView, sorted by package name, and lets the user act
 * on one by tapping it. onCreate builds the list once through getInstalledApps, hands that same
 * list to AppAdapter, and the click listener indexes into it by row position. Each AppList row
 * holds the first dot-separated segment of the package name as its title, the app icon and the
 * full package name. A tap opens a two-choice dialog that either launches the app or opens its
 * system details screen.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InstalledAppsList extends Activity {
    ListView userInstalledApps;
    /**
     * Shared with installedAppAdapter as the same list object, so a row position from the ListView
     * is also a valid index here.
     */
    private List<AppList> installedApps;
    private AppAdapter installedAppAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.installed_app_main);

        userInstalledApps = (ListView) findViewById(R.id.installed_app_list);

        //Calling method getInstalledApps
        installedApps = getInstalledApps();

        //Calling Custom Adapter Class
        installedAppAdapter = new AppAdapter(this, installedApps);

        //Setting Adapter
        userInstalledApps.setAdapter(installedAppAdapter);

        // The click position is captured by the dialog listener below and used later to look up
        // the package, so the list must not change between the tap and the choice.
        userInstalledApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String[] choices;
                choices = new String[2];
                choices[0] = " Open App";
                choices[1] = " App Info";

                final AlertDialog.Builder build = new AlertDialog.Builder(InstalledAppsList.this);
                build.setTitle("Choose Action").setItems(choices, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        // Choice 0 launches the app. The PackageManager returns null for packages
                        // without a launchable entry activity, which is why the toast branch
                        // exists.
                        if (which == 0) {
                            Intent intent = getPackageManager().getLaunchIntentForPackage(installedApps.get(position).packages);

                            if (intent != null) {
                                // We found the activity now start the activity
                                startActivity(intent);
                            } else {
                                // No launchable activity, tell the user
                                Toast.makeText(getApplicationContext(), installedApps.get(position).packages + " Error, Please Try Again...",
                                        Toast.LENGTH_SHORT).show();
                            }

                        }

                        if (which == 1) {
                            // open the app details settings
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The settings screen picks the app from a "package:" URI, for example
                            // "package:com.example.app".
                            Uri uri = Uri.parse("package:" + installedApps.get(position).packages);
                            intent.setData(uri);


                            Toast.makeText(getApplicationContext(), installedApps.get(position).packages,
                                    Toast.LENGTH_SHORT).show();

                            startActivity(intent);
                        }
                    }
                });
                // A new dialog is built on every tap, so each one carries only the position of the
                // row that opened it.
                build.show();
            }
        });

        //Get TOTAL Count of Apps Installed

        String count = String.valueOf(userInstalledApps.getCount());

        // The count is read from the ListView after setAdapter, so it equals the adapter's size,
        // which is the number of applications returned.
        TextView countApps = (TextView) findViewById(R.id.countApps);
        countApps.setText("Total Installed Apps: " + count);

        Toast.makeText(InstalledAppsList.this, count + " Apps", Toast.LENGTH_SHORT).show();

    }


    // Fetch Installed Apps
    private List<AppList> getInstalledApps() {

        PackageManager packageManager = getPackageManager();

        List<AppList> appList = new ArrayList<>();
        // GET_META_DATA asks for each ApplicationInfo with its meta-data bundle filled in. System
        // packages are kept here as well as user ones.
        List installedApplications = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);


        // Sorting the List
        Collections.sort(installedApplications, new Comparator<ApplicationInfo>() {
            @Override
            public int compare(ApplicationInfo obj, ApplicationInfo objNew) {
                // Plain String.compareTo, so the order is case-sensitive and lexicographic:
                // "com.a" comes before "com.b", and both come before "org.a".
                return obj.packageName.compareTo(objNew.packageName);
            }

        });

        for (int i = 0; i < installedApplications.size(); ++i) {
            ApplicationInfo app = (ApplicationInfo) installedApplications.get(i);

            int level = app.packageName.split(".").length;
            String cutString = "";
            // The dot is escaped because split takes a regular expression. For "com.example.app"
            // this gives "com", which becomes the row title.
            if (app.packageName.split("\\.").length > 0) {
                cutString = app.packageName.split("\\.")[0];
            } else {
                cutString = app.packageName;
            }
            Drawable icon = app.loadIcon(getPackageManager());
            // The full package name is passed as the third constructor argument, so it lands in
            // AppList.packages and is what the click handler uses.
            String appName = app.packageName;

            appList.add(new AppList(cutString, icon, appName));

        }


        // Return AppList


        return appList;
    }

    //Filtering System packages

    private boolean isSystemPackage(ApplicationInfo applicationInfo) {


        // True when the FLAG_SYSTEM bit is set in the application's flags.
        return ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }


    // Custom Adapter Class

    public class AppAdapter extends BaseAdapter {
        public LayoutInflater layoutInflater;
        public List<AppList> listStorage;

        public AppAdapter(Context context, List<AppList> customizedListView) {
            // The inflater comes from the passed context. The list is kept by reference, not
            // copied.
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            listStorage = customizedListView;
        }

        @Override
        public int getCount() {
            return listStorage.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the AppList. Callers that need the data read
            // listStorage directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder listViewHolder;
            // Views are inflated only when the ListView has none to recycle. The child views are
            // cached in a ViewHolder stored as the row's tag, so a recycled row skips
            // findViewById.
            if (convertView == null) {
                listViewHolder = new ViewHolder();

                // Inflate Custom Layout
                convertView = layoutInflater.inflate(R.layout.installed_app_list, parent, false);

                // Get Text
                TextView list_app_name = (TextView) convertView.findViewById(R.id.list_app_name);
                listViewHolder.textInListView = list_app_name;

                // Get Icon
                ImageView app_icon = (ImageView) convertView.findViewById(R.id.app_icon);
                listViewHolder.imageInListView = app_icon;

                // Get Package
                TextView app_package = (TextView) convertView.findViewById(R.id.app_package);
                listViewHolder.packageInListView = app_package;

                convertView.setTag(listViewHolder);

            } else {
                //Reuse Holder
                listViewHolder = (ViewHolder) convertView.getTag();
            }

            // All three fields are set on every call because a recycled row still shows the values
            // of the app it displayed before.
            listViewHolder.textInListView.setText(listStorage.get(position).getName());
            listViewHolder.imageInListView.setImageDrawable(listStorage.get(position).getIcon());
            listViewHolder.packageInListView.setText(listStorage.get(position).getPackages());


            return convertView;

        }

        /**
         * Caches the three child views of one row so they are looked up once per inflated view.
         */
        class ViewHolder {
            TextView packageInListView;
            TextView textInListView;
            ImageView imageInListView;

        }
    }

    // AppList

    public class AppList {
        Drawable icon;
        private String name;
        private String packages;

        /**
         * Takes the arguments in the order name, icon, package. getInstalledApps passes the
         * shortened segment as name and the full package name as pakages.
         */
        public AppList(String name, Drawable icon, String pakages) {
            this.name = name;
            this.icon = icon;
            this.packages = pakages;
        }

        public String getName() {
            return name;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getPackages() {
            return packages;

        }
    }
}
