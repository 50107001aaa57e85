package helpers;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.beldarel.R;

/**
 * Sizes and places the views of act's current layout in proportion to the screen, in pixels, for
 * two landscape recap layouts. Each view id looked up must exist in the inflated content view, or
 * the first access to its layout params throws NullPointerException. Each view's parent must also
 * match the cast params type (FrameLayout or LinearLayout), or the cast throws ClassCastException.
 */
public class PhotomontageLoader {


	/**
	 * Must be assigned, with its content view set, before either config method runs; nothing in
	 * this class sets it.
	 */
	Activity act;
	ImageButton back,print,message,share,download;
	/**
	 * Stays -1 until config_recap_photo_land_cinema2 runs; the full-screen method never sets these
	 * fields.
	 */
	int imageView1_width=-1;
	int imageView1_height=-1;

	/**
	 * Full-screen single-photo layout. Every value is recomputed from the display size, so calling
	 * it again on the same screen gives the same result.
	 */
	public void config_recap_photo_1x_land_full_screen(){

		int screenW = act.getWindowManager().getDefaultDisplay().getWidth();
		int screenH = act.getWindowManager().getDefaultDisplay().getHeight();

		LinearLayout Layout4Image;   	
		Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);
		FrameLayout.LayoutParams params =
				(FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
		// Floating-point division, truncated by intValue: a 1080 px height gives a 635 px top
		// margin.
		params.setMargins(0, (new Double(screenH/1.7)).intValue(), 0, 0);
		Layout4Image.setLayoutParams(params);

		ImageView imageViewBig = (ImageView)act. findViewById(R.id.imageViewBig);


		ImageView tampon =(ImageView)act. findViewById(R.id.tampon);
		LinearLayout LayoutBigImage = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage= (LinearLayout) act.findViewById(R.id.BordBigImage); 

		LinearLayout layout_petits_boutons= (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage); 
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView ImageView5p = (ImageView) act.findViewById(R.id.ImageView5P);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);
		LinearLayout layout_menu= (LinearLayout) act.findViewById(R.id.layout_menu);

		// int/int division truncates before the cast: 1920/17 = 112 wide and 1080/12 = 90 high.
		// These write into the existing params object without calling setLayoutParams, so they
		// apply on the next layout pass.
		imageView1p.getLayoutParams().width= (int) (screenW /17);
		imageView1p.getLayoutParams().height= (int) (screenH /12);
		imageView2p.getLayoutParams().width= (int) (screenW /17);
		imageView2p.getLayoutParams().height= (int) (screenH /12);
		imageView3p.getLayoutParams().width= (int) (screenW /17);
		imageView3p.getLayoutParams().height= (int) (screenH /12);
		imageView4p.getLayoutParams().width= (int) (screenW /17);
		imageView4p.getLayoutParams().height= (int) (screenH /12);
		ImageView5p.getLayoutParams().width= (int) (screenW /17);
		ImageView5p.getLayoutParams().height= (int) (screenH /12);



		FrameLayout.LayoutParams params2 =
				(FrameLayout.LayoutParams) layout_menu.getLayoutParams();

		params2.setMargins(0, 0, 0, (new Double(screenH/13)).intValue());

		layout_menu.setLayoutParams(params2);


		FrameLayout.LayoutParams params2b =
				(FrameLayout.LayoutParams) tuto.getLayoutParams();

		params2b.setMargins(0, 0, 0, (new Double(screenH/17)).intValue());

		tuto.setLayoutParams(params2b);




		FrameLayout.LayoutParams params3 =
				(FrameLayout.LayoutParams) layout_petits_boutons.getLayoutParams();

		params3.setMargins( (new Double(screenW/1.5)).intValue(), (new Double(screenH/1.3)).intValue(), 0, 0);

		layout_petits_boutons.setLayoutParams(params3);

		FrameLayout.LayoutParams params4 =
				(FrameLayout.LayoutParams) tampon.getLayoutParams();

		params4.setMargins(new Double(screenW/100).intValue(), (new Double(screenH/1.9)).intValue(), 0, 0);

		tampon.setLayoutParams(params4);


		// Width and height both derive from screenW, so the view is square: 1920/3.6 = 533 px.
		tampon.getLayoutParams().width= (int) new Double(screenW/3.6).intValue();
		tampon.getLayoutParams().height= (int) new Double(screenW/3.6).intValue();



