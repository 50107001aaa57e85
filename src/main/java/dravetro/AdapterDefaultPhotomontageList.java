/*
 * Builds the grid of photomontage templates a user picks from, and saves the picked one into the
 * default SharedPreferences. The constructor sets up the shared Universal Image Loader, then
 * creates one Item for each template number whose "templateOff_N" flag is not true, and each Item
 * decides at creation whether it matches the stored "template_skin". getView inflates a cell,
 * hands its CheckBox and image to Item.setchek, and loads the template drawable through the
 * loader. Checking a box walks every Item, writes the chosen theme and template number, deletes
 * the stored layout adjustments, commits and refreshes the adapter. The prefs, editor and adapter
 * fields are shared with those inner listeners, while the static folder helpers resolve a save
 * location under DCIM and do not touch the grid.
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

/**
 * Grid adapter whose rows are Item objects; a row's grid index and its template number differ as
 * soon as a template is switched off or listed out of order.
 */
public final class AdapterDefaultPhotomontageList extends BaseAdapter {
	/**
	 * Taken from the constructor's context and used by every getView call to inflate a cell.
	 */
	private final LayoutInflater mInflater;
	/**
	 * List order is display order; it is filled only in the constructor, so a later change to a
	 * templateOff_N flag shows only in a newly built adapter.
	 */
	private List<Item> mItems = new ArrayList<Item>();
	/**
	 * Holds the process-wide ImageLoader singleton that the constructor configures.
	 */
	private ImageLoader imageLoader;
	/**
	 * Per-call display options: each cell shows the fallback image while loading, on failure and
	 * for an empty URI, and resetViewBeforeLoading clears the ImageView before each load.
	 */
	DisplayImageOptions options;
	Context context;
	int fallback = R.drawable.no_image;
	/**
	 * Set to true only by the check listener just before it commits a new theme; nothing in this
	 * class sets it back to false.
	 */
	public boolean skinchanged = false;
	protected String fileToDeete;
	/**
	 * Points at this adapter so the anonymous check listener can call the notify methods on it.
	 */
	AdapterDefaultPhotomontageList adapter;
	/**
	 * One editor is kept for all writes; its pending changes reach storage only when commit is
	 * called, in the constructor or in the check listener.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	/**
	 * Reads preferences synchronously while building the list, so the set and order of items is
	 * fixed once this returns.
	 */
	public AdapterDefaultPhotomontageList(Context context) {

		mInflater = LayoutInflater.from(context);

		this.context = context;

		// Defaults for the loader configuration: disk and memory caching, exact scaling and a 500
		// ms fade-in.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheOnDisc(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new FadeInBitmapDisplayer(500)).build();

		// The disk cache limit is 100 * 1024 * 1024 = 104,857,600 bytes; a weak memory cache lets
		// the garbage collector reclaim bitmaps that no view still holds.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).defaultDisplayImageOptions(defaultOptions)
				.memoryCache(new WeakMemoryCache()).discCacheSize(100 * 1024 * 1024)
				.build();

		// Configures the shared singleton, which is fetched again below and used by every getView
		// call.
		ImageLoader.getInstance().init(config);

		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).resetViewBeforeLoading(true)
				.showImageForEmptyUri(fallback).showImageOnFail(fallback)
				.showImageOnLoading(fallback).build();

		imageLoader = ImageLoader.getInstance();

		// Clearing both caches on every construction means each new adapter decodes its thumbnails
		// again instead of reusing earlier results.
		imageLoader.clearDiskCache();
		imageLoader.clearMemoryCache();

		adapter = this;

		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = prefs.edit();

		// This local shadows the prefs field but reads the same default preferences file.
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// A missing key yields 1; a stored value that is not an integer makes parseInt throw
		// NumberFormatException and the constructor fails.
		int photomontage =  Integer.parseInt(prefs.getString("template_skin", "1"));
		// Only a stored value of 0 leads to a write, which puts the same "0" string back and
		// commits synchronously; any other value is left as it is.
		if(photomontage == 0) {
			editor.putString("template_skin", ""+photomontage);
			editor.commit();
		}
		
