/*
 * Compound remote-control button: a rounded command card with an icon, plus an optional level
 * panel with increase and decrease buttons, a numeric label and an arrow, all inflated into this
 * frame. The constructor binds the children, reads style attributes and wires throttled clicks,
 * touch and focus listeners on the card. Press, click, long-press and release timing then run
 * through the runnables and main-thread handlers held in public fields. The level lives only as
 * the label's text, so getStaticLevel and setStaticLevel read and write it, and adjustStaticLevel
 * pushes a change through the listener to the dashboard's product. Clickable, focusable, enabled
 * and accessibility settings on the frame are forwarded to the card and the two level buttons,
 * while the other children are switched off.
 */
package net.rensatix.platform.views.fenbeno.customViews;

import app.ui.binding.IncludedLayoutBinding;

import checks.NullChecks;

import remote.RemoteButtonRunnable;
import remote.RemoteButtonTouchListener;
import remote.ChangeLevelListener;
import app.sdt.remote.SdtCommandClickTask;
import remote.RemoteButtonTapRunnable;

import ui.snackbar.ClickHandler;

import app.sdt.settings.DashboardHolder;
import app.sdt.settings.RemoteCommandCallback;
import app.sdt.settings.RemoteDashboardFragment;

import viewhandlers.FocusChangeDispatcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.core.content.ContextCompat;

import app.util3.ViewExtensions;

import app.rensatix.actions.NoOpBooleanLambda;

import app.prefs.AppPreferences;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.devices2.ClickDispatcher;

import app.ui.ids.ResourceIds;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel;

@SuppressLint("ClickableViewAccessibility")
public final class PsSDTRemoteCommandButtonView extends FrameLayout {
    /**
     * Assigned only after super(...) returns, so any override called during superclass
     * construction sees it as null.
     */
    public final IncludedLayoutBinding binding;
    /**
     * Picks one of two arrow drawables and one of two aspect ratios in updateIconAndVisibility;
     * read from style attribute index 4.
     */
    public boolean rotated;
    /**
     * Value 2 puts the level panel and arrow on the start side and turns the arrow from 0 to 180
     * degrees; any other value (default 1) puts them on the end side and turns it from 180 to 0.
     */
    public int orientation;
    /**
     * Card margin in pixels, kept so setStaticLevelOrientation can re-apply it after rewriting
     * constraints.
     */
    public float backgroundPadding;
    /**
     * adjustStaticLevel casts this to RemoteCommandCallback, so any other implementation fails
     * there with ClassCastException.
     */
    public ChangeLevelListener changeLevelListener;

    public long longPressDelay;
    /**
     * All four handlers post to the main looper, so their runnables run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final long releaseDelay;
    public final Handler releaseHandler = new Handler(Looper.getMainLooper());

    /**
     * Delay before the follow-up runnable that performClick schedules; the constructor sets 200
     * ms.
     */
    public final long clickDelay;
    public final Handler clickHandler = new Handler(Looper.getMainLooper());

    /**
     * While true, performClick skips its own click handling.
     */
    public boolean repeating;

    public final Handler repeatHandler = new Handler(Looper.getMainLooper());
    public DashboardHolder levelAdjuster;
    /** While the button is held, the command is repeated every tick ms (set by the remote dashboard). */
    public long tick;
    /** Longest time in ms a held button keeps repeating (null: no limit). */
    public Long maxTapCount;
    public Long lastTapTime;
    public final RemoteButtonTapRunnable longPressRunnable;
    public final RemoteButtonTapRunnable clickRunnable;
    public final RemoteButtonRunnable pressRunnable;
    public final RemoteButtonRunnable initRunnable;
    public static final Companion Companion = new Companion();

    /** Companion of the view; its helpers are the view's static methods. */
    public static final class Companion {
    }