		FrameLayout.LayoutParams params5 =
				(FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();

		params5.setMargins( 0, 0, 0, 0);

		LayoutBigImage.setLayoutParams(params5);


		LinearLayout.LayoutParams params25 =
				(LinearLayout.LayoutParams) BordBigImage.getLayoutParams();

		params25.setMargins( 0, 0, 0, 0);

		BordBigImage.setLayoutParams(params25);
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
		imageView1.getLayoutParams().width= (int) new Double(screenW/(4.55)).intValue();
		imageView1.getLayoutParams().height= (int) new Double(screenH/(3.5)).intValue();
		imageView2.getLayoutParams().width= (int) new Double(screenW/(4.55)).intValue();
		imageView2.getLayoutParams().height= (int) new Double(screenH/(3.5)).intValue();
		imageView3.getLayoutParams().width= (int) new Double(screenW/(4.55)).intValue();
		imageView3.getLayoutParams().height= (int) new Double(screenH/(3.5)).intValue();
		imageView4.getLayoutParams().width= (int) new Double(screenW/(4.55)).intValue();
		imageView4.getLayoutParams().height= (int) new Double(screenH/(3.5)).intValue();

		// Matches the big image to the full display size, and the margins below are zeroed so it
		// fills the screen.
		imageViewBig.getLayoutParams().width= (int)new Double(screenW).intValue();
		imageViewBig.getLayoutParams().height= new Double(screenH).intValue();




		// Integer division, e.g. 1920/70 = 27 px, shared by the thumbnail margins below.
		int margin=new Double(screenW/70).intValue();


		LinearLayout.LayoutParams Bigparams =
				(LinearLayout.LayoutParams) imageViewBig.getLayoutParams();

		Bigparams.setMargins(0, 0, 0, 0);

		imageViewBig.setLayoutParams(Bigparams);

		LinearLayout.LayoutParams params10 =
				(LinearLayout.LayoutParams) imageView1.getLayoutParams();

		// Thumbnails get only a left gap between neighbours, so spacing between them is one margin
		// rather than two.
		params10.setMargins( margin, margin, 0, margin);

		imageView1.setLayoutParams(params10);


		LinearLayout.LayoutParams params11 =
				(LinearLayout.LayoutParams) imageView2.getLayoutParams();

		params11.setMargins( margin, margin, 0, margin);

		imageView2.setLayoutParams(params11);

		LinearLayout.LayoutParams params12 =
				(LinearLayout.LayoutParams) imageView3.getLayoutParams();

		params12.setMargins( margin, margin, 0, margin);

		imageView3.setLayoutParams(params12);

		LinearLayout.LayoutParams params13 =
				(LinearLayout.LayoutParams) imageView4.getLayoutParams();

		// Only the last thumbnail also gets a right margin, closing the row.
		params13.setMargins( margin, margin, margin, margin);

		imageView4.setLayoutParams(params13);


		TextView titre = (TextView) act.findViewById(R.id.titre);
		// This id comes from the Play Services R class rather than the app's own, so the layout
		// must use that id for this view.
		TextView date= (TextView) act.findViewById(com.google.android.gms.R.id.date);

		FrameLayout.LayoutParams par_titre =
				(FrameLayout.LayoutParams) titre.getLayoutParams();

		par_titre.setMargins( 0,0, 0, new Double(act.getWindowManager().getDefaultDisplay().getHeight()/11).intValue());

		titre.setLayoutParams(par_titre);

		FrameLayout.LayoutParams par_date =
				(FrameLayout.LayoutParams) date.getLayoutParams();

		par_date.setMargins( 0,0, 0, new Double(act.getWindowManager().getDefaultDisplay().getHeight()/30).intValue());

		date.setLayoutParams(par_date);



		back= (ImageButton) act.findViewById(R.id.shutdown);
		print= (ImageButton) act.findViewById(R.id.print);
		// This id comes from the Material library's R class, so the layout must use that id for
		// this button.
		message= (ImageButton) act.findViewById(com.google.android.material.R.id.message);
		share= (ImageButton) act.findViewById(R.id.share);
		download= (ImageButton)act. findViewById(R.id.download);

		// Buttons are square and sized from the height only: 1080/6.4 = 168 px.
		back.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().height= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().height= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().height=(int)  new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().height= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().height= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();


	}




