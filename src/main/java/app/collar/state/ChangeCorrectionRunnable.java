/*
 * RxJava Action that, when run, turns a finished correction change into a
 * CorrectionSettingsUpdated message on the view model's mutableMessages. It captures the view
 * model, correction type and collar name at construction but checks them for null only in run, so
 * a null capture throws when the action runs, not when it is created.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Action;
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel;

public final class ChangeCorrectionRunnable implements Action {
    public final StimulationState correctionType;

    public final String collarName;

    public final PsLteChangeCorrectionViewModel model;

    /**
     * Takes the type before the name, while CorrectionSettingsUpdated takes the name first; run
     * swaps the order when building the message.
     */
    public ChangeCorrectionRunnable(PsLteChangeCorrectionViewModel model2, StimulationState correctionType2, String collarName2) {
        this.model = model2;
        this.correctionType = correctionType2;
        this.collarName = collarName2;
    }

    public final void run() {
        PsLteChangeCorrectionViewModel model2 = this.model;
        Intrinsics.checkNotNullParameter(model2, "this$0");
        StimulationState correctionType2 = this.correctionType;
        Intrinsics.checkNotNullParameter(correctionType2, "$correctionType");
        String collarName2 = this.collarName;
        Intrinsics.checkNotNullParameter(collarName2, "$collarName");
        // Posted on messages, where LteCorrectionFragment shows each UpdateResult (the timer runs
        // off the main thread).
        model2.mutableMessages.postValue(new CorrectionSettingsUpdated(collarName2, correctionType2));
    }
}
