package app.network;

import Bc.E_2;
import Bc.F_2;
import Bc.L_2;
import Bc.v_2;

/**
 * Sets only the JSON content type, unlike UserAgentInterceptor, which also sets caching and user
 * agent.
 */
public final class ContentTypeInterceptor implements v_2 {
    @Override
    public final L_2 a(Gc.f_2 chain) {
        F_2 request = chain.f;
        E_2 builder = request.a();
        builder.b("Content-Type", "application/json");
        builder.c(request.c, request.e);
        return chain.b(builder.a());
    }
}
