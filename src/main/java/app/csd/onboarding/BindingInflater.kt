/*
 * Maps an integer kind to one onboarding screen's view binding and inflates it with the given
 * fragment's layout inflater. This lets a screen's binding be built from a kind passed around as a
 * plain function value.
 */
package app.csd.onboarding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import net.rensatix.platform.databinding.FragCsdObNoProductsFoundBinding
import net.rensatix.platform.databinding.FragCsdObProvLoaderBinding
import net.rensatix.platform.databinding.FragCsdObUpdateAvailableBinding
import net.rensatix.platform.databinding.FragCsdObUpdateCheckBinding
import net.rensatix.platform.databinding.FragCsdObUpdatingDoorBinding

/** Inflates the view binding of the onboarding screen that kind names, with the fragment's inflater. */
class BindingInflater(private val kind: Int) : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        val inflater = fragment.layoutInflater
        return when (kind) {
            // Only kinds 2, 4, 11, 12 and 14 are mapped. Any other kind, say 3, falls to the else
            // branch and throws IllegalArgumentException naming that kind.
            2 -> FragCsdObNoProductsFoundBinding.inflate(inflater)
            4 -> FragCsdObProvLoaderBinding.inflate(inflater)
            11 -> FragCsdObUpdateAvailableBinding.inflate(inflater)
            12 -> FragCsdObUpdateCheckBinding.inflate(inflater)
            14 -> FragCsdObUpdatingDoorBinding.inflate(inflater)
            else -> throw IllegalArgumentException("No onboarding binding of kind $kind")
        }
    }
}
