package helpers;

import java.text.Normalizer;

public class StringUtils {

	/** Drops the accents of a text, e.g. "Hélène" gives "Helene". */
	public static String unaccent(String s) {
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}
}
