/*
 * Serves as the base for settings screens that show a subclass's fragment under a title bar with
 * back and save buttons. onCreate requires a PsSDTProduct in the EXTRA_SDT_PRODUCT extra; without
 * it, the activity finishes right after setting its content view. With it, the product goes into
 * the view model's selectedProductData and the fragment is placed. The back button then forwards
 * to the back dispatcher, the save button calls onBackRequested through TabBackOrSaveAction, and
 * selectedProduct is observed with MultiCallback(26, this).
 */
package trainer

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import app.base2.InjectingActivity
import app.binding.ViewBindingFactory
import app.pet.edit.MultiCallback
import com.google.android.material.button.MaterialButton
import app.ui.binding.ConstraintInnerBinding
import net.rensatix.platform.R
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabSettingsViewModel
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import androidx.fragment.app.Fragment
import app.util3.observeLiveData
import app.util3.getParcelableFromIntent
import extensions.subscribeThrottledClicks
import extensions.configureWindow

abstract class FragTabSettingsActivity : InjectingActivity(11) {

    companion object {
        const val EXTRA_SDT_PRODUCT = "extra_sdt_product"
    }

    // Read through getViewModel(); private, so a screen may name its own view model viewModel.
    private val viewModel: ViewModelLazy<FragTabSettingsViewModel> = ViewModelLazy(FragTabSettingsViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * Built on first read without synchronization, so it must only be read from the main thread;
     * getBinding casts the result to ConstraintInnerBinding.
     */
    @JvmField
    val binding: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 15).invoke() }

    /**
     * Read in onCreate for the replace transaction, which registers it under fragmentTag.
     */
    abstract val contentFragment: Fragment

    abstract val fragmentTag: String

    abstract val titleText: String

    /**
     * Run by the save button; the default does nothing.
     */
    open fun onBackRequested() {
    }

    abstract fun onProductLoaded(psSDTProduct: PsSDTProduct)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(getBinding().root)
        val psSDTProduct = intent.getParcelableFromIntent(EXTRA_SDT_PRODUCT, PsSDTProduct::class.java) as PsSDTProduct?
        var unitA: Unit? = null
        if (psSDTProduct != null) {
            getViewModel().selectedProductData.value = psSDTProduct
            unitA = Unit
        }
        // unitA stays null only when the extra gave no product.
        if (unitA == null) {
            finish()
            return
        }
        configureWindow(this)
        val transaction = supportFragmentManager.beginTransaction()
        // The content goes into the frame the screen's layout (constraint_inner) holds.
        transaction.replace(R.id.secondFrame, contentFragment, fragmentTag)
        transaction.commit()
        (getBinding().inner.textView as TextView).text = titleText
        val btnBack = getBinding().inner.imageView as PsArrowBackButtonView
        btnBack.subscribeThrottledClicks(TabBackOrSaveAction(this, 0))
        val btnSave = getBinding().inner.buttonView as MaterialButton
        btnSave.subscribeThrottledClicks(TabBackOrSaveAction(this, 1))
        observeLiveData(this, getViewModel().selectedProduct, false, MultiCallback(26, this))
    }

    fun getViewModel(): FragTabSettingsViewModel {
        return viewModel.value
    }

    fun getBinding(): ConstraintInnerBinding {
        return binding.value as ConstraintInnerBinding
    }
}
