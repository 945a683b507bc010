/*
 * Sets up a horizontal avatar list beside a counter image, styled from XML attributes: a drawable
 * for the counter, a list background colour and an avatar size. The constructor checks that both
 * children exist and adds the root. It reads every attribute before recycling, then sizes the
 * counter and paints the list background. Finally it attaches a PetAvatarAdapter with stable ids
 * and a layout-change listener.
 */
package net.rensatix.platform.views.common.widgets;

import layoutlisteners.ViewLayoutListener;

import app.ui.binding.ProfileItemBinding;

import checks.NullChecks;

import app.collar2.PetAvatarAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import styleables.Styleables;

public final class PsOverlappedAvatarsListViewWithCounter extends ConstraintLayout {

    public static final int INITIAL_VALUE = 0;

    /**
     * A pixel value read from a dimension resource once, in the constructor.
     */
    public final float cornerRadius;
    /** The avatar size attribute, in dp (the LTE dashboard overlaps avatars by 30% of it). */
    public float avatarSize;
    public final ProfileItemBinding binding;

    public PsOverlappedAvatarsListViewWithCounter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        NullChecks.checkParameterNotNull(context, "context");

        View inflate = LayoutInflater.from(context).inflate(2131559041, this, false);
        ConstraintLayout root = (ConstraintLayout) inflate;
        // Updated before each lookup, so the exception names the first missing child.
        int missingId = 2131362646;
        ImageView tvCounter = (ImageView) ViewBindings.findChildViewById(inflate, 2131362646);
        if (tvCounter != null) {
            missingId = 2131363388;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363388);
            if (recyclerView != null) {
                ProfileItemBinding profileItemBinding = new ProfileItemBinding(root, root, tvCounter, recyclerView, 14);
                binding = profileItemBinding;

                addView(profileItemBinding.getConstraintLayout());

                TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.PS_OVERLAPPED_AVATARS_LIST_VIEW_WITH_COUNTER, 0, 0);
                NullChecks.checkExpressionNotNull(styledAttributes, "obtainStyledAttributes(...)");

                Drawable drawableCounterTextAvatar = styledAttributes.getDrawable(1);
                // getDimension returns pixels, and the int cast truncates before the dp
                // conversion: at density 2.0, 97.5 px becomes 97 and the field 48.5; an unset
                // attribute gives 0 and 0.
                int avatarSize = (int) styledAttributes.getDimension(2, 0.0F);
                this.avatarSize = avatarSize / context.getResources().getDisplayMetrics().density;
                // The default 0 is a fully transparent colour, so an unset attribute leaves the
                // list background see-through.
                int backgroundColor = styledAttributes.getColor(0, 0);
                Resources resources = styledAttributes.getResources();
                cornerRadius = resources.getDimension(2131166107);
                styledAttributes.recycle();
                tvCounter.setImageDrawable(drawableCounterTextAvatar);
                ViewGroup.LayoutParams layoutParams = tvCounter.getLayoutParams();
                // The counter height takes the truncated pixel value, not the dp field.
                layoutParams.height = avatarSize;

                // A rectangle with zero radius on all eight corner values, filled with the
                // attribute colour.
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
                gd.setColor(backgroundColor);
                recyclerView.setBackground(gd);

                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
                RecyclerView.Adapter avatarsListAdapter = new PetAvatarAdapter();
                // Must come before setAdapter, because the adapter throws IllegalStateException
                // once it has observers.
                avatarsListAdapter.setHasStableIds(true);
                recyclerView.setAdapter(avatarsListAdapter);
                recyclerView.addOnLayoutChangeListener(new ViewLayoutListener(2, recyclerView));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

}
