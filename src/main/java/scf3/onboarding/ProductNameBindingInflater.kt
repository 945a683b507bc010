/*
 * Inflates the product naming layout's view binding from a LayoutInflater, and serves as the base
 * fragment's binding factory.
 */
package scf3.onboarding

import android.view.LayoutInflater
import net.rensatix.platform.databinding.FragScf3ObProductNameBinding

object ProductNameBindingInflater
    : Function1<LayoutInflater, FragScf3ObProductNameBinding> {
    override fun invoke(inflater: LayoutInflater): FragScf3ObProductNameBinding {
        val binding = FragScf3ObProductNameBinding.inflate(inflater)
        return binding
    }
}
