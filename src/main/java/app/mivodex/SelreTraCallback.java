/*
 * Delivers the outcomes of PsSelreTraViewModel requests to the model's live-data streams. accept
 * casts t by kind and routes it: kinds 1, 3, 5, 7, 9, 11, 13, 15, 18, 20, 22, 24, 26 and 28 carry
 * a Throwable for onError; kinds 0, 4, 8, 10, 12, 14, 16 and 27 carry a PsWebServiceResult for
 * onResult; and kinds 19, 21, 23 and 25 carry a JsonObject for onJsonResult. Kinds 2, 6, 17 and
 * every other value are handled inline. Each helper switches on the same kind, so a kind's cast in
 * accept and its case in the helper must change together.
 */
package app.mivodex;

import app.db.room.AppDatabase;

import app.data.dao.CsdProductDaoImpl;

import androidx.camera.core.impl.M_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.either.Left;
import app.either.Right;

import app.errors.EmptyActivationUrlError;
import app.errors.NoNetworksFoundError;
import app.errors.SettingUpdateError;
import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.amazonDrs.PsAwsDrsStatus;
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork;
import net.rensatix.platform.data.models.selretra.PsSelreTraConfiguration;
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraProvisioningUrl;
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;

// One consumer for many view model subscriptions; kind selects the handler.
public final class SelreTraCallback implements Consumer {

    /**
     * The view model whose streams every case posts to; the default case in accept also reaches
     * its repository's database.
     */
    public final PsSelreTraViewModel model;
    public final int kind;

