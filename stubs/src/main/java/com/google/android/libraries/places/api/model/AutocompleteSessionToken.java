/*
 * Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (the Places
 * SDK is served only in versions needing Kotlin 2): groups the queries of one address search.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
  private final String id;

  private AutocompleteSessionToken(String id) {
    this.id = id;
  }

  public static AutocompleteSessionToken newInstance() {
    return new AutocompleteSessionToken(UUID.randomUUID().toString());
  }
}
