/*
 * Shows photo groups, whose file names follow IMG_GRP_<number>_..., as grid cells and deletes
 * whole groups. The constructor sets up the shared image loader and fills mItems from the given
 * paths. getView draws each cell, with "@vide" cells as blank padding that have no options button.
 * A cell's options button loads up to five files of its group into photo1 to photo5, can ask for a
 * password in showDialog, and then showDialogDelete removes those files. Afterwards mItems and
 * groups are emptied, and the nested BigCalcul task rescans the folder, pads each group to four
 * cells and refills the grid on the UI thread.
 */
package dravetro;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sourceforge.beldarel.AllPictures;
import net.sourceforge.beldarel.R;

public final class AdapterAllPictures extends BaseAdapter {

	/**
	 * One Groupe per distinct group number, built by BigCalcul; it must be emptied before each
	 * rescan, since a leftover group with a full files array would be matched again and addFile
	 * would write past its end.
	 */
	List<Groupe> groups = new ArrayList<Groupe>();
	/**
	 * Sized by BigCalcul for every matched file plus padding; when a group holds more than four
	 * files, only its first t + 1 slots get filled.
	 */
	String[] filestrings2;
	/**
	 * Trimmed copy of the filled part of filestrings2, read by onPostExecute to rebuild mItems.
	 */
	private String[] filestrings3;

	String photo1;
	String photo2;
	String photo3;
	String photo4;
	String photo5;

	public static class Item {

		public final String drawableId;

		Item(String drawableId) {
			this.drawableId = drawableId;
		}
	}

	AllPictures.BigCalcul calcul;
	/**
	 * This same instance, kept so the anonymous listeners and the nested task can call the notify
	 * methods on it.
	 */
	AdapterAllPictures adapter;

	/**
	 * The cells the grid shows, in display order; getCount, getItem and getView all read it by
	 * position.
	 */
	final List<Item> mItems = new ArrayList<Item>();
	final LayoutInflater mInflater;
	ImageLoader imageLoader;
	Context context;
	/**
	 * Drawable shown while a picture loads, when its URI is empty, or when loading fails.
	 */
	int fallback = R.drawable.no_image;
	DisplayImageOptions options;

	public AdapterAllPictures(Context context, String[] files,
			AllPictures.BigCalcul calcul) {

		mInflater = LayoutInflater.from(context);
		adapter = this;
		this.context = context;

		// Default options for the whole loader: decoded bitmaps are scaled exactly to the target
		// view and each one fades in over 500 ms.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new FadeInBitmapDisplayer(500)).build();

		// Weak references let cached bitmaps be reclaimed under memory pressure; the disc cache is
		// capped at 100 * 1024 * 1024 = 104,857,600 bytes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.defaultDisplayImageOptions(defaultOptions)
				.memoryCache(new WeakMemoryCache()).discCacheSize(100 * 1024 * 1024)
				.build();

		// Initialize ImageLoader with configuration.
		L.disableLogging();
		ImageLoader.getInstance().init(config);

		// Per-call options used by getView: decoded bitmaps stay in memory, EXIF orientation is
		// applied, and the fallback drawable covers the loading, empty and failed states.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageForEmptyUri(fallback).showImageOnFail(fallback)
				.considerExifParams(true).showImageOnLoading(fallback)
				.build();

		imageLoader = ImageLoader.getInstance();
		// Both caches are emptied each time an adapter is built, so no picture comes from an
		// earlier cache.
		imageLoader.clearDiskCache();
		imageLoader.clearMemoryCache();

		this.calcul = calcul;

		// Each given path becomes one cell, in the same order; an empty array gives an empty grid.
		for (int i = 0; i < files.length; i++) {
			mItems.add(new Item(files[i]));
		}
	

	}

	public int getCount() {
		return mItems.size();
	}

	public Item getItem(final int position) {
		return mItems.get(position);
	}

	public long getItemId(final int position) {
		return position;
	}