	/**
	 * Cinema-strip layout: white squares in two runs beside a big image and three thumbnails. It
	 * also stores imageView1_width and imageView1_height for later use.
	 */
	public void config_recap_photo_land_cinema2(){


		int screenW = act.getWindowManager().getDefaultDisplay().getWidth();
		int screenH = act.getWindowManager().getDefaultDisplay().getHeight();

		LinearLayout Layout4Image;   	
		Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);
		FrameLayout.LayoutParams params =
				(FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
		params.setMargins(0, (new Double(screenH/1.8)).intValue(), 0, 0);
		Layout4Image.setLayoutParams(params);

		ImageView imageViewBig = (ImageView)act. findViewById(R.id.imageViewBig);


		ImageView tampon =(ImageView)act. findViewById(R.id.tampon);
		LinearLayout LayoutBigImage = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage= (LinearLayout) act.findViewById(R.id.BordBigImage); 


		// screenW/5 is integer division before the Double wrap: 1920 gives 384, and 1080/2.5 gives
		// 432.
		imageView1_width = new Double(screenW/5).intValue();
		imageView1_height= new Double(screenH/(2.5)).intValue();


		LinearLayout carreBlanc1= (LinearLayout) act.findViewById(R.id.carreBlanc1); 

		Map<String,LinearLayout> hashMap2 = new HashMap<String,LinearLayout>();


		// ids carreBlanc1..carreBlanc14 are looked up by name
		for(int i=1;i<=14;i++)
		{

			String str = "carreBlanc"+i;
			// getIdentifier returns 0 for an unknown name. Every carreBlanc1 to carreBlanc14 must
			// exist, or the loop below dereferences a null view.
			int resid = act.getResources().getIdentifier(str, "id", act.getPackageName());
			hashMap2.put("carreBlanc"+i, (LinearLayout) act.findViewById(resid));
		}

		LinearLayout barreNoireGauche1= (LinearLayout) act.findViewById(R.id.barreNoireGauche1); 
		LinearLayout barreNoireGauche2= (LinearLayout) act.findViewById(R.id.barreNoireGauche2); 




		// 384/3.5 = 109 px per bar.
		barreNoireGauche1.getLayoutParams().width= (int) new Double(imageView1_width/(3.5)).intValue();
		barreNoireGauche2.getLayoutParams().width= (int) new Double(imageView1_width/(3.5)).intValue();

		for(int i=1;i<=14;i++)
		{
			// 384/5.5 = 69 px wide and 432/6.9 = 62 px high per square.
			hashMap2.get("carreBlanc"+i).getLayoutParams().width= (int) new Double(imageView1_width/(5.5)).intValue();
			hashMap2.get("carreBlanc"+i).getLayoutParams().height= (int) new Double(imageView1_height/(6.9)).intValue();




			// carreBlanc1 and carreBlanc8 open the two runs of seven and keep their layout top
			// margin. The others get 432/13 = 33 px above them.
			if(i!=1&&i!=8)
			{
				// This is the same params object whose width and height were just set, so those
				// sizes are kept.
				LinearLayout.LayoutParams params10 =
						(LinearLayout.LayoutParams) hashMap2.get("carreBlanc"+i).getLayoutParams();

				params10.setMargins(0, new Double(imageView1_height/13).intValue(), 0, 0);

				hashMap2.get("carreBlanc"+i).setLayoutParams(params10);
			}

		}




		LinearLayout layout_petits_boutons= (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage); 
		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView ImageView5p = (ImageView) act.findViewById(R.id.ImageView5P);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);
		LinearLayout layout_menu= (LinearLayout) act.findViewById(R.id.layout_menu);

		imageView1p.getLayoutParams().width= (int) (screenW /15);
		imageView1p.getLayoutParams().height= (int) (screenH /10);
		imageView2p.getLayoutParams().width= (int) (screenW /15);
		imageView2p.getLayoutParams().height= (int) (screenH /10);
		imageView3p.getLayoutParams().width= (int) (screenW /15);
		imageView3p.getLayoutParams().height= (int) (screenH /10);
		imageView4p.getLayoutParams().width= (int) (screenW /15);
		imageView4p.getLayoutParams().height= (int) (screenH /10);
		ImageView5p.getLayoutParams().width= (int) (screenW /15);
		ImageView5p.getLayoutParams().height= (int) (screenH /10);



		FrameLayout.LayoutParams params2 =
				(FrameLayout.LayoutParams) layout_menu.getLayoutParams();

		params2.setMargins(0, 0, 0, (new Double(screenH/13)).intValue());

		layout_menu.setLayoutParams(params2);


		FrameLayout.LayoutParams params2b =
				(FrameLayout.LayoutParams) tuto.getLayoutParams();

		params2b.setMargins( (new Double(screenW/12)).intValue(), (new Double(screenH/(2.7))).intValue(), 0, 0);

		tuto.setLayoutParams(params2b);




		FrameLayout.LayoutParams params3 =
				(FrameLayout.LayoutParams) layout_petits_boutons.getLayoutParams();

		params3.setMargins( (new Double(screenW/12)).intValue(), (new Double(screenH/(2.4))).intValue(), 0, 0);

		layout_petits_boutons.setLayoutParams(params3);

