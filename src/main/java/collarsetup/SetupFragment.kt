package collarsetup

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.base2.BaseFragment
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct

/** Base of the steps of the training collar's customize flow (ActSDTCustomizeCollar.pushSetupFragment). */
abstract class SetupFragment : BaseFragment() {
    /** The collar being customized: the "args_sdt_product" argument pushSetupFragment adds. */
    val sdtProduct: PsSDTProduct?
        get() = arguments?.let { BundleCompat.getParcelable(it, "args_sdt_product", PsSDTProduct::class.java) }

    /** Logs the step's screen event with its parameters. */
    fun sendAnalytics(eventName: String, params: Bundle) = logEvent(eventName, params)
}
