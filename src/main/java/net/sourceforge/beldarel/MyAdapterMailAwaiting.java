/*
 * Lists the pending e-mails for display, one grid cell per line of EmailToSend.txt in the
 * EmailToSends folder under the save folder. The constructor reads the whole file once through
 * readfile, so later changes to the file appear only in a new adapter. Each line of the form
 * 'recipient;file path' becomes an Item, and getView shows both fields along with the file loaded
 * by ImageLoaderLarge.
 */
package net.sourceforge.beldarel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

final class MyAdapterMailAwaiting extends BaseAdapter {
	SharedPreferences.Editor editor;
	Context context;
	 MyAdapterMailAwaiting adapter ;
 SharedPreferences prefs;
	protected String fileToDeete;
	/**
	 * Filled only by readfile, in file order; position i in the grid is index i here.
	 */
	private final List<Item> mItems = new ArrayList<Item>();
private ImageLoaderLarge imageLoader;  
    private final LayoutInflater mInflater;
	int fallback = R.drawable.no_image;

	public MyAdapterMailAwaiting( Context context ) {

		
		// Cache the inflater for later, i.e.
		// when we need to create views.
		mInflater = LayoutInflater.from(context);
		this.context = context;
		imageLoader = new ImageLoaderLarge(context);
		adapter = this;
		 prefs  = PreferenceManager.getDefaultSharedPreferences(context);

		// Create the items from the pending e-mail file.
	 
		
		readfile();
	}

	/**
	 * A missing file leaves the list empty, and blank lines are skipped. A non-blank line without
	 * ';' throws on index 1; the catch then ends the reading, and the items added before it stay.
	 */
	public void readfile(){
		
		
		
		// Example: with the default setting this is
		// DCIM/photoboothMini/EmailToSends/EmailToSend.txt.
		String path = getImageFolder() + "/EmailToSends/EmailToSend.txt";
	    
	    File file = new File(path);
	    Log.i("readfile",  "readfile begin:" + file.getAbsolutePath() );
		if(file.exists()){ Log.i("readfile",  "filee existe");
			try (FileInputStream is = new FileInputStream(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
			String line = reader.readLine();
			Log.i("readfile",  "line:" + line);
			Boolean trouve = false;
			while(line != null ){Log.i("readfile",  line);
			
			if(!line.isEmpty()){
		
				 // Field 0 is the recipient and field 1 the file; Item's constructor takes them in
				 // the opposite order, file first.
				 mItems.add(new Item(line.split(";")[1] ,line.split(";")[0]));
				
			}
			line = reader.readLine();
			
        }
			
		  
		} catch (Exception e) {
		    e.printStackTrace();
		}
		
		
		}
		
		
	}

	
	 private String getSaveLocation() {
		String folder_name = PreferenceManager.getDefaultSharedPreferences(context).getString("preference_save_location", "photoboothMini");
		return folder_name;
	}

	static File getBaseFolder() {
		return Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM );
	}

	/** Get the directory where the images should be saved */
	static File getImageFolder(String folder_name) {
		
		// convert folder name to a valid relative path, without trailing slash, and handle absolute/relative paths
		if( folder_name.length() > 0 && folder_name.lastIndexOf('/') == folder_name.length()-1 ) {
			// ignore final '/' character
			folder_name = folder_name.substring(0, folder_name.length()-1);
		}
		File file;
		// A leading '/' means an absolute folder; anything else is placed under the public DCIM
		// directory.
		if( folder_name.startsWith("/") ) {
			file = new File(folder_name);
		}
		else {
			file = new File(getBaseFolder(), folder_name);
		}
		return file;
	}

	public File getImageFolder() {
		String folder_name = getSaveLocation();
		return getImageFolder(folder_name);
	}
	
	
	/**
	 * The number of items in the list is determined by the number of
	 * pending e-mails.
	 *
	 * @see android.widget.ListAdapter#getCount()
	 */
	
	public int getCount() {
		return mItems.size();
	}

	public Item getItem(int i) {
		return mItems.get(i);
	}

	/**
	 * Use the array index as a unique id.
	 *
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Make a view to hold each row.
	 *
	 * @see android.widget.ListAdapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	
	public View getView(int i, View view, ViewGroup viewGroup) {

		// A new row is inflated on every call, whether or not a recycled view is passed in; the
		// child views are stored as tags and read back below.
		View v = mInflater.inflate(R.layout.grid_item_mails, viewGroup, false);
        v.setTag(R.id.picture, v.findViewById(R.id.picture));
        v.setTag(R.id.to, v.findViewById(R.id.to));
        v.setTag(R.id.file, v.findViewById(R.id.file));
        
        
        final TextView to = (TextView)v.getTag(R.id.to);
        TextView file = (TextView)v.getTag(R.id.file);
        final ImageView picture = (ImageView)v.getTag(R.id.picture);
       
       
final Item item = getItem(i);

picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                
               
                
                to.setText(item.to);
                file.setText(item.file);
      // Loading is handed to ImageLoaderLarge with the file path and the target view.
      imageLoader.DisplayImage(item.file, picture);
      
       
		
		

		

		return v;
	}

	class Item {
		public  String file;
		public   String to;

		Item(String file,String to  ) {
			this.file = file;
			this.to = to;
			}
	}
}
