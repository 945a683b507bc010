/*
 * Turns a fixed integer choice into a freshly inflated layout wrapped in its matching binding
 * class, so a fragment can get its view binding from a single function object. ViewBindingFactory
 * is itself a (Fragment) -> ViewBinding. Each invoke call takes the fragment's layout inflater
 * from CodeHelpers, inflates one layout resource without a parent, then looks up every view that
 * layout must contain. Any lookup that comes back null goes through the local missingViewError,
 * which throws a NullPointerException naming the resource, so a binding is built only once every
 * checked view is present. The only state is layoutIndex, fixed at construction, and every call
 * builds a new, independent view tree that the caller must attach.
 */
package app.zallelia.velnonix

import app.ui.binding.ArrowButtonTextBinding
import app.ui.binding.ArrowButtonsBinding
import app.ui.binding.ArrowDualButtonBinding
import app.ui.binding.ButtonImageTextsBinding
import app.ui.binding.ConstraintButtonPanelBinding
import app.ui.binding.ConstraintDualButtonBinding
import app.ui.binding.ConstraintExtraButtonBinding
import app.ui.binding.DualButtonImageBinding
import app.ui.binding.EditTextBinding
import app.ui.binding.FragGpsbObPlacementFaqBinding
import app.ui.binding.FragGpsbObUpdateResultBinding
import app.ui.binding.FrameListBinding
import app.ui.binding.ImageProgressTextsBinding
import app.ui.binding.IndicatorButtonTextBinding
import app.ui.binding.LinearButtonAltBinding
import app.ui.binding.LinearButtonTextBinding
import app.ui.binding.LinearPairBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.ProductResultBinding
import app.ui.binding.ProfileItemBinding
import app.ui.binding.ProgressIndicatorTextBinding
import app.ui.binding.ProgressListBinding
import app.ui.binding.ProgressTextBinding
import app.ui.binding.ScrollArrowBackAltBinding
import app.ui.binding.ScrollButtonTextBinding
import app.ui.binding.ScrollImageBinding2
import app.ui.binding.ScrollImageSecondBinding
import app.ui.binding.ScrollImageTextBinding2
import app.ui.binding.ScrollImageTextsBinding
import app.ui.binding.ScrollTwoButtonsBinding
import app.ui.binding.SwipeButtonBinding
import app.ui.binding.SwipeLayoutBinding
import app.ui.binding.SwipeTextsBinding
import app.util3.CodeHelpers

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView

