/*
 * Fills a grid with video thumbnails, where each cell loads its image through Glide and carries an
 * options button that starts deleting that video. The constructor copies the given path strings
 * into the adapter's own Item list. Tapping options stores the chosen path in fileToDeete, then
 * either asks for a password first (when "preference_option_password" is on) or goes straight to
 * the confirmation dialog. Both dialogs read that shared field, so it must be set before they
 * open. On confirm the video is deleted either as a plain File or, with the external SD card
 * setting, through a DocumentFile URI, and matching entries are dropped before the grid is
 * refreshed.
 */
package dravetro;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.beldarel.R;
import net.sourceforge.beldarel.VideoImageLoader;

public final class AllVideoAdapter extends  BaseAdapter
{

    /**
     * Path or URI string of the video picked for deletion; it is written by the options click and
     * read later by both dialogs.
     */
    protected String fileToDeete;
    private final LayoutInflater mInflater;
    private VideoImageLoader imageLoader;
    AllVideoAdapter adapter;
    BitmapFactory.Options options;

    Context context;
    /**
     * The adapter's own list, filled once in the constructor; only the delete confirmation removes
     * entries from it.
     */
    private final List<Item> mItems = new ArrayList<Item>();


    public class Item {
        /**
         * Holds the video's file path in local mode or its URI string in SD card mode.
         */
        public final String drawableId;

        Item(String drawableId) {
            this.drawableId = drawableId;
        }
    }


    public AllVideoAdapter(final Context context,ArrayList<String> listeVideo) {
        mInflater = LayoutInflater.from(context);

        this.context = context;
        imageLoader = new VideoImageLoader(context);
        adapter = this;
        options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inPurgeable = true;
        // Each string becomes one Item in input order, so grid positions match the indexes of
        // listeVideo.
        for (int x = 0; x < listeVideo.size(); x++) {
            mItems.add(new Item(listeVideo.get(x)));
        }


    }

    @Override
    public int getCount() {
        return mItems.size();
    }



