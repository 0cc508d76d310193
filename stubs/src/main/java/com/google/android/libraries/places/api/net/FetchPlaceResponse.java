/*
 * Stand-in for com.google.android.libraries.places.api.net.FetchPlaceResponse (the Places SDK is
 * served only in versions needing Kotlin 2): the place fetched.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public class FetchPlaceResponse {
  private final Place place;

  FetchPlaceResponse(Place place) {
    this.place = place;
  }

  public Place getPlace() {
    return place;
  }
}
