/*
 * Turns a fixed integer into one of twenty-seven fragment layouts and a view-binding object for
 * it. The index is stored at construction. invoke casts its argument to Fragment and passes it to
 * createBinding. That method picks a branch, inflates the layout detached from any parent, finds
 * each required child by ID beneath the inflated root, and hands the root plus the kept children
 * to the matching binding constructor. A missing child throws the NullPointerException built by
 * missingView, and a child or root of the wrong class throws ClassCastException, so no partly
 * filled binding is ever returned.
 */
package app.lte.onboarding

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ui.binding.ArrowButtonBinding
import app.ui.binding.ArrowImageTextsBinding
import app.ui.binding.ArrowTwoButtonBinding
import app.ui.binding.ButtonImageTextBinding
import app.ui.binding.ConstraintBackButtonBinding
import app.ui.binding.ConstraintBackIconBinding
import app.ui.binding.ConstraintButtonBinding
import app.ui.binding.ConstraintRecyclerBinding
import app.ui.binding.ConstraintRecyclerFadeBinding
import app.ui.binding.DualButtonTextBinding
import app.ui.binding.IncludedButtonsBinding
import app.ui.binding.IncludedButtonsTextBinding
import app.ui.binding.ItemPetDetailsBinding
import app.ui.binding.LedTroubleshootingBinding
import app.ui.binding.LinearEditTextBinding
import app.ui.binding.LinearListBinding
import app.ui.binding.LinearWebBinding
import app.ui.binding.PagerListBinding
import app.ui.binding.ProfileCardBinding
import app.ui.binding.ProgressIndicatorBinding2
import binding.RowButtonsBackBinding
import app.ui.binding.RowButtonsBinding
import app.ui.binding.ScrollArrowSwipeBinding
import app.ui.binding.ScrollBackButtonSwipeBinding
import app.ui.binding.ScrollDualButtonBinding
import app.ui.binding.ScrollImageTwoTextAltBinding
import app.ui.binding.ScrollImageTwoTextBinding
import app.ui.binding.SettingsCardsBinding
import app.ui.binding.SubscriptionBinding
import binding.WebPageBinding

import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial

import de.hdodenhof.circleimageview.CircleImageView



import kotlin.jvm.internal.Lambda

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade

import app.util3.CodeHelpers

import androidx.viewbinding.ViewBinding as LayoutBinding

/**
 * Inflates, for a fragment, the layout selected by [index] and binds its required child views.
 */
