/*
 * Builds a four-digit PIN from four number pickers, each limited to 0 through 9 with a wrapping
 * wheel. On view creation each picker is seeded from the current-input argument when that string
 * has exactly four characters. Otherwise it gets a SecureRandom digit if the use-random flag is
 * set, or 0 if it isn't. Every picker reports changes through PickerValueChangeHandler, and
 * buildPin reads the pickers left to right, using the incoming value for the picker being changed.
 */
package app.sdt.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.ui.common.ViewBindingProperty
import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker
import binding.NumberPickerBinding
import java.security.SecureRandom

class PinInputFragment : HiltPickerFragment() {

    /**
     * Listener to provide a callbacks to notifies the host of events that happen
     * on this screen
     */
    lateinit var listener: PinSetupHost

    private val random = SecureRandom()

    val binding: NumberPickerBinding by ViewBindingProperty(this, NumberPickerBinding::inflate)

    val pickers: Array<MaterialNumberPicker>
        get() = binding.run {
            arrayOf(firstPicker, secondPicker, thirdPicker, fourthPicker)
        }

    /**
     * @param picker the picker whose selection is changing
     * @param newVal current value seen by the user of picker
     */
    fun buildPin(picker: NumberPicker?, newVal: Int?): String =
        pickers.foldIndexed("") { index, str, picker2 ->
            val digit = when (picker) {
                // The changing picker contributes newVal instead of its stored value; when picker
                // is null none match, so all stored values are used. Example: with pickers at 1,
                // 2, 3, 4 and the second one changing to 7, the result is "1734".
                picker2 -> newVal
                else -> picker2.value
            }
            str + digit
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? PinSetupHost) ?: context as PinSetupHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val current = arguments?.getString("frag_input_pin_args_current_input", null)
            .orEmpty()
            .takeIf { it.length == pickers.size }
            ?.map { it.toString() }
            ?.takeIf { it.size == pickers.size }

        val useRandom = arguments?.getBoolean("frag_input_pin_args_use_random") ?: false

        pickers.withIndex().forEach { (index, numberPicker) ->
            numberPicker.minValue = 0
            numberPicker.maxValue = 9
            numberPicker.wrapSelectorWheel = true
            numberPicker.value = current?.get(index)?.toIntOrNull() ?: when {
                // The bound is exclusive, so random defaults fall in 0 to 9.
                useRandom -> random.nextInt(numberPicker.maxValue + 1)
                else -> 0
            }
            numberPicker.setOnValueChangedListener(PickerValueChangeHandler(this))
        }
        buildPin(null, null)
    }

    companion object
}
