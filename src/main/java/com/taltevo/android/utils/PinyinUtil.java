package com.taltevo.android.utils;

import android.icu.text.Transliterator;

public class PinyinUtil {
    private static Transliterator sToLatin;

    /**
     * The text in latin letters (Chinese characters by their pinyin), for sorting and grouping by
     * first letter, e.g. "万科城" gives "wan ke cheng".
     */
    public static synchronized String getSortKey(String text) {
        if (sToLatin == null) {
            sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sToLatin.transliterate(text);
    }
}