    public SelreTraCallback(PsSelreTraViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Only kind 0 reads the result, posting its status wrapped in Right, and kind 4 logs the whole
     * result first. All other kinds post a fixed TRUE, with kind 27 and any kind lacking a case
     * landing on the sync2 stream. Kinds 4, 10, 14, 16 and the default post a bare Boolean, while
     * 0, 8 and 12 wrap theirs in Right, so observers of each stream see one of the two shapes.
     */
    public final void onResult(PsWebServiceResult it) {
        switch (kind) {
            case 0: {
                model.getActivateFeeder2Result().postValue(new Right(it.getStatus()));
                break;
            }
            case 4: {
                Forest.broadcaster.debug("status: " + it);
                model.getAdoptFeederResult().postValue(Boolean.TRUE);
                break;
            }
            case 8: {
                model.getClearFceResult().postValue(new Right(Boolean.TRUE));
                break;
            }
            case 10: {
                model.getCurrentFeederStatus().postValue(Boolean.TRUE);
                break;
            }
            case 12: {
                model.getDeactivateFeeder2Result().postValue(new Right(Boolean.TRUE));
                break;
            }
            case 14: {
                model.getDeleteFeeder2Result().postValue(Boolean.TRUE);
                break;
            }
            case 16: {
                model.getSetFceResult().postValue(Boolean.TRUE);
                break;
            }
            default: {
                model.getSync2Result().postValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Most kinds log the throwable and pass it to M_2.I along with the stream its success kind
     * posts to; kinds 9 and 11 skip the log. Kinds 5, 11 and 15 post a bare Boolean instead of
     * handing on the throwable. Kind 28 and any kind lacking a case end on the setFce error
     * stream.
     */
    public final void onError(Throwable e) {
        switch (kind) {
            case 1: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getActivateFeeder2Result());
                break;
            }
            case 3: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getActivateFeederResult());
                break;
            }
            case 5: {
                Forest.broadcaster.debugThrowable(e);
                model.getAdoptFeederResult().postValue(Boolean.TRUE);
                break;
            }
            case 7: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getCloseConnectMode());
                break;
            }
            case 9: {
                M_2.I(e, model.getClearFceResult());
                break;
            }
            case 11: {
                // Kind 11 mirrors kind 10: the same currentFeederStatus stream gets FALSE where
                // success posted TRUE.
                model.getCurrentFeederStatus().postValue(Boolean.FALSE);
                break;
            }
            case 13: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getDeactivateFeeder2Result());
                break;
            }
            case 15: {
                Forest.broadcaster.debugThrowable(e);
                model.getCurrentFeederStatus().postValue(Boolean.FALSE);
                break;
            }
            case 18: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getGetSelreTraConfigurationResult());
                break;
            }
            case 20: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getFetchScanResult());
                break;
            }
            // Kinds 22 and 24 share this stream with success kinds 21 and 23, which post
            // Right(TRUE) to it.
            case 22: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getGetSelreTraConfigurationError());
                break;
            }
            case 24: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getGetSelreTraConfigurationError());
                break;
            }
            case 26: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getSetSettingResult());
                break;
            }
            default: {
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, model.getSetFceError());
            }
        }
    }

    /**
     * Kind 19 turns a scan reply into a Wi-Fi list, kinds 21 and 23 signal success whatever the
     * JSON holds, and any other kind (25 from accept) reads a numeric success field.
     */
    public final void onJsonResult(JsonObject result) {
        switch (kind) {
            case 19: {
                ArrayList<net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork> wifiList = new ArrayList<>();
                // A reply with no networks key leaves the list empty, which ends on the
                // NoNetworksFoundError path.
                if (result.has("networks")) {
                    JsonArray asArray = result.getAsJsonArray("networks");
                    for (JsonElement jsonObject : asArray) {
                        // Each network is a positional array: index 0 is the ssid, 2 the signal, 3
                        // the channel and 4 the raw type, with index 1 unread. The constructor
                        // takes the type before the channel, so [Home, x, -50, 6, 3] becomes
                        // (Home, -50, 3, false, 6). A shorter array throws
                        // IndexOutOfBoundsException, and this method catches nothing.
                        String ssid = jsonObject.getAsJsonArray().get(0).getAsString();
                        int signal = jsonObject.getAsJsonArray().get(2).getAsInt();
                        int channel = jsonObject.getAsJsonArray().get(3).getAsInt();
                        int rawNetworkType = jsonObject.getAsJsonArray().get(4).getAsInt();
                        PsModelWifiNetwork psModelWifiNetwork = new PsModelWifiNetwork(ssid, signal, rawNetworkType, false, channel);
                        // Only add networks not already in the list
                        Iterator iterator = wifiList.iterator();
                        Object existing = null;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // Duplicates are judged by equalsForList, not equals. The first match
                            // is kept and later ones are dropped, so the list keeps the order of
                            // the reply.
                            if (((PsModelWifiNetwork) item).equalsForList(psModelWifiNetwork)) {
                                existing = item;
                                break;
                            }
                        }
                        if (existing == null) {
                            wifiList.add(psModelWifiNetwork);
                        }
                    }
                }
                // An empty list is never posted as a Right; observers get NoNetworksFoundError instead.
                if (wifiList.size() > 0) {
                    // toList posts a read-only copy instead of the mutable ArrayList.
                    model.getFetchScanResult().postValue(new Right(kotlin.collections.CollectionsKt.toList(wifiList)));
                } else {
                    model.getFetchScanResult().postValue(new Left(NoNetworksFoundError.INSTANCE));
                }
                break;
            }
            case 21: {
                model.getGetSelreTraConfigurationError().postValue(new Right(Boolean.TRUE));
                break;
            }
            case 23: {
                model.getGetSelreTraConfigurationError().postValue(new Right(Boolean.TRUE));
                break;
            }
            default: {
                // A success value of 0 means the setting was applied, and any other number is a
                // SettingUpdateError. A reply without the field makes get return null, so getAsInt
                // throws NullPointerException.
                if (result.get("success").getAsInt() == 0) {
                    model.getSetSettingResult().postValue(new Right(Boolean.TRUE));
                } else {
                    model.getSetSettingResult().postValue(new Left(SettingUpdateError.INSTANCE));
                }
            }
        }
    }

    /**
     * Each cast below throws ClassCastException when a subscription delivers the wrong type for
     * its kind, before any stream is touched.
     */
    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                onResult((PsWebServiceResult) t);
                break;
            case 1:
                onError((Throwable) t);
                break;
            case 2:
                // Kind 2 has no helper case; the DRS status goes straight to the activate-feeder
                // result stream, whose failure kind is 3.
                model.getActivateFeederResult().postValue(new Right((PsAwsDrsStatus) t));
                break;
            case 3:
                onError((Throwable) t);
                break;
            case 4:
                onResult((PsWebServiceResult) t);
                break;
            case 5:
                onError((Throwable) t);
                break;
            case 6:
                // An empty activation URL becomes EmptyActivationUrlError on the
                // close-connect-mode stream. Any other URL is posted as the whole provisioning
                // object, and kind 7 errors share that stream.
                String activationUrl = ((PsSelreTraProvisioningUrl) t).getActivationUrl();
                if (activationUrl.length() == 0) {
                    model.getCloseConnectMode().postValue(new Left(EmptyActivationUrlError.INSTANCE));
                } else {
                    model.getCloseConnectMode().postValue(new Right((PsSelreTraProvisioningUrl) t));
                }
                break;
            case 7:
                onError((Throwable) t);
                break;
            case 8:
                onResult((PsWebServiceResult) t);
                break;
            case 9:
                onError((Throwable) t);
                break;
            case 10:
                onResult((PsWebServiceResult) t);
                break;
            case 11:
                onError((Throwable) t);
                break;
            case 12:
                onResult((PsWebServiceResult) t);
                break;
            case 13:
                onError((Throwable) t);
                break;
            case 14:
                onResult((PsWebServiceResult) t);
                break;
            case 15:
                onError((Throwable) t);
                break;
            case 16:
                onResult((PsWebServiceResult) t);
                break;
            case 17: {
                PsSelreTraConfiguration configuration = (PsSelreTraConfiguration) t;
                // The configuration is always posted, even when no local name can be derived from
                // it.
                model.getGetSelreTraConfigurationResult().postValue(new Right(configuration));
                String name;
                // A uuid shorter than 12 characters yields no name, so nothing is posted to the
                // local-name stream.
                if (configuration.getUuid().length() < 12) {
                    name = null;
                } else {
                    // Local name is built from the last 12 characters of the uuid
                    String suffix = configuration.getUuid()
                            .substring(configuration.getUuid().length() - 12, configuration.getUuid().length());
                    // Locale.ROOT keeps the upper-casing the same whatever the device language.
                    String upperCase = suffix.toUpperCase(Locale.ROOT);
                    // Arrays.copyOf only wraps the one argument as the varargs array. For example,
                    // a uuid ending in 0a1b2c3d4e5f gives m-0A1B2C3D4E5F.
                    name = String.format("m-%s", Arrays.copyOf(new Object[]{upperCase}, 1));
                }
                if (name != null) {
                    model.getLocalSelreTraName().postValue(name);
                }
                break;
            }
            case 18:
                onError((Throwable) t);
                break;
            case 19:
                onJsonResult((JsonObject) t);
                break;
            case 20:
                onError((Throwable) t);
                break;
            case 21:
                onJsonResult((JsonObject) t);
                break;
            case 22:
                onError((Throwable) t);
                break;
            case 23:
                onJsonResult((JsonObject) t);
                break;
            case 24:
                onError((Throwable) t);
                break;
            case 25:
                onJsonResult((JsonObject) t);
                break;
            case 26:
                onError((Throwable) t);
                break;
            case 27:
                onResult((PsWebServiceResult) t);
                break;
            case 28:
                onError((Throwable) t);
                break;

            // Any kind not listed above, 29 or higher, must deliver a PsSelreTraProduct.
            default: {
                // Negative kinds land here too, so their subscriptions must also deliver a
                // PsSelreTraProduct.
                PsSelreTraProduct product = (PsSelreTraProduct) t;
                // The feeder products' DAO is the one PsDatabase hands out as csdNotificationDao().
                CsdProductDaoImpl dao = (CsdProductDaoImpl) model.selreTraRepository.getDatabase().csdNotificationDao();
                AppDatabase db = dao.__db;
                // Insert the product inside a database transaction
                db.assertNotMainThread();
                db.beginTransaction();
                // endTransaction sits in finally, so it runs whether the insert returns or throws.
                try {
                    dao.__insertionAdapterOfCSDProduct.insert(product);
                    // Only transactions marked successful commit: if insert throws, this line is
                    // skipped and endTransaction rolls the insert back.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Success is posted only after the transaction ends; a throwing insert leaves
                // accept by exception, so nothing is posted.
                model.getUploadCustomPhotoError().postValue(new Right(Boolean.TRUE));
            }
        }
    }
}
