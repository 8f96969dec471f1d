package fr.obvator.codespostaux.library.util;

import java.text.Normalizer;
import java.util.Locale;

public class StringUtil {
    /**
     * Makes a typed term comparable with the data's search columns: accents dropped, lower case,
     * each run of other characters than letters and digits one space, trimmed. For example,
     * " Stoke-on-Trent " gives "stoke on trent" and "SW1A" gives "sw1a".
     */
    public static String cleanSearch(String search) {
        String withoutAccents = Normalizer.normalize(search, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return withoutAccents.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ").trim();
    }
}
