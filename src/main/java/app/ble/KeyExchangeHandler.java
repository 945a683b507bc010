/*
 * Completes a SingleEmitter from the value or error of one RxJava callback, with the behaviour
 * chosen by a case id fixed at construction. accept dispatches on that id: a few ids parse or
 * reshape the value, the Boolean ids go to handleBoolean, and every other id, unlisted ones
 * included, treats the argument as a Throwable and goes to handleError. Each id expects one
 * argument type, so a wrong type fails with ClassCastException. Case 1 also stores the parsed RSA
 * public key in BleConnectionHolder's connection config before completing.
 */
package app.ble;

import android.util.Base64;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;

import app.ble.errors.KeyExchangeError;
import co.nstant.in.cbor.model.UnicodeString;
import co.nstant.in.cbor.model.Map;
import co.nstant.in.cbor.model.DataItem;
import co.nstant.in.cbor.model.MajorType;
import kotlin.Unit;
import kotlin.Pair;
import app.logging.Forest;
import app.logging.TreeBroadcaster;
import app.prefs.AppPreferences;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.SingleEmitter;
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
 * One instance is meant to be a single success or error consumer, and it ends the wrapped
 * SingleEmitter at most once per call.
 */
public final class KeyExchangeHandler implements Consumer
{
    /**
     * Decides which branch of accept, handleError or handleBoolean runs. Ids with no explicit case
     * take the default branches.
     */
    public final int caseId;
    /**
     * The Single being completed. Some branches check isDisposed first and some emit
     * unconditionally.
     */
    public final io.reactivex.rxjava3.core.SingleEmitter emitter;

    public KeyExchangeHandler(io.reactivex.rxjava3.core.SingleEmitter emitter, int caseId)
    {
        this.caseId = caseId;
        this.emitter = emitter;
    }

