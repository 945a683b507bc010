package app.mqtt;

import android.content.SharedPreferences;
import app.auth.CognitoCredentialsHolder;
import app.auth.PoolCredentialsProvider;
import app.common.ValuePair;
import app.common.ViewTriple;
import app.completables.NoOpCompletable;
import app.navigation.ServiceConfig;
import app.connection2.MqttOptions;
import app.devices.MqttMessenger;
import app.errors.DeviceUuidMissingException;
import app.functions.MapFunction;
import app.http.BodyFactory;
import app.http.HttpBody;
import app.http.HttpMediaType;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.httputil.MediaTypeParser;
import app.iot.IotClient;
import app.prefs.AppPreferences;
import app.ui.widget.Checks;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.regions.Regions;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.Completable;
import java.util.regex.Pattern;
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;
import net.rensatix.platform.service.PsMqttService;

/**
 * Takes a triple of session, group id and locale, and configures the IoT client's authenticator,
 * options and credentials. It completes at once, or errors when no device UUID is stored.
 */
public final class MqttConnectOptionsFunction implements MapFunction {
    public final PsMqttService service;

    public MqttConnectOptionsFunction(PsMqttService service) {
        this.service = service;
    }

    @Override
    public final Object apply(Object it) {
        try {
            Completable error;
            ViewTriple zipped = (ViewTriple) it;
            // The device UUID is read only from the fallback preferences. The policy flag below
            // prefers the primary ones.
            SharedPreferences sharedPreferences = AppPreferences.fallbackPrefs;
            if (sharedPreferences == null) {
                Checks.throwNotInitialized("sharedPreferences");
                throw null;
            }
            String str = sharedPreferences.getString("PREF_DEVICE_UUID", null);
            if (str == null) {
                // Returned as an error rather than thrown, so it travels down the stream.
                error = Completable.error(new DeviceUuidMissingException());
            } else {
                CognitoUserSession userSession = (CognitoUserSession) zipped.first;
                String groupId = (String) zipped.second;
                PsLocaleResponse locale = (PsLocaleResponse) zipped.third;
                // Regions.fromName throws for an unknown region name; the catch below rethrows it.
                // A region of us-east-1 gives "cognito-idp.us-east-1.amazonaws.com/" followed by
                // the user pool.
                Regions regions = Regions.fromName(locale.getData().getRegion());
                String format = String.format("%s/%s", String.format("cognito-idp.%s.amazonaws.com", regions.getName()), ServiceConfig.userPool);
                SharedPreferences prefs = AppPreferences.primaryPrefs;
                if (prefs == null) {
                    prefs = AppPreferences.fallbackPrefs;
                    if (prefs == null) {
                        Checks.throwNotInitialized("sharedPreferences");
                        throw null;
                    }
                }
                boolean isPolicyAttached = prefs.getBoolean("PREF_IS_IOT_POLICY_ATTACHED", false);
                PsMqttService service = this.service;
                HttpRequest request;
                // The attach-iot-policy request is built only while the flag is false. Otherwise a
                // null request is handed to the authenticator.
                if (!isPolicyAttached) {
                    MqttServiceCompanion companion = PsMqttService.Companion;
                    RequestBuilder builder = new RequestBuilder();
                    builder.url(String.format("%s%s", ServiceConfig.oldDirectoryService, "attach-iot-policy"));
                    BodyFactory bodyFactory = HttpBody.Companion;
                    JsonObject jsonBody = new JsonObject();
                    // The body is a JSON object holding the device UUID under "deviceId", sent as
                    // a POST.
                    jsonBody.addProperty("deviceId", str);
                    String body = jsonBody.toString();
                    Pattern typePattern = HttpMediaType.typeSubtypePattern;
                    HttpMediaType mediaType = MediaTypeParser.parse("application/json");
                    builder.method("POST", BodyFactory.create(body, mediaType));
                    request = builder.build();
                } else {
                    request = null;
                }
                MqttMessenger mqttMessenger = service.getMqttHandlerRepository();
                String username = userSession.getAccessToken().getUsername();
                String cognitoIdentityPoolId = locale.getData().getCognitoIdentityPoolId();
                String jwtToken = userSession.getIdToken().getJWTToken();
                // Maps the user pool provider name to the ID token JWT for the identity pool
                // login.
                ValuePair userPoolLogin = new ValuePair(format, jwtToken);
                MqttOptions options = new MqttOptions(groupId, username, str, cognitoIdentityPoolId, regions);
                CognitoCredentialsHolder authenticator = new CognitoCredentialsHolder(options, request);
                IotClient iotClient = mqttMessenger.client;
                iotClient.authenticator = authenticator;
                iotClient.mqttOptions = options;
                MqttOptions mqttOptions = iotClient.mqttOptions;
                if (mqttOptions != null) {
                    iotClient.credentialsProvider = new PoolCredentialsProvider(mqttOptions.identityPoolId, mqttOptions.region, userPoolLogin);
                    error = NoOpCompletable.INSTANCE;
                } else {
                    Checks.throwNotInitialized("mMQTTOptions");
                    throw null;
                }
            }
            return error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so it always succeeds. The declared return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
