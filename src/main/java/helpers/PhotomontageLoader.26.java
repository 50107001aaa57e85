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
 * Sizes and places the recap screen's views as fractions of the default display size in pixels.
 * Every id looked up must exist in the activity's current content view.
 */
public class PhotomontageLoader {
	/**
	 * This must be set before either method is called, or the first display lookup throws
	 * NullPointerException.
	 */
	Activity act;
	ImageButton back, print, message, share, download;

	public void config_recap_photo_music() {
		// This is the default display size in pixels, and every size below is derived from these
		// two values.
		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();

		// The floating division is truncated toward zero. At 1080x1920 this gives 308 (from
		// 308.57) and 1920 / 5 = 384.
		int finarraywidth = new Double(width / 3.5).intValue();
		int finarrayheight = height / 5;

		LinearLayout image4 = (LinearLayout) act.findViewById(R.id.Layout4Image);
		ImageView imagegrande = (ImageView) act.findViewById(R.id.imageViewBig);

		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

		TextView titre = (TextView) act.findViewById(R.id.titre);
		// This id comes from a library R class. If the current layout has no view with it,
		// findViewById returns null and the margin code below throws.
		TextView date = (TextView) act.findViewById(com.google.android.gms.R.id.date);
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		// For any non-negative display size both values are 0 or more and never -1, so this block
		// always runs.
		if (!(finarraywidth == -1 && finarrayheight == -1)) {
			// images

			imagegrande.getLayoutParams().width = new Double((width / 2.2)).intValue();
			// Both sides of the big image scale with width only. At 1080 px it is 490 x 600.
			imagegrande.getLayoutParams().height = new Double((width / 1.8)).intValue();

			LinearLayout.LayoutParams layoutParams;
			int margins = 0;

			// This compares width / 3.5 with height / 5, so it picks the branch by aspect ratio.
			// At 1080x1920 it compares 308 with 384 and takes this branch; at 1920x1080 it
			// compares 548 with 216 and takes the else branch.
			if (finarraywidth < finarrayheight) {

				imageView1.getLayoutParams().width = finarraywidth;
				// At a base height of 384 this gives 365 px, slightly shorter than the row slot.
				imageView1.getLayoutParams().height = new Double((finarrayheight / 1.05)).intValue();

				imageView2.getLayoutParams().width = finarraywidth;
				imageView2.getLayoutParams().height = new Double((finarrayheight / 1.05)).intValue();

				imageView3.getLayoutParams().width = finarraywidth;
				imageView3.getLayoutParams().height = new Double((finarrayheight / 1.05)).intValue();

				imageView4.getLayoutParams().width = finarraywidth;
				imageView4.getLayoutParams().height = new Double((finarrayheight / 1.05)).intValue();

				// At a width of 1080 this is 18 px, applied to the left, top and right of every
				// thumbnail.
				margins = new Double((width / 60.0)).intValue();

			} else {

				// thumbnails slightly narrower than the base width
				int reducedwidth = finarraywidth - (finarraywidth / 20);

				// At a width of 1920 the base is 548, and 548 - 27 = 521 px.
				imageView1.getLayoutParams().width = reducedwidth;
				imageView1.getLayoutParams().height = finarrayheight;

				imageView2.getLayoutParams().width = reducedwidth;
				imageView2.getLayoutParams().height = finarrayheight;

				imageView3.getLayoutParams().width = reducedwidth;
				imageView3.getLayoutParams().height = finarrayheight;

				imageView4.getLayoutParams().width = reducedwidth;
				imageView4.getLayoutParams().height = finarrayheight;

				margins = new Double((width / 60.0)).intValue();

			}

			// The casts need each thumbnail's parent to be a LinearLayout, or they throw
			// ClassCastException. The last thumbnail also gets a bottom margin so the column ends
			// with space below it.
			layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView1.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView2.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView3.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, margins);
			imageView4.setLayoutParams(layoutParams); // causes layout update

		}

		// image frame

		LinearLayout imagegrandelayout = (LinearLayout) act.findViewById(R.id.LayoutBigImage);
		// The casts from here on need these views' parents to be FrameLayouts, or they throw
		// ClassCastException.
		FrameLayout.LayoutParams layoutParams;
		layoutParams = (FrameLayout.LayoutParams) imagegrandelayout.getLayoutParams();
		int margins = new Double((width / 20.0)).intValue();
		int marginh = new Double((height / 25.0)).intValue();
		// At 1080x1920 the big-image frame is offset 54 px left and 76 px down.
		layoutParams.setMargins(margins, marginh, 0, 0);
		imagegrandelayout.setLayoutParams(layoutParams); // causes layout update

		layoutParams = (FrameLayout.LayoutParams) image4.getLayoutParams();
		// At 1080x1920 the thumbnail column starts 583 px from the left and 83 px down.
		margins = new Double((width / 1.85)).intValue();
		marginh = new Double((height / 23.0)).intValue();
		layoutParams.setMargins(margins, marginh, 0, 0);
		image4.setLayoutParams(layoutParams); // causes layout update

