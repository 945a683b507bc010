/*
 * One click listener class serves two controls of a GpsbNoCollarFoundFragment, with the index
 * choosing which pet request goes to the fragment's no-collar view.
 */
package app.zallelia.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PetActionClickListener implements View.OnClickListener {
    public final int index;
    public final GpsbNoCollarFoundFragment fragment;

    public PetActionClickListener(GpsbNoCollarFoundFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        GpsbNoCollarFoundFragment frag = this.fragment;
        // Index 0 requests an edit; every other value, not only 1, requests removal, so adding a
        // third action needs its own case.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.getNoCollarView().onEditPetRequested(frag);
                break;
            default:
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.getNoCollarView().onRemovePetRequested(frag);
                break;
        }
    }
}
