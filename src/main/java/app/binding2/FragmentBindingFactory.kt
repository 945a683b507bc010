/*
 * Maps an integer selector to a freshly inflated view binding for a fragment. createBinding
 * matches `variant` against 0 through 28, and any other value takes the else branch. Each branch
 * inflates one layout through the fragment's LayoutInflater with no parent. It then looks up the
 * child views it needs by id under the new root, throws NullPointerException naming the first id
 * that is absent, and casts the root to the container type its binding expects. Some lookups only
 * confirm that a view exists and are not handed on. The only state is the fixed selector, so each
 * call builds a new, independent view tree.
 */
package app.binding2

import app.ui.binding.AvatarBinding2
import app.ui.binding.AvatarListBinding
import app.ui.binding.BottomFadeBinding
import app.ui.binding.BulletListBinding
import app.ui.binding.ButtonsTextBinding
import app.ui.binding.CardButtonsBinding2
import app.ui.binding.CardTextBinding
import app.ui.binding.CircularButtonBinding
import app.ui.binding.CircularSettingsBinding
import app.ui.binding.CollarIntroBinding
import app.ui.binding.ConstraintArrowBackBinding
import app.ui.binding.DeviceCardBinding
import app.ui.binding.FragWelraLixSetupSuccessBinding
import app.ui.binding.GuidedTourBinding
import app.ui.binding.ImageButtonBinding2
import app.ui.binding.LinearPairBinding
import app.ui.binding.ListHeaderBinding
import app.ui.binding.ProfileEditBinding
import app.ui.binding.ProfileOverviewBinding
import app.ui.binding.ProgressIndicatorBinding
import app.ui.binding.ScrollButtonAltBinding
import app.ui.binding.ScrollButtonBinding
import app.ui.binding.ScrollImageBinding
import app.ui.binding.ScrollImageTextBinding3
import app.ui.binding.ScrollIconTextBinding
import app.ui.binding.ScrollListButtonBinding
import app.ui.binding.SettingsFormBinding
import app.ui.binding.SwipeGestureBinding
import app.ui.binding.SwipeListBinding
import app.ui.binding.ToolbarTextBinding2
import app.ui.binding.TwoButtonBinding
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator

import de.hdodenhof.circleimageview.CircleImageView

import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconView
import net.rensatix.platform.views.common.widgets.PsBulletListView
import net.rensatix.platform.views.common.widgets.PsCircularButtonWithIndicatorView
import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView
import net.rensatix.platform.views.customview.PsCircularWhiteButtonWithIcon
import net.rensatix.platform.views.customview.PsGuidedTourDimOverlayView
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.views.FenceBuilderControlBar
import net.rensatix.platform.views.lte.dashboard.home.PsGuidedTourView
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade

