/*
 * A single Function class whose kind picks one step in the MQTT service's Rx chains. Those steps
 * cover shared groups, group-id sources, session and locale lookup, product-topic subscription and
 * GPS-LTE refresh messages. Kind 12 and other unlisted kinds zip group id and locale with the
 * session. A numeric tick at kind 9 leads through refreshGpsLteState to lost-dog refreshes for
 * each active collar (kind 8). A tick at kind 11 leads to an RTT session refresh for the group
 * (kind 10). Kind 2 records Left values in pendingMessageIds and ends there, while Right values
 * continue downstream.
 */
package app.mqtt;

import android.content.SharedPreferences;

import app.ble.TopicResolver;
import app.collections.CollectionExtensions;
import kotlin.Pair;
import io.reactivex.rxjava3.core.Completable;
import app.data.dao.LteCollarDaoImpl;
import app.devices.CallbackHandler;
import app.devices.MqttMessenger;
import app.devices.ProductRepository2;
import app.dispatch3.CallbackDispatcher;
import app.either.ActivityState;
import app.either.Left;
import app.either.Right;
import io.reactivex.rxjava3.functions.Function;
import app.iot.IotClient;
import appstate.ActivityCallback;
import app.network.ApiDirectoryServiceFactory;
import app.prefs.AppPreferences;
import app.rx.DeferredSource;
import app.ui.widget.Checks;
import app.util3.AppUtilsKt;
import ble.lte.commands.FlatMapFunction;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteMqttLostDogModeRefreshRequest;
import net.rensatix.platform.data.models.lte.PsLteMqttRttRefreshSessionRequest;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.service.PsMqttService;

public final class MqttServiceFunction implements Function {
    public final int kind;
    public final PsMqttService service;

