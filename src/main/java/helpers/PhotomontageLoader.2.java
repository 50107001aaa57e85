package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.beldarel.R;

/**
 * Sizes the views of the photo recap screens from the display size in pixels. Every view is
 * fetched from act with findViewById, so act's current layout must contain the ids used. A missing
 * view fails with a NullPointerException wherever no null check guards it.
 */
public class PhotomontageLoader {
    Activity act;

    ImageButton back, print, message, share, download;

    /**
     * Layout with barreNoireGauche/barreNoireDroit views beside the image columns and 80
     * carreBlanc views. Sizes are written straight into the existing LayoutParams objects. They
     * take effect at the next layout pass, which the setLayoutParams calls below request.
     */
    public void config_recap_photo_white_double() {

        int w = act.getWindowManager().getDefaultDisplay().getWidth();
        int h = act.getWindowManager().getDefaultDisplay().getHeight();

        // Double division, then truncated: w 1280 gives 365. imgHeight uses int division: h 800
        // gives 160.
        int imgWidth = new Double(w / 3.5).intValue();
        int imgHeight = h / 5;

        LinearLayout carreBlanc1 = (LinearLayout) act.findViewById(R.id.carreBlanc1);

        Map<String, LinearLayout> carreBlanc = new HashMap<String, LinearLayout>();

        int resID = 0;

        // Look up the 80 white squares by their resource name
        for (int i = 1; i <= 80; i++) {
            // getIdentifier returns 0 when no id has that name, and the lookup then yields null,
            // which fails later when the square is sized. The layout must define carreBlanc1 to
            // carreBlanc80.
            resID = act.getResources().getIdentifier("carreBlanc" + i, "id", act.getPackageName());
            carreBlanc.put("carreBlanc" + i, (LinearLayout) act.findViewById(resID));
        }

        LinearLayout barreNoireGauche1 = (LinearLayout) act.findViewById(R.id.barreNoireGauche1);
        LinearLayout barreNoireGauche2 = (LinearLayout) act.findViewById(R.id.barreNoireGauche2);
        LinearLayout barreNoireGauche3 = (LinearLayout) act.findViewById(R.id.barreNoireGauche3);
        LinearLayout barreNoireGauche4 = (LinearLayout) act.findViewById(R.id.barreNoireGauche4);
        LinearLayout barreNoireGauche5 = (LinearLayout) act.findViewById(R.id.barreNoireGauche5);
        LinearLayout barreNoireGauche6 = (LinearLayout) act.findViewById(R.id.barreNoireGauche6);
        LinearLayout barreNoireGauche7 = (LinearLayout) act.findViewById(R.id.barreNoireGauche7);
        LinearLayout barreNoireGauche8 = (LinearLayout) act.findViewById(R.id.barreNoireGauche8);

        LinearLayout barreNoireDroit1 = (LinearLayout) act.findViewById(R.id.barreNoireDroit1);
        LinearLayout barreNoireDroit2 = (LinearLayout) act.findViewById(R.id.barreNoireDroit2);
        LinearLayout barreNoireDroit3 = (LinearLayout) act.findViewById(R.id.barreNoireDroit3);
        LinearLayout barreNoireDroit4 = (LinearLayout) act.findViewById(R.id.barreNoireDroit4);
        LinearLayout barreNoireDroit5 = (LinearLayout) act.findViewById(R.id.barreNoireDroit5);
        LinearLayout barreNoireDroit6 = (LinearLayout) act.findViewById(R.id.barreNoireDroit6);
        LinearLayout barreNoireDroit7 = (LinearLayout) act.findViewById(R.id.barreNoireDroit7);
        LinearLayout barreNoireDroit8 = (LinearLayout) act.findViewById(R.id.barreNoireDroit8);

        LinearLayout Layout4Image_2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
        LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        ImageView imageView1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView imageView2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView imageView3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
        ImageView imageView4_2 = (ImageView) act.findViewById(R.id.imageView4_2);

        TextView titre_1 = (TextView) act.findViewById(R.id.titre);
        TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);
        TextView date_1 = (TextView) act.findViewById(R.id.date);
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        ImageView tampon1 = (ImageView)act.findViewById(R.id.tampon);
        ImageView tampon2 = (ImageView)act.findViewById(R.id.tampon_2);

