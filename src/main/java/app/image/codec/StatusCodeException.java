/*
 * An IOException whose message appends the status code to the response message and keeps the
 * original exception as its cause.
 */
package app.image.codec;

import java.io.IOException;

public final class StatusCodeException extends IOException {

  public StatusCodeException(IOException originalException, String responseMessage, int statusCode) {
    super(responseMessage + ", status code: " + statusCode, originalException);
  }
}
