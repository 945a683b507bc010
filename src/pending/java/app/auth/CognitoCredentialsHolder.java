package app.auth;

import app.connection2.MqttOptions;

import app.products.CustomiseProductListener;

import com.amazonaws.auth.CognitoCredentialsProvider;

/**
 * Holder for a Cognito identity and pool. credentialsProvider is the only mutable field and stays
 * null until assigned.
 */
public final class CognitoCredentialsHolder {

  public final MqttOptions identity;
  public final CustomiseProductListener pool;
  public CognitoCredentialsProvider credentialsProvider;

  public CognitoCredentialsHolder(MqttOptions identity, CustomiseProductListener pool) {
    this.identity = identity;
    this.pool = pool;
  }
}
