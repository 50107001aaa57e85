package helpers;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Lays out the recap screen's photo, stamp, title, date and button views,
 * sizing them from the display size.
 */
public class PhotomontageLoader {
	/**
	 * Must be assigned before either method runs, and the activity must already show the recap
	 * layout. Otherwise findViewById finds nothing and the first size assignment throws.
	 */
	Activity act;
	/**
	 * Filled by whichever config method ran last. Any other code reading them sees the views found
	 * on that call.
	 */
	ImageButton back,print,message,share,download;


	/**
	 * One of two layouts for the recap screen. All sizes are pixels taken from the current display
	 * size, so calling it again after a rotation resizes everything.
	 */
	public void config_recap_photo_tampon_centre_bordures(){

		int sc_w = act.getWindowManager().getDefaultDisplay().getWidth() ;
		int sc_h = act.getWindowManager().getDefaultDisplay().getHeight() ;
		// Dividing by a double keeps the fraction until intValue truncates. For 1280x800: 1280/3.7
		// = 345.9, giving 345, and 800/5.2 = 153.8, giving 153.
		int photo_size_w_perso = new Double(sc_w/3.7).intValue() ;
		int photo_size_h_perso = new Double(sc_h/5.2).intValue() ;

		LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);
		ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView datetime = (TextView) act.findViewById(R.id.date);

		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		LinearLayout.LayoutParams lpaus3 ; 

