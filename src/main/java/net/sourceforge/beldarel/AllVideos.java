/*
 * Shows the .mp4 videos of the save folder in a grid and opens one in VideoPlayer when it is
 * tapped. onCreate first restyles the screen from the default shared preferences: two button
 * icons, the orientation, and a background image or theme. It then lists the folder through
 * getImageFolder, which resolves the preference_save_location value against the public DCIM
 * directory, and passes the paths to MyAdapterVideo. The same path array backs both the adapter
 * and the click listener, so a clicked position maps straight to a file path. clickedPreviousPage
 * and clickedPhotoLink start Main and AllPictures.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;
import java.io.FilenameFilter;

public class AllVideos extends Activity {

	/**
	 * Root layout whose background is replaced from the preferences in onCreate.
	 */
	FrameLayout conteneur;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridlayout_video);
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		conteneur = (FrameLayout) findViewById(R.id.conteneur);

		String backround_location = sharedPreferences.getString("backround_location_list_photo", "@null");
		String backround_home_theme = sharedPreferences.getString("backround_list_photo_theme", "@null");

		ImageButton shutdown = (ImageButton) findViewById(R.id.shutdown);
		String icon_list_back = sharedPreferences.getString("icon_list_back", "@null");
		// '@null' is the stored default meaning no custom icon; any other value is taken as an
		// image file path, decoded by ImageLoader and shown scaled to fit the shutdown button.
		if (!icon_list_back.equals("@null")) {
			File image = new File(icon_list_back);
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inJustDecodeBounds = false;
			bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			bmOptions.inDither = true;
			ImageLoader imageloader = new ImageLoader(this);
			Bitmap bitmap = imageloader.decodeFile(new File(image.getAbsolutePath()));
			shutdown.setImageBitmap(bitmap);
			shutdown.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}

		ImageButton allvideo = (ImageButton) findViewById(R.id.take_photo);
		String icon_list_photo = sharedPreferences.getString("icon_list_photo", "@null");
		// Same rule for the take_photo button, read from icon_list_photo.
		if (!icon_list_photo.equals("@null")) {
			File image = new File(icon_list_photo);
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inJustDecodeBounds = false;
			bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			bmOptions.inDither = true;
			ImageLoader imageloader = new ImageLoader(this);
			Bitmap bitmap = imageloader.decodeFile(new File(image.getAbsolutePath()));
			allvideo.setImageBitmap(bitmap);
			allvideo.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}

				// A stored value of 0 requests portrait and any other value requests landscape; a
				// missing key defaults to 0, so portrait.
				int oientation = sharedPreferences.getInt("pref_text_oriantation", 0);

		if (oientation == 0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		
		
				
				
		// A custom background file is used only while no theme is set. A set theme takes
		// precedence and also erases the stored file path, so the file is not picked up again
		// later.
		if (! backround_location.equals("@null") && backround_home_theme.equals("@null")) {
			Environment.getExternalStorageDirectory();
			File image = new File(backround_location);
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), bmOptions);
			int sdk = android.os.Build.VERSION.SDK_INT;
			// View.setBackground exists only from API 16, so older devices use
			// setBackgroundDrawable.
			if (sdk < 16) {
				conteneur.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
			} else {
				conteneur.setBackground(new BitmapDrawable(getResources(), bitmap));
			}

		} else if ( ! backround_home_theme.equals("@null")) {
			Theme th = new Theme(backround_home_theme);
			conteneur.setBackgroundResource(th.drawable_background);
			editor.remove("backround_location_list_photo");
			editor.apply();

		}

				// Only names ending in exactly .mp4 or .MP4 are kept; clip.Mp4, for example, would
				// be skipped.
				File[] file = getImageFolder().listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						return name.endsWith(".MP4") || name.endsWith(".mp4");
					}
				});
		int taille = 0;
		// listFiles returns null when the folder is missing or unreadable. Reading length then
		// throws, the exception is caught and taille stays 0, so the grid is shown empty instead
		// of the activity crashing.
		try {
			taille = file.length;
		} catch (Exception e) {
			e.printStackTrace();
		}

				String[] filestrings = new String[taille];
				for (int i = 0; i < filestrings.length; i++) {
					filestrings[i] = file[i].getPath();
				}

				GridView gridView = (GridView) findViewById(R.id.gridview);
				MyAdapterVideo myadapter = new MyAdapterVideo(this, filestrings);
				gridView.setAdapter(myadapter);
				
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> arg0, View view, int clickid,
							long arg3) {

						Bundle objetbunble = new Bundle();
						// clickid is the grid position, which indexes filestrings directly because
						// MyAdapterVideo keeps one item per path in the same order.
						objetbunble.putString("video_name", filestrings[clickid]);
						Intent i = new Intent(getApplicationContext(), VideoPlayer.class);
						i.putExtras(objetbunble);
						startActivity(i);
						System.out.println("clickid:" + clickid);
					}
				});
			}

	public void clickedPreviousPage(View view) {
		Intent i = new Intent(getApplicationContext(), net.sourceforge.beldarel.Main.class);
		startActivity(i);

	}

	

	public void clickedPhotoLink(View view) {
		Intent i = new Intent(getApplicationContext(), AllPictures.class);
		startActivity(i);

	}

	/**
	 * Folder setting from the preferences, photoboothMini when unset; it may be relative or
	 * absolute.
	 */
	private String getSaveLocation() {
		String folder_name = PreferenceManager.getDefaultSharedPreferences(
				AllVideos.this).getString("preference_save_location",
				"photoboothMini");
		return folder_name;
	}

	static File getBaseFolder() {
		return Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	/**
	 * Get the directory where the images should be saved
	 */
	static File getImageFolder(String folder_name) {

		// convert folder name to a valid relative path, without trailing slash,
		// and handle absolute/relative paths
		if (folder_name.length() > 0
				&& folder_name.lastIndexOf('/') == folder_name.length() - 1) {
			// ignore final '/' character
			folder_name = folder_name.substring(0, folder_name.length() - 1);
		}
		File file;
		// Example: 'photoboothMini/' loses its final slash and becomes DCIM/photoboothMini, while
		// '/mnt/x' starts with a slash and is used as it is.
		if (folder_name.startsWith("/")) {
			file = new File(folder_name);
		} else {
			file = new File(getBaseFolder(), folder_name);
		}
		return file;
	}

	/**
	 * Reads the preference, then resolves it with the static overload.
	 */
	public File getImageFolder() {
		String folder_name = getSaveLocation();
		return getImageFolder(folder_name);
	}

}
