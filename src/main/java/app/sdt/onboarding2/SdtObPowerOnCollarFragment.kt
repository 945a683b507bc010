/*
 * Power-on step of the onboarding. It logs an analytics event on each resume and sends all three
 * button clicks to a ButtonStyle listener taken from the host context. If the host does not
 * implement that interface, the clicks are ignored.
 */
package app.sdt.onboarding2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.RowButtonsBackBinding
import app.lte.onboarding.BindingFactory
import app.base2.BaseFragment
import app.ui.common.ViewBindingProperty
import app.base2.logEventFor

class SdtObPowerOnCollarFragment : BaseFragment() {

    private val binding: RowButtonsBackBinding by ViewBindingProperty(this, BindingFactory(24))
    private var listener: ButtonStyle? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ButtonStyle
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        logEventFor("sdt_ob_power_on")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Unlike the other two buttons, this one passes null instead of its view.
            buttonLeft.setOnClickListener { listener?.clicked(null) }
            backButtonBinding.backButton.setOnClickListener { listener?.clicked(it) }
            buttonRight.setOnClickListener { listener?.clicked(it) }
        }
    }

    companion object


}
