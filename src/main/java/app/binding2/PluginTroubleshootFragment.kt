/*
 * Shows a plugin troubleshooting image screen and logs an analytics event on each resume. Image
 * clicks go to a ClickAction built with code 21 and this fragment. The listener is resolved when
 * the fragment attaches.
 */
package app.binding2

import app.base.Base
import app.base2.BaseFragment
import app.ui.binding.ScrollImageBinding as FragGpsbObBlPluginTroubleshootBinding
import app.ui.common.ViewBindingProperty

class PluginTroubleshootFragment : Base() {
    public lateinit var listener: ClickAction

    private val binding: FragGpsbObBlPluginTroubleshootBinding by ViewBindingProperty(this, FragmentBindingFactory(0))

    ///---- lifecycle methods ---

    // get listener
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)

        // This prefers the parent fragment; if neither the parent nor the host context implements
        // ClickAction, the cast throws.
        this.listener = this.parentFragment as? ClickAction ?: context as ClickAction
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        BaseFragment.logEventFor(this, "gpsb_ob_plugin_troubleshooting")

    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        val mBinding = this.binding

        mBinding.imageView.setOnClickListener(com.google.android.material.datepicker.ClickAction(21, this))
    }

    companion object
}
