/*
 * OkHttp interceptor that rebuilds each request with Content-Type set to application/json,
 * replacing any earlier value, and then passes it down the chain.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ContentTypeInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("Content-Type", "application/json");
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
