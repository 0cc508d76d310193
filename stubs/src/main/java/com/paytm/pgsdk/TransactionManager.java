/*
 * Stand-in for com.paytm.pgsdk.TransactionManager (the Paytm All-in-One SDK is not served): starts
 * a Paytm transaction for an order. There is no Paytm app or payment page here, so a started
 * transaction is never paid: it ends in onTransactionCancel with the order id, as when the payer
 * leaves the page.
 */
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

public class TransactionManager {
  private final PaytmOrder order;
  private final PaytmPaymentTransactionCallback callback;
  private boolean appInvokeEnabled = true;
  private String showPaymentUrl;

  public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
    this.order = order;
    this.callback = callback;
  }

  public void setAppInvokeEnabled(boolean enabled) {
    appInvokeEnabled = enabled;
  }

  public void setShowPaymentUrl(String url) {
    showPaymentUrl = url;
  }

  /**
   * Ignores activity and requestCode; the real manager opens Paytm from that activity.
   */
  public void startTransaction(Activity activity, int requestCode) {
    String where = appInvokeEnabled ? "the Paytm app" : "the payment page " + showPaymentUrl;
    Bundle response = new Bundle();
    response.putString("ORDERID", order.getOrderId());
    response.putString("RESPMSG", "Transaction cancelled: " + where + " is not available");
    callback.onTransactionCancel(response.getString("RESPMSG"), response);
  }
}
