/*
 * Base for instruction screens: subclasses fill in content through setupContent and may expose a
 * title view and an illustration view. On attach, it takes its ActivityCallback from the parent
 * fragment if that implements it, and otherwise from the context. Once the view exists, it sets
 * the title from an HTML string resource and wires throttled clicks: the illustration to a
 * back-press action, the title to the callback's switchInstructions.
 */
package app.ui.base;

import app.base.Base;
import app.ui.BackPressedReference;
import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;
import app.util3.ViewExtensionsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class InstructionsFragment extends Base {
    public static final int DEFAULT_MODE = 0;
    public ActivityCallback listener;

    public abstract void setupContent();

    public TextView getTitleView() {
        return null;
    }

    public View getIllustrationView() {
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        ActivityCallback activityCallback;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ActivityCallback) {
            activityCallback = (ActivityCallback) parentFragment;
        } else {
            activityCallback = null;
        }
        if (activityCallback == null) {
            // A context that does not implement ActivityCallback throws ClassCastException here.
            activityCallback = (ActivityCallback) context;
        }
        this.listener = activityCallback;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setupContent runs before either getter is called, so any views it prepares are in place
        // when they are read.
        setupContent();
        TextView titleView = getTitleView();
        if (titleView != null) {
            String string = getString(2131952828);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            titleView.setText(PlatformUtils.htmlToSpanned(string));
        }
        View illustrationView = getIllustrationView();
        if (illustrationView != null) {
            ViewExtensionsKt.subscribeThrottledClicks(illustrationView, new BackPressedReference(1, this));
        }
        // getTitleView is called a second time, so an override should return the same view each
        // time; otherwise the text and the click land on different views.
        TextView titleView2 = getTitleView();
        if (titleView2 != null) {
            ActivityCallback activityCallback = this.listener;
            // onAttach runs before onViewCreated in the fragment lifecycle, so listener is set by
            // this point.
            if (activityCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            ViewExtensionsKt.subscribeThrottledClicks(titleView2, new ReceiverInvoker(0, activityCallback, ActivityCallback.class, "switchInstructions", "switchInstructions()V", 0));
        }
    }
}
