/*
 * Carries one support message to the server and reports how it went. sendEmailSupport builds a
 * JSON body and calls the support API on an IO thread. It posts TRUE and then FALSE to the base
 * class's loadingData, and posts the outcome to mutableResult, which result exposes as the same
 * object. The email support screen observes result and getStatus. Each call's subscription joins
 * the base class's disposables.
 */
package net.rensatix.platform.viewmodels.rensatix.rating;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.api.services.PsApiEmailSupport;

import app.navigation.ServiceConfig;
import app.util3.CodeHelpers;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsEmailSupportViewModel extends PsBaseViewModel {

    public final MutableLiveData<PsWebServiceResult> mutableResult = new MutableLiveData<>();
    /**
     * The same object as mutableResult, held under a raw type.
     */
    public final MutableLiveData result;

    public PsEmailSupportViewModel(SavedStateHandle savedStateHandle) {
        result = mutableResult;
    }

    /** The send's progress, as ActEmailSupport observes it: TRUE while a message is on its way. */
    public final MutableLiveData getStatus() {
        return loadingData;
    }

    /**
     * Sends the support message (PsApiEmailSupport, POST support on the feedback service). The
     * answer goes to result; a failure becomes a PsWebServiceResult with status false and the
     * error's message.
     */
    public final void sendEmailSupport(String message, String replyTo, String thingName, String productType,
            String productDetails) {
        // Each argument becomes a property of the same name; Gson's addProperty writes a null
        // argument as JSON null.
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("replyTo", replyTo);
        body.addProperty("thingName", thingName);
        body.addProperty("productType", productType);
        body.addProperty("productDetails", productDetails);
        PsApiEmailSupport api = (PsApiEmailSupport) CodeHelpers.createService(ServiceConfig.feedbackService, true, PsApiEmailSupport.class, "create(...)");
        // Set on the calling thread before subscribing, so observers see the busy state before any
        // answer; setValue must run on the main thread.
        loadingData.setValue(Boolean.TRUE);
        disposables.add(api.sendEmailSupport(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                            loadingData.setValue(Boolean.FALSE);
                            mutableResult.setValue(answer);
                        },
                        error -> {
                            loadingData.setValue(Boolean.FALSE);
                            // String.valueOf turns a null error message into the text "null"
                            // rather than passing null on.
                            mutableResult.setValue(new PsWebServiceResult(false, String.valueOf(error.getMessage()), 0, null));
                        }));
    }
}
