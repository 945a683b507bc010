/*
 * Holds the ConstraintLayout root and three views of the frag_scf3_ob_device_not_found layout:
 * try-again and back-to-scan buttons and a back arrow. With no inflate or bind, each view is
 * passed to the public constructor, which stores it as given without any null check.
 */
package net.rensatix.platform.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf3_ob_device_not_found, built view by view by its factory.
 */
public final class FragScf3ObDeviceNotFoundBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnTryAgain;
    public final MaterialButton btnBackToScan;
    public final PsArrowBackButtonView btnBack;

    public FragScf3ObDeviceNotFoundBinding(ConstraintLayout rootView, MaterialButton btnTryAgain, MaterialButton btnBackToScan, PsArrowBackButtonView btnBack) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.btnBackToScan = btnBackToScan;
        this.btnBack = btnBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
