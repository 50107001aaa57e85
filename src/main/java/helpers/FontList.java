/*
 * Holds a fixed list of font file names, in a fixed order, filled in by the constructor.
 */
package helpers;

import java.util.ArrayList;
import java.util.List;

public class FontList {

    /**
     * The list is public and can be modified; its order is the order of the adds below, so index 0
     * is "angelina.ttf".
     */
    public List<String> mItems;

    public FontList(){
        mItems = new ArrayList<String>();
        mItems.add("angelina.ttf");
        mItems.add("feelscript.otf");
        mItems.add("jami.ttf");
        mItems.add("mistery_curse.ttf");
        mItems.add("mv_boli.ttf");
        mItems.add("perecs.ttf");
        mItems.add("scripto.ttf");
        mItems.add("sophie.ttf");
        // "jami.ttf" is added a second time here, so it sits at index 2 and index 8 and the list
        // has 27 entries, of which 26 are distinct.
        mItems.add("jami.ttf");
        mItems.add("valerie.ttf");
        mItems.add("virginie.ttf");
        mItems.add("erasdust.ttf");
        mItems.add("Maria_lucia.ttf");
        mItems.add("halloween.ttf");
        mItems.add("chococooky.ttf");
        mItems.add("cooljazz.ttf");
        mItems.add("droid_sans.ttf");
        mItems.add("kunstler.ttf");
        mItems.add("lucida_calligraphy_italic.ttf");
        mItems.add("palace_script_mt.ttf");
        mItems.add("Walsheim_Bold.ttf");
        mItems.add("Walsheim_Light.ttf");
        mItems.add("Walsheim_medium.ttf");
        mItems.add("Walsheim_oblique.ttf");
        mItems.add("AlexBrush.ttf");
        mItems.add("StylishCalligraphyDemo-XPZZ.ttf");
        mItems.add("typewriter.ttf");


    }
}
