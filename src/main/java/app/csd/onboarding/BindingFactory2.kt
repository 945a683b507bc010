/*
 * Turns a small integer chosen at construction into one of sixteen concrete view bindings for the
 * onboarding screens, or into Unit for index 0. A caller invokes the object as a one-argument
 * function; invoke routes index 0 to Unit and every other index through createBinding with the
 * argument as a Fragment. Each createBinding branch follows the same order: get an inflater
 * through CodeHelpers, inflate one layout with no parent, look up its child views in turn, then
 * wrap the root and the kept views in a generated binding class. The object holds no state beyond
 * layoutIndex, so one instance can be called repeatedly, and each call inflates a fresh view tree.
 */
package app.csd.onboarding

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.AccountFormBinding
import app.ui.binding.ArrowBackBinding2
import app.ui.binding.ClusterListBinding
import app.ui.binding.ConstraintBackButtonBinding
import app.ui.binding.ConstraintBackIconBinding
import app.ui.binding.CsdTroubleshootingBinding
import app.ui.binding.CsdTroubleshootingStepsBinding
import app.ui.binding.FormActionsBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.LinearButtonBinding2
import app.ui.binding.LinearProgressBinding
import app.ui.binding.ListRefreshBinding
import app.ui.binding.ProgressCardBinding
import app.ui.binding.ProgressLabelBinding
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.ScrollButtonBinding2
import app.ui.binding.ScrollHelperButtonBinding
import app.ui.binding.SignInFormBinding
import app.ui.binding.TwoButtonBinding2
import app.util3.CodeHelpers
import androidx.viewbinding.ViewBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

/**
 * One instance covers every layout here, picked by layoutIndex. Index 0 returns Unit without
 * reading its argument. Every other index casts the argument to Fragment, so passing anything else
 * throws ClassCastException before any inflation starts.
 */
