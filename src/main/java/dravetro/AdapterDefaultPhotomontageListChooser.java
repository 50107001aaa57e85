/*
 * Lists a fixed set of built-in template drawables, each with a checkbox the user can turn on or
 * off independently. Each template's state is stored as the boolean preference
 * "templateOff_<position>". The Item constructor reads it, and the checkbox listener writes it
 * back at once. The constructor configures and clears the shared Universal Image Loader, then adds
 * the templates in display order. getView inflates a new row, binds its checkbox through setchek
 * and loads the drawable through UIL.
 */
package dravetro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.beldarel.R;

public final class AdapterDefaultPhotomontageListChooser extends BaseAdapter {
    protected String fileToDeete;
/**
 * Shown by UIL while a template loads, on failure, and for an empty URI.
 */
int fallback=R.drawable.no_image;


    public boolean skinchanged = false;

    /**
     * One built-in template: drawableId is its preview resource, and position is the number used
     * in its preference key, not its list index.
     */
    public class Item {
        public final int drawableId;
        String theme;
        /**
         * Starts true, so a template is on unless its templateOff_ key says otherwise.
         */
        boolean chackable = true;
        public int position;



        /**
         * Reads preferences through the outer context, so Items can be created only after the
         * constructor has set it.
         */
        public Item(int drawableId, int position,String theme) {
            this.drawableId = drawableId;
            this.position = position;
            this.theme = theme;

            // templates switched off by the user start unchecked
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("templateOff_" + position, false)) {
                // A stored true switches the template off at start; for example, the item at list
                // index 35 has position 38 and reads "templateOff_38".
                chackable = false;
            }

        }
        CheckBox cb;

