/*
 * Gives typed access to the views of the collar update screen: an avatar, text views for title,
 * description, version, status, estimated time and error, two progress bars, a firmware card with
 * its action text, and two buttons. Both inflate overloads end in bind. bind finds fourteen child
 * views by id under a ScrollView root and hands them to the constructor. It stops with a
 * NullPointerException at the first one that is missing. The object only keeps these references,
 * so a change made through a field shows on screen at once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_ob_collar_update: a ScrollView root and the views the screen uses.
 */
public final class FragLteObCollarUpdateBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to ScrollView; getRoot hands it out, and inflate
     * may already have added it to a parent.
     */
    public final ScrollView rootView;

    public final ImageView ivAvatar;

    public final TextView titleView;

    public final TextView descriptionView;

    public final TextView versionView;

    public final LinearLayout llInfoBox;

    public final TextView tvUpdateStatus;

    public final TextView tvEstimatedTime;

    public final ProgressBar pbLoading;

    public final TextView tvErrorDescription;

    public final MaterialCardView mcvFirmwareUpdate;

    public final TextView firmwareActionView;

    public final ProgressBar firmwareProgressView;

    public final MaterialButton btnTryAgain;

    public final MaterialButton btnDone;

    /**
     * Stores the references without any checks; bind only calls it with non-null views, but a
     * direct caller could pass null for any of them.
     */
    public FragLteObCollarUpdateBinding(ScrollView rootView, ImageView ivAvatar, TextView titleView, TextView descriptionView, TextView versionView, LinearLayout llInfoBox, TextView tvUpdateStatus, TextView tvEstimatedTime, ProgressBar pbLoading, TextView tvErrorDescription, MaterialCardView mcvFirmwareUpdate, TextView firmwareActionView, ProgressBar firmwareProgressView, MaterialButton btnTryAgain, MaterialButton btnDone) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.versionView = versionView;
        this.llInfoBox = llInfoBox;
        this.tvUpdateStatus = tvUpdateStatus;
        this.tvEstimatedTime = tvEstimatedTime;
        this.pbLoading = pbLoading;
        this.tvErrorDescription = tvErrorDescription;
        this.mcvFirmwareUpdate = mcvFirmwareUpdate;
        this.firmwareActionView = firmwareActionView;
        this.firmwareProgressView = firmwareProgressView;
        this.btnTryAgain = btnTryAgain;
        this.btnDone = btnDone;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers get scroll methods without
     * a cast.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the inflater builds no layout params for the root, so the root's
     * layout_ attributes have no effect until it is added to a container.
     */
    public static FragLteObCollarUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater with attach set to false so that layout params are
     * still built from it; the separate addView then attaches the view. If attachToParent is true
     * and parent is null, the call fails with a NullPointerException at addView.
     */
    public static FragLteObCollarUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_collar_update, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObCollarUpdateBinding bind(View view) {
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // the root itself, and returns null when the root is not a ViewGroup.
        ImageView ivAvatar = ViewBindings.findChildViewById(view, R.id.ivAvatar);
        if (ivAvatar == null) {
            // getResourceName returns the full resource name in package:id/entry form, so the
            // message ends with something like ...:id/ivAvatar.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivAvatar)));
        }
        TextView titleView = ViewBindings.findChildViewById(view, R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleView)));
        }
        TextView descriptionView = ViewBindings.findChildViewById(view, R.id.descriptionView);
        if (descriptionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.descriptionView)));
        }
        TextView versionView = ViewBindings.findChildViewById(view, R.id.versionView);
        if (versionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.versionView)));
        }
        LinearLayout llInfoBox = ViewBindings.findChildViewById(view, R.id.llInfoBox);
        if (llInfoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llInfoBox)));
        }
        TextView tvUpdateStatus = ViewBindings.findChildViewById(view, R.id.tvUpdateStatus);
        if (tvUpdateStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvUpdateStatus)));
        }
        TextView tvEstimatedTime = ViewBindings.findChildViewById(view, R.id.tvEstimatedTime);
        if (tvEstimatedTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvEstimatedTime)));
        }
        // The checks run in a fixed order, and the first missing id is the only one reported; if
        // both pbLoading and btnDone are absent, only pbLoading is named.
        ProgressBar pbLoading = ViewBindings.findChildViewById(view, R.id.pbLoading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pbLoading)));
        }
        TextView tvErrorDescription = ViewBindings.findChildViewById(view, R.id.tvErrorDescription);
        if (tvErrorDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvErrorDescription)));
        }
        MaterialCardView mcvFirmwareUpdate = ViewBindings.findChildViewById(view, R.id.mcvFirmwareUpdate);
        if (mcvFirmwareUpdate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mcvFirmwareUpdate)));
        }
        TextView firmwareActionView = ViewBindings.findChildViewById(view, R.id.firmwareActionView);
        if (firmwareActionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.firmwareActionView)));
        }
        ProgressBar firmwareProgressView = ViewBindings.findChildViewById(view, R.id.firmwareProgressView);
        if (firmwareProgressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.firmwareProgressView)));
        }
        MaterialButton btnTryAgain = ViewBindings.findChildViewById(view, R.id.btnTryAgain);
        if (btnTryAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnTryAgain)));
        }
        MaterialButton btnDone = ViewBindings.findChildViewById(view, R.id.btnDone);
        if (btnDone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnDone)));
        }
        // The root cast runs after all fourteen lookups, so a layout whose root is not a
        // ScrollView throws ClassCastException only once every child has been found.
        return new FragLteObCollarUpdateBinding((ScrollView) view, ivAvatar, titleView, descriptionView, versionView, llInfoBox, tvUpdateStatus, tvEstimatedTime, pbLoading, tvErrorDescription, mcvFirmwareUpdate, firmwareActionView, firmwareProgressView, btnTryAgain, btnDone);
    }
}
