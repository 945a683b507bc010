/*
 * A function object that inflates the online-step binding from a LayoutInflater;
 * Scf3ProvisioningFragment hands a new one to its base class.
 */
package app.galriza

import android.view.LayoutInflater
import net.rensatix.platform.databinding.FragScf3ObOnlineBinding

class Scf3OnlineInflater : (LayoutInflater) -> FragScf3ObOnlineBinding {

    companion object {
        fun inflater() = Scf3OnlineInflater()
    }

    override fun invoke(inflater: LayoutInflater): FragScf3ObOnlineBinding {
        return FragScf3ObOnlineBinding.inflate(inflater)
    }
}
