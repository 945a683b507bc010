/*
 * Turns an integer kind into one of several behaviours behind a single function type. Kind 0
 * formats a picker index as a multiple of five, and any other kind inflates a layout from a
 * fragment's layout inflater and returns a view binding. Each inflate branch looks up every
 * required child by ID, fails fast through missingView when one is absent, and passes the found
 * views in a fixed order to the binding's constructor. The shared displayFormatter instance
 * supplies the rake timeout picker's labels, while RakeTimeoutFragment uses kind 5 to build its
 * RakeTimeoutBinding.
 */
package belnelix.settings

import androidx.viewbinding.ViewBinding
import net.rensatix.platform.databinding.FragScfSettingsWifiBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.RakeTimeoutBinding
import databinding.ScrollFormBinding
import app.ui.binding.ScrollListBinding
import net.rensatix.platform.databinding.FragScfSettingsNotificationsBinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.shawnlin.numberpicker.NumberPicker

import net.rensatix.platform.R

/**
 * The kind is fixed at construction and decides both what invoke does and which layout
 * inflateBinding builds, so one instance always produces the same kind of result.
 */
class BindingInflater(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 expects a Number and returns a String; every other kind expects a Fragment and
     * returns a ViewBinding, so passing the wrong argument type fails with a ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Maps a zero-based index to its timeout label: index 0 gives "5", and index 3 gives
            // (3 + 1) * 5 = 20, shown as "20". RakeTimeoutFragment reverses this with timeout / 5
            // - 1.
            0 ->
                ((((value as Number).toInt() + 1) * 5).toString())

            else -> inflateBinding(value as Fragment)
        }
    }

    /**
     * Kinds 1 to 4 have their own layouts; every other kind, including 0 and the 5 used by
     * RakeTimeoutFragment, falls through to the rake timeout layout. Inflating with a null parent
     * and attachToRoot false returns the layout's root unattached, so the caller must place it.
     */
    fun inflateBinding(fragment: Fragment): ViewBinding {
        return when (kind) {
            1 -> {
                // The root of number_picker_dialog must be a ScrollView, because it is cast to one
                // when the binding is built below.
                val view = fragment.layoutInflater.inflate(R.layout.number_picker_dialog, null, false)
                val feedPickerOk =
                    ViewBindings.findChildViewById(view, R.id.feedPickerOk) as MaterialButton? ?: missingView(view,
                        R.id.feedPickerOk
                    )

                val ignoredNumberInput =
                    ViewBindings.findChildViewById(view, R.id.ignoredNumberInput) as EditText? ?: missingView(view, R.id.ignoredNumberInput)

                val lowerBoundImage =
                    ViewBindings.findChildViewById(view, R.id.lowerBoundImage) as ImageView? ?: missingView(view, R.id.lowerBoundImage)

                val upperBoundImage =
                    ViewBindings.findChildViewById(view, R.id.upperBoundImage) as ImageView? ?: missingView(view, R.id.upperBoundImage)

                val pickerPainLayout =
                    ViewBindings.findChildViewById(view, R.id.pickerPainLayout) as LinearLayout? ?: missingView(view, R.id.pickerPainLayout)

                // This view is only checked for presence and is not kept or passed into the
                // binding, yet its absence still aborts inflation with the missing-view exception.
                ViewBindings.findChildViewById<View>(view, R.id.pickerPainSeekbar) ?: missingView(view, R.id.pickerPainSeekbar)
                val pickerPainSeekbarContainer =
                    ViewBindings.findChildViewById(view, R.id.pickerPainSeekbarContainer) as LinearLayout?
                        ?: missingView(view, R.id.pickerPainSeekbarContainer)

                val pickerSeekbarAdviceLayout =
                    ViewBindings.findChildViewById(view, R.id.pickerSeekbarAdviceLayout) as LinearLayout?
                        ?: missingView(view, R.id.pickerSeekbarAdviceLayout)

                val rulerTempLL =
                    ViewBindings.findChildViewById(view, R.id.rulerTempLL) as LinearLayout? ?: missingView(view, R.id.rulerTempLL)

                val rulerTemperaturePicker =
                    ViewBindings.findChildViewById(view, R.id.rulerTemperaturePicker) as NumberPicker?
                        ?: missingView(view, R.id.rulerTemperaturePicker)

                val skipRulerHeightLayout =
                    ViewBindings.findChildViewById(view, R.id.skipRulerHeightLayout) as RelativeLayout?
                        ?: missingView(view, R.id.skipRulerHeightLayout)

                val skipRulerPicker =
                    ViewBindings.findChildViewById(view, R.id.skipRulerPicker) as MaterialCardView?
                        ?: missingView(view, R.id.skipRulerPicker)

                val tvAdviceDescriptions =
                    ViewBindings.findChildViewById(view, R.id.tvAdviceDescriptions) as TextView?
                        ?: missingView(view, R.id.tvAdviceDescriptions)

                // Like pickerPainSeekbar, tvCat1Name must exist but is not kept.
                ViewBindings.findChildViewById<View>(view, R.id.tvCat1Name) ?: missingView(view, R.id.tvCat1Name)
                val tvFormName =
                    ViewBindings.findChildViewById(view, R.id.tvFormName) as TextView? ?: missingView(view, R.id.tvFormName)

                // tvGentleLabel is another required view that is checked for presence and then
                // discarded.
                ViewBindings.findChildViewById<View>(view, R.id.tvGentleLabel) ?: missingView(view, R.id.tvGentleLabel)
                val tvHeader =
                    ViewBindings.findChildViewById(view, R.id.tvHeader) as TextView? ?: missingView(view, R.id.tvHeader)

                val tvLowerBound =
                    ViewBindings.findChildViewById(view, R.id.tvLowerBound) as TextView? ?: missingView(view, R.id.tvLowerBound)

                val tvRecommendTitle =
                    ViewBindings.findChildViewById(view, R.id.tvRecommendTitle) as TextView? ?: missingView(view, R.id.tvRecommendTitle)

                val tvUpperBound =
                    ViewBindings.findChildViewById(view, R.id.tvUpperBound) as TextView? ?: missingView(view, R.id.tvUpperBound)

                val tvValue =
                    ViewBindings.findChildViewById(view, R.id.tvValue) as TextView? ?: missingView(view, R.id.tvValue)

                // The arguments follow the binding constructor's parameter order; the root is cast
                // to ScrollView, so a layout with a different root type throws ClassCastException
                // here.
                ScrollFormBinding(
                    view as ScrollView,
                    feedPickerOk,
                    ignoredNumberInput,
                    lowerBoundImage,
                    upperBoundImage,
                    pickerPainLayout,
                    pickerPainSeekbarContainer,
                    pickerSeekbarAdviceLayout,
                    rulerTempLL,
                    rulerTemperaturePicker,
                    skipRulerHeightLayout,
                    skipRulerPicker,
                    tvAdviceDescriptions,
                    tvFormName,
                    tvHeader,
                    tvLowerBound,
                    tvRecommendTitle,
                    tvUpperBound,
                    tvValue
                )
            }

            // Each switch is paired with its RelativeLayout row, and the pairs go into the binding
            // in the same order they are looked up.
            2 -> {
                val view = fragment.layoutInflater.inflate(R.layout.settings_check, null, false)
                val allSwitch =
                    ViewBindings.findChildViewById(view, R.id.allSwitch) as SwitchMaterial? ?: missingView(view, R.id.allSwitch)

                val allSwitchRL =
                    ViewBindings.findChildViewById(view, R.id.allSwitchRL) as RelativeLayout? ?: missingView(view, R.id.allSwitchRL)

                val cookSwitch =
                    ViewBindings.findChildViewById(view, R.id.cookSwitch) as SwitchMaterial? ?: missingView(view, R.id.cookSwitch)

                val cookSwitchRL =
                    ViewBindings.findChildViewById(view, R.id.cookSwitchRL) as RelativeLayout? ?: missingView(view, R.id.cookSwitchRL)

                val eatSwitch =
                    ViewBindings.findChildViewById(view, R.id.eatSwitch) as SwitchMaterial? ?: missingView(view, R.id.eatSwitch)

                val eatSwitchRL =
                    ViewBindings.findChildViewById(view, R.id.eatSwitchRL) as RelativeLayout? ?: missingView(view, R.id.eatSwitchRL)

                val poopSwitch =
                    ViewBindings.findChildViewById(view, R.id.poopSwitch) as SwitchMaterial? ?: missingView(view, R.id.poopSwitch)

                val poopSwitchRL =
                    ViewBindings.findChildViewById(view, R.id.poopSwitchRL) as RelativeLayout? ?: missingView(view, R.id.poopSwitchRL)

                val sleepSwitch =
                    ViewBindings.findChildViewById(view, R.id.sleepSwitch) as SwitchMaterial? ?: missingView(view, R.id.sleepSwitch)

                val sleepSwitchRL =
                    ViewBindings.findChildViewById(view, R.id.sleepSwitchRL) as RelativeLayout? ?: missingView(view, R.id.sleepSwitchRL)

                FragScfSettingsNotificationsBinding(
                    view as ScrollView,
                    allSwitch,
                    allSwitchRL,
                    cookSwitch,
                    cookSwitchRL,
                    eatSwitch,
                    eatSwitchRL,
                    poopSwitch,
                    poopSwitchRL,
                    sleepSwitch,
                    sleepSwitchRL
                )
            }

            // This is the only branch that builds a nested binding; the container must be found
            // before it can be bound.
            3 -> {
                val view = fragment.layoutInflater.inflate(R.layout.activity_check, null, false)
                val container = ViewBindings.findChildViewById<View>(view, R.id.container) ?: missingView(view, R.id.container)

                // The container child is bound through MultiLayoutBinding.bindCard, and that
                // result, not the raw view, goes into ScrollListBinding.
                val containerBinding = MultiLayoutBinding.bindCard(container)

                val historyList =
                    ViewBindings.findChildViewById(view, R.id.historyList) as androidx.recyclerview.widget.RecyclerView?
                        ?: missingView(view, R.id.historyList)

                ScrollListBinding(view as ScrollView, containerBinding, historyList)
            }

            // Unlike the other branches, this layout's root is cast to LinearLayout rather than
            // ScrollView.
            4 -> {
                val view = fragment.layoutInflater.inflate(R.layout.list_format, null, false)
                val ivIcon =
                    ViewBindings.findChildViewById(view, R.id.ivIcon) as ImageView? ?: missingView(view, R.id.ivIcon)

                val personalFormButton =
                    ViewBindings.findChildViewById(view, R.id.personalFormButton) as MaterialButton?
                        ?: missingView(view, R.id.personalFormButton)

                // This view is looked up by the skipRulerHeightLayout ID and stored in the binding
                // as mClickableView; the found view must be a RelativeLayout, or the cast fails.
                val mClickableView =
                    ViewBindings.findChildViewById(view, R.id.skipRulerHeightLayout) as RelativeLayout?
                        ?: missingView(view, R.id.skipRulerHeightLayout)

                val tvSubTitle =
                    ViewBindings.findChildViewById(view, R.id.tvSubTitle) as TextView? ?: missingView(view, R.id.tvSubTitle)

                FragScfSettingsWifiBinding(
                    view as LinearLayout,
                    ivIcon,
                    personalFormButton,
                    mClickableView,
                    tvSubTitle
                )
            }

            else -> {
                // This branch serves kind 5 from RakeTimeoutFragment and any other unlisted kind,
                // and the layout root must be a ScrollView.
                val view = fragment.layoutInflater.inflate(R.layout.rake_timeout, null, false)
                val valuePickerLayout =
                    ViewBindings.findChildViewById(view, R.id.valuePickerLayout) as LinearLayout? ?: missingView(view, R.id.valuePickerLayout)

                // valuePickerNumberPicker must exist but is not handed to the binding, which
                // receives only the layout and the tens and units pickers.
                ViewBindings.findChildViewById<View>(view, R.id.valuePickerNumberPicker) ?: missingView(view, R.id.valuePickerNumberPicker)
                val xTenPickerNumberPicker =
                    ViewBindings.findChildViewById(view, R.id.xTenPickerNumberPicker) as NumberPicker?
                        ?: missingView(view, R.id.xTenPickerNumberPicker)

                val xUnitPickerNumberPicker =
                    ViewBindings.findChildViewById(view, R.id.xUnitPickerNumberPicker) as NumberPicker?
                        ?: missingView(view, R.id.xUnitPickerNumberPicker)

                RakeTimeoutBinding(
                    view as ScrollView,
                    valuePickerLayout,
                    xTenPickerNumberPicker,
                    xUnitPickerNumberPicker
                )
            }
        }
    }

    /**
     * Returns Nothing, so each elvis branch above either yields the found view or throws. The
     * message carries the full resource name of the missing ID rather than its number.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        @JvmField
        val displayFormatter = BindingInflater(0)
    }
}
