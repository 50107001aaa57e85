package helpers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and places the views of a photomontage recap screen as fractions of the display size in
 * pixels. Each method expects the matching layout to be the activity's content view. Every view it
 * looks up is used without a null check, and each cast to FrameLayout or LinearLayout params must
 * match the view's actual parent.
 */
public class PhotomontageLoader {

    /**
     * Activity whose views are laid out; it must be set before either method runs.
     */
    Activity act;
    ImageButton back,
                print,
                message,
		        share,
		        download;

    /**
     * Four-photo layout. Example display 1080 x 1920 px; the numbers below use it.
     */
    public void config_recap_photo_4X_echappe_avion()
	{
		  int width = act.getWindowManager().getDefaultDisplay().getWidth();
		  int height = act.getWindowManager().getDefaultDisplay().getHeight();
		  
		  ImageView tampon_1 = (ImageView) act.findViewById(R.id.tampon);
		  
		  LinearLayout menu = (LinearLayout) act.findViewById(R.id.layout_menu);
		  FrameLayout.LayoutParams params_menu = (FrameLayout.LayoutParams)
                  menu.getLayoutParams();
			
		  params_menu.setMargins(0, 0, 0, 0);
		  menu.setLayoutParams(params_menu);

		  FrameLayout.LayoutParams params1_1 = (FrameLayout.LayoutParams) tampon_1.getLayoutParams();

		 // Double division then truncation: 1080/1.5 = 720 left, 1920/1.65 = 1163 top.
		 params1_1.setMargins(new Double((width/1.5)).intValue(),new Double((height/1.65)).intValue(), 0, 0);
		 tampon_1.setLayoutParams(params1_1);
		 
		 tampon_1.getLayoutParams().width = new Double((width/3.5)).intValue();
		 tampon_1.getLayoutParams().height = new Double((width/3.5)).intValue();
		 
		 TextView date_1 = (TextView) act.findViewById(com.google.android.gms.R.id.date);
		 
		 String Date = "www.montage-venue.example";
		    date_1.setText(Html.fromHtml(Date));
		    
		   FrameLayout.LayoutParams params_date1_1 = (FrameLayout.LayoutParams)
                   date_1.getLayoutParams();

 // width and height are ints, so these divide as integers before the Double wrap: 54, 43 and 192.
 params_date1_1.setMargins(new Double(width/20).intValue(),0, new Double(width/25).intValue(), new Double(height/10).intValue());
 date_1.setLayoutParams(params_date1_1);

 SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());			
 		String size_s = sharedPref.getString("pref_text_size", getSizeDefault(act));
		// Throws NumberFormatException if the stored text size is not an integer string.
		int size = Integer.parseInt(size_s);
		
		date_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, size-2);
		  Typeface font;
		  // 0 keeps the default typeface. Any other value is a 1-based index into the font list,
		  // so 1 picks the first entry.
		  String fonts = sharedPref.getString("yourPref", "1");
		  int font_n = Integer.parseInt(fonts);
		  if(font_n!=0)
		  {
		   FontList fontList = new FontList();
		   font = Typeface.createFromAsset(act.getAssets(), "fonts/"+fontList.mItems.get(font_n-1));
		   date_1.setTypeface(font);
		  }
		
		TextView titre4 = (TextView) act.findViewById(R.id.titre4);
		FrameLayout.LayoutParams params_titre4 = (FrameLayout.LayoutParams)
                titre4.getLayoutParams();

// The negative left margin pulls titre4 past its parent's left edge by width/12, 90 px here.
params_titre4.setMargins(-new Double((width/12)).intValue() , 0,new Double((width/25)).intValue(),new Double(height/12).intValue());
titre4.setLayoutParams(params_titre4);

// Much smaller than the date's size: a preference of 30 gives 28 sp for the date but 11 sp for
// titre4.
titre4.setTextSize(TypedValue.COMPLEX_UNIT_SP, size-19);
if(font_n!=0)
{
 FontList fontList = new FontList();
 font = Typeface.createFromAsset(act.getAssets(), "fonts/"+fontList.mItems.get(font_n-1));
 titre4.setTypeface(font);
}

		TextView titre = (TextView) act.findViewById(R.id.titre);
		
		FrameLayout.LayoutParams params_titre = (FrameLayout.LayoutParams)
                titre.getLayoutParams();

