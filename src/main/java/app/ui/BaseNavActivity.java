/*
 * Base activity that puts fragments into frgContainer and walks the fragment back stack.
 * replaceFragment$default takes a bitmask that picks which flags fall back to defaults, and the
 * public overloads pass masks 30, 16 or 0. Each replaced fragment is tagged and stacked under its
 * class name, which is the name popBackStackTo searches for. onCreate registers a back-press
 * callback tied to this activity's lifecycle.
 */
package app.ui;

import android.os.Bundle;

import androidx.activity.ObserverLambda;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseFragment;
import app.base2.BaseMqttActivity;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.R;

import strings.StringChecks;

public abstract class BaseNavActivity extends BaseMqttActivity {
    /**
     * Bit 2 forces useDefaultAnim to true, bit 4 forces addToBack to true, and bit 16 forces
     * altAnim to false; other bits change nothing. With mask 16 and useDefaultAnim false, no
     * animation is set.
     */
    public static void replaceFragment$default(BaseNavActivity baseNavActivity, BaseFragment replacementFragment, boolean useDefaultAnim, boolean addToBack, boolean altAnim, int i) {
        if ((i & 2) != 0) {
            useDefaultAnim = true;
        }
        if ((i & 4) != 0) {
            addToBack = true;
        }
        if ((i & 16) != 0) {
            altAnim = false;
        }
        FragmentManager supportFragmentManager = baseNavActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (useDefaultAnim) {
            // altAnim only matters when useDefaultAnim is true; otherwise the transaction has no
            // custom animations.
            if (altAnim) {
                fragmentTransaction.setCustomAnimations(
                        R.anim.abc_grow_fade_in_from_bottom,
                        R.anim.abc_fade_in,
                        R.anim.abc_fade_out,
                        R.anim.abc_shrink_fade_out_from_bottom);
            } else {
                fragmentTransaction.setCustomAnimations(
                        R.anim.fragment_open_enter,
                        R.anim.fragment_open_exit,
                        R.anim.fragment_close_enter,
                        R.anim.fragment_close_exit);
            }
        }
        // The class name is both the tag and the back-stack entry name, so two fragments of the
        // same class share a name.
        String name = replacementFragment.getClass().getName();
        fragmentTransaction.replace(R.id.frgContainer, replacementFragment, name);
        if (addToBack) {
            fragmentTransaction.addToBackStack(replacementFragment.getClass().getName());
        }
        fragmentTransaction.commit();
    }

    /** Shows the fragment in the container with the default animation, on the back stack. */
    public final void replaceFragment(BaseFragment replacementFragment) {
        replaceFragment$default(this, replacementFragment, true, true, false, 30);
    }

    public final void replaceFragment(BaseFragment replacementFragment, boolean useDefaultAnim, boolean addToBack) {
        // Mask 16 keeps the caller's animation and back-stack flags and forces altAnim to false.
        replaceFragment$default(this, replacementFragment, useDefaultAnim, addToBack, false, 16);
    }

    public final void replaceFragment(BaseFragment replacementFragment, boolean useDefaultAnim, boolean addToBack, boolean altAnim) {
        // Mask 0 uses all four arguments exactly as passed.
        replaceFragment$default(this, replacementFragment, useDefaultAnim, addToBack, altAnim, 0);
    }

    public final boolean popBackStackIfAny() {
        boolean popBackStackImmediate;
        // Returns true only when there was an entry to pop; the pop happens synchronously.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            popBackStackImmediate = true;
        } else {
            popBackStackImmediate = false;
        }
        return popBackStackImmediate;
    }

    public final void popBackStackTo(String fragmentName) {
        // Walks from the top entry down and pops each one until StringChecks.equals, called with
        // true, matches the name; the matching entry stays. With stack A, B, C and target A, C and
        // B are popped. If nothing matches, the whole stack is popped.
        for (int i = getSupportFragmentManager().getBackStackEntryCount() - 1; -1 < i; i--) {
            String str = getSupportFragmentManager().getBackStackEntryAt(i).getName();
            if (StringChecks.equals(str, fragmentName, true)) {
                return;
            }
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this activity as owner ties the callback to its lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new ObserverLambda(6, this));
    }
}
