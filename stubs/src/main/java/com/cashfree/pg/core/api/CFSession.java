/*
 * Stand-in for com.cashfree.pg.core.api.CFSession (the Cashfree PG SDK is not served): the payment
 * session (environment, session id, order id) a drop-in checkout is opened for.
 */
package com.cashfree.pg.core.api;

public class CFSession {
  /**
   * Only PRODUCTION exists here; the Cashfree SDK's Environment also has SANDBOX.
   */
  public enum Environment { PRODUCTION }

  private final Environment environment;
  private final String paymentSessionID;
  private final String orderId;

  private CFSession(Environment environment, String paymentSessionID, String orderId) {
    this.environment = environment;
    this.paymentSessionID = paymentSessionID;
    this.orderId = orderId;
  }

  public String getOrderId() {
    return orderId;
  }

  public static class CFSessionBuilder {
    private Environment environment = Environment.PRODUCTION;
    private String paymentSessionID;
    private String orderId;

    public CFSessionBuilder setEnvironment(Environment environment) {
      this.environment = environment;
      return this;
    }

    public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
      this.paymentSessionID = paymentSessionID;
      return this;
    }

    public CFSessionBuilder setOrderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    public CFSession build() {
      return new CFSession(environment, paymentSessionID, orderId);
    }
  }
}
