/*
 * Handles a click for ProductNotFoundFragment by popping the back stack of the activity that hosts
 * it; the index chosen at construction selects the branch.
 */
package app.selretra.onboarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// Both indexes pop the back stack of the hosting activity
public final class ClickForwarder implements View.OnClickListener {

    public final int index;
    public final ProductNotFoundFragment owner;

    public ClickForwarder(ProductNotFoundFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so a click after detach fails here rather than popping.
                owner.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
        }
    }
}
