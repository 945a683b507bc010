package app.lte.fence;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel;

// Kinds 0 and 1 handle loaded sheet data, kinds 2 and above handle errors.
public final class FenceUpdateConsumer implements Consumer {
    public final int kind;
    public final PsWelraLixViewModel model;

    public FenceUpdateConsumer(PsWelraLixViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Kind 2 only posts the event, which works from any thread. Other error kinds also reset the
     * collar state and use setValue, so they must run on the main thread.
     */
    public final void handleError(Throwable error) {
        Object transformer = GenericError.INSTANCE;
        int kind = this.kind;
        PsWelraLixViewModel model = this.model;
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(error, "it");
                model.eventState.postValue(transformer);
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "it");
                model.collarsState.setValue(NotLoading.INSTANCE);
                model.eventState.setValue(transformer);
        }
    }

    @Override
    public void accept(Object value) {
        // Kind 0 resets the collar state. Kind 1 posts the loaded screen as the new fence state from
        // any thread.
        switch (this.kind) {
            case 0:
            case 1:
                // The value must match the kind: a loaded fence screen for kinds 0 and 1, a
                // Throwable otherwise. A mismatch fails the cast.
                FenceScreenLoaded sheetHost = (FenceScreenLoaded) value;
                NotLoading step = NotLoading.INSTANCE;
                PsWelraLixViewModel model = this.model;
                switch (this.kind) {
                    case 0:
                        Intrinsics.checkNotNullParameter(sheetHost, "it");
                        model.collarsState.setValue(step);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(sheetHost, "it");
                        model.fencesState.postValue(sheetHost);
                }

                return;
            case 2:
                this.handleError((Throwable) value);
                break;
            default:
                this.handleError((Throwable) value);
        }

    }
}