		LinearLayout LayoutBigImage = (LinearLayout)act.findViewById(R.id.LayoutBigImage);
		// The cast throws ClassCastException unless the parent is a FrameLayout.
		FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams(); // Définir comme LinearLayout.LayoutParams le cas échéant
		// sc_w/10 is already integer division, so the Double wrap changes nothing. For 1280x800
		// this is 128 left and 26 top.
		lp3 .setMargins(new Double(sc_w/10).intValue(),new Double(sc_h/30).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(lp3);

		if(photo_size_w_perso != -1 || photo_size_h_perso != -1){

			// Both sides of the big photo come from the width: 1280/2.4 gives 533 wide and 1280/2
			// gives 640 high.
			imageViewBig.getLayoutParams().width = new Double(sc_w/2.4).intValue();
			imageViewBig.getLayoutParams().height = new Double(sc_w/2).intValue();

			// Taller-than-wide slots keep their size. Otherwise each width loses a twentieth: 345
			// - 17 = 328.
			if(photo_size_w_perso < photo_size_h_perso){
				imageView1.getLayoutParams().width = photo_size_w_perso;
				imageView1.getLayoutParams().height = photo_size_h_perso;

				imageView2.getLayoutParams().width = photo_size_w_perso;
				imageView2.getLayoutParams().height = photo_size_h_perso;

				imageView3.getLayoutParams().width = photo_size_w_perso;
				imageView3.getLayoutParams().height = photo_size_h_perso;

				imageView4.getLayoutParams().width = photo_size_w_perso;
				imageView4.getLayoutParams().height = photo_size_h_perso ;
			}
			else {
				imageView1.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView1.getLayoutParams().height = photo_size_h_perso;

				imageView2.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView2.getLayoutParams().height = photo_size_h_perso;

				imageView3.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView3.getLayoutParams().height = photo_size_h_perso;

				imageView4.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView4.getLayoutParams().height = photo_size_h_perso ;
			}
			// 1280/60 gives a 21 px gap.
			int margin = new Double(sc_w/60).intValue()  ;
			
			// The thumbnails must sit in a LinearLayout for this cast. setLayoutParams makes the
			// new margins and the sizes set above take effect.
			lpaus3 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView1.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView2.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView3.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			// Only the fourth thumbnail gets a bottom margin. The first three keep 0 there.
			lpaus3 .setMargins(margin, margin, margin, margin);
			imageView4.setLayoutParams(lpaus3);


		}


		FrameLayout.LayoutParams lpaus0 = (FrameLayout.LayoutParams) Layout4Image.getLayoutParams(); // Définir comme LinearLayout.LayoutParams le cas échéant
		// 1280/1.75 = 731.4, so the thumbnail column starts 731 px from the left.
		lpaus0 .setMargins(new Double(sc_w/1.75).intValue(),new Double(sc_h/30).intValue(), 0, 0);
		Layout4Image.setLayoutParams(lpaus0);

		lpaus0 = (FrameLayout.LayoutParams) titre.getLayoutParams();
		lpaus0 .setMargins(new Double(sc_w/10).intValue(),0, 0, new Double(sc_w/19).intValue());
		titre.setLayoutParams(lpaus0);

		lpaus0 = (FrameLayout.LayoutParams) datetime.getLayoutParams();
		lpaus0 .setMargins(0,0,  new Double(sc_w/7).intValue(), new Double(sc_w/15).intValue());
		datetime.setLayoutParams(lpaus0);

		//2ème photo perso
		tampon.getLayoutParams().width = photo_size_w_perso + new Double(photo_size_w_perso/5*2).intValue() ;
		// The width set just above does (w/5)*2 in integers before wrapping: 345/5 = 69, times 2
		// is 138, so the width is 483. The height is what the display leaves after 3.2 thumbnail
		// heights: 800 - 489 = 311.
		tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(photo_size_h_perso*3.2).intValue();
		FrameLayout.LayoutParams lp =  (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// The stamp's top edge sits at half the display height.
		lp.setMargins(new Double(sc_w/15).intValue(), new Double(sc_h/2).intValue(), 0, 0);
		tampon.setLayoutParams(lp);


		////////////////////////////////////layout petits boutons


		LinearLayout layout_petits_boutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		// horiz_ aliases each view's own params object, so these writes resize the views directly.
		// No setLayoutParams follows, so they show on the next layout pass.
		ViewGroup.LayoutParams horiz_ = imageView1p.getLayoutParams();
		// The small images are sized from the width only: 1280/14 = 91 wide and 1280/10 = 128
		// high.
		horiz_.width = sc_w/14;
		horiz_ =  imageView2p.getLayoutParams();
		horiz_.width = sc_w/14;
		horiz_ =  imageView3p.getLayoutParams();
		horiz_.width = sc_w/14;
		horiz_ =  imageView4p.getLayoutParams();
		horiz_.width = sc_w/14;

		horiz_ =  imageView1p.getLayoutParams();
		horiz_.height = sc_w/10;
		horiz_ =  imageView2p.getLayoutParams();
		horiz_.height = sc_w/10;
		horiz_ =  imageView3p.getLayoutParams();
		horiz_.height = sc_w/10;
		horiz_ =  imageView4p.getLayoutParams();
		horiz_.height = sc_w/10;

		horiz_ =  imageView5p.getLayoutParams();
		horiz_.height = sc_w/10;
		horiz_.width = sc_w/14;



		FrameLayout.LayoutParams lp22 = (FrameLayout.LayoutParams) layout_petits_boutons
				.getLayoutParams(); // Définir comme LinearLayout.LayoutParams
		// le cas échéant
		lp22.setMargins(new Double(sc_w/10).intValue(),  new Double(sc_h/2.2).intValue(), 0, 0);
		// The top margin is sc_h/2.2, which gives 363 for an 800 px height.
		layout_petits_boutons.setLayoutParams(lp22);
		lp22 =  (FrameLayout.LayoutParams) tuto.getLayoutParams();
		// This top margin uses the width, not the height: 1280/1.5 = 853.
		lp22.setMargins(new Double(sc_w/10).intValue(),  new Double(sc_w/1.5).intValue(), 0, 0);
		tuto.setLayoutParams(lp22);
		// This changes the same params object that was just applied, so the width lands on the
		// next layout.
		tuto.getLayoutParams().width = new Double(sc_w/2.2).intValue();


		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		message = (ImageButton)act.findViewById(R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		// Every button is a square with side width/6.4, so 200 px for a 1280 px display.
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		message.getLayoutParams().height =new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		download.getLayoutParams().height =new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;

	}



	/**
	 * The second layout variant. Slightly larger thumbnails: 1280/3.5 = 365 wide and 800/5 = 160
	 * high. sc_h/5 is plain integer division.
	 */
	public void config_recap_photo_tampon_centre(){

		int sc_w = act.getWindowManager().getDefaultDisplay().getWidth() ;
		int sc_h = act.getWindowManager().getDefaultDisplay().getHeight() ;
		int photo_size_w_perso = new Double(sc_w/3.5).intValue() ;
		int photo_size_h_perso = sc_h/5 ;

		LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);
		ImageView imageViewBig = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView datetime = (TextView) act.findViewById(R.id.date);

		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		LinearLayout.LayoutParams lpaus3 ; 

		if(photo_size_w_perso != -1 || photo_size_h_perso != -1){

			// Big photo for a 1280 px width: 640 wide and 1280/1.6 = 800 high.
			imageViewBig.getLayoutParams().width = new Double(sc_w/2).intValue();
			imageViewBig.getLayoutParams().height = new Double(sc_w/1.6).intValue();

			if(photo_size_w_perso < photo_size_h_perso){
				imageView1.getLayoutParams().width = photo_size_w_perso;
				imageView1.getLayoutParams().height = photo_size_h_perso;

				imageView2.getLayoutParams().width = photo_size_w_perso;
				imageView2.getLayoutParams().height = photo_size_h_perso;

				imageView3.getLayoutParams().width = photo_size_w_perso;
				imageView3.getLayoutParams().height = photo_size_h_perso;

				imageView4.getLayoutParams().width = photo_size_w_perso;
				imageView4.getLayoutParams().height = photo_size_h_perso ;
			}
			else {
				imageView1.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView1.getLayoutParams().height = photo_size_h_perso;

				imageView2.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView2.getLayoutParams().height = photo_size_h_perso;

				imageView3.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView3.getLayoutParams().height = photo_size_h_perso;

				imageView4.getLayoutParams().width = photo_size_w_perso - (photo_size_w_perso/20);
				imageView4.getLayoutParams().height = photo_size_h_perso ;
			}
			int margin = new Double(sc_w/60).intValue()  ;
			
			lpaus3 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView1.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView2.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, 0);
			imageView3.setLayoutParams(lpaus3);
			
			lpaus3 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			lpaus3 .setMargins(margin, margin, margin, margin);
			imageView4.setLayoutParams(lpaus3);


		}


		//Layout4Image
		FrameLayout.LayoutParams  lp2  = (FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
		// The 12 px top margin is fixed and does not scale with the display.
		lp2.setMargins(new Double(sc_w/1.85).intValue(), 12, 0, 0);
		Layout4Image.setLayoutParams(lp2);

		lp2  = (FrameLayout.LayoutParams) titre.getLayoutParams();
		// The title loses its left margin here. Only the bottom margin is set, to width/6.
		lp2.setMargins( 0, 0, 0, new Double(act.getWindowManager()
				.getDefaultDisplay().getWidth() / 6).intValue());
		titre.setLayoutParams(lp2);

		lp2  = (FrameLayout.LayoutParams) datetime.getLayoutParams();
		lp2.setMargins( 0, 0, 0, new Double(act.getWindowManager()
				.getDefaultDisplay().getWidth() / 10).intValue());
		datetime.setLayoutParams(lp2);
		//2ème photo perso
		tampon.getLayoutParams().width = photo_size_w_perso + new Double(photo_size_w_perso/5*2).intValue() ;
		tampon.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(photo_size_h_perso*3.2).intValue();
		lp2 =  (FrameLayout.LayoutParams) tampon.getLayoutParams();
		// The stamp's top margin is the big photo's width plus half its height, both from sc_w:
		// 640 + 400 = 1040 for a 1280 px width.
		lp2.setMargins(new Double(sc_w/25).intValue(), new Double(sc_w/2).intValue() + new Double(sc_w/1.6/2).intValue(), 0, 0);
		tampon.setLayoutParams(lp2);


		////////////////////////////////////layout petits boutons


		LinearLayout layout_petits_boutons = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		imageView1p.getLayoutParams().width = sc_w/14;
		imageView1p.getLayoutParams().height = sc_w/10;

		imageView2p.getLayoutParams().width = sc_w/14;
		imageView2p.getLayoutParams().height = sc_w/10;

		imageView3p.getLayoutParams().width = sc_w/14;
		imageView3p.getLayoutParams().height = sc_w/10;

		imageView4p.getLayoutParams().width = sc_w/14;
		imageView4p.getLayoutParams().height = sc_w/10;

		imageView5p.getLayoutParams().width = sc_w/14;


		imageView5p.getLayoutParams().height = sc_w/10;


		// Left margin 0 and top margin 1280/1.4 = 914, again from the width.
		FrameLayout.LayoutParams lp22 = (FrameLayout.LayoutParams) layout_petits_boutons
				.getLayoutParams(); // Définir comme LinearLayout.LayoutParams
		// le cas échéant
		lp22.setMargins(0,  new Double(sc_w/1.4).intValue() , 0, 0);
		layout_petits_boutons.setLayoutParams(lp22);


		lp22 =  (FrameLayout.LayoutParams) tuto.getLayoutParams();
		// 1280/1.2 gives a 1066 px top margin. The width below is half the display width.
		lp22.setMargins( 0,  new Double(sc_w/1.2).intValue(), 0, 0);
		tuto.setLayoutParams(lp22);
		tuto.getLayoutParams().width = new Double(sc_w/2).intValue();

		back = (ImageButton)act.findViewById(R.id.shutdown);
		print = (ImageButton)act.findViewById(R.id.print);
		message = (ImageButton)act.findViewById(R.id.message);
		share = (ImageButton)act.findViewById(R.id.share);
		download = (ImageButton)act.findViewById(R.id.download);
		back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		message.getLayoutParams().height =new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;
		download.getLayoutParams().height =new Double(act.getWindowManager().getDefaultDisplay().getWidth()/6.4).intValue() ;



	}














}
