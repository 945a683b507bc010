package app.ble;

import android.util.Base64;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;

import app.ble.errors.KeyExchangeError;
import app.json.JsonKey;
import app.json.JsonMap;
import app.json.JsonNode;
import app.json.JsonType;
import app.lang.UnitValue;
import app.lang.ValuePair;
import app.logging.LogForest;
import app.logging.TreeBroadcaster;
import app.prefs.AppPreferences;
import app.rxfunctions.Consumer;
import app.rxsingle.SingleEmitterAdapter;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt2;
import ble4.LineBreakPattern;
import device.ProvisionerOptions;
import strings.StringChecks;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import net.rensatix.platform.data.models.PsWebServiceResult;

/**
 * One class serves many callbacks, and caseId picks the behaviour. The input type each case casts
 * to must match where that instance is wired. A mismatch throws ClassCastException.
 */
public final class KeyExchangeHandler implements Consumer
{
    public final int caseId;
    public final io.reactivex.rxjava3.core.L_2 emitter;

    public KeyExchangeHandler(io.reactivex.rxjava3.core.L_2 emitter, int caseId)
    {
        this.caseId = caseId;
        this.emitter = emitter;
    }

    @Override
    public void accept(Object obj)
    {
        UnitValue returnedUnit = UnitValue.INSTANCE;
        int caseId = this.caseId;
        String topicValue = null;
        PublicKey publicKey = null;
        io.reactivex.rxjava3.core.L_2 completableEmitter = this.emitter;

        switch (caseId) {
            case 1: {
                // Expects a list of JSON nodes holding a PEM public key.
                List pairs = (List) obj;
                NullChecks.checkNotNullParameter(pairs, "it");

                SingleEmitterAdapter keyEmitter = (SingleEmitterAdapter) completableEmitter;
                if (!keyEmitter.isDisposed()) {
                    // The key is taken from the "v" entry of the last map item
                    String keyString = null;
                    // Non-map entries are skipped, and each later map overwrites keyString, so the
                    // last map wins. An empty list, or one with no maps, leaves keyString null and
                    // the Single fails with KeyExchangeError.
                    for (Object item : pairs) {
                        JsonNode deviceAttr = (JsonNode) item;
                        if (deviceAttr.type != JsonType.MAP) {
                            continue;
                        }
                        JsonMap jsonMap = (JsonMap) deviceAttr;
                        JsonKey key = new JsonKey("v");
                        JsonNode currentValue = jsonMap.get(key);
                        keyString = currentValue.toString();
                    }

                    if (keyString != null) {
                        io.reactivex.rxjava3.core.x_2 observable = BleConnectionHolder.connectionObservable;
                        // Line breaks are removed twice, first by the shared pattern and then by
                        // the platform separator. After that the PEM header and footer are cut
                        // away, so only the base64 body is left for decoding.
                        String replacedString = LineBreakPattern.regex.pattern.matcher(keyString).replaceAll("");
                        NullChecks.checkNotNullExpressionValue(replacedString, "replaceAll(...)");
                        String separator = System.lineSeparator();
                        NullChecks.checkNotNullExpressionValue(separator, "lineSeparator(...)");
                        Pattern separatorPattern = Pattern.compile(separator);
                        NullChecks.checkNotNullExpressionValue(separatorPattern, "compile(...)");
                        String singleLine = separatorPattern.matcher(replacedString).replaceAll("");
                        NullChecks.checkNotNullExpressionValue(singleLine, "replaceAll(...)");
                        String keyBody = StringChecks.replace(StringChecks.replace(singleLine, "-----BEGIN PUBLIC KEY-----", ""),
                                "-----END PUBLIC KEY-----", "");

                        // A bad base64 body or a bad key spec is logged and swallowed. publicKey
                        // then stays null, and the error branch below reports KeyExchangeError.
                        try {
                            byte[] decoded = Base64.decode(keyBody, 0);
                            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoded);
                            publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
                        } catch (Exception error) {
                            AppUtilsKt2.logErrorThrowable(LogForest.broadcaster, error);
                        }

                        if (publicKey == null) {
                            keyEmitter.onError(KeyExchangeError.INSTANCE);
                        } else {
                            // Copies every option of the stored config and adds the parsed key. If
                            // no config is stored yet, the key is only emitted.
                            ProvisionerOptions configState = BleConnectionHolder.connectionConfig;
                            if (configState != null) {
                                io.reactivex.rxjava3.core.x_2 observable2 = BleConnectionHolder.connectionObservable;
                                String deviceAddress = configState.macAddress;
                                NullChecks.checkNotNullParameter(deviceAddress, "macAddress");
                                boolean readFirmware = configState.requireReadFWInfo;
                                boolean encryptionEnabled = configState.enableEncryption;
                                boolean forceConnect = configState.force;
                                int mtuSize = configState.mtuSize;
                                boolean disposeScanning = configState.disposeScanning;
                                ProvisionerOptions deviceInfo = new ProvisionerOptions(deviceAddress, forceConnect, mtuSize, disposeScanning, readFirmware, encryptionEnabled, publicKey);

                                // The config is updated before onSuccess, so anything that reacts
                                // to the success already sees the key in the config.
                                BleConnectionHolder.setConnectionConfig(deviceInfo);
                            }

                            keyEmitter.onSuccess(publicKey);
                        }
                    } else {
                        keyEmitter.onError(KeyExchangeError.INSTANCE);
                    }
                }
                return;
            }

            case 5: {
                // Emits only the first element of the pair.
                ValuePair pair = (ValuePair) obj;
                NullChecks.checkNotNullParameter(pair, "topic");

                SingleEmitterAdapter topicEmitter = (SingleEmitterAdapter) completableEmitter;
                if (!topicEmitter.isDisposed()) {
                    topicEmitter.onSuccess(pair.first);
                }
                return;
            }

            case 8: {
                CognitoUserSession userSession = (CognitoUserSession) obj;
                NullChecks.checkNotNullParameter(userSession, "userSession");

                SingleEmitterAdapter sessionEmitter = (SingleEmitterAdapter) completableEmitter;
                if (!sessionEmitter.isDisposed()) {
                    CognitoAccessToken token = userSession.getAccessToken();
                    if (token != null) {
                        String username = token.getUsername();
                        if (username != null) {
                            // Builds "<username>/cloud-to-app/+", for example "u1/cloud-to-app/+".
                            topicValue = String.format("%s/cloud-to-app/%s", Arrays.copyOf(new Object[]{username, "+"}, 2));
                        }
                    }

                    // A missing token or username leaves topicValue null. The pair is still
                    // emitted as (false, null), never as an error, and callers must check the
                    // flag.
                    Boolean topicValid = !(topicValue == null || StringChecks.isBlank(topicValue));
                    sessionEmitter.onSuccess(new ValuePair(topicValid, topicValue));
                }
                return;
            }

            case 10:
            case 13:
            case 16:
            case 19:
            case 26:
                // The Boolean is unboxed on the way in, so a null value throws
                // NullPointerException here.
                handleBoolean((Boolean) obj);
                return;

            case 21:
            case 23: {
                // The web result is only null-checked. The Single completes with the unit value
                // whatever the result holds.
                PsWebServiceResult result = (PsWebServiceResult) obj;
                NullChecks.checkNotNullParameter(result, "it");
                ((SingleEmitterAdapter) completableEmitter).onSuccess(returnedUnit);
                return;
            }

            case 28: {
                UnitValue nextUnit = (UnitValue) obj;
                NullChecks.checkNotNullParameter(nextUnit, "it");
                ((SingleEmitterAdapter) completableEmitter).onSuccess(returnedUnit);
                return;
            }

            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
            case 20:
            case 22:
            case 24:
            case 25:
            case 27:
            default:
                // Every other id treats the input as a failure. A non-Throwable input here throws
                // ClassCastException.
                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Each case ends the emitter with an error, except case 27. Some ids skip the emit if the
     * emitter is disposed, and the others emit unconditionally.
     */
    public void handleError(Throwable throwable)
    {
        int caseId = this.caseId;
        io.reactivex.rxjava3.core.L_2 completableEmitter = this.emitter;

        switch (caseId) {
            case 0:
                NullChecks.checkNotNullParameter(throwable, "it");
                AppUtilsKt2.logDebug(LogForest.broadcaster, "Throwable makeBleConnection => " + throwable);
                ((SingleEmitterAdapter) completableEmitter).onError(throwable);
                return;

            case 2: {
                NullChecks.checkNotNullParameter(throwable, "it");
                SingleEmitterAdapter emitter2 = (SingleEmitterAdapter) completableEmitter;
                if (!emitter2.isDisposed()) {
                    AppUtilsKt2.logDebugWithArgs(LogForest.broadcaster, "exchangeKeys - setup notification - subscribe ");
                    emitter2.onError(throwable);
                }
                return;
            }

            case 3: {
                NullChecks.checkNotNullParameter(throwable, "it");
                TreeBroadcaster tree = LogForest.broadcaster;
                // The stack trace goes to standard error in addition to the debug log.
                throwable.printStackTrace();
                AppUtilsKt2.logDebug(tree, "exchangeKeys - subscribe - throwable " + UnitValue.INSTANCE);
                ((SingleEmitterAdapter) completableEmitter).onError(throwable);
                return;
            }

            case 4:
            case 6:
            case 9:
            case 17: {
                NullChecks.checkNotNullParameter(throwable, "it");
                SingleEmitterAdapter checkedEmitter = (SingleEmitterAdapter) completableEmitter;
                if (!checkedEmitter.isDisposed()) {
                    LogForest.broadcaster.d(throwable);
                    checkedEmitter.onError(throwable);
                }
                return;
            }

            case 7:
            case 11:
            case 12:
            case 20:
                NullChecks.checkNotNullParameter(throwable, "it");
                ((SingleEmitterAdapter) completableEmitter).onError(throwable);
                return;

            case 14: {
                NullChecks.checkNotNullParameter(throwable, "it");
                SingleEmitterAdapter emitter14 = (SingleEmitterAdapter) completableEmitter;
                if (!emitter14.isDisposed()) {
                    emitter14.onError(throwable);
                }
                return;
            }

            case 18:
                NullChecks.checkNotNullParameter(throwable, "it");
                LogForest.broadcaster.d(throwable);
                // Turns the preference off before the error reaches the caller, so the flag is
                // already false when the caller handles the failure.
                AppPreferences.setEnabled(false);
                ((SingleEmitterAdapter) completableEmitter).onError(throwable);
                return;

            case 27:
                // Errors here complete with false instead of failing
                NullChecks.checkNotNullParameter(throwable, "it");
                LogForest.broadcaster.d(throwable);
                Boolean falseResult = Boolean.FALSE;
                ((SingleEmitterAdapter) completableEmitter).onSuccess(falseResult);
                return;

            case 15:
            case 22:
            case 24:
            case 25:
            default:
                NullChecks.checkNotNullParameter(throwable, "it");
                LogForest.broadcaster.d(throwable);
                ((SingleEmitterAdapter) completableEmitter).onError(throwable);
                return;
        }
    }

    /**
     * Only ids 13 and 16 check for disposal first. Id 26 falls to the default branch and emits the
     * flag like id 10.
     */
    public void handleBoolean(boolean valueFlag)
    {
        int caseId = this.caseId;
        io.reactivex.rxjava3.core.L_2 completableEmitter = this.emitter;

        switch (caseId) {
            case 13:
            case 16: {
                SingleEmitterAdapter checkedEmitter = (SingleEmitterAdapter) completableEmitter;
                if (!checkedEmitter.isDisposed()) {
                    checkedEmitter.onSuccess(valueFlag);
                }
                return;
            }

            case 19: {
                // The flag is ignored; completes with the unit value
                UnitValue unit = UnitValue.INSTANCE;
                ((SingleEmitterAdapter) completableEmitter).onSuccess(unit);
                return;
            }

            case 10:
            default: {
                Boolean valueObj = valueFlag;
                ((SingleEmitterAdapter) completableEmitter).onSuccess(valueObj);
                return;
            }
        }
    }
}
