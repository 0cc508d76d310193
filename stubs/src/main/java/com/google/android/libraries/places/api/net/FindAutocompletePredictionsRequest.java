/*
 * Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest (the
 * Places SDK is served only in versions needing Kotlin 2): an autocomplete query.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FindAutocompletePredictionsRequest {
  private final String query;
  private final List<String> countries;
  private final RectangularBounds locationRestriction;
  /**
   * The session token is kept, but no getter returns it, unlike the Places SDK request, which has
   * getSessionToken(); so nothing that reads this request can group its queries by session.
   */
  private final AutocompleteSessionToken sessionToken;

  private FindAutocompletePredictionsRequest(Builder builder) {
    query = builder.query;
    countries = builder.countries;
    locationRestriction = builder.locationRestriction;
    sessionToken = builder.sessionToken;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getQuery() {
    return query;
  }

  public List<String> getCountries() {
    return countries;
  }

  public RectangularBounds getLocationRestriction() {
    return locationRestriction;
  }

  public static class Builder {
    private String query;
    private List<String> countries = Collections.emptyList();
    private RectangularBounds locationRestriction;
    private AutocompleteSessionToken sessionToken;

    public Builder setQuery(String query) {
      this.query = query;
      return this;
    }

    public Builder setCountries(String... countries) {
      this.countries = Arrays.asList(countries);
      return this;
    }

    public Builder setLocationRestriction(RectangularBounds locationRestriction) {
      this.locationRestriction = locationRestriction;
      return this;
    }

    public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
      this.sessionToken = sessionToken;
      return this;
    }

    public FindAutocompletePredictionsRequest build() {
      return new FindAutocompletePredictionsRequest(this);
    }
  }
}
