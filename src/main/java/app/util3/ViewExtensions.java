/*
 * Static forwarders to extensions.ViewExtensionsKt for showing, hiding and fading views, throttled
 * click subscriptions, image loading, card and tint styling, dimension lookup, and a few map, JSON
 * and Rx helpers. Many methods are aliases that make exactly the same call under another name, so
 * changing a target changes every alias routed through it. The mask forms decode their bits into
 * default values before the call. The $default-suffixed forms pass every argument, mask included,
 * to the matching mask form. The class holds no state, so each call stands alone.
 */
package app.util3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.JsonElement;

import java.util.Map;

import app.devices.ApiServices;
import app.devices.ProductSource;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import net.rensatix.platform.views.customview.PsConstraintLayout;

/**
 * The view helpers of extensions/ViewExtensions.kt in the static form Java callers use. Methods that
 * end with a mask take every argument and replace those whose bit is set with the default, as
 * Kotlin's default arguments do.
 */
public class ViewExtensions {
    /**
     * Protected rather than private so that ViewExtensionsKt can extend this class and offer the
     * same static methods under its own name; nothing creates instances.
     */
    protected ViewExtensions() {
    }

    public static void show(View view) {
        extensions.ViewExtensionsKt.show(view);
    }

    /**
     * visible and setVisible below make exactly the same call as show.
     */
    public static void visible(View view) {
        extensions.ViewExtensionsKt.show(view);
    }

    public static void setVisible(View view) {
        extensions.ViewExtensionsKt.show(view);
    }

    public static void gone(View view) {
        extensions.ViewExtensionsKt.gone(view);
    }

    /**
     * setGone makes the same call as gone.
     */
    public static void setGone(View view) {
        extensions.ViewExtensionsKt.gone(view);
    }

    /** Hidden until the screen's state shows it. */
    public static void prepareButton(View view) {
        extensions.ViewExtensionsKt.gone(view);
    }

    /**
     * Hides through the invisible helper, while gone, setGone and prepareButton all go through
     * gone.
     */
    public static void setInvisible(View view) {
        extensions.ViewExtensionsKt.invisible(view);
    }

    public static boolean isVisible(View view) {
        return extensions.ViewExtensionsKt.isVisible(view);
    }

    public static void disable(PsConstraintLayout view) {
        extensions.ViewExtensionsKt.disableTouchAndHide(view);
    }

    public static void fadeIn(View view) {
        extensions.ViewExtensionsKt.fadeIn(view);
    }

    public static void fadeOutGone(View view) {
        extensions.ViewExtensionsKt.fadeOutGone(view);
    }

    public static void fadeOutInvisible(View view) {
        extensions.ViewExtensionsKt.fadeOutInvisible(view);
    }

    /**
     * Makes the same call as fadeOutInvisible.
     */
    public static void fadeInvisible(View view) {
        extensions.ViewExtensionsKt.fadeOutInvisible(view);
    }

    public static void fadeInWithOptions(View view, boolean animate, boolean force) {
        extensions.ViewExtensionsKt.fadeInWithOptions(view, animate, force);
    }

    public static void fadeInWithDefaults(View view, boolean animate, boolean force, int mask) {
        // Bit 1 replaces animate with true and bit 2 replaces force with false; unset bits pass
        // the argument through. For example animate=false and force=true reach fadeInWithOptions
        // as (true, false) with mask 3, and as (false, true) with mask 0.
        extensions.ViewExtensionsKt.fadeInWithOptions(view, (mask & 1) != 0 || animate, (mask & 2) == 0 && force);
    }

    public static void fadeInWithDefaults$default(View view, boolean animate, boolean force, int mask) {
        // Same decoding as fadeInWithDefaults; fadeInDefault below is a third name for it.
        fadeInWithDefaults(view, animate, force, mask);
    }

    public static void fadeInDefault(View view, boolean animate, boolean force, int mask) {
        fadeInWithDefaults(view, animate, force, mask);
    }

    public static void fadeOutWithOptions(View view, boolean animate, int hiddenVisibility, int mask) {
        // Bit 1 replaces animate with true and bit 2 replaces hiddenVisibility with View.GONE. For
        // example mask 2 with hiddenVisibility View.INVISIBLE still ends GONE, while mask 0 keeps
        // INVISIBLE.
        extensions.ViewExtensionsKt.fadeOutWithOptions(view, (mask & 1) != 0 || animate, (mask & 2) != 0 ? View.GONE : hiddenVisibility);
    }

    public static void fadeOutWithOptions$default(View view, boolean animate, int hiddenVisibility, int mask) {
        fadeOutWithOptions(view, animate, hiddenVisibility, mask);
    }

    /**
     * The mask form of hide is an alias of fadeOutWithOptions.
     */
    public static void hide(View view, boolean animate, int hiddenVisibility, int mask) {
        fadeOutWithOptions(view, animate, hiddenVisibility, mask);
    }