		// A template is added unless its templateOff_N boolean is true, and the default false
		// lists every template. The second argument is the template number, not the grid index:
		// with templateOff_1 true, theme2 sits at index 0.
		if (!prefs.getBoolean("templateOff_1", false))
			mItems.add(new Item(R.drawable.theme1, 1, "theme1"));
		if (!prefs.getBoolean("templateOff_2", false))
			mItems.add(new Item(R.drawable.theme2, 2, "theme2"));
		if (!prefs.getBoolean("templateOff_3", false))
			mItems.add(new Item(R.drawable.theme3_2, 3, "theme3"));
		if (!prefs.getBoolean("templateOff_4", false))
			mItems.add(new Item(R.drawable.theme4_2, 4, "theme4"));
		if (!prefs.getBoolean("templateOff_5", false))
			mItems.add(new Item(R.drawable.theme5_2, 5, "theme5"));
		if (!prefs.getBoolean("templateOff_6", false))
			mItems.add(new Item(R.drawable.theme6_2, 6, "theme6"));
		if (!prefs.getBoolean("templateOff_7", false))
			mItems.add(new Item(R.drawable.theme7_2, 7, "theme7"));
		if (!prefs.getBoolean("templateOff_8", false))
			mItems.add(new Item(R.drawable.themewhitev2png, 8, "theme8"));
		if (!prefs.getBoolean("templateOff_9", false))
			mItems.add(new Item(R.drawable.landscape, 9, "theme9"));
		if (!prefs.getBoolean("templateOff_10", false))
			mItems.add(new Item(R.drawable.red, 10, "theme10"));
		if (!prefs.getBoolean("templateOff_11", false))
			mItems.add(new Item(R.drawable.double_cinema, 11, "theme11"));
		if (!prefs.getBoolean("templateOff_12", false))
			mItems.add(new Item(R.drawable.ropeland, 12, "theme12"));
		if (!prefs.getBoolean("templateOff_13", false))
			mItems.add(new Item(R.drawable.bkg13, 13, "theme13"));
		if (!prefs.getBoolean("templateOff_14", false))
			mItems.add(new Item(R.drawable.bkg14, 14, "theme14"));
		if (!prefs.getBoolean("templateOff_15", false))
			mItems.add(new Item(R.drawable.bkg15, 15, "theme15"));
		if (!prefs.getBoolean("templateOff_16", false))
			mItems.add(new Item(R.drawable.theme16, 16, "theme16"));
		if (!prefs.getBoolean("templateOff_17", false))
			mItems.add(new Item(R.drawable.theme17, 17, "theme17"));
		if (!prefs.getBoolean("templateOff_18", false))
			mItems.add(new Item(R.drawable.theme18, 18, "theme18"));
		if (!prefs.getBoolean("templateOff_19", false))
			mItems.add(new Item(R.drawable.theme19, 19, "theme19"));
		if (!prefs.getBoolean("templateOff_20", false))
			mItems.add(new Item(R.drawable.theme20, 20, "theme20"));
		if (!prefs.getBoolean("templateOff_21", false))
			mItems.add(new Item(R.drawable.theme21, 21, "theme21"));
		if (!prefs.getBoolean("templateOff_22", false))
			mItems.add(new Item(R.drawable.theme22, 22, "theme22"));
		if (!prefs.getBoolean("templateOff_23", false))
			mItems.add(new Item(R.drawable.theme23, 23, "theme23"));
		if (!prefs.getBoolean("templateOff_24", false))
			mItems.add(new Item(R.drawable.theme24, 24, "theme24"));
		if (!prefs.getBoolean("templateOff_25", false))
			mItems.add(new Item(R.drawable.theme25, 25, "theme25"));
		if (!prefs.getBoolean("templateOff_26", false))
			mItems.add(new Item(R.drawable.theme26, 26, "theme26"));
		if (!prefs.getBoolean("templateOff_27", false))
			mItems.add(new Item(R.drawable.theme27, 27, "theme27"));
		if (!prefs.getBoolean("templateOff_28", false))
			mItems.add(new Item(R.drawable.theme28, 28, "theme28"));
		if (!prefs.getBoolean("templateOff_29", false))
			mItems.add(new Item(R.drawable.theme29, 29, "theme29"));
		if (!prefs.getBoolean("templateOff_30", false))
			mItems.add(new Item(R.drawable.theme30, 30, "theme30"));
		if (!prefs.getBoolean("templateOff_31", false))
			mItems.add(new Item(R.drawable.theme31, 31, "theme31"));
		if (!prefs.getBoolean("templateOff_32", false))
			mItems.add(new Item(R.drawable.theme32, 32, "theme32"));
		if (!prefs.getBoolean("templateOff_33", false))
			mItems.add(new Item(R.drawable.theme33, 33, "theme33"));
		if (!prefs.getBoolean("templateOff_34", false))
			mItems.add(new Item(R.drawable.theme34, 34, "theme34"));
		if (!prefs.getBoolean("templateOff_35", false))
			mItems.add(new Item(R.drawable.theme35, 35, "theme35"));

