/*
 * Inflates the act_debug_mode_changes_messages layout and looks up its back button and title, so
 * any binding it returns has both of them set. The inflate methods never attach during inflation
 * and add the root to the parent afterwards only when asked. bind does the lookups on a root that
 * is already inflated.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout act_debug_mode_changes_messages (the debug screen listing the door's
 * mode-change messages: a back button above a scrolling text view), written in the shape of the
 * generated ones.
 */
public final class DebugModeMessagesActivityLayout implements ViewBinding {
    public final LinearLayout root;
    public final PsArrowBackButtonView backButton;
    public final TextView title;

    public DebugModeMessagesActivityLayout(LinearLayout root, PsArrowBackButtonView backButton, TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DebugModeMessagesActivityLayout inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DebugModeMessagesActivityLayout inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the call returns the layout's own root rather than the
        // parent, and that root is what bind needs; attaching, when asked, is done by addView
        // below.
        View root = inflater.inflate(R.layout.act_debug_mode_changes_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DebugModeMessagesActivityLayout bind(View root) {
        // id always holds the view being looked up, so the exception below names the first one
        // missing: the back button, or the title once the button was found.
        int id = R.id.debug_mode_messages_back_button;
        PsArrowBackButtonView backButton = root.findViewById(id);
        if (backButton != null) {
            id = R.id.debug_mode_messages_title;
            TextView title = root.findViewById(id);
            if (title != null) {
                return new DebugModeMessagesActivityLayout((LinearLayout) root, backButton, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
