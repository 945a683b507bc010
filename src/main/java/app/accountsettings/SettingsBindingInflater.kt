/*
 * Turns a one-argument call into one of three behaviors, picked by the integer kind fixed at
 * construction. Kind 0 accepts a Number and returns Unit. Kinds 1 to 4 look up a string resource
 * from a Context. Every other kind inflates a layout from a Fragment's layout inflater and wraps
 * it in a typed view binding. invoke casts its argument to the type its branch needs and hands off
 * to title or inflateBinding, which switch on the same kind again. Each binding branch inflates
 * without a parent, checks that every required child id exists, and otherwise throws a
 * NullPointerException naming the missing resource.
 */
package app.accountsettings

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import app.ui.binding.ButtonRowsBinding
import app.ui.binding.EditTextFieldBinding
import app.ui.binding.ScrollColumnBinding
import app.ui.binding.ScrollFormBinding
import app.ui.binding.ScrollFormExtendedBinding
import app.ui.binding.ScrollLayoutBinding
import app.ui.binding.SettingRowBinding2
import databinding.SettingsWidgetBinding
import app.ui.binding.SwitchOnlyRowBinding
import app.ui.binding.SwitchRowBinding
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView

/**
 * kind is immutable and is the only state, and it decides both the argument type invoke accepts
 * and the result it returns. Extending Lambda with arity 1 and implementing Function1 lets an
 * instance be passed wherever a one-argument Kotlin function is expected.
 */
class SettingsBindingInflater(@JvmField val kind: Int) : Lambda<Any>(1), Function1<Any, Any> {
    /**
     * These shared instances cover kinds 0 to 4 only, and none of them reaches inflateBinding
     * through invoke. Callers that need a binding must construct the class with kind 5 or higher.
     */
    companion object {
        /**
         * Kind 0: invoke expects a Number and yields Unit.
         */
        @JvmField val unitAction = SettingsBindingInflater(0)
        /**
         * Kinds 1 to 4 all go through title. titleTwo, titleFour and any kind outside 1 and 3
         * resolve the same string resource, so only titleOne and titleThree produce distinct text.
         */
        @JvmField val titleOne = SettingsBindingInflater(1)
        @JvmField val titleTwo = SettingsBindingInflater(2)
        @JvmField val titleThree = SettingsBindingInflater(3)
        @JvmField val titleFour = SettingsBindingInflater(4)
    }

    /**
     * The argument is cast without a check, so passing a Context to kind 5 or a Fragment to kind 1
     * throws ClassCastException rather than falling back. The return type is Any because the
     * branches yield Unit, a String or a ViewBinding.
     */
    public override fun invoke(activity: Any): Any = when (kind) {
        0 -> {
            (activity as Number).toInt()
            Unit
        }

        // Kinds 1 to 4 need only a Context, and title chooses which string id is used.
        1, 2, 3, 4 -> title(activity as Context)
        // Kinds 5 through 12 take the Fragment path, and so does every other value, including
        // negatives and kinds above 12. inflateBinding checks kind again to pick the layout, and
        // any kind without its own branch there gets the switch row at the end.
        5 -> inflateBinding(activity as Fragment)
        6 -> inflateBinding(activity as Fragment)
        7 -> inflateBinding(activity as Fragment)
        8 -> inflateBinding(activity as Fragment)
        9 -> inflateBinding(activity as Fragment)
        10 -> inflateBinding(activity as Fragment)
        11 -> inflateBinding(activity as Fragment)
        12 -> inflateBinding(activity as Fragment)
        else -> inflateBinding(activity as Fragment)
    }

