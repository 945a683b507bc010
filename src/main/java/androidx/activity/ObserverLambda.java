package androidx.activity;

import app.ui.BaseNavActivity;

/**
 * The back-press callback the compiled activities register under this name. Kind 6 (BaseNavActivity):
 * back pops the top fragment of the activity's back stack, and finishes the activity once the stack
 * is empty.
 */
public final class ObserverLambda extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public ObserverLambda(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        BaseNavActivity activity = (BaseNavActivity) target;
        if (!activity.popBackStackIfAny()) {
            activity.finish();
        }
    }
}
