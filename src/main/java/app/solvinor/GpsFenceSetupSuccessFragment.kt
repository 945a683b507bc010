/*
 * Shows the success step of fence setup, with a message built as HTML from the thing name
 * argument. Its three buttons report to a GpsFenceSetupListener that is resolved in onAttach.
 * Because onAttach runs before onViewCreated, the listener is set before any click handler exists.
 * The only difference between the buttons is the showEditFenceAction flag they pass.
 */
package app.solvinor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.base.Base
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.databinding.FragGpsbFenceSetupSuccessBinding
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class GpsFenceSetupSuccessFragment : Base() {

    private val binding: FragGpsbFenceSetupSuccessBinding by ViewBindingProperty(this, FragGpsbFenceSetupSuccessBinding::inflate)

    /**
     * Read once on first use. It is null when the fragment has no arguments or the key is absent.
     */
    private val thingName: String? by lazy { arguments?.getString(ActGpsbOnboarding.THING_NAME_ARG) }

    /**
     * If neither the parent fragment nor the context implements the listener, onAttach throws
     * ClassCastException.
     */
    private lateinit var listener: GpsFenceSetupListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment handles the callbacks when there is one, otherwise the host activity does.
        listener = parentFragment as? GpsFenceSetupListener ?: context as GpsFenceSetupListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The text is parsed as HTML, so markup in the resource string is rendered.
        binding.text.setText(
            HtmlCompat.fromHtml(
                thingName.let { name ->
                    if (name != null) {
                        // The name fills two format arguments.
                        getString(2131952700, name, name)
                    } else {
                        getString(2131952702)
                    }
                },
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )

        binding.scrollButton.list.setOnClickListener {
            listener.onSuccessOkClick(showEditFenceAction = true)
        }
        binding.confirmButton.setOnClickListener {
            listener.onSuccessOkClick(showEditFenceAction = true)
        }
        // Cancel is the only button that passes false.
        binding.cancelButton.setOnClickListener {
            listener.onSuccessOkClick(showEditFenceAction = false)
        }
    }

    companion object
}
