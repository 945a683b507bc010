package productsearch

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import net.rensatix.platform.R

/** The host of ProductSearchDialog, told how the user answered. */
interface ProductSearchDialogListener {
    /** dismissed is false when the user chose to search for nearby products. */
    fun onSearchDialogResult(dismissed: Boolean)

    fun onSearchDialogCancelled()

    fun onSearchDialogClosed()
}

/**
 * Asks whether to search for nearby products before adding one; the host scans on a positive
 * answer and stops any scan otherwise.
 */
class ProductSearchDialog : DialogFragment() {

    private var listener: ProductSearchDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ProductSearchDialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val addProduct = requireArguments().getBoolean(ARG_ADD_PRODUCT)
        val title = if (addProduct) R.string.onboarding_add_product_title_single else R.string.onboarding_add_product_title_multiple
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(R.string.scan_over_box_desc)
            .setPositiveButton(R.string.dialog_action) { _, _ -> listener?.onSearchDialogResult(false) }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onSearchDialogCancelled() }
            .create()
    }

    override fun onDestroy() {
        listener?.onSearchDialogClosed()
        super.onDestroy()
    }

    companion object {
        private const val ARG_ADD_PRODUCT = "ARG_ADD_PRODUCT"

        fun newInstance(addProduct: Boolean) = ProductSearchDialog().apply {
            arguments = bundleOf(ARG_ADD_PRODUCT to addProduct)
        }
    }
}
