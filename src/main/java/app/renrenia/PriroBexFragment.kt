package app.renrenia

import androidx.fragment.app.activityViewModels
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import app.dialog.PsButtonsDialogView
import app.analytics.AnalyticsTracker
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct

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

    /** Takes this step off the screen; the host's other fragments stay as they are. */
    fun closeScreen() {
        parentFragmentManager.beginTransaction().remove(this).commit()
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

    /** Records this screen as viewed under [screenName], with its analytics parameters. */
    fun trackPage(screenName: String, params: android.os.Bundle) {
        AnalyticsTracker.trackScreen(requireContext(), screenName, params)
    }

    /**
     * An update step for [product] (null while it has not loaded) failed: the dialog offers to
     * retry it or to skip it, and runs the chosen action.
     */
    fun showErrorDialog(product: PsCSDProduct?, onRetry: () -> Any, onSkip: () -> Any) {
        val dialog = PsButtonsDialogView(requireContext())
        PsButtonsDialogView.bindContent(dialog, getString(R.string.ota_error_title), getString(R.string.ota_error_desc),
            getString(R.string.btn_retry), getString(R.string.ota_error_button), null, 0)
        dialog.setPrimaryClickListener {
            dialog.dialog.dismiss()
            onRetry()
        }
        dialog.setSecondaryClickListener {
            dialog.dialog.dismiss()
            onSkip()
        }
        dialog.showDialog(false, true).show()
    }
}