		// titre

		layoutParams = (FrameLayout.LayoutParams) titre.getLayoutParams();

		// This bottom margin is derived from the display width, not the height. At 1080 it is 600
		// px.
		layoutParams.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 1.80))
				.intValue());
		titre.setLayoutParams(layoutParams); // causes layout update

		layoutParams = (FrameLayout.LayoutParams) date.getLayoutParams();

		layoutParams.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 10.0))
				.intValue());
		date.setLayoutParams(layoutParams); // causes layout update

		// At 1080x1920 this gives 646 x 1228 px (from 646.8 and 1228.8).
		tampon.getLayoutParams().width = new Double((finarraywidth * 2.1)).intValue();
		tampon.getLayoutParams().height = new Double((finarrayheight * 3.2)).intValue();

		layoutParams = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		margins = new Double((width / 55.0)).intValue();
		// At a height of 1920 the stamp starts 914 px down.
		marginh = new Double((height / 2.1)).intValue();
		layoutParams.setMargins(margins, marginh, 0, 0);
		tampon.setLayoutParams(layoutParams); // causes layout update

		LinearLayout image4p = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		// These are written into the live params without setLayoutParams, so they take effect on
		// the next layout pass. Integer division at a width of 1080 gives 77 x 108 px.
		imageView1p.getLayoutParams().width = width / 14;
		imageView1p.getLayoutParams().height = (width / 10);

		imageView2p.getLayoutParams().width = width / 14;
		imageView2p.getLayoutParams().height = (width / 10);

		imageView3p.getLayoutParams().width = width / 14;
		imageView3p.getLayoutParams().height = (width / 10);

		imageView4p.getLayoutParams().width = width / 14;
		imageView4p.getLayoutParams().height = (width / 10);

		imageView5p.getLayoutParams().width = width / 14;
		imageView5p.getLayoutParams().height = (width / 10);

		FrameLayout.LayoutParams layoutParams2;
		layoutParams2 = (FrameLayout.LayoutParams) image4p.getLayoutParams();

		// The small-button row's top offset scales with width. At 1080 it is 771 px.
		layoutParams2.setMargins(0, new Double((width / 1.40)).intValue(), 0, 0);
		image4p.setLayoutParams(layoutParams2); // causes layout update

		layoutParams2 = (FrameLayout.LayoutParams) tuto.getLayoutParams();

		layoutParams2.setMargins(0, new Double((width / 1.2)).intValue(), 0, 0);
		tuto.setLayoutParams(layoutParams2); // causes layout update
		// This width is set after setLayoutParams, so it applies on the next layout pass. At 1080
		// it is 540 px.
		tuto.getLayoutParams().width = new Double((width / 2.0)).intValue();

		back = (ImageButton) act.findViewById(R.id.shutdown);
		// All five buttons are square at width / 6.4, so 168 px at a width of 1080.
		back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		print = (ImageButton) act.findViewById(R.id.print);
		print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		// This id comes from a library R class. If no such view is in the layout, the size lines
		// below throw NullPointerException.
		message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
		message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		message.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		share = (ImageButton) act.findViewById(R.id.share);
		share.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		share.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		download = (ImageButton) act.findViewById(R.id.download);
		download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		download.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
	}

	/**
	 * This has the same layout as the music variant except for a few points. The big image is
	 * larger (width / 2 by width / 1.6), the thumbnails are not shortened by 1.05, and the
	 * big-image frame keeps its own margins. The thumbnail column gets a fixed top margin.
	 */
	public void config_recap_photo_halloween() {

		int width = act.getWindowManager().getDefaultDisplay().getWidth();
		int height = act.getWindowManager().getDefaultDisplay().getHeight();

		int finarraywidth = new Double(width / 3.5).intValue();
		int finarrayheight = height / 5;

		LinearLayout image4 = (LinearLayout) act.findViewById(R.id.Layout4Image);
		ImageView imagegrande = (ImageView) act.findViewById(R.id.imageViewBig);

		ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
		ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
		ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
		ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

		TextView titre = (TextView) act.findViewById(R.id.titre);
		TextView date = (TextView) act.findViewById(com.google.android.gms.R.id.date);
		ImageView tampon = (ImageView) act.findViewById(R.id.tampon);
		TextView tuto = (TextView) act.findViewById(R.id.tuto);

		// Always true for non-negative display sizes, as in the music variant.
		if (!(finarraywidth == -1 && finarrayheight == -1)) {
			// images

			imagegrande.getLayoutParams().width = new Double((width / 2.0)).intValue();
			imagegrande.getLayoutParams().height = new Double((width / 1.60)).intValue();

			LinearLayout.LayoutParams layoutParams;
			int margins = 0;

			if (finarraywidth < finarrayheight) {

				imageView1.getLayoutParams().width = finarraywidth;
				imageView1.getLayoutParams().height = finarrayheight;

				imageView2.getLayoutParams().width = finarraywidth;
				imageView2.getLayoutParams().height = finarrayheight;

				imageView3.getLayoutParams().width = finarraywidth;
				imageView3.getLayoutParams().height = finarrayheight;

				imageView4.getLayoutParams().width = finarraywidth;
				imageView4.getLayoutParams().height = finarrayheight;

				margins = new Double((width / 60.0)).intValue();

			} else {

				// thumbnails slightly narrower than the base width
				int reducedwidth = finarraywidth - (finarraywidth / 20);

				imageView1.getLayoutParams().width = reducedwidth;
				imageView1.getLayoutParams().height = finarrayheight;

				imageView2.getLayoutParams().width = reducedwidth;
				imageView2.getLayoutParams().height = finarrayheight;

				imageView3.getLayoutParams().width = reducedwidth;
				imageView3.getLayoutParams().height = finarrayheight;

				imageView4.getLayoutParams().width = reducedwidth;
				imageView4.getLayoutParams().height = finarrayheight;

				margins = new Double((width / 60.0)).intValue();

			}

			layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView1.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView2.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, 0);
			imageView3.setLayoutParams(layoutParams); // causes layout update

			layoutParams = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
			layoutParams.setMargins(margins, margins, margins, margins);
			imageView4.setLayoutParams(layoutParams); // causes layout update

		}

		// image frame
		FrameLayout.LayoutParams layoutParams;
		layoutParams = (FrameLayout.LayoutParams) image4.getLayoutParams();
		int margins = new Double((width / 1.85)).intValue();
		// This is a fixed 12 px and does not scale with display size, unlike the other offsets.
		int marginh = 12;
		layoutParams.setMargins(margins, marginh, 0, 0);
		image4.setLayoutParams(layoutParams); // causes layout update

		// titre

		layoutParams = (FrameLayout.LayoutParams) titre.getLayoutParams();

		layoutParams.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 1.80))
				.intValue());
		titre.setLayoutParams(layoutParams); // causes layout update

		layoutParams = (FrameLayout.LayoutParams) date.getLayoutParams();

		layoutParams.setMargins(0, 0, 0, new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 10.0))
				.intValue());
		date.setLayoutParams(layoutParams); // causes layout update

		tampon.getLayoutParams().width = new Double((finarraywidth * 2.1)).intValue();
		tampon.getLayoutParams().height = new Double((finarrayheight * 3.2)).intValue();

		layoutParams = (FrameLayout.LayoutParams) tampon.getLayoutParams();
		margins = new Double((width / 55.0)).intValue();
		marginh = new Double((height / 2.1)).intValue();
		layoutParams.setMargins(margins, marginh, 0, 0);
		tampon.setLayoutParams(layoutParams); // causes layout update

		LinearLayout image4p = (LinearLayout) act.findViewById(R.id.layout_petits_boutonsimage);

		ImageView imageView1p = (ImageView) act.findViewById(R.id.imageView1p);
		ImageView imageView2p = (ImageView) act.findViewById(R.id.imageView2p);
		ImageView imageView3p = (ImageView) act.findViewById(R.id.imageView3p);
		ImageView imageView4p = (ImageView) act.findViewById(R.id.imageView4p);
		ImageView imageView5p = (ImageView) act.findViewById(R.id.ImageView5P);

		imageView1p.getLayoutParams().width = width / 14;
		imageView1p.getLayoutParams().height = (width / 10);

		imageView2p.getLayoutParams().width = width / 14;
		imageView2p.getLayoutParams().height = (width / 10);

		imageView3p.getLayoutParams().width = width / 14;
		imageView3p.getLayoutParams().height = (width / 10);

		imageView4p.getLayoutParams().width = width / 14;
		imageView4p.getLayoutParams().height = (width / 10);

		imageView5p.getLayoutParams().width = width / 14;
		imageView5p.getLayoutParams().height = (width / 10);

		FrameLayout.LayoutParams layoutParams2;

		layoutParams2 = (FrameLayout.LayoutParams) image4p.getLayoutParams();

		layoutParams2.setMargins(0, new Double((width / 1.40)).intValue(), 0, 0);
		image4p.setLayoutParams(layoutParams2); // causes layout update

		layoutParams2 = (FrameLayout.LayoutParams) tuto.getLayoutParams();

		layoutParams2.setMargins(0, new Double((width / 1.2)).intValue(), 0, 0);
		tuto.setLayoutParams(layoutParams2); // causes layout update

		tuto.getLayoutParams().width = new Double((width / 2.0)).intValue();

		back = (ImageButton) act.findViewById(R.id.shutdown);
		back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		print = (ImageButton) act.findViewById(R.id.print);
		print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
		message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		message.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		share = (ImageButton) act.findViewById(R.id.share);
		share.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		share.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();

		download = (ImageButton) act.findViewById(R.id.download);
		download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
		download.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getWidth() / 6.4))
				.intValue();
	}

}
