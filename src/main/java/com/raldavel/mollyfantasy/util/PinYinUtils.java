package com.raldavel.mollyfantasy.util;

import android.icu.text.AlphabeticIndex;
import android.os.Build;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Pinyin initials of Chinese text, for sorting and indexing lists of names A to Z.
 */
public class PinYinUtils {
    /**
     * The common hanzi of GB2312 (rows 16 to 55) are ordered by pinyin; each letter starts at the
     * row*100+cell code below, the last entry being the end of that block.
     */
    private static final int[] GB_LETTER_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Pinyin never starts with I, U or V. There are 23 letters against 24 starts, so
     * GB_LETTER_START[i + 1] always exists.
     */
    private static final char[] GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * Built once on first use, under the class lock.
     */
    private static AlphabeticIndex.ImmutableIndex<String> chineseIndex;

    /**
     * The initial of each character of the text in turn: "广东" gives "GD", "Macau" gives
     * "MACAU"; characters with no letter give '#'. Upper or lower case as asked.
     */
    public static String getPYIndexStr(String text, boolean bUpCase) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                sb.append(getInitial(text.charAt(i)));
            }
        }
        String index = sb.toString();
        // Locale.ROOT keeps the lowering independent of the device locale.
        return bUpCase ? index : index.toLowerCase(Locale.ROOT);
    }

    private static char getInitial(char c) {
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
            return Character.toUpperCase(c);
        }
        // Only the CJK Unified Ideographs block U+4E00 to U+9FA5 is looked up; digits, punctuation
        // and the like give '#'.
        if (c < 0x4E00 || c > 0x9FA5) {
            return '#';
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // A hanzi outside GB2312 does not encode to two bytes and falls through.
        if (bytes.length == 2) {
            // Each byte minus 160 gives the row and cell: bytes 0xB0, 0xA1 give 16 * 100 + 1 =
            // 1601.
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < GB_LETTERS.length; i++) {
                if (code >= GB_LETTER_START[i] && code < GB_LETTER_START[i + 1]) {
                    return GB_LETTERS[i];
                }
            }
        }
        // Rarer hanzi (GB2312 rows 56 and up are ordered by radical, others are outside it): the
        // bucket of the Chinese collation's A-Z index.
        return rareInitial(c);
    }

    private static char rareInitial(char c) {
        // The ICU index needs API 24; older devices give '#' for rarer hanzi.
        if (Build.VERSION.SDK_INT < 24) {
            return '#';
        }
        synchronized (PinYinUtils.class) {
            if (chineseIndex == null) {
                chineseIndex = new AlphabeticIndex<String>(Locale.SIMPLIFIED_CHINESE).buildImmutableIndex();
            }
        }
        String label = chineseIndex.getBucket(chineseIndex.getBucketIndex(String.valueOf(c))).getLabel();
        // Buckets whose label is not a single letter A to Z give '#'.
        if (label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z') {
            return label.charAt(0);
        }
        return '#';
    }
}
