/*
 * Holds the views of a remote screen under a ConstraintLayout root. These are three command
 * buttons, an info button, containers for the remote and a no-connection state, a battery image, a
 * nested toolbar binding and a popup container. Everything comes in through the constructor, which
 * also points clytCommands at the root. Three getters give the command buttons role names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;

/**
 * Binding of layout multi_layout_01ac (built by app.sdt.settings.BindingFactory kind 3): the training collar remote.
 */
public final class CorrectionTutorialBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PsSDTRemoteCommandButtonView btnMainCommand;
    public final PsSDTRemoteCommandButtonView btnSideCommand;
    public final MaterialButton btnInfo;
    public final PsSDTRemoteCommandButtonView btnUpCommand;
    public final ConstraintLayout clytNotConnection;
    public final ConstraintLayout clytRemoteContainer;
    public final ImageView ibBatteryLevel;
    public final MultiLayoutBinding toolbar;
    public final ConstraintLayout popupContainer;
    /** The layout the command buttons are placed in (the root). */
    public final ConstraintLayout clytCommands;

    public CorrectionTutorialBinding(ConstraintLayout rootView, PsSDTRemoteCommandButtonView btnMainCommand, PsSDTRemoteCommandButtonView btnSideCommand, MaterialButton btnInfo, PsSDTRemoteCommandButtonView btnUpCommand, ConstraintLayout clytNotConnection, ConstraintLayout clytRemoteContainer, ImageView ibBatteryLevel, MultiLayoutBinding toolbar, ConstraintLayout popupContainer) {
        this.rootView = rootView;
        this.btnMainCommand = btnMainCommand;
        this.btnSideCommand = btnSideCommand;
        this.btnInfo = btnInfo;
        this.btnUpCommand = btnUpCommand;
        this.clytNotConnection = clytNotConnection;
        this.clytRemoteContainer = clytRemoteContainer;
        this.ibBatteryLevel = ibBatteryLevel;
        this.toolbar = toolbar;
        this.popupContainer = popupContainer;
        // clytCommands is not a constructor argument; it aliases the root, so changes made through
        // either field act on the same layout.
        this.clytCommands = rootView;
    }

    /** The three command buttons in the order main, up, side (as RemoteDashboardFragment types them). */
    public PsSDTRemoteCommandButtonView getPrimaryCommandButton() {
        return btnMainCommand;
    }

    /**
     * The secondary role maps to btnUpCommand, not btnSideCommand, so swapping these getters
     * changes which button callers treat as second.
     */
    public PsSDTRemoteCommandButtonView getSecondaryCommandButton() {
        return btnUpCommand;
    }

    /**
     * Tertiary is the side button, the last of the three roles.
     */
    public PsSDTRemoteCommandButtonView getTertiaryCommandButton() {
        return btnSideCommand;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
