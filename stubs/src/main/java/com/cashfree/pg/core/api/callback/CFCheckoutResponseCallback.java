/*
 * Stand-in for com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback (the Cashfree PG SDK is
 * not served): how a checkout reports back, as PaymentFragment implements it.
 */
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {
  void onPaymentVerify(String orderID);

  void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID);
}
