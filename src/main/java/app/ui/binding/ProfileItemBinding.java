/*
 * One class serves several profile rows and headers: variant records which layout was bound, and
 * getRoot picks root or cardView and casts it to that layout's top type. The factories find
 * children by id, throw a NullPointerException naming the first missing id, and pass the views to
 * one of six constructors. Java overload resolution on the argument types decides which child
 * lands in cardView, root, image or label. So the fields have no fixed meaning: in variant 4 root
 * holds an ImageView and the card sits in cardView, while in variant 2 cardView holds the avatar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ProfileItemBinding implements androidx.viewbinding.ViewBinding {
  // Tells which layout this binding wraps, and so which view is the root.
  public final int variant;

  /**
   * The top card for variants 4, 6 and 9; in other variants it holds a child, such as the avatar
   * in variant 2 or a TextView in variant 7.
   */
  public final View cardView;

  /**
   * The top view in most variants, but an ImageView in variant 4 and a LinearLayout in variant 9,
   * where getRoot returns cardView instead.
   */
  public final View root;

  public final View image;

  public final View label;

  public ProfileItemBinding(ViewGroup root, View cardView, View image, View label, int variant) {
    this.variant = variant;
    this.root = root;
    this.cardView = cardView;
    this.image = image;
    this.label = label;
  }

  /**
   * Binds an existing header as variant 10, so getRoot returns root. root is the layout and label
   * the title in both constructors this call can match. The back button goes to cardView, or to
   * image if its type is an ImageView.
   */
  public static ProfileItemBinding bindHeader(View rootView) {
    int id = 2131361922;
    PsArrowBackButtonView psArrowBackButtonView = (PsArrowBackButtonView)ViewBindings.findChildViewById(rootView, 2131361922);
    if (psArrowBackButtonView != null) {
      // The cast comes after the first lookup succeeds and before the second, so a wrong root type
      // throws ClassCastException only when the back button exists.
      ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
      id = 2131363911;
      TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131363911);
      if (textView != null)
        return new ProfileItemBinding(constraintLayout, psArrowBackButtonView, constraintLayout, textView, 10); 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Inflates against parent without attaching, as variant 2. The explicit View casts leave only
   * the (ViewGroup, View, View, View, int) constructor applicable. The avatar is therefore stored
   * in cardView, the layout in both root and image, and the text in label.
   */
  public static ProfileItemBinding inflateAvatar(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(2131558538, parent, false);
    // id is updated before each lookup so the exception names the first missing child.
    int id = 2131362743;
    CircleImageView circleImageView = (CircleImageView)ViewBindings.findChildViewById(view, 2131362743);
    if (circleImageView != null) {
      ConstraintLayout constraintLayout = (ConstraintLayout)view;
      id = 2131363890;
      TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131363890);
      if (textView != null)
        return new ProfileItemBinding((ViewGroup)constraintLayout, (View)circleImageView, (View)constraintLayout, (View)textView, 2); 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Inflates a MaterialCardView layout as variant 4. A MaterialCardView is a CardView, so the most
   * specific match is the (CardView, ImageView, View, TextView, int) constructor. The card goes to
   * cardView, the first image to image, the second image to root and the text to label, so getRoot
   * casts cardView.
   */
  public static ProfileItemBinding inflateCard(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(2131558548, parent, false);
    int id = 2131362679;
    ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view, 2131362679);
    if (imageView1 != null) {
      id = 2131362723;
      ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, 2131362723);
      if (imageView2 != null) {
        id = 2131363890;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131363890);
        if (textView != null)
          return new ProfileItemBinding((MaterialCardView)view, imageView1, imageView2, textView, 4); 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Variants 0, 1 and 3 return a LinearLayout, 4 and 5 a MaterialCardView, and 6 to 9 a CardView.
   * Variants 2 and 10 to 13, and any other value, return a ConstraintLayout. For example, variant
   * 9 reaches getCardView's default branch and so returns cardView, not the LinearLayout in root.
   */
  @Override
  public final View getRoot() {
    switch (this.variant) {
      case 0:
        return getLinearLayout();
      case 1:
        return getLinearLayout();
      case 2:
        return getConstraintLayout();
      case 3:
        return getLinearLayout();
      case 4:
        return getMaterialCardView();
      case 5:
        return getMaterialCardView();
      case 6:
        return getCardView();
      case 7:
        return getCardView();
      case 8:
        return getCardView();
      case 9:
        return getCardView();
      case 10:
        return getConstraintLayout();
      case 11:
        return getConstraintLayout();
      case 12:
        return getConstraintLayout();
      case 13:
        return getConstraintLayout();
      default:
        return getConstraintLayout();
    }
  }

  /**
   * Every branch casts root; a root of another type throws ClassCastException.
   */
  public final LinearLayout getLinearLayout() {
    int variant = this.variant;
    View root = this.root;
    switch (variant) {
      case 0:
        return (LinearLayout)root;
      case 1:
        return (LinearLayout)root;
      default:
        return (LinearLayout)root;
    }
  }

  /**
   * The only getter whose branch changes the result: variants 7 and 8 read root, while 6 and every
   * other value read cardView. Variant 7's constructor puts the CardView in root and a TextView in
   * cardView, which is why that variant needs the root branch.
   */
  public final CardView getCardView() {
    int variant = this.variant;
    View root = this.root;
    View cardView = this.cardView;
    switch (variant) {
      case 6:
        return (CardView)cardView;
      case 7:
        return (CardView)root;
      case 8:
        return (CardView)root;
      default:
        return (CardView)cardView;
    }
  }

  /**
   * Every branch casts root, whatever the variant.
   */
  public final ConstraintLayout getConstraintLayout() {
    int variant = this.variant;
    View root = this.root;
    switch (variant) {
      case 2:
        return (ConstraintLayout)root;
      case 10:
        return (ConstraintLayout)root;
      case 11:
        return (ConstraintLayout)root;
      case 12:
        return (ConstraintLayout)root;
      case 13:
        return (ConstraintLayout)root;
      default:
        return (ConstraintLayout)root;
    }
  }

  /**
   * Every branch reads cardView, not root, matching inflateCard, where root holds an image.
   */
  public final MaterialCardView getMaterialCardView() {
    int variant = this.variant;
    View cardView = this.cardView;
    switch (variant) {
      case 4:
        return (MaterialCardView)cardView;
      default:
        return (MaterialCardView)cardView;
    }
  }

  /**
   * Same fields as the first constructor, with image and cardView swapped in position. A call that
   * passes a value typed ImageView second prefers this overload, so that image goes to image.
   */
  public ProfileItemBinding(ViewGroup root, ImageView image, View cardView, View label,
      int variant) {
    this.variant = variant;
    this.root = root;
    this.image = image;
    this.cardView = cardView;
    this.label = label;
  }

  /**
   * The first argument becomes cardView and the third becomes root, the reverse of the other
   * constructors' order; inflateCard resolves here.
   */
  public ProfileItemBinding(CardView cardView, ImageView image, View root, TextView label,
      int variant) {
    this.variant = variant;
    this.cardView = cardView;
    this.image = image;
    this.root = root;
    this.label = label;
  }

  /**
   * The ImageView comes last and fills image, and label is the third argument.
   */
  public ProfileItemBinding(ConstraintLayout root, View cardView, View label, ImageView image,
      int variant) {
    this.variant = variant;
    this.root = root;
    this.cardView = cardView;
    this.label = label;
    this.image = image;
  }

  /**
   * Fixes variant 7 with the CardView in root and a TextView in cardView; getCardView reads root
   * for this variant.
   */
  public ProfileItemBinding(CardView root, ImageView image, TextView label, TextView cardView) {
    this.variant = 7;
    this.root = root;
    this.image = image;
    this.label = label;
    this.cardView = cardView;
  }

  /**
   * Fixes variant 9 with a SwitchMaterial stored in image; getRoot returns cardView for this
   * variant.
   */
  public ProfileItemBinding(CardView cardView, LinearLayout root, SwitchMaterial image,
      TextView label) {
    this.variant = 9;
    this.cardView = cardView;
    this.root = root;
    this.image = image;
    this.label = label;
  }
}
