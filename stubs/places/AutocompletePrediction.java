// Stand-in for Google Places (see Places.java): one suggestion for a query, with its texts; the part of the full text
// that matched the query, where it falls in a text, carries the style the caller passes.
package com.google.android.libraries.places.api.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String fullText;
    private final int matchStart;
    private final int matchEnd;

    /** [matchStart, matchEnd) is the matched part of fullText, which starts with primaryText. */
    public AutocompletePrediction(String placeId, String primaryText, String fullText, int matchStart, int matchEnd) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.fullText = fullText;
        this.matchStart = matchStart;
        this.matchEnd = matchEnd;
    }

    public String getPlaceId() { return placeId; }
    public SpannableString getPrimaryText(CharacterStyle matchStyle) { return marked(primaryText, 0, matchStyle); }
    public SpannableString getFullText(CharacterStyle matchStyle) { return marked(fullText, 0, matchStyle); }

    /** The full text after the primary text and its ", ". */
    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        int from = fullText.startsWith(primaryText + ", ") ? primaryText.length() + 2 : 0;
        return marked(fullText.substring(from), from, matchStyle);
    }

    /** text, which starts at offset in the full text, with the part of the match inside it styled. */
    private SpannableString marked(String text, int offset, CharacterStyle matchStyle) {
        SpannableString s = new SpannableString(text);
        int start = Math.max(matchStart - offset, 0), end = Math.min(matchEnd - offset, text.length());
        if (matchStyle != null && start < end) s.setSpan(matchStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
