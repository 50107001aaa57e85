/*
 * Holds a fixed, ordered list of font file names filled in by the constructor; callers read mItems
 * directly, in insertion order.
 */
package net.sourceforge.beldarel;

import java.util.ArrayList;
import java.util.List;

public class FontList {
	
   List<String> mItems = new ArrayList<String>();
	public FontList(){
		mItems.add("angelina.ttf");
		mItems.add("feelscript.otf");
		mItems.add("jami.ttf");
		mItems.add("mistery_curse.ttf");
		mItems.add("mv_boli.ttf");
		mItems.add("perecs.ttf");
		mItems.add("scripto.ttf");
		mItems.add("sophie.ttf");
		mItems.add("jami.ttf");
		mItems.add("valerie.ttf");
		mItems.add("virginie.ttf");
		mItems.add("erasdust.ttf");
	}
	
	
	
	

}
