/*
 * Base door tab that turns a loaded PsCSDProduct into screen state: the friendly name on two
 * labels, a status area shown while unlocked, a status label shown while locked and connected, and
 * a battery icon faded in only for a low or critical level on a locked door. onProductLoaded feeds
 * bindProduct, which reads lock state from getProduct() and draws on views that a subclass
 * supplies through the abstract getters and updateLockState. hasBound is reset in onViewCreated,
 * which lets the first bind of each new view skip animation. onStop halts any blinking.
 */
package app.peltalin;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.collar.state.ScreenArgsResolver;
import app.core.LazyValue;
import app.core.NoResult;
import app.prirobex.DashboardFragment;
import app.ui.widget.NullChecks;
import app.util3.ViewExtensions;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorBatteryLevel;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorPower;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductPreferences;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadow;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

public abstract class DoorBaseFragment extends DashboardFragment {
    /**
     * Backs getTitle, which casts whatever this holder yields to String.
     */
    public final LazyValue titleLazy = new LazyValue(new ScreenArgsResolver(8, this));
    /**
     * Stays false until bindProduct has run with a view present, and onViewCreated clears it
     * again.
     */
    public boolean hasBound = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A fresh view starts unbound, so its first bindProduct may skip animations.
        this.hasBound = false;
    }

    @Override
    public void onProductLoaded(PsCSDProduct product) {
        bindProduct(product);
    }

    public final void setLockIcon(ImageView imageView) {
        // The tint follows the fragment's current product, not a passed one: one color resource
        // when locked, the other otherwise.
        if (PsCSDProductViewModel.isLocked(getProduct())) {
            ViewExtensions.setTintColorRes(imageView, 2131099752);
        } else {
            ViewExtensions.setTintColorRes(imageView, 2131099763);
        }
    }

    /** The door this tab shows, as ActCSDDashboard passes it in the arguments. */
    public final String getThingName() {
        return requireArguments().getString("CONST_THING_NAME");
    }

    public final String getTitle() {
        return (String) titleLazy.getValue();
    }

    /**
     * Names and battery level come from product, while lock state is read from getProduct().
     */
    public void bindProduct(PsCSDProduct product) {
        NullChecks.checkNotNullParameter(product, "product");
        PsCSDProductPreferences preferences = product.getPreferences();
        // A missing preferences object or a missing name leaves both labels as they were.
        if (preferences != null) {
            String friendlyName = preferences.getFriendlyName();
            if (friendlyName != null) {
                getNameLabel().setText(friendlyName);
                getTitleLabel().setText(friendlyName);
            }
        }
        boolean locked = PsCSDProductViewModel.isLocked(getProduct());
        // Animations run on every bind except the first one after view creation when
        // skipFirstAnimation is set.
        boolean animate = this.hasBound || !skipFirstAnimation;
        View view = this.getView();
        // With no view yet, the status container, lock state and hasBound are left untouched,
        // while the status label and battery steps below still run.
        if (view != null) {
            view.clearAnimation();
            // The status container is visible only while the door is unlocked.
            ViewExtensions.animateVisibility$default(this.getStatusContainer(), !locked, animate, 0, false, 0L, 0.0f, 60);
            updateLockState(locked);
            if (!this.hasBound) {
                this.hasBound = true;
            }
        }
        boolean bl = PsCSDProductViewModel.isLocked(this.getProduct());
        // The status label shows only when the door is locked and connected; otherwise it fades to
        // invisible.
        if (bl) {
            if (this.getProduct().isConnected()) {
                ViewExtensions.animateVisibility$default(this.getStatusLabel(), bl, bl, 4, false, 0L, 0.0f, 56);
            } else {
                ViewExtensions.fadeOutInvisible(this.getStatusLabel());
            }
        } else {
            ViewExtensions.fadeOutInvisible(this.getStatusLabel());
        }
        PsCSDProductShadow shadow = product.getShadow();
        NoResult result = null;
        PsCSDDoorPower power;
        PsCSDDoorBatteryLevel local;
        if (shadow != null && (power = shadow.getPower()) != null) {
            local = power.doorBatteryLevelIfHasNotAdapter();
        } else {
            local = null;
        }
        // The battery level counts only for a locked door; an unlocked one clears it, so the icon
        // fades out below.
        if (!bl) {
            local = null;
        }
        int mapped;
        // -1 marks no level, and a level absent from the table, such as DEAD, yields 0; both fall
        // through to a null asset.
        if (local == null) {
            mapped = -1;
        } else {
            mapped = BatteryLevelMapping.$SwitchMap$net$rensatix$platform$data$models$prirobex$PsCSDDoorBatteryLevel[local.ordinal()];
        }
        Number asset;
        boolean blink;
        if (mapped != 1) {
            if (mapped != 2) {
                // LOW and CRITICAL share one icon; for example, CRITICAL maps to 4, picks that
                // icon and turns blink on.
                if (mapped == 3 || mapped == 4) {
                    // A critical battery makes the icon blink
                    blink = local == PsCSDDoorBatteryLevel.CRITICAL;
                    asset = 2131230966;
                } else {
                    asset = null;
                    blink = false;
                }
            } else {
                asset = 2131230967;
                blink = false;
            }
        } else {
            asset = 2131230965;
            blink = false;
        }
        if (asset != null) {
            int resId = asset.intValue();
            this.getBatteryIcon().setImageResource(resId);
            // Only the LOW/CRITICAL icon fades in and is exposed to accessibility with a spoken
            // description. The GOOD and MEDIUM icons are set but faded out and hidden from
            // accessibility (2 is no, 1 is yes).
            switch (resId) {
                case 2131230965: {
                    ViewExtensions.fadeOutWithOptions$default(this.getBatteryIcon(), false, 0, 7);
                    this.getBatteryIcon().setImportantForAccessibility(2);
                    break;
                }
                case 2131230966: {
                    ViewExtensions.fadeInWithDefaults$default(this.getBatteryIcon(), false, false, 3);
                    this.getBatteryIcon().setImportantForAccessibility(1);
                    this.getBatteryIcon().setContentDescription(this.getString(2131952489));
                    break;
                }
                case 2131230967: {
                    ViewExtensions.fadeOutWithOptions$default(this.getBatteryIcon(), false, 0, 7);
                    this.getBatteryIcon().setImportantForAccessibility(2);
                    break;
                }
                default: {
                    ViewExtensions.fadeOutWithOptions$default(this.getBatteryIcon(), false, 0, 7);
                    this.getBatteryIcon().setImportantForAccessibility(2);
                    break;
                }
            }
            View imageView = this.getBatteryIcon();
            if (blink) {
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1000L);
                // Repeat mode 2 reverses each pass, and 3 repeats give four one-second passes:
                // out, in, out, in.
                alphaAnimation.setRepeatMode(2);
                alphaAnimation.setRepeatCount(3);
                imageView.startAnimation(alphaAnimation);
            } else {
                // Any earlier blink stops once the level is no longer critical.
                imageView.clearAnimation();
            }
            result = NoResult.INSTANCE;
        }
        // result stays null only when no asset was chosen, and then the icon is hidden.
        if (result == null) {
            ViewExtensions.fadeOutWithOptions$default(this.getBatteryIcon(), false, 0, 7);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops a running blink and any view animation when the tab is no longer visible.
        this.getBatteryIcon().clearAnimation();
        View view = this.getView();
        if (view != null) {
            view.clearAnimation();
        }
    }

    /** Shows the lock state that bindProduct has just read, on the subclass's own views. */
    public abstract void updateLockState(boolean locked);

    /**
     * This is the icon that bindProduct swaps, fades and blinks; onStop also reads it.
     */
    public abstract ImageView getBatteryIcon();

    /**
     * Shown while unlocked and hidden while locked.
     */
    public abstract ConstraintLayout getStatusContainer();

    /**
     * Shown only while locked and connected.
     */
    public abstract TextView getStatusLabel();

    /**
     * Both this label and the name label receive the preferences' friendly name.
     */
    public abstract TextView getTitleLabel();

    public abstract TextView getNameLabel();
}
