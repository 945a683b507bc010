package gesture;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import app.ui.common.LinkClickMethod;

/**
 * The gesture listener of LinkClickMethod (kind 2): a single tap on a link of the last touched text
 * view hands (textView, url) to the method's success callback; a tap beside the links hands the
 * text view to its error callback.
 */
public final class LinkGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final LinkClickMethod method;

    public LinkGestureListener(int kind, LinkClickMethod method) {
        this.kind = kind;
        this.method = method;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The detector reports the tap only when the down event is taken.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        TextView textView = method.textView;
        Spannable buffer = method.buffer;
        if (textView == null || buffer == null) {
            return false;
        }
        URLSpan link = linkAt(textView, buffer, e);
        if (link != null) {
            method.callback.onSuccess.apply(textView, link.getURL());
        } else {
            method.callback.onError.invoke(textView);
        }
        return true;
    }

    /** The link under the touch, found the way LinkMovementMethod finds it. */
    private static URLSpan linkAt(TextView textView, Spannable buffer, MotionEvent e) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) e.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) e.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
