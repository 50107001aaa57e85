package helpers;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.beldarel.R;

/**
 * Sizes and places the recap screen views from the display size in pixels, with one method per
 * layout variant. Each method looks views up by id in act, so act's current layout must hold every
 * one of those ids. A missing id returns null, and the next getLayoutParams call throws.
 */
public class PhotomontageLoader {
    /**
     * Must be set before any config method runs, since every lookup and the display size go
     * through it.
     */
    Activity act;

    /**
     * Each config method overwrites these with the buttons from act's current layout.
     */
    ImageButton back,print,message,share,download;

    // Sizes and places the recap screen views for four photos in landscape, large layout.
    public void config_recap_photo_4X_land_big(){

        // The display size is read at each call, so the values follow the current orientation.
        int width = act.getWindowManager().getDefaultDisplay().getWidth();

        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon = act.findViewById(R.id.tampon);

        LinearLayout layoutMenu= act.findViewById(R.id.layout_menu);

        // This cast requires layout_menu to sit directly in a FrameLayout, or a ClassCastException
        // is thrown. The same holds for tampon and the petit containers below.
        FrameLayout.LayoutParams Layout_Menu = (FrameLayout.LayoutParams) layoutMenu.getLayoutParams();

        // height/13 is integer division done before the Double wrap, so the margin is truncated:
        // 800 px gives 61.
        Layout_Menu.setMargins(0,0,0,new Double(height/13).intValue());

        layoutMenu.setLayoutParams(Layout_Menu);

        FrameLayout.LayoutParams Tampon = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // The divisor is a double here, so the division is done in floating point and intValue
        // truncates. On 1280 x 800 this gives a left margin of 474 and a top margin of 228.
        Tampon.setMargins(new Double(width/2.7).intValue(),new Double(height/3.5).intValue(),0,0);
        tampon.setLayoutParams(Tampon);

        // Both sides come from the width, so the stamp stays square at 320 px on a 1280 px wide
        // display. These writes go to the same params object that was passed to setLayoutParams
        // just above.
        tampon.getLayoutParams().width = width/4;
        tampon.getLayoutParams().height = width/4;

        ImageView photo1 = (ImageView) act.findViewById(R.id.imageView1);

        ImageView photo2 = (ImageView) act.findViewById(R.id.imageView2);

        ImageView photo3 = (ImageView) act.findViewById(R.id.imageView3);

        ImageView photo4 = (ImageView) act.findViewById(R.id.imageView4);

        // On 1280 x 800 each photo is 556 x 296. With the height/50 = 16 px margins on every side
        // it takes 588 x 328, which fits in a half-width column of 640.
        photo1.getLayoutParams().width=new Double(width/2.3).intValue();
        photo1.getLayoutParams().height=new Double(height/2.7).intValue();

        photo2.getLayoutParams().width=new Double(width/2.3).intValue();
        photo2.getLayoutParams().height=new Double(height/2.7).intValue();

        photo3.getLayoutParams().width=new Double(width/2.3).intValue();
        photo3.getLayoutParams().height=new Double(height/2.7).intValue();

        photo4.getLayoutParams().width=new Double(width/2.3).intValue();
        photo4.getLayoutParams().height=new Double(height/2.7).intValue();

        // The photos must be direct children of LinearLayouts, because their params are cast to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams para1 =  (LinearLayout.LayoutParams) photo1.getLayoutParams();

        para1.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo1.setLayoutParams(para1);

        LinearLayout.LayoutParams para2 =  (LinearLayout.LayoutParams) photo2.getLayoutParams();

        para2.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo2.setLayoutParams(para2);

        LinearLayout.LayoutParams para3 =  (LinearLayout.LayoutParams) photo3.getLayoutParams();

        para3.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo3.setLayoutParams(para3);

        LinearLayout.LayoutParams para4 =  (LinearLayout.LayoutParams) photo4.getLayoutParams();

        para4.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo4.setLayoutParams(para4);

        LinearLayout petit1=(LinearLayout)act.findViewById(R.id.petit1);
        LinearLayout petit2=(LinearLayout)act.findViewById(R.id.petit2);
        LinearLayout petit3=(LinearLayout)act.findViewById(R.id.petit3);
        LinearLayout petit4=(LinearLayout)act.findViewById(R.id.petit4);

        FrameLayout.LayoutParams p1 =  (FrameLayout.LayoutParams) petit1.getLayoutParams();
        // The petit containers form a two by two grid. The left column is at width/50 and the
        // right at width/2; the top row is at (height/20)/2 and the bottom row at height/2.2. Both
        // divisions in this top margin are integer: 800 gives 40, then 20.
        p1.setMargins(new Double(width/50).intValue(),new Double(height/20).intValue()/2,0,0);
        petit1.setLayoutParams(p1);

        FrameLayout.LayoutParams p2 =  (FrameLayout.LayoutParams) petit2.getLayoutParams();
        p2.setMargins(new Double(width/2).intValue(),new Double(height/20).intValue()/2,0,0);
        petit2.setLayoutParams(p2);

        FrameLayout.LayoutParams p3 =  (FrameLayout.LayoutParams) petit3.getLayoutParams();
        p3.setMargins(new Double(width/2).intValue(),new Double(height/2.2).intValue(),0,0);
        petit3.setLayoutParams(p3);

        FrameLayout.LayoutParams p4 =  (FrameLayout.LayoutParams) petit4.getLayoutParams();

        p4.setMargins(new Double(width/50).intValue(),new Double(height/2.2).intValue(),0,0);

        petit4.setLayoutParams(p4);


        back = (ImageButton) act.findViewById(R.id.shutdown);

        print = (ImageButton) act.findViewById(R.id.print);

        // This id comes from the Material library's R class, not the app's, so the layout must use
        // that id.
        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);