params_titre.setMargins(0,0,0,new Double(height/6).intValue());
titre.setLayoutParams(params_titre);
		
		ImageView Image = (ImageView) act.findViewById(R.id.imageView1);
		ImageView Image2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView Image3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView Image4 = (ImageView) act.findViewById(R.id.imageView4);

		  int heightImage, widthImage;
		
		 heightImage = height/3;
		 // height/3 is integer division (640); width/2.5 goes through double (432).
		 widthImage = (int) (width/2.5);
		
						Image.getLayoutParams().width = new Double(widthImage).intValue();
						Image.getLayoutParams().height = new Double(heightImage).intValue();
						
						Image2.getLayoutParams().width = new Double(widthImage).intValue();
						Image2.getLayoutParams().height = new Double(heightImage).intValue();

						Image3.getLayoutParams().width = new Double(widthImage).intValue();
						Image3.getLayoutParams().height = new Double(heightImage).intValue();

						Image4.getLayoutParams().width = new Double(widthImage).intValue();
						Image4.getLayoutParams().height = new Double(heightImage).intValue();
						
// The sizes above were written into this same params object, so setLayoutParams here also applies
// them and requests the relayout.
LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)
        Image.getLayoutParams();

params1.setMargins(0, 0,
                           0, 0);
Image.setLayoutParams(params1);

LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)
    Image2.getLayoutParams();

params2.setMargins(0, 0,
                       0, 0);
Image2.setLayoutParams(params2);

LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
Image3.getLayoutParams();

params3.setMargins(0, 0,
                   0, 0);
Image3.setLayoutParams(params3);

LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams)
Image4.getLayoutParams();

params4.setMargins(0, 0,
               0, 0);
