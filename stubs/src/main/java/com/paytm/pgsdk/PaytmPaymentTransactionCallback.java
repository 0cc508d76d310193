/*
 * Stand-in for com.paytm.pgsdk.PaytmPaymentTransactionCallback (the Paytm All-in-One SDK is not
 * served): how a transaction reports back, with the methods PaymentFragment overrides.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
  void onTransactionResponse(Bundle inResponse);

  void networkNotAvailable();

  void onErrorProceed(String message);

  void someUIErrorOccurred(String message);

  void onErrorLoadingWebPage(int errorCode, String description, String failingUrl);

  void onTransactionCancel(String message, Bundle inResponse);
}
