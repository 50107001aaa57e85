package helpers;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Landscape layout routines for the photo recap screens, which size and position
 * the views and the bottom buttons from the display dimensions.
 */
public class PhotomontageLoader {

    /**
     * Must be assigned before either method runs; the methods only read it.
     */
    Activity act;
	/**
	 * The five buttons stay null until one of the config methods has run.
	 */
	ImageButton download ;
	ImageButton share ;
	ImageButton message ;
	ImageButton print ;
	ImageButton back ;

	/**
	 * Sizes and places the recap views for landscape, in pixels taken from the default display.
	 * Requires act to be set and its content view to contain every id looked up here. A missing id
	 * yields null, and the first getLayoutParams call on it throws. Each FrameLayout.LayoutParams
	 * cast needs that view's parent to be a FrameLayout, and each LinearLayout.LayoutParams cast
	 * needs a LinearLayout parent.
	 */
	public void config_recap_photo_land(){
		
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		
		LinearLayout ly = (LinearLayout) act.findViewById(R.id.Layout4Image);	
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ly.getLayoutParams();
		// 1.7 is a double, so this divides in floating point and intValue truncates: height 800
		// gives a top margin of 470.
		lp.setMargins(0,  new Double(height/1.7).intValue(), 0, 0);
		ly.setLayoutParams(lp);
		
		TextView titre = (TextView) act.findViewById( R.id.titre);
		// The id constant comes from the Google Play services R class, so the layout must give the
		// date view that id for the lookup to find it.
		TextView date = (TextView) act.findViewById( com.google.android.gms.R.id.date);
		
		ImageView bigimage = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		
		LinearLayout LayoutBigImage = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage = (LinearLayout) act.findViewById(R.id.BordBigImage);

		LinearLayout LayoutPetitsBoutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageview5p = (ImageView) act.findViewById(R.id.ImageView5P);
		
		TextView tuto = (TextView) act.findViewById( R.id.tuto);
		
		LinearLayout Layout_menu = (LinearLayout) act.findViewById( R.id.layout_menu);

		// Both operands are int, so these divide as integers: 1280 by 800 gives 85 by 80.
		imageView1p.getLayoutParams().width = width/15;
		imageView1p.getLayoutParams().height = height/10;
		imageView2p.getLayoutParams().width = width/15;
		imageView2p.getLayoutParams().height = height/10;
		imageView3p.getLayoutParams().width = width/15;
		imageView3p.getLayoutParams().height = height/10;
		imageView4p.getLayoutParams().width = width/15;
		imageView4p.getLayoutParams().height = height/10;
		imageview5p.getLayoutParams().width = width/15;
		imageview5p.getLayoutParams().height = height/10;

		FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) Layout_menu.getLayoutParams();
		// height/13 is already an integer quotient, so the Double wrapper only converts it back:
		// 800 gives 61.
		lp4.setMargins(0, 0, 0, new Double(height/13).intValue());
		Layout_menu.setLayoutParams(lp4);

		FrameLayout.LayoutParams lpersonalisz = (FrameLayout.LayoutParams) titre.getLayoutParams();
		lpersonalisz.setMargins(new Double(width/10).intValue(), 0, 0, 0);
		titre.setLayoutParams(lpersonalisz);

		FrameLayout.LayoutParams lpersonalisz2 = (FrameLayout.LayoutParams) date.getLayoutParams();
		lpersonalisz2.setMargins(0, 0,new Double(width/8).intValue(), 0);
		date.setLayoutParams(lpersonalisz2);

		FrameLayout.LayoutParams lptuto = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		lptuto.setMargins(new Double(width/1.8).intValue(), new Double(height/4.9).intValue(), 0, 0);
		tuto.setLayoutParams(lptuto);

		FrameLayout.LayoutParams lpB = (FrameLayout.LayoutParams) LayoutPetitsBoutons.getLayoutParams();
		lpB.setMargins(new Double(width/1.8).intValue(), new Double(height/3.7).intValue(), 0, 0);
		LayoutPetitsBoutons.setLayoutParams(lpB);

