/*
 * Stand-in for com.cashfree.pg.core.api.CFPaymentGatewayService (the Cashfree PG SDK is not
 * served): opens a drop-in checkout and reports to the callback set. There is no Cashfree checkout
 * here, so a payment is never made: each one ends in onPaymentFailure with its order id.
 */
package com.cashfree.pg.core.api;

import android.content.Context;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class CFPaymentGatewayService {
  private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
  private CFCheckoutResponseCallback callback;

  public static CFPaymentGatewayService getInstance() {
    return INSTANCE;
  }

  public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
    this.callback = callback;
  }

  /**
   * Every payment fails here at once, where the SDK opens its checkout.
   */
  public void doPayment(Context context, CFDropCheckoutPayment payment) {
    if (callback != null) {
      String orderId = payment.getCFSession().getOrderId();
      callback.onPaymentFailure(
          new CFErrorResponse("Payment not completed: the Cashfree checkout is not available"), orderId);
    }
  }
}
