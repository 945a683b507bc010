/*
 * Holds one shared constant, OkHttp's BODY logging level, which logs full request and response
 * bodies.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

public abstract class DefaultConstants {

   @NotNull
   public static final okhttp3.logging.HttpLoggingInterceptor.Level defaultBody = okhttp3.logging.HttpLoggingInterceptor.Level.BODY;
}
