package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and places the recap screen's views as fractions of the current display size, so the same
 * layout scales to any screen. Each lookup is dereferenced without a null check, so the activity's
 * content view must contain every id used or the call throws NullPointerException.
 */
public class PhotomontageLoader {

	/**
	 * Must be set before either method is called.
	 */
	Activity act;
	/**
	 * Reassigned from the layout on every call, so they always point at the views of the content
	 * view current at that time.
	 */
	ImageButton back, print, message, share, download;
	
	public void config_recap_photo_land_mardi() {

		// faire le recap en format paysage

		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		// Width and height follow the current rotation. Both methods place views for landscape,
		// with width greater than height, and would spread views differently if called in
		// portrait.
		int height = act.getWindowManager().getDefaultDisplay().getHeight();

		LinearLayout imageStampLayout = (LinearLayout) act
				.findViewById(R.id.Layout4Image);
		// The cast requires the view's parent to be a FrameLayout; any other parent makes this
		// throw ClassCastException.
		FrameLayout.LayoutParams params11 = (FrameLayout.LayoutParams) imageStampLayout
				.getLayoutParams();
		// The conversion truncates toward zero. On a 1280x800 screen the top margin is 800 / 1.8 =
		// 444.4, giving 444.
		params11.setMargins(0, new Double((double) height / 1.8).intValue(), 0, 0);
		imageStampLayout.setLayoutParams(params11);

		ImageView bigImage = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView tamponMDS = (ImageView) act.findViewById(R.id.tampon);

		LinearLayout LayoutBigImage = (LinearLayout) act
				.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage = (LinearLayout) act
				.findViewById(R.id.BordBigImage);

		LinearLayout layout_petits_boutonsimage = (LinearLayout) act
				.findViewById(R.id.layout_petits_boutonsimage);

		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		TextView tuto = (TextView) act.findViewById(R.id.tuto); // le texte
																// remplissage
		                                                        // des
																// imprimante

		LinearLayout layout_menu = (LinearLayout) act
				.findViewById(R.id.layout_menu);

		// petits boutons

		imageView1p.getLayoutParams().width = width / 15;
		// Changing the width and height fields does not request a new layout by itself. The new
		// sizes take effect on the next layout pass.
		imageView1p.getLayoutParams().height = height / 10;
		imageView2p.getLayoutParams().width = width / 15;
		imageView2p.getLayoutParams().height = height / 10;
		imageView3p.getLayoutParams().width = width / 15;
		imageView3p.getLayoutParams().height = height / 10;
		imageView4p.getLayoutParams().width = width / 15;
		imageView4p.getLayoutParams().height = height / 10;
		imageView5p.getLayoutParams().width = width / 15;
		imageView5p.getLayoutParams().height = height / 10;

		// menu bouton

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout_menu
				.getLayoutParams();
		// Bottom margin of height / 13, which is 61 on a 1280x800 screen.
		params.setMargins(0, 0, 0, new Double((double) height / 13).intValue());
		layout_menu.setLayoutParams(params);

		// texte imprimante
		params = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		// Same left margin as the small buttons below. The top margin of height / 2.7 (296 at 800)
		// keeps the text above the buttons at height / 2.4 (333).
		params.setMargins(new Double((double) width / 27).intValue(),
				new Double((double) height / 2.7).intValue(), 0, 0);
		tuto.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) layout_petits_boutonsimage
				.getLayoutParams();
		params.setMargins(new Double((double) width / 27).intValue(),
				new Double((double) height / 2.4).intValue(), 0, 0);
		layout_petits_boutonsimage.setLayoutParams(params);


		// large image

		params = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
		// The first term uses integer division and the second uses double division truncated. Both
		// come to the same value, so the top margin is twice height / 50: 16 + 16 = 32 at 800.
		params.setMargins(new Double((double) width / 50).intValue(), height / 50
				+ new Double((double) height / 50).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(params);

		// bord de la big image (photo surimposée)
		LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) BordBigImage
				.getLayoutParams();
		// 8 pixels on every side when the height is 800.
		int bord = new Double((double) height / 100).intValue();
		params3.setMargins(bord, bord, bord, bord);
		BordBigImage.setLayoutParams(params3);

		// les trows miniatures:
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