// layoutIndex selects which layout is inflated and bound
class ViewBindingFactory(val layoutIndex: Int) : (Fragment) -> ViewBinding {
   /**
    * Picks the branch for layoutIndex and returns its binding. The declared return type is only
    * the ViewBinding interface, so a caller that needs a specific field must cast to the concrete
    * class that branch builds. Every branch follows the same order: inflate, check the views in
    * the order listed, cast the root, then construct. Because the checks run in sequence, when
    * several views are missing the message names the first one checked. In branch 0, for example,
    * that is the back arrow before either button.
    */
   override fun invoke(fragment: Fragment): ViewBinding {
      // Same failure as generated view binding code when a required view is absent
      fun missingViewError(root: View, id: Int): Nothing {
         // getResourceName turns the numeric ID into its package:type/entry form for the message.
         // If the ID has no resource in root's Resources, it throws Resources.NotFoundException
         // instead of the NullPointerException below.
         val resName = root.resources.getResourceName(id)
         // Because the function returns Nothing, each call can sit on the right of ?:, which makes
         // every val on the left non-null without a !! or a further check.
         throw NullPointerException("Missing required view with ID: " + resName)
      }
      // Indexes 0 through 28 each have their own layout. Any other value, including -1 or anything
      // from 29 up, falls to the else branch instead of failing.
      return when (layoutIndex) {
         0 -> {
            // Inflating with a null parent and attachToRoot false gives a detached tree whose root
            // layout params are not resolved against any container. Attaching it, for example by
            // returning the binding's root from onCreateView, is left to the caller.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558710, null, false)
            // The result is discarded, so this line only proves the view exists. A layout without
            // it fails here at inflation, not later when other code looks it up by ID.
            ViewBindings.findChildViewById<PsArrowBackButtonView>(root, 2131361921) ?: missingViewError(root, 2131361921)
            // The two buttons are bound in lookup order, so button is the one with the lower ID
            // and button1 the one with the higher ID.
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361924) ?: missingViewError(root, 2131361924)
            val button1: MaterialButton = ViewBindings.findChildViewById(root, 2131361941) ?: missingViewError(root, 2131361941)
            val image: ImageView = ViewBindings.findChildViewById(root, 2131362817) ?: missingViewError(root, 2131362817)
            val primaryText: TextView = ViewBindings.findChildViewById(root, 2131363720) ?: missingViewError(root, 2131363720)
            val secondaryText: TextView = ViewBindings.findChildViewById(root, 2131364029) ?: missingViewError(root, 2131364029)
            // The cast assumes this layout's root is a ConstraintLayout. A root of another type
            // fails with ClassCastException, but only after all the lookups above have passed.
            ButtonImageTextsBinding(root as ConstraintLayout, button, button1, image, primaryText, secondaryText)
         }
         1 -> {
            // This layout shares several IDs with branch 0, but each inflation is searched on its
            // own, so the same ID resolves to a view in this tree only.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558711, null, false)
            ViewBindings.findChildViewById<PsArrowBackButtonView>(root, 2131361921) ?: missingViewError(root, 2131361921)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361924) ?: missingViewError(root, 2131361924)
            // This image is checked but not bound, so the binding has no field for it. Code that
            // needs it must find it on the root.
            ViewBindings.findChildViewById<ImageView>(root, 2131362817) ?: missingViewError(root, 2131362817)
            // Branch 2 checks this same ID as a plain ProgressBar. Here it is bound as a
            // LinearProgressIndicator, the type this binding's field takes.
            val indicator: LinearProgressIndicator = ViewBindings.findChildViewById(root, 2131363212) ?: missingViewError(root, 2131363212)
            val primaryText: TextView = ViewBindings.findChildViewById(root, 2131363720) ?: missingViewError(root, 2131363720)
            val replyText: TextView = ViewBindings.findChildViewById(root, 2131363916) ?: missingViewError(root, 2131363916)
            val secondaryText: TextView = ViewBindings.findChildViewById(root, 2131364029) ?: missingViewError(root, 2131364029)
            // Arguments follow the constructor's order, not the lookup order. Swapping two of the
            // TextViews would still compile but would bind the wrong views.
            IndicatorButtonTextBinding(root as ScrollView, button, indicator, primaryText, replyText, secondaryText)
         }
         2 -> {
            // Five views are checked below, but none is kept in a variable.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558712, null, false)
            ViewBindings.findChildViewById<PsArrowBackButtonView>(root, 2131361921) ?: missingViewError(root, 2131361921)
            ViewBindings.findChildViewById<ImageView>(root, 2131362817) ?: missingViewError(root, 2131362817)
            ViewBindings.findChildViewById<ProgressBar>(root, 2131363212) ?: missingViewError(root, 2131363212)
            ViewBindings.findChildViewById<TextView>(root, 2131363720) ?: missingViewError(root, 2131363720)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            // ImageProgressTextsBinding receives only the root, so none of the five views checked
            // above is reachable through it. The checks serve only to fail early when the layout
            // lacks one of them.
            ImageProgressTextsBinding(root as ConstraintLayout)
         }
         3 -> {
            // The layout resource here lies outside the run used by the neighbouring branches, so
            // branch order does not follow resource order.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558720, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131362096) ?: missingViewError(root, 2131362096)
            val button1: MaterialButton = ViewBindings.findChildViewById(root, 2131362097) ?: missingViewError(root, 2131362097)
            // A nested ConstraintLayout must also be present, even though the binding keeps no
            // reference to it.
            ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362177) ?: missingViewError(root, 2131362177)
            val closeImage: ImageView = ViewBindings.findChildViewById(root, 2131362521) ?: missingViewError(root, 2131362521)
            ViewBindings.findChildViewById<ImageView>(root, 2131362733) ?: missingViewError(root, 2131362733)
            ViewBindings.findChildViewById<LinearLayout>(root, 2131362928) ?: missingViewError(root, 2131362928)
            ViewBindings.findChildViewById<TextView>(root, 2131363720) ?: missingViewError(root, 2131363720)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            // Of the eight views required, only the two buttons and the close image reach the
            // binding.
            ScrollTwoButtonsBinding(root as ScrollView, button, button1, closeImage)
         }
         4 -> {
            // This branch's IDs barely overlap with the earlier ones; only the secondary text ID
            // is shared.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558718, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131362098) ?: missingViewError(root, 2131362098)
            ViewBindings.findChildViewById<CardView>(root, 2131362287) ?: missingViewError(root, 2131362287)
            // These two lookups are typed as plain View, so any widget class carrying those IDs
            // passes the check.
            ViewBindings.findChildViewById<View>(root, 2131362314) ?: missingViewError(root, 2131362314)
            ViewBindings.findChildViewById<View>(root, 2131362316) ?: missingViewError(root, 2131362316)
            ViewBindings.findChildViewById<ImageView>(root, 2131362674) ?: missingViewError(root, 2131362674)
            ViewBindings.findChildViewById<TextView>(root, 2131364120) ?: missingViewError(root, 2131364120)
            ViewBindings.findChildViewById<TextView>(root, 2131364121) ?: missingViewError(root, 2131364121)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            // Only the button is handed over, so the card, images and texts checked above can be
            // reached only through the root.
            ConstraintButtonPanelBinding(root as ConstraintLayout, button)
         }
         5 -> {
            // This branch builds a nested binding for an included layout as well as checking its
            // own views.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558691, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361935) ?: missingViewError(root, 2131361935)
            val editText: EditText = ViewBindings.findChildViewById(root, 2131362382) ?: missingViewError(root, 2131362382)
            // profileItem is the root of an included layout. It is found on root like any other
            // view, and the lines below then search it in its own right.
            val profileItem: View = ViewBindings.findChildViewById(root, 2131362542) ?: missingViewError(root, 2131362542)
            // The included layout reports its own missing views
            val backButton: PsArrowBackButtonView = ViewBindings.findChildViewById(profileItem, 2131361921) ?: missingViewError(profileItem, 2131361921)
            val itemLayout: ConstraintLayout = ViewBindings.findChildViewById(profileItem, 2131362155) ?: missingViewError(profileItem, 2131362155)
            val itemImage: ImageView = ViewBindings.findChildViewById(profileItem, 2131362633) ?: missingViewError(profileItem, 2131362633)
            // The included views are wrapped in their own ProfileItemBinding first, so
            // EditTextBinding holds a nested binding instead of the three views. profileItem is
            // cast to ConstraintLayout, which throws ClassCastException if the included layout's
            // root is another type.
            val binding = ProfileItemBinding(profileItem as ConstraintLayout, backButton, itemLayout, itemImage, 11)
            // These two TextViews sit outside the included layout, so they are checked against
            // root after the nested binding exists. If either is missing, the nested binding is
            // discarded along with the exception.
            ViewBindings.findChildViewById<TextView>(root, 2131363692) ?: missingViewError(root, 2131363692)
            ViewBindings.findChildViewById<TextView>(root, 2131363769) ?: missingViewError(root, 2131363769)
            EditTextBinding(root as ScrollView, button, editText, binding)
         }
         6 -> {
            // This is the shortest branch, with one required image and a ScrollView root.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558683, null, false)
            val image: ImageView = ViewBindings.findChildViewById(root, 2131362523) ?: missingViewError(root, 2131362523)
            ScrollImageSecondBinding(root as ScrollView, image)
         }
         7 -> {
            // Unlike branches 0 to 2, which only check the back arrow, this branch binds it.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558684, null, false)
            val backButton: PsArrowBackButtonView = ViewBindings.findChildViewById(root, 2131361921) ?: missingViewError(root, 2131361921)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361961) ?: missingViewError(root, 2131361961)
            val button1: MaterialButton = ViewBindings.findChildViewById(root, 2131361962) ?: missingViewError(root, 2131361962)
            val graphic: ImageView = ViewBindings.findChildViewById(root, 2131362733) ?: missingViewError(root, 2131362733)
            // The LinearLayout and the Space must exist but are not passed on.
            ViewBindings.findChildViewById<LinearLayout>(root, 2131362908) ?: missingViewError(root, 2131362908)
            ViewBindings.findChildViewById<Space>(root, 2131363485) ?: missingViewError(root, 2131363485)
            val primaryText: TextView = ViewBindings.findChildViewById(root, 2131363720) ?: missingViewError(root, 2131363720)
            val secondaryText: TextView = ViewBindings.findChildViewById(root, 2131364029) ?: missingViewError(root, 2131364029)
            ArrowButtonsBinding(root as ConstraintLayout, backButton, button, button1, graphic, primaryText, secondaryText)
         }
         8 -> {
            // The three images checked here, with the same IDs, are also checked by branch 21 and
            // the else branch.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558685, null, false)
            ViewBindings.findChildViewById<ImageView>(root, 2131362522) ?: missingViewError(root, 2131362522)
            val image: ImageView = ViewBindings.findChildViewById(root, 2131362523) ?: missingViewError(root, 2131362523)
            ViewBindings.findChildViewById<ImageView>(root, 2131362525) ?: missingViewError(root, 2131362525)
            val text: TextView = ViewBindings.findChildViewById(root, 2131364140) ?: missingViewError(root, 2131364140)
            // Only the image is bound out of the three checked, together with the single text.
            ScrollImageTextBinding2(root as ScrollView, image, text)
         }
         9 -> {
            // Nine views are looked up; three are only checked, and the rest go to
            // ProgressListBinding.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558686, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131362084) ?: missingViewError(root, 2131362084)
            ViewBindings.findChildViewById<ImageView>(root, 2131362633) ?: missingViewError(root, 2131362633)
            val image: ImageView = ViewBindings.findChildViewById(root, 2131362799) ?: missingViewError(root, 2131362799)
            ViewBindings.findChildViewById<ImageView>(root, 2131362800) ?: missingViewError(root, 2131362800)
            ViewBindings.findChildViewById<LinearLayout>(root, 2131362996) ?: missingViewError(root, 2131362996)
            val progressBar: ProgressBar = ViewBindings.findChildViewById(root, 2131363214) ?: missingViewError(root, 2131363214)
            val text1: TextView = ViewBindings.findChildViewById(root, 2131364093) ?: missingViewError(root, 2131364093)
            val text2: TextView = ViewBindings.findChildViewById(root, 2131364094) ?: missingViewError(root, 2131364094)
            val text3: TextView = ViewBindings.findChildViewById(root, 2131364095) ?: missingViewError(root, 2131364095)
            // text1 to text3 are passed in ascending ID order, the same order in which they were
            // looked up.
            ProgressListBinding(root as ScrollView, button, image, progressBar, text1, text2, text3)
         }
         10 -> {
            // Branches 10 to 13 all find the same include ID and hand it to MultiLayoutBinding.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558687, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361946) ?: missingViewError(root, 2131361946)
            val included: View = ViewBindings.findChildViewById(root, 2131362543) ?: missingViewError(root, 2131362543)
            // MultiLayoutBinding.bind receives the include's root view, so any checks on the
            // included views are up to that method rather than to missingViewError here.
            val binding: MultiLayoutBinding = MultiLayoutBinding.bind(included)
            ViewBindings.findChildViewById<ImageView>(root, 2131362702) ?: missingViewError(root, 2131362702)
            val primaryText: TextView = ViewBindings.findChildViewById(root, 2131363720) ?: missingViewError(root, 2131363720)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            ScrollButtonTextBinding(root as ScrollView, button, binding, primaryText)
         }
         11 -> {
            // This branch binds no button. Its binding gets only the included binding and the
            // root.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558688, null, false)
            val included: View = ViewBindings.findChildViewById(root, 2131362543) ?: missingViewError(root, 2131362543)
            val binding: MultiLayoutBinding = MultiLayoutBinding.bind(included)
            ViewBindings.findChildViewById<ImageView>(root, 2131362741) ?: missingViewError(root, 2131362741)
            ViewBindings.findChildViewById<ImageView>(root, 2131362752) ?: missingViewError(root, 2131362752)
            // The root is cast before the remaining lookups, so a root of another type throws
            // ClassCastException before the two TextViews are checked.
            val swipeView = root as LinearLayoutWithSwipeGestureView
            ViewBindings.findChildViewById<TextView>(root, 2131363720) ?: missingViewError(root, 2131363720)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            // The same root object is passed twice, once as the binding's root and once as a later
            // field, so both references point to one LinearLayoutWithSwipeGestureView.
            SwipeLayoutBinding(swipeView, binding, swipeView)
         }
         12 -> {
            // This is the same shape as branch 11 with one button added and one image check fewer.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558689, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361967) ?: missingViewError(root, 2131361967)
            val included: View = ViewBindings.findChildViewById(root, 2131362543) ?: missingViewError(root, 2131362543)
            val binding: MultiLayoutBinding = MultiLayoutBinding.bind(included)
            ViewBindings.findChildViewById<ImageView>(root, 2131362752) ?: missingViewError(root, 2131362752)
            val swipeView = root as LinearLayoutWithSwipeGestureView
            ViewBindings.findChildViewById<TextView>(root, 2131363720) ?: missingViewError(root, 2131363720)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            // As in branch 11, swipeView fills both the root slot and the last argument.
            SwipeButtonBinding(swipeView, button, binding, swipeView)
         }
         13 -> {
            // This branch requires four TextViews, two more than branches 11 and 12, but none of
            // them reaches the binding.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558690, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361968) ?: missingViewError(root, 2131361968)
            val included: View = ViewBindings.findChildViewById(root, 2131362543) ?: missingViewError(root, 2131362543)
            val binding: MultiLayoutBinding = MultiLayoutBinding.bind(included)
            ViewBindings.findChildViewById<ImageView>(root, 2131362741) ?: missingViewError(root, 2131362741)
            ViewBindings.findChildViewById<ImageView>(root, 2131362752) ?: missingViewError(root, 2131362752)
            val swipeView = root as LinearLayoutWithSwipeGestureView
            ViewBindings.findChildViewById<TextView>(root, 2131363720) ?: missingViewError(root, 2131363720)
            ViewBindings.findChildViewById<TextView>(root, 2131364027) ?: missingViewError(root, 2131364027)
            ViewBindings.findChildViewById<TextView>(root, 2131364028) ?: missingViewError(root, 2131364028)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            // The binding gets the button, the included binding and the root twice, as in branch
            // 12.
            SwipeTextsBinding(swipeView, button, binding, swipeView)
         }
         14 -> {
            // Nine views are required, but only the back arrow and the two buttons are kept.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558692, null, false)
            val backButton: PsArrowBackButtonView = ViewBindings.findChildViewById(root, 2131361921) ?: missingViewError(root, 2131361921)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361963) ?: missingViewError(root, 2131361963)
            val button1: MaterialButton = ViewBindings.findChildViewById(root, 2131361964) ?: missingViewError(root, 2131361964)
            ViewBindings.findChildViewById<ImageView>(root, 2131362733) ?: missingViewError(root, 2131362733)
            ViewBindings.findChildViewById<LinearLayout>(root, 2131362983) ?: missingViewError(root, 2131362983)
            ViewBindings.findChildViewById<Space>(root, 2131363485) ?: missingViewError(root, 2131363485)
            ViewBindings.findChildViewById<Space>(root, 2131363486) ?: missingViewError(root, 2131363486)
            ViewBindings.findChildViewById<TextView>(root, 2131363720) ?: missingViewError(root, 2131363720)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            // Here the back arrow comes before the two buttons, whereas branches 16 and 20 pass it
            // last. Each call must match its own constructor.
            ArrowDualButtonBinding(root as ConstraintLayout, backButton, button, button1)
         }
         15 -> {
            // Only three views are required here, and all three are bound.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558693, null, false)
            val backButton: PsArrowBackButtonView = ViewBindings.findChildViewById(root, 2131361921) ?: missingViewError(root, 2131361921)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361965) ?: missingViewError(root, 2131361965)
            val primaryText: TextView = ViewBindings.findChildViewById(root, 2131363720) ?: missingViewError(root, 2131363720)
            ArrowButtonTextBinding(root as ScrollView, backButton, button, primaryText)
         }
         16 -> {
            // The back arrow is found first but handed to the constructor after both buttons.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558694, null, false)
            val backButton: PsArrowBackButtonView = ViewBindings.findChildViewById(root, 2131361921) ?: missingViewError(root, 2131361921)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361951) ?: missingViewError(root, 2131361951)
            val button1: MaterialButton = ViewBindings.findChildViewById(root, 2131362009) ?: missingViewError(root, 2131362009)
            ViewBindings.findChildViewById<LinearLayout>(root, 2131362925) ?: missingViewError(root, 2131362925)
            // The LinearLayout checked above is required but not bound.
            ConstraintDualButtonBinding(root as ConstraintLayout, button, button1, backButton)
         }
         17 -> {
            // The first lookup is wrapped in a LinearPairBinding before the remaining views are
            // checked.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558695, null, false)
            val pairView: View = ViewBindings.findChildViewById(root, 2131361890) ?: missingViewError(root, 2131361890)
            // The found view is cast to LinearLayout before wrapping, so a different view type
            // under that ID throws ClassCastException.
            val pairLayout = pairView as LinearLayout
            // pairLayout is passed as both the root and the second argument of LinearPairBinding.
            val binding = LinearPairBinding(pairLayout, pairLayout, 0)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361966) ?: missingViewError(root, 2131361966)
            ViewBindings.findChildViewById<ImageView>(root, 2131362720) ?: missingViewError(root, 2131362720)
            ViewBindings.findChildViewById<LinearLayout>(root, 2131362892) ?: missingViewError(root, 2131362892)
            ViewBindings.findChildViewById<LinearLayout>(root, 2131362983) ?: missingViewError(root, 2131362983)
            ViewBindings.findChildViewById<Space>(root, 2131363485) ?: missingViewError(root, 2131363485)
            ViewBindings.findChildViewById<TextView>(root, 2131363720) ?: missingViewError(root, 2131363720)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            // The nested LinearPairBinding is built before the button lookup, so a missing button
            // discards an already built nested binding.
            ConstraintExtraButtonBinding(root as ConstraintLayout, binding, button)
         }
         18 -> {
            // Only two views are required, and both are bound.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558696, null, false)
            val backButton: PsArrowBackButtonView = ViewBindings.findChildViewById(root, 2131361921) ?: missingViewError(root, 2131361921)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361969) ?: missingViewError(root, 2131361969)
            ScrollArrowBackAltBinding(root as ScrollView, backButton, button)
         }
         19 -> {
            // This branch binds every view it checks, an icon followed by eight text items.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558697, null, false)
            val bulletIcon: ImageView = ViewBindings.findChildViewById(root, 2131362654) ?: missingViewError(root, 2131362654)
            val item1: TextView = ViewBindings.findChildViewById(root, 2131363754) ?: missingViewError(root, 2131363754)
            val item2: TextView = ViewBindings.findChildViewById(root, 2131363755) ?: missingViewError(root, 2131363755)
            val item3: TextView = ViewBindings.findChildViewById(root, 2131363756) ?: missingViewError(root, 2131363756)
            val item4: TextView = ViewBindings.findChildViewById(root, 2131363757) ?: missingViewError(root, 2131363757)
            val item5: TextView = ViewBindings.findChildViewById(root, 2131363758) ?: missingViewError(root, 2131363758)
            val item6: TextView = ViewBindings.findChildViewById(root, 2131363759) ?: missingViewError(root, 2131363759)
            val item7: TextView = ViewBindings.findChildViewById(root, 2131363760) ?: missingViewError(root, 2131363760)
            val item8: TextView = ViewBindings.findChildViewById(root, 2131363761) ?: missingViewError(root, 2131363761)
            // The eight items have consecutive IDs and are bound in ascending order as item1 to
            // item8. Reordering the lookups would not change which view each field gets, but
            // reordering the constructor arguments would.
            FragGpsbObPlacementFaqBinding(root as ScrollView, bulletIcon, item1, item2, item3, item4, item5, item6, item7, item8)
         }
         20 -> {
            // Two buttons with adjacent IDs are bound along with the back arrow.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558698, null, false)
            val backButton: PsArrowBackButtonView = ViewBindings.findChildViewById(root, 2131361921) ?: missingViewError(root, 2131361921)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361970) ?: missingViewError(root, 2131361970)
            val button1: MaterialButton = ViewBindings.findChildViewById(root, 2131361971) ?: missingViewError(root, 2131361971)
            ViewBindings.findChildViewById<ImageView>(root, 2131363581) ?: missingViewError(root, 2131363581)
            // The image checked above is not bound, and the back arrow goes last to the
            // constructor.
            DualButtonImageBinding(root as ScrollView, button, button1, backButton)
         }
         21 -> {
            // This branch checks the same three image IDs as branch 8 and the else branch.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558699, null, false)
            ViewBindings.findChildViewById<ImageView>(root, 2131362522) ?: missingViewError(root, 2131362522)
            val image: ImageView = ViewBindings.findChildViewById(root, 2131362523) ?: missingViewError(root, 2131362523)
            ViewBindings.findChildViewById<ImageView>(root, 2131362525) ?: missingViewError(root, 2131362525)
            // Only the image with the middle ID is bound, as in branch 8.
            ScrollImageBinding2(root as ScrollView, image)
         }
         22 -> {
            // No lookup result is kept in this branch.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558702, null, false)
            ViewBindings.findChildViewById<ImageView>(root, 2131362752) ?: missingViewError(root, 2131362752)
            // The progress bar in this layout has an ID different from those used in branches 1
            // and 2.
            ViewBindings.findChildViewById<ProgressBar>(root, 2131363208) ?: missingViewError(root, 2131363208)
            ViewBindings.findChildViewById<TextView>(root, 2131363720) ?: missingViewError(root, 2131363720)
            ViewBindings.findChildViewById<TextView>(root, 2131364029) ?: missingViewError(root, 2131364029)
            // As in branch 2, only the root is handed over, so the four checks serve only to fail
            // early.
            ProgressTextBinding(root as ConstraintLayout)
         }
         23 -> {
            // The root here is a LinearLayout, and only its button is kept.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558700, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361924) ?: missingViewError(root, 2131361924)
            ViewBindings.findChildViewById<TextView>(root, 2131363947) ?: missingViewError(root, 2131363947)
            ViewBindings.findChildViewById<TextView>(root, 2131363955) ?: missingViewError(root, 2131363955)
            // The two TextViews checked above are required but not bound.
            LinearButtonAltBinding(root as LinearLayout, button)
         }
         24 -> {
            // Five views are required, and four of them go to the binding.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558701, null, false)
            val backButton: PsArrowBackButtonView = ViewBindings.findChildViewById(root, 2131361921) ?: missingViewError(root, 2131361921)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361935) ?: missingViewError(root, 2131361935)
            // The RecyclerView is bound without an adapter or layout manager, so setting those is
            // left to the caller.
            val recycler: RecyclerView = ViewBindings.findChildViewById(root, 2131363375) ?: missingViewError(root, 2131363375)
            val noteText: TextView = ViewBindings.findChildViewById(root, 2131363945) ?: missingViewError(root, 2131363945)
            ViewBindings.findChildViewById<TextView>(root, 2131363946) ?: missingViewError(root, 2131363946)
            // noteText is bound, while the TextView with the next ID is only checked.
            ProductResultBinding(root as LinearLayout, backButton, button, recycler, noteText)
         }
         25 -> {
            // This branch has the largest set of bound views outside the text-heavy layout in
            // branch 19, under a FrameLayout root.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558706, null, false)
            val backButton: PsArrowBackButtonView = ViewBindings.findChildViewById(root, 2131361921) ?: missingViewError(root, 2131361921)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131361935) ?: missingViewError(root, 2131361935)
            val button1: MaterialButton = ViewBindings.findChildViewById(root, 2131361987) ?: missingViewError(root, 2131361987)
            ViewBindings.findChildViewById<ImageView>(root, 2131362633) ?: missingViewError(root, 2131362633)
            ViewBindings.findChildViewById<ProgressBar>(root, 2131362797) ?: missingViewError(root, 2131362797)
            // The lookup is typed RelativeLayout, and the binding field receives it as that type.
            val progressFrame: RelativeLayout = ViewBindings.findChildViewById(root, 2131363342) ?: missingViewError(root, 2131363342)
            val recycler: RecyclerView = ViewBindings.findChildViewById(root, 2131363381) ?: missingViewError(root, 2131363381)
            val refreshLayout: SwipeRefreshLayout = ViewBindings.findChildViewById(root, 2131363508) ?: missingViewError(root, 2131363508)
            val secondaryText: TextView = ViewBindings.findChildViewById(root, 2131364029) ?: missingViewError(root, 2131364029)
            val text: TextView = ViewBindings.findChildViewById(root, 2131364086) ?: missingViewError(root, 2131364086)
            // The argument order must match FrameListBinding's constructor: recycler, then
            // refreshLayout, then the two texts. Same-typed neighbours such as the two buttons
            // would bind the wrong way round if swapped.
            FrameListBinding(root as FrameLayout, backButton, button, button1, progressFrame, recycler, refreshLayout, secondaryText, text)
         }
         26 -> {
            // Two images and one text are only checked here; the button and one text are kept.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558703, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131362107) ?: missingViewError(root, 2131362107)
            ViewBindings.findChildViewById<ImageView>(root, 2131362633) ?: missingViewError(root, 2131362633)
            ViewBindings.findChildViewById<ImageView>(root, 2131362824) ?: missingViewError(root, 2131362824)
            val text: TextView = ViewBindings.findChildViewById(root, 2131364141) ?: missingViewError(root, 2131364141)
            ViewBindings.findChildViewById<TextView>(root, 2131364142) ?: missingViewError(root, 2131364142)
            // The root is a LinearLayout, and only the button and one text are reachable through
            // the binding.
            LinearButtonTextBinding(root as LinearLayout, button, text)
         }
         27 -> {
            // Three MaterialButtons are required in this layout.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558704, null, false)
            val button: MaterialButton = ViewBindings.findChildViewById(root, 2131362084) ?: missingViewError(root, 2131362084)
            val button1: MaterialButton = ViewBindings.findChildViewById(root, 2131362104) ?: missingViewError(root, 2131362104)
            // The third button is required but not bound, so only two of the three buttons are
            // reachable through the binding.
            ViewBindings.findChildViewById<MaterialButton>(root, 2131362105) ?: missingViewError(root, 2131362105)
            ViewBindings.findChildViewById<ImageView>(root, 2131362633) ?: missingViewError(root, 2131362633)
            ViewBindings.findChildViewById<ImageView>(root, 2131362820) ?: missingViewError(root, 2131362820)
            // Of the three images checked, only this one is bound.
            val image: ImageView = ViewBindings.findChildViewById(root, 2131362821) ?: missingViewError(root, 2131362821)
            val text1: TextView = ViewBindings.findChildViewById(root, 2131364129) ?: missingViewError(root, 2131364129)
            val text2: TextView = ViewBindings.findChildViewById(root, 2131364130) ?: missingViewError(root, 2131364130)
            FragGpsbObUpdateResultBinding(root as LinearLayout, button, button1, image, text1, text2)
         }
         28 -> {
            // This branch requires a Guideline in addition to visible views.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558705, null, false)
            // The Guideline must exist but is not bound.
            ViewBindings.findChildViewById<Guideline>(root, 2131362487) ?: missingViewError(root, 2131362487)
            ViewBindings.findChildViewById<ImageView>(root, 2131362825) ?: missingViewError(root, 2131362825)
            val indicator: LinearProgressIndicator = ViewBindings.findChildViewById(root, 2131363216) ?: missingViewError(root, 2131363216)
            val text1: TextView = ViewBindings.findChildViewById(root, 2131364143) ?: missingViewError(root, 2131364143)
            val text2: TextView = ViewBindings.findChildViewById(root, 2131364144) ?: missingViewError(root, 2131364144)
            val text3: TextView = ViewBindings.findChildViewById(root, 2131364145) ?: missingViewError(root, 2131364145)
            // The indicator and the three texts are passed in the order in which they were looked
            // up.
            ProgressIndicatorTextBinding(root as ConstraintLayout, indicator, text1, text2, text3)
         }
         else -> {
            // This layout is the fallback for every layoutIndex outside 0 to 28, so an unexpected
            // index yields this layout instead of an error.
            val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558681, null, false)
            ViewBindings.findChildViewById<ImageView>(root, 2131362522) ?: missingViewError(root, 2131362522)
            val image: ImageView = ViewBindings.findChildViewById(root, 2131362523) ?: missingViewError(root, 2131362523)
            ViewBindings.findChildViewById<ImageView>(root, 2131362525) ?: missingViewError(root, 2131362525)
            val text1: TextView = ViewBindings.findChildViewById(root, 2131363818) ?: missingViewError(root, 2131363818)
            val text2: TextView = ViewBindings.findChildViewById(root, 2131364139) ?: missingViewError(root, 2131364139)
            // Two texts are bound here alongside the middle image, whereas branch 21 binds the
            // image alone.
            ScrollImageTextsBinding(root as ScrollView, image, text1, text2)
         }
      }
   }
}
