/*
 * Scrolls a ListView automatically while a touch rests near an edge. onTouch passes each event to
 * handleTouch, which turns the touch position into horizontal and vertical velocities through
 * computeTargetVelocity and computeEdgeValue and stores them in scrollerState. When
 * canScrollInDirection finds room in the vertical direction, handleTouch starts scrollRunnable,
 * either after a tap-timeout delay or at once. Lifting or cancelling the touch calls onRelease.
 * The listener always returns false, so the list still receives every touch.
 */
package app.scroll;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

import app.view.tree.c0_2;
import app.scroll.a_2;

public final class AutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public boolean active;
    public boolean animating;
    public final int delay = TAP_TIMEOUT;
    public final int edgeType;
    public boolean enabled;
    public final float[] maxVelocityLimit = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] maxVelocityPx = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] minVelocity = {0.0f, 0.0f};
    public boolean pendingRelease;
    public androidx.activity.i_2 scrollRunnable;
    public final a_2 scrollerState;
    public final float[] relativeEdges = {0.0f, 0.0f};
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final float[] velocityScale = {0.0f, 0.0f};
    public final View targetView;
    public final ListView listView;
    public boolean touchDown;

    public AutoScroller(ListView listView) {
        a_2 state = new a_2();
        state.e = Long.MIN_VALUE;
        state.g = -1;
        state.f = 0;
        this.scrollerState = state;
        this.targetView = listView;
        // Velocities are in pixels per millisecond. At density 2, 1575 dp/s rounds to 3150 px/s,
        // stored as 3.15, and 315 dp/s becomes 0.63.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float[] maxVelocity = this.maxVelocityPx;
        int maxVelocityDp = (int) ((1575.0f * density) + 0.5f);
        maxVelocity[1] = maxVelocityDp / 1000.0f;
        maxVelocity[0] = maxVelocityDp / 1000.0f;
        float[] minimumVelocity = this.minVelocity;
        int minVelocityDp = (int) ((density * 315.0f) + 0.5f);
        minimumVelocity[1] = minVelocityDp / 1000.0f;
        minimumVelocity[0] = minVelocityDp / 1000.0f;
        this.edgeType = 1;
        float[] maxEdges = this.maxVelocityLimit;
        maxEdges[0] = Float.MAX_VALUE;
        maxEdges[1] = Float.MAX_VALUE;
        float[] edges = this.relativeEdges;
        // The edge zone spans 20% of the view's size on each axis and is uncapped, because the
        // limit stays at Float.MAX_VALUE.
        edges[0] = 0.2f;
        edges[1] = 0.2f;
        float[] scales = this.velocityScale;
        // Before clamping, the target speed is 0.001 times the target's size per unit of edge
        // value.
        scales[0] = 0.001f;
        scales[1] = 0.001f;
        this.scrollerState.a = 500;
        this.scrollerState.b = 500;
        this.listView = listView;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public final float computeTargetVelocity(float position, float size, float targetSize, int axis) {
        // Worked case with size 1000, target size 1000 and density 2. The edge zone is 200. At
        // position 900 the trailing edge value is 1 - 100/200 = 0.5 and the leading one is 0, so
        // the difference is 0.5. The interpolator squares this to 0.25, times 1.0 gives 0.25,
        // which is raised to the minimum of 0.63.
        float clamp = clamp(this.relativeEdges[axis] * size, 0.0f, this.maxVelocityLimit[axis]);
        float edgeValue = computeEdgeValue(position, clamp);
        float computeEdgeValue = computeEdgeValue(size - position, clamp) - edgeValue;
        float velocity = 0.0f;
        // A negative difference means the touch is in the leading zone and gives the same speed
        // with a negative sign, so position 100 yields -0.63. In the middle, both edges give 0.
        if (computeEdgeValue < 0.0f) {
            velocity = clamp(-this.interpolator.getInterpolation(-computeEdgeValue), -1.0f, 1.0f);
        } else if (computeEdgeValue > 0.0f) {
            velocity = clamp(this.interpolator.getInterpolation(computeEdgeValue), -1.0f, 1.0f);
        }
        // Outside both zones nothing scrolls, and the minimum speed is not applied.
        if (velocity == 0.0f) {
            return 0.0f;
        }
        float scale = this.velocityScale[axis];
        float min = this.minVelocity[axis];
        float max = this.maxVelocityPx[axis];
        float scaled = scale * targetSize;
        if (velocity > 0.0f) {
            return clamp(velocity * scaled, min, max);
        }
        return -clamp(scaled * (-velocity), min, max);
    }

    public final void onRelease() {
        // While pendingRelease is set, a release only clears active and leaves the ramp state
        // untouched.
        if (this.pendingRelease) {
            this.active = false;
            return;
        }
        a_2 state = this.scrollerState;
        state.getClass();
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int rampDown = state.b;
        int elapsed = (int) (currentAnimationTimeMillis - state.e);
        // Ramp-down time is the time elapsed since e, clamped to the range 0 to b. With b at 500,
        // 200 ms gives 200 and 800 ms gives 500.
        if (elapsed <= rampDown) {
            rampDown = elapsed >= 0 ? elapsed : 0;
        }
        state.i = rampDown;
        state.h = state.a(currentAnimationTimeMillis);
        state.g = currentAnimationTimeMillis;
    }

    public final boolean canScrollInDirection() {
        a_2 state = this.scrollerState;
        // Only the sign of the vertical velocity matters. A zero value gives 0/0 = NaN, which
        // casts to direction 0 and returns false.
        int direction = (int) (state.d / Math.abs(state.d));
        Math.abs(state.c);
        if (direction != 0) {
            ListView listView = this.listView;
            int count = listView.getCount();
            // An empty list never scrolls.
            if (count != 0) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (direction > 0) {
                    // Scrolling down needs unseen items after the last visible child, or a last
                    // child that reaches past the list's bottom.
                    if (firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                        return true;
                    }
                } else if (direction < 0 && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final float computeEdgeValue(float current, float leading) {
        float value = 0.0f;
        if (leading != 0.0f) {
            int type = this.edgeType;
            // With edgeType 1, as set in the constructor, the value rises linearly from 0 at the
            // zone boundary to 1 at the edge. Leading 200 with current 50 gives 0.75.
            if (type == 0 || type == 1) {
                if (current < leading) {
                    if (current >= 0.0f) {
                        value = 1.0f - (current / leading);
                    } else if (this.active && type == 1) {
                        value = 1.0f;
                    }
                }
            } else if (type == 2 && current < 0.0f) {
                // Type 2 grows with the distance outside the view: current -400 with leading 200
                // gives 2.
                value = current / (-leading);
            }
        }
        return value;
    }

    public final boolean handleTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        // ACTION_DOWN (0) resets touchDown and animating, up and cancel (1, 3) release, move (2)
        // recomputes, and other actions are ignored.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                onRelease();
                return false;
            }
            if (actionMasked != 2) {
                return false;
            }
        } else {
            this.touchDown = true;
            this.animating = false;
        }
        View target = this.targetView;
        float horizontal = computeTargetVelocity(motionEvent.getX(), (float) view.getWidth(), (float) target.getWidth(), 0);
        float vertical = computeTargetVelocity(motionEvent.getY(), (float) view.getHeight(), (float) target.getHeight(), 1);
        a_2 state = this.scrollerState;
        state.c = horizontal;
        state.d = vertical;
        // Starts once per activation; while active, moves only update the velocities.
        if (!this.active && canScrollInDirection()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new androidx.activity.i_2(9, this);
            }
            this.active = true;
            this.pendingRelease = true;
            // The first start after a down waits for the tap timeout. Once animating is set, later
            // starts in the gesture run immediately.
            if (this.animating || this.delay <= 0) {
                this.scrollRunnable.run();
            } else {
                androidx.activity.i_2 runnable = this.scrollRunnable;
                WeakHashMap weakHashMap = c0_2.a;
                target.postOnAnimationDelayed(runnable, (long) this.delay);
            }
            this.animating = true;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        handleTouch(view, motionEvent);
        return false;
    }
}
