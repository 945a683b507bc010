/*
 * Introduction step of the onboarding. It logs an analytics event on each resume and wires its
 * three controls to an optional host listener. If the host context does not implement
 * AppContextHolder, the listener stays null and every click does nothing.
 */
package app.sdt.onboarding2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.IncludedButtonsTextBinding
import app.lte.onboarding.BindingFactory
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding
import app.base2.BaseFragment
import app.ui.common.ViewBindingProperty
import app.base2.logEventFor

class SdtObIntroFragment : BaseFragment() {

    private var listener: AppContextHolder? = null
    private val binding: IncludedButtonsTextBinding by ViewBindingProperty(this, BindingFactory(22))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a safe cast, so a host of the wrong type leaves the listener null instead of
        // crashing.
        listener = context as? AppContextHolder
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        logEventFor("sdt_ob_introduction")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            button1.setOnClickListener { listener?.next(null) }
            backIconBinding.backButton.setOnClickListener { listener?.back() }
            button2.setOnClickListener {
                // The local copy of the mutable property lets the following is-check smart-cast it
                // to ActSDTOnBoarding.
                val listener = listener
                // Inside the onboarding activity, this button opens the no-results screen; any
                // other host just advances like the first button.
                if (listener is ActSDTOnBoarding) {
                    listener.showNoResultsFragment()
                } else {
                    listener?.next(null)
                }
            }
        }
    }

    companion object

}
