/*
 * Inflates the Amazon Dash offer layout and keeps its get-started row and two text buttons as
 * final fields. inflate with only an inflater passes no parent and no attachment. The
 * three-argument form inflates, adds the view to the parent if asked and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/** View binding of the frag_smf_ob_amazon_dash layout (the Smf onboarding's Amazon Dash offer). */
public final class AmazonDashBinding implements ViewBinding {
    public final ScrollView root;
    public final LinearLayout llBtnSmfDashGetStarted;
    public final TextView tvBtnAwsLearnMore;
    public final TextView tvBtnMaybeLater;

    public AmazonDashBinding(ScrollView root, LinearLayout llBtnSmfDashGetStarted, TextView tvBtnAwsLearnMore, TextView tvBtnMaybeLater) {
        this.root = root;
        this.llBtnSmfDashGetStarted = llBtnSmfDashGetStarted;
        this.tvBtnAwsLearnMore = tvBtnAwsLearnMore;
        this.tvBtnMaybeLater = tvBtnMaybeLater;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static AmazonDashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AmazonDashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_smf_ob_amazon_dash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AmazonDashBinding bind(View view) {
        // Each lookup result is cast directly with no null check. A view id absent from the layout
        // leaves that field null instead of throwing, and a root that is not a ScrollView throws
        // ClassCastException.
        return new AmazonDashBinding((ScrollView) view, (LinearLayout) view.findViewById(R.id.llBtnSmfDashGetStarted), (TextView) view.findViewById(R.id.tvBtnAwsLearnMore), (TextView) view.findViewById(R.id.tvBtnMaybeLater));
    }
}
