/*
 * Stand-in for com.google.android.libraries.places.api.model.Place (the Places SDK is served only in
 * versions needing Kotlin 2): a fetched place; a field not asked for reads as null.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
  public enum Field { ID, NAME, ADDRESS, LAT_LNG }

  private final String address;
  private final LatLng latLng;

  public Place(String address, LatLng latLng) {
    this.address = address;
    this.latLng = latLng;
  }

  public String getAddress() {
    return address;
  }

  public LatLng getLatLng() {
    return latLng;
  }
}
