/*
 * Builds one view binding per call. get2 and invoke both lead to createBinding, which switches on
 * the fixed bindingIndex to pick a layout number, passes it with host to CodeHelpers.inflateView,
 * and then looks up every required child of the returned root through
 * ViewBindings.findChildViewById. A null lookup aborts with a NullPointerException naming the
 * missing resource, and a child of the wrong type aborts with a ClassCastException, so a binding
 * comes back only when every check in the chosen branch passes. Views that are kept go
 * positionally into the binding's constructor, while some lookups serve only as checks. Only host
 * and bindingIndex persist between calls, so every call repeats the inflation and all lookups.
 */
package app.binding

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.shawnlin.numberpicker.NumberPicker
import app.util3.CodeHelpers
import app.functional.Supplier
import app.ui.binding.BottomNavListBinding
import app.ui.binding.BottomNavScreenBinding
import app.ui.binding.CardItemBinding
import app.ui.binding.CardPreviewBinding
import app.ui.binding.CardTextBinding2
import app.ui.binding.CameraPreviewBinding
import app.ui.binding.ConstraintInnerBinding
import app.ui.binding.ConstraintRootBinding
import app.ui.binding.EmptyFrameBinding
import app.ui.binding.FrameContainerBinding
import app.ui.binding.FrameLayoutBinding
import app.ui.binding.InputFormBinding
import app.ui.binding.ItemPetDetailsBinding
import app.ui.binding.LinearButtonsBackBinding
import app.ui.binding.LinearMediaBinding
import app.ui.binding.NumberPickerBinding
import app.ui.binding.PickerScreenBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.RelativeWebBinding
import app.ui.binding.ScrollableFormBinding
import app.ui.binding.SettingsGridBinding
import app.ui.binding.SmfScheduleBinding
import app.ui.binding.ThreeLabelBinding
import app.ui.binding.TimeWindowBinding
import app.ui.binding.ToolbarFormBinding
import app.ui.binding.ToolbarTextBinding
import app.ui.binding.ToolbarTitleBinding
import app.ui.binding.TwoButtonDialogBinding
import app.ui.binding.WebViewScreenBinding
import app.ui.binding.WebViewToolbarAltBinding
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import net.rensatix.platform.views.customview.PsTimePickerView
import kotlin.jvm.internal.Lambda

