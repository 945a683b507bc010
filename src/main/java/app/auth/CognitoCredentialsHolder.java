/*
 * Bundles an MqttOptions value and an okhttp Request, both fixed at construction, with a Cognito
 * credentials provider set later.
 */
package app.auth;

import app.connection2.MqttOptions;

import okhttp3.Request;

import com.amazonaws.auth.CognitoCredentialsProvider;

public final class CognitoCredentialsHolder {

  public final MqttOptions identity;
  public final Request pool;
  /**
   * Mutable and not set by the constructor, so it stays null until something assigns it.
   */
  public CognitoCredentialsProvider credentialsProvider;

  public CognitoCredentialsHolder(MqttOptions identity, Request pool) {
    this.identity = identity;
    this.pool = pool;
  }
}
