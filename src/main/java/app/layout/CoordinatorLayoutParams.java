/*
 * Holds per-child layout settings for a coordinator layout: size and margins from the superclass,
 * plus anchor, keyline, inset and dodge edges, gravity and an attached CoordinatorBehavior. The
 * XML constructor reads these from the CoordinatorStyleable.LAYOUT attributes. When a behaviour
 * class name is given, it resolves the name, instantiates the class through a per-thread
 * constructor cache and attaches it. setBehavior later swaps behaviours, detaching the old one
 * before attaching the new one. behaviorResolved records that a behaviour has been decided, even
 * when that decision is none.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.styleable.CoordinatorStyleable;
import app.util3.CodeHelpers;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    /** Behaviour constructors by class name, cached per thread (CoordinatorLayout keeps its own cache private). */
    static final ThreadLocal<Map<String, Constructor>> BEHAVIOR_CONSTRUCTORS = new ThreadLocal<>();

    public CoordinatorBehavior behavior;
    /**
     * Set once a behaviour is chosen, either by setBehavior or by the behaviour attribute being
     * present, including when that attribute names no class.
     */
    public boolean behaviorResolved;
    public int dodgeInsetEdges;
    public boolean didBlockInteraction;
    public boolean didAcceptTouch;
    public boolean didBlockNestedScroll;
    public boolean didChangeDodge;
    public int insetEdge;
    public View insetAnchorView;
    public int gravity;
    public int keyline;
    public View anchorView;
    public int anchorId;
    public int anchorGravity; 
    public int anchorGravityFlags;
    public int insetAnchorEdges;
    public final Rect tempRect;

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height; keyline and anchorId start at -1 and the
        // edge masks and flags at 0, and every constructor repeats these defaults.
        super(-2, -2);
        behaviorResolved = false;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        keyline = -1;
        anchorId = -1;
        insetAnchorEdges = 0;
        anchorGravityFlags = 0;
        tempRect = new Rect();
    }

    /**
     * Index 0 reports didAcceptTouch, index 1 reports didBlockNestedScroll, and any other index
     * returns false.
     */
    public final boolean hasDodgeEdge(int i) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return this.didBlockNestedScroll;
        }
        return this.didAcceptTouch;
    }

    public final void setBehavior(CoordinatorBehavior coordinatorBehavior) {
        CoordinatorBehavior coordinatorBehavior2 = this.behavior;
        // Setting the same instance again is a no-op: it is neither detached nor reattached, and
        // behaviorResolved stays as it was. Passing null detaches the current behaviour and leaves
        // none, still marked resolved.
        if (coordinatorBehavior2 != coordinatorBehavior) {
            if (coordinatorBehavior2 != null) {
                coordinatorBehavior2.onDetachedFromLayoutParams();
            }
            this.behavior = coordinatorBehavior;
            this.behaviorResolved = true;
            if (coordinatorBehavior != null) {
                coordinatorBehavior.onAttachedToLayoutParams(this);
            }
        }
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        behaviorResolved = false;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        keyline = -1;
        anchorId = -1;
        insetAnchorEdges = 0;
        anchorGravityFlags = 0;
        tempRect = new Rect();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorStyleable.LAYOUT);
        // Attribute indexes follow CoordinatorStyleable.LAYOUT: 0 inset edge, 1 anchor id, 2 dodge
        // edges, 6 keyline, 5 inset-anchor edges, 4 anchor gravity flags and 3 behaviour class
        // name. Absent attributes keep the defaults passed here.
        this.insetEdge = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.dodgeInsetEdges = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetAnchorEdges = obtainStyledAttributes.getInt(5, 0);
        this.anchorGravityFlags = obtainStyledAttributes.getInt(4, 0);
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.behaviorResolved = hasValue;
        if (hasValue) {
            String behaviorClassName = obtainStyledAttributes.getString(3);
            CoordinatorBehavior coordinatorBehavior;
            // An empty name still counts as resolved but attaches no behaviour.
            if (TextUtils.isEmpty(behaviorClassName)) {
                coordinatorBehavior = null;
            } else {
                // Relative names resolve against the app package, bare names against the widget package
                if (behaviorClassName.startsWith(".")) {
                    behaviorClassName = context.getPackageName() + behaviorClassName;
                } else if (behaviorClassName.indexOf('.') < 0) {
                    // A bare name is left unchanged when the widget package is empty. For example, ".Foo" in app
                    // package "a.b" becomes "a.b.Foo".
                    String widgetPackage = CoordinatorLayout.class.getPackage().getName();
                    // For example, the bare name Foo becomes
                    // androidx.coordinatorlayout.widget.Foo, while a name with an inner dot, such
                    // as x.y.Foo, is used as written.
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        behaviorClassName = widgetPackage + "." + behaviorClassName;
                    }
                }
                try {
                    // The cache is keyed by the resolved name and kept per thread, so each thread
                    // looks up a given class's constructor by reflection at most once, with no
                    // locking.
                    ThreadLocal constructorCache = BEHAVIOR_CONSTRUCTORS;
                    Map map = (Map) constructorCache.get();
                    if (map == null) {
                        map = new HashMap();
                        constructorCache.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(behaviorClassName);
                    if (constructor == null) {
                        // The class is loaded without being initialised. The constructor must take parameter
                        // types matching the (context, attributeSet) arguments passed below.
                        constructor = Class.forName(behaviorClassName, false, context.getClassLoader())
                                .getConstructor(Context.class, AttributeSet.class);
                        constructor.setAccessible(true);
                        map.put(behaviorClassName, constructor);
                    }
                    // Any failure is rethrown as a RuntimeException naming the class: a missing
                    // class, no public (Context, AttributeSet) constructor, a constructor that
                    // throws, or a class that is not a CoordinatorBehavior.
                    coordinatorBehavior = (CoordinatorBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    throw new RuntimeException(CodeHelpers.concat("Could not inflate Behavior subclass ", behaviorClassName), e);
                }
            }
            this.behavior = coordinatorBehavior;
        }
        // Attachment happens after recycling and only when a behaviour exists, so params built
        // without a behaviour attribute have a null behaviour and behaviorResolved false.
        obtainStyledAttributes.recycle();
        CoordinatorBehavior coordinatorBehavior = this.behavior;
        if (coordinatorBehavior != null) {
            coordinatorBehavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        // Only what the MarginLayoutParams copy takes over, size and margins, carries across; the
        // source's behaviour, anchor, keyline and edge settings are not copied and start at their
        // defaults.
        super(coordinatorLayoutParams);
        behaviorResolved = false;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        keyline = -1;
        anchorId = -1;
        insetAnchorEdges = 0;
        anchorGravityFlags = 0;
        tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        behaviorResolved = false;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        keyline = -1;
        anchorId = -1;
        insetAnchorEdges = 0;
        anchorGravityFlags = 0;
        tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // From plain LayoutParams only width and height carry over, and margins start at zero.
        super(layoutParams);
        behaviorResolved = false;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        keyline = -1;
        anchorId = -1;
        insetAnchorEdges = 0;
        anchorGravityFlags = 0;
        tempRect = new Rect();
    }
}
