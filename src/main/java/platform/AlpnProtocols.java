package platform;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Protocol;

/**
 * ALPN helpers of the socket adapters: whether the platform can negotiate ALPN, and the protocol
 * names to offer.
 */
public final class AlpnProtocols {
    private AlpnProtocols() {
    }

    /** ALPN needs javax.net.ssl.SSLParameters#setApplicationProtocols (Android 10+, Java 9+). */
    public static boolean isSupported() {
        try {
            javax.net.ssl.SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** The names to offer, in order; HTTP/1.0 is never offered through ALPN. */
    public static List<String> encodeProtocols(List<Protocol> protocols) {
        List<String> names = new ArrayList<>();
        for (Protocol protocol : protocols) {
            if (protocol != Protocol.HTTP_1_0) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