// Inflates one of the screen layouts, picked by bindingIndex, and binds its required views.
class ViewBindingFactory(
    val host: Context,
    val bindingIndex: Int,
) : Lambda<Any?>(0), Supplier {
    /**
     * Supplier entry point. It returns exactly what invoke returns, so a caller going through
     * Supplier and one going through the zero-arity Lambda get the same kind of binding, typed as
     * Any?.
     */
    override fun get2(): Any? = invoke()

    /**
     * Every branch, including else, makes the same no-argument call, so the result does not depend
     * on which branch matches. The per-index choice happens inside createBinding, which reads
     * bindingIndex again. For example, bindingIndex 7 matches here, then createBinding's case 7
     * returns a BottomNavScreenBinding.
     */
    override fun invoke(): Any? = when (bindingIndex) {
        0 -> createBinding()
        1 -> createBinding()
        2 -> createBinding()
        3 -> createBinding()
        4 -> createBinding()
        5 -> createBinding()
        6 -> createBinding()
        7 -> createBinding()
        8 -> createBinding()
        9 -> createBinding()
        10 -> createBinding()
        11 -> createBinding()
        12 -> createBinding()
        13 -> createBinding()
        14 -> createBinding()
        15 -> createBinding()
        16 -> createBinding()
        17 -> createBinding()
        18 -> createBinding()
        19 -> createBinding()
        20 -> createBinding()
        21 -> createBinding()
        22 -> createBinding()
        23 -> createBinding()
        // 24 is the highest index with its own case in createBinding. Negative values and values
        // from 25 up land in else and, inside createBinding, fall through to the toolbar-title
        // layout.
        24 -> createBinding()
        else -> createBinding()
    }

    /**
     * Returns a ViewBinding whose concrete class depends on bindingIndex. Each case inflates its
     * own layout number and then resolves children in ascending ID order, so if several are
     * missing, the one with the lowest ID is reported. Cases 0 to 24 return from inside the when,
     * and only other values reach the code after it. The root is never checked for null except in
     * cases 8 and 19. Elsewhere root.resources is only touched while building an error message.
     */
    fun createBinding(): ViewBinding {
        // The when is used as a statement, not as a value. Each numbered case ends in return, and
        // else is empty, so control continues past the when. For example, bindingIndex 25 or -1
        // skips every case and gets a ToolbarTitleBinding from the fallback code.
        when (bindingIndex) {
            // Index 0 produces a RelativeLayout-rooted binding holding two nested bindings and two
            // lists.
            0 -> {
                // host, a label string, the layout number, null and false go straight to
                // CodeHelpers.inflateView. The view it returns is the root that every lookup below
                // searches, and its resources supply the names used in the error messages.
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558439, null, false)
                // Asking only for View means the cast cannot fail, so absence is the only failure
                // here. Building the message calls Resources.getResourceName, which throws
                // Resources.NotFoundException for an ID with no resource entry, so the error path
                // can itself fail with that exception instead.
                val cardItemView = ViewBindings.findChildViewById(root, 2131362531) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362531)))
                // The found child is handed to CardItemBinding.bindArrowBack, and the binding it
                // returns is nested inside RecyclerListBinding rather than the raw view.
                val cardItem = CardItemBinding.bindArrowBack(cardItemView)
                // Looked up as a plain View first. The stricter card type is applied on the next
                // line, so a present child of the wrong type passes this check and fails only at
                // that cast.
                val cardTextView = ViewBindings.findChildViewById(root, 2131362535) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362535)))
                // An unchecked cast that throws ClassCastException when the child is not a
                // MaterialCardView. By then its presence is already confirmed.
                val card = cardTextView as MaterialCardView
                // The same card object fills both of the first two constructor slots, together
                // with the literal 5. The nested binding is built directly here, with no bind
                // helper.
                val cardText = CardTextBinding2(card, card, 5)
                // Two RecyclerViews are required. firstList takes the lower ID and secondList the
                // higher, and they must stay in that order in the constructor call.
                val firstList = ViewBindings.findChildViewById(root, 2131363285) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363285)))
                val secondList = ViewBindings.findChildViewById(root, 2131363394) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363394)))
                // The result is discarded. The lookup exists only so that the branch fails when
                // this TextView is missing or has another type. Removing it would loosen the
                // layout check without changing the returned binding.
                ViewBindings.findChildViewById(root, 2131363915) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363915)))
                // The root cast comes last in this case, so a root that is not a RelativeLayout is
                // detected only after all child checks pass.
                return RecyclerListBinding(root as RelativeLayout, cardItem, cardText, firstList, secondList)
            }
            // Index 1 produces a ConstraintLayout-rooted card preview in which every looked-up
            // child is also passed to the binding.
            1 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558462, null, false)
                // MaterialButton cast. A MaterialButton subclass would pass, but a plain Button
                // would throw ClassCastException.
                val actionButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361935)))
                // The same ID and type are required in case 4, so both layouts must provide this
                // back button under that ID.
                val backButton = ViewBindings.findChildViewById(root, 2131362632) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362632)))
                val image = ViewBindings.findChildViewById(root, 2131362752) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362752)))
                // This title ID is checked as a TextView in cases 1, 4, 5, 21 and 22. Only cases
                // 1, 5 and 21 keep it.
                val title = ViewBindings.findChildViewById(root, 2131364029) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364029)))
                // The five arguments are the root and the four children, in the order they were
                // looked up.
                return CardPreviewBinding(root as ConstraintLayout, actionButton, backButton, image, title)
            }
            // Index 2 is the one numbered case handled by a separate method.
            2 -> {
                // inflateSettingsBinding returns a NumberPickerBinding, which is a ViewBinding, so
                // it can be returned here unchanged.
                return inflateSettingsBinding()
            }
            // Index 3 builds an input-form binding. Eleven child lookups run, but only six of the
            // children reach the binding.
            3 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558484, null, false)
                // The app bar is checked but not kept. This ID with the AppBarLayout type is
                // required in most toolbar-style cases and in the fallback.
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                // This back-button ID is shared with cases 5, 6, 10, 12, 17, 20 and 23, the
                // fallback and inflateSettingsBinding. In all of them the same type is required.
                val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
                val actionButton = ViewBindings.findChildViewById(root, 2131362062) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362062)))
                // Checked as a plain View, so any widget type under this ID satisfies it. Only
                // absence fails.
                ViewBindings.findChildViewById(root, 2131362314) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362314)))
                // The TextInputLayout and the EditText below are separate required children with
                // their own IDs. Both are passed on.
                val inputLayout = ViewBindings.findChildViewById(root, 2131362352) as TextInputLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362352)))
                val input = ViewBindings.findChildViewById(root, 2131362381) as EditText?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362381)))
                // The root cast sits between lookups. A root that is not a LinearLayout throws
                // ClassCastException here, before the toolbar and text lookups below run.
                val rootLayout = root as LinearLayout
                // The toolbar is required but not kept in this case. In cases 7, 11, 17 and 24 and
                // in the fallback the same ID is kept.
                ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                // The only TextView from this layout that is passed on. The other four TextViews
                // looked up in this case are checks only.
                val label = ViewBindings.findChildViewById(root, 2131363766) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363766)))
                // This and the next two TextView lookups are discarded. They still abort inflation
                // if any of those children is missing.
                ViewBindings.findChildViewById(root, 2131363792) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363792)))
                ViewBindings.findChildViewById(root, 2131363823) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363823)))
                ViewBindings.findChildViewById(root, 2131363824) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363824)))
                // The cast requires AutoCompleteTextView specifically. A plain EditText under this
                // ID would throw ClassCastException.
                val autoComplete = ViewBindings.findChildViewById(root, 2131363962) as AutoCompleteTextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363962)))
                ViewBindings.findChildViewById(root, 2131364080) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364080)))
                // Argument order: the root, the two buttons, the input layout and its EditText,
                // the label, and the autocomplete field. The app bar, plain View, toolbar and four
                // TextViews are not passed.
                return InputFormBinding(rootLayout, backButton, actionButton, inputLayout, input, label, autoComplete)
            }
            // Index 4 binds a camera preview screen with a ConstraintLayout root. Eight children
            // are checked and three are passed on.
            4 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558463, null, false)
                val actionButton = ViewBindings.findChildViewById(root, 2131362042) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362042)))
                // Requires a CameraX PreviewView under this ID. Any other view type throws
                // ClassCastException.
                val preview = ViewBindings.findChildViewById(root, 2131362118) as PreviewView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362118)))
                // A MaterialCardView must exist but is not kept.
                ViewBindings.findChildViewById(root, 2131362247) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362247)))
                val backButton = ViewBindings.findChildViewById(root, 2131362632) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362632)))
                // Cast before the last two lookups, so a root of the wrong type is reported ahead
                // of any missing TextView below.
                val rootLayout = root as ConstraintLayout
                // This ID is also checked in cases 21 and 22. Only case 21 keeps it, as message.
                ViewBindings.findChildViewById(root, 2131363720) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363720)))
                ViewBindings.findChildViewById(root, 2131364029) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364029)))
                // Four arguments: root, action button, preview and back button. Note the preview
                // comes before the back button even though the back button has the larger ID.
                return CameraPreviewBinding(rootLayout, actionButton, preview, backButton)
            }
            // Index 5 produces a picker screen. Every lookup is kept and the root is cast inside
            // the return.
            5 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558476, null, false)
                val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
                val actionButton = ViewBindings.findChildViewById(root, 2131361935) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361935)))
                // A single RecyclerView. Its ID is one below the second list's ID in case 0, but
                // the two are different IDs and do not interfere.
                val list = ViewBindings.findChildViewById(root, 2131363393) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363393)))
                val title = ViewBindings.findChildViewById(root, 2131364029) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364029)))
                // The root cast is evaluated as the first argument, after all four lookups have
                // succeeded.
                return PickerScreenBinding(root as ConstraintLayout, backButton, actionButton, list, title)
            }
            // Index 6 binds a toolbar screen with a RelativeLayout root. Six children are checked
            // and three are passed on.
            6 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558477, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
                // The action button's ID is specific to this case. Other cases use different IDs
                // for their MaterialButtons.
                val actionButton = ViewBindings.findChildViewById(root, 2131362070) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362070)))
                // A FrameLayout is required but not kept. Any FrameLayout subclass would pass this
                // cast.
                ViewBindings.findChildViewById(root, 2131363458) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363458)))
                ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                // The toolbar title is kept here even though the toolbar itself is discarded.
                val toolbarTitle = ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                // Root first, then back button, action button and toolbar title.
                return ToolbarTextBinding(root as RelativeLayout, backButton, actionButton, toolbarTitle)
            }
            // Index 7 binds a bottom-navigation screen whose toolbar and title are both kept.
            7 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558469, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                // This BottomNavigationView ID is also kept in cases 11 and 17. Case 14 uses a
                // different ID for its bottom navigation.
                val bottomNavigation = ViewBindings.findChildViewById(root, 2131363111) as BottomNavigationView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363111)))
                // Checked as FrameLayout here and in case 17, but as FragmentContainerView in case
                // 11. A FragmentContainerView is a FrameLayout, so it passes both casts, while a
                // plain FrameLayout passes only these two.
                ViewBindings.findChildViewById(root, 2131363195) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363195)))
                val toolbar = ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                val toolbarTitle = ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                // This TextView ID is kept here as label and only checked in case 17.
                val label = ViewBindings.findChildViewById(root, 2131363683) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363683)))
                // Five arguments: root, bottom navigation, toolbar, toolbar title and label. The
                // app bar and frame are checks only.
                return BottomNavScreenBinding(root as RelativeLayout, bottomNavigation, toolbar, toolbarTitle, label)
            }
            // Index 8 has no child lookups. The binding wraps the root alone.
            8 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558470, null, false)
                // The explicit null check is the only validation in this case. A null root fails
                // with the message "rootView" instead of reaching the cast.
                if (root == null) {
                    throw NullPointerException("rootView")
                }
                // The cast happens after the null check, so a non-null root that is not a
                // FrameLayout throws ClassCastException.
                val rootLayout = root as FrameLayout
                return FrameLayoutBinding(rootLayout)
            }
            // Index 9 has the most lookups of any case: 28 children are checked, 19 of them are
            // passed on, and the binding takes 20 arguments including the root.
            9 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558471, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                // Three images with consecutive IDs are required and kept in ID order as first,
                // second and third.
                val firstImage = ViewBindings.findChildViewById(root, 2131362675) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362675)))
                val secondImage = ViewBindings.findChildViewById(root, 2131362676) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362676)))
                val thirdImage = ViewBindings.findChildViewById(root, 2131362677) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362677)))
                // The back button here uses an ID different from the one shared by most toolbar
                // cases, so this layout needs its own.
                val backButton = ViewBindings.findChildViewById(root, 2131362785) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362785)))
                // Five LinearLayouts are looked up with IDs in a run, and four are kept. The
                // fourth in the run is skipped, so fourthRow holds the fifth, and the renaming
                // must be kept in mind when matching constructor slots.
                val firstRow = ViewBindings.findChildViewById(root, 2131362902) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362902)))
                val secondRow = ViewBindings.findChildViewById(root, 2131362903) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362903)))
                val thirdRow = ViewBindings.findChildViewById(root, 2131362905) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362905)))
                // Discarded row. It is still required, so removing it from the layout breaks this
                // case.
                ViewBindings.findChildViewById(root, 2131362906) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362906)))
                val fourthRow = ViewBindings.findChildViewById(root, 2131362907) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362907)))
                // Two NumberPickers surround a PsTimePickerView in ID order. The constructor takes
                // them in the same order: first picker, time picker, second picker.
                val firstNumberPicker = ViewBindings.findChildViewById(root, 2131363147) as NumberPicker?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363147)))
                val timePicker = ViewBindings.findChildViewById(root, 2131363154) as PsTimePickerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363154)))
                val secondNumberPicker = ViewBindings.findChildViewById(root, 2131363155) as NumberPicker?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363155)))
                // The root cast comes before the three RelativeLayout lookups. A wrong root type
                // is reported before any of them are checked.
                val rootLayout = root as RelativeLayout
                // The first two RelativeLayouts are checks only. The third, with a larger ID, is
                // kept as section.
                ViewBindings.findChildViewById(root, 2131363331) as RelativeLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363331)))
                ViewBindings.findChildViewById(root, 2131363332) as RelativeLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363332)))
                val section = ViewBindings.findChildViewById(root, 2131363335) as RelativeLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363335)))
                ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                // The toolbar title is checked but not kept in this case, unlike cases 6, 7, 10,
                // 11, 17 and 24 and the fallback.
                ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                // Four labels are kept. Their IDs are not contiguous: the fourth jumps ahead of
                // the first three.
                val firstLabel = ViewBindings.findChildViewById(root, 2131363675) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363675)))
                val secondLabel = ViewBindings.findChildViewById(root, 2131363676) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363676)))
                val thirdLabel = ViewBindings.findChildViewById(root, 2131363677) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363677)))
                val fourthLabel = ViewBindings.findChildViewById(root, 2131363685) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363685)))
                // Three value TextViews are kept. The third skips one ID, which is not looked up
                // in this case.
                val firstValue = ViewBindings.findChildViewById(root, 2131363964) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363964)))
                val secondValue = ViewBindings.findChildViewById(root, 2131363965) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363965)))
                val thirdValue = ViewBindings.findChildViewById(root, 2131363967) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363967)))
                // This and the next two TextView lookups are discarded checks.
                ViewBindings.findChildViewById(root, 2131364030) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364030)))
                ViewBindings.findChildViewById(root, 2131364031) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364031)))
                ViewBindings.findChildViewById(root, 2131364041) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364041)))
                // The 20 positional arguments follow lookup order except that the root goes first.
                // Any reorder here silently mismatches fields of the same type, since many slots
                // are TextView or LinearLayout.
                return SmfScheduleBinding(
                    rootLayout,
                    firstImage,
                    secondImage,
                    thirdImage,
                    backButton,
                    firstRow,
                    secondRow,
                    thirdRow,
                    fourthRow,
                    firstNumberPicker,
                    timePicker,
                    secondNumberPicker,
                    section,
                    firstLabel,
                    secondLabel,
                    thirdLabel,
                    fourthLabel,
                    firstValue,
                    secondValue,
                    thirdValue
                )
            }
            // Index 10 builds a form screen with two plain Button slots.
            10 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558464, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
                // The cast is to Button, not MaterialButton. Since MaterialButton extends Button,
                // either widget satisfies it. Case 13 requires a MaterialButton under this same
                // ID.
                val firstButton = ViewBindings.findChildViewById(root, 2131361924) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361924)))
                val secondButton = ViewBindings.findChildViewById(root, 2131361992) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361992)))
                // A FrameLayout must be present but is not passed on.
                ViewBindings.findChildViewById(root, 2131362211) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362211)))
                // The root cast comes before the toolbar lookups. A non-ConstraintLayout root
                // fails here, before those lookups are checked.
                val rootLayout = root as ConstraintLayout
                ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                val toolbarTitle = ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                // Five arguments: root, back button, both buttons and the toolbar title. The
                // toolbar itself is checked only.
                return ScrollableFormBinding(rootLayout, backButton, firstButton, secondButton, toolbarTitle)
            }
            // Index 11 is the only case whose constructor does not take the root first. Its
            // argument order differs from lookup order.
            11 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558466, null, false)
                // The app bar is kept here, unlike in every other case that checks this ID.
                val appBar = ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                val image = ViewBindings.findChildViewById(root, 2131362787) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362787)))
                val bottomNavigation = ViewBindings.findChildViewById(root, 2131363111) as BottomNavigationView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363111)))
                // Requires a FragmentContainerView. A plain FrameLayout under this ID would throw
                // ClassCastException even though cases 7 and 17 accept one.
                ViewBindings.findChildViewById(root, 2131363195) as FragmentContainerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363195)))
                // The root cast happens before the toolbar lookups, so a wrong root type masks any
                // missing toolbar views.
                val rootLayout = root as ConstraintLayout
                val toolbar = ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                // A back button that sits one ID after the toolbar. It is distinct from the shared
                // back-button ID used elsewhere.
                val toolbarBackButton = ViewBindings.findChildViewById(root, 2131363621) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363621)))
                val toolbarTitle = ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                // Order is image, toolbar title, toolbar, root, app bar, bottom navigation,
                // toolbar back button. Because ToolbarFormBinding takes the root fourth, a swap
                // with a neighbouring slot would compile only if the types lined up, so this order
                // has to match the constructor.
                return ToolbarFormBinding(image, toolbarTitle, toolbar, rootLayout, appBar, bottomNavigation, toolbarBackButton)
            }
            // Index 12 keeps two buttons and four lists. Eleven other children are only checked.
            12 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558465, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                // The shared back-button ID. Failing to find it aborts before any button or list
                // lookup.
                val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
                // Two MaterialButtons are required and kept in ID order.
                val firstButton = ViewBindings.findChildViewById(root, 2131361927) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361927)))
                val secondButton = ViewBindings.findChildViewById(root, 2131362045) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362045)))
                // Four plain View lookups in a row. Any widget type satisfies them, and none is
                // kept.
                ViewBindings.findChildViewById(root, 2131362329) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362329)))
                ViewBindings.findChildViewById(root, 2131362330) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362330)))
                ViewBindings.findChildViewById(root, 2131362334) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362334)))
                ViewBindings.findChildViewById(root, 2131362340) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362340)))
                // A LinearLayout that must exist but is not passed on.
                ViewBindings.findChildViewById(root, 2131362894) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362894)))
                // Four RecyclerViews are kept in ascending ID order as first to fourth.
                val firstList = ViewBindings.findChildViewById(root, 2131363373) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363373)))
                val secondList = ViewBindings.findChildViewById(root, 2131363375) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363375)))
                val thirdList = ViewBindings.findChildViewById(root, 2131363389) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363389)))
                val fourthList = ViewBindings.findChildViewById(root, 2131363406) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363406)))
                // From here on, the toolbar, its title and five TextViews are all discarded
                // checks.
                ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                ViewBindings.findChildViewById(root, 2131363771) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363771)))
                ViewBindings.findChildViewById(root, 2131363772) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363772)))
                ViewBindings.findChildViewById(root, 2131363773) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363773)))
                ViewBindings.findChildViewById(root, 2131363774) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363774)))
                ViewBindings.findChildViewById(root, 2131364006) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364006)))
                // Eight arguments. The root cast is evaluated here, after every lookup, so a
                // non-ConstraintLayout root is reported last.
                return LinearButtonsBackBinding(
                    root as ConstraintLayout, backButton, firstButton, secondButton, firstList, secondList, thirdList, fourthList
                )
            }
            // Index 13 produces a time-window binding with a ScrollView root. It is the only case
            // requiring that root type.
            13 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558468, null, false)
                // MaterialButton is required here under the same ID that case 10 checks only as
                // Button.
                val firstButton = ViewBindings.findChildViewById(root, 2131361924) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361924)))
                val secondButton = ViewBindings.findChildViewById(root, 2131362026) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362026)))
                // A card and an image are required but not kept.
                ViewBindings.findChildViewById(root, 2131362275) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362275)))
                ViewBindings.findChildViewById(root, 2131362764) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362764)))
                // Three LinearLayouts are kept. Their IDs are not contiguous, and the gaps are not
                // looked up.
                val firstRow = ViewBindings.findChildViewById(root, 2131362963) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362963)))
                val secondRow = ViewBindings.findChildViewById(root, 2131362965) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362965)))
                val thirdRow = ViewBindings.findChildViewById(root, 2131362968) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362968)))
                val list = ViewBindings.findChildViewById(root, 2131363374) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363374)))
                // Requires the PsSettingRowView type. Any other widget under this ID throws
                // ClassCastException.
                val settingRow = ViewBindings.findChildViewById(root, 2131363457) as PsSettingRowView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363457)))
                // Start and end pickers are PsTimePickerViews with consecutive IDs. The lower ID
                // is bound as the start picker.
                val startTimePicker = ViewBindings.findChildViewById(root, 2131363629) as PsTimePickerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363629)))
                val endTimePicker = ViewBindings.findChildViewById(root, 2131363630) as PsTimePickerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363630)))
                // Five labels are kept. Their IDs are interleaved with three discarded TextViews,
                // so the names first to fifth do not match consecutive IDs.
                val firstLabel = ViewBindings.findChildViewById(root, 2131363728) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363728)))
                val secondLabel = ViewBindings.findChildViewById(root, 2131363729) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363729)))
                val thirdLabel = ViewBindings.findChildViewById(root, 2131363966) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363966)))
                // Two discarded TextViews follow the third label. They are still required.
                ViewBindings.findChildViewById(root, 2131363972) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363972)))
                ViewBindings.findChildViewById(root, 2131363973) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363973)))
                val fourthLabel = ViewBindings.findChildViewById(root, 2131364018) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364018)))
                val fifthLabel = ViewBindings.findChildViewById(root, 2131364020) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364020)))
                // The last discarded TextView. Its ID is one past the fifth label's.
                ViewBindings.findChildViewById(root, 2131364021) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364021)))
                // Fifteen arguments with the root cast first. The cast runs only after all 18
                // lookups succeed.
                return TimeWindowBinding(
                    root as ScrollView,
                    firstButton,
                    secondButton,
                    firstRow,
                    secondRow,
                    thirdRow,
                    list,
                    settingRow,
                    startTimePicker,
                    endTimePicker,
                    firstLabel,
                    secondLabel,
                    thirdLabel,
                    fourthLabel,
                    fifthLabel
                )
            }
            // Index 14 nests an ItemPetDetailsBinding inside a bottom-navigation binding with two
            // frames.
            14 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558473, null, false)
                // This BottomNavigationView ID is specific to this case. Cases 7, 11 and 17 share
                // a different one.
                val bottomNavigation = ViewBindings.findChildViewById(root, 2131361898) as BottomNavigationView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361898)))
                val firstFrame = ViewBindings.findChildViewById(root, 2131362444) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362444)))
                // The second frame's ID is also required in cases 15 and 16, but only this case
                // keeps it.
                val secondFrame = ViewBindings.findChildViewById(root, 2131362460) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362460)))
                // Cast before the pet-details lookup, so a non-ConstraintLayout root fails before
                // that child is checked.
                val rootLayout = root as ConstraintLayout
                // Looked up as a plain View because the nested binding's bind takes the found view
                // and builds its own fields.
                val petDetailsView = ViewBindings.findChildViewById(root, 2131363435) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363435)))
                // ItemPetDetailsBinding.bind runs on the found child. Whatever it requires of that
                // subtree is checked there, after this method's own checks have passed.
                val petDetails = ItemPetDetailsBinding.bind(petDetailsView)
                // Root, bottom navigation, both frames and the nested binding, in that order.
                return BottomNavListBinding(rootLayout, bottomNavigation, firstFrame, secondFrame, petDetails)
            }
            // Index 15 wraps a ConstraintLayout root and a nested pet-details binding.
            15 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558475, null, false)
                // The frame is checked but not kept here, while case 14 keeps the frame with this
                // same ID.
                ViewBindings.findChildViewById(root, 2131362460) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362460)))
                // The nested view's ID differs from case 14's, so each layout includes the
                // pet-details subtree under its own ID.
                val petDetailsView = ViewBindings.findChildViewById(root, 2131362542) as View?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362542)))
                val petDetails = ItemPetDetailsBinding.bind(petDetailsView)
                // The root cast is evaluated in the call, after the nested bind has run.
                return ConstraintInnerBinding(root as ConstraintLayout, petDetails)
            }
            // Index 16 requires one frame and returns a binding holding only the root.
            16 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558474, null, false)
                // The only child check in this case. Its result is discarded.
                ViewBindings.findChildViewById(root, 2131362460) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362460)))
                val rootLayout = root as ConstraintLayout
                // The binding keeps only the root view.
                return ConstraintRootBinding(rootLayout)
            }
            // Index 17 keeps six of its eleven checked children, plus the root.
            17 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558479, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                // The shared back button is required but, unlike in most cases, not passed on.
                ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
                // This RelativeLayout is kept as section. Its ID is one above the ScrollView
                // checked in case 18.
                val section = ViewBindings.findChildViewById(root, 2131362465) as RelativeLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362465)))
                // An image that is also checked, and likewise discarded, in case 18.
                ViewBindings.findChildViewById(root, 2131362750) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362750)))
                val bottomNavigation = ViewBindings.findChildViewById(root, 2131363111) as BottomNavigationView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363111)))
                // FrameLayout cast on the ID that case 11 requires as FragmentContainerView.
                ViewBindings.findChildViewById(root, 2131363195) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363195)))
                val toolbar = ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                val toolbarTitle = ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                // Discarded here, though case 7 keeps the same ID as label.
                ViewBindings.findChildViewById(root, 2131363683) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363683)))
                // Both labels are kept. Case 18 checks the same two IDs without keeping them.
                val firstLabel = ViewBindings.findChildViewById(root, 2131363764) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363764)))
                val secondLabel = ViewBindings.findChildViewById(root, 2131363765) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363765)))
                // Seven arguments. The root cast is evaluated first but only after all lookups
                // succeed.
                return ThreeLabelBinding(
                    root as RelativeLayout, section, bottomNavigation, toolbar, toolbarTitle, firstLabel, secondLabel
                )
            }
            // Index 18 binds a web-content screen that has a scroll view, a progress bar and a
            // close image.
            18 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558478, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                // Requires a ScrollView under this ID. It is kept and passed second.
                val scrollView = ViewBindings.findChildViewById(root, 2131362464) as ScrollView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362464)))
                // btnClose is an ImageView looked up third but passed last to the constructor.
                val btnClose = ViewBindings.findChildViewById(root, 2131362631) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362631)))
                ViewBindings.findChildViewById(root, 2131362750) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362750)))
                val actionButton = ViewBindings.findChildViewById(root, 2131362870) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362870)))
                // This ProgressBar ID differs from the one used in cases 20 and 23.
                val progressBar = ViewBindings.findChildViewById(root, 2131363209) as ProgressBar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363209)))
                ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                val label = ViewBindings.findChildViewById(root, 2131363682) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363682)))
                ViewBindings.findChildViewById(root, 2131363764) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363764)))
                ViewBindings.findChildViewById(root, 2131363765) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363765)))
                // This WebView ID differs from the one shared by cases 20 and 23.
                val webView = ViewBindings.findChildViewById(root, 2131364185) as WebView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364185)))
                // Argument order: root, scroll view, action button, progress bar, label, web view,
                // then btnClose. This follows the constructor, not lookup order.
                return WebViewScreenBinding(
                    root as RelativeLayout, scrollView, actionButton, progressBar, label, webView, btnClose
                )
            }
            // Index 19 mirrors case 8 with a different layout number and binding class.
            19 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558480, null, false)
                // A null root raises NullPointerException("rootView"). No other validation runs in
                // this case.
                if (root == null) {
                    throw NullPointerException("rootView")
                }
                // The cast runs after the null check. A non-FrameLayout root throws
                // ClassCastException.
                val rootLayout = root as FrameLayout
                return EmptyFrameBinding(rootLayout)
            }
            // Index 20 binds a web view with a progress bar under a toolbar.
            20 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558431, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
                // This ProgressBar ID is shared with case 23.
                val progressBar = ViewBindings.findChildViewById(root, 2131363206) as ProgressBar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363206)))
                ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                // The toolbar title is checked but not kept in this case.
                ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                val webView = ViewBindings.findChildViewById(root, 2131364204) as WebView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364204)))
                // Root, back button, progress bar and web view.
                return RelativeWebBinding(root as RelativeLayout, backButton, progressBar, webView)
            }
            // Index 21 has a LinearLayout root and keeps every looked-up child.
            21 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558429, null, false)
                val actionButton = ViewBindings.findChildViewById(root, 2131361941) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361941)))
                val image = ViewBindings.findChildViewById(root, 2131362775) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362775)))
                // The root cast precedes the text lookups, so a wrong root type is reported before
                // the message and title checks.
                val rootLayout = root as LinearLayout
                val message = ViewBindings.findChildViewById(root, 2131363720) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363720)))
                val title = ViewBindings.findChildViewById(root, 2131364029) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364029)))
                // Five arguments: root, action button, image, message and title.
                return LinearMediaBinding(rootLayout, actionButton, image, message, title)
            }
            // Index 22 keeps two buttons and a back button. Three other children are only checked.
            22 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558430, null, false)
                val firstButton = ViewBindings.findChildViewById(root, 2131361959) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361959)))
                val secondButton = ViewBindings.findChildViewById(root, 2131361990) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361990)))
                // This back button uses an ID of its own, one past the one in case 9.
                val backButton = ViewBindings.findChildViewById(root, 2131362786) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362786)))
                // A LinearLayout that must exist but is not kept.
                ViewBindings.findChildViewById(root, 2131362861) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362861)))
                val rootLayout = root as LinearLayout
                // This and the next lookup repeat the text IDs used in cases 4 and 21, but here
                // both results are discarded.
                ViewBindings.findChildViewById(root, 2131363720) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363720)))
                ViewBindings.findChildViewById(root, 2131364029) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364029)))
                // Four arguments: root, both buttons and the back button.
                return TwoButtonDialogBinding(rootLayout, firstButton, secondButton, backButton)
            }
            // Index 23 performs the same lookups with the same IDs and types as case 20, but
            // inflates a different layout number and returns a different binding class.
            23 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558432, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
                val progressBar = ViewBindings.findChildViewById(root, 2131363206) as ProgressBar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363206)))
                ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                val webView = ViewBindings.findChildViewById(root, 2131364204) as WebView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364204)))
                // The same argument shape as case 20, passed to WebViewToolbarAltBinding.
                return WebViewToolbarAltBinding(root as RelativeLayout, backButton, progressBar, webView)
            }
            // Index 24 keeps 16 of its 17 children. Only the app bar is a check alone.
            24 -> {
                val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558481, null, false)
                ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
                // An action button specific to this case. A second MaterialButton is looked up
                // later among the label IDs.
                val actionButton = ViewBindings.findChildViewById(root, 2131362037) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362037)))
                // The back button uses an ID not shared with other cases.
                val backButton = ViewBindings.findChildViewById(root, 2131362761) as PsArrowBackButtonView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362761)))
                val firstRow = ViewBindings.findChildViewById(root, 2131362961) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362961)))
                val secondRow = ViewBindings.findChildViewById(root, 2131362962) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362962)))
                val thirdRow = ViewBindings.findChildViewById(root, 2131362964) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362964)))
                // A NumberPicker and a PsTimePickerView with consecutive IDs. Both are kept.
                val numberPicker = ViewBindings.findChildViewById(root, 2131363150) as NumberPicker?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363150)))
                val timePicker = ViewBindings.findChildViewById(root, 2131363151) as PsTimePickerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363151)))
                // Two RelativeLayouts with consecutive IDs are kept as first and second section.
                val firstSection = ViewBindings.findChildViewById(root, 2131363343) as RelativeLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363343)))
                val secondSection = ViewBindings.findChildViewById(root, 2131363344) as RelativeLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363344)))
                val toolbar = ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
                val toolbarTitle = ViewBindings.findChildViewById(root, 2131363622) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
                val firstLabel = ViewBindings.findChildViewById(root, 2131363674) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363674)))
                val secondLabel = ViewBindings.findChildViewById(root, 2131363678) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363678)))
                // A MaterialButton whose ID falls between label IDs. A TextView under this ID
                // would throw ClassCastException.
                val secondButton = ViewBindings.findChildViewById(root, 2131363684) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363684)))
                val thirdLabel = ViewBindings.findChildViewById(root, 2131363843) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363843)))
                val fourthLabel = ViewBindings.findChildViewById(root, 2131363844) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363844)))
                // Seventeen arguments. secondButton sits between the second and third labels,
                // matching lookup order rather than grouping the buttons.
                return SettingsGridBinding(
                    root as RelativeLayout,
                    actionButton,
                    backButton,
                    firstRow,
                    secondRow,
                    thirdRow,
                    numberPicker,
                    timePicker,
                    firstSection,
                    secondSection,
                    toolbar,
                    toolbarTitle,
                    firstLabel,
                    secondLabel,
                    secondButton,
                    thirdLabel,
                    fourthLabel
                )
            }
            else -> {}
        }
        // Reached only when bindingIndex is outside 0 to 24, because every numbered case returns.
        // It inflates its own layout and yields a ToolbarTitleBinding.
        val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558482, null, false)
        ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
        // The shared back-button ID. It is kept here as the binding's second argument.
        val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
        // A FrameLayout is required but not kept.
        ViewBindings.findChildViewById(root, 2131363478) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363478)))
        // The toolbar and its title are both kept for the binding.
        val toolbar = ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
        val toolbarTitle = ViewBindings.findChildViewById(root, 2131363622) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363622)))
        // Two consecutive TextViews are checked and discarded. The first ID is also kept as
        // fourthLabel in case 9.
        ViewBindings.findChildViewById(root, 2131363685) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363685)))
        ViewBindings.findChildViewById(root, 2131363686) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363686)))
        // The root is cast as the constructor is called. A non-RelativeLayout root fails only
        // after all seven lookups pass.
        return ToolbarTitleBinding(root as RelativeLayout, backButton, toolbar, toolbarTitle)
    }

    /**
     * Used only by case 2. It inflates its own layout and checks 33 children, but keeps just six
     * of them in a NumberPickerBinding alongside the LinearLayout root.
     */
    private fun inflateSettingsBinding(): NumberPickerBinding {
        val root = CodeHelpers.inflateView(host, "getLayoutInflater(...)", 2131558451, null, false)
        // The app bar is checked but not kept, as in most toolbar cases.
        ViewBindings.findChildViewById(root, 2131361877) as AppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361877)))
        val backButton = ViewBindings.findChildViewById(root, 2131361921) as PsArrowBackButtonView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361921)))
        // Three CardViews are kept. MaterialCardView extends CardView, so either type satisfies
        // these casts.
        val firstCard = ViewBindings.findChildViewById(root, 2131362230) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362230)))
        // Sits between the first and second cards and must be a MaterialCardView. It is checked
        // but not kept, so the kept cards use the IDs on either side of it.
        ViewBindings.findChildViewById(root, 2131362231) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362231)))
        val secondCard = ViewBindings.findChildViewById(root, 2131362232) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362232)))
        val thirdCard = ViewBindings.findChildViewById(root, 2131362233) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362233)))
        // Seven plain View lookups follow. Any widget type passes, and all are discarded.
        ViewBindings.findChildViewById(root, 2131362314) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362314)))
        ViewBindings.findChildViewById(root, 2131362316) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362316)))
        ViewBindings.findChildViewById(root, 2131362318) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362318)))
        ViewBindings.findChildViewById(root, 2131362320) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362320)))
        ViewBindings.findChildViewById(root, 2131362321) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362321)))
        ViewBindings.findChildViewById(root, 2131362322) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362322)))
        ViewBindings.findChildViewById(root, 2131362323) as View?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362323)))
        // Seven AppCompatImageView checks follow. An ImageView that is not an AppCompatImageView
        // would throw ClassCastException.
        ViewBindings.findChildViewById(root, 2131362671) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362671)))
        ViewBindings.findChildViewById(root, 2131362672) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362672)))
        ViewBindings.findChildViewById(root, 2131362673) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362673)))
        ViewBindings.findChildViewById(root, 2131362728) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362728)))
        ViewBindings.findChildViewById(root, 2131362751) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362751)))
        ViewBindings.findChildViewById(root, 2131362777) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362777)))
        ViewBindings.findChildViewById(root, 2131362778) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362778)))
        // The toolbar is required here but not kept.
        ViewBindings.findChildViewById(root, 2131363620) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363620)))
        // Several TextViews are checked and discarded before the two kept values.
        ViewBindings.findChildViewById(root, 2131363791) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363791)))
        ViewBindings.findChildViewById(root, 2131363792) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363792)))
        ViewBindings.findChildViewById(root, 2131363806) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363806)))
        ViewBindings.findChildViewById(root, 2131363826) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363826)))
        ViewBindings.findChildViewById(root, 2131363827) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363827)))
        ViewBindings.findChildViewById(root, 2131363904) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363904)))
        // The two kept TextViews have consecutive IDs, bound as first and second value in that
        // order.
        val firstValue = ViewBindings.findChildViewById(root, 2131363905) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363905)))
        val secondValue = ViewBindings.findChildViewById(root, 2131363906) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131363906)))
        // Four trailing TextViews with consecutive IDs are checked and discarded.
        ViewBindings.findChildViewById(root, 2131364007) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364007)))
        ViewBindings.findChildViewById(root, 2131364008) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364008)))
        ViewBindings.findChildViewById(root, 2131364009) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364009)))
        ViewBindings.findChildViewById(root, 2131364010) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131364010)))
        // Seven arguments. The root cast to LinearLayout happens only after all 33 lookups
        // succeed, so a wrong root type is the last failure this method can report.
        return NumberPickerBinding(
            root as LinearLayout, backButton, firstCard, secondCard, thirdCard, firstValue, secondValue
        )
    }
}
