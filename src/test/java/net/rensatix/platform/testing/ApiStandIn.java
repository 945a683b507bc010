package net.rensatix.platform.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.HashMap;
import app.auth2.CognitoSessionManager;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.stubs.ApiStandInServer;
import net.rensatix.platform.stubs.IotStandIn;
import net.rensatix.platform.stubs.StandInKeys;

/**
 * Tests' side of the REST and Cognito stand-in (stubs/api-server), with the AWS IoT broker
 * (stubs/iot, started with it): starts it once per JVM, holds
 * answers at a path as the backend would hold them, reads the requests the app sent. A path is
 * relative to rensatix.stubs.url, for example "directoryservice/account".
 */
public final class ApiStandIn {

    /** One request the stand-in got. */
    public static final class Request {
        public String method;
        public String path;
        public String query;
        public String body;
        public String authorization;
        public String target;

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (target == null ? "" : " " + target);
        }
    }

    private static final Gson GSON = new Gson();

    private ApiStandIn() {
    }

    /** Starts the stand-in (once per JVM) and empties it: no held answers, requests or users; the app signed out. */
    public static void start() {
        try {
            ApiStandInServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        call("PUT", "stand-in/clear", "");
        IotStandIn.start();
        IotStandIn.clear();
        net.rensatix.platform.stubs.GpsbBaseUnitStandIn.reset(); // its collars and radio work belong to the earlier test
        net.rensatix.platform.stubs.devices.DoorStandIn.offline(); // the doors of an earlier test are gone
        // The session manager and the SDK's token cache are static: a sign-in of an earlier test would stay.
        CognitoSessionManager manager = PsApplication.cognitoManager();
        manager.getUserPool().getCurrentUser().signOut();
        manager.session = null;
    }

    /** Holds a whole answer body at a path, e.g. {"data": [...]}, as the backend answers a GET. */
    public static void hold(String path, String json) {
        call("PUT", "stand-in/" + strip(path), json);
    }

    /** The body held at a path now (after the app's PUT, POST or PATCH: {"data": body}), or null. */
    public static String held(String path) {
        String body = call("GET", "stand-in/" + strip(path), null);
        return body.equals("null") ? null : body;
    }

    public static List<Request> requests() {
        return Arrays.asList(GSON.fromJson(call("GET", "stand-in/requests", null), Request[].class));
    }

    /** Holds a confirmed Cognito user with this e-mail as its user name. */
    public static void holdUser(String email) {
        call("PUT", "stand-in/cognito/user?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8), "");
    }

    /** The code the Cognito stand-in "sent" to this user for its custom challenge, or null. */
    public static String codeSentTo(String email) {
        return GSON.fromJson(call("GET", "stand-in/cognito/code?user=" + URLEncoder.encode(email, StandardCharsets.UTF_8), null), String.class);
    }

    /**
     * Signs the app in as this user (held in the Cognito stand-in) through the app's own user pool:
     * the SDK runs the custom challenge with the code the stand-in sent and caches the tokens, then
     * the app's session manager loads the session as at start. REST calls then carry its ID token.
     */
    public static void signIn(String email) {
        holdUser(email);
        CognitoSessionManager manager = PsApplication.cognitoManager();
        Exception[] failure = new Exception[1];
        manager.getUserPool().getUser(email).getSession(new AuthenticationHandler() {
            @Override
            public void onSuccess(CognitoUserSession session, CognitoDevice device) {
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation continuation, String userId) {
                continuation.setAuthenticationDetails(new AuthenticationDetails(userId, new HashMap<>(), null));
                continuation.continueTask();
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {
                continuation.setChallengeResponse("USERNAME", email);
                continuation.setChallengeResponse("ANSWER", codeSentTo(email));
                continuation.continueTask();
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
            }

            @Override
            public void onFailure(Exception exception) {
                failure[0] = exception;
            }
        });
        if (failure[0] != null) {
            throw new AssertionError("Sign-in failed", failure[0]);
        }
        manager.fetchSession().subscribe(session -> { }, error -> { });
        await("the app's session of " + email, () -> manager.session != null);
    }

    /** Waits (running the main looper) until the app sent method to path, a Cognito action name as path for Cognito. */
    public static Request awaitRequest(String method, String path) {
        Request[] found = new Request[1];
        await(method + " " + path, () -> {
            for (Request request : requests()) {
                if (request.method.equals(method) && (request.path.equals("/" + strip(path))
                        || request.target != null && request.target.endsWith("." + path))) {
                    found[0] = request;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds, at most 20 s (the app's calls run on other threads). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Not seen in 20 s: " + what + "; requests: " + requests());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static String call(String method, String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(StandInKeys.baseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