    // Moves the static level one step up or down, kept within 1..15
    public static final void adjustStaticLevel(PsSDTRemoteCommandButtonView view, boolean increase) {
        int newLevel;
        int currentLevel = view.getStaticLevel();
        // For example, 7 up gives 8, 15 up stays 15 and 1 down stays 1.
        if (increase) {
            newLevel = currentLevel < 15 ? currentLevel + 1 : 15;
        } else {
            newLevel = currentLevel > 1 ? currentLevel - 1 : 1;
        }
        ChangeLevelListener changeLevelListener2 = view.changeLevelListener;
        // Without a listener only this view's label and button descriptions change; the dashboard
        // and product are left alone.
        if (changeLevelListener2 != null) {
            RemoteCommandCallback callback = (RemoteCommandCallback) changeLevelListener2;
            RemoteDashboardFragment.Companion companion = RemoteDashboardFragment.Companion;
            Object[] formatArgs = {newLevel};
            RemoteDashboardFragment fragment = callback.dashboard;
            fragment.getViewModel();
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            // AppPreferences.sharedPreferences must be initialized before a level change reaches
            // this point, otherwise throwUninitialized aborts the call.
            if (sharedPreferences == null) {
                NullChecks.throwUninitialized("sharedPreferences");
                throw null;
            }
            // Until the tutorial flag is set, the correction tutorial is shown instead and the
            // method returns before any level is stored, including on this view.
            if (!sharedPreferences.getBoolean("PREF_SDT_TUTORIAL_CORRECTION_TYPE_STATIC_LEVEL", false)) {
                fragment.showCorrectionTutorial(null);
                return;
            }
            view.setContentDescription(fragment.getString(2131952547, formatArgs));
            PsSDTProductViewModel viewModel = fragment.getViewModel();
            PsSDTProduct product = (PsSDTProduct) viewModel.product.getValue();
            // The level is written into the product and submitted only when the view model holds
            // one; the labels below are updated either way.
            if (product != null) {
                product.setStaticLevel(newLevel);
                viewModel.submitProduct(product, false, NoOpBooleanLambda.INSTANCE);
            }
            PsSDTRemoteCommandButtonView button = callback.commandButton;
            NullChecks.checkValueNotNull(button, "$button");
            fragment.setStaticLevelDescription(button, newLevel);
        }
        // setStaticLevel also refreshes the increase and decrease descriptions.
        view.setStaticLevel(newLevel);
        view.setupStaticIncDecContentDescription(view.getStaticLevel());
    }

