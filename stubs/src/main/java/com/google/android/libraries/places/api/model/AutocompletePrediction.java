/*
 * Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (the Places SDK
 * is served only in versions needing Kotlin 2): one suggestion, its text and place id.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
  private final String placeId;
  private final String fullText;

  public AutocompletePrediction(String placeId, String fullText) {
    this.placeId = placeId;
    this.fullText = fullText;
  }

  public String getPlaceId() {
    return placeId;
  }

  /** The full text, with matchStyle (when given) over all of it. */
  public SpannableString getFullText(CharacterStyle matchStyle) {
    SpannableString text = new SpannableString(fullText);
    if (matchStyle != null) {
      // The library styles only the matched parts of the text.
      text.setSpan(CharacterStyle.wrap(matchStyle), 0, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return text;
  }
}