        if (imgWidth != -1 || imgHeight != -1) {

            imageView1.getLayoutParams().width = imgWidth;
            imageView1.getLayoutParams().height = imgHeight;

            imageView2.getLayoutParams().width = imgWidth;
            imageView2.getLayoutParams().height = imgHeight;

            imageView3.getLayoutParams().width = imgWidth;
            imageView3.getLayoutParams().height = imgHeight;

            imageView4.getLayoutParams().width = imgWidth;
            imageView4.getLayoutParams().height = imgHeight;

            // Each bar is imgWidth / 3.5 wide, truncated: 104 for imgWidth 365.
            barreNoireGauche1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche3.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche4.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche5.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche6.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche7.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireGauche8.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();

            barreNoireDroit1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit3.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit4.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit5.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit6.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit7.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();
            barreNoireDroit8.getLayoutParams().width = new Double(imgWidth / 3.5).intValue();

            // Size every white square and set its top margin depending on its index
            for (int i = 1; i <= 80; i++)
            {
                // Each square is imgWidth / 5.5 wide and imgHeight / 6.9 tall, both truncated: 66
                // by 23 for 365 by 160.
                carreBlanc.get("carreBlanc" + i).getLayoutParams().width = new Double(imgWidth / 5.5).intValue();
                carreBlanc.get("carreBlanc" + i).getLayoutParams().height = new Double(imgHeight / 6.9).intValue();

                // Indices 1, 6, 11 … 76 are those with i % 5 == 1, the first square of each group
                // of five. They skip the imgHeight / 13 top margin that every other square gets
                // (12 px for imgHeight 160).
                if(i != 1 && i != 6 && i != 11 && i != 16 && i != 21 && i != 26 && i != 31 && i != 36 && i != 41 && i != 46 && i != 51 && i != 56 && i != 61 && i != 66 && i != 71 && i != 76) {
                    // This cast requires each square's parent to be a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) carreBlanc.get("carreBlanc" + i).getLayoutParams();
                    params.setMargins(0, new Double(imgHeight / 13).intValue(), 0, 0);
                    carreBlanc.get("carreBlanc" + i).setLayoutParams(params);
                }

                // Of the group-first squares, all but 1, 6, 41 and 46 get a smaller top margin of
                // imgHeight / 40 (4 px for imgHeight 160). Those four keep the margin from the
                // layout. The two conditions never match the same index, so neither overwrites the
                // other.
                if(i == 11 || i == 16 || i == 21 || i == 26 || i == 31 || i == 36 || i == 51 || i == 56 || i == 61 || i == 66 || i == 71 || i == 76) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) carreBlanc.get("carreBlanc" + i).getLayoutParams();
                    params.setMargins(0, new Double(imgHeight / 40).intValue(), 0, 0);
                    carreBlanc.get("carreBlanc" + i).setLayoutParams(params);
                }
            }

            // The second set of images is optional here. When any of the four is missing, none of
            // them is resized.
            if(imageView1_2 != null && imageView2_2 != null && imageView3_2 != null && imageView4_2 != null) {
                imageView1_2.getLayoutParams().width = imgWidth;
                imageView1_2.getLayoutParams().height = imgHeight;

                imageView2_2.getLayoutParams().width = imgWidth;
                imageView2_2.getLayoutParams().height = imgHeight;

                imageView3_2.getLayoutParams().width = imgWidth;
                imageView3_2.getLayoutParams().height = imgHeight;

                imageView4_2.getLayoutParams().width = imgWidth;
                imageView4_2.getLayoutParams().height = imgHeight;
            }

            // The cast requires Layout4Image's parent to be a FrameLayout. The top margin is half
            // an image row: 80 for imgHeight 160.
            FrameLayout.LayoutParams Layout4Image_params = (FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
            Layout4Image_params.setMargins(0, new Double(imgHeight / 2).intValue(), 0, 0);
            Layout4Image.setLayoutParams(Layout4Image_params);

            FrameLayout.LayoutParams Layout4Image_2_params = (FrameLayout.LayoutParams) Layout4Image_2.getLayoutParams();
            Layout4Image_2_params.setMargins(0, new Double(imgHeight / 2).intValue(), 0, 0);
            Layout4Image_2.setLayoutParams(Layout4Image_2_params);


            // Spans one image plus one bar width on each side, using the same truncated bar width
            // as above: 104 * 2 + 365 = 573 for imgWidth 365.
            titre_1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;
            titre_2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;

            date_1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;
            date_2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;

            FrameLayout.LayoutParams Date_1_param = (FrameLayout.LayoutParams) date_1.getLayoutParams();
            // imgHeight / 1.3 is truncated before halving: 160 / 1.3 = 123, then 123 / 2 = 61.
            Date_1_param.setMargins(0, (new Double(imgHeight / 1.3).intValue()) / 2, 0, 0);
            date_1.setLayoutParams(Date_1_param);


            FrameLayout.LayoutParams Date_2_param = (FrameLayout.LayoutParams) date_2.getLayoutParams();
            Date_2_param.setMargins(0, (new Double(imgHeight / 1.3).intValue()) / 2, 0, 0);
            date_2.setLayoutParams(Date_2_param);

            // imgWidth / 5 is integer division before the 2.9 factor: imgWidth 365 gives 73 * 2.9
            // = 211.7, truncated to 211, plus 365 = 576. tampon2 below computes the same width.
            tampon1.getLayoutParams().width = new Double((imgWidth / 5)*2.9).intValue() + imgWidth;
            // Fills the height left after four image rows: h 800 minus 4 * 160 leaves 160. Since
            // imgHeight is h / 5 rounded down, the result is at least imgHeight.
            tampon1.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(imgHeight*4).intValue();

            tampon2.getLayoutParams().width = imgWidth + new Double((imgWidth / 5)*2.9).intValue();
            tampon2.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(imgHeight*4).intValue();

            back = (ImageButton) act.findViewById(R.id.shutdown);
            print = (ImageButton) act.findViewById(R.id.print);
            message = (ImageButton) act.findViewById(R.id.message);
            share = (ImageButton) act.findViewById(R.id.share);
            download = (ImageButton) act.findViewById(R.id.download);

            // Buttons are square, with side w / 6.4 (200 for w 1280). The references are stored in
            // the fields and overwritten on each call.
            back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

            print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

            message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

            share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

            download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        }
    }

    /**
     * Variant without the barreNoire and carreBlanc views. It uses a wider image column and
     * margins of imgWidth / 15 around each image.
     */
    public void config_recap_photo_white_double_no_cinema()
    {
        int w = act.getWindowManager().getDefaultDisplay().getWidth();
        int h = act.getWindowManager().getDefaultDisplay().getHeight();

        // w / 3 is integer division before the Double wrap, so the fraction is already dropped: w
        // 1280 gives 426. This column is wider than the w / 3.5 column of the other layout.
        int imgWidth = new Double(w / 3).intValue();
        int imgHeight = h / 5;

        LinearLayout Layout4Image_2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
        LinearLayout Layout4Image = (LinearLayout) act.findViewById(R.id.Layout4Image);

        ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);

        ImageView imageView1_2 = (ImageView) act.findViewById(R.id.imageView1_2);
        ImageView imageView2_2 = (ImageView) act.findViewById(R.id.imageView2_2);
        ImageView imageView3_2 = (ImageView) act.findViewById(R.id.imageView3_2);
        ImageView imageView4_2 = (ImageView) act.findViewById(R.id.imageView4_2);

        // Integer division: imgWidth 426 gives 28.
        int marg = new Double((imgWidth / 15)).intValue();

        // Only the first image of each set gets a top margin. The rest get top 0 and margins on
        // the other three sides.
        LinearLayout.LayoutParams Image1_params = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        Image1_params.setMargins(marg, marg, marg, marg);
        imageView1.setLayoutParams(Image1_params);

        LinearLayout.LayoutParams Image2_params = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        Image2_params.setMargins(marg, 0, marg, marg);
        imageView2.setLayoutParams(Image2_params);

        LinearLayout.LayoutParams Image3_params = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        Image3_params.setMargins(marg, 0, marg, marg);
        imageView3.setLayoutParams(Image3_params);

        LinearLayout.LayoutParams Image4_params = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        Image4_params.setMargins(marg, 0, marg, marg);
        imageView4.setLayoutParams(Image4_params);

        // These margins are set with no null check, so this layout must contain all four _2
        // images.
        LinearLayout.LayoutParams Image1_2_params = (LinearLayout.LayoutParams) imageView1_2.getLayoutParams();
        Image1_2_params.setMargins(marg, marg, marg, marg);
        imageView1_2.setLayoutParams(Image1_2_params);

        LinearLayout.LayoutParams Image2_2_params = (LinearLayout.LayoutParams) imageView2_2.getLayoutParams();
        Image2_2_params.setMargins(marg, 0, marg, marg);
        imageView2_2.setLayoutParams(Image2_2_params);

        LinearLayout.LayoutParams Image3_2_params = (LinearLayout.LayoutParams) imageView3_2.getLayoutParams();
        Image3_2_params.setMargins(marg, 0, marg, marg);
        imageView3_2.setLayoutParams(Image3_2_params);

        LinearLayout.LayoutParams Image4_2_params = (LinearLayout.LayoutParams) imageView4_2.getLayoutParams();
        Image4_2_params.setMargins(marg, 0, marg, marg);
        imageView4_2.setLayoutParams(Image4_2_params);

        TextView titre_1 = (TextView) act.findViewById(R.id.titre);
        TextView titre_2 = (TextView) act.findViewById(R.id.titre_2);
        TextView date_1 = (TextView) act.findViewById(R.id.date);
        TextView date_2 = (TextView) act.findViewById(R.id.date_2);

        ImageView tampon1 = (ImageView)act.findViewById(R.id.tampon);
        ImageView tampon2 = (ImageView)act.findViewById(R.id.tampon_2);

        if (imgWidth != -1 || imgHeight != -1) {

            imageView1.getLayoutParams().width = imgWidth;
            imageView1.getLayoutParams().height = imgHeight;

            imageView2.getLayoutParams().width = imgWidth;
            imageView2.getLayoutParams().height = imgHeight;

            imageView3.getLayoutParams().width = imgWidth;
            imageView3.getLayoutParams().height = imgHeight;

            imageView4.getLayoutParams().width = imgWidth;
            imageView4.getLayoutParams().height = imgHeight;


            if(imageView1_2 != null && imageView2_2 != null && imageView3_2 != null && imageView4_2 != null) {
                imageView1_2.getLayoutParams().width = imgWidth;
                imageView1_2.getLayoutParams().height = imgHeight;

                imageView2_2.getLayoutParams().width = imgWidth;
                imageView2_2.getLayoutParams().height = imgHeight;

                imageView3_2.getLayoutParams().width = imgWidth;
                imageView3_2.getLayoutParams().height = imgHeight;

                imageView4_2.getLayoutParams().width = imgWidth;
                imageView4_2.getLayoutParams().height = imgHeight;
            }

            FrameLayout.LayoutParams Layout4Image_params = (FrameLayout.LayoutParams) Layout4Image.getLayoutParams();
            // Both columns are pushed inward by the same imgWidth / 6 (71 for imgWidth 426), the
            // first from the left and the second from the right. The tampon views below use the
            // same mirrored margins.
            Layout4Image_params.setMargins(new Double(imgWidth/6).intValue(), new Double(imgHeight / 2).intValue(), 0, 0);
            Layout4Image.setLayoutParams(Layout4Image_params);

            FrameLayout.LayoutParams Layout4Image_2_params = (FrameLayout.LayoutParams) Layout4Image_2.getLayoutParams();
            Layout4Image_2_params.setMargins(0, new Double(imgHeight / 2).intValue(), new Double(imgWidth/6).intValue(), 0);
            Layout4Image_2.setLayoutParams(Layout4Image_2_params);


            // The same bar-based formula is used here, though this layout sizes no bars: imgWidth
            // 426 gives 121 * 2 + 426 = 668.
            titre_1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;
            titre_2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;

            date_1.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;
            date_2.getLayoutParams().width = new Double(imgWidth / 3.5).intValue() * 2 + imgWidth;

            FrameLayout.LayoutParams Date_1_param = (FrameLayout.LayoutParams) date_1.getLayoutParams();
            Date_1_param.setMargins(0, (new Double(imgHeight / 1.3).intValue()) / 2, 0, 0);
            date_1.setLayoutParams(Date_1_param);


            FrameLayout.LayoutParams Date_2_param = (FrameLayout.LayoutParams) date_2.getLayoutParams();
            Date_2_param.setMargins(0, (new Double(imgHeight / 1.3).intValue()) / 2, 0, 0);
            date_2.setLayoutParams(Date_2_param);

            tampon1.getLayoutParams().width = imgWidth + (imgWidth/5);
            tampon1.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(imgHeight*4).intValue();

            // Copies the width assigned to tampon1 just above, so this line must stay after it:
            // 426 + 85 = 511.
            tampon2.getLayoutParams().width = tampon1.getLayoutParams().width;
            tampon2.getLayoutParams().height = act.getWindowManager().getDefaultDisplay().getHeight() - new Double(imgHeight*4).intValue();

            FrameLayout.LayoutParams Layout4Tampon1_params = (FrameLayout.LayoutParams) tampon1.getLayoutParams();
            Layout4Tampon1_params.setMargins(new Double(imgWidth/6).intValue(), 0, 0, 0);
            tampon1.setLayoutParams(Layout4Tampon1_params);

            FrameLayout.LayoutParams Layout4Tampon2_params = (FrameLayout.LayoutParams) tampon2.getLayoutParams();
            Layout4Tampon2_params.setMargins(0, 0, new Double(imgWidth/6).intValue(), 0);
            tampon2.setLayoutParams(Layout4Tampon2_params);

            back = (ImageButton) act.findViewById(R.id.shutdown);
            print = (ImageButton) act.findViewById(R.id.print);
            message = (ImageButton) act.findViewById(R.id.message);
            share = (ImageButton) act.findViewById(R.id.share);
            download = (ImageButton) act.findViewById(R.id.download);

            back.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            back.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

            print.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            print.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

            message.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            message.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

            share.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            share.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();

            download.getLayoutParams().width = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
            download.getLayoutParams().height = new Double(act.getWindowManager().getDefaultDisplay().getWidth() / 6.4).intValue();
        }
    }

}