// Inflates the fragment's layout selected by [variant] and binds its required child views.
class FragmentBindingFactory(@JvmField val variant: Int) : Function1<Fragment, ViewBinding> {
  /**
   * Builds the variant 0 binding. Three ImageViews must exist under the root, but only the second
   * one looked up reaches ScrollImageBinding, together with the root. The first and third lookups
   * only make inflation fail early if the layout lacks those views. Variant 28 looks up two of
   * these same ids in a different layout.
   */
  private fun inflateScrollImages(fragment: Fragment): ScrollImageBinding {
    // With null as the parent, nothing is attached and the root's layout parameters are not
    // resolved against any container. The returned tree stays detached until some caller adds it
    // to a hierarchy. The `false` attach flag changes nothing when there is no parent.
    val viewInflated = fragment.layoutInflater.inflate(2131558682, null, false)
    (ViewBindings.findChildViewById(viewInflated, 2131362522) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362522)}")
    // findChildViewById searches the descendants of the inflated root, not the root itself, and
    // returns null when none carries the id. The nullable cast lets that null reach the elvis
    // operator. A view that exists but has another class makes the cast throw ClassCastException
    // instead.
    val image = (ViewBindings.findChildViewById(viewInflated, 2131362523) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362523)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362525) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362525)}")
    // The root must be a ScrollView. A different root class fails here with ClassCastException,
    // after every child check has already passed.
    return ScrollImageBinding(viewInflated as ScrollView, image)
  }

  /**
   * Builds the variant 1 binding from a required container, two buttons and a subtitle text. All
   * four are forwarded, and none of the lookups is presence-only. The container is wrapped in a
   * nested binding before the outer binding is built, so that wrapper exists before
   * ButtonsTextBinding is constructed.
   */
  private fun inflateButtonsText(fragment: Fragment): ButtonsTextBinding {
    // The layout is inflated anew on each call. Two calls for the same fragment give two separate
    // trees, and neither is connected to the other.
    val viewInflated = fragment.layoutInflater.inflate(2131558674, null, false)
    // The container is fetched as a plain View, so the null check runs before any type check. A
    // missing container gives the usual missing-view error. A container of the wrong class gets
    // past this line and fails on the narrowing cast below.
    val container = (ViewBindings.findChildViewById(viewInflated, 2131361890) as View?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361890)}")
    val containerLayout = container as LinearLayout
    // LinearPairBinding receives the same LinearLayout in both of its first two positions,
    // followed by the constant 0. It is built from the container found above, before the buttons
    // are looked up.
    val containerBinding = LinearPairBinding(containerLayout, containerLayout, 0)
    // The two buttons have adjacent ids and are taken in ascending id order. firstButton and
    // secondButton reflect that lookup order only.
    val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131362094) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362094)}")
    val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362095) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362095)}")
    val subtitleText = (ViewBindings.findChildViewById(viewInflated, 2131364119) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364119)}")
    // The arguments are positional. The two MaterialButton arguments share a type, so swapping
    // them would still compile but would connect each button to the other's role.
    return ButtonsTextBinding(viewInflated as ScrollView, containerBinding, firstButton, secondButton, subtitleText)
  }

  /**
   * Builds the variant 2 binding. It uses the same container id and the same narrowing and
   * wrapping steps as inflateButtonsText, followed by a single required button. The two methods
   * wrap that container in the same way, so a change to one wrapping usually needs the same change
   * in the other.
   */
  private fun inflateScrollButton(fragment: Fragment): ScrollListButtonBinding {
    val viewInflated = fragment.layoutInflater.inflate(2131558678, null, false)
    // Same plain-View lookup as in variant 1. A missing container reports a missing view, and a
    // container that is not a LinearLayout fails on the cast on the next line.
    val container = (ViewBindings.findChildViewById(viewInflated, 2131361890) as View?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361890)}")
    val containerLayout = container as LinearLayout
    // Same LinearPairBinding shape as in variant 1: the LinearLayout twice, then 0.
    val containerBinding = LinearPairBinding(containerLayout, containerLayout, 0)
    val button = (ViewBindings.findChildViewById(viewInflated, 2131362093) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362093)}")
    // The root must be a ScrollView. The nested container binding is passed as an object, not as
    // the raw LinearLayout.
    return ScrollListButtonBinding(viewInflated as ScrollView, containerBinding, button)
  }

  /**
   * Builds the variant 3 binding. Eleven children must exist, and only the two buttons and two
   * texts reach CardTextBinding. The back button, two images, a linear layout, a card and two
   * further texts are only checked for presence. Variants 17 and 18 look up several of the same
   * ids in their own layouts.
   */
  private fun inflateCardText(fragment: Fragment): CardTextBinding {
    val viewInflated = fragment.layoutInflater.inflate(2131558725, null, false)
    (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
    // This id and the one below reappear as the button pair in variants 17, 18, 26 and 27, where
    // they are looked up the same way.
    val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361924) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361924)}")
    val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362073) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362073)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362725) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362725)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362790) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362790)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362894) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362894)}")
    (ViewBindings.findChildViewById(viewInflated, 2131363058) as MaterialCardView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363058)}")
    // The names firstText and secondText follow ascending id order. The id of firstText is the one
    // most branches look up as a TextView.
    val firstText = (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
    val secondText = (ViewBindings.findChildViewById(viewInflated, 2131363804) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363804)}")
    (ViewBindings.findChildViewById(viewInflated, 2131363882) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363882)}")
    (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
    // The root must be a ScrollView. Only four children are forwarded, in button-button-text-text
    // order.
    return CardTextBinding(viewInflated as ScrollView, firstButton, secondButton, firstText, secondText)
  }

  /**
   * Builds the variant 4 binding, one of the smallest. An image and a text are required, and both
   * are forwarded with the ScrollView root. There are no presence-only lookups.
   */
  private fun inflateImageText(fragment: Fragment): ScrollIconTextBinding {
    val viewInflated = fragment.layoutInflater.inflate(2131558726, null, false)
    val image = (ViewBindings.findChildViewById(viewInflated, 2131362680) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362680)}")
    val text = (ViewBindings.findChildViewById(viewInflated, 2131363810) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363810)}")
    // The image comes before the text, matching the ScrollIconTextBinding constructor order.
    return ScrollIconTextBinding(viewInflated as ScrollView, image, text)
  }

  /**
   * Builds the variant 5 binding. A button, a progress bar and two texts must exist, but only the
   * button reaches ScrollButtonAltBinding. Variant 16 performs the same four lookups, with the
   * same ids and types, against another layout and another binding class.
   */
  private fun inflateProgressText(fragment: Fragment): ScrollButtonAltBinding {
    val viewInflated = fragment.layoutInflater.inflate(2131558731, null, false)
    // This button id is shared with variants 3, 16, 17, 18, 21, 24, 26 and 27. In each branch it
    // is cast to MaterialButton.
    val button = (ViewBindings.findChildViewById(viewInflated, 2131361924) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361924)}")
    (ViewBindings.findChildViewById(viewInflated, 2131363208) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363208)}")
    (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
    (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
    // The root must be a ScrollView. The binding is built from the root and the one button only.
    return ScrollButtonAltBinding(viewInflated as ScrollView, button)
  }

  /**
   * Builds the variant 6 binding from a ConstraintLayout root. An avatar view, an image, a
   * RecyclerView and three texts must exist, and all six are forwarded. None of the lookups is
   * presence-only.
   */
  private fun inflateAvatarList(fragment: Fragment): AvatarListBinding {
    val viewInflated = fragment.layoutInflater.inflate(2131558774, null, false)
    // Cast to PsAvatarWithBottomIconView. Variant 8 requires a view of the same class under
    // another id but does not forward it.
    val avatar = (ViewBindings.findChildViewById(viewInflated, 2131361887) as PsAvatarWithBottomIconView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361887)}")
    // This image id is also looked up in variants 10, 12 and 15, each time as an ImageView in its
    // own layout.
    val image = (ViewBindings.findChildViewById(viewInflated, 2131362679) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362679)}")
    // The RecyclerView is only located here. No adapter or layout manager is set in this factory.
    val recyclerView = (ViewBindings.findChildViewById(viewInflated, 2131363368) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363368)}")
    val firstText = (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
    val secondText = (ViewBindings.findChildViewById(viewInflated, 2131363810) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363810)}")
    val thirdText = (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
    // Unlike the ScrollView-rooted variants, this root must be a ConstraintLayout. A mismatch
    // throws ClassCastException after all six child lookups have succeeded.
    return AvatarListBinding(viewInflated as ConstraintLayout, avatar, image, recyclerView, firstText, secondText, thirdText)
  }

  /**
   * Builds the variant 7 binding. Two buttons, a plain view, an edit field, three setting rows and
   * a text must exist. The buttons, the edit field and the three rows reach SettingsFormBinding,
   * while the plain view and the text are only checked for presence.
   */
  private fun inflateSettingsForm(fragment: Fragment): SettingsFormBinding {
    val viewInflated = fragment.layoutInflater.inflate(2131558739, null, false)
    val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361954) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361954)}")
    val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362015) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362015)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362313) as View?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362313)}")
    // Cast to EditText. A view of another class under this id throws ClassCastException rather
    // than returning null.
    val editText = (ViewBindings.findChildViewById(viewInflated, 2131362382) as EditText?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362382)}")
    // Three PsSettingRowView lookups follow in ascending id order. firstRow, secondRow and
    // thirdRow keep that order when passed on.
    val firstRow = (ViewBindings.findChildViewById(viewInflated, 2131362566) as PsSettingRowView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362566)}")
    val secondRow = (ViewBindings.findChildViewById(viewInflated, 2131362570) as PsSettingRowView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362570)}")
    val thirdRow = (ViewBindings.findChildViewById(viewInflated, 2131362587) as PsSettingRowView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362587)}")
    (ViewBindings.findChildViewById(viewInflated, 2131363725) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363725)}")
    // The root must be a ScrollView. The three rows share a type, so only their position in the
    // argument list ties each one to its role.
    return SettingsFormBinding(viewInflated as ScrollView, firstButton, secondButton, editText, firstRow, secondRow, thirdRow)
  }

  /**
   * Builds the variant 8 binding, whose layout needs 23 children. Fifteen are forwarded: two
   * buttons, five ConstraintLayouts, an image, a progress bar, a RecyclerView, a
   * SwipeRefreshLayout, two texts, a dim overlay and a guided-tour view. The remaining eight,
   * three images, an avatar view and four texts, are only checked for presence.
   */
  private fun inflateGuidedTour(fragment: Fragment): GuidedTourBinding {
    val viewInflated = fragment.layoutInflater.inflate(2131558742, null, false)
    val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361916) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361916)}")
    val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362043) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362043)}")
    // The five ConstraintLayouts are taken in ascending id order and named first through fifth in
    // that order.
    val firstLayout = (ViewBindings.findChildViewById(viewInflated, 2131362154) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362154)}")
    val secondLayout = (ViewBindings.findChildViewById(viewInflated, 2131362156) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362156)}")
    val thirdLayout = (ViewBindings.findChildViewById(viewInflated, 2131362157) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362157)}")
    val fourthLayout = (ViewBindings.findChildViewById(viewInflated, 2131362170) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362170)}")
    val fifthLayout = (ViewBindings.findChildViewById(viewInflated, 2131362435) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362435)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362617) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362617)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362630) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362630)}")
    val image = (ViewBindings.findChildViewById(viewInflated, 2131362634) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362634)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362703) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362703)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362763) as PsAvatarWithBottomIconView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362763)}")
    val progressBar = (ViewBindings.findChildViewById(viewInflated, 2131363208) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363208)}")
    val recyclerView = (ViewBindings.findChildViewById(viewInflated, 2131363378) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363378)}")
    // The SwipeRefreshLayout is only located. No refresh listener is attached in this factory.
    val swipeLayout = (ViewBindings.findChildViewById(viewInflated, 2131363504) as SwipeRefreshLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363504)}")
    (ViewBindings.findChildViewById(viewInflated, 2131363714) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363714)}")
    (ViewBindings.findChildViewById(viewInflated, 2131363715) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363715)}")
    val firstText = (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
    (ViewBindings.findChildViewById(viewInflated, 2131363970) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363970)}")
    (ViewBindings.findChildViewById(viewInflated, 2131363971) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363971)}")
    val secondText = (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
    // Cast to PsGuidedTourDimOverlayView. It and the guided-tour view below are the last two
    // children forwarded.
    val dimOverlay = (ViewBindings.findChildViewById(viewInflated, 2131364170) as PsGuidedTourDimOverlayView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364170)}")
    val guidedTour = (ViewBindings.findChildViewById(viewInflated, 2131364173) as PsGuidedTourView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364173)}")
    // Fifteen children go in constructor order. The five ConstraintLayouts and the two texts share
    // types, so their order is enforced only by position, not by the compiler.
    return GuidedTourBinding(viewInflated as ScrollView, firstButton, secondButton, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, image, progressBar, recyclerView, swipeLayout, firstText, secondText, dimOverlay, guidedTour)
  }

  /**
   * Builds the variant 9 binding. A button, a ConstraintLayout, a guideline, a linear layout, a
   * progress bar, a bottom-fade view, a SwipeRefreshLayout and a text must exist. The guideline
   * and the linear layout are only checked for presence, and the other six are forwarded.
   */
  private fun inflateSwipeList(fragment: Fragment): SwipeListBinding {
    val viewInflated = fragment.layoutInflater.inflate(2131558763, null, false)
    val button = (ViewBindings.findChildViewById(viewInflated, 2131361992) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361992)}")
    val layout = (ViewBindings.findChildViewById(viewInflated, 2131362151) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362151)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362485) as Guideline?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362485)}")
    (ViewBindings.findChildViewById(viewInflated, 2131362901) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362901)}")
    val progressBar = (ViewBindings.findChildViewById(viewInflated, 2131363208) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363208)}")
    // Cast to PsSDTRecyclerViewBottomFade. Variant 23 requires the same class under a different
    // id.
    val bottomFade = (ViewBindings.findChildViewById(viewInflated, 2131363389) as PsSDTRecyclerViewBottomFade?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363389)}")
    val swipeLayout = (ViewBindings.findChildViewById(viewInflated, 2131363505) as SwipeRefreshLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363505)}")
    val text = (ViewBindings.findChildViewById(viewInflated, 2131363768) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363768)}")
    // The root must be a ScrollView. The six forwarded views follow their lookup order.
    return SwipeListBinding(viewInflated as ScrollView, button, layout, progressBar, bottomFade, swipeLayout, text)
  }

  /**
   * Satisfies Function1, so the factory can be passed where a `(Fragment) -> ViewBinding` is
   * expected. It delegates directly, so both entry points return the same result and throw the
   * same exceptions.
   */
  override fun invoke(p1: Fragment): ViewBinding = createBinding(p1)

  /**
   * `variant` is fixed at construction, so one instance always yields the same binding class.
   * Values 0 to 9 delegate to the private helpers above, and 10 to 28 are built inline. Every
   * other value, including negatives and numbers from 29 upward, reaches the else branch. For
   * example, variant 7 returns SettingsFormBinding, while -1 or 40 returns
   * CircularSettingsBinding. The declared type is ViewBinding, so a caller needing a concrete
   * binding must cast, and only the class built by the chosen branch will match.
   */
  fun createBinding(fragment: Fragment): ViewBinding = when (variant) {
    // Each helper either returns a complete binding or throws. No branch returns a partial binding
    // or null.
    0 -> inflateScrollImages(fragment)
    1 -> inflateButtonsText(fragment)
    2 -> inflateScrollButton(fragment)
    3 -> inflateCardText(fragment)
    4 -> inflateImageText(fragment)
    5 -> inflateProgressText(fragment)
    6 -> inflateAvatarList(fragment)
    7 -> inflateSettingsForm(fragment)
    8 -> inflateGuidedTour(fragment)
    // Last branch handled by a helper method. From 10 onward the same inflate, look up and
    // construct steps are written inline.
    9 -> inflateSwipeList(fragment)
    // Variant 10 is the largest branch: 34 children must exist, and every one is forwarded, with
    // no presence-only lookups.
    10 -> {
      // Root must end up a ConstraintLayout. The cast happens only after all 34 lookups below have
      // succeeded.
      val view = fragment.layoutInflater.inflate(2131558723, null, false)
      // Seven children are fetched as plain View, so their classes are unconstrained. Only
      // existence is checked, and the binding receives them typed as View.
      val childView1 = (ViewBindings.findChildViewById(view, 2131362314) as View?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362314)}")
      val childView2 = (ViewBindings.findChildViewById(view, 2131362316) as View?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362316)}")
      val childView3 = (ViewBindings.findChildViewById(view, 2131362318) as View?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362318)}")
      val childView4 = (ViewBindings.findChildViewById(view, 2131362319) as View?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362319)}")
      val childView5 = (ViewBindings.findChildViewById(view, 2131362335) as View?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362335)}")
      val childView6 = (ViewBindings.findChildViewById(view, 2131362336) as View?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362336)}")
      val childView7 = (ViewBindings.findChildViewById(view, 2131362337) as View?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362337)}")
      // Eight ImageViews follow in ascending id order, named image1 to image8.
      val image1 = (ViewBindings.findChildViewById(view, 2131362621) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362621)}")
      val image2 = (ViewBindings.findChildViewById(view, 2131362622) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362622)}")
      val image3 = (ViewBindings.findChildViewById(view, 2131362623) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362623)}")
      val image4 = (ViewBindings.findChildViewById(view, 2131362624) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362624)}")
      val image5 = (ViewBindings.findChildViewById(view, 2131362625) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362625)}")
      val image6 = (ViewBindings.findChildViewById(view, 2131362626) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362626)}")
      val image7 = (ViewBindings.findChildViewById(view, 2131362627) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362627)}")
      // image8 uses the image id also looked up in variants 6, 12 and 15.
      val image8 = (ViewBindings.findChildViewById(view, 2131362679) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362679)}")
      // Fourteen LinearLayouts follow in ascending id order as row1 to row14. The binding relies
      // on this order, since all share one type.
      val row1 = (ViewBindings.findChildViewById(view, 2131362853) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362853)}")
      val row2 = (ViewBindings.findChildViewById(view, 2131362854) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362854)}")
      val row3 = (ViewBindings.findChildViewById(view, 2131362855) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362855)}")
      val row4 = (ViewBindings.findChildViewById(view, 2131362856) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362856)}")
      val row5 = (ViewBindings.findChildViewById(view, 2131362948) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362948)}")
      val row6 = (ViewBindings.findChildViewById(view, 2131362949) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362949)}")
      val row7 = (ViewBindings.findChildViewById(view, 2131362950) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362950)}")
      val row8 = (ViewBindings.findChildViewById(view, 2131362951) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362951)}")
      val row9 = (ViewBindings.findChildViewById(view, 2131362976) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362976)}")
      val row10 = (ViewBindings.findChildViewById(view, 2131362977) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362977)}")
      val row11 = (ViewBindings.findChildViewById(view, 2131362978) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362978)}")
      val row12 = (ViewBindings.findChildViewById(view, 2131362979) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362979)}")
      val row13 = (ViewBindings.findChildViewById(view, 2131362980) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362980)}")
      val row14 = (ViewBindings.findChildViewById(view, 2131362981) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362981)}")
      // Five TextViews close the lookups. text2 and text5 use the text ids that most branches look
      // up.
      val text1 = (ViewBindings.findChildViewById(view, 2131363653) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363653)}")
      val text2 = (ViewBindings.findChildViewById(view, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363720)}")
      val text3 = (ViewBindings.findChildViewById(view, 2131364013) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364013)}")
      val text4 = (ViewBindings.findChildViewById(view, 2131364014) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364014)}")
      val text5 = (ViewBindings.findChildViewById(view, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364029)}")
      // Thirty-four children are passed positionally after the root. Adding or removing a view in
      // this layout requires matching changes here and in the ProfileOverviewBinding constructor,
      // in the same order.
      ProfileOverviewBinding(view as ConstraintLayout, childView1, childView2, childView3, childView4, childView5, childView6, childView7, image1, image2, image3, image4, image5, image6, image7, image8, row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, row14, text1, text2, text3, text4, text5)
    }
    // Variant 11 needs 28 children and forwards 23 of them. The four CircleImageViews and one text
    // are only checked for presence. It is the one branch whose root is a CoordinatorLayout.
    11 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558737, null, false)
      // Cast to MaterialCardView. It is the first of several container-like views this branch
      // forwards.
      val deviceCard = (ViewBindings.findChildViewById(viewInflated, 2131361948) as MaterialCardView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361948)}")
      // The first of three PsCircularWhiteButtonWithIcon lookups. The other two come later, with
      // adjacent ids.
      val firstIconButton = (ViewBindings.findChildViewById(viewInflated, 2131362109) as PsCircularWhiteButtonWithIcon?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362109)}")
      // These two lookups break the ascending id order the surrounding lookups follow:
      // firstLayout's id is larger than secondLayout's. The binding still receives firstLayout
      // before secondLayout.
      val firstLayout = (ViewBindings.findChildViewById(viewInflated, 2131362180) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362180)}")
      val secondLayout = (ViewBindings.findChildViewById(viewInflated, 2131362175) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362175)}")
      val cardView = (ViewBindings.findChildViewById(viewInflated, 2131362269) as CardView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362269)}")
      // Cast to FenceBuilderControlBar. A view of another class under this id throws
      // ClassCastException.
      val controlBar = (ViewBindings.findChildViewById(viewInflated, 2131362409) as FenceBuilderControlBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362409)}")
      // The FragmentContainerView is only located. This factory does not place any fragment into
      // it.
      val fragmentContainer = (ViewBindings.findChildViewById(viewInflated, 2131362472) as FragmentContainerView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362472)}")
      val firstImage = (ViewBindings.findChildViewById(viewInflated, 2131362619) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362619)}")
      // Second and third icon buttons, forwarded in that order after firstImage.
      val secondIconButton = (ViewBindings.findChildViewById(viewInflated, 2131362650) as PsCircularWhiteButtonWithIcon?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362650)}")
      val thirdIconButton = (ViewBindings.findChildViewById(viewInflated, 2131362651) as PsCircularWhiteButtonWithIcon?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362651)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362704) as CircleImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362704)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362707) as CircleImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362707)}")
      val secondImage = (ViewBindings.findChildViewById(viewInflated, 2131362727) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362727)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362762) as CircleImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362762)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362779) as CircleImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362779)}")
      // A third ConstraintLayout, forwarded after secondImage, not next to the other two.
      val thirdLayout = (ViewBindings.findChildViewById(viewInflated, 2131362865) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362865)}")
      val progressBar = (ViewBindings.findChildViewById(viewInflated, 2131363208) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363208)}")
      val recyclerView = (ViewBindings.findChildViewById(viewInflated, 2131363377) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363377)}")
      // Nine TextViews are forwarded as text1 to text9. One text between text3 and text4 is only
      // checked for presence.
      val text1 = (ViewBindings.findChildViewById(viewInflated, 2131363669) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363669)}")
      val text2 = (ViewBindings.findChildViewById(viewInflated, 2131363670) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363670)}")
      val text3 = (ViewBindings.findChildViewById(viewInflated, 2131363779) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363779)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363786) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363786)}")
      val text4 = (ViewBindings.findChildViewById(viewInflated, 2131363807) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363807)}")
      val text5 = (ViewBindings.findChildViewById(viewInflated, 2131363961) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363961)}")
      val text6 = (ViewBindings.findChildViewById(viewInflated, 2131363963) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363963)}")
      val text7 = (ViewBindings.findChildViewById(viewInflated, 2131364016) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364016)}")
      val text8 = (ViewBindings.findChildViewById(viewInflated, 2131364079) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364079)}")
      val text9 = (ViewBindings.findChildViewById(viewInflated, 2131364089) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364089)}")
      // The root must be a CoordinatorLayout. A ScrollView or ConstraintLayout root here would
      // throw ClassCastException after every child lookup had passed.
      DeviceCardBinding(viewInflated as CoordinatorLayout, deviceCard, firstIconButton, firstLayout, secondLayout, cardView, controlBar, fragmentContainer, firstImage, secondIconButton, thirdIconButton, secondImage, thirdLayout, progressBar, recyclerView, text1, text2, text3, text4, text5, text6, text7, text8, text9)
    }
    // Variant 12 needs 13 children and forwards 11. A plain view and one text are only checked for
    // presence.
    12 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558762, null, false)
      (ViewBindings.findChildViewById(viewInflated, 2131362313) as View?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362313)}")
      // Cast to EditText under a different id from the edit field in variant 7.
      val editText = (ViewBindings.findChildViewById(viewInflated, 2131362391) as EditText?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362391)}")
      // Cast to ShimmerFrameLayout from the imported shimmer library. This factory only locates it
      // and does not start or stop the shimmer.
      val shimmerLayout = (ViewBindings.findChildViewById(viewInflated, 2131362438) as ShimmerFrameLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362438)}")
      // Three images follow. secondImage uses the image id shared with variants 6, 10 and 15.
      val firstImage = (ViewBindings.findChildViewById(viewInflated, 2131362678) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362678)}")
      val secondImage = (ViewBindings.findChildViewById(viewInflated, 2131362679) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362679)}")
      val thirdImage = (ViewBindings.findChildViewById(viewInflated, 2131362734) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362734)}")
      val firstLayout = (ViewBindings.findChildViewById(viewInflated, 2131362936) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362936)}")
      val secondLayout = (ViewBindings.findChildViewById(viewInflated, 2131362966) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362966)}")
      val recyclerView = (ViewBindings.findChildViewById(viewInflated, 2131363391) as RecyclerView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363391)}")
      val firstText = (ViewBindings.findChildViewById(viewInflated, 2131363849) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363849)}")
      val secondText = (ViewBindings.findChildViewById(viewInflated, 2131363850) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363850)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      val thirdText = (ViewBindings.findChildViewById(viewInflated, 2131364089) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364089)}")
      // The root must be a ConstraintLayout. Eleven children go in lookup order.
      ProfileEditBinding(viewInflated as ConstraintLayout, editText, shimmerLayout, firstImage, secondImage, thirdImage, firstLayout, secondLayout, recyclerView, firstText, secondText, thirdText)
    }
    // Variant 13 needs 13 children but forwards only three: the back button, one button and one
    // text. The image, ConstraintLayout, Toolbar and seven other texts are only checked for
    // presence.
    13 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558738, null, false)
      val backButton = (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val button = (ViewBindings.findChildViewById(viewInflated, 2131362057) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362057)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362720) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362720)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362943) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362943)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363620) as Toolbar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363620)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363687) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363687)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363688) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363688)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363689) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363689)}")
      // Of the eight TextViews checked in this branch, only this one is forwarded.
      val text = (ViewBindings.findChildViewById(viewInflated, 2131363690) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363690)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363691) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363691)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363808) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363808)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364004) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364004)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ConstraintLayout. The binding receives just the back button, the button
      // and this text.
      ListHeaderBinding(viewInflated as ConstraintLayout, backButton, button, text)
    }
    // Variant 14 needs four children and forwards three: a button and two texts. The image shares
    // its id with a presence-only image in variant 13 and is likewise only checked for presence
    // here.
    14 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558741, null, false)
      val button = (ViewBindings.findChildViewById(viewInflated, 2131362106) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362106)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362720) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362720)}")
      val firstText = (ViewBindings.findChildViewById(viewInflated, 2131364135) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364135)}")
      val secondText = (ViewBindings.findChildViewById(viewInflated, 2131364136) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364136)}")
      // The root must be a ConstraintLayout. The button comes before the two texts.
      FragWelraLixSetupSuccessBinding(viewInflated as ConstraintLayout, button, firstText, secondText)
    }
    // Variant 15 needs seven children and forwards six. Only one image is checked for presence and
    // not passed on.
    15 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558612, null, false)
      val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131362007) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362007)}")
      val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362041) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362041)}")
      val layout = (ViewBindings.findChildViewById(viewInflated, 2131362160) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362160)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362643) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362643)}")
      // This is the image id also used by variants 6, 10 and 12. It is forwarded here between the
      // layout and the texts.
      val image = (ViewBindings.findChildViewById(viewInflated, 2131362679) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362679)}")
      val firstText = (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      val secondText = (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ConstraintLayout. Two buttons, the layout, the image and two texts go
      // in lookup order.
      CardButtonsBinding2(viewInflated as ConstraintLayout, firstButton, secondButton, layout, image, firstText, secondText)
    }
    // Variant 16 repeats variant 5's four lookups, with the same ids and types. Only the button is
    // forwarded, this time to ScrollButtonBinding from a different layout.
    16 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558728, null, false)
      val button = (ViewBindings.findChildViewById(viewInflated, 2131361924) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361924)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363208) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363208)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ScrollView. The result is a different binding class from variant 5,
      // though the views are looked up identically.
      ScrollButtonBinding(viewInflated as ScrollView, button)
    }
    // Variant 17 needs seven children and forwards three: two buttons and one text. The back
    // button, image and linear layout are only checked for presence, as they are in variant 3.
    17 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558732, null, false)
      (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361924) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361924)}")
      val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362073) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362073)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362790) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362790)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362894) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362894)}")
      val text = (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ScrollView. The two buttons go in ascending id order, then the text.
      ToolbarTextBinding2(viewInflated as ScrollView, firstButton, secondButton, text)
    }
    // Variant 18 needs ten children and forwards all but the back button. The image and linear
    // layout that variants 3 and 17 only check for presence are passed on here.
    18 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558733, null, false)
      (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361924) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361924)}")
      val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362073) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362073)}")
      val image = (ViewBindings.findChildViewById(viewInflated, 2131362790) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362790)}")
      val firstLayout = (ViewBindings.findChildViewById(viewInflated, 2131362894) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362894)}")
      val secondLayout = (ViewBindings.findChildViewById(viewInflated, 2131362988) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362988)}")
      // Cast to the Material LinearProgressIndicator. This variant uses it in addition to the
      // progress-bar pattern other branches use.
      val progressIndicator = (ViewBindings.findChildViewById(viewInflated, 2131363001) as LinearProgressIndicator?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363001)}")
      val firstText = (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      val secondText = (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      val thirdText = (ViewBindings.findChildViewById(viewInflated, 2131364062) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364062)}")
      // The root must be a ScrollView. Nine children go positionally, and the three texts rely on
      // position alone to keep their roles.
      ProgressIndicatorBinding(viewInflated as ScrollView, firstButton, secondButton, image, firstLayout, secondLayout, progressIndicator, firstText, secondText, thirdText)
    }
    // Variant 19 needs six children and forwards three: the back button, a button and the
    // swipe-gesture layout. Variant 22 performs identical lookups against another layout and
    // returns a different binding class.
    19 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558744, null, false)
      val backButton = (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val button = (ViewBindings.findChildViewById(viewInflated, 2131362047) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362047)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362741) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362741)}")
      // Cast to LinearLayoutWithSwipeGestureView. The layout must declare that class under this
      // id, or the cast throws ClassCastException.
      val gestureLayout = (ViewBindings.findChildViewById(viewInflated, 2131362943) as LinearLayoutWithSwipeGestureView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362943)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ScrollView. The image and two texts were checked above but are not
      // passed.
      SwipeGestureBinding(viewInflated as ScrollView, backButton, button, gestureLayout)
    }
    // Variant 20 needs 17 children and forwards 13. The four ImageViews are only checked for
    // presence. The else branch looks up many of the same ids, though not all with the same
    // classes.
    20 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558745, null, false)
      val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361941) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361941)}")
      val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131361973) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361973)}")
      val thirdButton = (ViewBindings.findChildViewById(viewInflated, 2131362073) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362073)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362633) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362633)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362681) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362681)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362685) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362685)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362723) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362723)}")
      // Cast to MaterialCardView under the same id the else branch uses for its card.
      val card = (ViewBindings.findChildViewById(viewInflated, 2131363054) as MaterialCardView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363054)}")
      val progressBar = (ViewBindings.findChildViewById(viewInflated, 2131363208) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363208)}")
      // Seven texts are forwarded as text1 to text7 in ascending id order.
      val text1 = (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      val text2 = (ViewBindings.findChildViewById(viewInflated, 2131363746) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363746)}")
      val text3 = (ViewBindings.findChildViewById(viewInflated, 2131363747) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363747)}")
      val text4 = (ViewBindings.findChildViewById(viewInflated, 2131363878) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363878)}")
      val text5 = (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      val text6 = (ViewBindings.findChildViewById(viewInflated, 2131364066) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364066)}")
      val text7 = (ViewBindings.findChildViewById(viewInflated, 2131364067) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364067)}")
      // Cast to PsCircularButtonWithIndicatorView. It is the last argument of the binding, as in
      // the else branch.
      val indicatorButton = (ViewBindings.findChildViewById(viewInflated, 2131364190) as PsCircularButtonWithIndicatorView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364190)}")
      // The root must be a ScrollView, whereas the else branch expects a ConstraintLayout despite
      // sharing many child ids.
      CircularButtonBinding(viewInflated as ScrollView, firstButton, secondButton, thirdButton, card, progressBar, text1, text2, text3, text4, text5, text6, text7, indicatorButton)
    }
    // Variant 21 needs six children and forwards three: the back button, a button and an image.
    // The progress bar and two texts are only checked for presence.
    21 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558730, null, false)
      val backButton = (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val button = (ViewBindings.findChildViewById(viewInflated, 2131361924) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361924)}")
      val image = (ViewBindings.findChildViewById(viewInflated, 2131362682) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362682)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363208) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363208)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ScrollView. The back button comes first, matching the
      // ImageButtonBinding2 constructor.
      ImageButtonBinding2(viewInflated as ScrollView, backButton, button, image)
    }
    // Same six lookups, with the same ids and types, as variant 19. Only the inflated layout and
    // the resulting binding class differ.
    22 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558746, null, false)
      val backButton = (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val button = (ViewBindings.findChildViewById(viewInflated, 2131362047) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362047)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362741) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362741)}")
      val gestureLayout = (ViewBindings.findChildViewById(viewInflated, 2131362943) as LinearLayoutWithSwipeGestureView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362943)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ScrollView. The back button, button and gesture layout are forwarded,
      // as in variant 19.
      CollarIntroBinding(viewInflated as ScrollView, backButton, button, gestureLayout)
    }
    // Variant 23 needs ten children and forwards five: the back button, a button, a progress bar,
    // a bottom-fade view and a SwipeRefreshLayout. Two Guidelines, an image and two texts are only
    // checked for presence.
    23 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558747, null, false)
      val backButton = (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val button = (ViewBindings.findChildViewById(viewInflated, 2131362100) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362100)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362115) as Guideline?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362115)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362505) as Guideline?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362505)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362816) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362816)}")
      // This progress bar id differs from the one most other branches use, so the two ids are not
      // interchangeable between layouts.
      val progressBar = (ViewBindings.findChildViewById(viewInflated, 2131363206) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363206)}")
      // Same bottom-fade class as variant 9, under a different id.
      val bottomFade = (ViewBindings.findChildViewById(viewInflated, 2131363412) as PsSDTRecyclerViewBottomFade?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363412)}")
      val swipeLayout = (ViewBindings.findChildViewById(viewInflated, 2131363506) as SwipeRefreshLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363506)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364123) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364123)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364124) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364124)}")
      // The root must be a ScrollView. Five children go in lookup order.
      BottomFadeBinding(viewInflated as ScrollView, backButton, button, progressBar, bottomFade, swipeLayout)
    }
    // Variant 24 needs six children and forwards only the back button and a button. The linear
    // layout, progress bar and two texts are only checked for presence.
    24 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558748, null, false)
      val backButton = (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val button = (ViewBindings.findChildViewById(viewInflated, 2131361924) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361924)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362982) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362982)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363208) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363208)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // One of the few inline branches whose root must be a ConstraintLayout. A ScrollView root
      // here throws ClassCastException.
      ConstraintArrowBackBinding(viewInflated as ConstraintLayout, backButton, button)
    }
    // Variant 25 needs nine children and forwards six. A second ConstraintLayout, one image and
    // one text are only checked for presence.
    25 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558749, null, false)
      val backButton = (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      // Two buttons with adjacent ids, named in ascending id order.
      val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361931) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361931)}")
      val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131361932) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361932)}")
      val layout = (ViewBindings.findChildViewById(viewInflated, 2131362146) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362146)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362162) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362162)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362633) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362633)}")
      val image = (ViewBindings.findChildViewById(viewInflated, 2131362752) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362752)}")
      val text = (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ScrollView. The back button comes first, then both buttons, the layout,
      // the image and the text.
      AvatarBinding2(viewInflated as ScrollView, backButton, firstButton, secondButton, layout, image, text)
    }
    // Variant 26 needs six children and forwards three: the back button and two buttons. The
    // linear layout and both texts are only checked for presence.
    26 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558729, null, false)
      val backButton = (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361924) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361924)}")
      val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362073) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362073)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362894) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362894)}")
      (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ScrollView. The two buttons share a type and keep their roles only by
      // position.
      TwoButtonBinding(viewInflated as ScrollView, backButton, firstButton, secondButton)
    }
    // Variant 27 needs eight children and forwards five: the back button, two buttons and two
    // bullet lists. A FrameLayout, a LinearLayout and a text are only checked for presence.
    27 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558727, null, false)
      val backButton = (ViewBindings.findChildViewById(viewInflated, 2131361921) as PsArrowBackButtonView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361921)}")
      val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361924) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361924)}")
      val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362073) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362073)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362434) as FrameLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362434)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362894) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362894)}")
      // Two PsBulletListView lookups with adjacent ids, named in ascending id order.
      val firstBulletList = (ViewBindings.findChildViewById(viewInflated, 2131363834) as PsBulletListView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363834)}")
      val secondBulletList = (ViewBindings.findChildViewById(viewInflated, 2131363835) as PsBulletListView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363835)}")
      (ViewBindings.findChildViewById(viewInflated, 2131364029) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364029)}")
      // The root must be a ScrollView. The two bullet lists close the argument list in lookup
      // order.
      BulletListBinding(viewInflated as ScrollView, backButton, firstButton, secondButton, firstBulletList, secondBulletList)
    }
    // Variant 28 needs three children and forwards an image and a text. The image ids match two of
    // those in variant 0, checked against a separate layout.
    28 -> {
      val viewInflated = fragment.layoutInflater.inflate(2131558750, null, false)
      val image = (ViewBindings.findChildViewById(viewInflated, 2131362523) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362523)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362525) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362525)}")
      val text = (ViewBindings.findChildViewById(viewInflated, 2131363708) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363708)}")
      // The root must be a ScrollView. The image comes before the text.
      ScrollImageTextBinding3(viewInflated as ScrollView, image, text)
    }
    else -> {
      // Reached for any selector outside 0 to 28, so an unexpected value still produces a binding
      // instead of an error. It needs 20 children and forwards 14. A Guideline, a
      // ConstraintLayout, three images and one CircleImageView are only checked for presence.
      val viewInflated = fragment.layoutInflater.inflate(2131558751, null, false)
      val firstButton = (ViewBindings.findChildViewById(viewInflated, 2131361941) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131361941)}")
      val secondButton = (ViewBindings.findChildViewById(viewInflated, 2131362073) as MaterialButton?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362073)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362115) as Guideline?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362115)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362178) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362178)}")
      // Forwarded CircleImageView. Another CircleImageView under an id that variant 20 casts to
      // ImageView is checked a few lines below.
      val circleImage = (ViewBindings.findChildViewById(viewInflated, 2131362629) as CircleImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362629)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362633) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362633)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362646) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362646)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362723) as CircleImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362723)}")
      (ViewBindings.findChildViewById(viewInflated, 2131362725) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362725)}")
      // A LinearLayout is forwarded here between the circle image and the card.
      val layout = (ViewBindings.findChildViewById(viewInflated, 2131362926) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131362926)}")
      val card = (ViewBindings.findChildViewById(viewInflated, 2131363054) as MaterialCardView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363054)}")
      val progressBar = (ViewBindings.findChildViewById(viewInflated, 2131363208) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363208)}")
      // Seven texts are forwarded as text1 to text7. Four of their ids are shared with variant
      // 20's texts.
      val text1 = (ViewBindings.findChildViewById(viewInflated, 2131363720) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363720)}")
      val text2 = (ViewBindings.findChildViewById(viewInflated, 2131363746) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363746)}")
      val text3 = (ViewBindings.findChildViewById(viewInflated, 2131363747) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363747)}")
      val text4 = (ViewBindings.findChildViewById(viewInflated, 2131363890) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131363890)}")
      val text5 = (ViewBindings.findChildViewById(viewInflated, 2131364055) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364055)}")
      val text6 = (ViewBindings.findChildViewById(viewInflated, 2131364066) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364066)}")
      val text7 = (ViewBindings.findChildViewById(viewInflated, 2131364067) as TextView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364067)}")
      val indicatorButton = (ViewBindings.findChildViewById(viewInflated, 2131364190) as PsCircularButtonWithIndicatorView?) ?: throw NullPointerException("Missing required view with ID: ${viewInflated.resources.getResourceName(2131364190)}")
      // The root must be a ConstraintLayout. Fourteen children go positionally, ending with the
      // indicator button as in variant 20.
      CircularSettingsBinding(viewInflated as ConstraintLayout, firstButton, secondButton, circleImage, layout, card, progressBar, text1, text2, text3, text4, text5, text6, text7, indicatorButton)
    }
  }
}
