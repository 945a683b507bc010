/*
 * Movement method for link text that passes each touch to a gesture detector instead of handling
 * it itself. onTouchEvent stores the touched TextView and its spannable before feeding the event,
 * so the gesture listener built with this instance can read them, and it always returns false, so
 * the touch is reported as not consumed.
 */
package app.ui.common;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import app.schedule.ui.ResultCallbacks;
import gesture.LinkGestureListener;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClickMethod extends LinkMovementMethod {
    public Spannable buffer;
    public final ResultCallbacks callback;
    public final GestureDetector gestureDetector;
    public final String tag;
    /**
     * Null until the first touch, as is buffer.
     */
    public TextView textView;

    public LinkClickMethod(ResultCallbacks resultCallbacks, Context context) {
        this.callback = resultCallbacks;
        String simpleName = LinkClickMethod.class.getSimpleName();
        this.tag = simpleName;
        this.gestureDetector = new GestureDetector(context, new LinkGestureListener(2, this));
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(spannable, "buffer");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        this.textView = widget;
        this.buffer = spannable;
        this.gestureDetector.onTouchEvent(motionEvent);
        return false;
    }
}
