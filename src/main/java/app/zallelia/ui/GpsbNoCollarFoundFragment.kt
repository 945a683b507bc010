/*
 * Base for the no-collar-found screen: it inflates its own binding and leaves the data side to
 * subclasses through three hooks. onAttach resolves the PetActions listener, preferring the parent
 * fragment over the host context, and hands it to onCollarSelected. onResume calls refreshState
 * each time, and onViewCreated wires the back button and the two action buttons.
 */
package app.zallelia.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.Base
import app.collar.state.ScreenArgsResolver
import app.ui.common.BindingFactory
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragGpsbNoCollarFoundBinding

abstract class GpsbNoCollarFoundFragment : Base() {

    private val binding: FragGpsbNoCollarFoundBinding by ViewBindingProperty(this, BindingFactory(12))

    abstract fun getNoCollarView(): PetActions?

    abstract fun onCollarSelected(listener: PetActions)

    abstract fun refreshState()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        val fragment = parentFragment
        val listener = if (fragment is PetActions) {
            fragment
        } else {
            // A host that is not PetActions throws ClassCastException here, so either the parent
            // fragment or the context must implement it.
            context as PetActions
        }
        onCollarSelected(listener)
    }

    final override fun onResume() {
        super.onResume()
        refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        binding.btnBack.subscribeThrottledClicks(ScreenArgsResolver(23, this))
        binding.btnPrimary.setOnClickListener(PetActionClickListener(this, 0))
        binding.btnSecondary.setOnClickListener(PetActionClickListener(this, 1))
    }
}
