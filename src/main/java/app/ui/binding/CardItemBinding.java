/*
 * One class serves several unrelated row and header layouts. The final variant field records which
 * layout was bound, and getRoot uses it to choose between root, cast to that layout's top type,
 * and content. Static factories either inflate a layout or bind an existing view, find its
 * children and pass them to one of many constructors. Java overload resolution on the argument
 * types decides which child lands in content, secondary, footer and primary. So no field has a
 * fixed meaning: root is a TextView in variant 10 and a MaterialButton in variant 13.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
  // Tells which layout this binding wraps, and so which view is the root.
  public final int variant;

  /**
   * Usually the layout's top view. Variants 10 and 13 instead put a child widget here and keep the
   * top LinearLayout in content, and getRoot allows for that.
   */
  public final View root;

  /**
   * The top LinearLayout in variants 10 and 13. In the other variants it is a child, such as help
   * text, a message, a button or the pet RecyclerView.
   */
  public final View content;

  /**
   * secondary, footer and primary carry no fixed widget type; the constructor a factory calls
   * decides each one. For example, footer is the back button in variant 14, the severity icon in
   * the LTE alert row and the event title in variant 10.
   */
  public final View secondary;

  public final View footer;

  public final View primary;

  /**
   * The named views of the LTE alert and fence-picker rows: action or radio image, severity icon
   * or fence name, dismiss text, message or address. Set by bindCard and the variant-4 constructor;
   * null in the other variants.
   */
  public View customMenu;

  public View finish2;

  public View textView;

  public View secondaryText;

  /**
   * Only the last view parameter is typed TextView. Calls whose fourth argument is a plain View,
   * as in both branches of bindCard, therefore resolve here rather than to the (…, TextView,
   * TextView, int) overload.
   */
  public CardItemBinding(ViewGroup root, View content, View secondary, View footer,
      TextView primary, int variant) {
    this.variant = variant;
    this.root = root;
    this.content = content;
    this.secondary = secondary;
    this.footer = footer;
    this.primary = primary;
  }

  /**
   * Binds an existing view as variant 14: the back button goes to footer, the ImageView to
   * secondary and the AppCompatImageView to primary, while the root fills both root and content.
   */
  public static CardItemBinding bindArrowBack(View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before any child is checked.
    RelativeLayout relativeLayout = (RelativeLayout)rootView;
    // id is set before each lookup so the exception names the first child that could not be found.
    int id = 2131362499;
    PsArrowBackButtonView psArrowBackButtonView = (PsArrowBackButtonView)ViewBindings.findChildViewById(rootView, 2131362499);
    if (psArrowBackButtonView != null) {
      id = 2131362655;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, 2131362655);
      if (imageView != null) {
        id = 2131362688;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362688);
        if (appCompatImageView != null)
          return new CardItemBinding(relativeLayout, relativeLayout, psArrowBackButtonView, imageView, appCompatImageView);
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Binds an alert row: layout_alerts_adapter (the LTE fence alerts: severity icon, message,
   * action image, dismiss text) or card_item (the collar alerts: icon in footer, title in primary,
   * help text in content, close image in secondary). Both are variant 5 (MaterialCardView root).
   */
  public static CardItemBinding bindCard(View rootView) {
    // Only this lookup is checked, and it alone decides the layout. The other three lookups in
    // this branch are stored as returned. findViewById also matches rootView itself.
    View severityIcon = rootView.findViewById(net.rensatix.platform.R.id.alert_severity_icon);
    if (severityIcon != null) {
      View message = rootView.findViewById(net.rensatix.platform.R.id.alert_message);
      View action = rootView.findViewById(net.rensatix.platform.R.id.alert_action);
      TextView dismiss = rootView.findViewById(net.rensatix.platform.R.id.alert_dismiss);
      // This resolves to the (ViewGroup, View, View, View, TextView, int) constructor: message
      // becomes content, action secondary, the severity icon footer and dismiss primary.
      CardItemBinding binding = new CardItemBinding((ViewGroup) rootView, message, action, severityIcon, dismiss, 5);
      // Each view is stored twice, in a generic field and in a named one, so readers of either set
      // see the same widget objects.
      binding.customMenu = action;
      binding.finish2 = severityIcon;
      binding.textView = dismiss;
      binding.secondaryText = message;
      return binding;
    }
    // Fallback branch: it uses its own ids, and all four views must be present or a
    // NullPointerException is thrown whose message names no resource.
    View icon = rootView.findViewById(net.rensatix.platform.R.id.secondary_4);
    TextView title = rootView.findViewById(net.rensatix.platform.R.id.footer_9);
    View help = rootView.findViewById(net.rensatix.platform.R.id.primary_6);
    View close = rootView.findViewById(net.rensatix.platform.R.id.image_9);
    if (icon == null || title == null || help == null || close == null) {
      throw new NullPointerException("Missing required view in alert row layout");
    }
    return new CardItemBinding((ViewGroup) rootView, help, close, icon, title, 5);
  }

  /**
   * Binds an existing MaterialCardView as variant 2. With two ImageViews and two TextViews, the
   * most specific overload is (ViewGroup, ImageView, ImageView, TextView, TextView, int). The
   * first image therefore goes to secondary, the second to footer, the first text to primary and
   * the second text to content.
   */
  public static CardItemBinding bind(View rootView) {
    // id is updated before each lookup so the thrown message names whichever view is missing.
    int id = 2131362679;
    ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, 2131362679);
    if (imageView1 != null) {
      id = 2131362718;
      ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, 2131362718);
      if (imageView2 != null) {
        id = 2131363746;
        TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, 2131363746);
        if (textView1 != null) {
          id = 2131363804;
          TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, 2131363804);
          if (textView2 != null)
            return new CardItemBinding((MaterialCardView)rootView, imageView1, imageView2, textView1, textView2, 2); 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Inflates a RelativeLayout-rooted layout as variant 11. A MaterialButton is not an ImageView,
   * so the (ViewGroup, View, View, TextView, TextView, int) overload is chosen. The button goes to
   * content, the image to secondary and the two texts to primary and footer; variant 11 fills none
   * of the named fields.
   */
  public static CardItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    View view = inflater.inflate(2131558600, null, false);
    int id = 2131361940;
    MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, 2131361940);
    if (materialButton != null) {
      id = 2131362653;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362653);
      if (imageView != null) {
        id = 2131363726;
        TextView textView1 = (TextView)ViewBindings.findChildViewById(view, 2131363726);
        if (textView1 != null) {
          id = 2131363727;
          TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131363727);
          if (textView2 != null)
            return new CardItemBinding((RelativeLayout)view, materialButton, imageView, textView1, textView2, 11); 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Maps the variant to the layout's top view: root cast to the type that layout uses, or content
   * for variants 10 and 13. For example, a feed event binding (variant 10) returns the
   * LinearLayout in content, not the time TextView held in root. Any value not listed falls to the
   * ConstraintLayout cast; a root of a different type throws ClassCastException.
   */
  @Override
  public final View getRoot() {
    View content = this.content;
    int variant = this.variant;
    switch (variant) {
      case 0:
        return getMaterialCardView();
      case 1:
        return getCardView();
      case 2:
        return getMaterialCardView();
      case 3:
        return getConstraintLayout();
      case 4:
        return getMaterialCardView();
      case 5:
        return getMaterialCardView();
      case 6:
        return getMaterialCardView();
      case 7:
        return getMaterialCardView();
      case 8:
        return getMaterialCardView();
      case 9:
        return getCardView();
      // Variants 10 and 13 both return content cast to LinearLayout; the inner switch gives the
      // same cast on either branch.
      case 10:
        {
          LinearLayout linearLayout;
          switch (variant) {
            case 10:
              linearLayout = (LinearLayout)content;
              break;
            default:
              linearLayout = (LinearLayout)content;
              break;
          }
          return linearLayout;
        }
      case 11:
        return getRelativeLayout();
      case 12:
        // Variant 12 casts root to ScrollView directly rather than going through a helper getter.
        return (ScrollView)this.root;
      case 13:
        {
          LinearLayout linearLayout;
          switch (variant) {
            case 10:
              linearLayout = (LinearLayout)content;
              break;
            default:
              linearLayout = (LinearLayout)content;
              break;
          }
          return linearLayout;
        }
      case 14:
        return getRelativeLayout();
      case 15:
        return getConstraintLayout();
      default:
        return getConstraintLayout();
    }
  }

  /** The arrow-back header's back button (variant 14 keeps it in footer). */
  public final View getIbBack() {
    // Returns footer whatever the variant. Outside variant 14 this is whatever that variant stored
    // there, for example the event title in variant 10.
    return footer;
  }

  /** The arrow-back header's settings image (variant 14 keeps it in secondary). */
  public final View getIvBtnHeaderSettings() {
    // Returns secondary whatever the variant; in variant 2 that is the first image found by bind.
    return secondary;
  }

  /**
   * Both branches cast root, so this works only where root is a RelativeLayout, as in variants 11
   * and 14 here; any other root type throws ClassCastException.
   */
  public final RelativeLayout getRelativeLayout() {
    int variant = this.variant;
    View root = this.root;
    switch (variant) {
      case 11:
        return (RelativeLayout)root;
      default:
        return (RelativeLayout)root;
    }
  }

  /**
   * Casts root for every variant; getRoot uses it for variants 1 and 9.
   */
  public final CardView getCardView() {
    int variant = this.variant;
    View root = this.root;
    switch (variant) {
      case 1:
        return (CardView)root;
      default:
        return (CardView)root;
    }
  }

  /**
   * Every branch casts root; getRoot uses it for variants 3 and 15 and for any value it does not
   * list.
   */
  public final ConstraintLayout getConstraintLayout() {
    int variant = this.variant;
    View root = this.root;
    switch (variant) {
      case 3:
        return (ConstraintLayout)root;
      case 15:
        return (ConstraintLayout)root;
      default:
        return (ConstraintLayout)root;
    }
  }

  /**
   * Every branch casts root. getRoot uses it for variants 0, 2 and 4 to 8, which include the alert
   * rows and fence rows built here as variant 5.
   */
  public final MaterialCardView getMaterialCardView() {
    int variant = this.variant;
    View root = this.root;
    switch (variant) {
      case 0:
        return (MaterialCardView)root;
      case 2:
        return (MaterialCardView)root;
      case 4:
        return (MaterialCardView)root;
      case 5:
        return (MaterialCardView)root;
      case 6:
        return (MaterialCardView)root;
      case 7:
        return (MaterialCardView)root;
      default:
        return (MaterialCardView)root;
    }
  }

  /**
   * Variant 10, the feeder activity feed's event row (layout feeder_activity_event), as
   * app.ui.adapters.EventHolder reads it.
   */
  public static CardItemBinding inflateFeedEvent(LayoutInflater inflater, ViewGroup parent) {
    // The arguments fit only the (LinearLayout, ImageView, TextView, TextView, TextView)
    // constructor: the icon goes to secondary, the description to primary, the time to root and
    // the title to footer. Lookups are not checked, so a missing id leaves its field null.
    View root = inflater.inflate(net.rensatix.platform.R.layout.feeder_activity_event, parent, false);
    return new CardItemBinding((LinearLayout) root,
        (ImageView) root.findViewById(net.rensatix.platform.R.id.iv_act_icon),
        (TextView) root.findViewById(net.rensatix.platform.R.id.tv_event_description),
        (TextView) root.findViewById(net.rensatix.platform.R.id.tv_event_time),
        (TextView) root.findViewById(net.rensatix.platform.R.id.tv_event_title));
  }

  /**
   * Variant 5, the LTE fence list's row (layout card_item_fence): fence image, name (footer),
   * address (primary) and the strip of pet avatars (content).
   */
  public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so it still gets the parent's layout parameters, then added by
    // hand when attachToParent is true. In that case parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(net.rensatix.platform.R.layout.card_item_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This resolves to the variant-5 (MaterialCardView, ImageView, RecyclerView, TextView,
    // TextView) constructor, which leaves the four named fields null.
    return new CardItemBinding((MaterialCardView) root,
        (ImageView) root.findViewById(net.rensatix.platform.R.id.fence_row_image),
        (RecyclerView) root.findViewById(net.rensatix.platform.R.id.fence_row_pets),
        (TextView) root.findViewById(net.rensatix.platform.R.id.fence_row_address),
        (TextView) root.findViewById(net.rensatix.platform.R.id.fence_row_name));
  }

  /**
   * Chosen when the fourth argument is a TextView and the second is not an ImageView, as in the
   * one-argument inflate. Only variant 4 also fills the named fields.
   */
  public CardItemBinding(ViewGroup root, View content, View secondary, TextView primary,
      TextView footer, int variant) {
    this.variant = variant;
    this.root = root;
    this.content = content;
    this.secondary = secondary;
    this.primary = primary;
    // In variant 4 textView stays null, unlike the LTE alert row that bindCard builds.
    this.footer = footer;    if (variant == 4) {
      // The fence picker row (FencesAdapter): radio image, fence name, address.
      this.customMenu = secondary;
      this.finish2 = footer;
      this.secondaryText = primary;
    }
  }

  /**
   * The most specific match for a (ViewGroup, ImageView, ImageView, TextView, TextView, int) call,
   * as in bind. Here content receives the last TextView rather than a container.
   */
  public CardItemBinding(ViewGroup root, ImageView secondary, ImageView footer, TextView primary,
      TextView content, int variant) {
    this.variant = variant;
    this.root = root;
    this.secondary = secondary;
    this.footer = footer;
    this.primary = primary;
    this.content = content;
  }

  public CardItemBinding(MaterialCardView root, ImageView secondary, ViewGroup content, View footer,
      TextView primary, int variant) {
    this.variant = variant;
    this.root = root;
    this.secondary = secondary;
    this.content = content;
    this.footer = footer;
    this.primary = primary;
  }

  /**
   * Fixes variant 13. The LinearLayout goes to content and four MaterialButtons go to root,
   * secondary, footer and primary, which is why getRoot returns content for this variant.
   */
  public CardItemBinding(LinearLayout content, MaterialButton root, MaterialButton secondary,
      MaterialButton footer, MaterialButton primary) {
    this.variant = 13;
    this.content = content;
    this.root = root;
    this.secondary = secondary;
    this.footer = footer;
    this.primary = primary;
  }

  /**
   * Fixes variant 10. root receives a TextView, so getRoot reads content instead of casting root.
   */
  public CardItemBinding(LinearLayout content, ImageView secondary, TextView primary,
      TextView root, TextView footer) {
    this.variant = 10;
    this.content = content;
    this.secondary = secondary;
    this.primary = primary;
    this.root = root;
    this.footer = footer;
  }

  /**
   * Fixes variant 5 with a RecyclerView as content, as built by inflate(inflater, parent,
   * attachToParent).
   */
  public CardItemBinding(MaterialCardView root, ImageView secondary, RecyclerView content,
      TextView primary, TextView footer) {
    this.variant = 5;
    this.root = root;
    this.secondary = secondary;
    this.content = content;
    this.primary = primary;
    this.footer = footer;
  }

  /**
   * Fixes variant 14; bindArrowBack passes the same RelativeLayout as both root and content.
   */
  public CardItemBinding(RelativeLayout root, RelativeLayout content, PsArrowBackButtonView footer,
      ImageView secondary, AppCompatImageView primary) {
    this.variant = 14;
    this.root = root;
    this.content = content;
    this.footer = footer;
    this.secondary = secondary;
    this.primary = primary;
  }
}