    public MqttServiceFunction(PsMqttService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    /**
     * Kind 3 subscribes directly to the topic in the Pair's first element. Other kinds read the
     * Pair as (topic, (topic2, …)) and start a fresh group-id lookup. The result never emits only
     * when topic2 is both already subscribed and present in pendingMessageIds.
     */
    public final ObservableSource subscribeProductTopic(Pair it) {
        PsMqttService service = this.service;
        switch (kind) {
            case 3: {
                return service.getMqttHandlerRepository().getTopicSubscription((String) it.getFirst());
            }
            default: {
                String topic = (String) it.getFirst();
                Pair topics = (Pair) it.getSecond();
                MqttMessenger mqttMessenger = service.getMqttHandlerRepository();
                String topic2 = (String) topics.getFirst();
                IotClient iotClient = mqttMessenger.client;
                if (!iotClient.subscribedTopics.contains(topic2) || !service.pendingMessageIds.contains(topics.getFirst())) {
                    // Resolves the group id, builds the group source (kind 1) and splits Either
                    // values (kind 2). It reports errors through MqttEventConsumer kind 1 and maps
                    // results together with the topic.
                    Observable map = PsMqttService.access$fetchGroupId(service).flatMapObservable(new MqttServiceFunction(service, 1)).flatMap(new MqttServiceFunction(service, 2)).doOnError(new MqttEventConsumer(service, 1)).map(new TopicResolver(topic, 5));
                    return map;
                }
                return Observable.never();
            }
        }
    }

    public final Completable refreshGpsLteState() {
        switch (this.kind) {
            case 9: {
                PsMqttService service = this.service;
                LteCollarDaoImpl collarDao = service.collarDao;
                // Each emitted collar list is narrowed to ACTIVE lost-dog collars, then turned
                // into refresh sends by kind 8.
                if (collarDao != null) {
                    return ((LteCollarDaoImpl) collarDao).observeAllCollars().map(RetryErrorFunction.ACTIVE_COLLAR_FILTER).flatMapCompletable(new MqttServiceFunction(service, 8));
                }
                Checks.throwNotInitialized("collarDao");
                throw null;
            }
            default: {
                MqttServiceCompanion companion = PsMqttService.Companion;
                PsMqttService service2 = this.service;
                SharedPreferences sharedPreferences = AppPreferences.encryptedPreferences;
                if (sharedPreferences == null) {
                    sharedPreferences = AppPreferences.sharedPreferences;
                    if (sharedPreferences == null) {
                        Checks.throwNotInitialized("sharedPreferences");
                        throw null;
                    }
                }
                // The RTT refresh is sent only when the GPS-LTE product flag is stored and the app
                // lifecycle reports active; otherwise the result completes at once.
                if (sharedPreferences.getBoolean("PREF_USER_USES_GPSLTE_PRODUCT", false)) {
                    ActivityCallback appLifecycle = service2.appLifecycleProvider;
                    if (appLifecycle != null) {
                        if (appLifecycle.active) {
                            return PsMqttService.access$fetchGroupId(service2).flatMapCompletable(new MqttServiceFunction(service2, 10));
                        }
                    } else {
                        Checks.throwNotInitialized("appLifecycleProvider");
                        throw null;
                    }
                }
                return Completable.complete();
            }
        }
    }

    @Override
    public final Object apply(Object it) {
        switch (this.kind) {
            case 0: {
                CognitoUserSession userSession = (CognitoUserSession) it;
                return ApiDirectoryServiceFactory.getService().getSharedGroups().map(new FlatMapFunction(20, userSession));
            }
            case 1: {
                String groupId = (String) it;
                MqttServiceCompanion companion = PsMqttService.Companion;
                return Observable.create(new CallbackDispatcher(18, this.service, groupId));
            }
            case 2: {
                ActivityState either = (ActivityState) it;
                if (either instanceof Left) {
                    // Left values are recorded and end this branch without emitting. The recorded
                    // value later lets subscribeProductTopic skip a repeat lookup for a topic that
                    // is already subscribed.
                    this.service.pendingMessageIds.add(((Left) either).value);
                    return Observable.never();
                } else if (either instanceof Right) {
                    return Observable.just(((Right) either).value);
                } else {
                    // ActivityState is expected to be Left or Right; any other subtype throws.
                    throw new androidx.fragment.app.KindException(11);
                }
            }
            case 3: {
                return subscribeProductTopic((Pair) it);
            }
            case 4: {
                String groupId = (String) it;
                MqttServiceCompanion companion2 = PsMqttService.Companion;
                PsMqttService service = this.service;
                // Gets the session, fetching it if needed, then applies two TopicResolver steps
                // that both take the group id.
                Single session = ((ProductRepository2) service.getRepoSingleton()).sessionProvider.getSessionOrFetch().map(new TopicResolver(groupId, 3));
                return session.map(new TopicResolver(groupId, 4));
            }
            case 5: {
                return subscribeProductTopic((Pair) it);
            }
            case 6: {
                MqttServiceCompanion companion3 = PsMqttService.Companion;
                // RETRY_FLATMAP resubscribes after 500 ms only on DeviceUuidMissingException; any
                // other error ends the stream.
                return Observable.create(new DeferredSource(8)).retryWhen(RetryErrorFunction.RETRY_FLATMAP);
            }
            case 7: {
                return AppUtilsKt.retryWithDelay(PsMqttService.access$fetchLocale(this.service), -1, 500L);
            }
            case 8: {
                List<PsLteCollar> list = (List) it;
                Iterable<PsLteCollar> listOfList = list;
                // One refresh per collar. An empty list completes at once.
                ArrayList listData = new ArrayList<>(CollectionExtensions.sizeOrDefault(listOfList));
                // Each collar's thing name goes into its own lost-dog-mode refresh request. With
                // three collars, three sends are merged and run concurrently.
                for (PsLteCollar collar : listOfList) {
                    String deviceThingName = collar.getThingName();
                    MqttServiceCompanion companion4 = PsMqttService.Companion;
                    listData.add(AppUtilsKt.ignoreErrorsAsCompletable(this.service.getMqttHandlerRepository().send(PsMqttMessageType.GPSLTE_LOST_DOG_MODE_REFRESH, new PsLteMqttLostDogModeRefreshRequest(deviceThingName)), Boolean.TRUE));
                }
                return Completable.merge(listData);
            }
            case 9: {
                ((Number) it).longValue();
                return refreshGpsLteState();
            }
            case 10: {
                String groupId2 = (String) it;
                MqttServiceCompanion companion5 = PsMqttService.Companion;
                return AppUtilsKt.ignoreErrorsAsCompletable(this.service.getMqttHandlerRepository().send(PsMqttMessageType.GPSLTE_REFRESH_RTT_SESSION, new PsLteMqttRttRefreshSessionRequest(groupId2)), Boolean.TRUE);
            }
            case 11: {
                ((Number) it).longValue();
                return refreshGpsLteState();
            }
            default: {
                CognitoUserSession userSession2 = (CognitoUserSession) it;
                // Kind 12, used by MqttConnectFunction, lands here and resolves group id and
                // locale together with the given session.
                return Single.zip(PsMqttService.access$fetchGroupId(this.service), PsMqttService.access$fetchLocale(this.service), new CallbackHandler(2, userSession2));
            }
        }
    }
}