Image4.setLayoutParams(params4);

		LinearLayout layout_petit1 = (LinearLayout) act.findViewById(R.id.petit1);
		LinearLayout layout_petit2 = (LinearLayout) act.findViewById(R.id.petit2);
		LinearLayout layout_petit3 = (LinearLayout) act.findViewById(R.id.petit3);
		LinearLayout layout_petit4 = (LinearLayout) act.findViewById(R.id.petit4);
		// margin_h = 240 and margin_w = 83. petit1 and petit4 take a left margin and petit2 and
		// petit3 a right one, so the four blocks mirror each other. The top row sits at margin_h/2
		// = 120 and the bottom row at height/2.4 = 800.
		int margin_h = new Double(height/8).intValue();
		int margin_w = new Double(width/13).intValue();
		
		FrameLayout.LayoutParams params_petit_1
	      = (FrameLayout.LayoutParams) layout_petit1.getLayoutParams();

		params_petit_1.setMargins(margin_w, margin_h/2, 0, 0);
		layout_petit1.setLayoutParams(params_petit_1);
		
		FrameLayout.LayoutParams params_petit_2
	      = (FrameLayout.LayoutParams) layout_petit2.getLayoutParams();

		params_petit_2.setMargins(0, margin_h/2, margin_w, 0);
		layout_petit2.setLayoutParams(params_petit_2);
		
		FrameLayout.LayoutParams params_petit_3
	      = (FrameLayout.LayoutParams) layout_petit3.getLayoutParams();

		params_petit_3.setMargins(0, new Double(height/2.4).intValue(),margin_w, 0);
		layout_petit3.setLayoutParams(params_petit_3);
		
		FrameLayout.LayoutParams params_petit_4
	      = (FrameLayout.LayoutParams) layout_petit4.getLayoutParams();

		params_petit_4.setMargins(margin_w, new Double(height/2.4).intValue(),0 ,0);
		layout_petit4.setLayoutParams(params_petit_4);
		
		back = (ImageButton) act.findViewById(R.id.shutdown);
		
	    print = (ImageButton) act.findViewById(R.id.print);
	    message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
	    share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);
	    
		// Square buttons one 6.4th of the display width: 1080/6.4 = 168 px.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();

	}
	
	/**
	 * Two mirrored copies of a three-picture layout with borders. Example display 1080 x 1920 px.
	 */
	public void config_recap_photo_white_double_no_cinema_3pics_bordures()
	{
		  int width = act.getWindowManager().getDefaultDisplay().getWidth();
		  int height = act.getWindowManager().getDefaultDisplay().getHeight();
		  
		  // 1080/3.6 = 300 and 1920/5.1 = 376 after truncation.
		  int widthImageNext = new Double(width/3.6).intValue();
		  int heightImageNext = new Double(height/5.1).intValue();
		  
		  LinearLayout layout1_1 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
		  LinearLayout layout1_2 = (LinearLayout) act.findViewById(R.id.Layout4Image);
			
		  ImageView Image1_1 = (ImageView) act.findViewById(R.id.imageView1);
		  ImageView Image1_2 = (ImageView) act.findViewById(R.id.imageView2);
		  ImageView Image1_3 = (ImageView) act.findViewById(R.id.imageView3);
		  ImageView Image1_4 = (ImageView) act.findViewById(R.id.imageView4);
		  
		  ImageView Image1_1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
		  ImageView Image1_2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
		  ImageView Image1_3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
		  ImageView Image1_4_2 = (ImageView) act.findViewById(R.id.imageView4_2);
		  
		  // Integer division: 300/15 = 20 px around each picture.
		  int borderSize = new Double(widthImageNext/15).intValue();
		  
		  LinearLayout.LayoutParams params1_1 = (LinearLayout.LayoutParams) Image1_1.getLayoutParams();
			
		  params1_1.setMargins(borderSize, borderSize, borderSize, borderSize);
		  Image1_1.setLayoutParams(params1_1);

		  LinearLayout.LayoutParams params1_2 = (LinearLayout.LayoutParams) Image1_2.getLayoutParams();

		  // Only the first picture of each set gets a top margin. The others start right after the
		  // bottom margin of the one before, so there is one border between neighbours when they
		  // are stacked.
		  params1_2.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_2.setLayoutParams(params1_2);

		 
		  LinearLayout.LayoutParams params1_3 = (LinearLayout.LayoutParams) Image1_3.getLayoutParams();

		  params1_3.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_3.setLayoutParams(params1_3);

		  
		  LinearLayout.LayoutParams params1_4 = (LinearLayout.LayoutParams) Image1_4.getLayoutParams();

		  params1_4.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_4.setLayoutParams(params1_4);
		  
		  
		  LinearLayout.LayoutParams params1_1_2 = (LinearLayout.LayoutParams) Image1_1_2.getLayoutParams();
			
		  params1_1_2.setMargins(borderSize, borderSize, borderSize, borderSize);
		  Image1_1_2.setLayoutParams(params1_1_2);

		  LinearLayout.LayoutParams params1_2_2 = (LinearLayout.LayoutParams) Image1_2_2.getLayoutParams();

		  params1_2_2.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_2_2.setLayoutParams(params1_2_2);

		 
		  LinearLayout.LayoutParams params1_3_2 = (LinearLayout.LayoutParams) Image1_3_2.getLayoutParams();

		  params1_3_2.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_3_2.setLayoutParams(params1_3_2);

		  
		  LinearLayout.LayoutParams params1_4_2 = (LinearLayout.LayoutParams) Image1_4_2.getLayoutParams();

		  params1_4_2.setMargins(borderSize, 0, borderSize, borderSize);
		  Image1_4_2.setLayoutParams(params1_4_2);
		  
		  
		  
		  TextView titre = (TextView) act.findViewById(R.id.titre);
		  TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);
		  TextView date = (TextView) act.findViewById(com.google.android.gms.R.id.date);	  
		  TextView date_2 = (TextView) act.findViewById(R.id.date_2);
		  
		  ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		  ImageView tampon_2 = (ImageView) act.findViewById(R.id.tampon_2);
		  
	
		  if((widthImageNext!=-1)||(heightImageNext!=-1))
		  {
		  Image1_1.getLayoutParams().width =  widthImageNext;
		  Image1_1.getLayoutParams().height =  heightImageNext;

		  Image1_2.getLayoutParams().width =  widthImageNext;
		  Image1_2.getLayoutParams().height =  heightImageNext;

		  Image1_3.getLayoutParams().width =  widthImageNext;
		  Image1_3.getLayoutParams().height =  heightImageNext;

		  Image1_4.getLayoutParams().width =  widthImageNext;
		  Image1_4.getLayoutParams().height =  heightImageNext;

		  
		  
		  if((Image1_1_2!=null)&&(Image1_2_2!=null)&&(Image1_3_2!=null)&&(Image1_4_2!=null))
		  {
			  Image1_1_2.getLayoutParams().width =  widthImageNext;
			  Image1_1_2.getLayoutParams().height =  heightImageNext;

			  Image1_2_2.getLayoutParams().width =  widthImageNext;
			  Image1_2_2.getLayoutParams().height =  heightImageNext;

			  Image1_3_2.getLayoutParams().width =  widthImageNext;
			  Image1_3_2.getLayoutParams().height =  heightImageNext;

			  Image1_4_2.getLayoutParams().width =  widthImageNext;
			  Image1_4_2.getLayoutParams().height =  heightImageNext;

		  }
				 
			 // Layout4Image is pushed in from the left and Layout4Image_2 from the right by the
			 // same 150 px, both 250 px down (376/1.5), so the two sets mirror each other.
			 FrameLayout.LayoutParams params1_2l = (FrameLayout.LayoutParams) layout1_2.getLayoutParams();
			
			 params1_2l.setMargins(new Double((widthImageNext/2.0)).intValue(), new Double((heightImageNext/1.5)).intValue(), 0, 0);
			 layout1_2.setLayoutParams(params1_2l);
			
			 
			 FrameLayout.LayoutParams params1_1l = (FrameLayout.LayoutParams)
	                    layout1_1.getLayoutParams();

			 params1_1l.setMargins(0, new Double((heightImageNext/1.5)).intValue(), new Double((widthImageNext/2.0)).intValue(), 0);
			 layout1_1.setLayoutParams(params1_1l);
			 			 			 			
			 
			 // (300/2.0 truncated) * 2 + 300 = 600 px, which spans the pictures plus both side
			 // offsets.
			 titre.getLayoutParams().width =  new Double((widthImageNext/2.0)).intValue()*2 + widthImageNext;
			 titre_2.getLayoutParams().width =  new Double((widthImageNext/2.0)).intValue()*2 + widthImageNext;
		

			 // 85 * 2 + 300 = 470 px.
			 date.getLayoutParams().width =  new Double((widthImageNext/3.5)).intValue()*2 + widthImageNext;
			 date_2.getLayoutParams().width =  new Double((widthImageNext/3.5)).intValue()*2 + widthImageNext;
			 
			 FrameLayout.LayoutParams params1_date = (FrameLayout.LayoutParams)
					 date.getLayoutParams();

			 // Truncated first, then integer halved: 376/1.3 = 289, then 144 px down.
			 params1_date.setMargins(new Double((widthImageNext/4.0)).intValue(), new Double((heightImageNext/1.3)).intValue()/2, 0,0);
			 date.setLayoutParams(params1_date);

			 FrameLayout.LayoutParams params1_date_2 = (FrameLayout.LayoutParams)
					 date_2.getLayoutParams();

			 params1_date_2.setMargins(0, new Double((heightImageNext/1.3)).intValue()/2, new Double((widthImageNext/4.0)).intValue(),0);
			 date_2.setLayoutParams(params1_date_2);
			 
			 // The width is 1.2 times a picture, 360 px. The height is what is left after 3.5
			 // picture heights: 1920 - 1316 = 604 px. Since heightImageNext is about height/5.1,
			 // this stays near 31% of the display and does not go negative.
			 tampon.getLayoutParams().width = (int) (widthImageNext+widthImageNext/5.0);
			 tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight()- new Double( heightImageNext*3.5).intValue();

			 tampon_2.getLayoutParams().width = (int) (widthImageNext+widthImageNext/5.0);
			 tampon_2.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight()- new Double(heightImageNext*3.5).intValue();

			 
			 FrameLayout.LayoutParams params1_tampon = (FrameLayout.LayoutParams)
					 tampon.getLayoutParams();

			 // Integer division: 150 px from the side and 37 px from the bottom. tampon sits to
			 // the left and tampon_2 to the right, which mirrors the layouts above.
			 params1_tampon.setMargins(new Double((widthImageNext/2)).intValue(), 0, 0,new Double((heightImageNext/10)).intValue());
			 tampon.setLayoutParams(params1_tampon);
			

			 FrameLayout.LayoutParams params1_tampon_2 = (FrameLayout.LayoutParams)
					 tampon_2.getLayoutParams();

			 params1_tampon_2.setMargins(0,0,new Double((widthImageNext/2)).intValue(),new Double((heightImageNext/10)).intValue() );
			 tampon_2.setLayoutParams(params1_tampon_2);			 
		
		// These buttons are sized only inside the enclosing if, with the same 168 px square as the
		// four-photo layout.
		back = (ImageButton) act.findViewById(R.id.shutdown);
	    print = (ImageButton) act.findViewById(R.id.print);
	    message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
	    share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);
		
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/(6.4)).intValue();
		
		  }
	}
	
}
