/*
 * Binds a list of photo groups to card rows, each showing the group's date, its photo count and a
 * thumbnail of its first file, read as a content URI or a file path depending on the external SD
 * card preference. Tapping the thumbnail, or choosing show from the overflow popup, opens
 * RecapPhoto with up to five file strings, with empty slots set to "@null". Choosing delete copies
 * the group and its first five files into adapter fields, may ask for a password, then shows a
 * confirmation whose handler deletes those files, rescans them and removes the row. Both delete
 * dialogs read those fields, so the fields must be filled before either dialog opens.
 */
package dravetro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.L;

import helpers.GroupPhotos;

import java.io.File;
import java.util.List;

import net.sourceforge.beldarel.R;
import net.sourceforge.beldarel.RecapPhoto;

// Class adaptateur pour liste des groupes de photo
public class GroupPhotosAdapter extends RecyclerView.Adapter<GroupPhotosAdapter.MyViewHolder> {

    /**
     * Backing list held by reference, not copied, so deletion removes entries from the caller's
     * list in place; row count and binding read it directly.
     */
    private List<GroupPhotos> GroupPhotos;
    private Context mContext;
    /**
     * Drawable shown as the Glide placeholder and used by the image-loader options for empty URIs,
     * failures and loading.
     */
    int fallback = R.drawable.no_image;
    private String photo1 = "@null";
    private String photo2 = "@null";
    private String photo3 = "@null";
    private String photo4 = "@null";
    private String photo5 = "@null";
    /**
     * Group chosen for deletion; its name is used to build the file labels in the confirmation
     * text.
     */
    private GroupPhotos groupToDelete;
    /**
     * Password preference as read at delete time; true sends deletion through the password dialog
     * first.
     */
    private boolean password;
    /**
     * Row index removed after a successful delete; overwritten each time a popup listener is
     * built, which happens every time an overflow popup opens.
     */
    int groupToDeletePosition;
    private final DisplayImageOptions options;
    private final ImageLoader imageLoader;