	/**
	 * Counts cells whose path contains "IMG_GRP_" + n; with no trailing underscore, n = "1" also
	 * matches a path holding IMG_GRP_12.
	 */
	private int groupeCount(String n) {
		int count = 0;
		for (int i = 0; i < getCount(); i++) {
			if (mItems.get(i).drawableId.contains("IMG_GRP_" + n)) {
				count++;
			}
		}
		return count;
	}
	
	
	/**
	 * Resolves the folder named by the save-location preference through getImageFolder(String).
	 */
	public File getImageFolder() {
		return getImageFolder(getSaveLocation());
	}

	/**
	 * Returns the stored folder name, or the default folder name when the preference is unset.
	 */
	private String getSaveLocation() {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);// create a
														// SharedPreferences

		return sharedPreferences.getString("preference_save_location",
				"photoboothMini");
	}

	/**
	 * Base for relative folder names: the public DCIM directory of external storage.
	 */
	static File getBaseFolder() {
		File file = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

		return file;
	}

	/**
	 * One trailing slash is dropped, then a leading slash selects an absolute path: "pics/"
	 * becomes DCIM/pics and "/storage/x/" becomes /storage/x. Only a single trailing slash is
	 * removed.
	 */
	static File getImageFolder(String folderName) {

		if (folderName.length() > 0 && folderName.lastIndexOf('/') == folderName.length() - 1) {
			folderName = folderName.substring(0, folderName.length() - 1);
		}
		if (folderName.startsWith("/")) {
			return new File(folderName);
		} else {
			return new File(getBaseFolder(), folderName);
		}
		
	}

	public void showDialog() {
		final EditText et = new EditText(context);
		SweetAlertDialog dialog = new SweetAlertDialog(context,
				SweetAlertDialog.WARNING_TYPE)
				.setTitleText(
						context.getResources().getString(R.string.popup_titre))
				.setConfirmText("Ok").setCustomView(et)
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						String text;
						text = et.getText().toString();

						String adminpassword = PreferenceManager
								.getDefaultSharedPreferences(context).getString("adminpassword", "@null");
						if (adminpassword.equals("@null") && text.equals("0000")) {
							showDialogDelete();
							sweetAlertDialog.dismiss();
						}else if(!adminpassword.equals("@null") && text.equals(adminpassword)){
							sweetAlertDialog.dismiss();
							showDialogDelete();
						}else {

							Toast.makeText(context.getApplicationContext(),
									context.getApplicationContext()
											.getResources()
											.getString(R.string.popup_false),
									Toast.LENGTH_LONG).show();
						}
						// The dialog is dismissed on every path, including a wrong entry, so
						// retrying means tapping the options button again.
						sweetAlertDialog.dismiss();

					}
				});
		dialog.show();
	}

	/**
	 * Needs photo1 to photo5 to be set by the options click first. The title lists each file name
	 * on its own line, e.g. "\nIMG_GRP_7_a.jpg\nIMG_GRP_7_b.jpg" for a two-picture group.
	 */
	public void showDialogDelete() {

		final File deletephoto1 = new File(photo1);

		String retour = "\n" + deletephoto1.getName();

		if (!photo2.equals("@null")) {
			final File deletephoto2 = new File(photo2);
			retour = retour + "\n" + deletephoto2.getName();
		}
		if (!photo3.equals("@null")) {
			final File deletephoto3 = new File(photo3);
			retour = retour + "\n" + deletephoto3.getName();
		}
		if (!photo4.equals("@null")) {
			final File deletephoto4 = new File(photo4);
			retour = retour + "\n" + deletephoto4.getName();
		}
		if (!photo5.equals("@null")) {
			final File deletephoto5 = new File(photo5);
			retour = retour + "\n" + deletephoto5.getName();
		}

		SweetAlertDialog dialogdelete = new SweetAlertDialog(context,
				SweetAlertDialog.NORMAL_TYPE)
				.setTitleText(
						context.getApplicationContext().getResources()
								.getString(R.string.delete_confirmation)
								+ retour)
				.setCancelText(
						context.getResources().getString(R.string.warning_ko))
				.setConfirmText("OK")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

					@Override
					public void onClick(SweetAlertDialog sDialog) {
						

		    			final SharedPreferences sharedPreferences = PreferenceManager
		    					.getDefaultSharedPreferences(context);
		    			Boolean prefUseExternalSDCard = sharedPreferences.getBoolean("preference_use_external_sdcard",
		    					false);
		    			// On the external card, files are deleted through the document tree whose
		    			// URI is stored in preference_save_location_ext_sdcard_uri, not through
		    			// File.
		    			if (prefUseExternalSDCard) {
			    			
							try {
	
				    			
								String externalsduri = sharedPreferences.getString("preference_save_location_ext_sdcard_uri","@null");
								Uri uri = Uri.parse(externalsduri);
								DocumentFile pickedDir = DocumentFile.fromTreeUri(context, uri);
								// Deletion goes ahead only if the tree root exists, is writable
								// and is a directory; otherwise nothing is removed and no message
								// shows.
								if (pickedDir.exists() && pickedDir.canWrite() && pickedDir.isDirectory()) {
						
									pickedDir.listFiles();
									 DocumentFile theDir = null;
									 // Picks the child folder named "photoboothMini"; if several
									 // children share that name, the last one listed wins.
									 for (DocumentFile document: pickedDir.listFiles()) {
								          if (document.getName().equals("photoboothMini")) {
								      	   theDir = document;
								         }
								     }
									 
	
									 // Each photo is matched by file name alone inside that
									 // folder, so the local path in photo1 to photo5 only supplies
									 // the name; every entry with that name is deleted.
									 for (DocumentFile document: theDir.listFiles()) {
								          if (document.getName().equals(deletephoto1.getName())) {
								      	    document.delete();
								         }
								    }
									 if (!photo2.equals("@null")) {
										 	String photo2name = new File(photo2).getName();
											 for (DocumentFile document: theDir.listFiles()) {
												 if (document.getName().equals(photo2name)) {
													 document.delete();
									         }
									     }
									}
									 if (!photo3.equals("@null")) {
										 String photo3name = new File(photo3).getName();
										 for (DocumentFile document: theDir.listFiles()) {
									          if (document.getName().equals(photo3name)) {
									      	    document.delete();
									         }
									    }
									}
									 if (!photo4.equals("@null")) {
										 String photo4name = new File(photo4).getName();
										 for (DocumentFile document: theDir.listFiles()) {
									          if (document.getName().equals(photo4name)) {
									      	    document.delete();
									         }
									    }
									}
									 if (!photo5.equals("@null")) {
										 String photo5name = new File(photo5).getName();
										 for (DocumentFile document: theDir.listFiles()) {
									          if (document.getName().equals(photo5name)) {
									      	    document.delete();
									         }
									    }
									}
								}
								
							} catch (Exception e) {
								// Any exception during the tree lookup or the deletion, including
								// no folder with that name being found, stops the deletion there
								// and shows the sdcardko toast.
								Toast.makeText(context, context.getResources()
										.getString(R.string.sdcardko),
										Toast.LENGTH_LONG).show();
								e.printStackTrace();
							}
			    			
		    			}else {
	    			
						// Local deletion calls File.delete on each set path and ignores its
						// boolean result.
						deletephoto1.delete();
						if (!photo2.equals("@null")) {
							final File deletephoto2 = new File(photo2);
							deletephoto2.delete();
						}
						if (!photo3.equals("@null")) {
							final File deletephoto3 = new File(photo3);
							deletephoto3.delete();
						}
						if (!photo4.equals("@null")) {
							final File deletephoto4 = new File(photo4);
							deletephoto4.delete();
						}
						if (!photo5.equals("@null")) {
							final File deletephoto5 = new File(photo5);
							deletephoto5.delete();
						}
		    			}

						// The grid is emptied and groups are cleared before the rescan, so
						// BigCalcul rebuilds every cell from what is left on disk.
						mItems.clear();
						adapter.notifyDataSetInvalidated();
						adapter.notifyDataSetChanged();
						groups.clear();

						// This is the nested task below, not the AllPictures.BigCalcul kept in
						// calcul; its onPostExecute refills mItems.
						new BigCalcul().execute();
						sDialog.dismiss();
					}
				}).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismiss();
					}
				});
		dialogdelete.show();
	}

	/**
	 * Reuses convertView through a ViewHolder tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {

		ViewHolder holder;
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.grid_item, parent, false);
			holder = new ViewHolder();
			holder.picture = (ImageView) view.findViewById(R.id.picture);
			holder.optionsList = (ImageButton) view
					.findViewById(R.id.optionsList);
			holder.Layoutpicture = (LinearLayout) view
					.findViewById(R.id.Layoutpicture);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Item item = getItem(position);

		// "@vide" padding cells get the b0 drawable and no options button, so they can't start a
		// deletion.
		if (item.drawableId.equals("@vide")) {
			holder.optionsList.setVisibility(View.GONE);
			holder.picture.setImageResource(R.drawable.b0);

		} else {
			holder.optionsList.setVisibility(View.VISIBLE);
			holder.picture.setImageResource(R.drawable.b0);

		final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		Boolean prefUseExternalSDCard = sharedPreferences.getBoolean("preference_use_external_sdcard", false);
		
		if (prefUseExternalSDCard) {
			ImageLoader.getInstance().displayImage(item.drawableId,
					holder.picture, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
			}
			});
		} else {

			File theFile = new File(item.drawableId);
			Uri v = Uri.fromFile(theFile);
			ImageLoader.getInstance().displayImage(String.valueOf(v),
					holder.picture, options, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
						}
					});

		}
		}
		// The button is made non-focusable, so it doesn't take focus away from the cell.
		holder.optionsList.setFocusable(false);
		holder.optionsList.setOnClickListener(new View.OnClickListener() {

			// Set from preference_option_password on each click.
			private boolean password;

			public void onClick(View v) {

				// The group number is the third "_"-separated field of the file name,
				// IMG_GRP_<num>_...
				final String[] numGroupe = new File(getItem(position).drawableId).getName().split("_");
				// For "IMG_GRP_7_a.jpg" the split gives ["IMG","GRP","7","a.jpg"], so n is "7"; a
				// name with fewer than three fields throws here.
				final String n = numGroupe[2];

				File folderImages = getImageFolder();
				File[] listeImages = folderImages.listFiles(new FilenameFilter() {

					@Override
					public boolean accept(File dir, String filename) {
						// The trailing underscore keeps group 1 from matching IMG_GRP_12_ files.
						return (filename.contains("IMG_GRP_" + n + "_"));
					}
				});

				for (int i = 0; i < listeImages.length; i++) {

				}

				/******** LISTE DES PHOTOS DU GROUPE DEMANDE **********/
				photo1 = "@null";
				photo2 = "@null";
				photo3 = "@null";
				photo4 = "@null";
				photo5 = "@null";

				// Only the first five listed files are kept, in the order listFiles returns them,
				// which is not sorted. listeImages[0] needs at least one match, which the clicked
				// file's own group normally gives.
				photo1 = listeImages[0].getPath();
				if (listeImages.length >= 2) {
					photo2 = listeImages[1].getPath();
				}
				if (listeImages.length >= 3) {
					photo3 = listeImages[2].getPath();
				}
				if (listeImages.length >= 4) {
					photo4 = listeImages[3].getPath();
				}
				if (listeImages.length >= 5) {
					photo5 = listeImages[4].getPath();
				}

				final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
				password = sharedPreferences.getBoolean("preference_option_password", false);
				// The password setting only decides whether the password dialog comes first; both
				// branches reach showDialogDelete with the same photo paths.
				if (password) {
					showDialog();
				} else {
					showDialogDelete();

				}
			}
		});

		return view;

	}

	/**
	 * Rebuilds the cell list off the UI thread: doInBackground computes filestrings3, and
	 * onPostExecute appends it to mItems. It expects mItems and groups to be cleared first.
	 */
	public class BigCalcul extends AsyncTask<Void, Integer, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(final Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected Void doInBackground(final Void... params) {

			File folderImages = getImageFolder();

			// Keeps only .jpg or .jpeg names containing "IMG_GRP_". The descending pathname sort
			// puts IMG_GRP_9_ before IMG_GRP_10_, and groups take the order in which they are
			// first met.
			File[] listeImages = folderImages.listFiles(new FilenameFilter() {

				@Override
				public boolean accept(File dir, String filename) {
					return ((filename.endsWith(".jpg")
							|| filename.endsWith(".jpeg")) && filename
									.contains("IMG_GRP_"));
				}
			});
			if (listeImages != null)
				Arrays.sort(listeImages, Collections.reverseOrder());

			int length;
			// listFiles returns null when the folder is missing or unreadable; reading length then
			// throws, and the catch sets length to 0, which gives an empty grid.
			try {
				length = listeImages.length;
			} catch (Exception e2) {
				e2.printStackTrace();
				length = 0;
			}
			String[] filestrings = new String[length];

			Log.d("Files", "Size: " + length);
			int i2 = -1;
			for (int i = 0; i < length; i++) {

				Log.d("groups", "---------------------i:"+i+" file"+listeImages[i].getName());

				// A name is used only if it has at least four "_"-separated fields and starts with
				// IMG then GRP; i2 counts these files and later sizes filestrings2.
				String[] name = listeImages[i].getName().split("_");
				if (name != null)
					if (name.length >= 4) {
						System.out.println("part3"
								+ listeImages[i].getName());

						String part1 = name[0];
						String part2 = name[1];
						String num = name[2];
						String part3 = name[3];

						if (part1.equals("IMG")) {
							if (part2.equals("GRP")) {

								i2++;
								filestrings[i2] = listeImages[i].getPath();

								// A group seen for the first time gets its array sized by
								// groupeCount over the whole listing, then its first file; later
								// files with the same number are appended to that existing group.
								Groupe groupe = new Groupe(num);
								if (!contains(groups, groupe)) {
									groupe.setTaille(groupeCount(num,
											listeImages));
									groupe.addFile(listeImages[i].getPath());
									groups.add(groupe);
									Log.d("groups", "------------if---------");
								}else {
									Log.d("groups", "------------else---------");
									groups.
									get(indexOf(groups, groupe)).addFile(listeImages[i].getPath());
								}

							}
						}
					}

			}

			// count is the number of padding cells: a group of 3, 2 or 1 pictures needs 1, 2 or 3
			// "@vide" cells to reach four.
			int count = 0;
			for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
				if (groups.get(groupIndex).getTaille() == 3)
					count = count + 1;
				if (groups.get(groupIndex).getTaille() == 2)
					count = count + 2;
				if (groups.get(groupIndex).getTaille() == 1)
					count = count + 3;

			}

			// E.g. groups of 4 and 2 pictures: i2 + 1 = 6 files and count = 2, giving 8 slots, all
			// of which get filled.
			filestrings2 = new String[(i2 + 1) + count];

			// groups with fewer than four pictures are padded with empty cells
			int t = -1;
			int groupIndex = 0;
			while (groupIndex < groups.size()) {
				String[] files = groups.get(groupIndex).getFiles();
				for (int i = 0; i < files.length; i++) {
					// At most four pictures per group go into the grid, and a short group's
					// padding follows its last file, so each group fills four cells, e.g. a, b,
					// @vide, @vide for a two-picture group.
					if (i <= 3) {
						t++;

						filestrings2[t] = files[i];
					}
					if (i == groups.get(groupIndex).taille - 1) {
						if (groups.get(groupIndex).taille < 4) {
							if (groups.get(groupIndex).getTaille() == 3) {
								t++;
								filestrings2[t] = "@vide";
							}
							if (groups.get(groupIndex).getTaille() == 2) {
								t++;
								filestrings2[t] = "@vide";
								t++;
								filestrings2[t] = "@vide";
							}
							if (groups.get(groupIndex).getTaille() == 1) {
								t++;
								filestrings2[t] = "@vide";
								t++;
								filestrings2[t] = "@vide";
								t++;
								filestrings2[t] = "@vide";
							}
						}
					}
				}
				groupIndex++;

			}
			// A group of six pictures fills only four of its six slots, so t + 1 can be less than
			// the array length; filestrings3 keeps just the t + 1 filled entries.
			filestrings3 = new String[t+1];

			for (int i = 0; i <= t; i++) {
				filestrings3[i] = filestrings2[i];
				Log.d("Files", "filestrings333333:" + filestrings3[i]);

			}
			Log.d("Files", "filestrings333333:" + filestrings3.length);
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			// Runs on the UI thread, appending the rebuilt cells to mItems and refreshing the
			// grid.
			for (int i = 0; i < filestrings3.length; i++) {
				mItems.add(new Item(filestrings3[i]));
			}
			adapter.notifyDataSetInvalidated();
			adapter.notifyDataSetChanged();

		}

	}

	/**
	 * Matches groups by name only and stops at the first match.
	 */
	private boolean contains(List<Groupe> liste, Groupe groupe) {
		boolean test = false;
		for (int i = 0; i < liste.size() && test == false; i++) {
			if(liste.get(i).getName().equals(groupe.getName()))
				test = true;
		}
		
		return test;
	}
	
	/**
	 * Returns the position of the first group with the same name, or -1 if there is none.
	 */
	private int indexOf(List<Groupe> liste, Groupe groupe) {
		boolean test = false;
		int retour = -1;
		for (int i = 0; i < liste.size() && test == false; i++) {
			if(liste.get(i).getName().equals(groupe.getName())) {
				test = true;
				retour = i;
			}
		}
		
		return retour;
	}

	/**
	 * Pictures sharing one group number. setTaille must run before addFile, because setTaille
	 * allocates files.
	 */
	public class Groupe {

		String name;
		int taille;
		String[] files;
		/**
		 * Index of the last filled slot; it starts at -1, so the first addFile writes index 0.
		 */
		int sizeFiles = -1;

		public Groupe(String name) {
			super();
			this.name = name;
		}

		/**
		 * Stores taille without allocating files, so addFile still needs setTaille first.
		 */
		public Groupe(String name, int taille) {
			super();
			this.name = name;
			this.taille = taille;
		}

		public void setTaille(int taille) {
			this.taille = taille;
			files = new String[taille];
		}

		public String getName() {
			return name;
		}

		public int getTaille() {
			return taille;
		}

		public void setFiles(String[] files) {
			this.files = files;
		}

		public String[] getFiles() {
			return files;
		}

		/**
		 * Fills slots in call order; more calls than taille overflow the array.
		 */
		public void addFile(String file) {
			sizeFiles++;
			files[sizeFiles] = file;
		}

	}

	/**
	 * Counts names that contain "IMG_GRP_" followed by n and "_" anywhere in the name. Null entries are
	 * skipped.
	 */
	private int groupeCount(String n, File[] listeImages) {
		int count = 0;
		// BigCalcul uses this count to size each group's files array, so it must match exactly the
		// names that are later added to that group.
		for (int i = 0; i < listeImages.length; i++) {
			File file = listeImages[i];
			if (file != null)
				if (file.getName().contains("IMG_GRP_" + n + "_")) {
					count++;
				}
		}
		return count;
	}

	/**
	 * Holds a cell's child views, found once per inflated row and kept in the view tag.
	 */
	static class ViewHolder {
		ImageView picture;
		LinearLayout Layoutpicture;
		ImageButton optionsList;

	}

}
