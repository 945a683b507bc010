/*
 * Shows a rake timeout picker whose entries step in fives, preset from the fragment's arguments,
 * and logs a screen event on each resume. The view is built by BindingInflater kind 5, and the
 * picker's labels come from its shared displayFormatter.
 */
package belnelix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.coroutines2.BundleUtils
import app.pet.edit.MultiCallback
import app.navigation.BelneLixSettings
import app.ui.binding.RakeTimeoutBinding
import uiutils.CollarUiUtilsKt
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
class RakeTimeoutFragment : HiltListFragment() {
    private val bindingDelegate = ViewBindingProperty(this, BindingInflater(5))

    private var rakeTimeout: Int? = null

    private val viewModel: PsProductViewModel by viewModels()

    private val binding: RakeTimeoutBinding
        get() = bindingDelegate.getValue(this, ::binding) as RakeTimeoutBinding

    private val rakeTimeoutArg by lazy(ArgumentReader(this, 0))

    private val thingName by lazy(ArgumentReader(this, 1))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = binding.root
        return root
    }

    override fun onResume() {
        super.onResume()
        val productIdentifier = PsProductType.BELNELIX.productIdentifier
        val pair1 = Pair("ps_product_type", productIdentifier)
        val value = thingName as String
        logEvent("scf_settings_rake_timeout", BundleUtils.paramsOf(pair1, Pair("ps_thing_name", value)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument is read only while the field is still null, so a value this instance
        // already holds survives view re-creation.
        if (rakeTimeout == null) {
            rakeTimeout = (rakeTimeoutArg as Number).toInt()
        }
        observeLiveData(
            viewLifecycleOwner,
            viewModel.settingsDataView,
            false,
            MultiCallback(16, this)
        )
        // The same string resource is the single entry of the units picker and also the suffix
        // bound to the tens picker.
        val decimalPickerDisplayValues = arrayOf(getString(2131953955))
        val rakeTimeOutArray = BelneLixSettings.feedAmounts
        val valuePickerNumberPicker = binding.xTenPickerNumberPicker
        valuePickerNumberPicker.setMinValue(0)
        // Indices run from 0 to size - 1, so each index maps to exactly one entry of feedAmounts.
        valuePickerNumberPicker.setMaxValue(rakeTimeOutArray.size - 1)
        valuePickerNumberPicker.setDisplayedValues(rakeTimeOutArray)
        val timeout = rakeTimeout
        if (timeout != null) {
            // This reverses displayFormatter: a timeout of 15 gives 15 / 5 - 1 = 2, which displays
            // as "15". Integer division drops any remainder, so 17 also gives 2.
            valuePickerNumberPicker.setValue(timeout / 5 - 1)
        }
        val valuePickerLayout = binding.llRakeTimeoutContainer
        val minute = getString(2131953955)
        CollarUiUtilsKt.bindNumberPickerWithSuffix(
            valuePickerNumberPicker,
            valuePickerLayout,
            minute
        ) { BindingInflater.displayFormatter(it) as String }
        val xUnitPickerNumberPicker = binding.xUnitPickerNumberPicker
        xUnitPickerNumberPicker.setMinValue(0)
        // With min and max both set to 0, the units picker has one fixed entry.
        xUnitPickerNumberPicker.setMaxValue(0)
        xUnitPickerNumberPicker.setDisplayedValues(decimalPickerDisplayValues)
    }

    companion object
}
