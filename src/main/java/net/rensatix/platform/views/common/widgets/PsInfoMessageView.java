/*
 * Wraps one line of message text in a horizontally padded frame. The text comes from the first
 * styleable attribute when the view is inflated from XML and can be replaced later through
 * setMessage.
 */
package net.rensatix.platform.views.common.widgets;

import app.ui.binding.LinearTextBinding;

import checks.NullChecks;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import styleables.Styleables;

public final class PsInfoMessageView extends FrameLayout {

    public final LinearTextBinding binding;

    public PsInfoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        NullChecks.checkParameterNotNull(context, "context");


        View inflate = LayoutInflater.from(context).inflate(2131559037, this, false);
        addView(inflate);

        // If the child is absent, the exception names its resource, and construction stops before
        // the binding is made.
        int tvMessage = 2131363593;
        TextView tvMessageView = (TextView) ViewBindings.findChildViewById(inflate, tvMessage);
        if (tvMessageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(tvMessage)));
        }

        binding = new LinearTextBinding((LinearLayout) inflate, tvMessageView, 3);

        // The same pixel size goes on the left and right, with no top or bottom padding.
        int i = context.getResources().getDimensionPixelSize(2131166160);
        setPadding(i, 0, i, 0);

        // attrs is null when the view is built in code, and then no text is set here; an absent
        // attribute gives null, which shows an empty text.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.PS_INFO_MESSAGE_VIEW);
            NullChecks.checkExpressionNotNull(ta, "obtainStyledAttributes(...)");
            tvMessageView.setText(ta.getString(0));
            ta.recycle();
        }
    }

    public final void setMessage(String message) {
        // A null message is rejected, so the text can only be cleared with an empty string.
        NullChecks.checkParameterNotNull(message, "message");
        binding.textView.setText(message);
    }
}
