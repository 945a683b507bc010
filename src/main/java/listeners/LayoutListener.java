package listeners;

import android.view.ViewTreeObserver;

import app.ui.common.BottomSheetController;

/**
 * A one-shot global layout listener; kind 4: once the home's coordinator has been laid out,
 * BottomSheetController starts following its sheet (state callback) and may move it.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int kind;
    private final Object owner;

    public LayoutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (this.kind == 4) {
            BottomSheetController controller = (BottomSheetController) this.owner;
            controller.sheetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (controller.behavior != null) {
                controller.behavior.addBottomSheetCallback(controller.callback);
            }
            controller.expanded = true;
        }
    }
}
