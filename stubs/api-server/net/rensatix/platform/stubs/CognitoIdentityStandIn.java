/*
 * Stand-in for Cognito Identity (the identity pool that gives the app AWS credentials for the live
 * channel, AWS IoT), answering the SDK's JSON actions that ApiStandInServer receives: GetId (an
 * identity per pool and signed-in user, from the "sub" of the login token that the user pool
 * stand-in minted; a new one for a guest) and GetCredentialsForIdentity (temporary keys minted
 * here, kept per identity; a login given with a guest identity links it to that user). It is no identity pool: no role, no policy, nothing is signed.
 */
package net.rensatix.platform.stubs;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;

final class CognitoIdentityStandIn {
    private final Map<String, String> identities = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    synchronized void clear() {
        identities.clear();
        keys.clear();
    }

    synchronized CognitoStandIn.Answer answer(String target, JsonObject request) {
        String action = target.substring(target.indexOf('.') + 1);
        switch (action) {
            case "GetId": {
                String pool = request.get("IdentityPoolId").getAsString();
                String user = user(request);
                if (user == null) {
                    return error("NotAuthorizedException", "Invalid login token.");
                }
                String region = pool.contains(":") ? pool.substring(0, pool.indexOf(':')) : "local";
                String id = region + ":" + (user.isEmpty() ? UUID.randomUUID()
                        : UUID.nameUUIDFromBytes((pool + "/" + user).getBytes(StandardCharsets.UTF_8)));
                identities.put(id, user);
                JsonObject answer = new JsonObject();
                answer.addProperty("IdentityId", id);
                return new CognitoStandIn.Answer(200, answer);
            }
            case "GetCredentialsForIdentity": {
                String id = request.get("IdentityId").getAsString();
                String user = user(request);
                if (!identities.containsKey(id)) {
                    return error("ResourceNotFoundException", "Identity '" + id + "' not found.");
                }
                if (user == null || !identities.get(id).isEmpty() && !user.equals(identities.get(id))) {
                    return error("NotAuthorizedException", "Invalid login token.");
                }
                // a guest identity given a login becomes that user's, as the pool links it
                identities.put(id, user);
                String accessKey = "ASIA" + HexFormat.of().withUpperCase().formatHex(bytes(8));
                keys.put(accessKey, id);
                JsonObject credentials = new JsonObject();
                credentials.addProperty("AccessKeyId", accessKey);
                credentials.addProperty("SecretKey", HexFormat.of().formatHex(bytes(20)));
                credentials.addProperty("SessionToken", HexFormat.of().formatHex(bytes(32)));
                credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
                JsonObject answer = new JsonObject();
                answer.addProperty("IdentityId", id);
                answer.add("Credentials", credentials);
                return new CognitoStandIn.Answer(200, answer);
            }
            default:
                return error("InvalidParameterException", action + " is not answered by the stand-in");
        }
    }

    /** The user of the request's login token ("" for a guest), or null when a token names none. */
    private static String user(JsonObject request) {
        if (!request.has("Logins") || request.getAsJsonObject("Logins").size() == 0) {
            return "";
        }
        String token = request.getAsJsonObject("Logins").entrySet().iterator().next().getValue().getAsString();
        try {
            return CognitoStandIn.claim(token, "sub");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] bytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private static CognitoStandIn.Answer error(String type, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("__type", type);
        body.addProperty("message", message);
        return new CognitoStandIn.Answer(400, body);
    }
}
