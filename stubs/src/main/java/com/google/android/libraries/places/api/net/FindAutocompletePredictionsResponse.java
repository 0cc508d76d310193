/*
 * Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse (the
 * Places SDK is served only in versions needing Kotlin 2): the predictions for a query.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import java.util.List;

public class FindAutocompletePredictionsResponse {
  private final List<AutocompletePrediction> autocompletePredictions;

  FindAutocompletePredictionsResponse(List<AutocompletePrediction> autocompletePredictions) {
    this.autocompletePredictions = autocompletePredictions;
  }

  public List<AutocompletePrediction> getAutocompletePredictions() {
    return autocompletePredictions;
  }
}