class BindingFactory2(@JvmField val layoutIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The when on layoutIndex is evaluated on every call, so one instance always returns the same
     * kind of result: Unit for 0, or a new binding produced by createBinding for any other value.
     */
    override fun invoke(value: Any?): Any? {
        return when (layoutIndex) {
            // Index 0 takes a String argument and ignores it.
            0 -> Unit
            else -> createBinding(value as Fragment)
        }
    }

    /**
     * Can also be called directly, bypassing invoke; then layoutIndex 0 does not return Unit but
     * falls into the else branch and builds a ListRefreshBinding. Branches 1 to 15 each map to one
     * layout, and any index outside that range, negative or above 15, also ends in the else
     * branch. Either a fully populated binding is returned or an exception escapes; a partly built
     * binding is never returned.
     */
    fun createBinding(fragment: Fragment): ViewBinding {
        return when (layoutIndex) {
            // Builds the email and password form. Seven of its children are kept, and four more
            // are only required to exist.
            1 -> {
                // All branches get their inflater the same way, through CodeHelpers with the
                // fragment and two fixed strings, so any change to how inflation is set up has to
                // be made in every branch.
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                // With a null parent and attachToRoot set to false, inflate returns the layout's
                // own top view, detached from any hierarchy, so the fragment decides later where
                // it is attached. The let block gives the lookups below a name for that root.
                inflaterForced.inflate(2131558652, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    // The cast `as T?` lets a null from findChildViewById through to the elvis,
                    // which calls missingId and throws NullPointerException naming the ID. A view
                    // that exists but has a different class throws ClassCastException here
                    // instead. findChildViewById searches below the root's children, not the root
                    // itself.
                    val actionButton = ViewBindings.findChildViewById(root, 2131361934) as MaterialButton? ?: missingId(2131361934)
                    val forgotPasswordButton = ViewBindings.findChildViewById(root, 2131362038) as MaterialButton? ?: missingId(2131362038)
                    val emailInput = ViewBindings.findChildViewById(root, 2131362397) as TextInputEditText? ?: missingId(2131362397)
                    val passwordInput = ViewBindings.findChildViewById(root, 2131362398) as TextInputEditText? ?: missingId(2131362398)
                    // The result is not stored, but the lookup still runs, so the layout must
                    // contain this view or the whole binding fails. Lookups run top to bottom, and
                    // the first absent ID is the one reported.
                    ViewBindings.findChildViewById(root, 2131362633) as ImageView? ?: missingId(2131362633)
                    ViewBindings.findChildViewById(root, 2131362637) as ImageView? ?: missingId(2131362637)
                    val signInProgress = ViewBindings.findChildViewById(root, 2131362753) as ProgressBar? ?: missingId(2131362753)
                    val statusIcon = ViewBindings.findChildViewById(root, 2131362795) as ImageView? ?: missingId(2131362795)
                    ViewBindings.findChildViewById(root, 2131363610) as TextInputLayout? ?: missingId(2131363610)
                    val statusTitle = ViewBindings.findChildViewById(root, 2131363883) as TextView? ?: missingId(2131363883)
                    val statusBody = ViewBindings.findChildViewById(root, 2131363994) as TextView? ?: missingId(2131363994)
                    ViewBindings.findChildViewById(root, 2131364085) as TextView? ?: missingId(2131364085)
                    // The root is cast only after every child lookup has passed. A layout whose
                    // top view is not a ScrollView therefore fails with ClassCastException, not
                    // with a missing-ID error. The arguments follow the binding class's
                    // constructor order, so they must be reordered whenever that constructor
                    // changes.
                    AccountFormBinding(
                        root as ScrollView,
                        actionButton,
                        forgotPasswordButton,
                        emailInput,
                        passwordInput,
                        signInProgress,
                        statusIcon,
                        statusTitle,
                        statusBody,
                    )
                }
            }
            // Builds a ScrollView screen with a back arrow and two buttons. The LinearLayout
            // lookup only enforces that the container exists.
            2 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558637, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    // The back button is a PsArrowBackButtonView from the platform widgets.
                    // Changing it to another widget class in the layout would make this cast throw
                    // ClassCastException.
                    val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView? ?: missingId(2131361921)
                    val actionButton = ViewBindings.findChildViewById(root, 2131361951) as MaterialButton? ?: missingId(2131361951)
                    val statusButton = ViewBindings.findChildViewById(root, 2131362009) as MaterialButton? ?: missingId(2131362009)
                    ViewBindings.findChildViewById(root, 2131362925) as LinearLayout? ?: missingId(2131362925)
                    ArrowBackBinding2(
                        root as ScrollView,
                        backButton,
                        actionButton,
                        statusButton,
                    )
                }
            }
            // Builds a FrameLayout screen holding a retry button, an icon and two text lines. The
            // two ImageViews looked up first are only checked for presence, and the same pair of
            // IDs is checked in branches 11, 12, 13 and 15.
            3 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558645, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val retryButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton? ?: missingId(2131361935)
                    ViewBindings.findChildViewById(root, 2131362633) as ImageView? ?: missingId(2131362633)
                    ViewBindings.findChildViewById(root, 2131362637) as ImageView? ?: missingId(2131362637)
                    val errorIcon = ViewBindings.findChildViewById(root, 2131362776) as ImageView? ?: missingId(2131362776)
                    val errorTitle = ViewBindings.findChildViewById(root, 2131364081) as TextView? ?: missingId(2131364081)
                    val errorSubtitle = ViewBindings.findChildViewById(root, 2131364082) as TextView? ?: missingId(2131364082)
                    ImageTextBinding(
                        root as FrameLayout,
                        retryButton,
                        errorIcon,
                        errorTitle,
                        errorSubtitle,
                    )
                }
            }
            // This is the smallest branch: a LinearLayout with a LinearProgressIndicator and one
            // title. Nothing is checked without being kept.
            4 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558638, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val progressBar = ViewBindings.findChildViewById(root, 2131363001) as LinearProgressIndicator? ?: missingId(2131363001)
                    val titleText = ViewBindings.findChildViewById(root, 2131363828) as TextView? ?: missingId(2131363828)
                    LinearProgressBinding(
                        root as LinearLayout,
                        progressBar,
                        titleText,
                    )
                }
            }
            // This branch contains an included sub-layout. Its own binding is built first from the
            // views inside it, then handed to the outer ClusterListBinding.
            5 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558639, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val retryButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton? ?: missingId(2131361935)
                    val refreshButton = ViewBindings.findChildViewById(root, 2131361974) as MaterialButton? ?: missingId(2131361974)
                    // The included layout is fetched as a plain View with no cast, because it is
                    // cast to ConstraintLayout only when its binding is built. A missing include
                    // is reported through the outer missingId.
                    val iconLayout = ViewBindings.findChildViewById<View>(root, 2131362542) ?: missingId(2131362542)
                    // Inner lookups report failures through iconLayout's resources rather than
                    // root's. The message names the ID that is absent from the included subtree.
                    fun missingInnerId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${iconLayout.resources.getResourceName(id)}")
                    // These inner lookups are scoped to iconLayout, so a view with the same ID
                    // elsewhere in the root does not satisfy them. This matters because the same
                    // ID 2131361921 also appears directly under the root in branches 2 and 8.
                    val backIcon = ViewBindings.findChildViewById(iconLayout, 2131361921) as PsArrowBackButtonView? ?: missingInnerId(2131361921)
                    ViewBindings.findChildViewById(iconLayout, 2131362633) as ImageView? ?: missingInnerId(2131362633)
                    val errorIcon = ViewBindings.findChildViewById(iconLayout, 2131362795) as ImageView? ?: missingInnerId(2131362795)
                    // The included binding is finished before the outer TextViews below are
                    // checked. If the include is broken, its error surfaces first, even when outer
                    // views are also missing.
                    val iconBinding = ConstraintBackIconBinding(
                        iconLayout as ConstraintLayout,
                        backIcon,
                        errorIcon,
                        0,
                    )
                    // These two TextViews are checked only after the inner binding exists, and
                    // they are not passed to ClusterListBinding. Branch 9 checks the same pair of
                    // IDs in the same position.
                    ViewBindings.findChildViewById(root, 2131363693) as TextView? ?: missingId(2131363693)
                    ViewBindings.findChildViewById(root, 2131363720) as TextView? ?: missingId(2131363720)
                    // The outer binding receives the inner binding object rather than its
                    // individual views. Callers reach the back icon and error icon through that
                    // nested binding.
                    ClusterListBinding(
                        root as ScrollView,
                        retryButton,
                        refreshButton,
                        iconBinding,
                    )
                }
            }
            // Builds a LinearLayout with two buttons and two text lines. A LinearLayout container
            // and one extra TextView are only required to exist.
            6 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558640, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val primaryButton = ViewBindings.findChildViewById(root, 2131361924) as MaterialButton? ?: missingId(2131361924)
                    val secondaryButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton? ?: missingId(2131361935)
                    ViewBindings.findChildViewById(root, 2131362901) as LinearLayout? ?: missingId(2131362901)
                    val primaryText = ViewBindings.findChildViewById(root, 2131363816) as TextView? ?: missingId(2131363816)
                    val secondaryText = ViewBindings.findChildViewById(root, 2131363817) as TextView? ?: missingId(2131363817)
                    ViewBindings.findChildViewById(root, 2131364050) as TextView? ?: missingId(2131364050)
                    TwoButtonBinding2(
                        root as LinearLayout,
                        primaryButton,
                        secondaryButton,
                        primaryText,
                        secondaryText,
                    )
                }
            }
            // Builds a ScrollView holding one button. Two TextViews must be present but are not
            // exposed, so the returned binding has just the root and the button.
            7 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558641, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val retryButton = ViewBindings.findChildViewById(root, 2131361924) as MaterialButton? ?: missingId(2131361924)
                    ViewBindings.findChildViewById(root, 2131363947) as TextView? ?: missingId(2131363947)
                    ViewBindings.findChildViewById(root, 2131363955) as TextView? ?: missingId(2131363955)
                    ScrollButtonBinding2(
                        root as ScrollView,
                        retryButton,
                    )
                }
            }
            // Builds a LinearLayout list screen with a back arrow, a retry button, a RecyclerView
            // and a message line. One further TextView is only checked.
            8 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558642, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView? ?: missingId(2131361921)
                    val retryButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton? ?: missingId(2131361935)
                    val recyclerView = ViewBindings.findChildViewById(root, 2131363375) as RecyclerView? ?: missingId(2131363375)
                    val messageText = ViewBindings.findChildViewById(root, 2131363945) as TextView? ?: missingId(2131363945)
                    ViewBindings.findChildViewById(root, 2131363946) as TextView? ?: missingId(2131363946)
                    RecyclerPanelBinding(
                        root as LinearLayout,
                        backButton,
                        retryButton,
                        recyclerView,
                        messageText,
                    )
                }
            }
            // This branch has the same shape as branch 5: an outer ScrollView with an included
            // ConstraintLayout. Here the included binding keeps only the back icon, and the second
            // button is checked but not kept.
            9 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558643, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val retryButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton? ?: missingId(2131361935)
                    ViewBindings.findChildViewById(root, 2131361951) as MaterialButton? ?: missingId(2131361951)
                    // Here too the include is looked up under the outer root and then searched on
                    // its own, so views inside it must sit under this subtree.
                    val iconLayout = ViewBindings.findChildViewById<View>(root, 2131362542) ?: missingId(2131362542)
                    fun missingInnerId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${iconLayout.resources.getResourceName(id)}")
                    val backIcon = ViewBindings.findChildViewById(iconLayout, 2131361921) as PsArrowBackButtonView? ?: missingInnerId(2131361921)
                    ViewBindings.findChildViewById(iconLayout, 2131362633) as ImageView? ?: missingInnerId(2131362633)
                    // ConstraintBackButtonBinding takes one view fewer than
                    // ConstraintBackIconBinding in branch 5. The included layout here needs no
                    // error icon, even though both includes use the same ID 2131362542.
                    val iconBinding = ConstraintBackButtonBinding(
                        iconLayout as ConstraintLayout,
                        backIcon,
                        0,
                    )
                    ViewBindings.findChildViewById(root, 2131363693) as TextView? ?: missingId(2131363693)
                    ViewBindings.findChildViewById(root, 2131363720) as TextView? ?: missingId(2131363720)
                    ScrollHelperButtonBinding(
                        root as ScrollView,
                        retryButton,
                        iconBinding,
                    )
                }
            }
            // Builds the troubleshooting screen, the largest branch. It is an outer LinearLayout
            // with a refresh ImageButton and an included steps block that contributes 25 views to
            // its own binding.
            10 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558646, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val refreshButton = ViewBindings.findChildViewById(root, 2131362501) as ImageButton? ?: missingId(2131362501)
                    ViewBindings.findChildViewById(root, 2131362525) as ImageView? ?: missingId(2131362525)
                    // The steps block is found under the outer root. Every lookup from here until
                    // the nested binding is built is restricted to this subtree.
                    val activityButtons = ViewBindings.findChildViewById<View>(root, 2131362545) ?: missingId(2131362545)
                    fun missingInnerId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${activityButtons.resources.getResourceName(id)}")
                    // Seven ConstraintLayout rows are required. They are kept in ID order and
                    // passed to the nested binding in that order, so row 1 is the lowest of the
                    // row IDs.
                    val stepRow1 = ViewBindings.findChildViewById(activityButtons, 2131362144) as ConstraintLayout? ?: missingInnerId(2131362144)
                    val stepRow2 = ViewBindings.findChildViewById(activityButtons, 2131362145) as ConstraintLayout? ?: missingInnerId(2131362145)
                    val stepRow3 = ViewBindings.findChildViewById(activityButtons, 2131362158) as ConstraintLayout? ?: missingInnerId(2131362158)
                    val stepRow4 = ViewBindings.findChildViewById(activityButtons, 2131362159) as ConstraintLayout? ?: missingInnerId(2131362159)
                    val stepRow5 = ViewBindings.findChildViewById(activityButtons, 2131362166) as ConstraintLayout? ?: missingInnerId(2131362166)
                    val stepRow6 = ViewBindings.findChildViewById(activityButtons, 2131362172) as ConstraintLayout? ?: missingInnerId(2131362172)
                    val stepRow7 = ViewBindings.findChildViewById(activityButtons, 2131362173) as ConstraintLayout? ?: missingInnerId(2131362173)
                    val stepIcon1 = ViewBindings.findChildViewById(activityButtons, 2131362644) as ImageView? ?: missingInnerId(2131362644)
                    val stepIcon2 = ViewBindings.findChildViewById(activityButtons, 2131362645) as ImageView? ?: missingInnerId(2131362645)
                    val stepIcon3 = ViewBindings.findChildViewById(activityButtons, 2131362705) as ImageView? ?: missingInnerId(2131362705)
                    val stepIcon4 = ViewBindings.findChildViewById(activityButtons, 2131362706) as ImageView? ?: missingInnerId(2131362706)
                    // Three of the seven ImageViews in the steps block are only checked. The other
                    // four are kept as stepIcon1 to stepIcon4.
                    ViewBindings.findChildViewById(activityButtons, 2131362739) as ImageView? ?: missingInnerId(2131362739)
                    ViewBindings.findChildViewById(activityButtons, 2131362771) as ImageView? ?: missingInnerId(2131362771)
                    ViewBindings.findChildViewById(activityButtons, 2131362772) as ImageView? ?: missingInnerId(2131362772)
                    val stepText1 = ViewBindings.findChildViewById(activityButtons, 2131363664) as TextView? ?: missingInnerId(2131363664)
                    val stepText2 = ViewBindings.findChildViewById(activityButtons, 2131363665) as TextView? ?: missingInnerId(2131363665)
                    val stepText3 = ViewBindings.findChildViewById(activityButtons, 2131363666) as TextView? ?: missingInnerId(2131363666)
                    val stepText4 = ViewBindings.findChildViewById(activityButtons, 2131363667) as TextView? ?: missingInnerId(2131363667)
                    val stepText5 = ViewBindings.findChildViewById(activityButtons, 2131363780) as TextView? ?: missingInnerId(2131363780)
                    val stepText6 = ViewBindings.findChildViewById(activityButtons, 2131363781) as TextView? ?: missingInnerId(2131363781)
                    val stepText7 = ViewBindings.findChildViewById(activityButtons, 2131363782) as TextView? ?: missingInnerId(2131363782)
                    val stepText8 = ViewBindings.findChildViewById(activityButtons, 2131363783) as TextView? ?: missingInnerId(2131363783)
                    val stepText9 = ViewBindings.findChildViewById(activityButtons, 2131363863) as TextView? ?: missingInnerId(2131363863)
                    val stepText10 = ViewBindings.findChildViewById(activityButtons, 2131363864) as TextView? ?: missingInnerId(2131363864)
                    val stepText11 = ViewBindings.findChildViewById(activityButtons, 2131363989) as TextView? ?: missingInnerId(2131363989)
                    val stepText12 = ViewBindings.findChildViewById(activityButtons, 2131363990) as TextView? ?: missingInnerId(2131363990)
                    val stepText13 = ViewBindings.findChildViewById(activityButtons, 2131363991) as TextView? ?: missingInnerId(2131363991)
                    val stepText14 = ViewBindings.findChildViewById(activityButtons, 2131363992) as TextView? ?: missingInnerId(2131363992)
                    // The argument order is rows 1 to 7, icons 1 to 4, then texts 1 to 14, which
                    // is 25 views after the root. A mismatch with the binding constructor shows up
                    // at compile time only when the types differ, so swapped TextViews would go
                    // unnoticed.
                    val activityButtonsBinding = CsdTroubleshootingStepsBinding(
                        activityButtons as LinearLayout,
                        stepRow1,
                        stepRow2,
                        stepRow3,
                        stepRow4,
                        stepRow5,
                        stepRow6,
                        stepRow7,
                        stepIcon1,
                        stepIcon2,
                        stepIcon3,
                        stepIcon4,
                        stepText1,
                        stepText2,
                        stepText3,
                        stepText4,
                        stepText5,
                        stepText6,
                        stepText7,
                        stepText8,
                        stepText9,
                        stepText10,
                        stepText11,
                        stepText12,
                        stepText13,
                        stepText14,
                    )
                    // Lookups go back to the outer root here. These two TextViews and the checked
                    // one after them sit outside the steps block.
                    val subtitleText = ViewBindings.findChildViewById(root, 2131363821) as TextView? ?: missingId(2131363821)
                    val statusText = ViewBindings.findChildViewById(root, 2131363822) as TextView? ?: missingId(2131363822)
                    ViewBindings.findChildViewById(root, 2131364050) as TextView? ?: missingId(2131364050)
                    // The troubleshooting binding exposes the nested steps binding as one field.
                    // Code that updates individual steps goes through that field and does not look
                    // views up again.
                    CsdTroubleshootingBinding(
                        root as LinearLayout,
                        refreshButton,
                        activityButtonsBinding,
                        subtitleText,
                        statusText,
                    )
                }
            }
            // Builds a LinearLayout with a single button. Two ImageViews and two TextViews are
            // required, but the returned binding holds only the root and the button.
            11 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558647, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val actionButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton? ?: missingId(2131361935)
                    ViewBindings.findChildViewById(root, 2131362633) as ImageView? ?: missingId(2131362633)
                    ViewBindings.findChildViewById(root, 2131362637) as ImageView? ?: missingId(2131362637)
                    ViewBindings.findChildViewById(root, 2131364051) as TextView? ?: missingId(2131364051)
                    ViewBindings.findChildViewById(root, 2131364052) as TextView? ?: missingId(2131364052)
                    LinearButtonBinding2(
                        root as LinearLayout,
                        actionButton,
                    )
                }
            }
            // Builds a progress card, a LinearLayout with a button, a plain ProgressBar and three
            // TextViews. It needs three ImageViews to be present, none of which are kept.
            12 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558648, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val actionButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton? ?: missingId(2131361935)
                    ViewBindings.findChildViewById(root, 2131362633) as ImageView? ?: missingId(2131362633)
                    ViewBindings.findChildViewById(root, 2131362637) as ImageView? ?: missingId(2131362637)
                    ViewBindings.findChildViewById(root, 2131362776) as ImageView? ?: missingId(2131362776)
                    val progressBar = ViewBindings.findChildViewById(root, 2131363204) as ProgressBar? ?: missingId(2131363204)
                    val title = ViewBindings.findChildViewById(root, 2131363940) as TextView? ?: missingId(2131363940)
                    val progressText = ViewBindings.findChildViewById(root, 2131364053) as TextView? ?: missingId(2131364053)
                    val valueText = ViewBindings.findChildViewById(root, 2131364054) as TextView? ?: missingId(2131364054)
                    ProgressCardBinding(
                        root as LinearLayout,
                        actionButton,
                        progressBar,
                        title,
                        progressText,
                        valueText,
                    )
                }
            }
            // Builds a LinearLayout with two buttons, a header icon and two text lines. ID
            // 2131362776 is kept here as headerIcon, while branch 12 only checks the same ID.
            13 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558649, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val primaryButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton? ?: missingId(2131361935)
                    val secondaryButton = ViewBindings.findChildViewById(root, 2131362048) as MaterialButton? ?: missingId(2131362048)
                    ViewBindings.findChildViewById(root, 2131362633) as ImageView? ?: missingId(2131362633)
                    ViewBindings.findChildViewById(root, 2131362637) as ImageView? ?: missingId(2131362637)
                    val headerIcon = ViewBindings.findChildViewById(root, 2131362776) as ImageView? ?: missingId(2131362776)
                    val secondaryText = ViewBindings.findChildViewById(root, 2131364056) as TextView? ?: missingId(2131364056)
                    val statusText = ViewBindings.findChildViewById(root, 2131364057) as TextView? ?: missingId(2131364057)
                    FormActionsBinding(
                        root as LinearLayout,
                        primaryButton,
                        secondaryButton,
                        headerIcon,
                        secondaryText,
                        statusText,
                    )
                }
            }
            // Builds a LinearLayout with a LinearProgressIndicator and one title. The TextViews
            // before and after the title must exist but are not kept.
            14 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558650, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val progressBar = ViewBindings.findChildViewById(root, 2131363001) as LinearProgressIndicator? ?: missingId(2131363001)
                    ViewBindings.findChildViewById(root, 2131364059) as TextView? ?: missingId(2131364059)
                    val titleText = ViewBindings.findChildViewById(root, 2131364060) as TextView? ?: missingId(2131364060)
                    ViewBindings.findChildViewById(root, 2131364061) as TextView? ?: missingId(2131364061)
                    ProgressLabelBinding(
                        root as LinearLayout,
                        progressBar,
                        titleText,
                    )
                }
            }
            // Builds a one-field form that reuses several IDs from branch 1, including the action
            // button, progress bar, status icon and status title. Its root is a LinearLayout, not
            // a ScrollView, and its status body comes from 2131364085, an ID branch 1 only checks.
            15 -> {
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558651, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val actionButton = ViewBindings.findChildViewById(root, 2131361934) as MaterialButton? ?: missingId(2131361934)
                    val codeInput = ViewBindings.findChildViewById(root, 2131362396) as TextInputEditText? ?: missingId(2131362396)
                    ViewBindings.findChildViewById(root, 2131362633) as ImageView? ?: missingId(2131362633)
                    ViewBindings.findChildViewById(root, 2131362637) as ImageView? ?: missingId(2131362637)
                    val signInProgress = ViewBindings.findChildViewById(root, 2131362753) as ProgressBar? ?: missingId(2131362753)
                    val statusIcon = ViewBindings.findChildViewById(root, 2131362795) as ImageView? ?: missingId(2131362795)
                    val statusTitle = ViewBindings.findChildViewById(root, 2131363883) as TextView? ?: missingId(2131363883)
                    val statusBody = ViewBindings.findChildViewById(root, 2131364085) as TextView? ?: missingId(2131364085)
                    SignInFormBinding(
                        root as LinearLayout,
                        actionButton,
                        codeInput,
                        signInProgress,
                        statusIcon,
                        statusTitle,
                        statusBody,
                    )
                }
            }
            else -> {
                // Any layoutIndex not matched above ends here, so an unexpected index silently
                // yields this list screen instead of an error. For example,
                // BindingFactory2(16).createBinding(fragment) inflates this layout.
                val inflaterForced = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
                inflaterForced.inflate(2131558653, null, false).let { root ->
                    fun missingId(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
                    val retryButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton? ?: missingId(2131361935)
                    val createSessionButton = ViewBindings.findChildViewById(root, 2131362004) as MaterialButton? ?: missingId(2131362004)
                    ViewBindings.findChildViewById(root, 2131362633) as ImageView? ?: missingId(2131362633)
                    ViewBindings.findChildViewById(root, 2131362797) as ProgressBar? ?: missingId(2131362797)
                    val loadingPanel = ViewBindings.findChildViewById(root, 2131363342) as RelativeLayout? ?: missingId(2131363342)
                    val recyclerView = ViewBindings.findChildViewById(root, 2131363371) as RecyclerView? ?: missingId(2131363371)
                    val refreshLayout = ViewBindings.findChildViewById(root, 2131363508) as SwipeRefreshLayout? ?: missingId(2131363508)
                    val titleText = ViewBindings.findChildViewById(root, 2131364029) as TextView? ?: missingId(2131364029)
                    val summaryText = ViewBindings.findChildViewById(root, 2131364086) as TextView? ?: missingId(2131364086)
                    val footerText = ViewBindings.findChildViewById(root, 2131364087) as TextView? ?: missingId(2131364087)
                    ListRefreshBinding(
                        root as FrameLayout,
                        retryButton,
                        createSessionButton,
                        loadingPanel,
                        recyclerView,
                        refreshLayout,
                        titleText,
                        summaryText,
                        footerText,
                    )
                }
            }
        }
    }

    /**
     * The shared instance uses index 0, so calling it through invoke never inflates anything and
     * returns Unit for any argument.
     */
    companion object {
        @JvmField
        val INSTANCE: BindingFactory2 = BindingFactory2(0)
    }
}
