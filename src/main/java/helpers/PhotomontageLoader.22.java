package helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and positions the views of the double landscape recap screen from the display size in
 * pixels. Every size is a fixed fraction of the display, so the screen scales with the device.
 */
public class PhotomontageLoader {
  
  /**
   * Nothing in this class assigns act. It must be set before either method runs, or the first
   * display lookup throws a NullPointerException.
   */
  Activity act;
  /**
   * These buttons stay null until one of the config methods has run, since they are only looked up
   * inside those methods.
   */
  ImageButton back;
  ImageButton print;
  ImageButton message;
  ImageButton share;
  ImageButton download;
  
  // Photomontage double
  @SuppressWarnings("deprecation")
  public void config_recap_photo_double_land() {

    // View Dimension
    int width = act.getWindowManager().getDefaultDisplay().getWidth();
    int height = act.getWindowManager().getDefaultDisplay().getHeight();

    // The divisor is a double, so the division is floating-point before intValue truncates. On a
    // 1920x1080 display this gives 1920/3.2 = 600 and 1080/4.4 = 245.45, which becomes 245.
    int widthImage = new Double(width / 3.2).intValue();
    int heightImage = new Double(height / 4.4).intValue();

    // Layout 4 images
    LinearLayout l2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
    LinearLayout l1 = (LinearLayout) act.findViewById(R.id.Layout4Image);

    // images
    ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
    ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
    ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
    ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
    ImageView imageView5 = (ImageView) act.findViewById(R.id.imageView1_2);
    ImageView imageView6 = (ImageView) act.findViewById(R.id.imageView2_2);
    ImageView imageView7 = (ImageView) act.findViewById(R.id.imageView3_2);
    ImageView imageView8 = (ImageView) act.findViewById(R.id.imageView4_2);
    
    // images 1
    int margin = new Double(heightImage / 13).intValue();
    // The cast needs imageView1's parent to be a LinearLayout. With any other parent it throws
    // ClassCastException.
    LinearLayout.LayoutParams lp1_1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
    lp1_1.setMargins(margin, margin, margin, margin);
    imageView1.setLayoutParams(lp1_1);

    // Only the first image gets a top margin. The rest use 0, so the gap between two stacked
    // images is one bottom margin, not two.
    LinearLayout.LayoutParams lp2_1 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
    lp2_1.setMargins(margin, 0, margin, margin);
    imageView2.setLayoutParams(lp2_1);

    LinearLayout.LayoutParams lp3_1 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
    lp3_1.setMargins(margin, 0, margin, margin);
    imageView3.setLayoutParams(lp3_1);

    LinearLayout.LayoutParams lp4_1 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
    lp4_1.setMargins(margin, 0, margin, margin);
    imageView4.setLayoutParams(lp4_1);

    // images 2
    LinearLayout.LayoutParams lp1_2 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
    lp1_2.setMargins(margin, margin, margin, margin);
    imageView5.setLayoutParams(lp1_2);

    LinearLayout.LayoutParams lp2_2 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
    lp2_2.setMargins(margin, 0, margin, margin);
    imageView6.setLayoutParams(lp2_2);

    LinearLayout.LayoutParams lp3_2 = (LinearLayout.LayoutParams) imageView7.getLayoutParams();
    lp3_2.setMargins(margin, 0, margin, margin);
    imageView7.setLayoutParams(lp3_2);

    LinearLayout.LayoutParams lp4_2 = (LinearLayout.LayoutParams) imageView8.getLayoutParams();
    lp4_2.setMargins(margin, 0, margin, margin);
    imageView8.setLayoutParams(lp4_2);

    // Text View
    TextView title1 = (TextView) act.findViewById(R.id.titre);
    TextView title2 = (TextView) act.findViewById(R.id.titre_2);
    // The date view is looked up by an id from the gms library's R class, so the layout must
    // declare that same id.
    TextView date1 = (TextView) act.findViewById(com.google.android.gms.R.id.date);
    TextView date2 = (TextView) act.findViewById(R.id.date_2);

    // Image View
    ImageView tampon_1 = (ImageView) act.findViewById(R.id.tampon);
    ImageView tampon_2 = (ImageView) act.findViewById(R.id.tampon_2);

    // Create Photomontage
    if (widthImage != -1 || heightImage != -1) {

      imageView1.getLayoutParams().width = widthImage;
      imageView1.getLayoutParams().height = heightImage;

      imageView2.getLayoutParams().width = widthImage;
      imageView2.getLayoutParams().height = heightImage;

      imageView3.getLayoutParams().width = widthImage;
      imageView3.getLayoutParams().height = heightImage;

      imageView4.getLayoutParams().width = widthImage;
      imageView4.getLayoutParams().height = heightImage;

      if (!(imageView5 == null) && !(imageView6 == null) && !(imageView7 == null) && !(imageView8 == null)) {

        imageView5.getLayoutParams().width = widthImage;
        imageView5.getLayoutParams().height = heightImage;

        imageView6.getLayoutParams().width = widthImage;
        imageView6.getLayoutParams().height = heightImage;

        imageView7.getLayoutParams().width = widthImage;
        imageView7.getLayoutParams().height = heightImage;

        imageView8.getLayoutParams().width = widthImage;
        imageView8.getLayoutParams().height = heightImage;
      }

      // Layout 4 images
      FrameLayout.LayoutParams param1_1 = (FrameLayout.LayoutParams) l1.getLayoutParams();
      // With widthImage 600 and heightImage 245, l1 is offset 171 px from the left (600/3.5) and
      // 144 px from the top (245/1.7). l2 below is offset 100 px from the right (600/6, integer
      // division).
      param1_1.setMargins(new Double(widthImage / 3.5).intValue(), new Double(heightImage / 1.7).intValue(), 0, 0);
      l1.setLayoutParams(param1_1);

      FrameLayout.LayoutParams param1_2 = (FrameLayout.LayoutParams) l2.getLayoutParams();
      param1_2.setMargins(0, new Double(heightImage / 1.7).intValue(), new Double(widthImage / 6).intValue(), 0);
      l2.setLayoutParams(param1_2);
      
      // TextView
      title1.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3).intValue();
      title2.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3).intValue();
      date1.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3.5).intValue();
      date2.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3.5).intValue();
      
      FrameLayout.LayoutParams param2_1 = (FrameLayout.LayoutParams) title1.getLayoutParams();
      param2_1.setMargins(0, new Double(heightImage / 4).intValue(), 0, 0);
      title1.setLayoutParams(param2_1);
      
      FrameLayout.LayoutParams param2_2 = (FrameLayout.LayoutParams) title2.getLayoutParams();
      param2_2.setMargins(0, new Double(heightImage / 4).intValue(), 0, 0);
      title2.setLayoutParams(param2_2);
      
      FrameLayout.LayoutParams param3_1 = (FrameLayout.LayoutParams) date1.getLayoutParams();
      param3_1.setMargins(0, new Double(heightImage / 2.1).intValue(), 0, 0);
      date1.setLayoutParams(param3_1);
      
      FrameLayout.LayoutParams param3_2 = (FrameLayout.LayoutParams) date2.getLayoutParams();
      param3_2.setMargins(0, new Double(heightImage / 2.1).intValue(), 0, 0);
      date2.setLayoutParams(param3_2);
      
      // Image tampon
      tampon_1.getLayoutParams().width = widthImage + widthImage / 145;
      tampon_1.getLayoutParams().height = widthImage + widthImage / 145;
      
      tampon_2.getLayoutParams().width = widthImage + widthImage / 145;
      tampon_2.getLayoutParams().height = widthImage + widthImage / 145;
      
      FrameLayout.LayoutParams paramT_1 = (FrameLayout.LayoutParams) tampon_1.getLayoutParams();
      // The first stamp is pushed in from the left (600/3 = 200) and the second from the right
      // (600/4 = 150). They are mirrored on the two halves.
      paramT_1.setMargins(new Double(widthImage / 3).intValue(), 0, 0, 0);
      tampon_1.setLayoutParams(paramT_1);
      
      FrameLayout.LayoutParams paramT_2 = (FrameLayout.LayoutParams) tampon_2.getLayoutParams();
      paramT_2.setMargins(0, 0, new Double(widthImage / 4).intValue(), 0);
      tampon_2.setLayoutParams(paramT_2);
      
      // ImageButton
      back = (ImageButton) act.findViewById(R.id.shutdown);
      print = (ImageButton) act.findViewById(R.id.print);
      // This id comes from the material library's R class, so the layout's message button must use
      // that id.
      message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
      share = (ImageButton) act.findViewById(R.id.share);
      download = (ImageButton) act.findViewById(R.id.download);

      // Buttons are square and sized from display height only, re-read on each line: 1080/6.4 =
      // 168.75, truncated to 168.
      back.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      back.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      print.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      print.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      message.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      message.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      share.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      share.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      download.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      download.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
    }

  }
  
  // Photomontage double 2 pictures
  @SuppressWarnings("deprecation")
  public void config_recap_photo_double_land_2pics() {

    // View Dimension
    int width = act.getWindowManager().getDefaultDisplay().getWidth();
    int height = act.getWindowManager().getDefaultDisplay().getHeight();

    // 1920/2.9 = 662.07 becomes 662, and 1080/3.1 = 348.39 becomes 348. The image margin below is
    // then 348/13 = 26.
    int widthImage = new Double(width / 2.9).intValue();
    int heightImage = new Double(height / 3.1).intValue();

    // Layout 4 images
    LinearLayout l2 = (LinearLayout) act.findViewById(R.id.Layout4Image_2);
    LinearLayout l1 = (LinearLayout) act.findViewById(R.id.Layout4Image);

    // images
    ImageView imageView1 = (ImageView) act.findViewById(R.id.imageView1);
    ImageView imageView2 = (ImageView) act.findViewById(R.id.imageView2);
    ImageView imageView3 = (ImageView) act.findViewById(R.id.imageView3);
    ImageView imageView4 = (ImageView) act.findViewById(R.id.imageView4);
    ImageView imageView5 = (ImageView) act.findViewById(R.id.imageView1_2);
    ImageView imageView6 = (ImageView) act.findViewById(R.id.imageView2_2);
    ImageView imageView7 = (ImageView) act.findViewById(R.id.imageView3_2);
    ImageView imageView8 = (ImageView) act.findViewById(R.id.imageView4_2);

    // images 1
    int margin = new Double(heightImage / 13).intValue();
    LinearLayout.LayoutParams lp1_1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
    lp1_1.setMargins(margin, margin, margin, margin);
    imageView1.setLayoutParams(lp1_1);

    LinearLayout.LayoutParams lp2_1 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
    lp2_1.setMargins(margin, 0, margin, margin);
    imageView2.setLayoutParams(lp2_1);

    LinearLayout.LayoutParams lp3_1 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
    lp3_1.setMargins(margin, 0, margin, margin);
    imageView3.setLayoutParams(lp3_1);

    LinearLayout.LayoutParams lp4_1 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
    lp4_1.setMargins(margin, 0, margin, margin);
    imageView4.setLayoutParams(lp4_1);

    // images 2
    LinearLayout.LayoutParams lp1_2 = (LinearLayout.LayoutParams) imageView5.getLayoutParams();
    lp1_2.setMargins(margin, margin, margin, margin);
    imageView5.setLayoutParams(lp1_2);

    LinearLayout.LayoutParams lp2_2 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
    lp2_2.setMargins(margin, 0, margin, margin);
    imageView6.setLayoutParams(lp2_2);

    LinearLayout.LayoutParams lp3_2 = (LinearLayout.LayoutParams) imageView7.getLayoutParams();
    lp3_2.setMargins(margin, 0, margin, margin);
    imageView7.setLayoutParams(lp3_2);

    LinearLayout.LayoutParams lp4_2 = (LinearLayout.LayoutParams) imageView8.getLayoutParams();
    lp4_2.setMargins(margin, 0, margin, margin);
    imageView8.setLayoutParams(lp4_2);

    // Text View
    TextView title1 = (TextView) act.findViewById(R.id.titre);
    TextView title2 = (TextView) act.findViewById(R.id.titre_2);
    TextView date1 = (TextView) act.findViewById(com.google.android.gms.R.id.date);
    TextView date2 = (TextView) act.findViewById(R.id.date_2);

    // Image View
    ImageView tampon_1 = (ImageView) act.findViewById(R.id.tampon);
    ImageView tampon_2 = (ImageView) act.findViewById(R.id.tampon_2);

    // Create Photomontage
    if (widthImage != -1 || heightImage != -1) {

      imageView1.getLayoutParams().width = widthImage;
      imageView1.getLayoutParams().height = heightImage;

      imageView2.getLayoutParams().width = widthImage;
      imageView2.getLayoutParams().height = heightImage;

      imageView3.getLayoutParams().width = widthImage;
      imageView3.getLayoutParams().height = heightImage;

      imageView4.getLayoutParams().width = widthImage;
      imageView4.getLayoutParams().height = heightImage;

      if (!(imageView5 == null) && !(imageView6 == null) && !(imageView7 == null) && !(imageView8 == null)) {

        imageView5.getLayoutParams().width = widthImage;
        imageView5.getLayoutParams().height = heightImage;

        imageView6.getLayoutParams().width = widthImage;
        imageView6.getLayoutParams().height = heightImage;

        imageView7.getLayoutParams().width = widthImage;
        imageView7.getLayoutParams().height = heightImage;

        imageView8.getLayoutParams().width = widthImage;
        imageView8.getLayoutParams().height = heightImage;
      }

      // Layout 4 images
      FrameLayout.LayoutParams param1_1 = (FrameLayout.LayoutParams) l1.getLayoutParams();
      // The block's top offset here is half an image height in integer division: 348/2 = 174.
      param1_1.setMargins(new Double(widthImage / 3.5).intValue(), new Double(heightImage / 2).intValue(), 0, 0);
      l1.setLayoutParams(param1_1);

      FrameLayout.LayoutParams param1_2 = (FrameLayout.LayoutParams) l2.getLayoutParams();
      param1_2.setMargins(0, new Double(heightImage / 2).intValue(), new Double(widthImage / 6).intValue(), 0);
      l2.setLayoutParams(param1_2);
      
      // TextView
      title1.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3).intValue();
      title2.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3).intValue();
      date1.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3.5).intValue();
      date2.getLayoutParams().width = new Double(widthImage).intValue() + 2 * new Double(widthImage / 3.5).intValue();

      FrameLayout.LayoutParams param3_1 = (FrameLayout.LayoutParams) date1.getLayoutParams();
      // The double division is truncated first, then halved as an int: 348/1.3 = 267.69, then
      // 267/2 = 133.
      param3_1.setMargins(0, new Double((heightImage / 1.3)).intValue() / 2, 0, 0);
      date1.setLayoutParams(param3_1);

      FrameLayout.LayoutParams param3_2 = (FrameLayout.LayoutParams) date2.getLayoutParams();
      param3_2.setMargins(0, new Double((heightImage / 1.3)).intValue() / 2, 0, 0);
      date2.setLayoutParams(param3_2);

      FrameLayout.LayoutParams param2_1 = (FrameLayout.LayoutParams) title1.getLayoutParams();
      // The title sits above the date: 348/2.1 = 165.71, then 165/2 = 82, against 133 for the
      // date.
      param2_1.setMargins(0, new Double((heightImage / 2.1)).intValue() / 2, 0, 0);
      title1.setLayoutParams(param2_1);

      FrameLayout.LayoutParams param2_2 = (FrameLayout.LayoutParams) title2.getLayoutParams();
      param2_2.setMargins(0, new Double((heightImage / 2.1)).intValue() / 2, 0, 0);
      title2.setLayoutParams(param2_2);

      // Image tampon
      tampon_1.getLayoutParams().width = widthImage + widthImage / 145;
      tampon_1.getLayoutParams().height = widthImage + widthImage / 145;

      tampon_2.getLayoutParams().width = widthImage + widthImage / 145;
      tampon_2.getLayoutParams().height = widthImage + widthImage / 145;

      FrameLayout.LayoutParams paramT_1 = (FrameLayout.LayoutParams) tampon_1.getLayoutParams();
      paramT_1.setMargins(new Double(widthImage / 3).intValue(), 0, 0, 0);
      tampon_1.setLayoutParams(paramT_1);

      FrameLayout.LayoutParams paramT_2 = (FrameLayout.LayoutParams) tampon_2.getLayoutParams();
      paramT_2.setMargins(0, 0, new Double(widthImage / 4).intValue(), 0);
      tampon_2.setLayoutParams(paramT_2);

      // ImageButton
      back = (ImageButton) act.findViewById(R.id.shutdown);
      print = (ImageButton) act.findViewById(R.id.print);
      message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);
      share = (ImageButton) act.findViewById(R.id.share);
      download = (ImageButton) act.findViewById(R.id.download);

      // Button size does not depend on which photomontage variant is used. Both methods use
      // height/6.4.
      back.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      back.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      print.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      print.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      message.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      message.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      share.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      share.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();

      download.getLayoutParams().width = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
      download.getLayoutParams().height = (new Double(act.getWindowManager().getDefaultDisplay().getHeight() / 6.4)).intValue();
    }
  }
}
