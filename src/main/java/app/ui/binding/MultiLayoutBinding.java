/*
 * Binds the root and up to two children of many small layouts, with a type code that getRoot()
 * uses to choose and cast the root. The three constructors differ only in which parameter fills
 * rootView, firstView and secondView. Java overload resolution on each factory's static argument
 * types decides which constructor runs, so the same views can land in different slots. Each
 * factory looks its children up by id, throws NullPointerException naming the first one missing,
 * and passes a fixed code: 6, 7, 8 or 9 from the bind methods, 1 or 5 from the inflaters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class MultiLayoutBinding implements ViewBinding {
  // Selects the wrapped layout and thereby how getRoot() resolves the root view
  public final int layoutType;

  /**
   * For type 6 this is not the root: bindCoordinator() stores a LinearLayout child here and keeps
   * the root in firstView.
   */
  public final ViewGroup rootView;

  /**
   * Usually a child, but getRoot() returns it for type 6 and, through asMaterialCardView(), for
   * type 11.
   */
  public final View firstView;

  public final View secondView;

  /** firstView and secondView under the names the LTE fence builder items read (FenceBuilderControlItem). */
  public final View first;

  public final View second;

  /**
   * Chosen when the third argument's static type is neither LinearLayout nor TextView; the
   * arguments fill rootView, firstView and secondView in order.
   */
  public MultiLayoutBinding(ViewGroup rootView, View firstView, View secondView,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.first = firstView;
    this.second = secondView;
  }

  /**
   * Preferred over the first constructor when the third argument is statically a LinearLayout: the
   * first argument becomes firstView and the LinearLayout becomes rootView.
   */
  public MultiLayoutBinding(ViewGroup firstView, View secondView, LinearLayout rootView,
      int layoutType) {
    this.layoutType = layoutType;
    this.firstView = firstView;
    this.secondView = secondView;
    this.rootView = rootView;
    this.first = firstView;
    this.second = secondView;
  }

  /**
   * Preferred when the third argument is statically a TextView: that view becomes firstView and
   * the second argument becomes secondView.
   */
  public MultiLayoutBinding(ViewGroup rootView, View secondView, TextView firstView,
      int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.secondView = secondView;
    this.firstView = firstView;
    this.first = firstView;
    this.second = secondView;
  }

  public static MultiLayoutBinding bindCoordinator(CoordinatorLayout layout) {
    // id tracks the lookup in progress, so the exception names the first missing child.
    int id = 2131361912;
    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(layout, 2131361912);
    if (frameLayout != null) {
      id = 2131362425;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(layout, 2131362425);
      if (linearLayout != null) {
        // Resolves to the LinearLayout constructor: the coordinator goes to firstView, the frame
        // to secondView and the LinearLayout to rootView. The coordinator is still the root,
        // because getRoot() returns firstView for type 6.
        return new MultiLayoutBinding(layout, frameLayout, linearLayout, 6);
      }
    }
    String missingId = layout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiLayoutBinding bindCard(View view) {
    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131361918);
    if (button == null) {
      String missingId = view.getResources().getResourceName(2131361918);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MaterialCardView cardView = (MaterialCardView) view;
    // Uses the first constructor: the card fills both rootView and secondView, and the button goes
    // to firstView.
    return new MultiLayoutBinding(cardView, button, cardView, 7);
  }

  public static MultiLayoutBinding bindConstraint(View view) {
    int id = 2131361976;
    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131361976);
    if (button != null) {
      id = 2131362632;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362632);
      if (imageButton != null) {
        // Uses the first constructor: the button goes to firstView and the image button to
        // secondView.
        return new MultiLayoutBinding((ConstraintLayout) view, button, imageButton, 8);
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The included header of the GPSB onboarding pages (velnonix.ViewBindingFactory 10-13): the back
   * button and the action button, as bindWithBackButton binds them.
   */
  public static MultiLayoutBinding bind(View view) {
    return bindWithBackButton(view);
  }

  public static MultiLayoutBinding bindWithBackButton(View view) {
    int id = 2131361921;
    PsArrowBackButtonView backButton = (PsArrowBackButtonView) ViewBindings.findChildViewById(view, 2131361921);
    if (backButton != null) {
      id = 2131361976;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131361976);
      if (button != null) {
        // The explicit casts to View keep this call on the first constructor, with the back button
        // in firstView and the action button in secondView.
        return new MultiLayoutBinding((ViewGroup) (ConstraintLayout) view, (View) backButton,
            (View) button, 9);
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MultiLayoutBinding inflateCompat(LayoutInflater inflater, ViewGroup parent) {
    // Inflated without attaching to parent; the caller adds the root.
    View root = inflater.inflate(2131558514, parent, false);
    CardView cardView = (CardView) root;
    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363957);
    if (textView == null) {
      String missingId = root.getResources().getResourceName(2131363957);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the text to View routes this to the first constructor, so firstView is the card and
    // secondView the text, the opposite of inflate() below.
    return new MultiLayoutBinding((ViewGroup) cardView, (View) cardView, (View) textView, 1);
  }

  public static MultiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(2131558566, parent, false);
    CardView cardView = (CardView) root;
    TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131363957);
    if (textView == null) {
      String missingId = root.getResources().getResourceName(2131363957);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // With no casts, the TextView argument selects the third constructor: rootView and secondView
    // get the card and firstView gets the text. So first holds the text here but the card after
    // inflateCompat().
    return new MultiLayoutBinding(cardView, cardView, textView, 5);
  }

  @Override
  public final View getRoot() {
    // Each branch only casts. For example, bindCard() sets code 7, which reaches case 7 here and
    // then case 7 in asMaterialCardView(), returning rootView. Codes above 14 fall to the
    // ConstraintLayout default.
    switch (layoutType) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return asCardView();
      case 2:
        return asConstraintLayout();
      case 3:
        return asMaterialCardView();
      case 4:
        return asConstraintLayout();
      case 5:
        return asCardView();
      case 6:
        return firstView;
      case 7:
        return asMaterialCardView();
      case 8:
        return asConstraintLayout();
      case 9:
        return asConstraintLayout();
      case 10:
        return (RelativeLayout) rootView;
      case 11:
        return asMaterialCardView();
      case 12:
        return asConstraintLayout();
      case 13:
        return (LinearLayout) rootView;
      case 14:
        return asConstraintLayout();
      default:
        return asConstraintLayout();
    }
  }

  /** layoutType 14 (PsIndependentChargingStateView): the collar's avatar, held in secondView. */
  public final net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconAndProgressView getVAvatar() {
    return (net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconAndProgressView) secondView;
  }

  /**
   * Succeeds for types 1 and 5, whose rootView is a CardView.
   */
  public final CardView asCardView() {
    return (CardView) rootView;
  }

  /**
   * Succeeds where rootView is a ConstraintLayout, for example types 8 and 9 from bindConstraint()
   * and bindWithBackButton().
   */
  public final ConstraintLayout asConstraintLayout() {
    return (ConstraintLayout) rootView;
  }

  public final MaterialCardView asMaterialCardView() {
    // Only types 3 and 7 read the card from rootView; every other code reads firstView, and the
    // cast throws ClassCastException if that view isn't a MaterialCardView.
    switch (layoutType) {
      case 3:
        return (MaterialCardView) rootView;
      case 7:
        return (MaterialCardView) rootView;
      default:
        return (MaterialCardView) firstView;
    }
  }
}
