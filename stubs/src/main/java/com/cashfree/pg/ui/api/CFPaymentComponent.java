/*
 * Stand-in for com.cashfree.pg.ui.api.CFPaymentComponent (the Cashfree PG SDK is not served): the
 * payment modes the drop-in checkout offers.
 */
package com.cashfree.pg.ui.api;

import java.util.EnumSet;
import java.util.Set;

public class CFPaymentComponent {
  public enum CFPaymentModes { CARD, UPI, WALLET, NB }

  private final Set<CFPaymentModes> modes;

  private CFPaymentComponent(Set<CFPaymentModes> modes) {
    this.modes = modes;
  }

  public static class CFPaymentComponentBuilder {
    private final Set<CFPaymentModes> modes = EnumSet.noneOf(CFPaymentModes.class);

    public CFPaymentComponentBuilder add(CFPaymentModes mode) {
      modes.add(mode);
      return this;
    }

    public CFPaymentComponent build() {
      return new CFPaymentComponent(EnumSet.copyOf(modes));
    }
  }
}
