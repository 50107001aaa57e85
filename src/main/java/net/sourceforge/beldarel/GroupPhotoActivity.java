package net.sourceforge.beldarel;

import dravetro.GroupPhotosAdapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.BitmapTools;
import helpers.FileUtils;
import helpers.GroupPhotos;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Gallery screen showing one tile per group code, built from files named "IMG_GRP_<code>_...". A
 * BigCalcul task started at the end of onCreate does the grouping, and the grid stays empty until
 * that task's onPostExecute runs.
 */
public class GroupPhotoActivity extends Activity {
	private final static String TAG = "GroupPhotoActivity";
	Activity act;
	String[] filestrings2;
	private String[] filestrings3;
	private ArrayList<String> allFilesNames;
	FrameLayout conteneur;
	ProgressBar mProgressBar;
	BigCalcul calcul;
	private RecyclerView recyclerView;
	GroupPhotosAdapter adapter;
	List groups = new ArrayList<GroupPhotos>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_pictures_bis);
		act = this;
		mProgressBar = (ProgressBar) findViewById(R.id.pBAsync);
		mProgressBar.setVisibility(ProgressBar.VISIBLE);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		groups = new ArrayList<>();
		// The adapter keeps this very list object. BigCalcul fills it and then calls
		// notifyDataSetChanged, so groups must not be reassigned after this line or the grid would
		// never show the results.
		adapter = new GroupPhotosAdapter(this, groups);
		final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(layoutManager);
		// The 10dp gap is converted to pixels for the current screen density. Passing true also
		// puts that gap on the outer edges of the grid.
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();
		final int orientation;
		conteneur = (FrameLayout) findViewById(R.id.conteneur);
		String backgroundImage_url = preferences.getString("backround_location_list_photo_uri", "@null");
		String backgroundImage_name = preferences.getString("backround_list_photo_theme", "@null");

		ImageButton shutdown = (ImageButton) findViewById(R.id.shutdown);
		boolean result = BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_list_back", shutdown);
		// The dark icon is used only when no custom icon was loaded and the appearance preference
		// is "0". The preference must hold an integer string, otherwise parseInt throws.
		if (result == false && Integer.parseInt(preferences.getString("preference_apparence_general", "0")) == 0) {
			shutdown.setImageResource(R.drawable.shutdown_dark);
		}
		ImageButton take_photo_white_black = (ImageButton) findViewById(R.id.take_photo_white_black);
		boolean result2 = BitmapTools.LoadCustomIcon(getApplicationContext(), "icon_list_video", take_photo_white_black);
		if (result2 == false && Integer.parseInt(preferences.getString("preference_apparence_general", "0")) == 0) {
			take_photo_white_black.setImageResource(R.drawable.allvideo_dark);
		}
		orientation = preferences.getInt("pref_text_oriantation", 0);
		Boolean forcePortrait = preferences.getBoolean("force_portrait_on_galery_screen", false);
		// forcePortrait takes priority. Otherwise an orientation of 0 means portrait and any other
		// value means landscape.
		if (forcePortrait) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (orientation == 0) { // if orientation is 0, lock on portrait
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		Theme theme = new Theme(backgroundImage_name);
		BitmapTools.LoadBackground(act, "backround_location_list_photo", "backround_list_photo_theme", conteneur, theme);

		calcul = new BigCalcul();
		// The progress bar made visible above is hidden again in BigCalcul.onPostExecute.
		calcul.execute();
	}

	/*****************************************************************************************************
	 * Handle the keys events
	 *****************************************************************************************************/

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handled keys return true, even for "volume_nothing", so the system does not also act on
		// them, for example by changing the volume. An unknown preference value falls back to that
		// key's default screen.
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				//Pressing volume_up button will do the action chosen in the preferences
				SharedPreferences prefsup = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				String volume_gallery_up = prefsup.getString("preference_volume_gallery_up", "back_to_home_screen");
				if (volume_gallery_up.equals("back_to_home_screen")) {
					startActivity(new Intent(getApplicationContext(), Main.class));
				} else if (volume_gallery_up.equals("other_gallery")) {
					startActivity(new Intent(getApplicationContext(), AllVideosActivity.class));
				} else if (volume_gallery_up.equals("volume_nothing")) {
					return true;
				} else {
					startActivity(new Intent(getApplicationContext(), Main.class));
				}
				return true;

			case KeyEvent.KEYCODE_VOLUME_DOWN:
				//Pressing volume_down button will do the action chosen in the preferences
				SharedPreferences prefsdown = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				String volume_gallery_down = prefsdown.getString("preference_volume_gallery_down", "other_gallery");
				if (volume_gallery_down.equals("back_to_home_screen")) {
					startActivity(new Intent(getApplicationContext(), Main.class));
				} else if (volume_gallery_down.equals("other_gallery")) {
					startActivity(new Intent(getApplicationContext(), AllVideosActivity.class));
				} else if (volume_gallery_down.equals("volume_nothing")) {
					return true;
				} else {
					startActivity(new Intent(getApplicationContext(), AllVideosActivity.class));
				}
				return true;

			// Camera falls through to Enter, so both keys follow the same preference.
			case KeyEvent.KEYCODE_CAMERA:
				// Pressing camera or enter button will do the action chosen in the preferences
			case KeyEvent.KEYCODE_ENTER:
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				String gallery_shutter_camera_button = prefs.getString("gallery_shutter_camera_button", "back_to_home_screen");
				if (gallery_shutter_camera_button.equals("back_to_home_screen")) {
					startActivity(new Intent(getApplicationContext(), Main.class));
				} else if (gallery_shutter_camera_button.equals("other_gallery")) {
					startActivity(new Intent(getApplicationContext(), AllVideosActivity.class));
				} else if (gallery_shutter_camera_button.equals("volume_nothing")) {
					return true;
				} else {
					startActivity(new Intent(getApplicationContext(), Main.class));
				}
				return true;
			// other cases
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	/*****************************************************************************************************
	 * Touch screen activity click
	 *****************************************************************************************************/

	// Tapping the left button will return to the main activity
	public void clickedPreviousPage(View v) {
		startActivity(new Intent(getApplicationContext(), Main.class));
	}

	// Tapping the right button will go to the video gallery
	public void clickedVideooLink(View v) {
		startActivity(new Intent(getApplicationContext(), AllVideosActivity.class));
	}

	/**
	 * Counts names that contain "IMG_GRP_" followed by the code and "_" anywhere in the name. Null
	 * entries are skipped.
	 */
	private int groupeCount(String code, String[] s) {
		int taille = 0;
		for (int i = 0; i < s.length; i++) {
			String photo = s[i];
			if (photo != null) {
				if (photo.contains("IMG_GRP_" + code + "_")) {
					taille++;
				}
			}
		}

		return taille;
	}


	/**
	 * Groups are identified by name only. The scan stops at the first match.
	 */
	private boolean contains(List list, GroupPhotos groupPhoto) {
		boolean result = false;
		for (int i = 0; (i < list.size()) && !result; i++) {
			GroupPhotos g = (GroupPhotos) list.get(i);
			if ((g.getName()).equals(groupPhoto.getName())) result = true;
		}
		return result;
	}

	/**
	 * Returns -1 when the group is absent. Callers use it only after contains returned true, so
	 * the list is never read at -1 from here.
	 */
	private int indexOf(List list, GroupPhotos groupPhoto) {
		boolean result = false;
		int index = -1;

		for (int i = 0; (i < list.size()) && !result; i++) {
			GroupPhotos g = (GroupPhotos) list.get(i);
			if ((g.getName()).equals(groupPhoto.getName())) {
				index = i;
				result = true;
			}
		}

		return index;
	}


	/**
	 * Same count as the String version, but matched against File names.
	 */
	private int groupeCount(String code, File[] s) {
		int taille = 0;
		for (int i = 0; i < s.length; i++) {
			File photo = s[i];
			if (photo != null) {
				if (photo.getName().contains("IMG_GRP_" + code)) {
					taille++;
				}
			}
		}

		return taille;
	}

	/**
	 * Get name of desired photo location.
	 *
	 * @return The location where photos should be saved
	 */
	private String getSaveLocation() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		return prefs.getString("preference_save_location", "photoboothMini");
	}

	/**
	 * Get base folder where images are stored.
	 *
	 * @return A File with the base folder where all images are stored.
	 */
	static File getBaseFolder() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	/**
	 * Get folder in which to store images.
	 *
	 * @param theSaveLocation Name of destination folder.
	 * @return A File with the desired image folder.
	 */
	static File getImageFolder(String theSaveLocation) {
		// Only one trailing slash is removed. For example "photos/" gives DCIM/photos and
		// "/mnt/x/" gives /mnt/x.
		File folder;

		// remove trailing slash
		if (theSaveLocation.length() > 0 && theSaveLocation.lastIndexOf('/') == theSaveLocation.length() - 1) {
			theSaveLocation = theSaveLocation.substring(0, theSaveLocation.length() - 1);
		}
		// Allow absolute paths
		if (theSaveLocation.startsWith("/")) {
			folder = new File(theSaveLocation);
		}
		// default to relative paths from base folder
		else {
			folder = new File(getBaseFolder(), theSaveLocation);
		}

		return folder;
	}

	/**
	 * Get folder in which to store images.
	 *
	 * @return A File with the desired image folder.
	 */
	public File getImageFolder() {
		return getImageFolder(getSaveLocation());

	}

	/************************************************************
	 * Get the names of the group photos inside the desired folder
	 *
	 * @param path        Full path of the images location
	 * @param is_ext_dcar Whether the images are on the external sdcard
	 * @return The file names, newest first
	 **************************************************************/

	private ArrayList<String> getImages(final String path, Boolean is_ext_dcar) {
		// Builds the LIKE selection from the path. The sdcard form matches any path that contains
		// "/<path>/" with "photoboothMini/" somewhere after it. Both forms also require "IMG_GRP"
		// in the path.
		final String build_folder_path;
		if (is_ext_dcar) {
			build_folder_path = "_data like '%/" + path + "/%photoboothMini/%' AND _data like '%IMG_GRP%'";
		} else {
			build_folder_path = "_data like '" + path + "/%' AND _data like '%IMG_GRP%'";
		}

		final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_TAKEN};

		ArrayList<String> filenames = new ArrayList<>();
		try {
			// Query the media store for the matching images
			final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, build_folder_path, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						// Only the last path segment is kept. The caller puts the folder back in
						// front of it.
						String[] result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)).split("/");
						String filename = result[result.length - 1];
						filenames.add(filename);

					} while (cursor.moveToNext());
				}
				if (cursor != null) {
					cursor.close();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return filenames;
	}

	/**
	 * Converting dp to pixel
	 */
	private int dpToPx(int dp) {
		Resources r = getResources();
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}

	/**
	 * Spaces a grid evenly. With spanCount 2 and spacing 10 and edges included, column 0 gets left
	 * 10 and right 5, and column 1 gets left 5 and right 10. Every outer edge and the middle gap
	 * (5+5) therefore measure 10.
	 */
	public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

		private int spanCount;
		private int spacing;
		private boolean includeEdge;

		public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
			this.spanCount = spanCount;
			this.spacing = spacing;
			this.includeEdge = includeEdge;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int position = parent.getChildAdapterPosition(view); // item position
			int column = position % spanCount; // item column

			if (includeEdge) {
				outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
				outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

				// Only the first row gets a top gap. Every item gets a bottom gap, so rows are one
				// spacing apart.
				if (position < spanCount) { // top edge
					outRect.top = spacing;
				}
				outRect.bottom = spacing; // item bottom
			} else {
				// Without edges, with spanCount 2 and spacing 10, column 0 gets left 0 and right
				// 5, and column 1 gets left 5 and right 0. Gaps appear only between items.
				outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
				outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
				if (position >= spanCount) {
					outRect.top = spacing; // item top
				}
			}
		}
	}

	/**************************************************************
	 * AsyncTask Class for making the Calcul to populate the grids.
	 ***************************************************************/

	public class BigCalcul extends AsyncTask<Void, Integer, Void> {
		// Built off the UI thread, then copied into the adapter's list in onPostExecute.
		private final List groups = new ArrayList<GroupPhotos>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressBar.setVisibility(ProgressBar.VISIBLE);

		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);

		}

		/**
		 * Runs off the UI thread. The adapter is told about the new groups only in onPostExecute.
		 */
		@Override
		protected Void doInBackground(Void... params) {

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			Boolean is_extsdcard_found = prefs.getBoolean("preference_use_external_sdcard", false);
			Log.i(TAG, "sdcard?" + is_extsdcard_found);

			if (is_extsdcard_found != true) {
				allFilesNames = getImages(getImageFolder().getAbsolutePath(), is_extsdcard_found);
				String[] filestrings = new String[allFilesNames.size()];
				String[] allNames = allFilesNames.toArray(new String[allFilesNames.size()]);
				// filestrings[i] is the full path of allFilesNames.get(i). Index i ties the two
				// lists together.
				for (int i = 0; i < filestrings.length; i++) {
					filestrings[i] = getImageFolder().getAbsolutePath() + "/" + allFilesNames.get(i);
					// Expects "IMG_GRP_<code>_<rest>"; for example "IMG_GRP_ab_3.jpg" gives the
					// code "ab". Names with fewer than four parts, or with another prefix, are
					// skipped.
					String[] whole = allFilesNames.get(i).split("_");
					if (whole != null && whole.length >= 4) {
						String part3 = getImageFolder().getAbsolutePath() + "/" + allFilesNames.get(i);
						System.out.println("part3" + part3);
						String part0 = whole[0];
						String part1 = whole[1];
						String part2 = whole[2];
						String part4 = whole[3];
						if (part0.equals("IMG") && part1.equals("GRP")) {
							GroupPhotos g = new GroupPhotos(part2);

							// The first file seen for a code creates the group. Its size is
							// counted over all names, and its date comes from this file. Because
							// this list is newest first, that is the group's newest file.
							if (!contains(groups, g)) {
								g.setTaille(groupeCount(part2, allNames));
								//recupération de la date de création
								File photo = new File(filestrings[i].toString());
								// File.lastModified returns 0 when the file cannot be read, which
								// formats as the epoch in the local time zone.
								Date lastModDate = new Date(photo.lastModified());
								SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd HH:mm");
								String date = formater.format(lastModDate);
								g.setDate(date);
								//On ajout l'url du fichier
								g.addFile(filestrings[i]);
								groups.add(g);
							} else {
								//on ajoute juste l'adresse dans le groupe d'image
								g = (GroupPhotos) groups.get(indexOf(groups, g));
								g.addFile(filestrings[i]);
							}
						}
					}
				}
			} else {

				String url_tree_sdcard = prefs.getString("preference_save_location_ext_sdcard_uri", "@null");

				// The tree URI comes from the preferences. After the steps below, a photoboothMini
				// folder exists under it because it is created when missing; when it can't be
				// created, nothing is listed.
				DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(url_tree_sdcard));
				allFilesNames = FileUtils.getAllImagesNamesFromSdcard(act);

				DocumentFile photomaton = documentFile.findFile("photoboothMini");
				if (photomaton == null) {
					photomaton = documentFile.createDirectory("photoboothMini");
				}
				if (photomaton == null)
					return null;

				String[] filestrings = new String[allFilesNames.size()]; //nb de fichiers
				Log.i(TAG, "taille:" + filestrings.length);
				String[] allNames = allFilesNames.toArray(new String[allFilesNames.size()]);

				for (int i = 0; i < filestrings.length; i++) {
					// "%2F" is the URL-encoded "/". It appends the file name to the folder's
					// document URI.
					filestrings[i] = photomaton.getUri() + "%2F" + allFilesNames.get(i);


					String[] whole = allFilesNames.get(i).split("_");
					if (whole != null && whole.length >= 4) {


						String part3 = photomaton.getUri() + "%2F" + allFilesNames.get(i);
						System.out.println("part3" + part3);


						String part0 = whole[0];
						String part1 = whole[1];
						String part2 = whole[2]; //code album
						String part4 = whole[3];
						if (part0.equals("IMG") && part1.equals("GRP")) {
							GroupPhotos g = new GroupPhotos(part2);

							if (!contains(groups, g)) {
								g.setTaille(groupeCount(part2, allNames));
								//recupération de la date de création
								DocumentFile photo = DocumentFile.fromSingleUri(getApplicationContext(), Uri.parse(filestrings[i]));
								Date lastModDate = new Date(photo.lastModified());
								SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd HH:mm");
								String date = formater.format(lastModDate);
								g.setDate(date);
								//On ajout l'url du fichier
								g.addFile(filestrings[i]);
								groups.add(g);
							} else {
								//on ajoute juste l'adresse dans le groupe d'image
								g = (GroupPhotos) groups.get(indexOf(groups, g));
								g.addFile(filestrings[i]);
							}
						}
					}
				}
				Log.i(TAG, "groups:" + groups);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread. The grid is refreshed once, after every group has been built.
			mProgressBar.setVisibility(ProgressBar.GONE);
			GroupPhotoActivity.this.groups.addAll(groups);
			adapter.notifyDataSetChanged();
		}
	}

}
