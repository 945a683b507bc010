package app.sdt.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import app.pet.edit.MultiCallback
import app.binding.DispatchLambda as FragmentValueProvider
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.databinding.FragSdtComponentButtonLayoutBinding

class ButtonLayoutFragment : HiltPickerDialogFragment() {

    /**
     * Listener to provide a callbacks to notifies the host of events that happen
     * on this screen
     */
    lateinit var listener: SelectionListener

    val binding: FragSdtComponentButtonLayoutBinding by ViewBindingProperty(this, FragSdtComponentButtonLayoutBinding::inflate)

    /**
     * Read once on first access via FragmentValueProvider id 17; the unchecked cast assumes that
     * id yields a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    private val primaryFirst: Boolean by lazy(FragmentValueProvider(17, this)) as Lazy<Boolean>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Parent fragment takes precedence over the host; if neither implements SelectionListener
        // the cast throws ClassCastException.
        listener = (parentFragment as? SelectionListener) ?: context as SelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Left starts selected when primaryFirst is true, otherwise right, and the flag itself
            // goes along too.
            Companion.selectButton(
                buttonLayoutLeft,
                buttonLayoutRight,
                when {
                    primaryFirst -> buttonLayoutLeft
                    else -> buttonLayoutRight
                },
                primaryFirst
            )

            // Click handling is bound only after the initial selection has been applied.
            Companion.bindButtons(buttonLayoutLeft, buttonLayoutRight, MultiCallback(25, this@ButtonLayoutFragment))
        }
    }

    companion object {
        /** Marks [selected] as the active button of the pair, without telling anyone (ToggleButtons.select). */
        fun selectButton(left: MaterialButton, right: MaterialButton, selected: MaterialButton, isLeft: Boolean) {
            ToggleButtons.select(null, left, right, selected, isLeft, null, 0)
        }

        /** A tap on either button selects it and hands whether the left one was picked to [onChanged]. */
        fun bindButtons(left: MaterialButton, right: MaterialButton, onChanged: (Boolean) -> Unit) {
            ToggleButtons.bind(left, right, onChanged)
        }
    }
}