		FrameLayout.LayoutParams lptampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// Each term is truncated on its own before the two are added: height 800 gives 266 + 13 =
		// 279.
		lptampon.setMargins(new Double(width/2.8).intValue(), new Double(height/3).intValue() + new Double(height/60).intValue(), 0, 0);
		tampon.setLayoutParams(lptampon);


		// Width and height both come from the display width, so the stamp stays square: width 1280
		// gives 355 by 355.
		tampon.getLayoutParams().width = new Double(width/3.6).intValue();
		tampon.getLayoutParams().height = new Double(width/3.6).intValue();

		FrameLayout.LayoutParams lpbigimg = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
		lpbigimg.setMargins(new Double(width/12).intValue(), new Double(height/15).intValue() + new Double(height/50).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(lpbigimg);

		LinearLayout.LayoutParams lpbigimg2 = (LinearLayout.LayoutParams) BordBigImage.getLayoutParams();
		lpbigimg2.setMargins(new Double(height/100).intValue(), new Double(height/100).intValue(), new Double(height/100).intValue(), new Double(height/100).intValue());
		BordBigImage.setLayoutParams(lpbigimg2);

		ImageView imageview1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageview2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageview3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageview4 = (ImageView) act.findViewById(R.id.imageView4);
		imageview1.getLayoutParams().width = new Double(width/5.2).intValue();
		imageview1.getLayoutParams().height = new Double(height/3.6).intValue();
		imageview2.getLayoutParams().width = new Double(width/5.2).intValue();
		imageview2.getLayoutParams().height = new Double(height/3.6).intValue();
		imageview3.getLayoutParams().width  = new Double(width/5.2).intValue();
		imageview3.getLayoutParams().height = new Double(height/3.6).intValue();
		imageview4.getLayoutParams().width = new Double(width/5.2).intValue();
		imageview4.getLayoutParams().height = new Double(height/3.6).intValue();

		bigimage.getLayoutParams().width = new Double(width/2.5).intValue();
		bigimage.getLayoutParams().height = new Double(height/2.2).intValue();

		LinearLayout.LayoutParams lpcolone = (LinearLayout.LayoutParams) bigimage.getLayoutParams();

		// Both operands are int, so t is truncated: width 1280 gives 18. The big image gets t - 5
		// on every side (13 here), which turns negative once width drops below 350.
		final int t =  new Double(width/70).intValue();
		lpcolone.setMargins(t - 5, t - 5, t - 5, t - 5);
		bigimage.setLayoutParams(lpcolone);

		LinearLayout.LayoutParams lpcolone1 = (LinearLayout.LayoutParams) imageview1.getLayoutParams();
		// imageview1 to imageview3 get no right margin, while imageview4 gets t on all sides, so
		// only the last one closes with a right gap.
		lpcolone1.setMargins(t,t, 0, t);
		imageview1.setLayoutParams(lpcolone1);

		LinearLayout.LayoutParams lpcolone2 = (LinearLayout.LayoutParams) imageview2.getLayoutParams();
		lpcolone2.setMargins(t,t,0,t);
		imageview2.setLayoutParams(lpcolone2);

		LinearLayout.LayoutParams lpcolone3 = (LinearLayout.LayoutParams) imageview3.getLayoutParams();
		lpcolone3.setMargins(t,t, 0, t);
		imageview3.setLayoutParams(lpcolone3);

		LinearLayout.LayoutParams lpcolone4 = (LinearLayout.LayoutParams) imageview4.getLayoutParams();
		lpcolone4.setMargins(t,t,t,t);
		imageview4.setLayoutParams(lpcolone4);

		// Assigned to fields rather than locals, so the buttons stay reachable after layout.
		back = (ImageButton) act.findViewById( R.id.shutdown);
		print = (ImageButton) act.findViewById( R.id.print);
		// As with date, the message id comes from the Material components R class, so the button
		// must carry that id.
		message = (ImageButton) act.findViewById( com.google.android.material.R.id.message);
		share = (ImageButton) act.findViewById( R.id.share);
		download = (ImageButton) act.findViewById( R.id.download);

		// Every button is a square of the display height divided by 6.4, truncated: height 800
		// gives 125 by 125. This is the same height already read into the local above.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	}
	
	/**
	 * Second landscape variant. It uses the same views as config_recap_photo_land plus petit1 to
	 * petit3, and tilts the big image and petit3. The same preconditions on act, ids and parent
	 * layout types apply.
	 */
	public void config_recap_photo_nathalie_land(){
		
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();
		
		LinearLayout petit1 = (LinearLayout) act.findViewById(R.id.petit1);
		LinearLayout petit2 = (LinearLayout) act.findViewById(R.id.petit2);
		LinearLayout petit3 = (LinearLayout) act.findViewById(R.id.petit3);
		
		
		ImageView bigimage = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView titre = (TextView) act.findViewById( R.id.titre);
		
		LinearLayout LayoutBigImage = (LinearLayout) act.findViewById(R.id.LayoutBigImage);		
		LinearLayout BordBigImage = (LinearLayout) act.findViewById(R.id.BordBigImage);
		
		LinearLayout LayoutPetitsBoutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageview5p = (ImageView) act.findViewById(R.id.ImageView5P);
		
		TextView tuto = (TextView) act.findViewById( R.id.tuto);
		
		LinearLayout Layout_menu = (LinearLayout) act.findViewById( R.id.layout_menu);
		
		imageView1p.getLayoutParams().width = width/15;
		// These thumbnails are shorter than in the other variant: height/15, so 800 gives 53.
		imageView1p.getLayoutParams().height = height/15;
		imageView2p.getLayoutParams().width = width/15;
		imageView2p.getLayoutParams().height = height/15;
		imageView3p.getLayoutParams().width = width/15;
		imageView3p.getLayoutParams().height = height/15;
		imageView4p.getLayoutParams().width = width/15;
		imageView4p.getLayoutParams().height = height/15;
		imageview5p.getLayoutParams().width = width/15;
		imageview5p.getLayoutParams().height = height/15;
		
		
		
		FrameLayout.LayoutParams lpersonalisz = (FrameLayout.LayoutParams) titre.getLayoutParams();
	    lpersonalisz.setMargins(new Double(width/1.7).intValue(), new Double(height/1.9).intValue(), 0, 0);
	    titre.setLayoutParams(lpersonalisz);	
	    
	    FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) Layout_menu.getLayoutParams();
		lp4.setMargins(0, 0, 0, new Double(height/30).intValue());
		Layout_menu.setLayoutParams(lp4);
		
		FrameLayout.LayoutParams lptuto = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		lptuto.setMargins(new Double(width/1.8).intValue(), new Double(height/80.5).intValue(), 0, 0);
		tuto.setLayoutParams(lptuto);
		// Only this variant paints the tutorial background white; config_recap_photo_land does not
		// set it back.
		tuto.setBackgroundColor(Color.WHITE);	
		
		FrameLayout.LayoutParams lpB = (FrameLayout.LayoutParams) LayoutPetitsBoutons.getLayoutParams();
		lpB.setMargins(new Double(width/1.1).intValue(), new Double(height/10).intValue(), 0, 0);
		LayoutPetitsBoutons.setLayoutParams(lpB);
		
		
		FrameLayout.LayoutParams lptampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		lptampon.setMargins(new Double(width/1.5).intValue(), new Double(height/1.7).intValue() + new Double(height/60).intValue(), 0, 0);
		tampon.setLayoutParams(lptampon);
		
	
		// The int cast truncates just like intValue: width 1280 gives a 297 by 297 stamp.
		tampon.getLayoutParams().width = (int) (width/4.3);
		tampon.getLayoutParams().height = (int) (width/4.3);
		//////////////////Layout pour rotation
		FrameLayout.LayoutParams lpbigimg = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
		lpbigimg.setMargins(new Double(width/2.1).intValue(), new Double(height/10).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(lpbigimg);
		// Rotation is a drawing transform about the view's pivot, which is centred by default. The
		// margins above still place the unrotated bounds, so the tilted corners can reach past
		// them. The rotation stays on the view until something resets it.
		LayoutBigImage.setRotation(-10);
		
		LinearLayout.LayoutParams lpbigimg2 = (LinearLayout.LayoutParams) BordBigImage.getLayoutParams();
		// height/140 as an integer: 800 gives a margin of 5 on each side.
		lpbigimg2.setMargins(new Double(height/140).intValue(), new Double(height/140).intValue(), new Double(height/140).intValue(), new Double(height/140).intValue());
		BordBigImage.setLayoutParams(lpbigimg2);
		
		
		ImageView imageview1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageview2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageview3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageview4 = (ImageView) act.findViewById(R.id.imageView4);
		// imageview4 keeps its size from the layout; only its margins are set below
		imageview1.getLayoutParams().width = new Double(width/4.8).intValue();
		imageview1.getLayoutParams().height = new Double(height/3).intValue();
		imageview2.getLayoutParams().width = new Double(width/4.8).intValue();
		imageview2.getLayoutParams().height = new Double(height/3).intValue();
		imageview3.getLayoutParams().width  = new Double(width/4.8).intValue();
		imageview3.getLayoutParams().height = new Double(height/3).intValue();
		
		bigimage.getLayoutParams().width = new Double(width/2.5).intValue();
		bigimage.getLayoutParams().height = new Double(height/2.3).intValue();
		
		// Only heights are set for the three groups; their widths come from the layout.
		petit1.getLayoutParams().height = new Double(height/2.2).intValue();
		petit2.getLayoutParams().height = new Double(height/2.2).intValue();
		petit3.getLayoutParams().height = new Double(height/2.2).intValue();
		
		
		LinearLayout.LayoutParams lpcolone1 = (LinearLayout.LayoutParams) imageview1.getLayoutParams();
		// Left and right use width/70, top uses height/40, and bottom is zero: 1280 by 800 gives
		// 18, 20, 18, 0.
		lpcolone1.setMargins((new Double(width/70).intValue()), (new Double(height/40).intValue()),  (new Double(width/70).intValue()), 0);
		imageview1.setLayoutParams(lpcolone1);
		
		LinearLayout.LayoutParams lpcolone2 = (LinearLayout.LayoutParams) imageview2.getLayoutParams();
		lpcolone2.setMargins( (new Double(width/70).intValue()), (new Double(height/40).intValue()),  (new Double(width/70).intValue()), 0);
		imageview2.setLayoutParams(lpcolone2);
		
		LinearLayout.LayoutParams lpcolone3 = (LinearLayout.LayoutParams) imageview3.getLayoutParams();
		lpcolone3.setMargins( (new Double(width/70).intValue()), (new Double(height/40).intValue()),  (new Double(width/70).intValue()), 0);
		imageview3.setLayoutParams(lpcolone3);
		
		LinearLayout.LayoutParams lpcolone4 = (LinearLayout.LayoutParams) imageview4.getLayoutParams();
		lpcolone4.setMargins( (new Double(width/70).intValue()), (new Double(height/40).intValue()),  (new Double(width/70).intValue()), 0);
		imageview4.setLayoutParams(lpcolone4);
		
		
		// petit1 to petit3 are cast to FrameLayout.LayoutParams, so their parent must be a
		// FrameLayout.
		FrameLayout.LayoutParams lppetit1 = (FrameLayout.LayoutParams) petit1.getLayoutParams();
		lppetit1.setMargins(new Double(width/16).intValue(), new Double(height/100).intValue(), 0, 0);
		petit1.setLayoutParams(lppetit1);
		
		FrameLayout.LayoutParams lppetit2 = (FrameLayout.LayoutParams) petit2.getLayoutParams();
		lppetit2.setMargins(new Double(width/15).intValue(), new Double(height/2.8).intValue(), 0, 0);
		petit2.setLayoutParams(lppetit2);
		
		FrameLayout.LayoutParams lppetit3 = (FrameLayout.LayoutParams) petit3.getLayoutParams();
		lppetit3.setMargins(new Double(width/4).intValue(), new Double(height/2.1).intValue(), 0, 0);
		petit3.setLayoutParams(lppetit3);
		
		// This is a positive angle, opposite to the -10 on the big image. Like that one, it does
		// not move the layout bounds.
		petit3.setRotation(20);
		
		back = (ImageButton) act.findViewById( R.id.shutdown);
		print = (ImageButton) act.findViewById( R.id.print);
		message = (ImageButton) act.findViewById( com.google.android.material.R.id.message);
		share = (ImageButton) act.findViewById( R.id.share);
		download = (ImageButton) act.findViewById( R.id.download);
		
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
	}
}
