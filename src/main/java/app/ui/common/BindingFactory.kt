package app.ui.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import net.rensatix.platform.databinding.FragGpsbCollarFoundBinding
import net.rensatix.platform.databinding.FragGpsbCollarTroubleshootBinding
import net.rensatix.platform.databinding.FragGpsbNoCollarFoundBinding
import net.rensatix.platform.databinding.FragGpsbPetListBinding

/**
 * Makes the view binding of a fragment's layout; [kind] selects the layout. The fragment's view is
 * bound once it exists, otherwise the layout is inflated with the fragment's inflater.
 */
class BindingFactory(val kind: Int) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        val view: View? = fragment.view
        val inflater = fragment.layoutInflater
        return when (kind) {
            9 -> if (view != null) FragGpsbCollarFoundBinding.bind(view) else FragGpsbCollarFoundBinding.inflate(inflater)
            11 -> if (view != null) FragGpsbCollarTroubleshootBinding.bind(view) else FragGpsbCollarTroubleshootBinding.inflate(inflater)
            12 -> if (view != null) FragGpsbNoCollarFoundBinding.bind(view) else FragGpsbNoCollarFoundBinding.inflate(inflater)
            13 -> if (view != null) FragGpsbPetListBinding.bind(view) else FragGpsbPetListBinding.inflate(inflater)
            else -> throw IllegalArgumentException("No binding of kind $kind")
        }
    }
}