    public static void hide(View view) {
        // Both defaults are written out here (animated, ending GONE), and mask 0 leaves them as
        // passed.
        fadeOutWithOptions(view, true, View.GONE, 0);
    }

    public static void animateVisibility(View view, boolean visible, boolean animate, int hiddenVisibility,
            boolean force, long duration, float targetAlpha, int mask) {
        // Six bits, each replacing one argument with its default: 1 visible true, 2 animate true,
        // 4 hiddenVisibility GONE, 8 force false, 16 duration 200L, 32 targetAlpha 1.0f. Mask 48
        // keeps the first four arguments and replaces only duration and alpha; mask 63 ignores
        // every argument. Because the defaults of visible and animate are true, a set bit can only
        // turn them on.
        extensions.ViewExtensionsKt.animateVisibility(view,
                (mask & 1) != 0 || visible,
                (mask & 2) != 0 || animate,
                (mask & 4) != 0 ? View.GONE : hiddenVisibility,
                (mask & 8) == 0 && force,
                (mask & 16) != 0 ? 200L : duration,
                (mask & 32) != 0 ? 1.0f : targetAlpha);
    }

    public static void animateVisibility$default(View view, boolean visible, boolean animate, int hiddenVisibility,
            boolean force, long duration, float targetAlpha, int mask) {
        // This method, changeVisibility, toggleVisibility and animateIn all hand every argument,
        // mask included, to animateVisibility. toggleVisibility does not look at the view's
        // current state: visible alone decides.
        animateVisibility(view, visible, animate, hiddenVisibility, force, duration, targetAlpha, mask);
    }

    public static void changeVisibility(View view, boolean visible, boolean animate, int hiddenVisibility,
            boolean force, long duration, float targetAlpha, int mask) {
        animateVisibility(view, visible, animate, hiddenVisibility, force, duration, targetAlpha, mask);
    }

    public static void toggleVisibility(View view, boolean visible, boolean animate, int hiddenVisibility,
            boolean force, long duration, float targetAlpha, int mask) {
        animateVisibility(view, visible, animate, hiddenVisibility, force, duration, targetAlpha, mask);
    }

    public static void animateIn(View view, boolean visible, boolean animate, int hiddenVisibility,
            boolean force, long duration, float targetAlpha, int mask) {
        animateVisibility(view, visible, animate, hiddenVisibility, force, duration, targetAlpha, mask);
    }

    /**
     * hiddenVisibility comes first and the view second, matching the Kotlin helper; the boolean
     * result is whatever that helper returns.
     */
    public static boolean setVisibilityFlag(int hiddenVisibility, View view, boolean hide) {
        return extensions.ViewExtensionsKt.setVisibilityFlag(hiddenVisibility, view, hide);
    }

    /**
     * applyVisibility makes the same call as setVisibilityFlag.
     */
    public static boolean applyVisibility(int hiddenVisibility, View view, boolean hide) {
        return extensions.ViewExtensionsKt.setVisibilityFlag(hiddenVisibility, view, hide);
    }

    public static Disposable subscribeThrottledClicks(View view, Function0<?> action) {
        // The returned Disposable ends the click subscription; callers keep it or hand it to
        // addTo, so that clearing their CompositeDisposable ends it.
        return extensions.ViewExtensionsKt.subscribeThrottledClicks(view, action);
    }

    public static Disposable subscribeThrottledClicks$default(View view, Function0<?> action) {
        return subscribeThrottledClicks(view, action);
    }

    /**
     * Makes a TextInputLayout an exposed dropdown (ActEmailSupport's product picker): the end icon
     * opens the list, and its text field takes no typing, only a pick from the list.
     */
    public static void setupDropdown(com.google.android.material.textfield.TextInputLayout layout) {
        // Switches the end icon to the dropdown arrow that opens the attached list.
        layout.setEndIconMode(com.google.android.material.textfield.TextInputLayout.END_ICON_DROPDOWN_MENU);
        // instanceof is false for a null edit text, so a layout without one only gets the icon
        // mode; other edit text types keep their input type.
        if (layout.getEditText() instanceof android.widget.AutoCompleteTextView) {
            layout.getEditText().setInputType(android.text.InputType.TYPE_NULL);
        }
    }

    public static Disposable setOnClick(View view, Function0<?> action) {
        // setOnClick, setClickAction, setClickListener, onSingleClick, setOnSafeClickListener and
        // setOnSingleClickListener are six aliases of subscribeThrottledClicks, each returning its
        // Disposable.
        return subscribeThrottledClicks(view, action);
    }

    public static Disposable setClickAction(View view, Function0<?> action) {
        return subscribeThrottledClicks(view, action);
    }

    public static Disposable setClickListener(View view, Function0<?> action) {
        return subscribeThrottledClicks(view, action);
    }

