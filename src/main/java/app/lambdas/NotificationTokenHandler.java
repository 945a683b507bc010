/*
 * Consumes a push token string for the account view model, with caseId choosing between two uses.
 * Id 0 posts the token, the platform, the device id and the default locale as a JSON body to the
 * notification service, and keeps the subscription in the view model's disposables. Any other id
 * passes the device id to registerPushToken with false and then posts Right(TRUE) to
 * navigationLiveData.
 */
package app.lambdas;

import app.either.Right;
import app.logging.Forest;
import app.navigation.ServiceConfig;
import app.push.TokenResultConsumer;
import app.util3.AppUtilsKt;
import app.util3.CodeHelpers;

import com.google.gson.JsonObject;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;

import net.rensatix.platform.api.services.PsApiNotificationService;
import net.rensatix.platform.viewmodels.PsAccountViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

public final class NotificationTokenHandler implements Consumer {
    public final int caseId;
    public final PsAccountViewModel model;
    /**
     * Sent as is in the body for id 0, where it is checked non-null. Other ids pass it to
     * registerPushToken without a check.
     */
    public final String deviceId;

    public NotificationTokenHandler(PsAccountViewModel psAccountViewModel, String str, int i) {
        this.caseId = i;
        this.model = psAccountViewModel;
        this.deviceId = str;
    }

    public final void handleToken(String token) {
        int i = this.caseId;
        String deviceId = this.deviceId;
        PsAccountViewModel psAccountViewModel = this.model;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(token, "token");
                psAccountViewModel.getClass();
                // Gives forms such as "en_US". The same string goes into the body and to
                // TokenResultConsumer.
                String locale = Locale.getDefault().toString();
                Intrinsics.checkNotNullExpressionValue(locale, "toString(...)");
                Intrinsics.checkNotNullParameter(deviceId, "deviceId");
                // For example: {"deviceToken": token, "platform": "android", "deviceId": deviceId,
                // "locale": "en_US"}.
                JsonObject body = new JsonObject();
                body.addProperty("deviceToken", token);
                body.addProperty("platform", "android");
                body.addProperty("deviceId", deviceId);
                body.addProperty("locale", locale);
                psAccountViewModel.accountRepository.getClass();
                // Upload failures go to AccountHandler id 9, which only passes the error to
                // Forest.broadcaster.debugThrowable.
                io.reactivex.rxjava3.disposables.Disposable disposable = CodeHelpers.prepare(((PsApiNotificationService) CodeHelpers.createService(ServiceConfig.notificationService, true,
                        PsApiNotificationService.class, "create(...)")).postPushToken(body))
                        .subscribe(new TokenResultConsumer(6, locale), new AccountHandler(psAccountViewModel, 9));
                Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                DisposableKt.addTo(disposable, psAccountViewModel.disposables);
                break;
            default:
                Intrinsics.checkNotNullParameter(token, "it");
                // Called before navigation is set, so anything it does synchronously happens
                // before observers of navigationLiveData run.
                psAccountViewModel.registerPushToken(deviceId, false);
                psAccountViewModel.navigationLiveData.setValue(new Right(Boolean.TRUE));
                break;
        }
    }

    @Override
    public final void accept(Object p0) {
        // Both branches call handleToken, which does the id switch itself.
        switch (this.caseId) {
            case 0:
                handleToken((String) p0);
                break;
            default:
                handleToken((String) p0);
                break;
        }
    }
}
