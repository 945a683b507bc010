/*
 * RxJava consumer that reports the outcome of a collar connection to a
 * PsLteChangeCorrectionViewModel through its mutableMessages LiveData. Kind 0 receives an
 * RxBleConnection and replaces a showing Saving message with CollarFound. Kind 1 receives a
 * Throwable and posts ErrorSavingStimLevel carrying the pending thing name. Both paths first ask
 * the optional condition supplier and post nothing when it returns false.
 */
package app.collar.state;

import com.polidea.rxandroidble3.RxBleConnection;

import app.functional.Supplier;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel;

public final class ConnectionResultConsumer implements Consumer {

    /**
     * 0 handles a successful RxBleConnection and 1 handles a Throwable. Only the two constructors
     * below set it.
     */
    public final int kind;
    public final Supplier condition;
    public final PsLteChangeCorrectionViewModel model;

    /**
     * The condition-first argument order builds the error handler (kind 1).
     */
    public ConnectionResultConsumer(Supplier condition, PsLteChangeCorrectionViewModel model) {
        this.kind = 1;
        this.condition = condition;
        this.model = model;
    }

    @Override
    public final void accept(Object p0) {
        PsLteChangeCorrectionViewModel model = this.model;
        Supplier condition = this.condition;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((RxBleConnection)p0, "it");
                // Moves to CollarFound only while the Saving message is still showing. A null condition
                // counts as true.
                if (((model.mutableMessages).getValue() instanceof settingsstate.SavingMessage)
                        && (((condition) == null)
                        || ((Boolean)condition.get()).booleanValue())
                ) {
                    (model.mutableMessages).setValue((Object)CollarFound.INSTANCE);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter((Throwable)p0, "it");
                String string;
                // A null pendingThingName becomes an empty string in ErrorSavingStimLevel. A null
                // condition counts as true, and nothing is posted when the condition yields false.
                if ((condition == null) || ((Boolean)condition.get()).booleanValue()) {
                    string = "";
                    if (model.pendingThingName != null) {

                        string = model.pendingThingName;
                    }

                    (model.mutableMessages).setValue((Object)new ErrorSavingStimLevel(string));
                }
        }
    }

    /**
     * The model-first argument order builds the success handler (kind 0).
     */
    public ConnectionResultConsumer(PsLteChangeCorrectionViewModel model, Supplier condition) {
        this.kind = 0;
        this.model = model;
        this.condition = condition;
    }
}
