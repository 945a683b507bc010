/*
 * Accessibility delegate whose behaviour depends on the type given at construction. Type 0 makes a
 * NestedScrollView present itself as a ScrollView. Its events and node info report the scroll
 * position and the range from scrollRange, and scroll actions move the view by one padded viewport
 * height. Type 1 leaves events and actions to the default but skips node-info setup entirely. Any
 * other type keeps the default behaviour but clears the node's class name, role description and
 * tooltip.
 */
package app.scroll;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int type;

    public ScrollViewAccessibilityDelegate(int type) {
        this.type = type;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                boolean z = false;
                // Scrollable only when the content is taller than the padded viewport, so a view
                // without children has range 0 and is reported as not scrollable.
                if (scrollRange(nestedScrollView) > 0) {
                    z = true;
                }
                accessibilityEvent.setScrollable(z);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(scrollRange(nestedScrollView));
                return;
            case 1:
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        switch (this.type) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, info);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                info.setClassName(ScrollView.class.getName());
                // A disabled view gets no scroll state or actions and keeps only the class name
                // set above.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = scrollRange(nestedScrollView);
                    if (scrollRange > 0) {
                        info.setScrollable(true);
                        // The actions offered follow the position. With range 500, scrollY 0
                        // offers only forward and down, scrollY 500 offers only backward and up,
                        // and any position between offers all four.
                        if (nestedScrollView.getScrollY() > 0) {
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                            info.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Type 1 returns without calling super, so the node info receives nothing from
                // this delegate.
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
                // Other types keep the default info but drop the class name, role description and
                // tooltip text.
                info.setClassName(null);
                info.setRoleDescription(null);
                info.setTooltipText(null);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.type) {
            case 0:
                // Actions the default delegate handles return true at once; only unhandled ones
                // are scrolled here.
                if (!super.performAccessibilityAction(view, action, bundle)) {
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    if (nestedScrollView.isEnabled()) {
                        int height = nestedScrollView.getHeight();
                        Rect rect = new Rect();
                        // When the view is untransformed and partly visible, the on-screen visible
                        // height is used, so one page never exceeds what is actually shown.
                        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                            height = rect.height();
                        }
                        // Action 4096 falls through to the downward path shared with
                        // accessibilityActionScrollDown. 8192 and accessibilityActionScrollUp take
                        // the upward path, and every other action returns false.
                        if (action != 4096) {
                            if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                                // One page is the height minus vertical padding. Height 1000 with
                                // 50 padding on each side gives 900, so from scrollY 300 the
                                // target is max(-600, 0) = 0.
                                int max = Math.max(nestedScrollView.getScrollY() - ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), 0);
                                // Already at the top, so nothing scrolls and false reports that no
                                // scroll happened.
                                if (max == nestedScrollView.getScrollY()) {
                                    return false;
                                }
                                // The x delta of -scrollX also brings any horizontal scroll back
                                // to 0.
                                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY());
                                return true;
                            }
                            if (action != android.R.id.accessibilityActionScrollDown) {
                                return false;
                            }
                        }
                        // The target is capped at the scroll range. With range 2000 and a 900
                        // page, scrollY 1500 targets 2000, which is a smooth scroll of 500.
                        int min = Math.min(nestedScrollView.getScrollY() + ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), scrollRange(nestedScrollView));
                        if (min == nestedScrollView.getScrollY()) {
                            return false;
                        }
                        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY());
                        return true;
                    }
                    return false;
                }
                return true;
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }

    /** How far the content can scroll: the child's height beyond the padded viewport. */
    private static int scrollRange(NestedScrollView view) {
        if (view.getChildCount() == 0) {
            return 0;
        }
        View child = view.getChildAt(0);
        // The first child's layout params must be MarginLayoutParams, because its margins count as
        // content height.
        android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int childSize = child.getHeight() + lp.topMargin + lp.bottomMargin;
        int parentSpace = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        // A child 1200 high with no margins, in a view 1000 high with 100 total padding, gives
        // 1200 - 900 = 300. Shorter content clamps to 0.
        return Math.max(0, childSize - parentSpace);
    }
}
