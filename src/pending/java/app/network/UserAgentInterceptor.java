package app.network;

import Bc.E_2;
import Bc.F_2;
import Bc.L_2;
import Bc.v_2;

/**
 * Rebuilds every outgoing request with the JSON content type, no-cache, and the user agent given
 * at construction.
 */
public final class UserAgentInterceptor implements v_2 {

    public final String userAgent;


    public UserAgentInterceptor(String str) {
        this.userAgent = str;
    }

    @Override
    public final L_2 a(Gc.f_2 chain) {
        F_2 request = chain.f;
        E_2 builder = request.a();
        builder.b("Content-Type", "application/json");
        builder.b("Cache-Control", "no-cache");
        builder.b("User-Agent", this.userAgent);
        builder.c(request.c, request.e);
        return chain.b(builder.a());
    }
}