    // Class holder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        // Constructeur
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
            thumbnail = view.findViewById(R.id.thumbnail);
            overflow = view.findViewById(R.id.overflow);
        }
    }

    // Constructeur
    public GroupPhotosAdapter(Context mContext, List<GroupPhotos> GroupPhotos) {
        this.mContext = mContext;
        this.GroupPhotos = GroupPhotos;
        // Defaults for the global loader: scale to the exact target size and fade images in over
        // 500 ms.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(500))
                .build();
        // Weak references let cached bitmaps be reclaimed under memory pressure; the disc cache is
        // capped at 100 * 1024 * 1024 = 104,857,600 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .discCacheSize(100 * 1024 * 1024).build();
        // Logging is turned off before the shared singleton is initialised, which happens on every
        // adapter construction.
        L.disableLogging();
        ImageLoader.getInstance().init(config);
        // Per-display options: memory caching, EXIF orientation, and the fallback drawable for
        // empty, failed or loading images.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageForEmptyUri(fallback)
                .showImageOnFail(fallback)
                .considerExifParams(true)
                .showImageOnLoading(fallback)
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
            // Devices below Lollipop get a separate card layout; both layouts must provide the
            // title, count, thumbnail and overflow ids that the holder looks up.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.group_photos_card_old, parent, false);
            }else {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.group_photos_card, parent, false);
            }
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The row's group supplies the title, the count and, through files[0], the thumbnail, so
        // files must hold at least one entry.
        final GroupPhotos albums = GroupPhotos.get(position);
        holder.title.setText(albums.getDate());
        // Récupération du nombre de photos dans le groupe, ajout des chaines strings
        String numberOfPhotos = albums.getTaille() + " " + mContext.getResources().getString(R.string.text_photo) + "(s)";
        // For a group of size 3 the text reads "3 " followed by the text_photo string and "(s)".
        holder.count.setText(numberOfPhotos);
        // Manage SD Card Or Internal Storage (User Preferences)
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Same preference key as the delete handler: true means the file strings are content URIs,
        // false means plain filesystem paths.
        boolean useExternalSdCard = prefs.getBoolean("preference_use_external_sdcard", false);
        if (useExternalSdCard) {
            // from String to uri
            Uri uri = Uri.parse(albums.files[0]);
            // load image thumbnail from file path to image view using Glide library
            Glide.with(mContext).load(uri)
                    .centerCrop()
                    .placeholder(fallback)
                    .into(holder.thumbnail);
        }else {
            // load image thumbnail from file path to image view using Glide library
            Glide.with(mContext).load(Uri.fromFile(new File(albums.files[0])))
                    .centerCrop()
                    .placeholder(fallback)
                    .into(holder.thumbnail);
        }
        // Onclick listener
        holder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the group the popup acts on.
                showPopupMenu(holder.overflow, position);
            }
        });
        // Onclick listener sur la photo
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action à realiser lorsqu'on clique sur la photo (ouverture de RecapPhoto Activity)
                GroupPhotos groupPhotos = GroupPhotos.get(position);
                // Builds the same five-slot extras as the show menu action; groups larger than
                // five pass only their first five files.
                Bundle args = new Bundle();
                String photo1;
                String photo2;
                String photo3;
                String photo4;
                String photo5;
                photo1 = groupPhotos.files[0];
                // Example: a group of size 2 yields photo1 and photo2 from files, and "@null" for
                // photo3 to photo5.
                if (groupPhotos.getTaille() >= 2) {
                    photo2 = groupPhotos.files[1];
                } else {
                    photo2 = "@null";
                }
                if (groupPhotos.getTaille() >= 3) {
                    photo3 = groupPhotos.files[2];
                } else {
                    photo3 = "@null";
                }
                if (groupPhotos.getTaille() >= 4) {
                    photo4 = groupPhotos.files[3];
                } else {
                    photo4 = "@null";
                }
                if (groupPhotos.getTaille() >= 5) {
                    photo5 = groupPhotos.files[4];
                } else {
                    photo5 = "@null";
                }
                // Passage des données de la photo à l'activity RecapPhoto pour affichage
                args.putString("photo1", photo1);
                args.putString("photo2", photo2);
                args.putString("photo3", photo3);
                args.putString("photo4", photo4);
                args.putString("photo5", photo5);
                args.putString("provenance", "GroupPhotoActivity");
                // RecapPhoto receives photo1 to photo5 plus a provenance tag naming the calling
                // screen.
                Intent AfficCollagePhoto = new Intent(mContext, RecapPhoto.class);
                AfficCollagePhoto.putExtras(args);
                // Start de RecapPhoto Activity
                mContext.startActivity(AfficCollagePhoto);
            }
        });
    }

    // Popup menu pour la gestion de chaque element de la liste des groupes de photos
    // Popup en cliquant sur le point vertical
    private void showPopupMenu(View view, int position) {
        // inflate menu
        PopupMenu popup = new PopupMenu(mContext, view);
        // Menu entries come from menu_group_photo; the listener below switches on their ids.
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_group_photo, popup.getMenu());
        // Building the listener also records position as the pending deletion row.
        popup.setOnMenuItemClickListener(new GroupPhotosAdapter.MyMenuItemClickListener(position));
        popup.show();
    }

    // Définition de la classe interne pour le popup menu
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        /**
         * Row index this popup acts on, fixed when the popup was opened.
         */
        int position;

        // Constructeur de la classe interne
        public MyMenuItemClickListener(int position) {
            this.position = position;
            // Writes the adapter-wide field so showDialogDelete knows which row to drop; the most
            // recently opened popup wins.
            groupToDeletePosition = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.delete_group:
                    // The shared fields are filled first, because both dialogs below read them
                    // instead of taking arguments.
                    groupToDelete = GroupPhotos.get(position);
                    // Slots are reset before filling so a smaller group does not keep files left
                    // over from an earlier deletion.
                    photo2 = "@null";
                    photo3 = "@null";
                    photo4 = "@null";
                    photo5 = "@null";
                    photo1 = groupToDelete.files[0];
                    if (groupToDelete.getTaille() >= 2) {
                        photo2 = groupToDelete.files[1];
                    }
                    if (groupToDelete.getTaille() >= 3) {
                        photo3 = groupToDelete.files[2];
                    }
                    if (groupToDelete.getTaille() >= 4) {
                        photo4 = groupToDelete.files[3];
                    }
                    if (groupToDelete.getTaille() >= 5) {
                        photo5 = groupToDelete.files[4];
                    }
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                    // Read again on each delete, so a preference change takes effect without
                    // recreating the adapter.
                    password = prefs.getBoolean("preference_option_password", false);
                    if (password) {
                        showDialog();
                    } else {
                        showDialogDelete();
                    }
                    // Returning true marks the delete click as handled.
                    return true;
                case R.id.show_group:
                    // Affichage groupe de photos
                    // Préparation des variables à envoyer à l'activité d'affichage des groupes de photos
                    GroupPhotos groupPhotos = GroupPhotos.get(position);
                    // These local photo variables shadow the adapter fields, so showing a group
                    // leaves the pending deletion state untouched.
                    Bundle args = new Bundle();
                    String photo1;
                    String photo2;
                    String photo3;
                    String photo4;
                    String photo5;
                    photo1 = groupPhotos.files[0];
                    if (groupPhotos.getTaille() >= 2) {
                        photo2 = groupPhotos.files[1];
                    } else {
                        photo2 = "@null";
                    }
                    if (groupPhotos.getTaille() >= 3) {
                        photo3 = groupPhotos.files[2];
                    } else {
                        photo3 = "@null";
                    }
                    if (groupPhotos.getTaille() >= 4) {
                        photo4 = groupPhotos.files[3];
                    } else {
                        photo4 = "@null";
                    }
                    if (groupPhotos.getTaille() >= 5) {
                        photo5 = groupPhotos.files[4];
                    } else {
                        photo5 = "@null";
                    }
                    // Passage des données de la photo à l'activity RecapPhoto pour affichage
                    args.putString("photo1", photo1);
                    args.putString("photo2", photo2);
                    args.putString("photo3", photo3);
                    args.putString("photo4", photo4);
                    args.putString("photo5", photo5);
                    args.putString("provenance", "GroupPhotoActivity");
                    Intent AfficCollagePhoto = new Intent(mContext, RecapPhoto.class);
                    AfficCollagePhoto.putExtras(args);
                    // Start de RecapPhoto Activity
                    mContext.startActivity(AfficCollagePhoto);
                    // The show and default cases fall through to return false, reporting the click
                    // as not consumed.
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list, which shrinks when a delete succeeds.
        return GroupPhotos.size();
    }

    // Affichage d'un dialogue (popup de saisie du mot de passe)
    public void showDialog(){
        // Plain text box placed in the dialog as its custom view; its text is compared when Ok is
        // pressed.
        final EditText input = new EditText(mContext);
        // Définition du widget
        SweetAlertDialog StopBool = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        StopBool.setTitleText(mContext.getResources().getString(R.string.popup_titre))
                .setConfirmText("Ok")
                .setCustomView(input)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        String goodPassword;
                        String stopPassword = input.getText().toString();
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                        // "@null" is the default when no admin password was saved; then only the
                        // literal "0000" is accepted, otherwise the typed text must equal the
                        // stored value exactly.
                        goodPassword = prefs.getString("adminpassword", "@null");
                        // Check de la bonne saisie du mot de passe
                        if (goodPassword.equals("@null") && stopPassword.equals("0000") ){
                            // Affichage dialogue delete photo
                            showDialogDelete();
                            sweetAlertDialog.dismiss();
                        }else if((!goodPassword.equals("@null")) && stopPassword.equals(goodPassword)){
                            sweetAlertDialog.dismiss();
                            // Affichage dialogue delete photo
                            showDialogDelete();
                        }else{
                            // A wrong entry shows a long toast, and the dialog closes without
                            // deleting.
                            Toast toast = Toast.makeText(mContext.getApplicationContext(), mContext.getApplicationContext().getResources().getString(R.string.popup_false), Toast.LENGTH_LONG);
                            toast.show();
                        }
                        // Runs on every path, so the password dialog closes whatever was entered.
                        sweetAlertDialog.dismiss();
                    }
                });
        // Affichage du widget (dialogue)
        StopBool.show();
    }


    // Fonction externe pour retirer les photos effacées du MediaStore
    public void deleteFromMediaStore(final String path){
        // Asks the media scanner to scan the given string with no MIME type and no callback; the
        // call returns at once and its outcome is not observed. In SD card mode the string passed
        // is the URI text used for deletion.
        MediaScannerConnection.scanFile(mContext, new String[] { path }, null, null);
    }

    // Affichage d'un dialogue de confirmation
    public void showDialogDelete(){
        // Each label is "IMG_GRP_" + name + the piece after the first occurrence of name in the
        // file string, and split treats name as a regex. Example: name "G" and file "/d/G_1.jpg"
        // split into "/d/" and "_1.jpg", giving "IMG_GRP_G_1.jpg". Only the text up to a second
        // occurrence is kept, and a string without the name throws ArrayIndexOutOfBoundsException.
        String groupTitre = "\nIMG_GRP_" + groupToDelete.name + photo1.split(groupToDelete.name)[1];
        // Slots holding "@null" add no label line.
        if (!photo2.equals("@null")){
            groupTitre = groupTitre + "\nIMG_GRP_" + groupToDelete.name + photo2.split(groupToDelete.name)[1];
        }
        if (!photo3.equals("@null")){
            groupTitre = groupTitre + "\nIMG_GRP_" + groupToDelete.name + photo3.split(groupToDelete.name)[1];
        }
        if (!photo4.equals("@null")){
            groupTitre = groupTitre + "\nIMG_GRP_" + groupToDelete.name + photo4.split(groupToDelete.name)[1];
        }
        if (!photo5.equals("@null")){
            groupTitre = groupTitre + "\nIMG_GRP_" + groupToDelete.name + photo5.split(groupToDelete.name)[1];
        }
        // Affichage de la fenetre de validation de destruction (OK)
        SweetAlertDialog deletePopUp = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
        // Confirm deletes the files and cancel just dismisses; the title lists each file on its
        // own line under the confirmation text.
        deletePopUp.setTitleText(mContext.getApplicationContext().getResources().getString(R.string.delete_confirmation) + groupTitre)
                .setCancelText(mContext.getResources().getString(R.string.warning_ko))
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Manage SD Card Or Internal Storage (User Preferences)
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                        // Chooses how to read the stored strings, matching the thumbnail logic in
                        // onBindViewHolder.
                        boolean useExternalSdCard = prefs.getBoolean("preference_use_external_sdcard", false);
                        // Starts true and is ANDed once per file, so one failed file keeps the row
                        // in the list.
                        boolean deleted = true;
                        if (useExternalSdCard) {
                            try {
                                // fromSingleUri wraps one document URI; photo1 is deleted without
                                // a "@null" check because every group contributes at least
                                // files[0].
                                DocumentFile photoDocumentFileToDelete = DocumentFile.fromSingleUri(mContext, Uri.parse(photo1));
                                // A file counts as gone when delete() succeeds or, if it fails,
                                // when the file no longer exists; exists() is checked only after a
                                // failed delete. Example: the first file is deleted, the second
                                // fails and still exists, so deleted becomes true & false = false.
                                deleted &= photoDocumentFileToDelete.delete() || !photoDocumentFileToDelete.exists();
                                // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                deleteFromMediaStore(photo1);
                                if (!photo2.equals("@null")){
                                    photoDocumentFileToDelete = DocumentFile.fromSingleUri(mContext, Uri.parse(photo2));
                                    deleted &= photoDocumentFileToDelete.delete() || !photoDocumentFileToDelete.exists();
                                    // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                    deleteFromMediaStore(photo2);
                                }
                                if (!photo3.equals("@null")){
                                    photoDocumentFileToDelete = DocumentFile.fromSingleUri(mContext, Uri.parse(photo3));
                                    deleted &= photoDocumentFileToDelete.delete() || !photoDocumentFileToDelete.exists();
                                    // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                    deleteFromMediaStore(photo3);
                                }
                                if (!photo4.equals("@null")){
                                    photoDocumentFileToDelete = DocumentFile.fromSingleUri(mContext, Uri.parse(photo4));
                                    deleted &= photoDocumentFileToDelete.delete() || !photoDocumentFileToDelete.exists();
                                    // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                    deleteFromMediaStore(photo4);
                                }
                                if (!photo5.equals("@null")){
                                    photoDocumentFileToDelete = DocumentFile.fromSingleUri(mContext, Uri.parse(photo5));
                                    deleted &= photoDocumentFileToDelete.delete() || !photoDocumentFileToDelete.exists();
                                    // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                    deleteFromMediaStore(photo5);
                                }
                            } catch (Exception e) {
                                // Any exception stops the remaining deletions in this block, keeps
                                // the row and shows the SD card error toast.
                                deleted = false;
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.sdcardko), Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                File photoFile;
                                // Internal storage mode treats each string as a filesystem path.
                                photoFile = new File(photo1);
                                deleted &= photoFile.delete() || !photoFile.exists();
                                // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                deleteFromMediaStore(photo1);
                                if (!photo2.equals("@null")){
                                    photoFile = new File(photo2);
                                    deleted &= photoFile.delete() || !photoFile.exists();
                                    // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                    deleteFromMediaStore(photo2);
                                }
                                if (!photo3.equals("@null")){
                                    photoFile = new File(photo3);
                                    deleted &= photoFile.delete() || !photoFile.exists();
                                    // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                    deleteFromMediaStore(photo3);
                                }
                                if (!photo4.equals("@null")){
                                    photoFile = new File(photo4);
                                    deleted &= photoFile.delete() || !photoFile.exists();
                                    // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                    deleteFromMediaStore(photo4);
                                }
                                if (!photo5.equals("@null")){
                                    photoFile = new File(photo5);
                                    deleted &= photoFile.delete() || !photoFile.exists();
                                    // On detruit le fichier dans la base de donnée aussi pour éviter qu'il soit toujours visible
                                    deleteFromMediaStore(photo5);
                                }

                            } catch (Exception e) {
                                deleted = false;
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.sdcardko), Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        }
                        // On élimine l'item de la liste de la vue
                        if (deleted) {
                            // Removes by the recorded position rather than by groupToDelete, then
                            // redraws every row.
                            GroupPhotos.remove(groupToDeletePosition);
                            // A full refresh rebinds the remaining rows, so their click listeners
                            // capture their new positions.
                            notifyDataSetChanged();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Cancel leaves the files and the list unchanged.
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

}
