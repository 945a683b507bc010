/*
 * Wraps a single root view whose concrete type depends on viewType. inflate only ever produces the
 * PsSettingRowView form with viewType 0, and getRoot casts the stored view back to the type that
 * matches viewType.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

public final class SettingRowBinding2 implements ViewBinding {
    // Selects the root view type returned by getRoot()
    public final int viewType;
    public final View rootView;

    public SettingRowBinding2(View rootView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
    }

    /**
     * Inflates without attaching to parent. The root is cast to PsSettingRowView, so a layout with
     * any other root type throws ClassCastException before the binding is built.
     */
    public static SettingRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(2131558512, parent, false);
        if (inflate != null) {
            return new SettingRowBinding2((PsSettingRowView) inflate, 0);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Values 0 to 2 each pick a cast, and any other value falls to the CircleImageView cast. A
        // viewType that does not match the stored view's class therefore throws
        // ClassCastException.
        switch (this.viewType) {
            case 0:
                return (PsSettingRowView) this.rootView;
            case 1:
                return (CardView) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            default:
                return (CircleImageView) this.rootView;
        }
    }
}
