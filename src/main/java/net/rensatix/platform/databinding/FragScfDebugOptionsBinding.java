/*
 * Gives the debug-options screen typed, non-null handles on ten views inside the settings_cards
 * layout, plus its ScrollView root. Both inflate overloads end in bind, which also serves a tree
 * inflated elsewhere. bind looks each view up by id through find and passes the results to the
 * constructor in a fixed order. A missing id stops binding with a NullPointerException, so no
 * half-filled binding is returned. Field names differ from the layout ids, and only the argument
 * order in bind ties each id to its field.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import net.rensatix.platform.R;

/**
 * View binding of the Scf debug options screen (layout settings_cards, the one BindingFactory
 * kind 14 also binds), with the views under the names the screen uses, written in the shape of
 * the generated ones.
 */
public final class FragScfDebugOptionsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialCardView cvClose;
    public final MaterialCardView cvRestoreDebugPreferences;
    public final ImageView ivRequestNetworkTimeout;
    public final LinearLayout llRequestNetworkTimeout;
    /**
     * The platform NumberPicker, not the library picker used by the pet-count and litter-box
     * bindings. The view under numberPicker_054c must therefore be android.widget.NumberPicker or
     * a subclass of it.
     */
    public final NumberPicker npRequestNetworkTimeout;
    public final RelativeLayout rowRequestNetworkTimeout;
    public final SwitchMaterial swObEncryption;
    public final TextView tvRequestNetworkTimeoutDone;
    public final TextView tvRequestNetworkTimeoutLabel;
    public final TextView tvRequestNetworkTimeoutValue;

    public FragScfDebugOptionsBinding(ScrollView rootView, MaterialCardView cvClose, MaterialCardView cvRestoreDebugPreferences, ImageView ivRequestNetworkTimeout, LinearLayout llRequestNetworkTimeout, NumberPicker npRequestNetworkTimeout, RelativeLayout rowRequestNetworkTimeout, SwitchMaterial swObEncryption, TextView tvRequestNetworkTimeoutDone, TextView tvRequestNetworkTimeoutLabel, TextView tvRequestNetworkTimeoutValue) {
        this.rootView = rootView;
        this.cvClose = cvClose;
        this.cvRestoreDebugPreferences = cvRestoreDebugPreferences;
        this.ivRequestNetworkTimeout = ivRequestNetworkTimeout;
        this.llRequestNetworkTimeout = llRequestNetworkTimeout;
        this.npRequestNetworkTimeout = npRequestNetworkTimeout;
        this.rowRequestNetworkTimeout = rowRequestNetworkTimeout;
        this.swObEncryption = swObEncryption;
        this.tvRequestNetworkTimeoutDone = tvRequestNetworkTimeoutDone;
        this.tvRequestNetworkTimeoutLabel = tvRequestNetworkTimeoutLabel;
        this.tvRequestNetworkTimeoutValue = tvRequestNetworkTimeoutValue;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragScfDebugOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScfDebugOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, which
        // is what bind expects; parent still supplies the root's layout params. When
        // attachToParent is true the root is added here, so parent must then be non-null.
        View root = inflater.inflate(R.layout.settings_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfDebugOptionsBinding bind(View rootView) {
        // Arguments are positional: the n-th find result fills the n-th constructor parameter, so
        // firstCard_2 becomes cvClose and thirdText_2 becomes tvRequestNetworkTimeoutValue. Each
        // find infers T from the parameter it feeds, so a view of another class throws
        // ClassCastException here. The root must be a ScrollView or the cast fails first.
        return new FragScfDebugOptionsBinding((ScrollView) rootView,
                find(rootView, R.id.firstCard_2), find(rootView, R.id.secondCard_2),
                find(rootView, R.id.arrowImageView), find(rootView, R.id.optionsLayout),
                find(rootView, R.id.numberPicker_054c), find(rootView, R.id.optionPanel),
                find(rootView, R.id.onOffSwitch), find(rootView, R.id.firstText_7),
                find(rootView, R.id.secondText_5), find(rootView, R.id.thirdText_2));
    }

    /**
     * findViewById checks rootView itself as well as its descendants. A null result becomes a
     * NullPointerException whose message ends in the resource name of id, in package:id/entry
     * form.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
