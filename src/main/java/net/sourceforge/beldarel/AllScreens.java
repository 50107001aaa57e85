/*
 * Shows a grid of photomontage choices backed by AdapterDefaultPhotomontageList and decides where
 * the user goes when leaving through the action bar or the back key. Both exit paths read the
 * adapter's skinchanged flag, so onCreate must have built the adapter before either runs. With no
 * change, MyPreferenceFragment is started and this screen finishes. With a change, a two-button
 * dialog picks the next screen and this one stays open beneath it.
 */
package net.sourceforge.beldarel;

import dravetro.AdapterDefaultPhotomontageList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class AllScreens extends Activity {
    FrameLayout conteneur;
    /**
     * Created in onCreate and read by both exit handlers; it is the only link between the grid and
     * the routing decision.
     */
    AdapterDefaultPhotomontageList MyAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridlayout_screen);
        this.setTitle(getApplicationContext().getResources().getString(R.string.change_plaque_photo_title));
        // Makes the action bar show an up arrow, whose tap arrives in onOptionsItemSelected.
        getActionBar().setDisplayHomeAsUpEnabled(true);

       MyAdapter = new AdapterDefaultPhotomontageList(this);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(MyAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After a skin change, the user is offered EditRecapPhotoV2 (confirm) or
        // MyPreferenceFragment (cancel). Without a change, MyPreferenceFragment opens directly and
        // this screen closes.
        if (MyAdapter.skinchanged) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, -1);

            sweetAlertDialog
                    .setTitleText(getApplicationContext().getResources().getString(R.string.tuto_route_to_editing_skin))
                    .setCancelText(getApplicationContext().getResources().getString(R.string.tuto_route_to_editing_skin_no))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            Intent intent = new Intent(getApplicationContext(),EditRecapPhotoV2.class);

                            // Every path in both handlers uses request code 0, so results from the
                            // two target screens carry the same code.
                            startActivityForResult(intent, 0);
                            sDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            Intent intent = new Intent(getApplicationContext(),MyPreferenceFragment.class);

                            startActivityForResult(intent, 0);
                                sDialog.dismiss();

                        }
                    })
                    .show();

        }else{
            Intent intent = new Intent(getApplicationContext(),MyPreferenceFragment.class);

            startActivityForResult(intent, 0);
            // Finishing after the start removes this screen from the back stack.
            finish();
        }
        // True is returned for every menu item, not only the up arrow, so any item runs this
        // routing and the event is always consumed.
        return true;
    }
    @Override
    public void onBackPressed() {
        if (MyAdapter.skinchanged) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, -1);

            sweetAlertDialog
                    .setTitleText(getApplicationContext().getResources().getString(R.string.tuto_route_to_editing_skin))
                    .setCancelText(getApplicationContext().getResources().getString(R.string.tuto_route_to_editing_skin_no))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Here the dialog is dismissed before the next screen starts; neither
                            // choice finishes this activity.
                            sDialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(),EditRecapPhotoV2.class);

                            startActivityForResult(intent, 0);

                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            sDialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(),MyPreferenceFragment.class);

                            startActivityForResult(intent, 0);
                        }
                    })
                    .show();

        }else{
            Intent intent = new Intent(getApplicationContext(),MyPreferenceFragment.class);

            startActivityForResult(intent, 0);
            finish();
        }

    }

}
