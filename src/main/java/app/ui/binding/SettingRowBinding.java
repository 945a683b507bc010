/*
 * Holds the pieces of one settings row under a ConstraintLayout root: a card, four divider
 * bindings, a chevron, a toggle switch, three texts and two corner views. Every field and
 * constructor parameter is marked @NonNull, which tools and lint check but the runtime does not
 * enforce. The constructor stores each reference as given, without any check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of the settings row (layout view_setting_row_view), built by PsSettingRowView from the
 * views it looks up: the card, the four dividers, chevron, toggle, texts and the corner masks.
 */
public final class SettingRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CardView cardView;
    /**
     * The four divider fields are typed ViewPositionBinding rather than View, unlike the other
     * fields here.
     */
    @NonNull
    public final ViewPositionBinding firstDivider;
    @NonNull
    public final ViewPositionBinding firstDividerAlt;
    @NonNull
    public final ViewPositionBinding secondDivider;
    @NonNull
    public final ViewPositionBinding secondDividerAlt;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final SwitchMaterial toggle;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    /**
     * Plain View references for the bottom and top corner views; this binding adds no behaviour to
     * them.
     */
    @NonNull
    public final View bottomCornersView;
    @NonNull
    public final View topCornersView;

    /**
     * Parameters follow field order. The two corner views come bottom before top, and swapping
     * them still compiles because both are View.
     */
    public SettingRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView cardView,
            @NonNull ViewPositionBinding firstDivider,
            @NonNull ViewPositionBinding firstDividerAlt,
            @NonNull ViewPositionBinding secondDivider,
            @NonNull ViewPositionBinding secondDividerAlt,
            @NonNull ImageView chevron,
            @NonNull SwitchMaterial toggle,
            @NonNull TextView subtitleView,
            @NonNull TextView titleView,
            @NonNull TextView valueView,
            @NonNull View bottomCornersView,
            @NonNull View topCornersView
    ) {
        this.root = root;
        this.cardView = cardView;
        this.firstDivider = firstDivider;
        this.firstDividerAlt = firstDividerAlt;
        this.secondDivider = secondDivider;
        this.secondDividerAlt = secondDividerAlt;
        this.chevron = chevron;
        this.toggle = toggle;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.bottomCornersView = bottomCornersView;
        this.topCornersView = topCornersView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
