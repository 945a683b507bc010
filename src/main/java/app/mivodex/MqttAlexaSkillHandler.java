/*
 * Parses each incoming MQTT message as a PsMqttAlexaSkillEnableResponse. When its meta message
 * type matches ALEXA_SKILL_ENABLED, the handler disposes the model's timeout disposable and posts
 * the reply's success flag to the Alexa skill status stream. Messages of any other type are
 * dropped without a trace. Parse failures are recorded and logged, then dropped too.
 */
package app.mivodex;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import app.util3.CodeHelpers;

import kotlin.collections.CollectionsKt;

import app.connection2.MqttMessage;

import app.analytics.AnalyticsTracker;

import app.either.Right;
import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttAlexaSkillEnableResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel;

public final class MqttAlexaSkillHandler implements Consumer {

    public final PsSmfDrsViewModel model;

    public MqttAlexaSkillHandler(PsSmfDrsViewModel model) {
        this.model =model;
    };

    @Override
    public final void accept(Object t) {
        MqttMessage message = (MqttMessage) t;
        String payload = message.message;
        PsMqttBaseResponse response;
        try {
            // A malformed payload throws into the catch. Gson returns null for a null or empty
            // payload, so getMeta below throws NullPointerException, which the catch also takes.
            Object typed = new Gson().fromJson(payload, new AlexaSkillEnableType().getType());
            PsMqttBaseResponse candidate = (PsMqttBaseResponse) typed;
            List<PsMqttMessageType> messageTypes = CollectionsKt.listOf(PsMqttMessageType.ALEXA_SKILL_ENABLED);
            response = candidate;
            // listOf never returns null, so this branch always runs and response ends up null
            // unless a type matched.
            if (messageTypes != null) {
                Iterator iterator = messageTypes.iterator();
                Object result = null;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    PsMqttMessageType messageType = (PsMqttMessageType) item;
                    // areEqual is null-safe, so a missing message type simply fails to match.
                    boolean matches = Intrinsics.areEqual(candidate.getMeta().getMessageType(), messageType.getValue());
                    if (matches) {
                        result = item;
                        break;
                    }
                }
                if (result != null) {
                    response = (PsMqttBaseResponse)typed;
                } else {
                    response = null;
                }
            }
        } catch (Exception th) {
            // Both the wrapper, which carries the payload text for context, and the original
            // exception are recorded.
            Throwable error = new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", payload, ", exc: ", th));
            AnalyticsTracker.recordException(error);
            AnalyticsTracker.recordException(th);

            Forest.broadcaster.debugThrowable(th);
            response = null;
        }

        PsMqttAlexaSkillEnableResponse psResult = (PsMqttAlexaSkillEnableResponse) response;
        if (psResult != null) {
            model.getTimeoutDisposable().dispose();
            model.getAlexaSkillStatus().postValue(new Right(psResult.getData().getSuccess()));
        }

    }
}