		// Templates 36 and 37 are appended further down, and numbers 39, 42 and 43 are never
		// added.
		if (!prefs.getBoolean("templateOff_38", false))
			mItems.add(new Item(R.drawable.theme38, 38, "theme38"));
		if (!prefs.getBoolean("templateOff_40", false))
			mItems.add(new Item(R.drawable.theme40, 40, "theme40"));
		if (!prefs.getBoolean("templateOff_41", false))
			mItems.add(new Item(R.drawable.theme41, 41, "theme41"));
		if (!prefs.getBoolean("templateOff_44", false))
			mItems.add(new Item(R.drawable.theme44, 44, "theme44"));
		if (!prefs.getBoolean("templateOff_45", false))
			mItems.add(new Item(R.drawable.theme45, 45, "theme45"));
		if (!prefs.getBoolean("templateOff_46", false))
			mItems.add(new Item(R.drawable.theme46, 46, "theme46"));
		if (!prefs.getBoolean("templateOff_47", false))
			mItems.add(new Item(R.drawable.theme47, 47, "theme47"));
		if (!prefs.getBoolean("templateOff_48", false))
			mItems.add(new Item(R.drawable.theme48, 48, "theme48"));
		if (!prefs.getBoolean("templateOff_49", false))
			mItems.add(new Item(R.drawable.theme49, 49, "theme49"));

		if (!prefs.getBoolean("templateOff_50", false))
			mItems.add(new Item(R.drawable.theme50, 50, "theme50"));
		if (!prefs.getBoolean("templateOff_51", false))
			mItems.add(new Item(R.drawable.theme51, 51, "theme51"));
		if (!prefs.getBoolean("templateOff_52", false))
			mItems.add(new Item(R.drawable.theme52, 52, "theme52"));
		if (!prefs.getBoolean("templateOff_53", false))
			mItems.add(new Item(R.drawable.theme53, 53, "theme53"));
		if (!prefs.getBoolean("templateOff_54", false))
			mItems.add(new Item(R.drawable.theme54, 54, "theme54"));
		if (!prefs.getBoolean("templateOff_55", false))
			mItems.add(new Item(R.drawable.theme55, 55, "theme55"));
		if (!prefs.getBoolean("templateOff_56", false))
			mItems.add(new Item(R.drawable.theme56, 56, "theme56"));
		// Template 57 shows the theme46 drawable, but its number and theme string stay 57 and
		// "theme57".
		if (!prefs.getBoolean("templateOff_57", false))
			mItems.add(new Item(R.drawable.theme46, 57, "theme57"));
		if (!prefs.getBoolean("templateOff_58", false))
			mItems.add(new Item(R.drawable.theme58, 58, "theme58"));
		if (!prefs.getBoolean("templateOff_59", false))
			mItems.add(new Item(R.drawable.theme59, 59, "theme59"));

		if (!prefs.getBoolean("templateOff_60", false))
			mItems.add(new Item(R.drawable.theme60, 60, "theme60"));

