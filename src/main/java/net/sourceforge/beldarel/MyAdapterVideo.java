/*
 * Backs the video grid with one Item per path given by AllVideos and lets the user delete a video
 * from its options button. Each cell gets a thumbnail from VideoImageLoader. A tap on the button
 * records the path in fileToDeete, then opens either the password dialog (showDialog) or the
 * delete confirmation directly (showDialogDelete), depending on preference_option_password.
 * fileToDeete is the state shared between those steps, and it must be set before showDialogDelete
 * runs. Confirming deletes the file, drops the matching items and refreshes the grid.
 */
package net.sourceforge.beldarel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class MyAdapterVideo extends BaseAdapter {
	Context context ;
	 /**
	  * Self reference used from the inner listeners to notify the grid after a delete.
	  */
	 MyAdapterVideo adapter ;
	 /**
	  * Path of the video chosen for deletion; written by the options button and read by
	  * showDialogDelete.
	  */
	 protected String fileToDeete;
private final List<Item> mItems = new ArrayList<Item>();
private VideoImageLoader imageLoader;  
    BitmapFactory.Options options ;
    private final LayoutInflater mInflater;

	

	public MyAdapterVideo(Context context, String[] file ) {
		// Cache the inflater for later, i.e.
		// when we need to create views.
		 
		mInflater = LayoutInflater.from(context);
		this.context = context;
		imageLoader = new VideoImageLoader(context);
		adapter = this;
		 options = new BitmapFactory.Options();
		 options.inSampleSize = 1;
		 options.inPurgeable = true;
		// Create one item per video file path.
		 int file_size =  file.length;
		 // Items keep the array order, so position i matches file[i] and the caller's own array.
		 for( int i=0;i<file_size;i++){
			  mItems.add(new Item(file[i]));
			  
		  }
	}

	/**
	 * The number of items in the list is determined by the number of
	 * video files.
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
	  * Folder setting from the preferences, photoboothMini when unset, resolved by getImageFolder
	  * below.
	  */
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
			// Example: 'photoboothMini/' becomes DCIM/photoboothMini after its slash is dropped,
			// and '/mnt/x' is used as an absolute folder.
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
		 * Asks for the admin password before a deletion; the cancel button only closes the dialog.
		 */
		public void showDialog(){
	        final Dialog dialog = new Dialog(context );
	        dialog.setContentView(R.layout.dialogpassword);
	        dialog.setTitle(  context.getApplicationContext().getResources().getString(R.string.popup_titre));

	        // set the custom dialog components - text and buttons
	        final EditText text = (EditText) dialog.findViewById(R.id.editText1);
	      
	        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
	        Button dialogButtoncancel = (Button) dialog.findViewById(R.id.button1);
	        // if button is clicked, close the custom dialog
	        dialogButtoncancel.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	           
	            	  dialog.dismiss();
	            	 
	            }
	        });
	 dialogButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	              
	            	 String value =  text.getText().toString();
	            	 String adminpassword =   PreferenceManager.getDefaultSharedPreferences(context).getString("adminpassword", "@null");
	            	 // With no adminpassword stored, only the code 0000 is accepted. Once a
	            	 // password is stored, only that exact text is accepted, and 0000 works only
	            	 // if it is the stored value.
	            	 if(adminpassword.equals("@null") &&  value.equals("0000")){ 
	                  
	                   	     dialog.dismiss();
	                   	  showDialogDelete();
	            		 
	            	 }else{
	            	 if(!adminpassword.equals("@null") &&  value.equals(adminpassword)){ 
	                  
	                   	     dialog.dismiss();
	                   	  showDialogDelete();
	            		 
	            	 }else{
	            		 
	            		 // Any other input keeps the dialog open and shows popup_false.
	            		 Toast.makeText(context.getApplicationContext(), context.getApplicationContext().getResources().getString(R.string.popup_false), Toast.LENGTH_LONG).show(); 
	                   	  
	            	 }}
	            }
	        });
	 
	        dialog.show();
		}
		
		
		public void showDialogDelete(){
			// Path set by the options button click before either dialog opens.
			final File f1 = new File(fileToDeete);
			 
				 
				 
				 
				 AlertDialog.Builder builder = new AlertDialog.Builder(context );
			        // setCancelable(false) means the back key and outside taps do not close the
			        // dialog; the user must press OK or cancel, and cancel does nothing.
			        builder.setMessage(context.getApplicationContext().getResources().getString(R.string.delete_confirmation) + "\n" +  f1.getName() )
			               .setCancelable(false)
			               .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			                   public void onClick(DialogInterface dialog, int id) {
			                
		                        	// Removes the file from storage, then drops the items whose
		                        	// path equals fileToDeete.
		                        	f1.delete();
			                        	 
					             for (int i = 0; i < mItems.size() ; i++) {
					           			 if(mItems.get(i).drawableId.equals(fileToDeete)){
													 
													
														mItems.remove(i);
													 }
												
									      	}
					             // Both notifications are sent so the GridView redraws from the
					             // shortened list.
					             adapter.notifyDataSetInvalidated();  
					             
							      adapter.notifyDataSetChanged();
			                     
			                        
			                   
			       
			                   }
			               })
			               .setNegativeButton(context.getApplicationContext().getResources().getString(R.string.popup_cancel), new DialogInterface.OnClickListener() {
			                   public void onClick(DialogInterface dialog, int id) {
			                        
			                	    
			                        
			                   }
			               });
			        AlertDialog alert = builder.create();
			      
	        
				 
			        alert.show();
			 
		
		}
	/**
	 * Make a view to hold each row.
	 *
	 * @see android.widget.ListAdapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	
	public View getView(final int  i, View view, ViewGroup viewGroup) {

		View v = view;
		
        // A recycled cell already carries its child views as tags, so only a new cell is inflated
        // and tagged.
        if (v == null) {
            v =  mInflater.inflate(R.layout.grid_item_video, viewGroup, false);
            v.setTag(R.id.picture, v.findViewById(R.id.picture));
            v.setTag(R.id.optionsList, v.findViewById(R.id.optionsList));
        }
        
        final ImageView picture = (ImageView)v.getTag(R.id.picture);
        ImageButton spinner = (ImageButton)v.getTag(R.id.optionsList); 
final Item item = getItem(i);
   Log.d("Files", "FileName:" + item.drawableId);
                
final int i1 = i;
                
                // VideoImageLoader receives the video path and fills the ImageView.
                imageLoader.DisplayImage(item.drawableId,picture);
                // A focusable button inside a grid cell would take focus from the cell; making it
                // non-focusable keeps the grid's item click, which opens the video, working.
                spinner.setFocusable(false);
              
                spinner.setOnClickListener(new View.OnClickListener() {

 private boolean password;

 public void onClick(View arg0) {

	        // The item is looked up at click time from the captured position i1.
	        Item item = getItem(i1);
	      
	        fileToDeete = item.drawableId;
     
	          // With preference_option_password off or unset, the password step is skipped and the
	          // confirmation opens directly.
	          password =    PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preference_option_password",  false);
 
	if(  password){ 
	         
		showDialog();		}else{ 
			showDialogDelete();   
			 }					           			                     						                    
								               
              			   
		  }
});
               
                
		
		

		

		return v;
	}
	

	class Item {
		/**
		 * Holds the full video path given to the constructor; it is used for the thumbnail and for
		 * matching on delete.
		 */
		public final String drawableId;
		Item(String file ) {
	          drawableId =  file;
	      }
	}
}
