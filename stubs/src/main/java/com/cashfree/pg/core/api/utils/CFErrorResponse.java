/*
 * Stand-in for com.cashfree.pg.core.api.utils.CFErrorResponse (the Cashfree PG SDK is not served):
 * why a checkout failed.
 */
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {
  private final String message;

  public CFErrorResponse(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
