/*
 * Works as a one-argument function whose behavior is fixed by kind. Kinds 0 and 1 turn a
 * PsModelPet into a key through PetUtils.petKey, kind 2 fills in an AlertDialog.Builder, and every
 * other kind inflates a layout from the given fragment's layoutInflater and wraps it in a view
 * binding. Each binding branch advances a missingId variable before every required lookup; a null
 * result leaves the run block, and the code after it throws a NullPointerException naming that id.
 * ChangeObserver uses two of the companion instances with transformList.
 */
package app.prirobex.settings

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.renrenia.DismissOnClickListener
import app.util.PetUtils
import app.ui.binding.BottomFadeBinding
import app.ui.binding.DetailFormBinding
import app.ui.binding.KeyDetailsBinding
import app.ui.binding.LinearImageButtonBinding
import app.ui.binding.NotificationsBinding
import app.ui.binding.ScrollRecyclerBinding
import app.ui.binding.SearchListBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade

/**
 * kind is fixed at construction and selects both the invoke branch and, for binding kinds, the
 * layout that bind builds. Lambda(1) records an arity of one.
 */
class ViewBinderFactory(
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns the pet key for kinds 0 and 1, Unit for kind 2 and a ViewBinding otherwise. value
     * must have the type the chosen branch casts to, or a ClassCastException is thrown.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 give the same result for the same pet. ChangeObserver uses one for the
            // adapter items and the other for the pets list.
            0 -> return PetUtils.petKey(value as PsModelPet, "it")
            1 -> return PetUtils.petKey(value as PsModelPet, "it")
            2 -> {
                // The builder is changed in place and not returned, so the caller goes on using
                // its own reference. The numbers given to setTitle, setMessage and
                // setPositiveButton are string resource ids passed straight through.
                val builder = value as AlertDialog.Builder
                builder.setTitle(2131951986)
                builder.setMessage(2131951981)
                builder.setPositiveButton(
                    2131952477,
                    DismissOnClickListener(9),
                )
                return Unit
            }
            // Kinds 3 through 8, and any kind not listed (negative, or 9 and up), all go to bind,
            // which selects the layout by kind a second time.
            3 -> return bind(value as Fragment)
            4 -> return bind(value as Fragment)
            5 -> return bind(value as Fragment)
            6 -> return bind(value as Fragment)
            7 -> return bind(value as Fragment)
            8 -> return bind(value as Fragment)
            else -> return bind(value as Fragment)
        }
    }

    // Each layout is checked view by view; the id of the first missing view ends up in the exception.
    fun bind(fragment: Fragment): ViewBinding {
        // bind returns a binding for every kind. Kinds 3 to 8 have their own branches, and every
        // other value, including 0, 1 and 2 when bind is called directly, builds the
        // SearchListBinding in the else branch.
        when (kind) {
            3 -> {
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // unattached. Without a parent the root's XML layout parameters are not applied,
                // and the caller has to attach the root itself.
                val inflated = fragment.layoutInflater.inflate(2131558631, null, false)
                // missingId starts at the first id looked up and is reassigned just before each
                // later lookup, so it holds the id of the lookup that returned null. For example,
                // if the first two lookups succeed and the third fails, missingId is 2131362263 at
                // the throw.
                var missingId = 2131361943
                run {
                    // A view found with a different class makes the as-cast throw
                    // ClassCastException here, rather than the NullPointerException below.
                    val tagLabel = ViewBindings.findChildViewById(inflated, 2131361943) as MaterialButton? ?: return@run
                    missingId = 2131362017
                    val cancelButton = ViewBindings.findChildViewById(inflated, 2131362017) as MaterialButton? ?: return@run
                    missingId = 2131362263
                    val panelCard = ViewBindings.findChildViewById(inflated, 2131362263) as MaterialCardView? ?: return@run
                    missingId = 2131362378
                    val nameInput = ViewBindings.findChildViewById(inflated, 2131362378) as EditText? ?: return@run
                    missingId = 2131362692
                    val avatarImage = ViewBindings.findChildViewById(inflated, 2131362692) as ImageView? ?: return@run
                    missingId = 2131362939
                    // Some ids are only checked for presence and not passed on. Here four of the
                    // fourteen lookups (a LinearLayout, a plain View and two TextViews) must exist
                    // but are absent from DetailFormBinding.
                    if ((ViewBindings.findChildViewById(inflated, 2131362939) as LinearLayout?) == null) return@run
                    missingId = 2131363302
                    val buttonRow = ViewBindings.findChildViewById(inflated, 2131363302) as RelativeLayout? ?: return@run
                    missingId = 2131363537
                    if (ViewBindings.findChildViewById<View>(inflated, 2131363537) == null) return@run
                    missingId = 2131363735
                    val subtitleText = ViewBindings.findChildViewById(inflated, 2131363735) as TextView? ?: return@run
                    missingId = 2131363736
                    val bodyText = ViewBindings.findChildViewById(inflated, 2131363736) as TextView? ?: return@run
                    missingId = 2131363776
                    val imageAttributionText = ViewBindings.findChildViewById(inflated, 2131363776) as TextView? ?: return@run
                    missingId = 2131363777
                    if ((ViewBindings.findChildViewById(inflated, 2131363777) as TextView?) == null) return@run
                    missingId = 2131363841
                    val errorText = ViewBindings.findChildViewById(inflated, 2131363841) as TextView? ?: return@run
                    missingId = 2131363842
                    if ((ViewBindings.findChildViewById(inflated, 2131363842) as TextView?) == null) return@run
                    // The root must be a ScrollView. The binding receives it followed by the ten
                    // kept views in lookup order.
                    return DetailFormBinding(
                        inflated as ScrollView,
                        tagLabel,
                        cancelButton,
                        panelCard,
                        nameInput,
                        avatarImage,
                        buttonRow,
                        subtitleText,
                        bodyText,
                        imageAttributionText,
                        errorText,
                    )
                }
                // Reached only when some lookup returned null, because every successful path
                // returns from bind inside the run block.
                throw NullPointerException(
                    "Missing required view with ID: " + inflated.resources.getResourceName(missingId),
                )
            }
            // Eighteen lookups in all: one LinearLayout check, five RelativeLayouts, six
            // SwitchMaterial views and six AppCompatTextView presence checks. Only the five
            // RelativeLayouts and six switches reach NotificationsBinding.
            4 -> {
                val inflater = fragment.layoutInflater
                val rootView2 = inflater.inflate(2131558632, null, false)
                // The first id checked here is also required as a LinearLayout in kind 3, so both
                // layouts must contain a LinearLayout with it.
                var missingId = 2131362939
                run {
                    if ((ViewBindings.findChildViewById(rootView2, 2131362939) as LinearLayout?) == null) return@run
                    missingId = 2131363345
                    val completedView = ViewBindings.findChildViewById(rootView2, 2131363345) as RelativeLayout? ?: return@run
                    missingId = 2131363346
                    val explicitButton = ViewBindings.findChildViewById(rootView2, 2131363346) as RelativeLayout? ?: return@run
                    missingId = 2131363347
                    val helpButton = ViewBindings.findChildViewById(rootView2, 2131363347) as RelativeLayout? ?: return@run
                    missingId = 2131363348
                    val staleButton = ViewBindings.findChildViewById(rootView2, 2131363348) as RelativeLayout? ?: return@run
                    missingId = 2131363349
                    val labelledButton = ViewBindings.findChildViewById(rootView2, 2131363349) as RelativeLayout? ?: return@run
                    missingId = 2131363536
                    val promoCard = ViewBindings.findChildViewById(rootView2, 2131363536) as SwitchMaterial? ?: return@run
                    missingId = 2131363540
                    val promoCard2 = ViewBindings.findChildViewById(rootView2, 2131363540) as SwitchMaterial? ?: return@run
                    missingId = 2131363541
                    val promoCard3 = ViewBindings.findChildViewById(rootView2, 2131363541) as SwitchMaterial? ?: return@run
                    missingId = 2131363542
                    val switch4 = ViewBindings.findChildViewById(rootView2, 2131363542) as SwitchMaterial? ?: return@run
                    missingId = 2131363546
                    val switch5 = ViewBindings.findChildViewById(rootView2, 2131363546) as SwitchMaterial? ?: return@run
                    missingId = 2131363552
                    val switch6 = ViewBindings.findChildViewById(rootView2, 2131363552) as SwitchMaterial? ?: return@run
                    missingId = 2131363659
                    // These six text views are required but not kept. Removing any of them from
                    // the layout makes bind throw, even though no binding field refers to it.
                    if ((ViewBindings.findChildViewById(rootView2, 2131363659) as AppCompatTextView?) == null) return@run
                    missingId = 2131363731
                    if ((ViewBindings.findChildViewById(rootView2, 2131363731) as AppCompatTextView?) == null) return@run
                    missingId = 2131363732
                    if ((ViewBindings.findChildViewById(rootView2, 2131363732) as AppCompatTextView?) == null) return@run
                    missingId = 2131363733
                    if ((ViewBindings.findChildViewById(rootView2, 2131363733) as AppCompatTextView?) == null) return@run
                    missingId = 2131363753
                    if ((ViewBindings.findChildViewById(rootView2, 2131363753) as AppCompatTextView?) == null) return@run
                    missingId = 2131363884
                    if ((ViewBindings.findChildViewById(rootView2, 2131363884) as AppCompatTextView?) == null) return@run
                    // Arguments follow lookup order, and the root must be a ScrollView.
                    return NotificationsBinding(
                        rootView2 as ScrollView,
                        completedView,
                        explicitButton,
                        helpButton,
                        staleButton,
                        labelledButton,
                        promoCard,
                        promoCard2,
                        promoCard3,
                        switch4,
                        switch5,
                        switch6,
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + rootView2.resources.getResourceName(missingId),
                )
            }
            // With a single required view no missingId is tracked, and the exception names that
            // one id directly.
            5 -> {
                val inflater = fragment.layoutInflater
                val rootView3 = inflater.inflate(2131558633, null, false)
                val recyclerView = ViewBindings.findChildViewById(rootView3, 2131363379) as RecyclerView?
                if (recyclerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView3.resources.getResourceName(2131363379),
                    )
                }
                // The root must be a ScrollView, as in kinds 3 and 4.
                return ScrollRecyclerBinding(rootView3 as ScrollView, recyclerView)
            }
            6 -> {
                // Both lookups are kept in the binding, and the root must be a LinearLayout.
                val inflated2 = fragment.layoutInflater.inflate(2131558634, null, false)
                var missingId = 2131362687
                run {
                    val imageButton = ViewBindings.findChildViewById(inflated2, 2131362687) as ImageView? ?: return@run
                    missingId = 2131362869
                    val materialButton = ViewBindings.findChildViewById(inflated2, 2131362869) as MaterialButton? ?: return@run
                    return LinearImageButtonBinding(inflated2 as LinearLayout, imageButton, materialButton)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + inflated2.resources.getResourceName(missingId),
                )
            }
            7 -> {
                // Nine lookups, two of them TextView presence checks only. The seven others go to
                // KeyDetailsBinding, whose root must be a ConstraintLayout.
                val inflated3 = fragment.layoutInflater.inflate(2131558635, null, false)
                var missingId = 2131362075
                run {
                    val materialButton2 = ViewBindings.findChildViewById(inflated3, 2131362075) as MaterialButton? ?: return@run
                    missingId = 2131362265
                    val materialCard = ViewBindings.findChildViewById(inflated3, 2131362265) as MaterialCardView? ?: return@run
                    missingId = 2131362266
                    val materialCard2 = ViewBindings.findChildViewById(inflated3, 2131362266) as MaterialCardView? ?: return@run
                    missingId = 2131362920
                    val linearLayout = ViewBindings.findChildViewById(inflated3, 2131362920) as LinearLayout? ?: return@run
                    missingId = 2131362938
                    val linearLayout2 = ViewBindings.findChildViewById(inflated3, 2131362938) as LinearLayout? ?: return@run
                    missingId = 2131363702
                    if ((ViewBindings.findChildViewById(inflated3, 2131363702) as TextView?) == null) return@run
                    missingId = 2131363703
                    val bodyText2 = ViewBindings.findChildViewById(inflated3, 2131363703) as TextView? ?: return@run
                    missingId = 2131363852
                    if ((ViewBindings.findChildViewById(inflated3, 2131363852) as TextView?) == null) return@run
                    missingId = 2131363853
                    val errorText2 = ViewBindings.findChildViewById(inflated3, 2131363853) as TextView? ?: return@run
                    // The kept views follow lookup order, with the two presence-only text views
                    // skipped.
                    return KeyDetailsBinding(
                        inflated3 as ConstraintLayout,
                        materialButton2,
                        materialCard,
                        materialCard2,
                        linearLayout,
                        linearLayout2,
                        bodyText2,
                        errorText2,
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + inflated3.resources.getResourceName(missingId),
                )
            }
            8 -> {
                // All four lookups are kept and the root must be a LinearLayout. The list view
                // must be a PsSDTRecyclerViewBottomFade, so a plain RecyclerView with that id
                // fails the cast.
                val inflated4 = fragment.layoutInflater.inflate(2131558663, null, false)
                var missingId = 2131362031
                run {
                    val materialButton3 = ViewBindings.findChildViewById(inflated4, 2131362031) as MaterialButton? ?: return@run
                    missingId = 2131363209
                    val progressBar = ViewBindings.findChildViewById(inflated4, 2131363209) as ProgressBar? ?: return@run
                    missingId = 2131363390
                    val recyclerView2 =
                        ViewBindings.findChildViewById(inflated4, 2131363390) as PsSDTRecyclerViewBottomFade? ?: return@run
                    missingId = 2131363797
                    val titleText2 = ViewBindings.findChildViewById(inflated4, 2131363797) as TextView? ?: return@run
                    return BottomFadeBinding(
                        inflated4 as LinearLayout,
                        materialButton3,
                        progressBar,
                        recyclerView2,
                        titleText2,
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + inflated4.resources.getResourceName(missingId),
                )
            }
            else -> {
                // Eight lookups, three of them presence checks only (an ImageView, a
                // RelativeLayout and a TextView). The SearchView is kept under the name imageView.
                val inflated5 = fragment.layoutInflater.inflate(2131558630, null, false)
                var missingId = 2131362735
                run {
                    if ((ViewBindings.findChildViewById(inflated5, 2131362735) as ImageView?) == null) return@run
                    missingId = 2131362967
                    val linearLayout3 = ViewBindings.findChildViewById(inflated5, 2131362967) as LinearLayout? ?: return@run
                    missingId = 2131363065
                    val pictureCard = ViewBindings.findChildViewById(inflated5, 2131363065) as MaterialCardView? ?: return@run
                    missingId = 2131363325
                    if ((ViewBindings.findChildViewById(inflated5, 2131363325) as RelativeLayout?) == null) return@run
                    missingId = 2131363405
                    val listView = ViewBindings.findChildViewById(inflated5, 2131363405) as RecyclerView? ?: return@run
                    missingId = 2131363532
                    val imageView = ViewBindings.findChildViewById(inflated5, 2131363532) as SearchView? ?: return@run
                    missingId = 2131363858
                    if ((ViewBindings.findChildViewById(inflated5, 2131363858) as TextView?) == null) return@run
                    missingId = 2131363987
                    val listLabel = ViewBindings.findChildViewById(inflated5, 2131363987) as TextView? ?: return@run
                    // The root must be a LinearLayout and is followed by the five kept views in
                    // lookup order.
                    return SearchListBinding(
                        inflated5 as LinearLayout,
                        linearLayout3,
                        pictureCard,
                        listView,
                        imageView,
                        listLabel,
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + inflated5.resources.getResourceName(missingId),
                )
            }
        }
    }

    /**
     * These instances are shared, so callers reuse one object per kind instead of creating a new
     * one at each call.
     */
    companion object {
        @JvmField
        val itemBinder = ViewBinderFactory(0)

        @JvmField
        val listBinder = ViewBinderFactory(1)

        /**
         * dialogContent is the kind-2 instance. Invoking it on an AlertDialog.Builder sets the
         * title, the message and a positive button with a DismissOnClickListener.
         */
        @JvmField
        val dialogContent = ViewBinderFactory(2)
    }
}
