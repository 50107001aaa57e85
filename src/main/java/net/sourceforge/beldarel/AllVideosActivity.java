/*
 * Presents recorded videos as a grid that opens VideoPlayer on tap. onCreate applies icons,
 * orientation and background from preferences, then builds the file list with getImages. getImages
 * asks MediaStore for video entries whose path contains VID_GRP inside the save folder. That
 * folder comes from getImageFolder or, when preference_use_external_sdcard is set, from a document
 * tree stored as a URI. The volume, camera and enter keys are remapped through preferences to the
 * home screen, another gallery or nothing.
 */
package net.sourceforge.beldarel;

import dravetro.AllVideoAdapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.documentfile.provider.DocumentFile;

import helpers.BitmapTools;

import java.io.File;
import java.util.ArrayList;

public class AllVideosActivity extends Activity {
	FrameLayout conteneur;
	/**
	 * Filled once in onCreate; the adapter receives this list and the click handler reads items
	 * back from the adapter, not from here.
	 */
	private ArrayList<String> allFilesNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridlayout_video);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		
		conteneur=(FrameLayout) findViewById(R.id.conteneur);
		String choix_background= prefs.getString("backround_location_list_photo_uri", "@null");
		String text_theme= prefs.getString("backround_list_photo_theme", "@null");
		

        ImageButton pButton_previous = (ImageButton) findViewById(R.id.shutdown);
        // Short-circuit: the appearance preference is parsed only when no custom icon loaded, and
        // the dark drawable is set only when it parses to 0; a non-numeric value throws
        // NumberFormatException.
        if(!BitmapTools.LoadCustomIcon(getApplicationContext(),"icon_list_back", pButton_previous)&&Integer.parseInt(prefs.getString("preference_apparence_general", "0"))==0)
		{
			pButton_previous.setImageResource(R.drawable.shutdown_dark);
		}
        ImageButton pButton_allphotos = (ImageButton) findViewById(R.id.take_photo);
        if(!BitmapTools.LoadCustomIcon(getApplicationContext(),"icon_list_photo", pButton_allphotos)&&Integer.parseInt(prefs.getString("preference_apparence_general", "0"))==0)
		{
			pButton_allphotos.setImageResource(R.drawable.allphotos_dark);
		}

		// Any value other than 0 gives landscape; force_portrait_on_galery_screen overrides the
		// saved value with 0.
		int pref_orientation =prefs.getInt("pref_text_oriantation", 0);
		boolean force_portrait_on_galery=prefs.getBoolean("force_portrait_on_galery_screen", false);

		if(force_portrait_on_galery) pref_orientation = 0;

		if(pref_orientation==0){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		Theme theme;

		theme = new Theme(text_theme);

		// The background is drawn into conteneur with a Theme built from the same theme string
		// read above.
		BitmapTools.LoadBackground( this, "backround_location_list_photo", "backround_list_photo_theme", conteneur, theme);


		Boolean useExternalSdcard = prefs.getBoolean("preference_use_external_sdcard",false);
		// Internal storage passes the folder's absolute path; the external card passes only the
		// tree's display name, which getImages uses as a LIKE path segment.
		if (!useExternalSdcard) {
				File imageFolderFile = getImageFolder();
				allFilesNames = getImages(imageFolderFile.getAbsolutePath(), useExternalSdcard);
		}else{
			String text =  prefs.getString("preference_save_location_ext_sdcard_uri", "@null");
			Uri folderUri = Uri.parse(text);
			DocumentFile uriPath = DocumentFile.fromTreeUri(getApplicationContext(), folderUri);
			allFilesNames = getImages(uriPath.getName(), useExternalSdcard);
		}

		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new AllVideoAdapter(this, allFilesNames));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Bundle b = new Bundle();
				// position indexes the adapter's own list, which a delete keeps up to date.
				b.putString("video_name",((AllVideoAdapter.Item) parent.getItemAtPosition(position)).drawableId);
				// VideoPlayer receives the path under video_name and this class name under
				// provenance.
				b.putString("provenance",  "AllVideosActivity");
				Intent intent = new Intent(getApplicationContext(),VideoPlayer.class);
				intent.putExtras(b);
				startActivity(intent);

				System.out.println("clickid:" + position);
			}
		});





	}
	/**
	 * Below API 21 the photo list opens as AllPictures; from API 21 on, GroupPhotoActivity opens
	 * instead.
	 */
	public void OpenGallery()
	{
		if (Build.VERSION.SDK_INT < 21) {
			Intent intent = new Intent(getApplicationContext(), AllPictures.class);
			startActivity(intent);

		} else {
			Intent intent = new Intent(getApplicationContext(), GroupPhotoActivity.class);
			startActivity(intent);

		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Each handled key returns true, so the system does not also act on it. Unknown preference
		// values fall back to Main, except for volume down, which restarts this activity.
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:{
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				// Example: other_gallery calls OpenGallery, and volume_nothing swallows the key
				// with no action.
				String result = prefs.getString("preference_volume_gallery_up", "back_to_home_screen");
				if(result.equals("back_to_home_screen"))startActivity(new Intent(getApplicationContext(), Main.class));
				else if(result.equals("other_gallery")) OpenGallery();
				else if(result.equals("volume_nothing")) return true;
				else startActivity(new Intent(getApplicationContext(), Main.class));
				return true;}
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			{
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// Unlike the other keys, volume down defaults to other_gallery.
			String result = prefs.getString("preference_volume_gallery_down", "other_gallery");
			if(result.equals("back_to_home_screen"))startActivity(new Intent(getApplicationContext(), Main.class));
			else if(result.equals("other_gallery")) OpenGallery();
			else if(result.equals("volume_nothing")) return true;
			else startActivity(new Intent(getApplicationContext(), AllVideosActivity.class));
			return true;
			}
			case KeyEvent.KEYCODE_CAMERA:
			// Camera and enter share one case and one preference.
			case KeyEvent.KEYCODE_ENTER: {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				String result = prefs.getString("gallery_shutter_camera_button", "back_to_home_screen");
				if (result.equals("back_to_home_screen")) startActivity(new Intent(getApplicationContext(), Main.class));
				else if (result.equals("other_gallery"))OpenGallery();
				else if(result.equals("volume_nothing")) return true;
				else startActivity(new Intent(getApplicationContext(), Main.class));
				return true;
			}

		}
		// Any other key, such as back, gets the default handling.
		return super.onKeyDown(keyCode, event);
	}



	/**
	 * Returns entries newest first by DATE_ADDED. Both branches require the DATA path to contain
	 * VID_GRP; they differ in the folder pattern and in how each hit becomes a list entry. The
	 * list comes back empty when the card lacks photoboothMini, the cursor is null or nothing
	 * matches. An exception mid-loop leaves the entries read so far.
	 */
	private ArrayList<String> getImages(String folderFile, Boolean useExternalSdcard) {
		String[] projection = new String[] {
				MediaStore.Images.ImageColumns.DATA,
				MediaStore.Images.ImageColumns.DATE_ADDED,
				MediaStore.Images.ImageColumns.SIZE,
				MediaStore.Images.ImageColumns.DATE_TAKEN
		};

		String selection;
		String[] selectionArgs;
		String cutDataPathBug;
		if (useExternalSdcard){
			selection = MediaStore.Images.ImageColumns.DATA + " like ?"+" AND "+ MediaStore.Images.ImageColumns.DATA + " like '%VID_GRP%'";
			// Example: a tree named Card gives the pattern %/Card/%photoboothMini/%, so the folder
			// may sit at any depth under Card.
			selectionArgs = new String[] {"%/" + folderFile + "/%photoboothMini/%"};
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			String text =  prefs.getString("preference_save_location_ext_sdcard_uri", "@null");
			Uri folderUri = Uri.parse(text);
			DocumentFile uriPath = DocumentFile.fromTreeUri(getApplicationContext(), folderUri);
			DocumentFile videoFolder = uriPath.findFile("photoboothMini");
			// Without the photoboothMini document no URI can be built, so the query is skipped.
			if (videoFolder == null) return new ArrayList<String>();
			// %2F is a percent-encoded slash, so appending a file name yields a child document
			// URI.
			cutDataPathBug = videoFolder.getUri() + "%2F";

		}else{
			selection = MediaStore.Images.ImageColumns.DATA + " like ?"+" AND "+ MediaStore.Images.ImageColumns.DATA + " like '%VID_GRP%'";
			// Example: /storage/emulated/0/DCIM/photoboothMini becomes
			// /storage/emulated/0/DCIM/photoboothMini/%, which also matches files in subfolders.
			selectionArgs = new String[] {folderFile + "/%"};
			cutDataPathBug = getImageFolder().getAbsolutePath() + "/";
		}
		String imagePath;
		ArrayList<String> imageList = new ArrayList<String>();
		try {
			final Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
						// On the external card only the last path segment is kept and re-prefixed.
						// For example, a DATA path ending in "/VID_GRP_1.mp4" becomes
						// "<document of photoboothMini>%2FVID_GRP_1.mp4". Internally the DATA path is kept.
						String[] pathArrays= imagePath.split("/");
						imageList.add(useExternalSdcard ? cutDataPathBug + pathArrays[pathArrays.length-1] : imagePath);
					} while (cursor.moveToNext());
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		} catch (Exception e) {
			// The error is printed and whatever was collected is returned.
			e.printStackTrace();
		}
		return imageList;
	}
	
	/**
	 * Starts Main without finishing, so this screen stays on the back stack.
	 */
	public void clickedPreviousPage(View view) {
		Intent intent = new Intent(getApplicationContext(),Main.class);
		startActivity(intent);
	}
	
	public void clickedPhotoLink(View view) {
		Intent intent = new Intent(getApplicationContext(),AllPictures.class);
		startActivity(intent);
	}

	/**
	 * Falls back to photoboothMini when no location is saved.
	 */
	private String getSaveLocation() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		return prefs.getString("preference_save_location",
				"photoboothMini");
	}

	/**
	 * Public DCIM directory; relative save locations resolve under it.
	 */
	static File getBaseFolder() {
		return Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	/**
	 * Strips one trailing slash, then treats a leading slash as absolute and anything else as
	 * relative to DCIM. Example: "photoboothMini/" becomes DCIM/photoboothMini, "/sdcard/x" stays
	 * /sdcard/x, and "a//" loses only its last slash.
	 */
	static File getImageFolder(String saveLocation) {
		if (saveLocation.length() > 0
				&& saveLocation.lastIndexOf('/') == saveLocation.length() - 1) {
			// Ignore final '/' character
			saveLocation = saveLocation.substring(0, saveLocation.length() - 1);
		}
		return saveLocation.startsWith("/") ? new File(saveLocation)
				: new File(getBaseFolder(), saveLocation);
	}

	/**
	 * Instance shortcut that combines the saved location with the static resolver.
	 */
	public File getImageFolder() {
		return AllVideosActivity.getImageFolder(getSaveLocation());
	}
}
