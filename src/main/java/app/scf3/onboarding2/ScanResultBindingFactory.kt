/*
 * Inflates the scan-result layout binding and is handed to ScanResultFragment's base class as its
 * inflater.
 */
package app.scf3.onboarding2

import android.view.LayoutInflater
import net.rensatix.platform.databinding.FragScf3ObScanResultBinding

object ScanResultBindingFactory : (LayoutInflater) -> FragScf3ObScanResultBinding {
    override fun invoke(inflater: LayoutInflater): FragScf3ObScanResultBinding =
        FragScf3ObScanResultBinding.inflate(inflater)
}
