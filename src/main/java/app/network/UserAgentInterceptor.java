/*
 * OkHttp interceptor that rebuilds each request with a JSON Content-Type, a no-cache Cache-Control
 * and the User-Agent string given at construction, replacing any earlier values of those headers,
 * and then forwards it down the chain.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {

    public final String userAgent;


    public UserAgentInterceptor(String str) {
        this.userAgent = str;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("Content-Type", "application/json");
        builder.header("Cache-Control", "no-cache");
        builder.header("User-Agent", this.userAgent);
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
