/*
 * Stand-in for com.google.android.libraries.places.api.net.PlacesClient (the Places SDK is served
 * only in versions needing Kotlin 2). With no Places service here, answers are computed from the
 * request: the query text itself is the one prediction, placed at the centre of the location
 * restriction; its place id carries that point and text, and fetchPlace reads them back.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import java.util.ArrayList;
import java.util.List;

public class PlacesClient {
  public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
      FindAutocompletePredictionsRequest request) {
    List<AutocompletePrediction> predictions = new ArrayList<>();
    String query = request.getQuery() == null ? "" : request.getQuery().trim();
    if (!query.isEmpty()) {
      String fullText = request.getCountries().isEmpty()
          ? query : query + ", " + String.join(", ", request.getCountries());
      RectangularBounds bounds = request.getLocationRestriction();
      String point = "";
      if (bounds != null) {
        LatLng sw = bounds.getSouthwest();
        LatLng ne = bounds.getNortheast();
        point = (sw.latitude + ne.latitude) / 2 + "," + (sw.longitude + ne.longitude) / 2;
      }
      predictions.add(new AutocompletePrediction(point + "|" + fullText, fullText));
    }
    // The task returned is already complete; the real client completes it later with the Places
    // service's answer.
    return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
  }

  public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
    String placeId = request.getPlaceId();
    int bar = placeId.indexOf('|');
    if (bar < 0) {
      return Tasks.forException(new IllegalArgumentException("Unknown place id: " + placeId));
    }
    LatLng latLng = null;
    String[] point = placeId.substring(0, bar).split(",");
    if (point.length == 2) {
      latLng = new LatLng(Double.parseDouble(point[0]), Double.parseDouble(point[1]));
    }
    List<Place.Field> fields = request.getPlaceFields();
    return Tasks.forResult(new FetchPlaceResponse(new Place(
        fields.contains(Place.Field.ADDRESS) ? placeId.substring(bar + 1) : null,
        fields.contains(Place.Field.LAT_LNG) ? latLng : null)));
  }
}
