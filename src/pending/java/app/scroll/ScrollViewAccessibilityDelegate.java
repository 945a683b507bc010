package app.scroll;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import N3.q_2;
import app.view.tree.b_2;
import m0.e_2;
import m0.m_2;

/**
 * Type 0 serves a NestedScrollView and reports it as a ScrollView. Other types only change the
 * node info.
 */
public final class ScrollViewAccessibilityDelegate extends b_2 {
    public final int type;

    public ScrollViewAccessibilityDelegate(int type) {
        this.type = type;
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 0:
                super.c(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                boolean z = false;
                // Scrollable only when the scroll range is positive, i.e. the content is taller
                // than the viewport.
                if (nestedScrollView.getScrollRange() > 0) {
                    z = true;
                }
                accessibilityEvent.setScrollable(z);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            case 1:
            default:
                super.c(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void d(View view, m_2 info) {
        View.AccessibilityDelegate accessibilityDelegate = this.a;
        AccessibilityNodeInfo nodeInfo = info.a;
        switch (this.type) {
            case 0:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                info.i(ScrollView.class.getName());
                // Disabled views, and views with no scroll range, get no scroll actions. The first
                // pair of actions appears only when scrolled below the top, the second only when
                // above the bottom.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        info.n(true);
                        if (nestedScrollView.getScrollY() > 0) {
                            info.b(e_2.h);
                            info.b(e_2.l);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            info.b(e_2.g);
                            info.b(e_2.m);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                q_2.l(view, "host");
                return;
            default:
                q_2.l(view, "host");
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                info.i(null);
                info.j(null);
                info.k(null);
                return;
        }
    }

    @Override
    public final boolean g(View view, int action, Bundle bundle) {
        switch (this.type) {
            case 0:
                // The base handler gets the first chance. Only actions it leaves unhandled are
                // applied here.
                if (!super.g(view, action, bundle)) {
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    if (nestedScrollView.isEnabled()) {
                        int height = nestedScrollView.getHeight();
                        Rect rect = new Rect();
                        // A step is the visible height minus vertical padding. The visible rect is
                        // used only when the view is untransformed and partly on screen.
                        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                            height = rect.height();
                        }
                        // 4096 is the scroll-forward action. Like accessibilityActionScrollDown,
                        // it falls through to the downward step below. 8192 and
                        // accessibilityActionScrollUp step upward.
                        if (action != 4096) {
                            if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                                // One page up, floored at 0. For example, scrollY 1500 with height
                                // 800 and padding 50 + 50 goes to 800.
                                int max = Math.max(nestedScrollView.getScrollY() - ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), 0);
                                // Returning false at a limit reports the action as not performed.
                                if (max == nestedScrollView.getScrollY()) {
                                    return false;
                                }
                                nestedScrollView.u(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                                return true;
                            }
                            if (action != android.R.id.accessibilityActionScrollDown) {
                                return false;
                            }
                        }
                        // One page down, capped at the scroll range.
                        int min = Math.min(nestedScrollView.getScrollY() + ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), nestedScrollView.getScrollRange());
                        if (min == nestedScrollView.getScrollY()) {
                            return false;
                        }
                        nestedScrollView.u(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                    return false;
                }
                return true;
            default:
                return super.g(view, action, bundle);
        }
    }
}
