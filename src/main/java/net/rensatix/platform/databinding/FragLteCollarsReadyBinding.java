/*
 * Keeps direct references to the views of layout frag_lte_collars_ready, with a ScrollView as
 * root, so screen code can reach them without repeated lookups. Only the constructor fills the
 * final fields. It assigns them directly, with no lookup or null check, so each field holds
 * exactly what the caller passed, and getRoot hands back that ScrollView.
 */
package net.rensatix.platform.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsHeaderAvatarWithArrowAndIcon;
import net.rensatix.platform.views.common.widgets.PsInfoMessageView;

/**
 * Binding for layout frag_lte_collars_ready: a ScrollView root and the views the screen keeps.
 */
public final class FragLteCollarsReadyBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton btnCancel;

    public final MaterialButton btnNextBottom;

    public final MaterialButton btnNextTop;

    public final ConstraintLayout clBlueContainer;

    public final PsInfoMessageView infoMessage;

    public final LinearLayout llContainer;

    public final ProgressBar progressView;

    public final TextView title;

    public final TextView warningLabel;

    public final PsHeaderAvatarWithArrowAndIcon headerAvatar;

    /**
     * Takes the root first, then the children in field order. Swapping two arguments of one type,
     * such as the three MaterialButtons or the two TextViews, compiles but wires the wrong view.
     */
    public FragLteCollarsReadyBinding(ScrollView rootView, MaterialButton btnCancel, MaterialButton btnNextBottom, MaterialButton btnNextTop, ConstraintLayout clBlueContainer, PsInfoMessageView infoMessage, LinearLayout llContainer, ProgressBar progressView, TextView title, TextView warningLabel, PsHeaderAvatarWithArrowAndIcon headerAvatar) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNextBottom = btnNextBottom;
        this.btnNextTop = btnNextTop;
        this.clBlueContainer = clBlueContainer;
        this.infoMessage = infoMessage;
        this.llContainer = llContainer;
        this.progressView = progressView;
        this.title = title;
        this.warningLabel = warningLabel;
        this.headerAvatar = headerAvatar;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