        /**
         * Applies the stored state before the listener is attached, so binding a row writes
         * nothing to preferences.
         */
        public void setchek(CheckBox cb, ImageView view){
            this.cb=cb;
            this.cb.setChecked(chackable);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picture can only turn a template on; turning it off needs the checkbox.
                    Item.this.cb.setChecked(true);
                }
            });
            // Every change is saved at once: checked writes templateOff_<position> as false,
            // unchecked writes true, both with a synchronous commit.
            this.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The box is already checked here; CompoundButton fires the listener only
                        // when the state actually changes, so this does not recurse.
                        Item.this.cb.setChecked(true);
                        chackable=true;
                        editor.putBoolean("templateOff_" + Item.this.position,false);
                        editor.commit();
                        // Asks the grid to rebuild; rows are re-inflated and each item's cb is
                        // rebound from its chackable flag.
                        adapter.notifyDataSetInvalidated();
                        adapter.notifyDataSetChanged();

                    } else {
                        Item.this.cb.setChecked(false);
                        chackable=false;
                        editor.putBoolean("templateOff_" + Item.this.position,true);
                        editor.commit();
                        adapter.notifyDataSetInvalidated();
                        adapter.notifyDataSetChanged();
                    }
                }});

        }
    }

    Context context;
    /**
     * Self reference used by the anonymous listeners to reach the notify calls.
     */
    AdapterDefaultPhotomontageListChooser adapter;


    private final LayoutInflater mInflater;


    /**
     * List order is display order and differs from position: 36 and 37 come after 60, so index and
     * key number do not line up.
     */
    private List<Item> mItems = new ArrayList<>();

    DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Order matters: context must be set before Items are created, and editor before any row is
     * bound.
     */
    public AdapterDefaultPhotomontageListChooser(Context context) {
        mInflater = LayoutInflater.from(context);

        this.context=context;

        // Fades bitmaps in over 500 ms; ImageScaleType.EXACTLY scales decoded images down to the
        // target view size.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(500))
                .build();
        // Weak references let cached bitmaps be collected under memory pressure; the disk cache is
        // capped at 100 * 1024 * 1024 = 104,857,600 bytes.
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .discCacheSize(100 * 1024 * 1024).build();

        // If the singleton was already initialised, this configuration is ignored and the earlier
        // one stays in effect.
        ImageLoader.getInstance().init(imageLoaderConfiguration);

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .showImageForEmptyUri(fallback)
                .showImageOnFail(fallback)
                .showImageOnLoading(fallback)
                .build();

        this.imageLoader = ImageLoader.getInstance();
        // Each new adapter empties the singleton's disk and memory caches, which affects every
        // user of the shared ImageLoader.
        this.imageLoader.clearDiskCache();
        this.imageLoader.clearMemoryCache();
        adapter=this;

        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor shared by the listeners of all Items.
        editor = prefs.edit();
        PreferenceManager.getDefaultSharedPreferences(context);



        // Each Item reads its templateOff_ key as it is constructed here, so starting check states
        // are fixed at this point until a listener changes them.
        mItems.add(new Item(R.drawable.theme1, 1,"theme1"));
        mItems.add(new Item(R.drawable.theme2, 2,"theme2"));
        mItems.add(new Item(R.drawable.theme3_2, 3,"theme3"));
        mItems.add(new Item(R.drawable.theme4_2, 4,"theme4"));
        mItems.add(new Item(R.drawable.theme5_2, 5,"theme5"));
        mItems.add(new Item(R.drawable.theme6_2, 6,"theme6"));
        mItems.add(new Item(R.drawable.theme7_2, 7,"theme7"));
        mItems.add(new Item(R.drawable.themewhitev2png, 8,"theme8"));
        mItems.add(new Item(R.drawable.landscape, 9,"theme9"));
        mItems.add(new Item(R.drawable.red, 10,"theme10"));
        mItems.add(new Item(R.drawable.double_cinema, 11,"theme11"));
        mItems.add(new Item(R.drawable.ropeland, 12,"theme12"));
        mItems.add(new Item(R.drawable.bkg13, 13,"theme13"));
        mItems.add(new Item(R.drawable.bkg14, 14,"theme14"));
        mItems.add(new Item(R.drawable.bkg15, 15,"theme15"));
        mItems.add(new Item(R.drawable.theme16, 16,"theme16"));
        mItems.add(new Item(R.drawable.theme17, 17,"theme17"));
        mItems.add(new Item(R.drawable.theme18, 18,"theme18"));
        mItems.add(new Item(R.drawable.theme19, 19,"theme19"));
        mItems.add(new Item(R.drawable.theme20, 20,"theme20"));
        mItems.add(new Item(R.drawable.theme21, 21,"theme21"));
        mItems.add(new Item(R.drawable.theme22, 22,"theme22"));
        mItems.add(new Item(R.drawable.theme23, 23,"theme23"));
        mItems.add(new Item(R.drawable.theme24, 24,"theme24"));
        mItems.add(new Item(R.drawable.theme25, 25,"theme25"));
        mItems.add(new Item(R.drawable.theme26, 26,"theme26"));
        mItems.add(new Item(R.drawable.theme27, 27,"theme27"));
        mItems.add(new Item(R.drawable.theme28, 28,"theme28"));
        mItems.add(new Item(R.drawable.theme29, 29,"theme29"));
        mItems.add(new Item(R.drawable.theme30, 30,"theme30"));
        mItems.add(new Item(R.drawable.theme31, 31,"theme31"));
        mItems.add(new Item(R.drawable.theme32, 32,"theme32"));
        mItems.add(new Item(R.drawable.theme33, 33,"theme33"));
        mItems.add(new Item(R.drawable.theme34, 34,"theme34"));
        mItems.add(new Item(R.drawable.theme35, 35,"theme35"));
        mItems.add(new Item(R.drawable.theme38, 38,"theme38"));
        mItems.add(new Item(R.drawable.theme40, 40,"theme40"));
        mItems.add(new Item(R.drawable.theme41, 41,"theme41"));
        mItems.add(new Item(R.drawable.theme44, 44,"theme44"));
        mItems.add(new Item(R.drawable.theme45, 45,"theme45"));
        mItems.add(new Item(R.drawable.theme46, 46,"theme46"));
        mItems.add(new Item(R.drawable.theme47, 47,"theme47"));
        mItems.add(new Item(R.drawable.theme48, 48,"theme48"));
        mItems.add(new Item(R.drawable.theme49, 49,"theme49"));
        mItems.add(new Item(R.drawable.theme50, 50,"theme50"));
        mItems.add(new Item(R.drawable.theme51, 51,"theme51"));
        mItems.add(new Item(R.drawable.theme52, 52,"theme52"));
        mItems.add(new Item(R.drawable.theme53, 53,"theme53"));
        mItems.add(new Item(R.drawable.theme54, 54,"theme54"));
        mItems.add(new Item(R.drawable.theme55, 55,"theme55"));
        mItems.add(new Item(R.drawable.theme56, 56,"theme56"));
        mItems.add(new Item(R.drawable.theme46, 57,"theme57"));
        mItems.add(new Item(R.drawable.theme58, 58,"theme58"));
        mItems.add(new Item(R.drawable.theme59, 59,"theme59"));
        mItems.add(new Item(R.drawable.theme60, 60,"theme60"));
        mItems.add(new Item(R.drawable.theme36, 36,"theme36"));
        mItems.add(new Item(R.drawable.theme37, 37,"theme37"));
        mItems.add(new Item(R.drawable.theme61, 61,"theme61"));
        mItems.add(new Item(R.drawable.theme62, 62,"theme62"));
        mItems.add(new Item(R.drawable.theme63, 63,"theme63"));
        mItems.add(new Item(R.drawable.theme64, 64,"theme64"));
        mItems.add(new Item(R.drawable.theme65, 65,"theme65"));
        mItems.add(new Item(R.drawable.theme66, 66,"theme66"));
        mItems.add(new Item(R.drawable.theme67, 67,"theme67"));
        mItems.add(new Item(R.drawable.theme68, 68,"theme68"));
        mItems.add(new Item(R.drawable.theme69, 69,"theme69"));
        mItems.add(new Item(R.drawable.theme70, 70,"theme70"));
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
     * Strips one trailing slash, then uses a leading-slash name as an absolute path; any other
     * name resolves under DCIM.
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

        // A new row on every call; setchek then points the item's cb at this row's CheckBox.
        convertView = mInflater.inflate(R.layout.grid_item_screen, parent, false);
        // Tag the subviews for easy access
        convertView.setTag(R.id.picture, convertView.findViewById(R.id.picture));
        convertView.setTag(R.id.checkBox1, convertView.findViewById(R.id.checkBox1));

        final CheckBox CheckBox1 = (CheckBox) convertView.getTag(R.id.checkBox1);
        final ImageView view = (ImageView) convertView.getTag(R.id.picture);
        Item item = getItem(position);
        item.setchek( CheckBox1, view);

        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);


        // set up image:

        this.imageLoader.displayImage("drawable://"+item.drawableId, view, this.options);


        return convertView;
    }




    SharedPreferences prefs;
    SharedPreferences.Editor editor;
}