        share = (ImageButton) act.findViewById(R.id.share);

        download = (ImageButton) act.findViewById(R.id.download);


        // Each button is a square of height/6.4, which is 125 px on an 800 px tall display. The
        // display is queried again here and gives the same value as height.
        back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        message.getLayoutParams().height =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().width =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

    }

    // Sizes and places the recap screen views for three photos in landscape; the fourth slot is hidden.
    public void config_recap_photo_3X_land(){

        int width = act.getWindowManager().getDefaultDisplay().getWidth();

        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon=(ImageView) act.findViewById(R.id.tampon);

        LinearLayout layoutMenu= (LinearLayout) act.findViewById(R.id.layout_menu);

        FrameLayout.LayoutParams Layout_Menu = (FrameLayout.LayoutParams) layoutMenu.getLayoutParams();

        Layout_Menu.setMargins(0,0,0,new Double(height/13).intValue());

        layoutMenu.setLayoutParams(Layout_Menu);

        FrameLayout.LayoutParams t1 = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // On 1280 x 800 this puts the stamp at 948, 421, with a side of width/5 = 256.
        t1.setMargins(new Double(width/1.35).intValue(),new Double(height/1.9).intValue(),0,0);
        tampon.setLayoutParams(t1);
        tampon.getLayoutParams().width = width/5;
        tampon.getLayoutParams().height = width/5;

        ImageView photo1 = (ImageView) act.findViewById(R.id.imageView1);

        ImageView photo2 = (ImageView) act.findViewById(R.id.imageView2);

        ImageView photo3 = (ImageView) act.findViewById(R.id.imageView3);

        ImageView photo4 = (ImageView) act.findViewById(R.id.imageView4);

        // photo1 is larger than photos 2 and 3: on 1280 x 800 it is 492 x 285, against 376 x 258.
        // Photos 2 and 3 also get smaller margins, height/70 = 11 instead of 16. photo4 is looked
        // up but never sized, because its slot is hidden below.
        photo1.getLayoutParams().width=new Double(width/2.6).intValue();
        photo1.getLayoutParams().height=new Double(height/2.8).intValue();

        photo2.getLayoutParams().width=new Double(width/3.4).intValue();
        photo2.getLayoutParams().height=new Double(height/3.1).intValue();

        photo3.getLayoutParams().width=new Double(width/3.4).intValue();
        photo3.getLayoutParams().height=new Double(height/3.1).intValue();

        LinearLayout.LayoutParams para1 =  (LinearLayout.LayoutParams) photo1.getLayoutParams();

        para1.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo1.setLayoutParams(para1);

        LinearLayout.LayoutParams para2 =  (LinearLayout.LayoutParams) photo2.getLayoutParams();

        para2.setMargins(new Double(height/70).intValue(),new Double(height/70).intValue(),new Double(height/70).intValue(),new Double(height/70).intValue());

        photo2.setLayoutParams(para2);

        LinearLayout.LayoutParams para3 =  (LinearLayout.LayoutParams) photo3.getLayoutParams();

        para3.setMargins(new Double(height/70).intValue(),new Double(height/70).intValue(),new Double(height/70).intValue(),new Double(height/70).intValue());

        photo3.setLayoutParams(para3);

        LinearLayout petit1=(LinearLayout)act.findViewById(R.id.petit1);
        LinearLayout petit2=(LinearLayout)act.findViewById(R.id.petit2);
        LinearLayout petit3=(LinearLayout)act.findViewById(R.id.petit3);
        LinearLayout petit4=(LinearLayout)act.findViewById(R.id.petit4);

        // GONE rather than INVISIBLE, so the fourth slot takes no space in the layout.
        petit4.setVisibility(View.GONE);

        FrameLayout.LayoutParams p1 =  (FrameLayout.LayoutParams) petit1.getLayoutParams();

        // petit1 is alone on the top row, with a top margin of (height/8)/2 = 50 on 800. petit2
        // and petit3 share the bottom row at height/2.1 = 380, with left margins of width/15 and
        // width/2.4.
        p1.setMargins(new Double(width/5).intValue(),new Double(height/8).intValue()/2,0,0);

        petit1.setLayoutParams(p1);

        FrameLayout.LayoutParams p2 =  (FrameLayout.LayoutParams) petit2.getLayoutParams();

        p2.setMargins(new Double(width/15).intValue(),new Double(height/2.1).intValue(),0,0);

        petit2.setLayoutParams(p2);

        FrameLayout.LayoutParams p3 =  (FrameLayout.LayoutParams) petit3.getLayoutParams();

        p3.setMargins(new Double(width/2.4).intValue(),new Double(height/2.1).intValue(),0,0);

        petit3.setLayoutParams(p3);

        TextView titre=(TextView)act.findViewById(R.id.titre);

        FrameLayout.LayoutParams paramTitre =  (FrameLayout.LayoutParams) titre.getLayoutParams();

        paramTitre.setMargins(new Double(width/1.5).intValue(),0,0,new Double(height/1.5).intValue());

        titre.setLayoutParams(paramTitre);

        ImageView tampon3=(ImageView) act.findViewById(R.id.tampon3);

        // Not square: on an 800 px tall display this is 228 wide and 266 high.
        tampon3.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/3.5).intValue() ;

        tampon3.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/3).intValue();

        FrameLayout.LayoutParams paramTampon3 =  (FrameLayout.LayoutParams) tampon3.getLayoutParams();
        paramTampon3.setMargins(new Double(width/16).intValue(),new Double(height/6).intValue(),0,0);
        tampon3.setLayoutParams(paramTampon3);



        ImageView tampon4=(ImageView) act.findViewById(R.id.tampon4);

        // A wide strip of 727 x 80 on an 800 px tall display. Its top margin of height/1.18 = 677
        // places it near the bottom edge.
        tampon4.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/1.1).intValue() ;

        tampon4.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/10).intValue();

        FrameLayout.LayoutParams paramTampon4 =  (FrameLayout.LayoutParams) tampon4.getLayoutParams();
        paramTampon4.setMargins(new Double(width/8).intValue(),new Double(height/1.18).intValue(),0,0);
        tampon4.setLayoutParams(paramTampon4);


        // This id comes from the Play services library's R class, so the layout must use that id.
        TextView date=(TextView)act.findViewById(com.google.android.gms.R.id.date);
        FrameLayout.LayoutParams paramDate =  (FrameLayout.LayoutParams) date.getLayoutParams();

        // On 1280 x 800 this sets a right margin of 213 and a bottom margin of 470.
        paramDate.setMargins(0,0,new Double(width/6).intValue(),new Double((act.getWindowManager().getDefaultDisplay().getHeight())/1.7).intValue());

        date.setLayoutParams(paramDate);

        back = (ImageButton) act.findViewById(R.id.shutdown);

        print = (ImageButton) act.findViewById(R.id.print);

        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);

        share = (ImageButton) act.findViewById(R.id.share);

        download = (ImageButton) act.findViewById(R.id.download);


        // Same square button size as the other variants.
        back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        message.getLayoutParams().height =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().width =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

    }

    // Sizes and places the recap screen views for four photos in landscape.
    public void config_recap_photo_4X_land(){

        int width = act.getWindowManager().getDefaultDisplay().getWidth();

        int height = act.getWindowManager().getDefaultDisplay().getHeight();

        ImageView tampon=(ImageView) act.findViewById(R.id.tampon);

        LinearLayout layoutMenu= (LinearLayout) act.findViewById(R.id.layout_menu);

        FrameLayout.LayoutParams Layout_Menu = (FrameLayout.LayoutParams) layoutMenu.getLayoutParams();

        Layout_Menu.setMargins(0,0,0,new Double(height/13).intValue());

        layoutMenu.setLayoutParams(Layout_Menu);

        FrameLayout.LayoutParams p1 = (FrameLayout.LayoutParams) tampon.getLayoutParams();
        // Integer division here: on 1280 x 800 this gives margins of 426 and 266, and a square
        // side of width/4 = 320.
        p1.setMargins(new Double(width/3).intValue(),new Double(height/3).intValue(),0,0);
        tampon.setLayoutParams(p1);
        tampon.getLayoutParams().width = width/4;
        tampon.getLayoutParams().height = width/4;

        ImageView photo1 = (ImageView) act.findViewById(R.id.imageView1);

        ImageView photo2 = (ImageView) act.findViewById(R.id.imageView2);

        ImageView photo3 = (ImageView) act.findViewById(R.id.imageView3);

        ImageView photo4 = (ImageView) act.findViewById(R.id.imageView4);

        // Unlike the big variant, width/3 is integer division. Each photo is 426 x 266 on 1280 x
        // 800.
        photo1.getLayoutParams().width=width/3;
        photo1.getLayoutParams().height=new Double(height/3).intValue();

        photo2.getLayoutParams().width=width/3;
        photo2.getLayoutParams().height=new Double(height/3).intValue();

        photo3.getLayoutParams().width=width/3;
        photo3.getLayoutParams().height=new Double(height/3).intValue();

        photo4.getLayoutParams().width=width/3;
        photo4.getLayoutParams().height=new Double(height/3).intValue();

        LinearLayout.LayoutParams para1 =  (LinearLayout.LayoutParams) photo1.getLayoutParams();

        para1.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo1.setLayoutParams(para1);

        LinearLayout.LayoutParams para2 =  (LinearLayout.LayoutParams) photo2.getLayoutParams();

        para2.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo2.setLayoutParams(para2);

        LinearLayout.LayoutParams para3 =  (LinearLayout.LayoutParams) photo3.getLayoutParams();

        para3.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo3.setLayoutParams(para3);

        LinearLayout.LayoutParams para4 =  (LinearLayout.LayoutParams) photo4.getLayoutParams();

        para4.setMargins(new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue(),new Double(height/50).intValue());

        photo4.setLayoutParams(para4);

        LinearLayout petit1=(LinearLayout)act.findViewById(R.id.petit1);
        LinearLayout petit2=(LinearLayout)act.findViewById(R.id.petit2);
        LinearLayout petit3=(LinearLayout)act.findViewById(R.id.petit3);
        LinearLayout petit4=(LinearLayout)act.findViewById(R.id.petit4);

        FrameLayout.LayoutParams params1 =  (FrameLayout.LayoutParams) petit1.getLayoutParams();
        // Same two by two grid as the big variant, but with a left column at width/25 = 51 and
        // rows at 40 and 400 on 1280 x 800.
        params1.setMargins(new Double(width/25).intValue(),new Double(height/10).intValue()/2,0,0);
        petit1.setLayoutParams(params1);

        FrameLayout.LayoutParams params2 =  (FrameLayout.LayoutParams) petit2.getLayoutParams();
        params2.setMargins(new Double(width/2).intValue(),new Double(height/10).intValue()/2,0,0);
        petit2.setLayoutParams(params2);


        FrameLayout.LayoutParams params3 =  (FrameLayout.LayoutParams) petit3.getLayoutParams();
        params3.setMargins(new Double(width/2).intValue(),new Double(height/2).intValue(),0,0);
        petit3.setLayoutParams(params3);

        FrameLayout.LayoutParams params4 =  (FrameLayout.LayoutParams) petit4.getLayoutParams();
        params4.setMargins(new Double(width/25).intValue(),new Double(height/2).intValue(),0,0);
        petit4.setLayoutParams(params4);

        back = (ImageButton) act.findViewById(R.id.shutdown);

        print = (ImageButton) act.findViewById(R.id.print);

        message = (ImageButton) act.findViewById(com.google.android.material.R.id.message);

        share = (ImageButton) act.findViewById(R.id.share);

        download = (ImageButton) act.findViewById(R.id.download);

        // Same square button size as the other variants.
        back.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        back.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        print.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        print.getLayoutParams().height = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue();

        message.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        message.getLayoutParams().height =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().width =new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        share.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().width = new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

        download.getLayoutParams().height =  new Double((act.getWindowManager().getDefaultDisplay().getHeight())/6.4).intValue() ;

    }

}
