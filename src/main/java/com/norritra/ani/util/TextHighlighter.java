/*
 * Colors the first place a substring occurs inside a text.
 */
package com.norritra.ani.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class TextHighlighter {

    public static SpannableString highlight(int color, String text, String part) {
        SpannableString spannable = new SpannableString(text);
        // Only the first match is colored: with "abcabc" and "bc", the span covers indices 1 to 3.
        // An empty or null part, or no match, returns the text unstyled.
        int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
