/*
 * RxJava Function tied to the saving-fence model, with two modes. Mode 0 turns a list of
 * PsLteCollar into list rows by matching each collar to the model's queued fence entry with the
 * same thing name. Any other mode delays a Flowable by 500 ms while the queue has entries, and
 * fails with NoCollarInQueueError otherwise.
 */
package collar.support;

import android.content.Context;

import app.di.AppServicesKt;
import app.dratavel.SavingFenceViewData;
import uiutils.CollarUiUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CollectionUtils;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.errors.NoCollarInQueueError;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarUpdateData;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;

public final class SavingFenceMapper implements Function {
    public final int kind;
    public final PsLteSavingFenceListViewModel model;

    public SavingFenceMapper(PsLteSavingFenceListViewModel psLteSavingFenceListViewModel, int i) {
        this.kind = i;
        this.model = psLteSavingFenceListViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {

            case 0:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                // The queue reference is read once, so every collar in this call is matched
                // against the same list.
                List list = this.model.fences;
                Context context = AppServicesKt.getAppContext();
                ArrayList arrayList = new ArrayList();
                // Rows keep the collar order. For example, with collars A, B, C and queued entries
                // only for B and C, the result has rows for B and C, and A is dropped.
                for (Object collar : (Iterable) obj) {
                    // Find the queued entry for this collar by its thing name
                    SavingFenceViewData savingFenceViewData = null;
                    // Linear search that stops at the first match, so if the queue holds two
                    // entries with one thing name, the earlier one wins.
                    for (Object next : list) {
                        if (Intrinsics.areEqual(((SavingFenceViewData) next).thingName, ((PsLteCollar) collar).getThingName())) {
                            savingFenceViewData = (SavingFenceViewData) next;
                            break;
                        }
                    }
                    // Each row is rebuilt from the fresh collar but keeps the queued entry's
                    // additionalData, syncMode, status and percentage, so save progress survives a
                    // collar refresh.
                    SavingFenceViewData createCollarItem = savingFenceViewData != null ? CollarUiUtilsKt.toSavingFenceViewData((PsLteCollar) collar, context, (PsLteCollarUpdateData) savingFenceViewData.additionalData, savingFenceViewData.syncMode, savingFenceViewData.status, savingFenceViewData.percentage) : null;
                    if (createCollarItem != null) {
                        arrayList.add(createCollarItem);
                    }
                }
                return PsLteSavingFenceListViewModel.buildListState(arrayList);

            default:
                Flowable source = (Flowable) obj;
                Intrinsics.checkNotNullParameter(source, "it");
                if (CollectionUtils.hasItems(this.model.fences)) {
                    // The delay applies to the Flowable passed in, and the input must be a
                    // Flowable or this cast fails.
                    return source.delay(500L, TimeUnit.MILLISECONDS);
                }
                // With no queued entries the stream fails immediately with the shared
                // NoCollarInQueueError instance.
                return Flowable.error(NoCollarInQueueError.INSTANCE);
        }
    }
}
