/*
 * Stand-in for com.cashfree.pg.core.api.CFTheme (the Cashfree PG SDK is not served): the colours
 * (as "#rrggbb" strings) the drop-in checkout would be drawn in.
 */
package com.cashfree.pg.core.api;

import java.util.HashMap;
import java.util.Map;

public class CFTheme {
  private final Map<String, String> colors;

  private CFTheme(Map<String, String> colors) {
    this.colors = colors;
  }

  public static class CFThemeBuilder {
    private final Map<String, String> colors = new HashMap<>();

    public CFThemeBuilder setNavigationBarBackgroundColor(String color) {
      colors.put("navigationBarBackground", color);
      return this;
    }

    public CFThemeBuilder setNavigationBarTextColor(String color) {
      colors.put("navigationBarText", color);
      return this;
    }

    public CFThemeBuilder setButtonBackgroundColor(String color) {
      colors.put("buttonBackground", color);
      return this;
    }

    public CFThemeBuilder setButtonTextColor(String color) {
      colors.put("buttonText", color);
      return this;
    }

    public CFThemeBuilder setPrimaryTextColor(String color) {
      colors.put("primaryText", color);
      return this;
    }

    public CFThemeBuilder setSecondaryTextColor(String color) {
      colors.put("secondaryText", color);
      return this;
    }

    public CFTheme build() {
      return new CFTheme(new HashMap<>(colors));
    }
  }
}