    public static Disposable onSingleClick(View view, Function0<?> action) {
        return subscribeThrottledClicks(view, action);
    }

    public static Disposable setOnSafeClickListener(View view, Function0<?> action) {
        return subscribeThrottledClicks(view, action);
    }

    public static void loadImage(ImageView view, String url, boolean useDiskCache, int placeholder, boolean crossFade,
            float targetAlpha, int mask) {
        // Bit 1, the url's slot, is never tested, so url always passes as given. Bit 2 makes
        // useDiskCache false, 4 replaces placeholder with a fixed drawable resource id, 8 makes
        // crossFade false and 16 sets targetAlpha to 1.0f. For example mask 20 keeps useDiskCache
        // and crossFade as passed but swaps in that placeholder and full alpha.
        extensions.ViewExtensionsKt.loadImage(view, url,
                (mask & 2) == 0 && useDiskCache,
                (mask & 4) != 0 ? 2131231115 : placeholder,
                (mask & 8) == 0 && crossFade,
                (mask & 16) != 0 ? 1.0f : targetAlpha);
    }

    public static void loadImageWithGlide(ImageView view, String url, boolean applyFitCenter, int defaultResourceId,
            boolean crossFade, float targetAlpha, int mask) {
        // Same decoding as loadImage, with applyFitCenter in the disk-cache slot and
        // defaultResourceId in the placeholder slot.
        extensions.ViewExtensionsKt.loadImageWithGlide(view, url,
                (mask & 2) == 0 && applyFitCenter,
                (mask & 4) != 0 ? 2131231115 : defaultResourceId,
                (mask & 8) == 0 && crossFade,
                (mask & 16) != 0 ? 1.0f : targetAlpha);
    }

    public static void loadImageWithGlide$default(ImageView view, String url, boolean applyFitCenter,
            int defaultResourceId, boolean crossFade, float targetAlpha, int mask) {
        loadImageWithGlide(view, url, applyFitCenter, defaultResourceId, crossFade, targetAlpha, mask);
    }

    public static void loadCircleImage(ImageView view, String url) {
        // Always passes true as the helper's third argument; callers cannot change it through this
        // method.
        extensions.ViewExtensionsKt.loadCircleImage(view, url, true);
    }

    public static void setTintColorRes(ImageView view, int colorRes) {
        extensions.ViewExtensionsKt.setTintColorRes(view, colorRes);
    }

    public static void styleCard(MaterialCardView card, boolean selected, int elevationRes) {
        extensions.ViewExtensionsKt.styleCard(card, selected, elevationRes);
    }

    public static int dimenToPixels(Context context, int dimenRes) {
        return extensions.ViewExtensionsKt.dimenToPixels(context, dimenRes);
    }

    /**
     * getDimension makes the same call as dimenToPixels.
     */
    public static int getDimension(Context context, int dimenRes) {
        return extensions.ViewExtensionsKt.dimenToPixels(context, dimenRes);
    }

    public static int growCapacity(int expectedSize) {
        return extensions.ViewExtensionsKt.growCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> singleEntryMap(Pair<? extends K, ? extends V> pair) {
        return extensions.ViewExtensionsKt.singleEntryMap(pair);
    }

    /**
     * pairToMap makes the same call as singleEntryMap.
     */
    public static <K, V> Map<K, V> pairToMap(Pair<? extends K, ? extends V> pair) {
        return extensions.ViewExtensionsKt.singleEntryMap(pair);
    }

    public static JsonElement parseJsonString(String json) {
        return extensions.ViewExtensionsKt.parseString(json);
    }

    public static void applyDialogBackground(BottomSheetDialogFragment fragment, BottomSheetDialog dialog) {
        extensions.ViewExtensionsKt.applyDialogBackground(fragment, dialog);
    }

    public static Object combine(ApiServices apiServices, ProductSource singletonRepo) {
        // The result comes back as Object, so callers cast it to whatever flatMapSingleton
        // produces.
        return extensions.ViewExtensionsKt.flatMapSingleton(apiServices, singletonRepo);
    }

    public static void show(View view, boolean animate) {
        // Same as animateVisibility with visible true and mask 60 (bits 4, 8, 16 and 32): ends
        // GONE, force false, duration 200L and alpha 1.0f, leaving only animate to the caller.
        extensions.ViewExtensionsKt.animateVisibility(view, true, animate, View.GONE, false, 200L, 1.0f);
    }

    public static Disposable setOnSingleClickListener(View view, Function0<?> action) {
        return subscribeThrottledClicks(view, action);
    }

    public static Disposable addTo(Disposable disposable, io.reactivex.rxjava3.disposables.CompositeDisposable composite) {
        // Adds before returning so the caller's reference is already owned by composite; RxJava
        // disposes it at once if composite was already disposed.
        composite.add(disposable);
        // Returning the same Disposable lets the call end a chain, like registerWith in
        // SubscriptionExtensions.
        return disposable;
    }
}
