package helpers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and positions the views of the Activity in act from the display size in pixels, so one
 * layout fits any screen. act must be set and its layout inflated before either method runs; a
 * view not found gives a NullPointerException on its layout params.
 */
public class PhotomontageLoader {

	Activity act;
	ImageButton back;
	ImageButton print;
	ImageButton message;
	ImageButton share;
	ImageButton download;

	@SuppressWarnings("deprecation")
	public void config_recap_photo() {
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		int widthPhoto = new Double(width/3.5).intValue();
		int heightPhoto = height/5;
		ImageView bigImageView=(ImageView) act.findViewById(R.id.imageViewBig);
		ImageView imageView1=(ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2=(ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3=(ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4=(ImageView) act.findViewById(R.id.imageView4);
		
		LinearLayout layout_Image=(LinearLayout) act.findViewById(R.id.Layout4Image);
		TextView titre=(TextView) act.findViewById(R.id.titre);
		TextView date=(TextView) act.findViewById(com.google.android.gms.R.id.date);
		ImageView tampon=(ImageView) act.findViewById(R.id.tampon);
		TextView tuto=(TextView) act.findViewById(R.id.tuto);
		
		if (widthPhoto != -1 || heightPhoto != -1)
		{
			// Big image is width/2 by width/1.6: 640 x 800 on a 1280-wide display. Sizes changed
			// in place take effect with the setLayoutParams calls that follow.
			bigImageView.getLayoutParams().width = new Double(width/2).intValue();
			bigImageView.getLayoutParams().height = new Double(width/1.6).intValue();
			if (widthPhoto < heightPhoto)
			{
				imageView1.getLayoutParams().width = widthPhoto;
				imageView1.getLayoutParams().height = heightPhoto;
				imageView2.getLayoutParams().width = widthPhoto;
				imageView2.getLayoutParams().height = heightPhoto;
				imageView3.getLayoutParams().width = widthPhoto;
				imageView3.getLayoutParams().height = heightPhoto;
				imageView4.getLayoutParams().width = widthPhoto;
				imageView4.getLayoutParams().height = heightPhoto;
			}
			else
			{
				// When a tile would be at least as wide as tall, its width shrinks by a floored
				// twentieth. With 1280x800: widthPhoto 365, heightPhoto 160, so the tiles become
				// 347 wide.
				int correctionWidth = widthPhoto - (widthPhoto/20);
				imageView1.getLayoutParams().width = correctionWidth;
				imageView1.getLayoutParams().height = heightPhoto;
				imageView2.getLayoutParams().width = correctionWidth;
				imageView2.getLayoutParams().height = heightPhoto;
				imageView3.getLayoutParams().width = correctionWidth;
				imageView3.getLayoutParams().height = heightPhoto;
				imageView4.getLayoutParams().width = correctionWidth;
				imageView4.getLayoutParams().height = heightPhoto;
			}
			
			// Integer division happens before the Double wrap, so marge is floored: 1280 px gives
			// 21, and the big image gets 16 on each side.
			int marge = new Double(width/60).intValue();		
			// These casts require the image views to sit in a LinearLayout, and the FrameLayout
			// casts below require a FrameLayout parent; any other parent throws
			// ClassCastException.
			LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) bigImageView.getLayoutParams();
			p1.setMargins(marge-5, marge-5, marge-5, marge-5);
			bigImageView.setLayoutParams(p1);
			
			LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			p2.setMargins(marge, marge, marge, 0);
			imageView1.setLayoutParams(p2);
			
			LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			p3.setMargins(marge, marge, marge, 0);
			imageView2.setLayoutParams(p3);
			
			LinearLayout.LayoutParams p5 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			p5.setMargins(marge, marge, marge, 0);
			imageView3.setLayoutParams(p5);
			
			LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			p4.setMargins(marge, marge, marge, marge);
			imageView4.setLayoutParams(p4);				
		}

		FrameLayout.LayoutParams p2bis = (FrameLayout.LayoutParams) layout_Image.getLayoutParams();
		// Left margin width/1.85 puts the strip just right of the big image: 691 against 640 plus
		// two 16 px margins.
		p2bis.setMargins(new Double(width/1.85).intValue(), 12, 0, 0);
		layout_Image.setLayoutParams(p2bis);
		
		FrameLayout.LayoutParams p3bis = (FrameLayout.LayoutParams) titre.getLayoutParams();
		p3bis.setMargins(0,0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6).intValue());
		titre.setLayoutParams(p3bis);
		FrameLayout.LayoutParams p3bisbis = (FrameLayout.LayoutParams) date.getLayoutParams();
		p3bisbis.setMargins(0,0, 0, new Double(act.getWindowManager().getDefaultDisplay().getWidth()/10).intValue());
		date.setLayoutParams(p3bisbis);
		
		// widthPhoto/5*2 is integer math: 365/5 = 73, times 2 = 146, so the stamp is 511 wide. Its
		// height is what is left of the display after 3.2 tiles: 800 - 512 = 288.
		tampon.getLayoutParams().width = widthPhoto +  new Double(widthPhoto/5*2).intValue();
		tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() -  new Double(heightPhoto*3.2).intValue();
		FrameLayout.LayoutParams p4bis = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// Top margin is half the big image width plus half its height: 640 + 400 = 1040 at 1280
		// px.
		p4bis.setMargins(new Double(width/4.3).intValue(), new Double(width/2).intValue() + new Double((width/1.6)/2).intValue(), 0, 0);
		tampon.setLayoutParams(p4bis);
		
		
		LinearLayout layout_Image_p=(LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		ImageView imageView1p=(ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p=(ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p=(ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p=(ImageView) act.findViewById(R.id.imageView4p);
		ImageView ImageView5p=(ImageView) act.findViewById(R.id.ImageView5P);
		
		// Small thumbnails are width/14 by width/10: 91 x 128 at 1280 px.
		imageView1p.getLayoutParams().width = width/14;
		imageView1p.getLayoutParams().height = width/10;
		imageView2p.getLayoutParams().width = width/14;
		imageView2p.getLayoutParams().height = width/10;
		imageView3p.getLayoutParams().width = width/14;
		imageView3p.getLayoutParams().height = width/10;
		imageView4p.getLayoutParams().width = width/14;
		imageView4p.getLayoutParams().height = width/10;
		ImageView5p.getLayoutParams().width = width/14;
		ImageView5p.getLayoutParams().height = width/10;
		
		
		FrameLayout.LayoutParams p5bis = (FrameLayout.LayoutParams) layout_Image_p.getLayoutParams();
		// These top margins come from the display width, not its height: 914 and 1066 at 1280 px.
		p5bis.setMargins(0, new Double(width/1.4).intValue(), 0, 0);
		layout_Image_p.setLayoutParams(p5bis);
		FrameLayout.LayoutParams p6bis = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		p6bis.setMargins(0, new Double(width/1.2).intValue(), 0, 0);
		tuto.setLayoutParams(p6bis);
		tuto.getLayoutParams().width = new Double(width/2).intValue();

		back = (ImageButton) act.findViewById(R.id.shutdown);
		print = (ImageButton) act.findViewById(R.id.print);
		message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
		share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);
		
		// All five buttons are square with side width/6.4: 200 px at 1280 px.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();

	}
	
	@SuppressWarnings("deprecation")
	public void config_recap_photo_wedding_double_4X2() {
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		int widthPhoto = new Double(width/3.5).intValue();
		// Tiles are width/3.5 by height/6.5: 365 x 123 at 1280x800.
		int heightPhoto = new Double(height/6.5).intValue();
		ImageView imageViewStamp=(ImageView) act.findViewById(R.id.tampon);
		ImageView imageViewStamp2=(ImageView) act.findViewById(R.id.tampon_2);
		
		ImageView imageView1=(ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2=(ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3=(ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4=(ImageView) act.findViewById(R.id.imageView4);
		ImageView imageView1_2=(ImageView) act.findViewById(R.id.imageView1_2);
		ImageView imageView2_2=(ImageView) act.findViewById(R.id.imageView2_2);
		ImageView imageView3_2=(ImageView) act.findViewById(R.id.imageView3_2);
		ImageView imageView4_2=(ImageView) act.findViewById(R.id.imageView4_2);
		
		LinearLayout layout_menu=(LinearLayout) act.findViewById(R.id.layout_menu);
		FrameLayout.LayoutParams p0bis = (FrameLayout.LayoutParams) layout_menu.getLayoutParams();
		// Zeroes whatever margins the menu layout declares.
		p0bis.setMargins(0,0,0,0);	
		layout_menu.setLayoutParams(p0bis);
		
		FrameLayout.LayoutParams p4bis = (FrameLayout.LayoutParams) imageViewStamp.getLayoutParams();
		// Left margins width/2.65 and width/1.18 place one stamp on each page: 483 and 1084 at
		// 1280 px. Both stamps tilt 10 degrees.
		p4bis.setMargins(new Double(width/2.65).intValue(),0,0, new Double(height/40).intValue());
		imageViewStamp.setLayoutParams(p4bis);
		imageViewStamp.setRotation(10);
		
		FrameLayout.LayoutParams p5bis = (FrameLayout.LayoutParams) imageViewStamp2.getLayoutParams();
		p5bis.setMargins(new Double(width/1.18).intValue(), 0, 0, new Double(height/50).intValue());
		imageViewStamp2.setLayoutParams(p5bis);
		imageViewStamp2.setRotation(10);			
		
		TextView date_2=(TextView) act.findViewById(R.id.date_2);
		FrameLayout.LayoutParams p2biss = (FrameLayout.LayoutParams) date_2.getLayoutParams();
		// date_2 starts at width/1.8 (711) and date at width/20 (64), both height/12.5 (64) above
		// the bottom. They tilt in opposite directions, -7 and 7.
		p2biss.setMargins(new Double(width/1.8).intValue(), 0, 0, new Double(height/12.5).intValue());
		date_2.setLayoutParams(p2biss);
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(act.getApplicationContext());
		// Both preferences are stored as strings and parsed, so a non-numeric value throws
		// NumberFormatException. The size is applied in dip, not pixels.
		float font_size = Integer.parseInt(sharedPref.getString("pref_text_size", getSizeDefault(act)));
		date_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font_size);
		// yourPref is a 1-based index into FontList items; 0 keeps the typeface the views already
		// have.
		int font_number = Integer.parseInt(sharedPref.getString("yourPref", "1"));
		if (font_number != 0)
		{
			FontList fl = new FontList();
	        // The same parsed size and font apply to both dates, so they always match.
	        Typeface face=Typeface.createFromAsset(act.getAssets(), "fonts/" + fl.mItems.get(font_number - 1));
	        date_2.setTypeface(face);
		}
		date_2.setRotation(-7);

		TextView date=(TextView) act.findViewById(com.google.android.gms.R.id.date);
		FrameLayout.LayoutParams p2bis = (FrameLayout.LayoutParams) date.getLayoutParams();
		p2bis.setMargins(new Double(width/20).intValue(), 0, 0, new Double(height/12.5).intValue());
		date.setLayoutParams(p2bis);
		date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font_size);
		if (font_number != 0)
		{
			FontList fl = new FontList();
	        Typeface face=Typeface.createFromAsset(act.getAssets(), "fonts/" + fl.mItems.get(font_number - 1));
	        date.setTypeface(face);
		}
		date.setRotation(7);
		
		if (widthPhoto != -1 || heightPhoto != -1)
		{				
			imageView1.getLayoutParams().width = widthPhoto;
			imageView1.getLayoutParams().height = heightPhoto;
			imageView2.getLayoutParams().width = widthPhoto;
			imageView2.getLayoutParams().height = heightPhoto;
			imageView3.getLayoutParams().width = widthPhoto;
			imageView3.getLayoutParams().height = heightPhoto;
			imageView4.getLayoutParams().width = widthPhoto;
			imageView4.getLayoutParams().height = heightPhoto;
			
			if (imageView1_2 !=null && imageView2_2!=null && imageView3_2!=null && imageView4_2 !=null )
			{
				imageView1_2.getLayoutParams().width = widthPhoto;
				imageView1_2.getLayoutParams().height = heightPhoto;
				imageView2_2.getLayoutParams().width = widthPhoto;
				imageView2_2.getLayoutParams().height = heightPhoto;
				imageView3_2.getLayoutParams().width = widthPhoto;
				imageView3_2.getLayoutParams().height = heightPhoto;
				imageView4_2.getLayoutParams().width = widthPhoto;
				imageView4_2.getLayoutParams().height = heightPhoto;
			}
			
		}
		// Floored before becoming a double: 800/98 gives 8.
		double marge = height/98;
		TextView titre = (TextView) act.findViewById(R.id.titre);
		
		  titre.getLayoutParams().width = new Double(width/2.5).intValue();
		  FrameLayout.LayoutParams p3bis = (FrameLayout.LayoutParams) titre.getLayoutParams();
		  // Titles are width/2.5 wide (512) at a top of height/28 (28), one at left width/25 (51)
		  // and one at width/1.9 (673).
		  p3bis.setMargins(new Double(width/25).intValue(), new Double(height/28).intValue(),0, 0);
		  titre.setLayoutParams(p3bis);	   

		  titre = (TextView) act.findViewById(R.id.titre_2);
		  titre.getLayoutParams().width = new Double(width/2.5).intValue();
		  FrameLayout.LayoutParams p3biss = (FrameLayout.LayoutParams) titre.getLayoutParams();
		  p3biss.setMargins(new Double(width/1.9).intValue(), new Double(height/28).intValue(),0, 0);
		  titre.setLayoutParams(p3biss);	
		  
			
			LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			p2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView1.setLayoutParams(p2);
			
			LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			p3.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView2.setLayoutParams(p3);
			
			LinearLayout.LayoutParams p5 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			p5.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView3.setLayoutParams(p5);
			
			LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			p4.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView4.setLayoutParams(p4);			
			
			LinearLayout.LayoutParams p2_2 = (LinearLayout.LayoutParams) imageView1_2.getLayoutParams();
			p2_2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView1_2.setLayoutParams(p2_2);
			
			LinearLayout.LayoutParams p3_2 = (LinearLayout.LayoutParams) imageView2_2.getLayoutParams();
			p3_2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView2_2.setLayoutParams(p3_2);
			
			LinearLayout.LayoutParams p5_2 = (LinearLayout.LayoutParams) imageView3_2.getLayoutParams();
			p5_2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView3_2.setLayoutParams(p5_2);
			
			LinearLayout.LayoutParams p4_2 = (LinearLayout.LayoutParams) imageView4_2.getLayoutParams();
			p4_2.setMargins(new Double(marge).intValue(), new Double(marge).intValue(), new Double(marge).intValue(), 0);
			imageView4_2.setLayoutParams(p4_2);	
			
			LinearLayout P1 = (LinearLayout) act.findViewById(R.id.petit1) ;
			LinearLayout P2 = (LinearLayout) act.findViewById(R.id.petit2) ;
			LinearLayout P3 = (LinearLayout) act.findViewById(R.id.petit3) ;
			LinearLayout P4 = (LinearLayout) act.findViewById(R.id.petit4);
			LinearLayout P5 = (LinearLayout) act.findViewById(R.id.petit1_2);
			LinearLayout P6 = (LinearLayout) act.findViewById(R.id.petit2_2) ;
			LinearLayout P7 = (LinearLayout) act.findViewById(R.id.petit3_2) ;
			LinearLayout P8 = (LinearLayout) act.findViewById(R.id.petit4_2);
			// Each small frame is height/4.5 tall: 177 at 800 px.
			P1.getLayoutParams().height =  new Double(height/4.5).intValue();
			P2.getLayoutParams().height = new Double(height/4.5).intValue();
			P3.getLayoutParams().height = new Double(height/4.5).intValue();
			P4.getLayoutParams().height = new Double(height/4.5).intValue();
			P5.getLayoutParams().height = new Double(height/4.5).intValue();
			P6.getLayoutParams().height = new Double(height/4.5).intValue();
			P7.getLayoutParams().height = new Double(height/4.5).intValue();
			P8.getLayoutParams().height = new Double(height/4.5).intValue();
		    
			FrameLayout.LayoutParams pP1 = (FrameLayout.LayoutParams) P1.getLayoutParams();
			// P1 to P4 hang from the left edge and P5 to P8 from the right, both width/13 in. Top
			// offsets at 800 px: left 72, 228, 404, 571; right 72, 242, 394, 571.
			pP1.setMargins(new Double(width/13).intValue(), new Double(height/11).intValue(), 0, 0); 
			P1.setLayoutParams(pP1);
			FrameLayout.LayoutParams pP2 = (FrameLayout.LayoutParams) P2.getLayoutParams();
			pP2.setMargins(new Double(width/13).intValue(), new Double(height/3.5).intValue(), 0, 0); 
			P2.setLayoutParams(pP2);
			FrameLayout.LayoutParams pP3 = (FrameLayout.LayoutParams) P3.getLayoutParams();
			pP3.setMargins(new Double(width/13).intValue(), new Double(height/1.98).intValue(), 0, 0); 
			P3.setLayoutParams(pP3);
			FrameLayout.LayoutParams pP4 = (FrameLayout.LayoutParams) P4.getLayoutParams();
			pP4.setMargins(new Double(width/13).intValue(), new Double(height/1.4).intValue(), 0, 0); 
			P4.setLayoutParams(pP4);
			FrameLayout.LayoutParams pP5 = (FrameLayout.LayoutParams) P5.getLayoutParams();
			pP5.setMargins(0, new Double(height/11).intValue(), new Double(width/13).intValue(), 0); 
			P5.setLayoutParams(pP5);
			FrameLayout.LayoutParams pP6 = (FrameLayout.LayoutParams) P6.getLayoutParams();
			pP6.setMargins(0, new Double(height/3.3).intValue(), new Double(width/13).intValue(), 0); 
			P6.setLayoutParams(pP6);
			FrameLayout.LayoutParams pP7 = (FrameLayout.LayoutParams) P7.getLayoutParams();
			pP7.setMargins(0, new Double(height/2.03).intValue(), new Double(width/13).intValue(), 0); 
			P7.setLayoutParams(pP7);
			FrameLayout.LayoutParams pP8 = (FrameLayout.LayoutParams) P8.getLayoutParams();
			pP8.setMargins(0, new Double(height/1.4).intValue(), new Double(width/13).intValue(), 0); 
			P8.setLayoutParams(pP8);
		    
		    // Tilts alternate in sign down each column.
		    P1.setRotation(-3);
		    P2.setRotation(4);
		    P3.setRotation(-6);
		    P4.setRotation(7);
		    P5.setRotation(3);
		    P6.setRotation(-6);
		    P7.setRotation(5);
		    P8.setRotation(-7);
		    
		// The buttons are looked up again here so the fields point at the views of the layout now
		// shown.
		back = (ImageButton) act.findViewById(R.id.shutdown);
		print = (ImageButton) act.findViewById(R.id.print);
		message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
		share = (ImageButton) act.findViewById(R.id.share);
		download = (ImageButton) act.findViewById(R.id.download);
		
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue();
	}
}
