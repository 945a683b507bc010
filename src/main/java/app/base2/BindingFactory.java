package app.base2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ActTermsBinding;
import app.ui.binding.ConstraintFrameBinding;
import app.ui.binding.ConstraintInnerLayoutBinding;
import app.ui.binding.IncludedLayoutBinding;
import app.ui.binding.ConstraintRootBinding2;
import kotlin.jvm.functions.Function0;
import net.rensatix.platform.R;

/**
 * Inflates an activity's content view binding, picked by kind, with the activity's layout
 * inflater: 2 the terms screen (act_terms), 4 ToolbarBaseActivity's toolbar and container, 17 and 18 a ConstraintLayout holding one FrameLayout (as the frame container or as the
 * bare root).
 */
public final class BindingFactory implements Function0<Object> {
    public final Activity activity;
    public final int kind;

    public BindingFactory(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                return ActTermsBinding.inflate(this.activity.getLayoutInflater());
            case 4: {
                // ToolbarBaseActivity: the toolbar (its own binding) above the fragment container.
                View root = this.activity.getLayoutInflater().inflate(R.layout.toolbar_activity, null, false);
                return new ConstraintInnerLayoutBinding((ConstraintLayout) root,
                        IncludedLayoutBinding.bindToolbar(root.findViewById(R.id.toolbarInner)));
            }
            case 7:
                // ActDebugModeChangesMessages: the back button above the scrolling messages text.
                return bindings.DebugModeMessagesActivityLayout.inflate(this.activity.getLayoutInflater());
            case 17: {
                View root = this.activity.getLayoutInflater().inflate(R.layout.constraint_root, null, false);
                FrameLayout frameLayout = root.findViewById(R.id.secondFrame);
                if (frameLayout == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.secondFrame)));
                }
                // ActGpsbUpdateCorrection's container: the correction steps replace into it by this id (ClickHandler 8)
                frameLayout.setId(R.id.frameLayout_01a3);
                return new ConstraintFrameBinding((ConstraintLayout) root, frameLayout);
            }
            case 18:
                return new ConstraintRootBinding2((ConstraintLayout) this.activity.getLayoutInflater().inflate(R.layout.constraint_root, null, false));
            default:
                throw new IllegalStateException("BindingFactory " + this.kind + " has no layout");
        }
    }
}
