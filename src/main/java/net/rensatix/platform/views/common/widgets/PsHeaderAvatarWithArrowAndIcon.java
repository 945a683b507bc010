/*
 * Builds a header row from an inflated layout that holds an arrow image, an icon image and a
 * horizontal list. It fails fast with a NullPointerException naming the first child id the layout
 * lacks. Once every child is found, the constructor adds the inflated root to this layout, gives
 * the list a PetListAdapter and sets the icon from the first styleable attribute.
 */
package net.rensatix.platform.views.common.widgets;

import app.ui.binding.ProfileItemBinding;

import checks.NullChecks;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import styleables.Styleables;

import app.dratavel.PetListAdapter;

public final class PsHeaderAvatarWithArrowAndIcon extends LinearLayout {

    public final ProfileItemBinding binding;

    public PsHeaderAvatarWithArrowAndIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        NullChecks.checkParameterNotNull(context, "context");

        // Passing this as parent with attachToRoot false gives the root layout params from this
        // view without attaching it, so it is added exactly once, after the lookups succeed.
        View inflate = LayoutInflater.from(context).inflate(2131559034, this, false);
        // missingId is updated before each lookup, so the thrown message names the first absent
        // child; for example, it names the icon id when the arrow exists but the icon does not.
        int missingId = 2131362628;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(inflate, 2131362628);
        if (ivArrow != null) {
            missingId = 2131362759;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(inflate, 2131362759);
            if (ivIcon != null) {
                missingId = 2131363388;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363388);
                if (recyclerView != null) {
                    ProfileItemBinding profileItemBinding = new ProfileItemBinding((ConstraintLayout) inflate, ivArrow, ivIcon, recyclerView, 13);
                    this.binding = profileItemBinding;

                    addView(profileItemBinding.getConstraintLayout());

                    TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.PS_HEADER_AVATAR_WITH_ARROW_AND_ICON, 0, 0);
                    NullChecks.checkExpressionNotNull(styledAttributes, "obtainStyledAttributes(...)");

                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), HORIZONTAL, false));
                    RecyclerView.Adapter dogListAdapter = new PetListAdapter();
                    // Stable ids must be switched on before setAdapter, because the adapter throws
                    // IllegalStateException once observers are registered.
                    dogListAdapter.setHasStableIds(true);
                    recyclerView.setAdapter(dogListAdapter);

                    // An unset attribute yields null, which clears the icon; it must be read
                    // before recycle, after which the array can't be used.
                    ivIcon.setImageDrawable(styledAttributes.getDrawable(0));
                    styledAttributes.recycle();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

}
