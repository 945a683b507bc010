/*
 * Holds the views of a notifications screen under a ScrollView root: five RelativeLayout rows and
 * six Material switches. The class has no inflate or bind method, so other code must find these
 * views and pass them to the constructor. Each field is final and set once. getRoot returns the
 * same ScrollView that was passed in.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for layout notifications: a ScrollView root and the views the screen keeps.
 */
public final class NotificationsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final RelativeLayout completedView;

    public final RelativeLayout explicitButton;

    public final RelativeLayout helpButton;

    public final RelativeLayout staleButton;

    public final RelativeLayout labelledButton;

    public final SwitchMaterial promoCard;

    public final SwitchMaterial promoCard2;

    public final SwitchMaterial promoCard3;

    public final SwitchMaterial switch4;

    public final SwitchMaterial switch5;

    public final SwitchMaterial switch6;

    /**
     * Stores each argument exactly as given, with no null checks, so a null passed here stays null
     * in its field. The RelativeLayouts share one type, as do the switches, so arguments passed in
     * the wrong order still compile.
     */
    public NotificationsBinding(ScrollView rootView, RelativeLayout completedView, RelativeLayout explicitButton, RelativeLayout helpButton, RelativeLayout staleButton, RelativeLayout labelledButton, SwitchMaterial promoCard, SwitchMaterial promoCard2, SwitchMaterial promoCard3, SwitchMaterial switch4, SwitchMaterial switch5, SwitchMaterial switch6) {
        this.rootView = rootView;
        this.completedView = completedView;
        this.explicitButton = explicitButton;
        this.helpButton = helpButton;
        this.staleButton = staleButton;
        this.labelledButton = labelledButton;
        this.promoCard = promoCard;
        this.promoCard2 = promoCard2;
        this.promoCard3 = promoCard3;
        this.switch4 = switch4;
        this.switch5 = switch5;
        this.switch6 = switch6;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers need no cast.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