		// Appended after 60, so templates 36 and 37 appear after template 60 in the grid.
		if (!prefs.getBoolean("templateOff_36", false))
			mItems.add(new Item(R.drawable.theme36, 36, "theme36"));
		if (!prefs.getBoolean("templateOff_37", false))
			mItems.add(new Item(R.drawable.theme37, 37, "theme37"));

		if (!prefs.getBoolean("templateOff_61", false))
			mItems.add(new Item(R.drawable.theme61, 61, "theme61"));
		if (!prefs.getBoolean("templateOff_62", false))
			mItems.add(new Item(R.drawable.theme62, 62, "theme62"));

		if (!prefs.getBoolean("templateOff_63", false))
			mItems.add(new Item(R.drawable.theme63, 63, "theme63"));

		if (!prefs.getBoolean("templateOff_64", false))
			mItems.add(new Item(R.drawable.theme64, 64, "theme64"));
		if (!prefs.getBoolean("templateOff_65", false))
			mItems.add(new Item(R.drawable.theme65, 65, "theme65"));
		if (!prefs.getBoolean("templateOff_66", false))
			mItems.add(new Item(R.drawable.theme66, 66, "theme66"));
		if (!prefs.getBoolean("templateOff_67", false))
			mItems.add(new Item(R.drawable.theme67, 67, "theme67"));

