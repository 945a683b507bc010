/*
 * Routes the results of product requests into the matching event stream of PsCSDProductViewModel.
 * The action code, fixed at construction, chooses both the stream and the expected value type.
 * Codes come in pairs: an even code takes a success value and posts it wrapped in Right, and the
 * next odd code takes a Throwable, which handleError posts as Left on the same stream. Codes 4 and
 * 10 share handleSmartOverride, which tells them apart again by code. Any other code, such as 14,
 * posts a PsCSDProduct to productEvents with no Either wrapper.
 */
package app.csd.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.either.Left;

import app.either.Right;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import net.rensatix.platform.api.retrofit.NetworkResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadowResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverride;
import net.rensatix.platform.data.models.prirobex.PsCSDStandardOverride;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

public final class ProductResultConsumer implements Consumer {
    public final int action;
    public final PsCSDProductViewModel viewModel;

    public ProductResultConsumer(PsCSDProductViewModel viewModel, int i) {
        this.action = i;
        this.viewModel = viewModel;
    }

    /**
     * Only reached from the odd codes of accept. Its default branch serves code 13 and posts to
     * shadowEvents.
     */
    public final void handleError(Throwable it) {
        int i = this.action;
        PsCSDProductViewModel viewModel = this.viewModel;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.versionStateEvents.post(new Left(it));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.networkResponseEvents.post(new Left(it));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.smartOverrideEvents.post(new Left(it));
                return;
            case 7:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.standardOverrideEvents.post(new Left(it));
                return;
            case 9:
                Intrinsics.checkNotNullParameter(it, "it");
                // Door activities go through the static postDoorActivities instead of a direct
                // post, for both success and failure.
                PsCSDProductViewModel.postDoorActivities(viewModel, new Left(it));
                return;
            case 11:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.smartOverrideResultEvents.post(new Left(it));
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.shadowEvents.post(new Left(it));
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        PsCSDProductViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                PsVersionStateResponse it = (PsVersionStateResponse) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.versionStateEvents.post(new Right(it));
                return;
            case 1:
                handleError((Throwable) obj);
                return;
            case 2:
                NetworkResponse it3 = (NetworkResponse) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                viewModel.networkResponseEvents.post(new Right(it3));
                return;
            case 3:
                handleError((Throwable) obj);
                return;
            case 4:
                handleSmartOverride((PsCSDSmartOverride) obj);
                return;
            case 5:
                handleError((Throwable) obj);
                return;
            case 6:
                PsCSDStandardOverride it7 = (PsCSDStandardOverride) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                viewModel.standardOverrideEvents.post(new Right(it7));
                return;
            case 7:
                handleError((Throwable) obj);
                return;
            case 8:
                List it9 = (List) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                PsCSDProductViewModel.postDoorActivities(viewModel, new Right(it9));
                return;
            case 9:
                handleError((Throwable) obj);
                return;
            case 10:
                handleSmartOverride((PsCSDSmartOverride) obj);
                return;
            case 11:
                handleError((Throwable) obj);
                return;
            case 12:
                PsCSDProductShadowResponse it13 = (PsCSDProductShadowResponse) obj;
                Intrinsics.checkNotNullParameter(it13, "it");
                // Only the response's data is posted for the shadow, not the whole response.
                viewModel.shadowEvents.post(new Right(it13.getData()));
                return;
            case 13:
                handleError((Throwable) obj);
                return;
            default:
                PsCSDProduct it15 = (PsCSDProduct) obj;
                Intrinsics.checkNotNullParameter(it15, "it");
                viewModel.productEvents.post(it15);
                return;
        }
    }

    /**
     * Code 4 posts to smartOverrideEvents. The default branch serves code 10 and posts to
     * smartOverrideResultEvents. Both post the override as Right.
     */
    public final void handleSmartOverride(PsCSDSmartOverride it) {
        int i = this.action;
        PsCSDProductViewModel viewModel = this.viewModel;
        switch (i) {
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.smartOverrideEvents.post(new Right(it));
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.smartOverrideResultEvents.post(new Right(it));
                return;
        }
    }
}