    /**
     * Despite its name, the parameter is the Fragment whose layoutInflater is used. Each numbered
     * branch returns directly, so execution reaches the code after the when only for kinds with no
     * branch: 13 and above, negatives, or 0 to 4 if this method is called directly rather than
     * through invoke. Ids looked up only for their check must still exist in the layout, but they
     * are not passed to the binding.
     */
    fun inflateBinding(viewBinding: Fragment): androidx.viewbinding.ViewBinding {
        when (kind) {
            5 -> {
                val actFact = viewBinding.layoutInflater
                // Inflating with a null root and attachToRoot false returns the layout's own root
                // view, not attached to anything. The caller must add the binding's root to a
                // container, and layout params that depend on a parent are not applied here.
                val inflated = actFact.inflate(2131558846, null, false)
                val outerViewId = 2131362537
                // findChildViewById searches the inflated tree for the id. The Elvis throw turns a
                // missing view into a NullPointerException whose message carries the resource
                // name, which is the only diagnostic when layout and binding disagree.
                val outerLayout = ViewBindings.findChildViewById<View>(inflated, outerViewId) ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(outerViewId)}")
                // The found child must be a LinearLayout or this cast throws ClassCastException.
                // It is passed with the constant 2 to SettingRowBinding2, and the result becomes
                // the second constructor argument of the binding returned below.
                val outerView = SettingRowBinding2(outerLayout as LinearLayout, 2)
                val iconViewId = 2131362780
                // The result is discarded. This lookup, like the four LinearLayout lookups after
                // it, only asserts that the view is present, so removing that view from the layout
                // still breaks inflation.
                ViewBindings.findChildViewById(inflated, iconViewId) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(iconViewId)}")
                val blockViewId1 = 2131362850
                ViewBindings.findChildViewById(inflated, blockViewId1) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(blockViewId1)}")
                val blockViewId2 = 2131362930
                ViewBindings.findChildViewById(inflated, blockViewId2) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(blockViewId2)}")
                val blockViewId3 = 2131362931
                ViewBindings.findChildViewById(inflated, blockViewId3) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(blockViewId3)}")
                val blockViewId4 = 2131362932
                ViewBindings.findChildViewById(inflated, blockViewId4) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(blockViewId4)}")
                val cardView1Id = 2131363305
                // The seven card views are fetched in id order and passed to the binding in that
                // same order. Swapping two ids would silently swap which card each binding field
                // refers to.
                val cardView1 = ViewBindings.findChildViewById(inflated, cardView1Id) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(cardView1Id)}")
                val cardView2Id = 2131363312
                val cardView2 = ViewBindings.findChildViewById(inflated, cardView2Id) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(cardView2Id)}")
                val cardView3Id = 2131363315
                val cardView3 = ViewBindings.findChildViewById(inflated, cardView3Id) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(cardView3Id)}")
                val cardView4Id = 2131363316
                val cardView4 = ViewBindings.findChildViewById(inflated, cardView4Id) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(cardView4Id)}")
                val cardView5Id = 2131363317
                val cardView5 = ViewBindings.findChildViewById(inflated, cardView5Id) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(cardView5Id)}")
                val cardView6Id = 2131363318
                val cardView6 = ViewBindings.findChildViewById(inflated, cardView6Id) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(cardView6Id)}")
                val cardView7Id = 2131363319
                val cardView7 = ViewBindings.findChildViewById(inflated, cardView7Id) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(cardView7Id)}")
                val textView2Id = 2131363655
                val textView2 = ViewBindings.findChildViewById(inflated, textView2Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(textView2Id)}")
                val textViewId = 2131364019
                val textView = ViewBindings.findChildViewById(inflated, textViewId) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(textViewId)}")
                // The root itself must be a ScrollView. Arguments follow the constructor's
                // positional order: root, the nested row binding, cards one to seven, then the two
                // text views.
                return ScrollFormExtendedBinding(inflated as ScrollView, outerView, cardView1, cardView2, cardView3, cardView4, cardView5, cardView6, cardView7, textView2, textView)
            }
            6 -> {
                val editFact = viewBinding.layoutInflater
                // Kind 6 checks three children but keeps only two; the TextView looked up second
                // is verified and then dropped.
                val editInflated = editFact.inflate(2131558847, null, false)
                // Kind 9 looks up the same numeric id again. Resource ids are shared across
                // layouts, so one id can name a view in several layouts.
                val editTextId = 2131362379
                val editText0 = ViewBindings.findChildViewById(editInflated, editTextId) as EditText? ?: throw NullPointerException("Missing required view with ID: ${editInflated.resources.getResourceName(editTextId)}")
                val viewId2 = 2131362380
                ViewBindings.findChildViewById(editInflated, viewId2) as TextView? ?: throw NullPointerException("Missing required view with ID: ${editInflated.resources.getResourceName(viewId2)}")
                val viewId3 = 2131363742
                val view3 = ViewBindings.findChildViewById(editInflated, viewId3) as TextView? ?: throw NullPointerException("Missing required view with ID: ${editInflated.resources.getResourceName(viewId3)}")
                // The root must be a ConstraintLayout, and the binding receives the EditText and
                // the TextView looked up third.
                return EditTextFieldBinding(editInflated as ConstraintLayout, editText0, view3)
            }
            7 -> {
                val scrollFact = viewBinding.layoutInflater
                // Kind 7 keeps the RelativeLayout, three RecyclerViews and three TextViews; the
                // ImageView is only checked.
                val scrollInflated = scrollFact.inflate(2131558603, null, false)
                val aViewId = 2131362755
                ViewBindings.findChildViewById(scrollInflated, aViewId) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${scrollInflated.resources.getResourceName(aViewId)}")
                val relLayoutId = 2131363300
                val relLayout = ViewBindings.findChildViewById(scrollInflated, relLayoutId) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${scrollInflated.resources.getResourceName(relLayoutId)}")
                val recycler1Id = 2131363382
                // Each RecyclerView is returned as inflated, and this method sets no adapter or
                // layout manager on any of them.
                val recycler1 = ViewBindings.findChildViewById(scrollInflated, recycler1Id) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${scrollInflated.resources.getResourceName(recycler1Id)}")
                val recycler2Id = 2131363386
                val recycler2 = ViewBindings.findChildViewById(scrollInflated, recycler2Id) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${scrollInflated.resources.getResourceName(recycler2Id)}")
                val recycler3Id = 2131363387
                val recycler3 = ViewBindings.findChildViewById(scrollInflated, recycler3Id) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${scrollInflated.resources.getResourceName(recycler3Id)}")
                val textView7Id = 2131364032
                val textView7 = ViewBindings.findChildViewById(scrollInflated, textView7Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${scrollInflated.resources.getResourceName(textView7Id)}")
                val textView6Id = 2131364034
                val textView6 = ViewBindings.findChildViewById(scrollInflated, textView6Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${scrollInflated.resources.getResourceName(textView6Id)}")
                val textView5Id = 2131364035
                val textView5 = ViewBindings.findChildViewById(scrollInflated, textView5Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${scrollInflated.resources.getResourceName(textView5Id)}")
                // ScrollColumnBinding receives the root followed by the seven kept children in
                // lookup order. A root that is not a ScrollView throws ClassCastException.
                return ScrollColumnBinding(scrollInflated as ScrollView, relLayout, recycler1, recycler2, recycler3, textView7, textView6, textView5)
            }
            8 -> {
                val formFact = viewBinding.layoutInflater
                // Kinds 8 and 9 look up many of the same ids, so a change to one of those shared
                // ids affects both branches.
                val formInflated = formFact.inflate(2131558604, null, false)
                val nameEditId = 2131362384
                // Kind 8 verifies fourteen children, but only nine reach the binding. The
                // ImageView at typeViewId, the three row layouts and the TextView at
                // colorTextView8Id are checked only.
                val form0 = ViewBindings.findChildViewById(formInflated, nameEditId) as EditText? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(nameEditId)}")
                val typeViewId = 2131362696
                ViewBindings.findChildViewById(formInflated, typeViewId) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(typeViewId)}")
                val minusViewId = 2131362735
                val form2 = ViewBindings.findChildViewById(formInflated, minusViewId) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(minusViewId)}")
                val okViewId = 2131362871
                val form3 = ViewBindings.findChildViewById(formInflated, okViewId) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(okViewId)}")
                val cancelViewId = 2131362875
                val form4 = ViewBindings.findChildViewById(formInflated, cancelViewId) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(cancelViewId)}")
                val formRow1Id = 2131362933
                ViewBindings.findChildViewById(formInflated, formRow1Id) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(formRow1Id)}")
                val formRow2Id = 2131362939
                ViewBindings.findChildViewById(formInflated, formRow2Id) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(formRow2Id)}")
                val formRow3Id = 2131363304
                ViewBindings.findChildViewById(formInflated, formRow3Id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(formRow3Id)}")
                val plusViewId = 2131363320
                val plusView = ViewBindings.findChildViewById(formInflated, plusViewId) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(plusViewId)}")
                val colorTextView9Id = 2131363845
                val colorTextView9 = ViewBindings.findChildViewById(formInflated, colorTextView9Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(colorTextView9Id)}")
                val colorTextView8Id = 2131363846
                ViewBindings.findChildViewById(formInflated, colorTextView8Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(colorTextView8Id)}")
                val colorTextView7Id = 2131363848
                val colorTextView7 = ViewBindings.findChildViewById(formInflated, colorTextView7Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(colorTextView7Id)}")
                val colorTextView5Id = 2131363855
                val colorTextView5 = ViewBindings.findChildViewById(formInflated, colorTextView5Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(colorTextView5Id)}")
                val colorTextView3Id = 2131363858
                val colorTextView3 = ViewBindings.findChildViewById(formInflated, colorTextView3Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${formInflated.resources.getResourceName(colorTextView3Id)}")
                // Constructor order: root ScrollView, the EditText, the ImageView, the two
                // MaterialButtons, the RelativeLayout, then four text views.
                return ScrollFormBinding(formInflated as ScrollView, form0, form2, form3, form4, plusView, colorTextView9, colorTextView7, colorTextView5, colorTextView3)
            }
            9 -> {
                val formFact2 = viewBinding.layoutInflater
                // Kind 9 keeps eleven of its thirteen looked-up children; only the two
                // LinearLayouts are checked and dropped.
                val formInflated2 = formFact2.inflate(2131558605, null, false)
                val editId1 = 2131362379
                val form3a = ViewBindings.findChildViewById(formInflated2, editId1) as EditText? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(editId1)}")
                val editId2 = 2131362384
                val form3b = ViewBindings.findChildViewById(formInflated2, editId2) as EditText? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(editId2)}")
                val viewId3b = 2131362697
                val view3b = ViewBindings.findChildViewById(formInflated2, viewId3b) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(viewId3b)}")
                val viewId4 = 2131362735
                val view4 = ViewBindings.findChildViewById(formInflated2, viewId4) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(viewId4)}")
                val buttonId = 2131362867
                val form5 = ViewBindings.findChildViewById(formInflated2, buttonId) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(buttonId)}")
                // Despite the variable name, the view is cast to LinearLayout. The cast, not the
                // name, decides what the layout must contain.
                val textId = 2131362933
                ViewBindings.findChildViewById(formInflated2, textId) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(textId)}")
                val textId2 = 2131362939
                ViewBindings.findChildViewById(formInflated2, textId2) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(textId2)}")
                val relLayoutId2 = 2131363304
                val relLayout29 = ViewBindings.findChildViewById(formInflated2, relLayoutId2) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(relLayoutId2)}")
                val multLayId = 2131363320
                val multLay = ViewBindings.findChildViewById(formInflated2, multLayId) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(multLayId)}")
                val textView26Id = 2131363741
                val textView26 = ViewBindings.findChildViewById(formInflated2, textView26Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(textView26Id)}")
                val textView25Id = 2131363743
                val textView25 = ViewBindings.findChildViewById(formInflated2, textView25Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(textView25Id)}")
                val textView24Id = 2131363855
                val textView24 = ViewBindings.findChildViewById(formInflated2, textView24Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(textView24Id)}")
                val textView23Id = 2131363858
                val textView23 = ViewBindings.findChildViewById(formInflated2, textView23Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${formInflated2.resources.getResourceName(textView23Id)}")
                // Twelve arguments: the root ScrollView, then the eleven kept children in lookup
                // order.
                return ScrollLayoutBinding(formInflated2 as ScrollView, form3a, form3b, view3b, view4, form5, relLayout29, multLay, textView26, textView25, textView24, textView23)
            }
            10 -> {
                val btnFact2 = viewBinding.layoutInflater
                // Kind 10 verifies eleven children, but the binding keeps only the four
                // RelativeLayout rows.
                val btnInflated2 = btnFact2.inflate(2131558606, null, false)
                val iconId = 2131362792
                ViewBindings.findChildViewById(btnInflated2, iconId) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(iconId)}")
                val rowGroup1Id = 2131362932
                ViewBindings.findChildViewById(btnInflated2, rowGroup1Id) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(rowGroup1Id)}")
                val rowGroup2Id = 2131362939
                ViewBindings.findChildViewById(btnInflated2, rowGroup2Id) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(rowGroup2Id)}")
                val btnRow1Id = 2131363313
                val btnRow1 = ViewBindings.findChildViewById(btnInflated2, btnRow1Id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(btnRow1Id)}")
                val btnRow2Id = 2131363322
                val btnRow2 = ViewBindings.findChildViewById(btnInflated2, btnRow2Id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(btnRow2Id)}")
                val btnRow3Id = 2131363327
                val btnRow3 = ViewBindings.findChildViewById(btnInflated2, btnRow3Id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(btnRow3Id)}")
                val btnRow4Id = 2131363328
                val btnRow4 = ViewBindings.findChildViewById(btnInflated2, btnRow4Id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(btnRow4Id)}")
                val label1Id = 2131363909
                ViewBindings.findChildViewById(btnInflated2, label1Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(label1Id)}")
                val label2Id = 2131364012
                ViewBindings.findChildViewById(btnInflated2, label2Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(label2Id)}")
                val label3Id = 2131364071
                ViewBindings.findChildViewById(btnInflated2, label3Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(label3Id)}")
                val label4Id = 2131364072
                ViewBindings.findChildViewById(btnInflated2, label4Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${btnInflated2.resources.getResourceName(label4Id)}")
                // The icon, both row groups and all four labels must exist, yet the binding can
                // reach them only through the root.
                return ButtonRowsBinding(btnInflated2 as ScrollView, btnRow1, btnRow2, btnRow3, btnRow4)
            }
            11 -> {
                val btnFact = viewBinding.layoutInflater
                // Kind 11 keeps all three children it looks up.
                val btnInflated = btnFact.inflate(2131558848, null, false)
                val bindingButtonId1 = 2131361938
                val bindingButton1 = ViewBindings.findChildViewById(btnInflated, bindingButtonId1) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${btnInflated.resources.getResourceName(bindingButtonId1)}")
                val rowpButtonId1 = 2131362567
                // The view with this id must be a PsSettingRowView. A view of another type with
                // the same id throws ClassCastException rather than NullPointerException.
                val rowpButton1 = ViewBindings.findChildViewById(btnInflated, rowpButtonId1) as PsSettingRowView? ?: throw NullPointerException("Missing required view with ID: ${btnInflated.resources.getResourceName(rowpButtonId1)}")
                val rowpButtonId2 = 2131362572
                val rowpButton2 = ViewBindings.findChildViewById(btnInflated, rowpButtonId2) as PsSettingRowView? ?: throw NullPointerException("Missing required view with ID: ${btnInflated.resources.getResourceName(rowpButtonId2)}")
                // The root here is a LinearLayout, unlike the ScrollView roots of kinds 5, 7, 8, 9
                // and 10.
                return SettingsWidgetBinding(btnInflated as LinearLayout, bindingButton1, rowpButton1, rowpButton2)
            }
            12 -> {
                val linFact2 = viewBinding.layoutInflater
                // Kind 12 and the default layout share the RelativeLayout id but use different
                // switch ids. Kind 12 also requires a TextView that its binding does not keep.
                val linInflated2 = linFact2.inflate(2131558602, null, false)
                val relLayoutId3 = 2131363314
                val relLayout215 = ViewBindings.findChildViewById(linInflated2, relLayoutId3) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${linInflated2.resources.getResourceName(relLayoutId3)}")
                val switchId = 2131363534
                val switch10 = ViewBindings.findChildViewById(linInflated2, switchId) as SwitchMaterial? ?: throw NullPointerException("Missing required view with ID: ${linInflated2.resources.getResourceName(switchId)}")
                val textView9Id = 2131363812
                ViewBindings.findChildViewById(linInflated2, textView9Id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${linInflated2.resources.getResourceName(textView9Id)}")
                return SwitchRowBinding(linInflated2 as LinearLayout, relLayout215, switch10)
            }
            else -> {}
        }
        // Reached only when no branch above returned. For example, an instance built with kind 13
        // goes through invoke's else arm, matches no case here, and inflates this layout.
        val linFact = viewBinding.layoutInflater
        val linInflated = linFact.inflate(2131558607, null, false)
        val relLayoutId1 = 2131363314
        val relLayout2 = ViewBindings.findChildViewById(linInflated, relLayoutId1) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ${linInflated.resources.getResourceName(relLayoutId1)}")
        val switchId2 = 2131363535
        val switch2 = ViewBindings.findChildViewById(linInflated, switchId2) as SwitchMaterial? ?: throw NullPointerException("Missing required view with ID: ${linInflated.resources.getResourceName(switchId2)}")
        // SwitchOnlyRowBinding receives only the root, the row and the switch, and no other child
        // is checked.
        return SwitchOnlyRowBinding(linInflated as LinearLayout, relLayout2, switch2)
    }

    /**
     * Only kinds 1 and 3 have their own string ids; kinds 2 and 4 and every other value return the
     * same resource. getString throws Resources.NotFoundException if the id is absent. For
     * example, titleFour.invoke(context) casts to Context, reaches branch 4 and returns the same
     * text as titleTwo.
     */
    fun title(mtlbClient: Context): String = when (kind) {
        1 -> mtlbClient.getString(2131952479)
        2 -> mtlbClient.getString(2131954426)
        3 -> mtlbClient.getString(2131952474)
        4 -> mtlbClient.getString(2131954426)
        else -> mtlbClient.getString(2131954426)
    }
}
