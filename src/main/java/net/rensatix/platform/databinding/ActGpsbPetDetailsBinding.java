/*
 * Binds the pet details screen, whose root must be a ScrollView, to typed fields and groups the
 * error banner card and the help link into small nested holders. Every lookup runs in the private
 * constructor, reached through bind or inflate; each top-level view goes through required, which
 * throws naming the first missing ID in declaration order. The chart is looked up once and held by
 * two fields that reference the same object.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;
import net.rensatix.platform.views.customview.PsChartWithTabsView;

/**
 * View binding of layout act_gpsb_pet_details (the GPSB pet details screen), written in the shape
 * of the generated ones; chartWithTabs is the chart under the name the activity uses.
 */
public final class ActGpsbPetDetailsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView backButton;
    public final ImageView shareButton;
    /**
     * Built from the card found under the banner ID; its own children are resolved in the Banner
     * constructor.
     */
    public final Banner banner;
    public final ImageView ivGpsbPetDetailsAvatar;
    public final TextView tvCollarName;
    public final ImageView ivBattery;
    public final TextView tvStaticIntensity;
    public final PsChartWithTabsView chartView;
    public final PsChartWithTabsView chartWithTabs;
    public final Help helpView;

    /** The error banner card. */
    public static final class Banner {
        public final MaterialCardView root;
        public final View ivIcon;
        public final View tvTitle;
        public final View tvMessage;
        public final View ivClose;

        /**
         * These four lookups are not checked, so any of them is null when the card has no child
         * with that ID; they are typed as plain View.
         */
        Banner(MaterialCardView root) {
            this.root = root;
            this.ivIcon = root.findViewById(R.id.banner_icon);
            this.tvTitle = root.findViewById(R.id.banner_title);
            this.tvMessage = root.findViewById(R.id.banner_message);
            this.ivClose = root.findViewById(R.id.banner_close);
        }
    }

    /** The help link. */
    public static final class Help {
        public final TextView tvHelp;

        Help(TextView tvHelp) {
            this.tvHelp = tvHelp;
        }
    }

    private ActGpsbPetDetailsBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.backButton = required(rootView, R.id.back_button);
        this.shareButton = required(rootView, R.id.share_button);
        this.banner = new Banner(required(rootView, R.id.banner));
        this.ivGpsbPetDetailsAvatar = required(rootView, R.id.iv_gpsb_pet_details_avatar);
        this.tvCollarName = required(rootView, R.id.tv_collar_name);
        this.ivBattery = required(rootView, R.id.iv_battery);
        this.tvStaticIntensity = required(rootView, R.id.tv_static_intensity);
        this.chartView = required(rootView, R.id.chart_view);
        this.chartWithTabs = this.chartView;
        this.helpView = new Help(required(rootView, R.id.tv_help));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params; no overload takes a
     * parent here.
     */
    public static ActGpsbPetDetailsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.act_gpsb_pet_details, null, false));
    }

    public static ActGpsbPetDetailsBinding bind(View rootView) {
        return new ActGpsbPetDetailsBinding((ScrollView) rootView);
    }

    /**
     * The generic return lets each assignment take the field's type without a written cast; a view
     * of the wrong class fails with ClassCastException at that assignment in the constructor.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
