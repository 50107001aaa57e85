package net.sourceforge.beldarel;

import android.print.PrintAttributes;

/** The paper sizes of the preference_print_paper_size setting, by value ("-1" is the printer's own). */
public class PrintMediaSize {

	private static final PrintAttributes.MediaSize[] SIZES = {
			PrintAttributes.MediaSize.ISO_A4,       // 0
			PrintAttributes.MediaSize.ISO_A5,       // 1
			PrintAttributes.MediaSize.ISO_A6,       // 2
			PrintAttributes.MediaSize.NA_LETTER,    // 3
			PrintAttributes.MediaSize.NA_INDEX_4X6, // 4: 10 x 15 cm photo
			PrintAttributes.MediaSize.JPN_HAGAKI,   // 5: 100 x 148 mm postcard
	};

	public static PrintAttributes.MediaSize getSelectedMediaSize(int value) {
		return SIZES[value];
	}
}
