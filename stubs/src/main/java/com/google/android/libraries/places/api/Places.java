/*
 * Stand-in for com.google.android.libraries.places.api.Places (the Places SDK is served only in
 * versions needing Kotlin 2): makes the client SignupFragment asks for addresses.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
  private Places() {}

  public static PlacesClient createClient(Context context) {
    // Needs no Places.initialize here; the SDK throws without it.
    return new PlacesClient();
  }
}
