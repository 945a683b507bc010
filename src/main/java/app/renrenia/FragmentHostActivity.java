/*
 * Swaps fragments into a container through one replace transaction, optionally animated and added
 * to the back stack. The shorter overloads and replaceFragmentWithDefaults all end in the
 * five-argument replaceFragment. Back presses pop that same stack.
 */
package app.renrenia;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import net.rensatix.platform.R;

public abstract class FragmentHostActivity extends HiltActivity {
  /** Fills in the defaults of replaceFragment from the bits set in mask. */
  public static void replaceFragmentWithDefaults(
      FragmentHostActivity activity, PriroBexFragment fragment, boolean reverse, int mask) {
    // Bit 2 sets animate, bit 4 sets addToBackStack, and bit 0x10 forces reverse to false. For
    // example, mask 6 animates and stacks with the caller's reverse, while mask 0x12 animates,
    // does not stack and sets reverse false.
    activity.replaceFragment(
        fragment, (mask & 2) != 0, (mask & 4) != 0, 2131362460, (mask & 0x10) != 0 ? false : reverse);
  }

  /** Shows fragment with the defaults: animated and added to the back stack. */
  public void replaceFragment(PriroBexFragment fragment) {
    replaceFragment(fragment, true);
  }

  public void replaceFragment(PriroBexFragment fragment, boolean animate) {
    // Stacks into the default container with the forward (non-reverse) animations.
    replaceFragment(fragment, animate, true, 2131362460, false);
  }

  public void replaceFragment(
      PriroBexFragment fragment,
      boolean animate,
      boolean addToBackStack,
      int containerId,
      boolean reverse) {
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    if (animate) {
      // Each set supplies enter, exit, pop-enter and pop-exit animations, so a back pop plays the
      // matching reverse motion.
      if (reverse) {
        transaction.setCustomAnimations(R.anim.slide_enter, R.anim.slide_exit, R.anim.slide_pop_enter, R.anim.slide_pop_exit);
      } else {
        transaction.setCustomAnimations(R.anim.onboarding_enter, R.anim.onboarding_exit, R.anim.onboarding_pop_enter, R.anim.onboarding_pop_exit);
      }
    }
    // The class name is used both as the fragment tag and as the back stack entry name, so
    // findFragmentByTag or popBackStack with that name can locate it.
    transaction.replace(containerId, fragment, fragment.getClass().getName());
    if (addToBackStack) {
      transaction.addToBackStack(fragment.getClass().getName());
    }
    // commit is asynchronous, so the new fragment is not yet in place when this returns; it also
    // throws if called after the activity's state is saved.
    transaction.commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back pops the fragment back stack; with nothing stacked it closes the activity.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
          getSupportFragmentManager().popBackStack();
        } else {
          finish();
        }
      }
    });
  }

  public FragmentHostActivity(int variant) {
    // The variant decides which injection path HiltActivity.inject takes.
    super(variant);
  }
}
