/*
 * Shows the final onboarding screen. The screen's text and analytics depend on a migrated-product
 * flag taken from the fragment arguments. onAttach resolves the click listener before any view
 * exists, and onViewCreated reads the flag and wires the buttons. onResume runs after
 * onViewCreated, so it sees the flag that was just read.
 */
package app.sdt.onboarding2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.RowButtonsBinding
import app.lte.onboarding.BindingFactory
import net.rensatix.platform.R
import app.base2.BaseFragment
import extensions.hide
import app.ui.common.ViewBindingProperty
import app.base2.logEventFor

class SdtObCompletedFragment : BaseFragment() {

    private val binding: RowButtonsBinding by ViewBindingProperty(this, BindingFactory(23))
    private lateinit var listener: ClickAction
    private var isMigrated: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins when it implements ClickAction; otherwise the host context must
        // implement it, or this cast throws ClassCastException.
        listener = parentFragment as? ClickAction ?: context as ClickAction
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        if (isMigrated) {
            // Logged on every resume, so returning to this screen logs the event again.
            logEventFor("sdt_migration_import_success")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When there are no arguments, the safe call yields null and the comparison yields false,
        // so the screen falls back to the plain setup-completed text.
        isMigrated = arguments?.getBoolean("args_is_migrated_product").run { this == true }

        binding.backIconBinding.backButton.hide()
        binding.subheading.text = getString(
            (if (isMigrated) R.string.migration_collar_paired_title else R.string.sdt_setup_completed)
        )
        // Both buttons pass the clicked view to the same callback, so the listener must tell them
        // apart by the view.
        binding.buttonRight.setOnClickListener { listener.clicked(it) }
        binding.buttonLeft.setOnClickListener { listener.clicked(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SdtObCompletedFragment = SdtObCompletedFragment()
    }

}