    @Override
    public Item getItem(int i) {
        return mItems.get(i);
    }



    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs shift after an entry is removed.
        return i;
    }

    public File getImageFolder() {
        // With the default "photoboothMini" the folder resolves to DCIM/photoboothMini.
        String saveLocation = getSaveLocation();
        return getImageFolder(saveLocation);
    }

    private String getSaveLocation() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("preference_save_location", "photoboothMini");
    }

    static File getBaseFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    static File getImageFolder(final String saveLocation) {
        final File baseFolder = getBaseFolder();
        String fixedSaveLocation = saveLocation;
        // Only one trailing slash is removed, so "videos//" becomes "videos/". A lone "/" becomes
        // empty, and the empty name then resolves to the DCIM folder itself.
        if (fixedSaveLocation.length() > 0 && fixedSaveLocation.lastIndexOf('/') == fixedSaveLocation.length()-1) {
            // omit trailing /
            fixedSaveLocation = fixedSaveLocation.substring(0, fixedSaveLocation.length()-1);
        }
        File imageFolder;
        // if save location starts with /, use this as absolute path, otherwise treat as relative to DCIM
        if (fixedSaveLocation.startsWith("/")) {
            imageFolder = new File(fixedSaveLocation);
        } else {
            imageFolder = new File(baseFolder, fixedSaveLocation);
        }
        return imageFolder;
    }



    public void showDialog()
    {

        final EditText editText = new EditText(context);
        SweetAlertDialog alerte =    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(context.getResources().getString(R.string.popup_titre))
                .setConfirmText("Ok")
                .setCustomView(editText)

                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        String reponse = editText.getText().toString();

                        // "@null" is the default returned when no admin password is stored, which
                        // marks the unset case.
                        String prefPass = PreferenceManager.getDefaultSharedPreferences(context).getString("adminpassword", "@null");
                        // With no stored password only a fixed built-in code is accepted; once a
                        // password is stored, the answer must match it exactly.
                        if (prefPass.equals("@null") && reponse.equals("0000")) {


                            showDialogDelete();


                            sDialog.dismiss();

                        } else if (!prefPass.equals("@null") && reponse.equals(prefPass) ) {

                            sDialog.dismiss();

                            showDialogDelete();

                        }
                        else {
                            // A wrong answer only shows a toast, and the delete dialog is not
                            // opened.
                            Toast.makeText(context.getApplicationContext(), context.getApplicationContext().getResources().getString(R.string.popup_false), Toast.LENGTH_LONG).show();
                        }

                        // Runs on every path, so the password dialog always closes, even after a
                        // branch that already dismissed it.
                        sDialog.dismiss();

                    }
                });
        alerte.show();

    }


    public void  showDialogDelete() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String name = "";
        // In SD card mode the shown name comes from the document provider for the URI; otherwise
        // it is the last segment of the path.
        if (prefs.getBoolean("preference_use_external_sdcard", false) == true) {
            DocumentFile deleteCorrectUri = DocumentFile.fromSingleUri(context, Uri.parse(fileToDeete));
            name = deleteCorrectUri.getName();
        } else {
            name = new File(fileToDeete).getName();
        }
        SweetAlertDialog alerte = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(context.getApplicationContext().getResources().getString(R.string.delete_confirmation) + "\n" + name)
                .setCancelText(context.getResources().getString(R.string.warning_ko))
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {


                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        Boolean useExternalSdCard = prefs.getBoolean("preference_use_external_sdcard", false);
                        boolean deleted = false;
                        if (useExternalSdCard) {
                            try {
                                DocumentFile deleteCorrectUri = DocumentFile.fromSingleUri(context, Uri.parse(fileToDeete));

                                // A failed delete that leaves nothing behind still counts as
                                // deleted, so a video that is already gone is removed from the
                                // grid.
                                deleted = deleteCorrectUri.delete() || !deleteCorrectUri.exists();

                            } catch (Exception e) {
                                // Any exception leaves deleted false, so the list stays unchanged
                                // and only the toast appears.
                                Toast.makeText(context, context.getResources().getString(R.string.sdcardko), Toast.LENGTH_LONG).show();
                                e.printStackTrace();

                            }
                        } else {
                            // The list entry below is removed only once the file is gone.
                            File deleteCorrectUri = new File(fileToDeete);

                            deleted = deleteCorrectUri.delete() || !deleteCorrectUri.exists();

                        }

                        // Entries are removed only when the delete succeeded and their stored
                        // string equals fileToDeete exactly.
                        for (int i = 0; i < mItems.size(); i++) {
                            if (deleted && mItems.get(i).drawableId.equals(fileToDeete)) {

                                mItems.remove(i);
                            }
                        }


                        // The grid is refreshed even when nothing was deleted.
                        adapter.notifyDataSetInvalidated();

                        adapter.notifyDataSetChanged();

                        sDialog.dismiss();

                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });
        alerte.show();

    }

    @Override
    public View getView(final int position, View gridView, final ViewGroup viewGroup) {

        View newView = gridView;
        // Recycled cells already carry their child views as tags keyed by view id, so the lookups
        // run only when a cell is first inflated.
        if (null == newView) {
            newView = mInflater.inflate(R.layout.grid_item_video, viewGroup, false);
            newView.setTag(R.id.picture, newView.findViewById(R.id.picture));
            newView.setTag(R.id.optionsList, newView.findViewById(R.id.optionsList));

        }

        final ImageView imageView = (ImageView) newView.getTag(R.id.picture);
        final ImageButton options = (ImageButton) newView.getTag(R.id.optionsList);

        Item item = getItem(position);
        Uri uri;

        Boolean useExternalSdCard = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preference_use_external_sdcard", false);
        // Uses the same path-versus-URI switch as the delete code: a plain path is wrapped with
        // Uri.fromFile, otherwise the string is parsed directly.
        if (!useExternalSdCard) {
            uri = Uri.fromFile(new File(item.drawableId));

        } else {
            uri = Uri.parse(item.drawableId);

        }

        Glide.with(context).load(uri)

                .into(imageView);
        // Made non-focusable so the button does not take focus away from the grid cell.
        options.setFocusable(false);
        options.setOnClickListener(new View.OnClickListener() {
            private boolean password;

            @Override
            public void onClick(View view) {

                // The item is looked up when the click happens, using the position captured at
                // bind time, and that position decides which file becomes fileToDeete.
                Item deleteCorrectUri = getItem(position);
                fileToDeete = deleteCorrectUri.drawableId;


                password = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preference_option_password", false);
                if (password) {
                    showDialog();
                } else {
                    showDialogDelete();
                }


            }
        });

        return newView;
    }



}
