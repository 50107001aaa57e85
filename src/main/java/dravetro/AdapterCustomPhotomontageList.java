/*
 * Builds a grid of saved photomontage settings and lets the user check one of them. The
 * constructor scans a settings_saved folder for ".PBM" files and creates one Item per file,
 * pointing at a preview ".png" with the same base name. It scans DCIM/photoboothMini through File,
 * or a storage-access tree through DocumentFile when preference_use_external_sdcard is set.
 * getView inflates a new row on every call, hands its checkbox and image to the Item through
 * setchek, and loads the preview with Glide, showing a fallback drawable when no preview exists.
 * The checked state is kept in each Item's chackable flag so it survives rows being re-inflated.
 */
package dravetro;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.beldarel.R;

public final class AdapterCustomPhotomontageList extends BaseAdapter {
    protected String fileToDeete;
    /**
     * Drawable used by Glide as the placeholder and as the image when no preview exists; also set
     * as the loading, empty-URI and failure image in the UIL options.
     */
    int fallback=R.drawable.no_photo2;


    public boolean skinchanged = false;

    public class Item {
        public final String path;
        public final String file_name;
        public int position;
        public String theme = "";



        Item(String path, int position, String file_name) {
            this.path = path;
            this.position = position;
            this.file_name = file_name;



        }
        /**
         * Checkbox from the most recent getView for this item; it is replaced on every bind, so
         * listeners act on the latest row.
         */
        public CheckBox cb;
        /**
         * Checked state kept on the item rather than the view, so it survives re-inflation;
         * setchek reads it back.
         */
        boolean chackable = false;
        /**
         * Binds a freshly inflated checkbox and image to this item. The saved state is restored
         * before any listener is attached, so restoring it does not trigger the clearing loop
         * below.
         */
        public void setchek(CheckBox cb, ImageView view){

            this.cb=cb;

            if (this.chackable){
                this.cb.setChecked(true);

            }


            // Tapping the picture only ever checks the box, and it goes through the checked-change
            // listener just like tapping the box.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Item.this.cb.setChecked(true);
                }
            });
            this.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Only one item can stay checked: uncheck all the others
                        for (int k=0;k<getCount();k++) {

                            // Items whose row was never bound have a null cb and are skipped, so
                            // their chackable flag keeps its value.
                            if (getItem(k).cb!=null && getItem(k).cb.isChecked()){
                                getItem(k).cb.setChecked(false);
                                getItem(k).chackable = false;
                            }

                            // Asks the grid to rebuild; getView then re-inflates rows and setchek
                            // rebinds each item's cb from its chackable flag.
                            adapter.notifyDataSetInvalidated();
                            adapter.notifyDataSetChanged();

                        }
                        // Re-asserts this item's own box and flag after the loop, because the loop
                        // also visits this item.
                        Item.this.cb.setChecked(true);
                        chackable = true;




                    } else {
                        // Unchecking, by the user or by another item's loop, only clears the flag;
                        // nothing is written to storage.
                        chackable = false;
                    }
                }});



        }

    }

    Context context;
    /**
     * Self reference so the anonymous listener classes can reach the notify calls.
     */
    AdapterCustomPhotomontageList adapter;


    private final LayoutInflater mInflater;


    /**
     * Filled only in the constructor; getCount, getItem and getView all index into it by list
     * position.
     */
    private final List<Item> mItems = new ArrayList<Item>();

    DisplayImageOptions options;
    private ImageLoader imageLoader;
    public AdapterCustomPhotomontageList(Context context) {
        mInflater = LayoutInflater.from(context);

        this.context=context;
        initImageLoader();
        adapter=this;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        // This local shadows the prefs field; both are the default shared preferences.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // parseInt throws NumberFormatException if the stored string is not an integer; a missing
        // key gives 1.
        int selectedSkin = Integer.parseInt(prefs.getString("template_skin", "1"));
        if (selectedSkin == 0) {

            editor.putString("template_skin", ""+selectedSkin);
            editor.commit();
        }

        // Chooses which branch builds the list. getView reads the same key on each bind to decide
        // how to interpret item paths.
        final boolean use_ext_sdcard = prefs.getBoolean("preference_use_external_sdcard", false);


        if (!use_ext_sdcard) {

            // Resolves to DCIM/photoboothMini/settings_saved, because getImageFolder_settings
            // ignores the user's save location.
            settings_saved = new File(this.getImageFolder_settings().getPath(), "settings_saved");
            // listFiles returns null when the folder is missing or unreadable, which leaves the
            // list empty.
            File[] filenames = settings_saved.listFiles();

            if (filenames != null) {
                for (int i = 0; i < filenames.length; i++) {
                    // Case-sensitive match. For "party.PBM" the preview path becomes
                    // settings_saved/party.png and the label "party": the name minus its last four
                    // characters.
                    if (filenames[i].isFile() && filenames[i].getAbsolutePath().endsWith(".PBM")) {
                        Log.d("MyAdapterCustomSetings",settings_saved.getPath() + "/"
                                + filenames[i].getName().substring(0,filenames[i].getName().length()-4) + ".png");
                        // Every item gets position 1; the grid order comes from the listFiles
                        // order instead.
                        mItems.add(new Item(settings_saved.getPath() + "/" + filenames[i].getName().substring(0,filenames[i].getName().length()-4) + ".png", 1, filenames[i].getName().substring(0,filenames[i].getName().length()-4)));



                    }
                }
            }
        }else{




            // Tree URI taken from preference_save_location_ext_sdcard_uri, with "@null" as the
            // default when the key is missing.
            DocumentFile tree = DocumentFile.fromTreeUri(context, Uri.parse(prefs.getString("preference_save_location_ext_sdcard_uri", "@null")));

            // The photoboothMini and settings_saved folders are created inside the tree when
            // absent.
            DocumentFile folder = tree.findFile("photoboothMini");
            if (folder == null){
                // Directory DNE, create it
                folder = tree.createDirectory("photoboothMini");
            }
            if (folder == null) {
                // Returning here leaves mItems empty, so the grid shows nothing.
                return;
            }
            DocumentFile settings_saved = folder.findFile("settings_saved");
            if (settings_saved==null){
                settings_saved=folder.createDirectory("settings_saved");
            }
            if (settings_saved == null) {
                return;
            }
            DocumentFile[] files=settings_saved.listFiles();


            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // Same ".PBM" filter as the File branch, but the labels added below keep the
                    // full name, extension included.
                    if (files[i].isFile() && files[i].getName().endsWith(".PBM")) {

                        // Swaps the extension to find the preview: "party.PBM" looks up
                        // "party.png" in the same folder.
                        DocumentFile DocFile=settings_saved.findFile(files[i].getName().substring(0,files[i].getName().length()-4)+".png");
                        if(DocFile!=null) {
                            mItems.add(new Item(DocFile.getUri()+"", 1, files[i].getName()));



                        }else {
                            // "@null" marks an entry without a preview; getView checks for it and
                            // shows the fallback drawable.
                            mItems.add(new Item("@null", 1, files[i].getName()));


                        }

                    }
                }
            }
        }
    }
    /**
     * Java runs field initializers before the constructor body, so this null does not overwrite
     * the value the constructor stores.
     */
    private File settings_saved=null;



    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Item getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public File getImageFolder() {
        return getImageFolder(getSaveLocation());
    }
    private String getSaveLocation() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("preference_save_location", "photoboothMini");
    }
    static File getBaseFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }
    /**
     * Strips one trailing slash, then treats a leading slash as absolute: "photoboothMini/"
     * becomes DCIM/photoboothMini, while "/storage/x" is kept as is.
     */
    static File getImageFolder(String folder_name) {
        if( folder_name.length() > 0 && folder_name.lastIndexOf('/') == folder_name.length()-1 ) {

            folder_name = folder_name.substring(0, folder_name.length()-1);
        }
        // an absolute path is used as is, otherwise it is relative to DCIM
        if( folder_name.startsWith("/") ) {
            return new File(folder_name);
        }
        return new File(getBaseFolder(), folder_name);
    }


    /**
     * Make a grid item view, and bind the data to it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a new row is inflated on every call, so each bind creates a
        // new CheckBox, which setchek attaches to the item.
        convertView = mInflater.inflate(R.layout.grid_item_settings, parent, false);
        // Tag the subviews for easy access
        convertView.setTag(R.id.picture, convertView.findViewById(R.id.picture));
        convertView.setTag(R.id.checkBox1, convertView.findViewById(R.id.checkBox1));
        convertView.setTag(R.id.file_name, convertView.findViewById(R.id.file_name));

        final CheckBox CheckBox1 = (CheckBox) convertView.getTag(R.id.checkBox1);
        final ImageView view = (ImageView) convertView.getTag(R.id.picture);
        Item item = getItem(position);
        // Must run before the row is returned: it restores the checked state and installs the
        // listeners on this row's widgets.
        item.setchek( CheckBox1, view);

        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        TextView textView = (TextView) convertView.getTag(R.id.file_name);

        textView.setText(item.file_name);

        // Read on every bind; it decides whether item.path is treated as a file path or as a
        // content URI string.
        final boolean use_ext_sdcard = prefs.getBoolean("preference_use_external_sdcard", false);


        // set up image:


        if( !use_ext_sdcard ) {




            File file = new File(item.path);
            // A missing preview file falls back to the placeholder drawable instead of loading the
            // path.
            if( !file.exists() ) {


                Glide.with(context)
                        .load(Uri.parse("drawable://"+fallback))
                        .centerCrop()
                        .placeholder(fallback)
                        .into(view);


            }else{

                Glide.with(context)
                        .load(Uri.fromFile(new File(item.path)))
                        .centerCrop()
                        .placeholder(fallback)
                        .into(view);



            }

        }
        else{
            DocumentFile curFile = null;
            curFile=DocumentFile.fromSingleUri(context, Uri.parse(item.path));
            // Both a null DocumentFile and the "@null" marker set by the constructor take the
            // fallback branch.
            if (curFile==null|| item.path.equals("@null")) {

                Glide.with(context)
                        .load(Uri.parse("drawable://"+fallback))
                        .centerCrop()
                        .placeholder(fallback)
                        .into(view);

            } else {
                // The stored string is the DocumentFile URI, parsed back into a Uri for Glide.
                Glide.with(context)
                        .load(Uri.parse(item.path))
                        .centerCrop()
                        .placeholder(fallback)
                        .into(view);


            }

        }


        return convertView;
    }


    File getBaseFolder_settings() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }
    File getImageFolder_settings(String folder_name) {
        if( folder_name.length() > 0 && folder_name.lastIndexOf('/') == folder_name.length()-1 ) {

            folder_name = folder_name.substring(0, folder_name.length()-1);
        }
        // an absolute path is used as is, otherwise it is relative to DCIM
        if( folder_name.startsWith("/") ) {
            return new File(folder_name);
        }
        return new File(getBaseFolder_settings(), folder_name);
    }

    /**
     * Always DCIM/photoboothMini, because getSaveLocation_settings returns a fixed name, unlike
     * getImageFolder, which follows preference_save_location.
     */
    public File getImageFolder_settings() {
        return getImageFolder_settings(getSaveLocation_settings());
    }


    private String getSaveLocation_settings() {

        return "photoboothMini";
    }
    SharedPreferences prefs;
    SharedPreferences.Editor editor;


    /**
     * Configures the process-wide Universal Image Loader singleton and the display options kept in
     * the options field.
     */
    private void initImageLoader() {
        File cacheDir = StorageUtils.getCacheDirectory(context);

        // Heap limit in bytes; one fifth goes to the LRU memory cache, so a 256 MB heap gives
        // about 51 MB.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Decoded images kept in memory and on disk are capped at 480 by 800 pixels; three worker
        // threads below normal priority handle requests in FIFO order.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .defaultDisplayImageOptions(defaultOptions)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(maxMemory / 5))
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .imageDecoder(new BaseImageDecoder(false))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();
        // Initialize ImageLoader with configuration.
        imageLoader = ImageLoader.getInstance();
        // If the singleton was already initialised, UIL keeps the earlier configuration and
        // ignores this one.
        imageLoader.init(config);

        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, so a 480 by 800 bitmap takes
        // 768,000 bytes rather than 1,536,000.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(fallback)
                .showImageOnFail(fallback)
                .showImageOnLoading(fallback)
                .build();

    }
}