		FrameLayout.LayoutParams params5 =
				(FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();

		// Each half is truncated separately: 1080/50 = 21, giving a 42 px top margin.
		params5.setMargins( new Double(screenW/50).intValue(), (new Double(screenH/(50)).intValue()) + (new Double(screenH/(50)).intValue()), 0, 0);

		LayoutBigImage.setLayoutParams(params5);


		LinearLayout.LayoutParams params25 =
				(LinearLayout.LayoutParams) BordBigImage.getLayoutParams();

		// Uses the height on all four sides: 1080/100 = 10 px.
		params25.setMargins(  (new Double(screenH/(100)).intValue()), (new Double(screenH/(100)).intValue()), (new Double(screenH/(100)).intValue()), (new Double(screenH/(100)).intValue()));

		BordBigImage.setLayoutParams(params25);
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
		imageView1.getLayoutParams().width= (int) new Double(screenW/(3.5)).intValue();
		imageView1.getLayoutParams().height= (int) new Double(screenH/(2.9)).intValue();
		imageView2.getLayoutParams().width= (int) new Double(screenW/(3.5)).intValue();
		imageView2.getLayoutParams().height= (int) new Double(screenH/(2.9)).intValue();
		imageView3.getLayoutParams().width= (int) new Double(screenW/(3.5)).intValue();
		imageView3.getLayoutParams().height= (int) new Double(screenH/(2.9)).intValue();

		imageViewBig.getLayoutParams().width= (int)new Double(screenW/(2.5)).intValue();
		imageViewBig.getLayoutParams().height= new Double(screenH/(2.2)).intValue();




		int margin=new Double(screenW/70).intValue();


		LinearLayout.LayoutParams Bigparams =
				(LinearLayout.LayoutParams) imageViewBig.getLayoutParams();

		// With a 1920 px width this is 27 - 5 = 22 px. Below a 350 px width, screenW/70 is under 5
		// and this margin goes negative.
		Bigparams.setMargins(0, margin-5, 0, margin-5);

		imageViewBig.setLayoutParams(Bigparams);

		LinearLayout.LayoutParams params10 =
				(LinearLayout.LayoutParams) imageView1.getLayoutParams();

		params10.setMargins( margin, margin, 0, margin);

		imageView1.setLayoutParams(params10);


		LinearLayout.LayoutParams params11 =
				(LinearLayout.LayoutParams) imageView2.getLayoutParams();

		params11.setMargins( margin, margin, 0, margin);

		imageView2.setLayoutParams(params11);

		LinearLayout.LayoutParams params12 =
				(LinearLayout.LayoutParams) imageView3.getLayoutParams();

		// imageView3 is the last thumbnail here, so it alone gets the right margin.
		params12.setMargins( margin, margin, margin, margin);

		imageView3.setLayoutParams(params12);




		FrameLayout.LayoutParams params4 =
				(FrameLayout.LayoutParams) tampon.getLayoutParams();

		// 1920/3.2 = 600 px from the left. Both sizes below come from the width: 1200 by 768 px.
		params4.setMargins(new Double(screenW/3.2).intValue(), 0, 0, 0);

		tampon.setLayoutParams(params4);


		tampon.getLayoutParams().width= (int) new Double(screenW/1.6).intValue();
		tampon.getLayoutParams().height= (int) new Double(screenW/2.5).intValue();



		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView date= (TextView) act.findViewById(com.google.android.gms.R.id.date);

		FrameLayout.LayoutParams par_titre =
				(FrameLayout.LayoutParams) titre.getLayoutParams();

		par_titre.setMargins( (new Double(screenW/(1.6)).intValue()), (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/30).intValue()), 0, (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/(11)).intValue()));

		titre.setLayoutParams(par_titre);

		FrameLayout.LayoutParams par_date =
				(FrameLayout.LayoutParams) date.getLayoutParams();

		// Places the date far right and halfway down: 1600 px left and 540 px top on a 1920 by
		// 1080 display.
		par_date.setMargins(  (new Double(screenW/1.2).intValue()), (new Double(act.getWindowManager().getDefaultDisplay().getHeight()/2).intValue()), 0, 0);

		date.setLayoutParams(par_date);



		back= (ImageButton) act.findViewById(R.id.shutdown);
		print= (ImageButton) act.findViewById(R.id.print);
		message= (ImageButton) act.findViewById(com.google.android.material.R.id.message);
		share= (ImageButton) act.findViewById(R.id.share);
		download= (ImageButton) act.findViewById(R.id.download);

		back.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		back.getLayoutParams().height= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		print.getLayoutParams().height= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		message.getLayoutParams().height=(int)  new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		share.getLayoutParams().height= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().width= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();
		download.getLayoutParams().height= (int) new Double(act.getWindowManager().getDefaultDisplay().getHeight()/6.4).intValue();


	};


}