		if (!prefs.getBoolean("templateOff_68", false))
			mItems.add(new Item(R.drawable.theme68, 68, "theme68"));
		if (!prefs.getBoolean("templateOff_69", false))
			mItems.add(new Item(R.drawable.theme69, 69, "theme69"));
		if (!prefs.getBoolean("templateOff_70", false))
			mItems.add(new Item(R.drawable.theme70, 70, "theme70"));

	}

	/**
	 * Counts only the templates that survived the templateOff_N checks.
	 */
	@Override
	public int getCount() {
		return mItems.size();
	}

	/**
	 * Returns the Item at a grid index; an index outside 0..getCount()-1 makes the list throw
	 * IndexOutOfBoundsException.
	 */
	@Override
	public Item getItem(int position) {
		return mItems.get(position);
	}

	/**
	 * The id is the grid index, not the template number stored in Item.position.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reads the save-location preference on each call, so a changed setting takes effect without
	 * rebuilding the adapter.
	 */
	public File getImageFolder() {
		return getImageFolder(getSaveLocation());
	}

	/**
	 * Falls back to "photoboothMini" when the preference has never been set.
	 */
	private String getSaveLocation() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		return prefs.getString("preference_save_location", "photoboothMini");
	}

	/**
	 * The public DCIM directory, used as the parent for relative folder names.
	 */
	static File getBaseFolder() {
		return Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	/**
	 * Example: "photoboothMini/" loses its trailing slash and becomes DCIM/photoboothMini, while
	 * "/sdcard/x/" becomes the absolute /sdcard/x. Only one trailing slash is removed, so "a//"
	 * becomes DCIM/a/.
	 */
	static File getImageFolder(String folder) {
		// The length check is needed because for an empty string lastIndexOf returns -1, which
		// equals length - 1, and substring(0, -1) would throw.
		if ((folder.length() > 0) && (folder.lastIndexOf('/') == folder.length() - 1))
			folder = folder.substring(0, folder.length() - 1);
		return folder.startsWith("/") ? new File(folder) : new File(
				getBaseFolder(), folder);
	}

	/**
	 * The passed convertView is ignored and a new cell is inflated for every call, so each Item's
	 * cb ends up pointing at the newest CheckBox built for it.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = mInflater.inflate(R.layout.grid_item_screen, parent,
				false);

		// Both child views are stored as tags keyed by their own ids and read back at once.
		convertView.setTag(R.id.picture, convertView.findViewById(R.id.picture));
		convertView.setTag(R.id.checkBox1,
				convertView.findViewById(R.id.checkBox1));
		CheckBox cb = (CheckBox) convertView.getTag(R.id.checkBox1);
		ImageView picture = (ImageView) convertView.getTag(R.id.picture);

		Item item = getItem(position);

		// Binds the checkbox state and listeners before the image load starts.
		item.setchek(cb, picture);

		picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		imageLoader.displayImage("drawable://" + item.drawableId, picture,
				options);

		return convertView;
	}

	/**
	 * One template entry: its drawable, its template number, its theme name and the CheckBox of
	 * its current cell.
	 */
	public class Item {

		public final int drawableId;
		/**
		 * Template number, compared with and written to "template_skin".
		 */
		public int position;
		/**
		 * Stays null until getView has built a cell for this Item.
		 */
		CheckBox cb;
		/**
		 * True while this Item counts as the selected template.
		 */
		boolean chackable = false;
		/**
		 * String written to the four background-theme preference keys when this template is
		 * picked.
		 */
		String theme;

		/**
		 * Reads the preferences once per Item, so building the list reads them once for each
		 * template it adds.
		 */
		public Item(int drawableId, int position, String theme) {
			this.drawableId = drawableId;
			this.position = position;
			this.theme = theme;

			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			// A non-integer stored value makes parseInt throw NumberFormatException.
			int type = Integer.parseInt(prefs.getString(
					"preference_apparence_general", "0"));

			// The default depends on the appearance setting: with no stored "template_skin" and
			// appearance "0", template 6 starts selected here, while the adapter constructor reads
			// the same missing key as 1.
			int photomontage = Integer.parseInt(prefs.getString("template_skin",
					( type == 0) ? "6" : "1"));

			// Only an exact match selects; if the stored template is switched off, no Item starts
			// selected.
			if (this.position == photomontage)
				chackable = true;

		}

		/**
		 * Called from each getView; it replaces cb with the newest box, restores a selected state
		 * and attaches the click and check listeners.
		 */
		public void setchek(final CheckBox cb, final ImageView view) {
			this.cb = cb;

			// Runs before the check listener is attached below, so restoring the selection here
			// does not write preferences again.
			if (chackable)
				cb.setChecked(chackable);

			// Tapping the thumbnail checks the box; if it is already checked the state does not
			// change and the check listener is not called.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Item.this.cb.setChecked(true);

				}
			});

			// The listener acts only when the box becomes checked; unchecking falls through
			// without any change.
			this.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

					if (isChecked) {
						// Apply this theme and reset the layout customizations, unchecking the previous selection
						for (int i = 0; i < getCount(); i++) {

							// Every other item loses its chackable flag. Items whose view has never
							// been built have no CheckBox yet and are skipped below.
							if (getItem(i) != Item.this)
								getItem(i).chackable = false;
							// The test also matches this Item's own box, which is already checked
							// when the listener runs; unbuilt items are skipped by the null test.
							if (getItem(i).cb != null)
								if (getItem(i).cb.isChecked()) {
									
									// Every value written comes from Item.this, not from the item
									// at index i, so each checked box found writes the same set
									// for the newly chosen template.
									editor.putString("backround_home_theme",
											Item.this.theme);
									editor.putString("backround_drying_theme",
											Item.this.theme);

									editor.putString(
											"backround_recap_theme",
											Item.this.theme);
									editor.putString(
											"backround_list_photo_theme",
											Item.this.theme);
									// Stored as a string because the readers of "template_skin"
									// parse it with Integer.parseInt.
									editor.putString("template_skin",
											"" + Item.this.position);
									// Text colour, font and size adjustments are reset to 0, and
									// the forced photo count is set to "0".
									editor.putInt("text_color_modif", 0);
									editor.putInt("text_font_modif", 0);
									editor.putInt("pref_text_size_modif", 0);
									editor.putString(
											"preference_force_number_photo_to_take",
											"0");
									// Removes the saved margins, rotations, sizes and visibility
									// of each layout element so that none of them carry over to
									// the newly chosen theme.
									editor.remove("tampon1_left_margin");
									editor.remove("tampon1_right_margin");
									editor.remove("tampon1_bottom_margin");
									editor.remove("tampon1_top_margin");
									editor.remove("tampon1_rotation_gauche");
									editor.remove("tampon1_rotation_droit");
									editor.remove("tampon1_resize_width");
									editor.remove("tampon1_resize_height");
									editor.remove("tampon1_visibility");
									editor.remove("tampon2_left_margin");
									editor.remove("tampon2_right_margin");
									editor.remove("tampon2_bottom_margin");
									editor.remove("tampon2_top_margin");
									editor.remove("tampon2_rotation_gauche");
									editor.remove("tampon2_rotation_droit");
									editor.remove("tampon2_resize_width");
									editor.remove("tampon2_resize_height");
									editor.remove("tampon2_visibility");
									editor.remove("tampon3_left_margin");
									editor.remove("tampon3_right_margin");
									editor.remove("tampon3_bottom_margin");
									editor.remove("tampon3_top_margin");
									editor.remove("tampon3_rotation_gauche");
									editor.remove("tampon3_rotation_droit");
									editor.remove("tampon3_resize_width");
									editor.remove("tampon3_resize_height");
									editor.remove("tampon3_visibility");
									editor.remove("tampon4_left_margin");
									editor.remove("tampon4_right_margin");
									editor.remove("tampon4_bottom_margin");
									editor.remove("tampon4_top_margin");
									editor.remove("tampon4_rotation_gauche");
									editor.remove("tampon4_rotation_droit");
									editor.remove("tampon4_resize_width");
									editor.remove("tampon4_resize_height");
									editor.remove("tampon4_visibility");
									editor.remove("titre1_left_margin");
									editor.remove("titre1_right_margin");
									editor.remove("titre1_bottom_margin");
									editor.remove("titre1_top_margin");
									editor.remove("titre1_rotation_gauche");
									editor.remove("titre1_rotation_droit");
									editor.remove("titre1_visibility");
									editor.remove("titre2_left_margin");
									editor.remove("titre2_right_margin");
									editor.remove("titre2_bottom_margin");
									editor.remove("titre2_top_margin");
									editor.remove("titre2_rotation_gauche");
									editor.remove("titre2_rotation_droit");
									editor.remove("titre2_visibility");
									editor.remove("date1_left_margin");
									editor.remove("date1_right_margin");
									editor.remove("date1_bottom_margin");
									editor.remove("date1_top_margin");
									editor.remove("date1_rotation_gauche");
									editor.remove("date1_rotation_droit");
									editor.remove("date1_visibility");
									editor.remove("date2_left_margin");
									editor.remove("date2_right_margin");
									editor.remove("date2_bottom_margin");
									editor.remove("date2_top_margin");
									editor.remove("date2_rotation_gauche");
									editor.remove("date2_rotation_droit");
									editor.remove("date2_visibility");
									editor.remove("Layout4Image1_left_margin");
									editor.remove("Layout4Image1_right_margin");
									editor.remove("Layout4Image1_bottom_margin");
									editor.remove("Layout4Image1_top_margin");
									editor.remove("Layout4Image1_rotation_gauche");
									editor.remove("Layout4Image1_rotation_droit");
									editor.remove("Layout4Image1_resize_width");
									editor.remove("Layout4Image1_resize_height");
									editor.remove("Layout4Image1_visibility");
									editor.remove("LayoutBigImage_left_margin");
									editor.remove("LayoutBigImage_right_margin");
									editor.remove("LayoutBigImage_bottom_margin");
									editor.remove("LayoutBigImage_top_margin");
									editor.remove("LayoutBigImage_rotation_gauche");
									editor.remove("LayoutBigImage_rotation_droit");
									editor.remove("LayoutBigImage_resize_width");
									editor.remove("LayoutBigImage_resize_height");
									editor.remove("LayoutBigImage_visibility");
									editor.remove("barreNoire_titre_left_margin");
									editor.remove("barreNoire_titre_right_margin");
									editor.remove("barreNoire_titre_bottom_margin");
									editor.remove("barreNoire_titre_top_margin");
									editor.remove("barreNoire_titre_rotation_gauche");
									editor.remove("barreNoire_titre_rotation_droit");
									editor.remove("barreNoire_titre_resize_width");
									editor.remove("barreNoire_titre_resize_height");
									editor.remove("barreNoire_titre_visibility");
									editor.remove("Layout4Image2_left_margin");
									editor.remove("Layout4Image2_right_margin");
									editor.remove("Layout4Image2_bottom_margin");
									editor.remove("Layout4Image2_top_margin");
									editor.remove("Layout4Image2_rotation_gauche");
									editor.remove("Layout4Image2_rotation_droit");
									editor.remove("Layout4Image2_resize_width");
									editor.remove("Layout4Image2_resize_height");
									editor.remove("Layout4Image2_visibility");

									editor.remove("Petit1_left_margin");
									editor.remove("Petit1_right_margin");
									editor.remove("Petit1_bottom_margin");
									editor.remove("Petit1_top_margin");
									editor.remove("Petit1_rotation_gauche");
									editor.remove("Petit1_rotation_droit");
									editor.remove("Petit1_resize_width");
									editor.remove("Petit1_resize_height");
									editor.remove("Petit1_visibility");
									editor.remove("Petit2_left_margin");
									editor.remove("Petit2_right_margin");
									editor.remove("Petit2_bottom_margin");
									editor.remove("Petit2_top_margin");
									editor.remove("Petit2_rotation_gauche");
									editor.remove("Petit2_rotation_droit");
									editor.remove("Petit2_resize_width");
									editor.remove("Petit2_resize_height");
									editor.remove("Petit2_visibility");
									editor.remove("Petit3_left_margin");
									editor.remove("Petit3_right_margin");
									editor.remove("Petit3_bottom_margin");
									editor.remove("Petit3_top_margin");
									editor.remove("Petit3_rotation_gauche");
									editor.remove("Petit3_rotation_droit");
									editor.remove("Petit3_resize_width");
									editor.remove("Petit3_resize_height");
									editor.remove("Petit3_visibility");
									editor.remove("Petit4_left_margin");
									editor.remove("Petit4_right_margin");
									editor.remove("Petit4_bottom_margin");
									editor.remove("Petit4_top_margin");
									editor.remove("Petit4_rotation_gauche");
									editor.remove("Petit4_rotation_droit");
									editor.remove("Petit4_resize_width");
									editor.remove("Petit4_resize_height");
									editor.remove("Petit4_visibility");
									editor.remove("Petit1_2_left_margin");
									editor.remove("Petit1_2_right_margin");
									editor.remove("Petit1_2_bottom_margin");
									editor.remove("Petit1_2_top_margin");
									editor.remove("Petit1_2_rotation_gauche");
									editor.remove("Petit1_2_rotation_droit");
									editor.remove("Petit1_2_resize_width");
									editor.remove("Petit1_2_resize_height");
									editor.remove("Petit1_2_visibility");
									editor.remove("Petit2_2_left_margin");
									editor.remove("Petit2_2_right_margin");
									editor.remove("Petit2_2_bottom_margin");
									editor.remove("Petit2_2_top_margin");
									editor.remove("Petit2_2_rotation_gauche");
									editor.remove("Petit2_2_rotation_droit");
									editor.remove("Petit2_2_resize_width");
									editor.remove("Petit2_2_resize_height");
									editor.remove("Petit2_2_visibility");
									editor.remove("Petit3_2_left_margin");
									editor.remove("Petit3_2_right_margin");
									editor.remove("Petit3_2_bottom_margin");
									editor.remove("Petit3_2_top_margin");
									editor.remove("Petit3_2_rotation_gauche");
									editor.remove("Petit3_2_rotation_droit");
									editor.remove("Petit3_2_resize_width");
									editor.remove("Petit3_2_resize_height");
									editor.remove("Petit3_2_visibility");
									editor.remove("Petit4_2_left_margin");
									editor.remove("Petit4_2_right_margin");
									editor.remove("Petit4_2_bottom_margin");
									editor.remove("Petit4_2_top_margin");
									editor.remove("Petit4_2_rotation_gauche");
									editor.remove("Petit4_2_rotation_droit");
									editor.remove("Petit4_2_resize_width");
									editor.remove("Petit4_2_resize_height");
									editor.remove("Petit4_2_visibility");
									editor.remove("pince1_left_margin");
									editor.remove("pince1_right_margin");
									editor.remove("pince1_bottom_margin");
									editor.remove("pince1_top_margin");
									editor.remove("pince1_rotation_gauche");
									editor.remove("pince1_rotation_droit");
									editor.remove("pince1_resize_width");
									editor.remove("pince1_resize_height");
									editor.remove("pince1_visibility");
									editor.remove("pince2_left_margin");
									editor.remove("pince2_right_margin");
									editor.remove("pince2_bottom_margin");
									editor.remove("pince2_top_margin");
									editor.remove("pince2_rotation_gauche");
									editor.remove("pince2_rotation_droit");
									editor.remove("pince2_resize_width");
									editor.remove("pince2_resize_height");
									editor.remove("pince2_visibility");
									editor.remove("pince3_left_margin");
									editor.remove("pince3_right_margin");
									editor.remove("pince3_bottom_margin");
									editor.remove("pince3_top_margin");
									editor.remove("pince3_rotation_gauche");
									editor.remove("pince3_rotation_droit");
									editor.remove("pince3_resize_width");
									editor.remove("pince3_resize_height");
									editor.remove("pince3_visibility");
									editor.remove("pince4_left_margin");
									editor.remove("pince4_right_margin");
									editor.remove("pince4_bottom_margin");
									editor.remove("pince4_top_margin");
									editor.remove("pince4_rotation_gauche");
									editor.remove("pince4_rotation_droit");
									editor.remove("pince4_resize_width");
									editor.remove("pince4_resize_height");
									editor.remove("pince4_visibility");
									editor.remove("pincevide_left_margin");
									editor.remove("pincevide_right_margin");
									editor.remove("pincevide_bottom_margin");
									editor.remove("pincevide_top_margin");
									editor.remove("pincevide_rotation_gauche");
									editor.remove("pincevide_rotation_droit");
									editor.remove("pincevide_resize_width");
									editor.remove("pincevide_resize_height");
									editor.remove("pincevide_visibility");
									editor.remove("ropeLin_left_margin");
									editor.remove("ropeLin_right_margin");
									editor.remove("ropeLin_bottom_margin");
									editor.remove("ropeLin_top_margin");
									editor.remove("ropeLin_rotation_gauche");
									editor.remove("ropeLin_rotation_droit");
									editor.remove("ropeLin_resize_width");
									editor.remove("ropeLin_resize_height");
									editor.remove("ropeLin_visibility");
									editor.remove("tuto_left_margin");
									editor.remove("tuto_right_margin");
									editor.remove("tuto_bottom_margin");
									editor.remove("tuto_top_margin");
									editor.remove("tuto_rotation_gauche");
									editor.remove("tuto_rotation_droit");
									editor.remove("tuto_visibility");
									editor.remove("layout_petits_boutonsimage_left_margin");
									editor.remove("layout_petits_boutonsimage_right_margin");
									editor.remove("layout_petits_boutonsimage_bottom_margin");
									editor.remove("layout_petits_boutonsimage_top_margin");
									editor.remove("layout_petits_boutonsimage_rotation_gauche");
									editor.remove("layout_petits_boutonsimage_rotation_droit");
									editor.remove("layout_petits_boutonsimage_visibility");

									// Set before commit; this class only writes the flag and never
									// reads it.
									skinchanged = true;
									// Writes every pending change at once and synchronously; the
									// returned success value is not checked.
									editor.commit();

									// Unchecking a box calls this same listener with false, which
									// changes nothing.
									getItem(i).cb.setChecked(false);
									getItem(i).chackable = false;
								}
							// Both notify calls sit inside the loop, so they run once for every
							// Item, whether or not its box was checked.
							adapter.notifyDataSetInvalidated();
							adapter.notifyDataSetChanged();
						}
						// After the loop this Item's box is checked again and marked as the
						// selection, because the loop may have unchecked it when it matched its
						// own box.
						Item.this.cb.setChecked(true);
						Item.this.chackable = true;
					}

				}
			});

		}
	}
}