		// imageView4 is looked up here but not resized in this method.
		imageView1.getLayoutParams().width = new Double((double) width / 3.5)
				.intValue();
		imageView1.getLayoutParams().height = new Double((double) height / 2.9)
				.intValue();
		imageView2.getLayoutParams().width = new Double((double) width / 3.5)
				.intValue();
		imageView2.getLayoutParams().height = new Double((double) height / 2.9)
				.intValue();
		imageView3.getLayoutParams().width = new Double((double) width / 3.5)
				.intValue();
		imageView3.getLayoutParams().height = new Double((double) height / 2.9)
				.intValue();
		// large image:
		bigImage.getLayoutParams().width = new Double((double) width / 2.5)
				.intValue();
		bigImage.getLayoutParams().height = new Double((double) height / 2.2)
				.intValue();
		
		
		// 1280 / 70 = 18.3, giving 18.
		int marge = new Double((double) width / 70).intValue();
		
		// This is the same params object whose width and height were just set, so those sizes
		// survive the margin change.
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) bigImage
				.getLayoutParams();
		// At a width of 1280 this gives 13. Any width below 350 makes these margins negative.
		params2.setMargins(marge - 5,marge - 5 , marge - 5,marge - 5 );
		bigImage.setLayoutParams(params2);
		
		LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) imageView1
				.getLayoutParams();
		// The right margin is 0 on the first two thumbnails, so only the third one adds a trailing
		// gap.
		params4.setMargins(marge,marge , 0,marge );
		imageView1.setLayoutParams(params4);
		
		LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) imageView2
				.getLayoutParams();
		params5.setMargins(marge,marge , 0,marge );
		imageView2.setLayoutParams(params5);
		
		LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) imageView3
				.getLayoutParams();
		params6.setMargins(marge,marge , marge,marge );
		imageView3.setLayoutParams(params6);
		

		// tampon
		params = (FrameLayout.LayoutParams) tamponMDS
				.getLayoutParams();
		params.setMargins(new Double((double) width / 2.8).intValue(), 0, 0, 0);
		tamponMDS.setLayoutParams(params);

		// Both sides derive from the width, so the stamp keeps a 3:2 ratio (width / 1.8 over width
		// / 2.7) on any screen.
		tamponMDS.getLayoutParams().width = new Double((double) width / 1.8)
				.intValue();
		tamponMDS.getLayoutParams().height = new Double((double) width / 2.7)
				.intValue();
		
		
		// le titre
		
		TextView titre = (TextView) act
				.findViewById(R.id.titre);
		// The id constant comes from the library's R class rather than the app's R. The lookup
		// resolves only if the layout's view carries that same id value.
		TextView date = (TextView) act
				.findViewById(com.google.android.gms.R.id.date);
		

		params = (FrameLayout.LayoutParams) titre
				.getLayoutParams();
		// This queries the display again rather than reusing height, which gives the same value.
		// The top margin is height / 30 and the bottom margin is height / 11.
		params.setMargins(new Double((double) width / 2).intValue(), new Double((double) act.getWindowManager().getDefaultDisplay().getHeight() / 30).intValue() , 0,
				new Double((double) act.getWindowManager().getDefaultDisplay().getHeight() / 11).intValue());
		titre.setLayoutParams(params);
		
		params = (FrameLayout.LayoutParams) date
				.getLayoutParams();
		// At 1280x800 the date sits 1066 from the left and 400 from the top.
		params.setMargins(new Double((double) width / 1.2).intValue(), new Double((double) act.getWindowManager().getDefaultDisplay().getHeight() / 2).intValue() , 0,
				0);
		date.setLayoutParams(params);
		
		this.back = (ImageButton) this.act.findViewById(R.id.shutdown);
		this.print = (ImageButton) this.act.findViewById(R.id.print);
		this.message = (ImageButton) this.act.findViewById(com.google.android.material.R.id.message);
		this.share = (ImageButton) this.act.findViewById(R.id.share);
		this.download = (ImageButton) this.act.findViewById(R.id.download);
		
		// The buttons are square with a side of height / 6.4, which is 125 at 800. Sizing by
		// height alone keeps all five the same shape on any width.
		this.back.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.back.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.print.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.print.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.message.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.message.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.share.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.share.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.download.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.download.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
	}

	/**
	 * This is the landscape recap with thumbnails hung on a line across the screen and the stamp
	 * placed below the large image. It has the same view and cast preconditions as the first
	 * method.
	 */
	public void config_recap_photo_rope_land_tampon_centre() {

		// faire le recap en format paysage

		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();

		LinearLayout ropeLin = (LinearLayout) act.findViewById(R.id.ropeLin);
		// The line spans the full display width.
		ropeLin.getLayoutParams().width = width;

		LinearLayout petit1 = (LinearLayout) act.findViewById(R.id.petit1);
		LinearLayout petit2 = (LinearLayout) act.findViewById(R.id.petit2);
		LinearLayout petit3 = (LinearLayout) act.findViewById(R.id.petit3);
		LinearLayout petit4 = (LinearLayout) act.findViewById(R.id.petit4);

		LinearLayout pince1 = (LinearLayout) act.findViewById(R.id.pince1);
		LinearLayout pince2 = (LinearLayout) act.findViewById(R.id.pince2);
		LinearLayout pince3 = (LinearLayout) act.findViewById(R.id.pince3);
		LinearLayout pince4 = (LinearLayout) act.findViewById(R.id.pince4);
		LinearLayout pinceVide = (LinearLayout) act.findViewById(R.id.pincevide);

		ImageView bigImage = (ImageView) act.findViewById(R.id.imageViewBig);
		ImageView tamponMDS = (ImageView) act.findViewById(R.id.tampon);

		LinearLayout LayoutBigImage = (LinearLayout) act
				.findViewById(R.id.LayoutBigImage);
		LinearLayout BordBigImage = (LinearLayout) act
				.findViewById(R.id.BordBigImage);

		LinearLayout layout_petits_boutonsimage = (LinearLayout) act
				.findViewById(R.id.layout_petits_boutonsimage);

		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		TextView tuto = (TextView) act.findViewById(R.id.tuto); // le texte
																// remplissage
		                                                        // des
																// imprimante

		LinearLayout layout_menu = (LinearLayout) act
				.findViewById(R.id.layout_menu);

		// petits boutons

		imageView1p.getLayoutParams().width = width / 15;
		imageView1p.getLayoutParams().height = height / 10;
		imageView2p.getLayoutParams().width = width / 15;
		imageView2p.getLayoutParams().height = height / 10;
		imageView3p.getLayoutParams().width = width / 15;
		imageView3p.getLayoutParams().height = height / 10;
		imageView4p.getLayoutParams().width = width / 15;
		imageView4p.getLayoutParams().height = height / 10;
		imageView5p.getLayoutParams().width = width / 15;
		imageView5p.getLayoutParams().height = height / 10;

		// menu bouton

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout_menu
				.getLayoutParams();
		params.setMargins(0, 0, 0, new Double((double) height / 13).intValue());
		layout_menu.setLayoutParams(params);

		// texte imprimante
		params = (FrameLayout.LayoutParams) tuto.getLayoutParams();
		// Here the text and the small buttons move to the right half of the screen, starting at
		// width / 1.8 (711 at 1280).
		params.setMargins(new Double((double) width / 1.8).intValue(),
				new Double((double) height / 1.9).intValue(), 0, 0);
		tuto.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) layout_petits_boutonsimage
				.getLayoutParams();
		params.setMargins(new Double((double) width / 1.8).intValue(),
				new Double((double) height / 1.7).intValue(), 0, 0);
		layout_petits_boutonsimage.setLayoutParams(params);

		// tampon
		params = (FrameLayout.LayoutParams) tamponMDS
				.getLayoutParams();
		// 400 + 13 = 413 from the top at 800.
		params.setMargins(new Double((double) width / 1.7).intValue(),
				height / 2 + new Double((double) height / 60).intValue(), 0, 0);
		tamponMDS.setLayoutParams(params);

		// The stamp is square here, with a side of width / 4.
		tamponMDS.getLayoutParams().width = width / 4;
		tamponMDS.getLayoutParams().height = width / 4;

		// large image

		params = (FrameLayout.LayoutParams) LayoutBigImage.getLayoutParams();
		// 266 + 16 = 282 from the top at 800.
		params.setMargins(new Double((double) width / 6.5).intValue(), height / 3
				+ new Double((double) height / 50).intValue(), 0, 0);
		LayoutBigImage.setLayoutParams(params);

		// bord de la big image (photo surimposée)
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) BordBigImage
				.getLayoutParams();
		int bord = new Double((double) height / 100).intValue();
		params2.setMargins(bord, bord, bord, bord);
		BordBigImage.setLayoutParams(params2);

		// la ficelle
		params = (FrameLayout.LayoutParams) ropeLin.getLayoutParams();
		// The truncated value is halved with integer division: 800 / 8 = 100, then 50.
		params.setMargins(0,
				new Double((double) height / 8).intValue() / 2, 0, 0);
		ropeLin.setLayoutParams(params);

		// Agrafes

		params = (FrameLayout.LayoutParams) pince1.getLayoutParams();
		// pince1 and pinceVide use height / 8 and the other clips use height / 7, so at 800 they
		// sit at 50 and 57.
		params.setMargins(new Double((double) width / 9).intValue(),
				new Double((double) height / 8).intValue() / 2, 0, 0);
		pince1.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) pince2.getLayoutParams();
		params.setMargins(new Double((double) width / 1.9).intValue(),
				new Double((double) height / 7).intValue() / 2, 0, 0);
		pince2.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) pince3.getLayoutParams();
		params.setMargins(new Double((double) width / 1.5).intValue(),
				new Double((double) height / 7).intValue() / 2, 0, 0);
		pince3.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) pince4.getLayoutParams();
		params.setMargins(new Double((double) width / 1.2).intValue(),
				new Double((double) height / 7).intValue() / 2, 0, 0);
		pince4.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) pinceVide.getLayoutParams();
		params.setMargins(
				new Double(width / 4).intValue(),
				new Double((double) height / 8).intValue() / 2, 0, 0);
		pinceVide.setLayoutParams(params);

		// les miniatures:
		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

		imageView1.getLayoutParams().width = width / 7;
		imageView1.getLayoutParams().height = new Double((double) height / 4.4)
				.intValue();
		imageView2.getLayoutParams().width = width / 7;
		imageView2.getLayoutParams().height = new Double((double) height / 4.4)
				.intValue();
		imageView3.getLayoutParams().width = width / 7;
		imageView3.getLayoutParams().height = new Double((double) height / 4.4)
				.intValue();
		imageView4.getLayoutParams().width = width / 7;
		imageView4.getLayoutParams().height = new Double((double) height / 4.4)
				.intValue();
		// large image:
		bigImage.getLayoutParams().width = new Double((double) width / 2.9)
				.intValue();
		bigImage.getLayoutParams().height = new Double((double) height / 2.2)
				.intValue();

		LinearLayout.LayoutParams params2_2 = (LinearLayout.LayoutParams) imageView1
				.getLayoutParams();
		// Left, top and right margins are height / 50 (16 at 800) and the bottom margin is 0. The
		// same setting is repeated for all four thumbnails.
		params2_2.setMargins(new Double((double) height / 50).intValue(),
				new Double((double) height / 50).intValue(), new Double((double) height / 50)
						.intValue(), 0);
		imageView1.setLayoutParams(params2_2);

		params2_2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
		params2_2.setMargins(new Double((double) height / 50).intValue(),
				new Double((double) height / 50).intValue(), new Double((double) height / 50)
						.intValue(), 0);
		imageView2.setLayoutParams(params2_2);

		params2_2 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
		params2_2.setMargins(new Double((double) height / 50).intValue(),
				new Double((double) height / 50).intValue(), new Double((double) height / 50)
						.intValue(), 0);
		imageView3.setLayoutParams(params2_2);

		params2_2 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
		params2_2.setMargins(new Double((double) height / 50).intValue(),
				new Double((double) height / 50).intValue(), new Double((double) height / 50)
						.intValue(), 0);
		imageView4.setLayoutParams(params2_2);

		// Each hanging frame is a third of the screen height, 266 at 800.
		petit1.getLayoutParams().height = new Double((double) height / 3)
				.intValue();
		petit2.getLayoutParams().height = new Double((double) height / 3)
				.intValue();
		petit3.getLayoutParams().height = new Double((double) height / 3)
				.intValue();
		petit4.getLayoutParams().height = new Double((double) height / 3)
				.intValue();

		params = (FrameLayout.LayoutParams) petit1.getLayoutParams();
		// The first frame uses height / 4 and the others height / 3.8, so at 800 their tops are
		// 100 / 2 = 50 and 210 / 2 = 105.
		params.setMargins(new Double((double) width / 25).intValue(),
				new Double((double) height / 4).intValue() / 2, 0, 0);
		petit1.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) petit2.getLayoutParams();
		params.setMargins(new Double((double) width / 2.5).intValue(),
				new Double((double) height / 3.8).intValue() / 2, 0, 0);
		petit2.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) petit3.getLayoutParams();
		params.setMargins(new Double((double) width / 1.7).intValue(),
				new Double((double) height / 3.8).intValue() / 2, 0, 0);
		petit3.setLayoutParams(params);

		params = (FrameLayout.LayoutParams) petit4.getLayoutParams();
		params.setMargins(new Double((double) width / 1.3).intValue(),
				new Double((double) height / 3.8).intValue() / 2, 0, 0);
		petit4.setLayoutParams(params);

		this.back = (ImageButton) this.act.findViewById(R.id.shutdown);
		this.print = (ImageButton) this.act.findViewById(R.id.print);
		this.message = (ImageButton) this.act.findViewById(com.google.android.material.R.id.message);
		this.share = (ImageButton) this.act.findViewById(R.id.share);
		this.download = (ImageButton) this.act.findViewById(R.id.download);
		
		this.back.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.back.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.print.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.print.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.message.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.message.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.share.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.share.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.download.getLayoutParams().width = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
		this.download.getLayoutParams().height = new Double((double) this.act.getWindowManager().getDefaultDisplay().getHeight() / 6.4).intValue();
	}

}
