/*
 * Stand-in for com.cashfree.pg.ui.api.CFDropCheckoutPayment (the Cashfree PG SDK is not served): a
 * drop-in checkout: its session, payment modes and theme.
 */
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;

public class CFDropCheckoutPayment {
  private final CFSession session;
  private final CFPaymentComponent paymentComponent;
  private final CFTheme theme;

  private CFDropCheckoutPayment(CFSession session, CFPaymentComponent paymentComponent, CFTheme theme) {
    this.session = session;
    this.paymentComponent = paymentComponent;
    this.theme = theme;
  }

  public CFSession getCFSession() {
    return session;
  }

  public static class CFDropCheckoutPaymentBuilder {
    private CFSession session;
    private CFPaymentComponent paymentComponent;
    private CFTheme theme;

    public CFDropCheckoutPaymentBuilder setSession(CFSession session) {
      this.session = session;
      return this;
    }

    public CFDropCheckoutPaymentBuilder setCFUIPaymentModes(CFPaymentComponent paymentComponent) {
      this.paymentComponent = paymentComponent;
      return this;
    }

    public CFDropCheckoutPaymentBuilder setCFNativeCheckoutUITheme(CFTheme theme) {
      this.theme = theme;
      return this;
    }

    public CFDropCheckoutPayment build() {
      return new CFDropCheckoutPayment(session, paymentComponent, theme);
    }
  }
}