    /**
     * Shows or hides the level panel and sets the arrow image to match. With showStatic true the
     * arrow is a RotateDrawable at level 1 of 10000, so it sits at its start angle: about 0.018
     * degrees for orientation 2 (0 to 180) and about 179.98 otherwise (180 to 0). With showStatic
     * false the arrow image is cleared.
     */
    public static void updateIconAndVisibility(PsSDTRemoteCommandButtonView view, boolean showStatic) {
        IncludedLayoutBinding binding = view.binding;
        ImageView ivStaticArrow = (ImageView) binding.ivStaticArrow;
        ConstraintLayout.LayoutParams arrowParams = null;
        RotateDrawable rotateDrawable;
        if (showStatic) {
            boolean isRotated = view.rotated = view.rotated;
            rotateDrawable = new RotateDrawable();
            int drawableId = isRotated ? 2131231317 : 2131231316;
            rotateDrawable.setDrawable(ContextCompat.getDrawable(view.getContext(), drawableId));
            if (view.orientation == 2) {
                rotateDrawable.setFromDegrees(0.0f);
                rotateDrawable.setToDegrees(180.0f);
            } else {
                rotateDrawable.setFromDegrees(180.0f);
                rotateDrawable.setToDegrees(0.0f);
            }
            rotateDrawable.setLevel(1);
        } else {
            rotateDrawable = null;
        }
        ivStaticArrow.setImageDrawable(rotateDrawable);
        ViewGroup.LayoutParams layoutParams = ((ImageView) binding.ivStaticArrow).getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            arrowParams = (ConstraintLayout.LayoutParams) layoutParams;
        }
        if (arrowParams != null) {
            // The arrow keeps its aspect ratio even when hidden: rotated art uses 289:260, the
            // other 289:244. Only ConstraintLayout.LayoutParams are changed.
            arrowParams.dimensionRatio = view.rotated ? "289:260" : "289:244";
        }
        LinearLayout lytStaticLevel = binding.lytStaticLevel;
        NullChecks.checkValueNotNull(lytStaticLevel, "lytStaticLevel");
        ViewExtensions.animateVisibility(lytStaticLevel, showStatic, true, 4, false, 0L, 0.0f, 56);
    }

    /**
     * Half the card's larger side, so a 120x80 card gets radius 60; before the first layout both
     * sides are 0 and so is the radius.
     */
    private final float getRadiusCommandButton() {
        IncludedLayoutBinding binding = this.binding;
        return (((CardView) binding.cardCommand).getWidth() >= ((CardView) binding.cardCommand).getHeight()
                ? ((CardView) binding.cardCommand).getWidth()
                : ((CardView) binding.cardCommand).getHeight())
                / 2.0f;
    }

    /**
     * Stores the padding and applies it to all four card margins, truncated to int (10.7 becomes
     * 10). Margins change only when the card's params are ConstraintLayout.LayoutParams; the field
     * is stored either way.
     */
    private final void setPaddingBackgroundContainerWithDimension(float padding) {
        this.backgroundPadding = padding;
        int paddingInt = (int) padding;
        ViewGroup.LayoutParams layoutParams = ((CardView) this.binding.cardCommand).getLayoutParams();
        ViewGroup.MarginLayoutParams cardParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (cardParams != null) {
            cardParams.setMargins(paddingInt, paddingInt, paddingInt, paddingInt);
        }
    }

    /**
     * Takes dp, converts to pixels with NullChecks.dpToPx and forwards; does nothing when there is
     * no context.
     */
    public final void setPaddingBackgroundContainer(float dp) {
        Context context = this.getContext();
        if (context == null) {
            return;
        }
        this.setPaddingBackgroundContainerWithDimension(NullChecks.dpToPx(dp, context));
    }

    /**
     * Throws NumberFormatException if the label does not hold an integer, which is why the
     * constructor sets level 1 before reading it.
     */
    public final int getStaticLevel() {
        return Integer.parseInt(this.binding.tvStaticLevel.getText().toString());
    }

    /**
     * No range check here; only adjustStaticLevel clamps to 1..15.
     */
    public final void setStaticLevel(int staticLevel) {
        this.binding.tvStaticLevel.setText(String.valueOf(staticLevel));
        this.setupStaticIncDecContentDescription(staticLevel);
    }

    public final void setImageDrawable(Drawable drawable) {
        ((ImageView) this.binding.ivIcon).setImageDrawable(drawable);
    }

    /**
     * Moves the level panel and arrow together to one side. Both views first lose their start and
     * end links; orientation 2 then connects both to the parent start, with the panel's start
     * margin set from the dimension resource and end margin 0, while any other value connects both
     * to the parent end with the two margins swapped.
     */
    public final void setStaticLevelOrientation(int orientation) {
        this.orientation = orientation;
        ConstraintSet constraintSet = new ConstraintSet();
        int marginStart = this.getResources().getDimensionPixelSize(2131166199);
        IncludedLayoutBinding binding = this.binding;
        // Cloning first keeps every other constraint in lytContent, so only the links cleared
        // below change.
        constraintSet.clone((ConstraintLayout) binding.lytContent);
        // 6 and 7 are the start and end sides
        int staticLevelSide = 6;
        // These IDs are the ones the constructor binds to lytStaticLevel and to the arrow image.
        constraintSet.clear(2131363012, 6);
        int arrowSide = 7;
        constraintSet.clear(2131363012, 7);
        constraintSet.clear(2131362637, 6);
        constraintSet.clear(2131362637, 7);
        int marginEnd;
        if (orientation == 2) {
            marginEnd = 0;
            arrowSide = 6;
        } else {
            marginEnd = marginStart;
            marginStart = 0;
            staticLevelSide = 7;
        }
        constraintSet.connect(2131363012, staticLevelSide, ConstraintSet.PARENT_ID, staticLevelSide);
        constraintSet.connect(2131362637, arrowSide, ConstraintSet.PARENT_ID, arrowSide);
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.lytContent;
        constraintSet.applyTo(constraintLayout);
        ViewGroup.MarginLayoutParams params = null;
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
        View lytStaticLevel = binding.lytStaticLevel;
        ViewGroup.LayoutParams layoutParams = lytStaticLevel.getLayoutParams();
        // Margins are set after applyTo, because applyTo writes the cloned set's margins into the
        // params and would replace them.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        }
        if (params != null) {
            params.setMarginStart(marginStart);
            params.setMarginEnd(marginEnd);
        }
        NullChecks.checkValueNotNull(lytStaticLevel, "lytStaticLevel");
        // Rebuilds the arrow for the new orientation and keeps the panel's current visibility (0
        // is VISIBLE).
        updateIconAndVisibility(this, lytStaticLevel.getVisibility() == 0);
        // Re-applies the stored card margin after the constraints are rewritten.
        this.setPaddingBackgroundContainerWithDimension(this.backgroundPadding);
    }

    /**
     * Rejects null, so this setter cannot clear the listener.
     */
    public final void setChangeLevelListener(ChangeLevelListener l) {
        NullChecks.checkParamNotNull(l, "l");
        this.changeLevelListener = l;
    }

    /**
     * Only the card and the two level buttons follow the requested value; the root, content,
     * arrow, icon, panel and label are always set non-clickable.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        IncludedLayoutBinding binding = this.binding;
        // binding is still null while the superclass constructor runs, so a call made then only
        // updates this frame; the other overrides below guard the same way.
        if (binding == null) {
            return;
        }
        ((ConstraintLayout) binding.root).setClickable(false);
        ((ConstraintLayout) binding.lytContent).setClickable(false);
        ((ImageView) binding.ivStaticArrow).setClickable(false);
        ((ImageView) binding.ivIcon).setClickable(false);
        binding.lytStaticLevel.setClickable(false);
        binding.tvStaticLevel.setClickable(false);
        ((CardView) binding.cardCommand).setClickable(clickable);
        ((MaterialButton) binding.btnStaticIncrease).setClickable(clickable);
        ((MaterialButton) binding.btnStaticDecrease).setClickable(clickable);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // The card gets the same description as this frame.
        super.setContentDescription(contentDescription);
        IncludedLayoutBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        ((CardView) binding.cardCommand).setContentDescription(contentDescription);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        IncludedLayoutBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        // Children are updated only on API 26 and above; below that only this frame changes.
        if (Build.VERSION.SDK_INT >= 26) {
            ((CardView) binding.cardCommand).setEnabled(enabled);
            ((MaterialButton) binding.btnStaticIncrease).setEnabled(enabled);
            ((MaterialButton) binding.btnStaticDecrease).setEnabled(enabled);
        }
    }

    @Override
    public void setFocusable(int focusable) {
        super.setFocusable(focusable);
        IncludedLayoutBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        // View.setFocusable(int) exists from API 26, hence the guard; 0 is NOT_FOCUSABLE, so only
        // the card and the level buttons take the requested value.
        if (Build.VERSION.SDK_INT >= 26) {
            ((ConstraintLayout) binding.root).setFocusable(0);
            ((ConstraintLayout) binding.lytContent).setFocusable(0);
            ((ImageView) binding.ivStaticArrow).setFocusable(0);
            ((ImageView) binding.ivIcon).setFocusable(0);
            binding.lytStaticLevel.setFocusable(0);
            binding.tvStaticLevel.setFocusable(0);
            ((CardView) binding.cardCommand).setFocusable(focusable);
            ((MaterialButton) binding.btnStaticIncrease).setFocusable(focusable);
            ((MaterialButton) binding.btnStaticDecrease).setFocusable(focusable);
        }
    }

    @Override
    public void setImportantForAccessibility(int mode) {
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so the decorative children are hidden from
        // accessibility and only the card and the two buttons get the requested mode.
        super.setImportantForAccessibility(mode);
        IncludedLayoutBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        ((ConstraintLayout) binding.root).setImportantForAccessibility(2);
        ((ConstraintLayout) binding.lytContent).setImportantForAccessibility(2);
        ((ImageView) binding.ivStaticArrow).setImportantForAccessibility(2);
        ((ImageView) binding.ivIcon).setImportantForAccessibility(2);
        binding.lytStaticLevel.setImportantForAccessibility(2);
        binding.tvStaticLevel.setImportantForAccessibility(2);
        ((CardView) binding.cardCommand).setImportantForAccessibility(mode);
        ((MaterialButton) binding.btnStaticIncrease).setImportantForAccessibility(mode);
        ((MaterialButton) binding.btnStaticDecrease).setImportantForAccessibility(mode);
    }

    /**
     * The listener is wrapped in ClickHandler and attached to the card, not to this frame.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        ((CardView) this.binding.cardCommand).setOnClickListener(new ClickHandler(18, this, l));
    }

    /**
     * Like setOnClickListener, the long-click listener is wrapped and attached to the card.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        ((CardView) this.binding.cardCommand).setOnLongClickListener(new ClickDispatcher(1, l, this));
    }

    /**
     * The corner radius depends on the card's measured size, so it is recomputed on every layout
     * pass.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ((CardView) this.binding.cardCommand).setRadius(this.getRadiusCommandButton());
    }

    /**
     * When not repeating, runs the click runnable at once, drops any pending click-handler
     * messages and schedules a follow-up after clickDelay, so a second click within 200 ms
     * replaces the earlier follow-up. The click is always reported as handled.
     */
    @Override
    public final boolean performClick() {
        super.performClick();
        if (!this.repeating) {
            this.clickRunnable.run();
            this.clickHandler.removeCallbacksAndMessages(null);
            this.clickHandler.postDelayed(new RemoteButtonRunnable(this, 0), this.clickDelay);
        }
        return true;
    }

    /**
     * Fills two format strings with the level; runs on every level change.
     */
    public final void setupStaticIncDecContentDescription(int level) {
        IncludedLayoutBinding binding = this.binding;
        ((MaterialButton) binding.btnStaticIncrease).setContentDescription(getContext().getString(2131952549, Integer.valueOf(level)));
        ((MaterialButton) binding.btnStaticDecrease).setContentDescription(getContext().getString(2131952548, Integer.valueOf(level)));
    }

    /**
     * Inflates the layout without attaching it, adds it as this frame's child, then looks up each
     * required child in a fixed order.
     */
    public PsSDTRemoteCommandButtonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        NullChecks.checkParamNotNull(context, "context");
        View view = LayoutInflater.from(context).inflate(2131558575, this, false);
        addView(view);
        // missingId tracks the lookup in progress, so the exception names the first child that was
        // not found.
        int missingId = 2131362058;
        MaterialButton decreaseButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362058);
        if (decreaseButton != null) {
            missingId = 2131362059;
            MaterialButton increaseButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362059);
            if (increaseButton != null) {
                missingId = 2131362250;
                CardView commandCard = (CardView) ViewBindings.findChildViewById(view, 2131362250);
                if (commandCard != null) {
                    missingId = 2131362637;
                    ImageView staticArrowImage = (ImageView) ViewBindings.findChildViewById(view, 2131362637);
                    if (staticArrowImage != null) {
                        missingId = 2131362683;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131362683);
                        if (iconImage != null) {
                            missingId = 2131363006;
                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363006);
                            if (contentLayout != null) {
                                missingId = 2131363012;
                                LinearLayout staticLevelLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363012);
                                if (staticLevelLayout != null) {
                                    missingId = 2131363999;
                                    TextView staticLevelText = (TextView) ViewBindings.findChildViewById(view, 2131363999);
                                    if (staticLevelText != null) {
                                        View commandCardView = commandCard;
                                        this.binding = new IncludedLayoutBinding((ConstraintLayout) view, decreaseButton, increaseButton,
                                                commandCard, staticArrowImage, iconImage, contentLayout, staticLevelLayout, staticLevelText);
                                        // Defaults before attributes are read: orientation 1 (end
                                        // side), long press 1000 ms, click 200 ms, release 100 ms.
                                        this.orientation = 1;
                                        this.longPressDelay = 1000L;
                                        this.clickDelay = 200L;
                                        this.releaseDelay = 100L;
                                        this.longPressRunnable = new RemoteButtonTapRunnable(this, 1);
                                        this.clickRunnable = new RemoteButtonTapRunnable(this, 0);
                                        this.pressRunnable = new RemoteButtonRunnable(this, 1);
                                        this.initRunnable = new RemoteButtonRunnable(this, 2);
                                        SdtCommandClickTask adjust = new SdtCommandClickTask(this, 1);
                                        SdtCommandClickTask adjust2 = new SdtCommandClickTask(this, 0);
                                        RemoteButtonTouchListener touchListener = new RemoteButtonTouchListener(context, this);
                                        SdtCommandClickTask click = new SdtCommandClickTask(this, 2);
                                        FocusChangeDispatcher onFocusChangeListener = new FocusChangeDispatcher(8, this);
                                        // Attributes are read only when attrs is non-null: index 1
                                        // is the icon, 4 rotated, 2 whether the panel shows, 0 the
                                        // card margin in pixels and 3 the orientation (default 1).
                                        // rotated is set before updateIconAndVisibility reads it.
                                        if (attrs != null) {
                                            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.remoteCommandButtonAttrs, 0, 0);
                                            NullChecks.checkValueNotNull(typedArray, "obtainStyledAttributes(...)");
                                            this.setImageDrawable(typedArray.getDrawable(1));
                                            this.rotated = typedArray.getBoolean(4, false);
                                            updateIconAndVisibility(this, typedArray.getBoolean(2, false));
                                            this.setPaddingBackgroundContainerWithDimension(typedArray.getDimension(0, 0.0f));
                                            // Orientation comes after the margin is stored, so its
                                            // re-application uses the attribute value.
                                            this.setStaticLevelOrientation(typedArray.getInt(3, 1));
                                            // The TypedArray must not be read after recycle.
                                            typedArray.recycle();
                                        }
                                        this.initRunnable.run();
                                        ViewExtensions.subscribeThrottledClicks(commandCardView, click);
                                        commandCardView.setOnTouchListener(touchListener);
                                        commandCardView.setOnFocusChangeListener(onFocusChangeListener);
                                        // Sets level 1 so getStaticLevel below parses a number.
                                        this.setStaticLevel(1);
                                        ViewExtensions.subscribeThrottledClicks(increaseButton, adjust);
                                        ViewExtensions.subscribeThrottledClicks(decreaseButton, adjust2);
                                        // Replaces the frame's click accessibility action with one
                                        // that has an empty label and no command.
                                        ViewCompat.replaceAccessibilityAction(this, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, "", null);
                                        this.setupStaticIncDecContentDescription(this.getStaticLevel());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup fails; the resource name of missingId goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
