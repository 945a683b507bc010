/*
 * Inflates the pairing_info layout and binds its seven child views by id, or fails with an error
 * naming the first view it cannot find. Both inflate overloads inflate without attaching, add the
 * view to the parent themselves if asked, and hand the result to bind. bind looks up each id in
 * turn and builds the binding only once every lookup is non-null. The constructor also copies each
 * view into a second set of fields, so both names refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.R;

/**
 * Binding of the pairing_info layout: the Bluetooth and pairing explanation screens (a title, a
 * summary, up to three numbered steps and two buttons). The fragments that show it name the same
 * views differently, so each view is also kept under those names.
 */
public final class PairingInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvSummary;
    public final TextView step1;
    public final TextView step2;
    public final TextView step3;
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;

    // The same views under the other fragments' names
    public final TextView title;
    public final TextView titleView;
    public final TextView message;
    public final TextView descriptionView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public PairingInfoBinding(LinearLayout root, TextView tvTitle, TextView tvSummary, TextView step1, TextView step2,
            TextView step3, MaterialButton btnPrimary, MaterialButton btnSecondary) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvSummary = tvSummary;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        // Aliases point at the same instances, not copies: title and titleView are tvTitle,
        // message and descriptionView are tvSummary, primaryButton and secondaryButton are the two
        // buttons.
        this.title = tvTitle;
        this.titleView = tvTitle;
        this.message = tvSummary;
        this.descriptionView = tvSummary;
        this.primaryButton = btnPrimary;
        this.secondaryButton = btnSecondary;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root takes no layout params from a container and is not
     * attached anywhere.
     */
    public static PairingInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only to derive layout params. Attaching is left false so
     * the inflater returns the layout root itself, which bind casts to LinearLayout. When
     * attachToParent is true, parent must be non-null or addView throws.
     */
    public static PairingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.pairing_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PairingInfoBinding bind(View view) {
        // id is updated before each lookup, so when a lookup returns null the throw below reports
        // exactly that id. For example, if pairingStep2 is absent, control falls out of the
        // nesting with id still set to pairingStep2.
        int id = R.id.pairingTitle;
        TextView tvTitle = view.findViewById(id);
        if (tvTitle != null) {
            id = R.id.pairingSummary;
            TextView tvSummary = view.findViewById(id);
            if (tvSummary != null) {
                id = R.id.pairingStep1;
                TextView step1 = view.findViewById(id);
                if (step1 != null) {
                    id = R.id.pairingStep2;
                    TextView step2 = view.findViewById(id);
                    if (step2 != null) {
                        id = R.id.pairingStep3;
                        TextView step3 = view.findViewById(id);
                        if (step3 != null) {
                            id = R.id.pairingPrimaryButton;
                            MaterialButton btnPrimary = view.findViewById(id);
                            if (btnPrimary != null) {
                                id = R.id.pairingSecondaryButton;
                                MaterialButton btnSecondary = view.findViewById(id);
                                if (btnSecondary != null) {
                                    // The cast requires the layout root to be a LinearLayout; any
                                    // other root type raises ClassCastException here.
                                    return new PairingInfoBinding((LinearLayout) view, tvTitle, tvSummary, step1, step2, step3,
                                            btnPrimary, btnSecondary);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
