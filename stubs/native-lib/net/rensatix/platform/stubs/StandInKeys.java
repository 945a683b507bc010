/*
 * The values that the native-library stand-ins (ShadowKeys, ShadowPsKeys) answer. Nothing here comes
 * from the native libraries: a service URL is the setting rensatix.stubs.url (this machine by
 * default) and a path named after the getter; an id is a local name; any value can be set with the
 * system property rensatix.keys.<getter>.
 */
package net.rensatix.platform.stubs;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public final class StandInKeys {
    public static final String BASE_URL_PROPERTY = "rensatix.stubs.url";

    private StandInKeys() {
    }

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:18080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String value(String getter) {
        String set = System.getProperty("rensatix.keys." + getter);
        if (set != null) {
            return set;
        }
        String name = getter.replaceFirst("^get(Prod|Production)?", "");
        if (name.equals("UserPool")) {
            return "us-east-1_localpool";
        }
        if (name.equals("SelreTraWifiAddress")) {
            // The feeder's access point: its own stand-in (stubs/feeder-ap) at rensatix.stubs.feeder-ap, else on the port after the REST stand-in's.
            java.net.URI base = java.net.URI.create(baseUrl());
            String own = System.getProperty("rensatix.stubs.feeder-ap");
            if (own != null) {
                return "http://" + own + "/";
            }
            return base.getScheme() + "://" + base.getHost() + ":" + (base.getPort() + 1) + "/";
        }
        if (name.endsWith("Service") || name.endsWith("Url") || name.endsWith("Address")) {
            return baseUrl() + name.toLowerCase(Locale.ROOT) + "/";
        }
        return "local-" + name.toLowerCase(Locale.ROOT);
    }

    public static String uuid(String getter) {
        String set = System.getProperty("rensatix.keys." + getter);
        return set != null ? set : UUID.nameUUIDFromBytes(getter.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
