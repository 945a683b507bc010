package app.renrenia

import androidx.fragment.app.activityViewModels
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel

abstract class PriroBexFragment : HiltFragment() {
    /**
     * This is false from attach until the first onResume. Nothing here resets it on pause.
     */
    public var resumed: Boolean = false

    private val productViewModelLazy: Lazy<PsCSDProductViewModel> = activityViewModels()

    open val productViewModel: PsCSDProductViewModel
        get()
    {
        return productViewModelLazy.value
    }

    /**
     * The action runs only when connected. Otherwise the host shows the disconnect dialog, and the
     * host must be a CSDBaseActivity or the cast throws. Returns the connection state.
     */
    public fun runIfConnectedOrShowDialog(friendlyName: String, runnable: () -> Unit): kotlin.Boolean {
        var isConnected = false
        isConnected = PsCSDProductViewModel.isConnected(this.productViewModel)
        if (isConnected) {
            runnable()
        } else {
            (this.requireActivity() as CSDBaseActivity).showDisconnectDialog(friendlyName)
        }
        return isConnected
    }

    ///---- lifecycle methods ---

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        this.resumed = false
    }

    override fun onResume() {
        super.onResume()
        this.resumed = true
    }
}
