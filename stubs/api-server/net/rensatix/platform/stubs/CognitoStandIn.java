/*
 * Stand-in for the Cognito user pool that the app signs in with (custom-challenge auth), answering
 * the SDK's JSON actions that ApiStandInServer receives: SignUp, InitiateAuth (CUSTOM_AUTH: a
 * six-digit code is "sent" and kept for tests to read; REFRESH_TOKEN_AUTH), RespondToAuthChallenge,
 * GetUser, GlobalSignOut. Its tokens are minted here and unsigned. It is no user pool: no e-mail is
 * sent, nothing is verified beyond the code.
 */
package net.rensatix.platform.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers user-pool actions from in-memory maps shared under one lock: SignUp fills users,
 * InitiateAuth with CUSTOM_AUTH stores a six-digit code and a session, RespondToAuthChallenge
 * consumes that session and, on the stored code, mints tokens plus a refresh token, which
 * REFRESH_TOKEN_AUTH later maps back to the user.
 */
final class CognitoStandIn {
    static final class Answer {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Map<String, JsonArray> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    synchronized void clear() {
        users.clear();
        codes.clear();
        sessions.clear();
        refreshTokens.clear();
    }

    synchronized String codeSentTo(String username) {
        return codes.get(username);
    }

    synchronized Answer answer(String target, JsonObject request) {
        String action = target.substring(target.indexOf('.') + 1);
        String clientId = request.has("ClientId") ? request.get("ClientId").getAsString() : "";
        switch (action) {
            case "SignUp": {
                String username = request.get("Username").getAsString();
                if (users.containsKey(username)) {
                    return error("UsernameExistsException", "An account with the given email already exists.");
                }
                JsonArray attributes = request.has("UserAttributes") ? request.getAsJsonArray("UserAttributes") : new JsonArray();
                if (value(attributes, "email") == null) {
                    // The pool signs users up by e-mail: the user name is the e-mail attribute.
                    attributes.add(attribute("email", username));
                }
                attributes.add(attribute("sub", UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8)).toString()));
                users.put(username, attributes);
                JsonObject answer = new JsonObject();
                // Every sign-up is answered as confirmed here, whereas Cognito answers false
                // unless a pre-sign-up trigger confirms the user.
                answer.addProperty("UserConfirmed", true);
                answer.addProperty("UserSub", value(attributes, "sub"));
                return new Answer(200, answer);
            }
            case "InitiateAuth": {
                JsonObject parameters = request.getAsJsonObject("AuthParameters");
                String flow = request.get("AuthFlow").getAsString();
                if (flow.startsWith("REFRESH_TOKEN")) {
                    String username = refreshTokens.get(parameters.get("REFRESH_TOKEN").getAsString());
                    return username == null ? error("NotAuthorizedException", "Invalid Refresh Token")
                            : tokens(username, clientId, false);
                }
                if (!flow.equals("CUSTOM_AUTH")) {
                    return error("InvalidParameterException", "Only CUSTOM_AUTH and refresh are enabled for this client");
                }
                String username = parameters.get("USERNAME").getAsString();
                if (!users.containsKey(username)) {
                    return error("UserNotFoundException", "User does not exist.");
                }
                codes.put(username, String.format("%06d", random.nextInt(1_000_000)));
                return challenge(username);
            }
            case "RespondToAuthChallenge": {
                String username = sessions.remove(request.get("Session").getAsString());
                if (username == null) {
                    return error("NotAuthorizedException", "Invalid session for the user.");
                }
                JsonObject responses = request.getAsJsonObject("ChallengeResponses");
                String answer = responses.has("ANSWER") ? responses.get("ANSWER").getAsString() : "";
                return answer.equals(codes.get(username)) ? tokens(username, clientId, true) : challenge(username);
            }
            case "GetUser": {
                // The token is trusted as it stands: no signature, expiry or revocation is
                // checked, while Cognito rejects expired or revoked access tokens.
                String username = claim(request.get("AccessToken").getAsString(), "username");
                if (username == null || !users.containsKey(username)) {
                    return error("NotAuthorizedException", "Invalid Access Token");
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("Username", username);
                answer.add("UserAttributes", users.get(username));
                return new Answer(200, answer);
            }
            case "GlobalSignOut":
                // Only refresh tokens are dropped; access tokens already handed out still pass
                // GetUser, unlike Cognito, whose GlobalSignOut revokes them too.
                refreshTokens.values().removeIf(username -> username.equals(claim(request.get("AccessToken").getAsString(), "username")));
                return new Answer(200, new JsonObject());
            default:
                return error("InvalidParameterException", action + " is not answered by the stand-in");
        }
    }

    /** Holds a confirmed user, as a sign-up would, with its e-mail attribute. */
    synchronized void hold(String username) {
        JsonArray attributes = new JsonArray();
        attributes.add(attribute("email", username));
        attributes.add(attribute("sub", UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8)).toString()));
        users.put(username, attributes);
    }

    private Answer challenge(String username) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, username);
        JsonObject parameters = new JsonObject();
        parameters.addProperty("USERNAME", username);
        JsonObject answer = new JsonObject();
        answer.addProperty("ChallengeName", "CUSTOM_CHALLENGE");
        answer.addProperty("Session", session);
        answer.add("ChallengeParameters", parameters);
        return new Answer(200, answer);
    }

    private Answer tokens(String username, String clientId, boolean withRefreshToken) {
        long now = System.currentTimeMillis() / 1000;
        String sub = value(users.get(username), "sub");
        JsonObject id = new JsonObject();
        id.addProperty("sub", sub);
        id.addProperty("email", username);
        id.addProperty("cognito:username", username);
        id.addProperty("aud", clientId);
        id.addProperty("token_use", "id");
        JsonObject access = new JsonObject();
        access.addProperty("sub", sub);
        access.addProperty("username", username);
        access.addProperty("client_id", clientId);
        access.addProperty("token_use", "access");
        JsonObject result = new JsonObject();
        for (JsonObject token : new JsonObject[] {id, access}) {
            token.addProperty("iss", StandInKeys.baseUrl() + "cognito-idp/" + StandInKeys.value("getProdUserPool"));
            token.addProperty("auth_time", now);
            token.addProperty("iat", now);
            token.addProperty("exp", now + 3600);
        }
        result.addProperty("IdToken", jwt(id));
        result.addProperty("AccessToken", jwt(access));
        result.addProperty("ExpiresIn", 3600);
        result.addProperty("TokenType", "Bearer");
        if (withRefreshToken) {
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, username);
            result.addProperty("RefreshToken", refresh);
        }
        JsonObject answer = new JsonObject();
        answer.add("AuthenticationResult", result);
        answer.add("ChallengeParameters", new JsonObject());
        return new Answer(200, answer);
    }

    private static String jwt(JsonObject payload) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // The header says alg none and the third part is a fixed text instead of an RS256
        // signature made with the pool's keys, as Cognito issues.
        return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString("unsigned".getBytes(StandardCharsets.UTF_8));
    }

    static String claim(String jwt, String name) {
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return payload.has(name) ? payload.get(name).getAsString() : null;
    }

    private static JsonObject attribute(String name, String value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("Name", name);
        attribute.addProperty("Value", value);
        return attribute;
    }

    private static String value(JsonArray attributes, String name) {
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getAsJsonObject().get("Name").getAsString().equals(name)) {
                return attributes.get(i).getAsJsonObject().get("Value").getAsString();
            }
        }
        return null;
    }

    private static Answer error(String type, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("__type", type);
        body.addProperty("message", message);
        return new Answer(400, body);
    }
}