    @Override
    public void accept(Object obj) throws Exception
    {
        // Unit value emitted by the cases whose result carries no data.
        Unit returnedUnit = Unit.INSTANCE;
        int caseId = this.caseId;
        String topicValue = null;
        PublicKey publicKey = null;
        io.reactivex.rxjava3.core.SingleEmitter completableEmitter = this.emitter;

        switch (caseId) {
            case 1: {
                // Expects a list of decoded CBOR items holding a PEM public key.
                List pairs = (List) obj;
                NullChecks.checkNotNullParameter(pairs, "it");

                SingleEmitter keyEmitter = (SingleEmitter) completableEmitter;
                // Checking isDisposed first skips all parsing when nobody listens any more. It
                // also keeps onError from passing the error to RxJavaPlugins' global handler,
                // which is where RxJava sends errors raised on a disposed emitter.
                if (!keyEmitter.isDisposed()) {
                    // The key is taken from the "v" entry of the last map item
                    String keyString = null;
                    for (Object item : pairs) {
                        DataItem deviceAttr = (DataItem) item;
                        // Items that are not CBOR maps are skipped, so a list with no map leaves
                        // keyString null and leads to KeyExchangeError.
                        if (deviceAttr.getMajorType() != MajorType.MAP) {
                            continue;
                        }
                        Map jsonMap = (Map) deviceAttr;
                        UnicodeString key = new UnicodeString("v");
                        DataItem currentValue = jsonMap.get(key);
                        // Each later map overwrites the previous value, so only the final map's
                        // string survives the loop.
                        keyString = currentValue.toString();
                    }

                    if (keyString != null) {
                        io.reactivex.rxjava3.core.Observable observable = BleConnectionHolder.connectionObservable;
                        // Line breaks are removed twice, first by the shared lineBreakRegex and
                        // then by the platform line separator compiled as a regex, so the
                        // remaining text is a single line.
                        String replacedString = LineBreakPattern.lineBreakRegex.replace(keyString, "");
                        NullChecks.checkNotNullExpressionValue(replacedString, "replaceAll(...)");
                        String separator = System.lineSeparator();
                        NullChecks.checkNotNullExpressionValue(separator, "lineSeparator(...)");
                        Pattern separatorPattern = Pattern.compile(separator);
                        NullChecks.checkNotNullExpressionValue(separatorPattern, "compile(...)");
                        String singleLine = separatorPattern.matcher(replacedString).replaceAll("");
                        NullChecks.checkNotNullExpressionValue(singleLine, "replaceAll(...)");
                        // Removing the PEM header and footer leaves only the Base64 body. For
                        // example, "-----BEGIN PUBLIC KEY-----\nABCD\n-----END PUBLIC KEY-----"
                        // becomes "ABCD".
                        String keyBody = StringChecks.replace(StringChecks.replace(singleLine, "-----BEGIN PUBLIC KEY-----", ""),
                                "-----END PUBLIC KEY-----", "");

                        try {
                            // Flag 0 is Base64.DEFAULT. Malformed Base64 throws
                            // IllegalArgumentException, which the catch below logs.
                            byte[] decoded = Base64.decode(keyBody, 0);
                            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoded);
                            // The decoded bytes must be an X.509 SubjectPublicKeyInfo for an RSA
                            // key. Anything else throws InvalidKeySpecException, is logged, and
                            // leaves publicKey null.
                            publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
                        } catch (Exception error) {
                            AppUtilsKt2.logErrorThrowable(Forest.broadcaster, error);
                        }

                        // Every parse failure ends here as the single KeyExchangeError, and the
                        // original exception is only logged.
                        if (publicKey == null) {
                            keyEmitter.onError(KeyExchangeError.INSTANCE);
                        } else {
                            ProvisionerOptions configState = BleConnectionHolder.connectionConfig;
                            // Without a stored config the key is still emitted, but it is not
                            // saved anywhere.
                            if (configState != null) {
                                io.reactivex.rxjava3.core.Observable observable2 = BleConnectionHolder.connectionObservable;
                                String deviceAddress = configState.macAddress;
                                NullChecks.checkNotNullParameter(deviceAddress, "macAddress");
                                boolean readFirmware = configState.requireReadFWInfo;
                                boolean encryptionEnabled = configState.enableEncryption;
                                boolean forceConnect = configState.force;
                                int mtuSize = configState.mtuSize;
                                boolean disposeScanning = configState.disposeScanning;
                                // Copies every field of the current config unchanged and only adds
                                // the freshly parsed public key.
                                ProvisionerOptions deviceInfo = new ProvisionerOptions(deviceAddress, forceConnect, mtuSize, disposeScanning, readFirmware, encryptionEnabled, publicKey);

                                // The config is replaced before onSuccess, so a subscriber
                                // reacting to the key already sees it in
                                // BleConnectionHolder.connectionConfig.
                                BleConnectionHolder.setConnectionConfig(deviceInfo);
                            }

                            keyEmitter.onSuccess(publicKey);
                        }
                    } else {
                        // Reached when the list held no map item at all.
                        keyEmitter.onError(KeyExchangeError.INSTANCE);
                    }
                }
                return;
            }

            case 5: {
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter(pair, "topic");

                SingleEmitter topicEmitter = (SingleEmitter) completableEmitter;
                if (!topicEmitter.isDisposed()) {
                    // Emits only the first component of the Pair. For a Pair built as in case 8,
                    // that is the Boolean validity flag, not the topic.
                    topicEmitter.onSuccess(pair.getFirst());
                }
                return;
            }

            case 8: {
                CognitoUserSession userSession = (CognitoUserSession) obj;
                NullChecks.checkNotNullParameter(userSession, "userSession");

                SingleEmitter sessionEmitter = (SingleEmitter) completableEmitter;
                if (!sessionEmitter.isDisposed()) {
                    // If there is no token or no username, topicValue stays null.
                    CognitoAccessToken token = userSession.getAccessToken();
                    if (token != null) {
                        String username = token.getUsername();
                        if (username != null) {
                            // Builds the subscription topic from the username and a "+" wildcard:
                            // username "user1" gives "user1/cloud-to-app/+".
                            topicValue = String.format("%s/cloud-to-app/%s", Arrays.copyOf(new Object[]{username, "+"}, 2));
                        }
                    }

                    // The topic is valid only if it was built and is not blank.
                    Boolean topicValid = !(topicValue == null || StringChecks.isBlank(topicValue));
                    // Always succeeds: a missing username gives Pair(false, null) instead of an
                    // error.
                    sessionEmitter.onSuccess(new Pair(topicValid, topicValue));
                }
                return;
            }

            case 10:
            case 13:
            case 16:
            case 19:
            case 26:
                // Unboxing a null Boolean here throws NullPointerException.
                handleBoolean((Boolean) obj);
                return;

            case 21:
            case 23: {
                PsWebServiceResult result = (PsWebServiceResult) obj;
                // The result's content is ignored. Any non-null result completes the Single with
                // Unit, without checking isDisposed.
                NullChecks.checkNotNullParameter(result, "it");
                ((SingleEmitter) completableEmitter).onSuccess(returnedUnit);
                return;
            }

            case 28: {
                Unit nextUnit = (Unit) obj;
                // Any non-null Unit completes the Single with Unit, without checking isDisposed.
                NullChecks.checkNotNullParameter(nextUnit, "it");
                ((SingleEmitter) completableEmitter).onSuccess(returnedUnit);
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
                // Every id not handled above lands here, including ids with no case at all, and
                // the argument must then be a Throwable.
                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Turns an error into the emitter's terminal event. Only id 27 turns an error into success,
     * and the ids differ in whether they log and whether they check isDisposed first.
     */
    public void handleError(Throwable throwable)
    {
        int caseId = this.caseId;
        io.reactivex.rxjava3.core.SingleEmitter completableEmitter = this.emitter;

        switch (caseId) {
            // Logs the error as text at debug level and fails the Single, without checking
            // isDisposed.
            case 0:
                NullChecks.checkNotNullParameter(throwable, "it");
                AppUtilsKt2.logDebug(Forest.broadcaster, "Throwable makeBleConnection => " + throwable);
                ((SingleEmitter) completableEmitter).onError(throwable);
                return;

            // Checks isDisposed before failing, so a late error after disposal is dropped instead
            // of being sent to the global RxJava handler.
            case 2: {
                NullChecks.checkNotNullParameter(throwable, "it");
                SingleEmitter emitter2 = (SingleEmitter) completableEmitter;
                if (!emitter2.isDisposed()) {
                    AppUtilsKt2.logDebugWithArgs(Forest.broadcaster, "exchangeKeys - setup notification - subscribe ");
                    emitter2.onError(throwable);
                }
                return;
            }

            case 3: {
                NullChecks.checkNotNullParameter(throwable, "it");
                TreeBroadcaster tree = Forest.broadcaster;
                // Prints the stack trace and also logs the message before failing the Single.
                throwable.printStackTrace();
                AppUtilsKt2.logDebug(tree, "exchangeKeys - subscribe - throwable " + throwable);
                ((SingleEmitter) completableEmitter).onError(throwable);
                return;
            }

            case 4:
            case 6:
            case 9:
            case 17: {
                NullChecks.checkNotNullParameter(throwable, "it");
                SingleEmitter checkedEmitter = (SingleEmitter) completableEmitter;
                // Logs and fails only while the Single is still subscribed.
                if (!checkedEmitter.isDisposed()) {
                    Forest.broadcaster.d(throwable);
                    checkedEmitter.onError(throwable);
                }
                return;
            }

            // Fails the Single with no logging at all.
            case 7:
            case 11:
            case 12:
            case 20:
                NullChecks.checkNotNullParameter(throwable, "it");
                ((SingleEmitter) completableEmitter).onError(throwable);
                return;

            case 14: {
                NullChecks.checkNotNullParameter(throwable, "it");
                SingleEmitter emitter14 = (SingleEmitter) completableEmitter;
                if (!emitter14.isDisposed()) {
                    // The only branch that checks isDisposed but logs nothing.
                    emitter14.onError(throwable);
                }
                return;
            }

            case 18:
                NullChecks.checkNotNullParameter(throwable, "it");
                Forest.broadcaster.d(throwable);
                // Besides failing the Single, turns the AppPreferences enabled flag off, so this
                // error case changes stored state.
                AppPreferences.setEnabled(false);
                ((SingleEmitter) completableEmitter).onError(throwable);
                return;

            case 27:
                // Errors here complete with false instead of failing
                NullChecks.checkNotNullParameter(throwable, "it");
                Forest.broadcaster.d(throwable);
                Boolean falseResult = Boolean.FALSE;
                ((SingleEmitter) completableEmitter).onSuccess(falseResult);
                return;

            // Ids 15, 22, 24, 25 and any other id log the error at debug level and fail the Single
            // without checking isDisposed.
            case 15:
            case 22:
            case 24:
            case 25:
            default:
                NullChecks.checkNotNullParameter(throwable, "it");
                Forest.broadcaster.d(throwable);
                ((SingleEmitter) completableEmitter).onError(throwable);
                return;
        }
    }

    /**
     * Completes the Single from a Boolean result. Ids 13 and 16 respect disposal, while id 19
     * drops the flag.
     */
    public void handleBoolean(boolean valueFlag)
    {
        int caseId = this.caseId;
        io.reactivex.rxjava3.core.SingleEmitter completableEmitter = this.emitter;

        switch (caseId) {
            case 13:
            case 16: {
                SingleEmitter checkedEmitter = (SingleEmitter) completableEmitter;
                // Emits only while the Single is still subscribed. After disposal the flag is
                // silently dropped.
                if (!checkedEmitter.isDisposed()) {
                    checkedEmitter.onSuccess(valueFlag);
                }
                return;
            }

            case 19: {
                // The flag is ignored; completes with the unit value
                Unit unit = Unit.INSTANCE;
                ((SingleEmitter) completableEmitter).onSuccess(unit);
                return;
            }

            case 10:
            // Ids 10 and 26 and any other id emit the flag as given, without checking isDisposed.
            default: {
                Boolean valueObj = valueFlag;
                ((SingleEmitter) completableEmitter).onSuccess(valueObj);
                return;
            }
        }
    }
}
