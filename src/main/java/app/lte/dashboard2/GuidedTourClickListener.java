/*
 * Handles the guided tour view's two buttons by kind. Kind 0 calls the view's close callback; any
 * other value calls its next callback with the view's current tour step.
 */
package app.lte.dashboard2;

import android.view.View;

import net.rensatix.platform.views.lte.dashboard.home.PsGuidedTourView;
import kotlin.jvm.internal.Intrinsics;

public final class GuidedTourClickListener implements View.OnClickListener {
    public final int kind;
    public final PsGuidedTourView guidedTourView;

    public GuidedTourClickListener(PsGuidedTourView view, int kind) {
        this.kind = kind;
        this.guidedTourView = view;
    }

    @Override
    public final void onClick(View view) {
        PsGuidedTourView tourView = this.guidedTourView;
        switch (this.kind) {
            case 0:
                {
                    int stability = PsGuidedTourView.stability;
                    Intrinsics.checkNotNullParameter(tourView, "this$0");
                    kotlin.jvm.functions.Function0 onClose = tourView.onCloseClick;
                    // If a callback is null, the click does nothing.
                    if (onClose != null) {
                        onClose.invoke();
                    }
                    return;
                }
            default:
                {
                    int stability = PsGuidedTourView.stability;
                    Intrinsics.checkNotNullParameter(tourView, "this$0");
                    kotlin.jvm.functions.Function1 onNext = tourView.onNextClick;
                    if (onNext != null) {
                        // The step is read when the click happens, so the callback gets the view's
                        // step at tap time, not the step from when the listener was made.
                        onNext.invoke(tourView.tourStep);
                    }
                    return;
                }
        }
    }
}
