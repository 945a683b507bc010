/*
 * Routes RxJava results for the customise-product view model into its LiveData fields, with
 * behaviour chosen by a case index fixed at construction. accept takes success items for indices
 * 0, 2, 7 and 9, and passes 7 and 9 on to handleResponse. For any other index, accept treats the
 * item as a Throwable and hands it to handleError. Successes are published as Right or Pair(true,
 * ...), and failures as Left or Pair(false, error), on the name, progress, time-zone or
 * update-result live data.
 */
package prirobex.customise.rx;

import app.door.error.PairingTimeoutError;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;

import app.either.Left;
import app.either.Right;


import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;

import app.logging.Forest;

public final class CustomiseConsumer implements Consumer {

    /**
     * Selects the branch in all three methods. The index must match the stream position the
     * consumer is attached to, or the item is cast to the wrong type.
     */
    public final int caseIndex;
    public final PsCSDCustomiseProductViewModel model;

    public CustomiseConsumer(PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel, int i) {
        this.caseIndex = i;
        this.model = psCSDCustomiseProductViewModel;
    }

    @Override
    public final void accept(Object obj) {

        PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel = this.model;
        switch (this.caseIndex) {
            // A Unit signal marks the name settings as saved successfully.
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");

                psCSDCustomiseProductViewModel.mutableNameSettings.setValue(new Right(Boolean.TRUE));

                break;
            case 2:
                ((Number) obj).longValue();
                // The Number item is only cast and its value ignored; the outcome depends only on
                // the last pairing status. A null status, or any status other than RFID_FOUND,
                // yields Left(PairingTimeoutError).
                boolean z = psCSDCustomiseProductViewModel.pairingStatus != null && "RFID_FOUND".equals(psCSDCustomiseProductViewModel.pairingStatus.getStatus());
                MutableLiveData mutableLiveData = psCSDCustomiseProductViewModel.mutableProgress;
                if (z) {
                    mutableLiveData.setValue(new Right(Boolean.TRUE));
                } else {
                    mutableLiveData.setValue(new Left(new PairingTimeoutError()));
                }
                return;
            // Indices 7 and 9 both carry a product response; handleResponse tells them apart.
            case 7:
                handleResponse((PsCSDProductResponse) obj);
                return;
            case 9:
                handleResponse((PsCSDProductResponse) obj);
                return;
            // Every remaining index is an error path, so a non-Throwable item here fails with
            // ClassCastException.
            default:

                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Indices 1, 4, 5 and 6 all report to mutableNameSettings, and only index 1 also logs the
     * throwable. Index 4 is the error consumer for the tag deletions in PetTagsConsumer.
     */
    public final void handleError(Throwable th) {
        PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel = this.model;
        switch (this.caseIndex) {
            case 1:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.debugThrowable(th);
                psCSDCustomiseProductViewModel.mutableNameSettings.setValue(new Left(th));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(th, "it");
                psCSDCustomiseProductViewModel.mutableProgress.setValue(new Left(th));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(th, "it");
                psCSDCustomiseProductViewModel.mutableNameSettings.setValue(new Left(th));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(th, "it");
                psCSDCustomiseProductViewModel.mutableNameSettings.setValue(new Left(th));
                return;
            case 6:
                Intrinsics.checkNotNullParameter(th, "it");
                psCSDCustomiseProductViewModel.mutableNameSettings.setValue(new Left(th));
                return;
            // A time-zone failure is sent as Pair(false, error), matching the Pair(true, null)
            // that handleResponse writes on success.
            case 8:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.debugThrowable(th);
                psCSDCustomiseProductViewModel.mutableTimeZoneSettings.setValue(new Pair<>(Boolean.FALSE, th));
                return;
            // Any index not listed above logs the throwable and reports it as a failed update
            // result.
            default:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.debugThrowable(th);
                psCSDCustomiseProductViewModel.mutableUpdateResult.setValue(new Left(th));
                return;
        }
    }

    public final void handleResponse(PsCSDProductResponse psCSDProductResponse) {
        PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel = this.model;
        switch (this.caseIndex) {
            // Index 7 reloads the product first, then publishes time-zone success with no error.
            case 7:
                Intrinsics.checkNotNullParameter(psCSDProductResponse, "it");
                psCSDCustomiseProductViewModel.refreshProduct();
                Boolean bool = Boolean.TRUE;
                psCSDCustomiseProductViewModel.mutableTimeZoneSettings.setValue(new Pair<>(bool, null));
                return;
            // Every other index (index 9, via accept) logs the update and publishes Right(true) as
            // the update result.
            default:
                Intrinsics.checkNotNullParameter(psCSDProductResponse, "it");
                Forest.INSTANCE.info("Timezone Updated");
                psCSDCustomiseProductViewModel.mutableUpdateResult.setValue(new Right(Boolean.TRUE));
                return;
        }
    }
}
