/*
 * Binds one of two card layouts to a single set of fields, and viewType records which one. inflate
 * builds form 1 from a layout resource, checking each required child in turn and throwing with the
 * name of the first one missing. inflateEvent builds form 0 and looks its children up without
 * checks. Because both forms share the same fields, several are declared as broad types (View,
 * ViewGroup), and callers must cast them according to viewType.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconAndProgressView;
import net.rensatix.platform.views.common.widgets.PsCircularButtonWithIndicatorView;

public final class CardProfileBinding implements ViewBinding {
    /**
     * Declared as ViewGroup because it holds a RecyclerView in form 0 and a circular button view
     * in form 1.
     */
    public final ViewGroup buttonView;
    /**
     * Declared as View because it holds an AppCompatImageView in form 0 and the avatar widget in
     * form 1.
     */
    public final View avatarView;
    public final CardView cardView;
    public final ImageView imageView;
    /**
     * Holds a LinearLayout in form 0 and a ProgressBar in form 1, hence the View type.
     */
    public final View progressBar;
    // Which of the two layouts this binding was built from; decides getRoot()
    public final int viewType;
    public final View view;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView statusView;

    /**
     * Form 0 constructor; it sets viewType to 0 and takes the root as a MaterialCardView, which
     * getRoot relies on when it casts back.
     */
    public CardProfileBinding(MaterialCardView cardView, CircleImageView view, CircleImageView imageView, AppCompatImageView avatarView, LinearLayout progressBar, RecyclerView buttonView, TextView titleView, TextView subtitleView, TextView statusView) {
        this.viewType = 0;
        this.cardView = cardView;
        this.view = view;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.buttonView = buttonView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
    }

    /**
     * Form 1 constructor; it sets viewType to 1. inflate passes the same card as both cardView and
     * view.
     */
    public CardProfileBinding(CardView cardView, CardView view, ImageView imageView, PsAvatarWithBottomIconAndProgressView avatarView, ProgressBar progressBar, TextView titleView, TextView subtitleView, TextView statusView, PsCircularButtonWithIndicatorView buttonView) {
        this.viewType = 1;
        this.view = view;
        this.cardView = cardView;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.buttonView = buttonView;
    }

    /**
     * Builds form 1. The lookups run in a fixed order and the first null stops the chain, so only
     * one missing ID is reported even when several children are absent.
     */
    public static CardProfileBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(2131558533, parent, false);
        // Tracks the ID of the lookup in progress. It is updated before each lookup, so the error
        // at the end names the child that was not found.
        int vFrameId = 2131362176;
        ConstraintLayout frame = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362176);
        if (frame != null) {
            // The root is cast only after the first check passes, so a root that is not a CardView
            // fails here with ClassCastException.
            CardView carCardView = (CardView) inflate;
            vFrameId = 2131362674;
            ImageView mapView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362674);
            if (mapView != null) {
                vFrameId = 2131362723;
                PsAvatarWithBottomIconAndProgressView map_show = (PsAvatarWithBottomIconAndProgressView) ViewBindings.findChildViewById(inflate, 2131362723);
                if (map_show != null) {
                    vFrameId = 2131363205;
                    ProgressBar pb_zoom = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131363205);
                    if (pb_zoom != null) {
                        vFrameId = 2131364090;
                        TextView title = (TextView) ViewBindings.findChildViewById(inflate, 2131364090);
                        if (title != null) {
                            vFrameId = 2131364137;
                            TextView statusView = (TextView) ViewBindings.findChildViewById(inflate, 2131364137);
                            if (statusView != null) {
                                vFrameId = 2131364138;
                                TextView batteryStatusView = (TextView) ViewBindings.findChildViewById(inflate, 2131364138);
                                if (batteryStatusView != null) {
                                    vFrameId = 2131364190;
                                    PsCircularButtonWithIndicatorView temperatureView = (PsCircularButtonWithIndicatorView) ViewBindings.findChildViewById(inflate, 2131364190);
                                    if (temperatureView != null) {
                                        // Argument order maps title to titleView, the local
                                        // statusView to subtitleView and batteryStatusView to the
                                        // statusView field, so local names and field names do not
                                        // line up one to one.
                                        return new CardProfileBinding(carCardView, carCardView, mapView, map_show, pb_zoom, title, statusView, batteryStatusView, temperatureView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; it resolves the tracked ID to its resource name for the
        // exception message.
        String missingId = inflate.getResources().getResourceName(vFrameId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * viewType 0, the door activity feed's event row (layout door_activity_event), as
     * app.activity.feed.EventViewHolder reads it.
     */
    public static CardProfileBinding inflateEvent(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(net.rensatix.platform.R.layout.door_activity_event, parent, false);
        return new CardProfileBinding((MaterialCardView) root,
                (CircleImageView) root.findViewById(net.rensatix.platform.R.id.iv_bg_event_door_status),
                (CircleImageView) root.findViewById(net.rensatix.platform.R.id.iv_bg_pet_event_door_status),
                (AppCompatImageView) root.findViewById(net.rensatix.platform.R.id.iv_event_door_status),
                (LinearLayout) root.findViewById(net.rensatix.platform.R.id.ll_event_container),
                (RecyclerView) root.findViewById(net.rensatix.platform.R.id.rv_overlap_pets),
                (TextView) root.findViewById(net.rensatix.platform.R.id.tv_event_description),
                (TextView) root.findViewById(net.rensatix.platform.R.id.tv_event_start_time),
                (TextView) root.findViewById(net.rensatix.platform.R.id.tv_event_title));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Both branches return the same object. In form 0 the cast to MaterialCardView holds
        // because the form 0 constructor accepts only a MaterialCardView.
        if (this.viewType != 0) {
            return this.cardView;
        }
        return (MaterialCardView) this.cardView;
    }
}
