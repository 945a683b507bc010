/*
 * A function object that inflates the update-available binding from a LayoutInflater; its
 * companion returns a new instance on each call.
 */
package app.galriza

import android.view.LayoutInflater
import net.rensatix.platform.databinding.FragScf3ObUpdateAvailableBinding

class Scf3UpdateInflater : (LayoutInflater) -> FragScf3ObUpdateAvailableBinding {

    companion object {
        fun inflater() = Scf3UpdateInflater()
    }

    override fun invoke(inflater: LayoutInflater): FragScf3ObUpdateAvailableBinding {
        return FragScf3ObUpdateAvailableBinding.inflate(inflater)
    }
}
