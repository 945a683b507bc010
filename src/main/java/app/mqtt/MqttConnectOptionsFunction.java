/*
 * Prepares the IoT client's credentials from a session, group id and locale before a connection
 * opens, and returns a Completable that completes when setup succeeds. It requires a stored device
 * UUID and builds the Cognito user-pool login pair from the locale's region. While the IoT policy
 * is not marked attached, it also builds a POST request carrying the device id for the
 * attach-iot-policy endpoint. Options, authenticator and credentials provider are written directly
 * onto the shared IotClient, so this must finish before the client connects.
 */
package app.mqtt;

import android.content.SharedPreferences;
import app.auth.CognitoCredentialsHolder;
import app.auth.PoolCredentialsProvider;
import kotlin.Pair;
import kotlin.Triple;
import io.reactivex.rxjava3.core.Completable;
import app.navigation.ServiceConfig;
import app.connection2.MqttOptions;
import app.devices.MqttMessenger;
import app.errors.DeviceUuidMissingException;
import io.reactivex.rxjava3.functions.Function;
import app.iot.IotClient;
import app.prefs.AppPreferences;
import app.ui.widget.Checks;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.regions.Regions;
import com.google.gson.JsonObject;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;
import net.rensatix.platform.service.PsMqttService;

public final class MqttConnectOptionsFunction implements Function {
    public final PsMqttService service;

    public MqttConnectOptionsFunction(PsMqttService service) {
        this.service = service;
    }

    @Override
    public final Object apply(Object it) {
        try {
            Completable error;
            // The input is a Triple of (CognitoUserSession, group id String, PsLocaleResponse).
            Triple zipped = (Triple) it;
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            if (sharedPreferences == null) {
                Checks.throwNotInitialized("sharedPreferences");
                throw null;
            }
            String str = sharedPreferences.getString("PREF_DEVICE_UUID", null);
            // A missing UUID becomes an error Completable instead of a thrown exception, so
            // downstream operators receive it as an ordinary stream error.
            if (str == null) {
                error = Completable.error(new DeviceUuidMissingException());
            } else {
                CognitoUserSession userSession = (CognitoUserSession) zipped.getFirst();
                String groupId = (String) zipped.getSecond();
                PsLocaleResponse locale = (PsLocaleResponse) zipped.getThird();
                // Regions.fromName throws IllegalArgumentException for a region name it does not
                // know, and the catch below rethrows that.
                Regions regions = Regions.fromName(locale.getData().getRegion());
                // Produces the login key "cognito-idp.<region>.amazonaws.com/<userPool>". For
                // example, region us-east-1 gives cognito-idp.us-east-1.amazonaws.com/ followed by
                // ServiceConfig.userPool.
                String format = String.format("%s/%s", String.format("cognito-idp.%s.amazonaws.com", regions.getName()), ServiceConfig.userPool);
                // The encrypted store is preferred; the plain store is read only when the
                // encrypted one is null.
                SharedPreferences prefs = AppPreferences.encryptedPreferences;
                if (prefs == null) {
                    prefs = AppPreferences.sharedPreferences;
                    if (prefs == null) {
                        Checks.throwNotInitialized("sharedPreferences");
                        throw null;
                    }
                }
                boolean isPolicyAttached = prefs.getBoolean("PREF_IS_IOT_POLICY_ATTACHED", false);
                PsMqttService service = this.service;
                Request request;
                // The attach request is only built here, not sent. It is handed to
                // CognitoCredentialsHolder, and stays null once the flag says the policy is
                // attached.
                if (!isPolicyAttached) {
                    MqttServiceCompanion companion = PsMqttService.Companion;
                    Request.Builder builder = new Request.Builder();
                    builder.url(String.format("%s%s", ServiceConfig.oldDirectoryService, "attach-iot-policy"));
                    JsonObject jsonBody = new JsonObject();
                    jsonBody.addProperty("deviceId", str);
                    String body = jsonBody.toString();
                    MediaType mediaType = MediaType.parse("application/json");
                    builder.method("POST", RequestBody.create(body, mediaType));
                    request = builder.build();
                } else {
                    request = null;
                }
                MqttMessenger mqttMessenger = service.getMqttHandlerRepository();
                // The MQTT username comes from the access token, while the login pair carries the
                // ID token's JWT.
                String username = userSession.getAccessToken().getUsername();
                String cognitoIdentityPoolId = locale.getData().getCognitoIdentityPoolId();
                String jwtToken = userSession.getIdToken().getJWTToken();
                Pair userPoolLogin = new Pair(format, jwtToken);
                MqttOptions options = new MqttOptions(groupId, username, str, cognitoIdentityPoolId, regions);
                CognitoCredentialsHolder authenticator = new CognitoCredentialsHolder(options, request);
                IotClient iotClient = mqttMessenger.client;
                // Authenticator and options are assigned first, because the credentials provider
                // below is built from the options just stored.
                iotClient.authenticator = authenticator;
                iotClient.mqttOptions = options;
                MqttOptions mqttOptions = iotClient.mqttOptions;
                if (mqttOptions != null) {
                    // PoolCredentialsProvider gets the identity pool id, the region and the
                    // user-pool login pair.
                    iotClient.credentialsProvider = new PoolCredentialsProvider(mqttOptions.identityPoolId, mqttOptions.region, userPoolLogin);
                    error = Completable.complete();
                } else {
                    Checks.throwNotInitialized("mMQTTOptions");
                    throw null;
                }
            }
            return error;
        } catch (Throwable thrown) {
            // Every Throwable from the body, checked or unchecked, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