class BindingFactory(@JvmField val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Lets the factory stand wherever a one-argument function producing a binding is expected. Any
     * argument that is not a Fragment fails the cast with ClassCastException, and a null argument
     * fails it with a NullPointerException, before anything is inflated. The declared result is
     * Any?, but the value is always the non-null LayoutBinding from createBinding.
     */
    override fun invoke(f: Any?): Any? {
        return createBinding(f as Fragment)
    }

    /**
     * Every branch runs the same steps in the same order. It inflates with a null parent and
     * attachToRoot false, so the view is not yet in any hierarchy. It looks up each required child
     * with ViewBindings.findChildViewById, which searches beneath the view it is given. Then it
     * casts the root and builds the binding. A lookup whose result is dropped still requires that
     * the view exists and has the stated class.
     */
    fun createBinding(binder: Fragment): LayoutBinding {
        // index never changes after construction, so one factory instance always yields the same
        // binding type. Values 0 to 25 have their own branch. Any other value, such as 26 or -1,
        // takes the else branch and yields a WebPageBinding rather than an error.
        return when (index) {
            0 -> {
                // With no parent passed, this call has no parent to build layout parameters from
                // the root element's layout attributes, so the returned view carries none from
                // them until it is added somewhere.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558752, null, false)
                // The cast to a nullable type runs before the null check. A view that exists with
                // the wrong class throws ClassCastException, while a null result from ViewBindings.findChildViewById throws
                // the missing-view exception.
                val btnLeft = ViewBindings.findChildViewById(rootView, 2131361951) as MaterialButton?
                    ?: throw missingView(rootView, 2131361951)
                val btnRight = ViewBindings.findChildViewById(rootView, 2131362009) as MaterialButton?
                    ?: throw missingView(rootView, 2131362009)
                val backArrow = ViewBindings.findChildViewById(rootView, 2131362873) as PsArrowBackButtonView?
                    ?: throw missingView(rootView, 2131362873)
                // The result is dropped, so this only requires a LinearLayout with this ID to
                // exist. Branches 1 and 6 check the same ID the same way, each inside its own
                // inflated tree.
                ViewBindings.findChildViewById(rootView, 2131362982) as LinearLayout? ?: throw missingView(rootView, 2131362982)

                // Arguments are positional, and btnLeft and btnRight share a type, so swapping
                // them would still compile and would silently exchange them in the binding. The
                // root cast comes after all lookups, so a layout lacking a child reports the
                // missing view even if its root also has the wrong class.
                ArrowTwoButtonBinding(rootView as ConstraintLayout, btnLeft, btnRight, backArrow)
            }
            1 -> {
                // Several child IDs here recur in other branches. Each lookup is confined to the
                // root inflated on this line, so an ID shared with another layout never resolves
                // to that layout's view.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558757, null, false)
                val btnBack = ViewBindings.findChildViewById(rootView, 2131361921) as PsArrowBackButtonView?
                    ?: throw missingView(rootView, 2131361921)
                val btn1 = ViewBindings.findChildViewById(rootView, 2131361935) as MaterialButton?
                    ?: throw missingView(rootView, 2131361935)
                val editAction = ViewBindings.findChildViewById(rootView, 2131362752) as ImageView?
                    ?: throw missingView(rootView, 2131362752)
                ViewBindings.findChildViewById(rootView, 2131362982) as LinearLayout? ?: throw missingView(rootView, 2131362982)
                // These two TextView IDs reappear in branch 25. There they are looked up inside
                // the second included layout rather than under the root.
                val inputLabelTextView = ViewBindings.findChildViewById(rootView, 2131363945) as TextView?
                    ?: throw missingView(rootView, 2131363945)
                val sliderValue = ViewBindings.findChildViewById(rootView, 2131363946) as TextView?
                    ?: throw missingView(rootView, 2131363946)

                // Six arguments: the ConstraintLayout root, followed by the five kept children in
                // lookup order. The LinearLayout checked above is not passed on.
                ArrowImageTextsBinding(rootView as ConstraintLayout, btnBack, btn1, editAction, inputLabelTextView, sliderValue)
            }
            2 -> {
                // Twelve lookups. Ten children reach the binding. The ImageView and ProgressBar
                // lookups whose results are dropped serve only as presence and type checks.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558759, null, false)
                val btnBack = ViewBindings.findChildViewById(rootView, 2131361921) as PsArrowBackButtonView?
                    ?: throw missingView(rootView, 2131361921)
                val btn1 = ViewBindings.findChildViewById(rootView, 2131361935) as MaterialButton?
                    ?: throw missingView(rootView, 2131361935)
                val btn2 = ViewBindings.findChildViewById(rootView, 2131361987) as MaterialButton?
                    ?: throw missingView(rootView, 2131361987)
                ViewBindings.findChildViewById(rootView, 2131362633) as ImageView? ?: throw missingView(rootView, 2131362633)
                val imageView = ViewBindings.findChildViewById(rootView, 2131362752) as ImageView?
                    ?: throw missingView(rootView, 2131362752)
                ViewBindings.findChildViewById(rootView, 2131362797) as ProgressBar? ?: throw missingView(rootView, 2131362797)
                val progressView = ViewBindings.findChildViewById(rootView, 2131363342) as ConstraintLayout?
                    ?: throw missingView(rootView, 2131363342)
                val recyclerView = ViewBindings.findChildViewById(rootView, 2131363381) as RecyclerView?
                    ?: throw missingView(rootView, 2131363381)
                val refreshLayout = ViewBindings.findChildViewById(rootView, 2131363508) as SwipeRefreshLayout?
                    ?: throw missingView(rootView, 2131363508)
                val firstText = ViewBindings.findChildViewById(rootView, 2131363787) as TextView?
                    ?: throw missingView(rootView, 2131363787)
                val secondText = ViewBindings.findChildViewById(rootView, 2131364029) as TextView?
                    ?: throw missingView(rootView, 2131364029)
                val thirdText = ViewBindings.findChildViewById(rootView, 2131364086) as TextView?
                    ?: throw missingView(rootView, 2131364086)

                // The root must be a LinearLayout here, unlike the ConstraintLayout roots of
                // branches 0 and 1. btn1 and btn2 share a type, as do the three TextViews, so
                // their positions must follow the constructor's parameter order; the compiler
                // cannot catch a swap.
                LinearListBinding(rootView as LinearLayout, btnBack, btn1, btn2, imageView, progressView, recyclerView, refreshLayout, firstText, secondText, thirdText)
            }
            3 -> {
                // A ScrollView-rooted layout with three children. The first image and the text are
                // kept, and the second image is only required to exist.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558753, null, false)
                val imageView = ViewBindings.findChildViewById(rootView, 2131362523) as ImageView?
                    ?: throw missingView(rootView, 2131362523)
                ViewBindings.findChildViewById(rootView, 2131362525) as ImageView? ?: throw missingView(rootView, 2131362525)
                val textView = ViewBindings.findChildViewById(rootView, 2131364049) as TextView?
                    ?: throw missingView(rootView, 2131364049)

                LedTroubleshootingBinding(rootView as ScrollView, imageView, textView)
            }
            4 -> {
                // Fourteen children are checked but only three are kept: the back arrow, the
                // button and the swipe-gesture header. The other eleven (one ConstraintLayout,
                // five ImageViews and five TextViews) must still be present with those classes, so
                // removing any of them from the layout makes this branch throw.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558754, null, false)
                val btnBack = ViewBindings.findChildViewById(rootView, 2131361921) as PsArrowBackButtonView?
                    ?: throw missingView(rootView, 2131361921)
                val btn1 = ViewBindings.findChildViewById(rootView, 2131362047) as MaterialButton?
                    ?: throw missingView(rootView, 2131362047)
                ViewBindings.findChildViewById(rootView, 2131362164) as ConstraintLayout? ?: throw missingView(rootView, 2131362164)
                ViewBindings.findChildViewById(rootView, 2131362670) as ImageView? ?: throw missingView(rootView, 2131362670)
                ViewBindings.findChildViewById(rootView, 2131362682) as ImageView? ?: throw missingView(rootView, 2131362682)
                ViewBindings.findChildViewById(rootView, 2131362691) as ImageView? ?: throw missingView(rootView, 2131362691)
                ViewBindings.findChildViewById(rootView, 2131362731) as ImageView? ?: throw missingView(rootView, 2131362731)
                ViewBindings.findChildViewById(rootView, 2131362741) as ImageView? ?: throw missingView(rootView, 2131362741)
                // The header must be the custom LinearLayoutWithSwipeGestureView class. A plain
                // LinearLayout at this ID would be found but would fail the cast with
                // ClassCastException.
                val pagerListHeader = ViewBindings.findChildViewById(rootView, 2131362943) as LinearLayoutWithSwipeGestureView?
                    ?: throw missingView(rootView, 2131362943)
                ViewBindings.findChildViewById(rootView, 2131363701) as TextView? ?: throw missingView(rootView, 2131363701)
                ViewBindings.findChildViewById(rootView, 2131363704) as TextView? ?: throw missingView(rootView, 2131363704)
                ViewBindings.findChildViewById(rootView, 2131363720) as TextView? ?: throw missingView(rootView, 2131363720)
                ViewBindings.findChildViewById(rootView, 2131364005) as TextView? ?: throw missingView(rootView, 2131364005)
                ViewBindings.findChildViewById(rootView, 2131364029) as TextView? ?: throw missingView(rootView, 2131364029)

                // The ScrollView root cast runs only after all fourteen lookups succeed, so a
                // missing child is reported before a wrong root class.
                ScrollBackButtonSwipeBinding(rootView as ScrollView, btnBack, btn1, pagerListHeader)
            }
            5 -> {
                // Every view this branch looks up is passed to the binding; there are no
                // presence-only checks.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558755, null, false)
                val button1 = ViewBindings.findChildViewById(rootView, 2131361984) as MaterialButton?
                    ?: throw missingView(rootView, 2131361984)
                val button2 = ViewBindings.findChildViewById(rootView, 2131361985) as MaterialButton?
                    ?: throw missingView(rootView, 2131361985)
                val pdtImage = ViewBindings.findChildViewById(rootView, 2131362795) as ImageView?
                    ?: throw missingView(rootView, 2131362795)
                // This back-arrow ID is the one branch 6 uses. Branches 1, 2, 4, 7 and 10 look up
                // their back arrow under 2131361921 instead.
                val arrowButton = ViewBindings.findChildViewById(rootView, 2131362868) as PsArrowBackButtonView?
                    ?: throw missingView(rootView, 2131362868)
                val tvSubheading = ViewBindings.findChildViewById(rootView, 2131363720) as TextView?
                    ?: throw missingView(rootView, 2131363720)

                ScrollDualButtonBinding(rootView as ScrollView, button1, button2, pdtImage, arrowButton, tvSubheading)
            }
            6 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558756, null, false)
                // This button ID is also the first button in branch 21. Both branches keep it,
                // under different names.
                val btnSubscribe = ViewBindings.findChildViewById(rootView, 2131361924) as MaterialButton?
                    ?: throw missingView(rootView, 2131361924)
                val arrowButton = ViewBindings.findChildViewById(rootView, 2131362868) as PsArrowBackButtonView?
                    ?: throw missingView(rootView, 2131362868)
                ViewBindings.findChildViewById(rootView, 2131362982) as LinearLayout? ?: throw missingView(rootView, 2131362982)
                ViewBindings.findChildViewById(rootView, 2131363947) as TextView? ?: throw missingView(rootView, 2131363947)
                ViewBindings.findChildViewById(rootView, 2131363955) as TextView? ?: throw missingView(rootView, 2131363955)

                // Only the button and back arrow are stored. The LinearLayout and two TextViews
                // above are required but not carried into the binding.
                SubscriptionBinding(rootView as ConstraintLayout, btnSubscribe, arrowButton)
            }
            7 -> {
                // A smaller variant of branch 4. It uses the same back-arrow and header IDs, the
                // same ScrollView root and two of branch 4's TextView IDs, with a different button
                // ID.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558758, null, false)
                val arrowButton = ViewBindings.findChildViewById(rootView, 2131361921) as PsArrowBackButtonView?
                    ?: throw missingView(rootView, 2131361921)
                val button = ViewBindings.findChildViewById(rootView, 2131361959) as MaterialButton?
                    ?: throw missingView(rootView, 2131361959)
                val pagerListHeader = ViewBindings.findChildViewById(rootView, 2131362943) as LinearLayoutWithSwipeGestureView?
                    ?: throw missingView(rootView, 2131362943)
                ViewBindings.findChildViewById(rootView, 2131363720) as TextView? ?: throw missingView(rootView, 2131363720)
                ViewBindings.findChildViewById(rootView, 2131364029) as TextView? ?: throw missingView(rootView, 2131364029)

                ScrollArrowSwipeBinding(rootView as ScrollView, arrowButton, button, pagerListHeader)
            }
            8 -> {
                // Branches 8 and 9 share their shape, the image ID 2131362523 and the second text
                // ID 2131363937. They use different layouts and differ in two text IDs: the first
                // text is 2131363819 here and 2131363820 in branch 9, and the third is 2131363939
                // here and 2131363938 there.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558721, null, false)
                val imageView = ViewBindings.findChildViewById(rootView, 2131362523) as ImageView?
                    ?: throw missingView(rootView, 2131362523)
                val firstText = ViewBindings.findChildViewById(rootView, 2131363819) as TextView?
                    ?: throw missingView(rootView, 2131363819)
                val secondText = ViewBindings.findChildViewById(rootView, 2131363937) as TextView?
                    ?: throw missingView(rootView, 2131363937)
                val thirdText = ViewBindings.findChildViewById(rootView, 2131363939) as TextView?
                    ?: throw missingView(rootView, 2131363939)

                // All four children are kept. The three TextViews must be passed in the order the
                // constructor lists them, since their shared type hides a swap from the compiler.
                ScrollImageTwoTextBinding(rootView as ScrollView, imageView, firstText, secondText, thirdText)
            }
            9 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558722, null, false)
                val imageView = ViewBindings.findChildViewById(rootView, 2131362523) as ImageView?
                    ?: throw missingView(rootView, 2131362523)
                val firstText = ViewBindings.findChildViewById(rootView, 2131363820) as TextView?
                    ?: throw missingView(rootView, 2131363820)
                val secondText = ViewBindings.findChildViewById(rootView, 2131363937) as TextView?
                    ?: throw missingView(rootView, 2131363937)
                val thirdText = ViewBindings.findChildViewById(rootView, 2131363938) as TextView?
                    ?: throw missingView(rootView, 2131363938)

                // A distinct binding type from branch 8's, despite the same argument shape, so the
                // two results are not interchangeable where a specific type is expected.
                ScrollImageTwoTextAltBinding(rootView as ScrollView, imageView, firstText, secondText, thirdText)
            }
            10 -> {
                // Three of seven lookups reach the binding. The two ImageViews and two TextViews
                // only need to exist with those classes.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558771, null, false)
                val arrowButton = ViewBindings.findChildViewById(rootView, 2131361921) as PsArrowBackButtonView?
                    ?: throw missingView(rootView, 2131361921)
                val button1 = ViewBindings.findChildViewById(rootView, 2131361926) as MaterialButton?
                    ?: throw missingView(rootView, 2131361926)
                val button2 = ViewBindings.findChildViewById(rootView, 2131362049) as MaterialButton?
                    ?: throw missingView(rootView, 2131362049)
                ViewBindings.findChildViewById(rootView, 2131362635) as ImageView? ?: throw missingView(rootView, 2131362635)
                ViewBindings.findChildViewById(rootView, 2131362725) as ImageView? ?: throw missingView(rootView, 2131362725)
                ViewBindings.findChildViewById(rootView, 2131364006) as TextView? ?: throw missingView(rootView, 2131364006)
                ViewBindings.findChildViewById(rootView, 2131364029) as TextView? ?: throw missingView(rootView, 2131364029)

                ArrowButtonBinding(rootView as ConstraintLayout, arrowButton, button1, button2)
            }
            11 -> {
                // A single child, the loader button, is kept. The ImageView and two TextViews that
                // follow are required to exist but are not stored.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558769, null, false)
                val buttonCenterLoader = ViewBindings.findChildViewById(rootView, 2131361979) as MaterialButton?
                    ?: throw missingView(rootView, 2131361979)
                ViewBindings.findChildViewById(rootView, 2131362790) as ImageView? ?: throw missingView(rootView, 2131362790)
                ViewBindings.findChildViewById(rootView, 2131363720) as TextView? ?: throw missingView(rootView, 2131363720)
                ViewBindings.findChildViewById(rootView, 2131364029) as TextView? ?: throw missingView(rootView, 2131364029)

                ConstraintButtonBinding(rootView as ConstraintLayout, buttonCenterLoader)
            }
            12 -> {
                // Keeps the button, image and title. The ProgressBar and the second TextView are
                // checked only.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558770, null, false)
                val button = ViewBindings.findChildViewById(rootView, 2131361935) as MaterialButton?
                    ?: throw missingView(rootView, 2131361935)
                val imageView = ViewBindings.findChildViewById(rootView, 2131362679) as ImageView?
                    ?: throw missingView(rootView, 2131362679)
                ViewBindings.findChildViewById(rootView, 2131363208) as ProgressBar? ?: throw missingView(rootView, 2131363208)
                val titleView = ViewBindings.findChildViewById(rootView, 2131363720) as TextView?
                    ?: throw missingView(rootView, 2131363720)
                ViewBindings.findChildViewById(rootView, 2131364029) as TextView? ?: throw missingView(rootView, 2131364029)

                ButtonImageTextBinding(rootView as ConstraintLayout, button, imageView, titleView)
            }
            13 -> {
                // Only the back button and the web view are passed to the binding. Every other
                // view looked up here must still exist with its stated class for this branch to
                // succeed.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558772, null, false)
                val backButton = ViewBindings.findChildViewById(rootView, 2131362522) as ImageView?
                    ?: throw missingView(rootView, 2131362522)
                ViewBindings.findChildViewById(rootView, 2131362524) as ImageView? ?: throw missingView(rootView, 2131362524)
                ViewBindings.findChildViewById(rootView, 2131362942) as LinearLayout? ?: throw missingView(rootView, 2131362942)
                val pageProgress = ViewBindings.findChildViewById(rootView, 2131362998) as ProgressBar?
                    ?: throw missingView(rootView, 2131362998)
                ViewBindings.findChildViewById(rootView, 2131363338) as LinearLayout? ?: throw missingView(rootView, 2131363338)
                val firstText = ViewBindings.findChildViewById(rootView, 2131363879) as TextView?
                    ?: throw missingView(rootView, 2131363879)
                val secondText = ViewBindings.findChildViewById(rootView, 2131363881) as TextView?
                    ?: throw missingView(rootView, 2131363881)
                val webView = ViewBindings.findChildViewById(rootView, 2131364187) as WebView?
                    ?: throw missingView(rootView, 2131364187)

                // backButton was found as an ImageView, but the binding takes an ImageButton, so
                // this second, narrower cast applies. A view that is an ImageView but not an
                // ImageButton passes the lookup and then throws ClassCastException here, after
                // every child has been found.
                LinearWebBinding(rootView as LinearLayout, backButton as android.widget.ImageButton, webView)
            }
            14 -> {
                // Thirteen lookups. Ten children reach SettingsCardsBinding along with the
                // ScrollView root, and three (two LinearLayouts and one AppCompatTextView) are
                // only checked.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558797, null, false)
                val firstCard = ViewBindings.findChildViewById(rootView, 2131362248) as MaterialCardView?
                    ?: throw missingView(rootView, 2131362248)
                val secondCard = ViewBindings.findChildViewById(rootView, 2131362267) as MaterialCardView?
                    ?: throw missingView(rootView, 2131362267)
                val arrowImageView = ViewBindings.findChildViewById(rootView, 2131362758) as ImageView?
                    ?: throw missingView(rootView, 2131362758)
                ViewBindings.findChildViewById(rootView, 2131362898) as LinearLayout? ?: throw missingView(rootView, 2131362898)
                ViewBindings.findChildViewById(rootView, 2131362912) as LinearLayout? ?: throw missingView(rootView, 2131362912)
                val optionsLayout = ViewBindings.findChildViewById(rootView, 2131362957) as LinearLayout?
                    ?: throw missingView(rootView, 2131362957)
                val numberPicker = ViewBindings.findChildViewById(rootView, 2131363148) as NumberPicker?
                    ?: throw missingView(rootView, 2131363148)
                val optionPanel = ViewBindings.findChildViewById(rootView, 2131363323) as RelativeLayout?
                    ?: throw missingView(rootView, 2131363323)
                // SwitchMaterial is required exactly. A switch of any other class at this ID
                // throws ClassCastException.
                val onOffSwitch = ViewBindings.findChildViewById(rootView, 2131363418) as SwitchMaterial?
                    ?: throw missingView(rootView, 2131363418)
                ViewBindings.findChildViewById(rootView, 2131363744) as AppCompatTextView? ?: throw missingView(rootView, 2131363744)
                val firstText = ViewBindings.findChildViewById(rootView, 2131363934) as TextView?
                    ?: throw missingView(rootView, 2131363934)
                val secondText = ViewBindings.findChildViewById(rootView, 2131363935) as TextView?
                    ?: throw missingView(rootView, 2131363935)
                val thirdText = ViewBindings.findChildViewById(rootView, 2131363936) as TextView?
                    ?: throw missingView(rootView, 2131363936)

                // Argument order follows lookup order, with the root first. The two cards and the
                // three TextViews are same-typed groups whose positions the compiler cannot check.
                SettingsCardsBinding(rootView as ScrollView, firstCard, secondCard, arrowImageView, optionsLayout, numberPicker, optionPanel, onOffSwitch, firstText, secondText, thirdText)
            }
            15 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558496, null, false)
                val button = ViewBindings.findChildViewById(rootView, 2131361945) as MaterialButton?
                    ?: throw missingView(rootView, 2131361945)
                // Unlike most branches, this one casts the root before finishing its lookups. A
                // root that is not a ConstraintLayout therefore throws ClassCastException even
                // when children looked up after this point are missing.
                val rootLayout = rootView as ConstraintLayout
                // The explicit View type argument and the absence of a cast mean only presence is
                // required. Any view class at this ID is accepted.
                ViewBindings.findChildViewById<View>(rootView, 2131362496) ?: throw missingView(rootView, 2131362496)
                // The profile image must be a CircleImageView. An ordinary ImageView at this ID
                // throws ClassCastException.
                val profileImage = ViewBindings.findChildViewById(rootView, 2131362629) as CircleImageView?
                    ?: throw missingView(rootView, 2131362629)
                val imageView = ViewBindings.findChildViewById(rootView, 2131362679) as ImageView?
                    ?: throw missingView(rootView, 2131362679)
                ViewBindings.findChildViewById(rootView, 2131363053) as MaterialCardView? ?: throw missingView(rootView, 2131363053)
                val firstText = ViewBindings.findChildViewById(rootView, 2131364017) as TextView?
                    ?: throw missingView(rootView, 2131364017)
                val secondText = ViewBindings.findChildViewById(rootView, 2131364029) as TextView?
                    ?: throw missingView(rootView, 2131364029)
                // The kept and checked-only text IDs alternate. 2131364069, 2131364073 and
                // 2131364076 are stored, while 2131364070, 2131364074 and 2131364078 are only
                // required.
                val thirdText = ViewBindings.findChildViewById(rootView, 2131364069) as TextView?
                    ?: throw missingView(rootView, 2131364069)
                ViewBindings.findChildViewById(rootView, 2131364070) as TextView? ?: throw missingView(rootView, 2131364070)
                val fourthText = ViewBindings.findChildViewById(rootView, 2131364073) as TextView?
                    ?: throw missingView(rootView, 2131364073)
                ViewBindings.findChildViewById(rootView, 2131364074) as TextView? ?: throw missingView(rootView, 2131364074)
                val fifthText = ViewBindings.findChildViewById(rootView, 2131364076) as TextView?
                    ?: throw missingView(rootView, 2131364076)
                ViewBindings.findChildViewById(rootView, 2131364078) as TextView? ?: throw missingView(rootView, 2131364078)
                // Like the earlier presence-only check, any View subclass at this ID passes.
                ViewBindings.findChildViewById<View>(rootView, 2131364165) ?: throw missingView(rootView, 2131364165)

                // Nine arguments: the root cast earlier, then the button, two images and five
                // TextViews in lookup order.
                ProfileCardBinding(rootLayout, button, profileImage, imageView, firstText, secondText, thirdText, fourthText, fifthText)
            }
            16 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558497, null, false)
                // Here the root cast is the first step after inflation, so a wrong root class
                // fails before any child lookup.
                val rootLayout = rootView as ConstraintLayout
                // Two presence-only checks that accept any View class.
                ViewBindings.findChildViewById<View>(rootView, 2131362338) ?: throw missingView(rootView, 2131362338)
                ViewBindings.findChildViewById<View>(rootView, 2131362339) ?: throw missingView(rootView, 2131362339)
                val imageView = ViewBindings.findChildViewById(rootView, 2131362679) as ImageView?
                    ?: throw missingView(rootView, 2131362679)
                ViewBindings.findChildViewById(rootView, 2131362788) as ImageView? ?: throw missingView(rootView, 2131362788)
                // LinearProgressIndicator is a Material subclass of ProgressBar. A plain
                // ProgressBar at this ID is found but fails this cast.
                val progressIndicator = ViewBindings.findChildViewById(rootView, 2131363203) as LinearProgressIndicator?
                    ?: throw missingView(rootView, 2131363203)
                ViewBindings.findChildViewById(rootView, 2131363697) as TextView? ?: throw missingView(rootView, 2131363697)
                val firstText = ViewBindings.findChildViewById(rootView, 2131363698) as TextView?
                    ?: throw missingView(rootView, 2131363698)
                val secondText = ViewBindings.findChildViewById(rootView, 2131363814) as TextView?
                    ?: throw missingView(rootView, 2131363814)
                ViewBindings.findChildViewById(rootView, 2131363815) as TextView? ?: throw missingView(rootView, 2131363815)
                val thirdText = ViewBindings.findChildViewById(rootView, 2131363919) as TextView?
                    ?: throw missingView(rootView, 2131363919)
                ViewBindings.findChildViewById(rootView, 2131364029) as TextView? ?: throw missingView(rootView, 2131364029)
                val fourthText = ViewBindings.findChildViewById(rootView, 2131364047) as TextView?
                    ?: throw missingView(rootView, 2131364047)

                // Six children and the root. The four stored TextViews are mixed in ID order with
                // three TextViews that are only checked.
                ProgressIndicatorBinding2(rootLayout, imageView, progressIndicator, firstText, secondText, thirdText, fourthText)
            }
            17 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558830, null, false)
                // The back arrow here is an AppCompatImageButton, not the PsArrowBackButtonView
                // used in branches 0 to 2, so the binding's field has that type.
                val backArrow = ViewBindings.findChildViewById(rootView, 2131361930) as AppCompatImageButton?
                    ?: throw missingView(rootView, 2131361930)
                val button = ViewBindings.findChildViewById(rootView, 2131362013) as MaterialButton?
                    ?: throw missingView(rootView, 2131362013)
                ViewBindings.findChildViewById(rootView, 2131363720) as TextView? ?: throw missingView(rootView, 2131363720)
                ViewBindings.findChildViewById(rootView, 2131364029) as TextView? ?: throw missingView(rootView, 2131364029)

                IncludedButtonsBinding(rootView as ConstraintLayout, backArrow, button)
            }
            18 -> {
                // Branches 18 and 19 each need a single child. They differ in layout, recycler ID
                // and recycler class, with branch 18 requiring the PsSDTRecyclerViewBottomFade
                // subclass.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558822, null, false)
                val recyclerViewFade = ViewBindings.findChildViewById(rootView, 2131363390) as PsSDTRecyclerViewBottomFade?
                    ?: throw missingView(rootView, 2131363390)

                ConstraintRecyclerFadeBinding(rootView as ConstraintLayout, recyclerViewFade)
            }
            19 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558823, null, false)
                val recyclerView = ViewBindings.findChildViewById(rootView, 2131363392) as RecyclerView?
                    ?: throw missingView(rootView, 2131363392)

                ConstraintRecyclerBinding(rootView as ConstraintLayout, recyclerView)
            }
            20 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558845, null, false)
                // The EditText and its label are both kept, with a LinearLayout root.
                val inputEditText = ViewBindings.findChildViewById(rootView, 2131362385) as EditText?
                    ?: throw missingView(rootView, 2131362385)
                val inputLabelTextView = ViewBindings.findChildViewById(rootView, 2131363856) as TextView?
                    ?: throw missingView(rootView, 2131363856)

                LinearEditTextBinding(rootView as LinearLayout, inputEditText, inputLabelTextView)
            }
            21 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558834, null, false)
                // Both buttons and both TextViews are kept. Each pair shares a type, so the
                // argument positions must match the constructor.
                val button1 = ViewBindings.findChildViewById(rootView, 2131361924) as MaterialButton?
                    ?: throw missingView(rootView, 2131361924)
                val button2 = ViewBindings.findChildViewById(rootView, 2131361935) as MaterialButton?
                    ?: throw missingView(rootView, 2131361935)
                val firstText = ViewBindings.findChildViewById(rootView, 2131363720) as TextView?
                    ?: throw missingView(rootView, 2131363720)
                val secondText = ViewBindings.findChildViewById(rootView, 2131364029) as TextView?
                    ?: throw missingView(rootView, 2131364029)

                DualButtonTextBinding(rootView as LinearLayout, button1, button2, firstText, secondText)
            }
            22 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558839, null, false)
                val button1 = ViewBindings.findChildViewById(rootView, 2131361935) as MaterialButton?
                    ?: throw missingView(rootView, 2131361935)
                val button2 = ViewBindings.findChildViewById(rootView, 2131361951) as MaterialButton?
                    ?: throw missingView(rootView, 2131361951)
                // The included layout is fetched as a plain View with no cast. Its own structure
                // is left to the nested binding built next.
                val backIcon = ViewBindings.findChildViewById<View>(rootView, 2131362542)
                    ?: throw missingView(rootView, 2131362542)
                // ConstraintBackIconBinding.bind builds a nested binding from the included root.
                // The outer binding holds that object rather than the included view's children
                // directly.
                val backIconBinding = ConstraintBackIconBinding.bind(backIcon)
                ViewBindings.findChildViewById(rootView, 2131363693) as TextView? ?: throw missingView(rootView, 2131363693)
                ViewBindings.findChildViewById(rootView, 2131363720) as TextView? ?: throw missingView(rootView, 2131363720)

                IncludedButtonsTextBinding(rootView as ScrollView, button1, button2, backIconBinding)
            }
            23 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558837, null, false)
                val buttonLeft = ViewBindings.findChildViewById(rootView, 2131361936) as MaterialButton?
                    ?: throw missingView(rootView, 2131361936)
                val buttonRight = ViewBindings.findChildViewById(rootView, 2131361955) as MaterialButton?
                    ?: throw missingView(rootView, 2131361955)
                // Same include ID and nested bind as branch 22. The layout and button IDs differ,
                // and the subheading TextView is kept here.
                val backIcon = ViewBindings.findChildViewById<View>(rootView, 2131362542)
                    ?: throw missingView(rootView, 2131362542)
                val backIconBinding = ConstraintBackIconBinding.bind(backIcon)
                ViewBindings.findChildViewById(rootView, 2131363693) as TextView? ?: throw missingView(rootView, 2131363693)
                val subheading = ViewBindings.findChildViewById(rootView, 2131363720) as TextView?
                    ?: throw missingView(rootView, 2131363720)

                RowButtonsBinding(rootView as ScrollView, buttonLeft, buttonRight, backIconBinding, subheading)
            }
            24 -> {
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558840, null, false)
                val buttonLeft = ViewBindings.findChildViewById(rootView, 2131361935) as MaterialButton?
                    ?: throw missingView(rootView, 2131361935)
                val buttonRight = ViewBindings.findChildViewById(rootView, 2131362072) as MaterialButton?
                    ?: throw missingView(rootView, 2131362072)
                // The include ID matches branches 22 and 23. Here, though, the nested binding is
                // built inline as a ConstraintBackButtonBinding instead of through
                // ConstraintBackIconBinding.bind, and missingView is given backIcon so the ID is
                // resolved through the included view.
                val backIcon = ViewBindings.findChildViewById<View>(rootView, 2131362542)
                    ?: throw missingView(rootView, 2131362542)

                // The included layout's own children are looked up on the included view.
                val backArrow = ViewBindings.findChildViewById(backIcon, 2131362499) as PsArrowBackButtonView?
                    ?: throw missingView(backIcon, 2131362499)
                // A presence and type check inside the include. Only the arrow is stored in the
                // nested binding.
                ViewBindings.findChildViewById(backIcon, 2131362633) as ImageView? ?: throw missingView(backIcon, 2131362633)
                // backIcon must itself be a ConstraintLayout. This cast runs only after both inner
                // lookups succeed.
                val backButtonBinding = ConstraintBackButtonBinding(backIcon as ConstraintLayout, backArrow, 1)

                ViewBindings.findChildViewById(rootView, 2131363693) as TextView? ?: throw missingView(rootView, 2131363693)
                ViewBindings.findChildViewById(rootView, 2131363720) as TextView? ?: throw missingView(rootView, 2131363720)

                RowButtonsBackBinding(rootView as ScrollView, buttonLeft, buttonRight, backButtonBinding)
            }
            25 -> {
                // Twenty lookups in all: five direct children, two included layouts each turned
                // into an ItemPetDetailsBinding from five inner children, and three checked-only
                // views, all under a ScrollView root.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558841, null, false)
                val button = ViewBindings.findChildViewById(rootView, 2131362030) as MaterialButton?
                    ?: throw missingView(rootView, 2131362030)
                val firstLayout = ViewBindings.findChildViewById(rootView, 2131362192) as ConstraintLayout?
                    ?: throw missingView(rootView, 2131362192)
                val secondLayout = ViewBindings.findChildViewById(rootView, 2131362194) as ConstraintLayout?
                    ?: throw missingView(rootView, 2131362194)
                val thirdLayout = ViewBindings.findChildViewById(rootView, 2131362195) as ConstraintLayout?
                    ?: throw missingView(rootView, 2131362195)
                val arrowButton = ViewBindings.findChildViewById(rootView, 2131362499) as PsArrowBackButtonView?
                    ?: throw missingView(rootView, 2131362499)

                // The first include is fetched as a plain View, then searched for its own
                // children. Searching beneath listLayout rather than rootView keeps an equal ID
                // elsewhere in the outer layout from being matched.
                val listLayout = ViewBindings.findChildViewById<View>(rootView, 2131362546)
                    ?: throw missingView(rootView, 2131362546)
                val listButton1 = ViewBindings.findChildViewById(listLayout, 2131362000) as MaterialButton?
                    ?: throw missingView(listLayout, 2131362000)
                val listButton2 = ViewBindings.findChildViewById(listLayout, 2131362021) as MaterialButton?
                    ?: throw missingView(listLayout, 2131362021)
                val listImage = ViewBindings.findChildViewById(listLayout, 2131362515) as ImageView?
                    ?: throw missingView(listLayout, 2131362515)
                val listTitle = ViewBindings.findChildViewById(listLayout, 2131363869) as AppCompatTextView?
                    ?: throw missingView(listLayout, 2131363869)
                val listText = ViewBindings.findChildViewById(listLayout, 2131363870) as TextView?
                    ?: throw missingView(listLayout, 2131363870)
                // listLayout must be a ScrollView. The cast comes after its five children are
                // found, so a missing inner child is reported first.
                val listBinding = ItemPetDetailsBinding(listLayout as ScrollView, listButton1, listButton2, listImage, listTitle, listText)

                val secondListLayout = ViewBindings.findChildViewById<View>(rootView, 2131362547)
                    ?: throw missingView(rootView, 2131362547)
                // This ID and the next are looked up directly in other branches. Confined to
                // secondListLayout here, they match only views inside this include.
                val secondListButton1 = ViewBindings.findChildViewById(secondListLayout, 2131361935) as MaterialButton?
                    ?: throw missingView(secondListLayout, 2131361935)
                val secondListButton2 = ViewBindings.findChildViewById(secondListLayout, 2131361951) as MaterialButton?
                    ?: throw missingView(secondListLayout, 2131361951)
                val recyclerView = ViewBindings.findChildViewById(secondListLayout, 2131363367) as RecyclerView?
                    ?: throw missingView(secondListLayout, 2131363367)
                val secondListTitle = ViewBindings.findChildViewById(secondListLayout, 2131363945) as TextView?
                    ?: throw missingView(secondListLayout, 2131363945)
                val secondListText = ViewBindings.findChildViewById(secondListLayout, 2131363946) as TextView?
                    ?: throw missingView(secondListLayout, 2131363946)
                val secondListBinding = ItemPetDetailsBinding(secondListLayout as ScrollView, secondListButton1, secondListButton2, recyclerView, secondListTitle, secondListText)

                // Three checked-only views on the outer root, looked up after both nested bindings
                // are built.
                ViewBindings.findChildViewById(rootView, 2131363195) as ConstraintLayout? ?: throw missingView(rootView, 2131363195)
                ViewBindings.findChildViewById(rootView, 2131363213) as ProgressBar? ?: throw missingView(rootView, 2131363213)
                ViewBindings.findChildViewById(rootView, 2131363954) as TextView? ?: throw missingView(rootView, 2131363954)

                // The outer root cast is the last step, and both nested bindings are passed whole.
                PagerListBinding(rootView as ScrollView, button, firstLayout, secondLayout, thirdLayout, arrowButton, listBinding, secondListBinding)
            }
            else -> {
                // Reached for every index outside 0 to 25. Like branch 13, it keeps a back control
                // and a WebView, but with different IDs. The back control must be an ImageButton,
                // and the binding is WebPageBinding with a LinearLayout root.
                val rootView = CodeHelpers.getLayoutInflater(binder, "f", "getLayoutInflater(...)").inflate(2131558844, null, false)
                val btnBack = ViewBindings.findChildViewById(rootView, 2131362501) as ImageButton?
                    ?: throw missingView(rootView, 2131362501)
                ViewBindings.findChildViewById(rootView, 2131364050) as TextView? ?: throw missingView(rootView, 2131364050)
                val webView = ViewBindings.findChildViewById(rootView, 2131364186) as WebView?
                    ?: throw missingView(rootView, 2131364186)

                WebPageBinding(rootView as LinearLayout, btnBack, webView)
            }
        }
    }

    /** Builds the exception for a required child view [id] that is missing from [view]. */
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // If the ID has no resource entry, it throws Resources.NotFoundException, which then
        // propagates in place of the NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        // The exception is returned rather than thrown, so each call site can write throw
        // missingView(...) after the elvis operator. That expression has type Nothing, which lets
        // the compiler treat the lookup result as non-null.
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
