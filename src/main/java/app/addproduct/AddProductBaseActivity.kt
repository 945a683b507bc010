/*
 * Builds the add-product screen, which has a header showing only a back button and a vertical
 * list. The list starts with a fixed "pet not listed" text entry, followed by one entry per
 * supported product type except the three GPS LTE types, in comparator order. onCreate and
 * onResume are final, so subclasses supply only the ProductClickListener behavior and cannot
 * change this setup.
 */
package app.addproduct

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.feed.MultiTypeAdapter
import app.base2.BaseMqttActivity
import app.devices2.ProductClickListener
import app.lambdas.ProductPriorityComparator
import app.lambdas.ProductScreenRoute
import app.lambdas.TextScreenRoute
import extensions.fadeIn
import extensions.fadeOutGone
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import app.ui.binding.LinearListBinding2
import net.rensatix.platform.viewmodels.PsAddProductViewModel

abstract class AddProductBaseActivity : BaseMqttActivity(), ProductClickListener {

    val viewModel: PsAddProductViewModel by viewModels()

    /**
     * Holds TextScreenRoute and ProductScreenRoute items and is declared as Any, but the adapter
     * receives it through an unchecked cast to a ScreenRoute list, so anything added here must be
     * usable as a ScreenRoute.
     */
    val products: ArrayList<Any> = arrayListOf()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { LinearListBinding2.inflate(layoutInflater) }

    /**
     * Only the mapped product routes are sorted, so the text entry added first stays at index 0;
     * for example, supported types [A, GPSLTE_COLLAR, B] give [text entry, then A and B in
     * comparator order].
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Setup UI
        binding.header.ivBtnHeaderSettings.fadeOutGone()
        binding.header.ibBack.fadeIn()

        // Setup list
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@AddProductBaseActivity)
            adapter = MultiTypeAdapter(products as ArrayList<app.lambdas.ScreenRoute>, this@AddProductBaseActivity, this@AddProductBaseActivity)
        }

        binding.header.ibBack.setOnClickListener {
            finish()
        }

        // Add static menu
        products.add(
            TextScreenRoute(
                getString(R.string.pets_not_listed),
                getString(R.string.pets_not_listed_info),
            )
        )

        // Product types other than the GPS LTE ones
        val productTypes = viewModel.repoProductSummary.supportedProductTypes.filter { type ->
            listOf(PsProductType.GPSLTE_2_BASE, PsProductType.GPSLTE_COLLAR, PsProductType.GPSLTE_2_COLLAR).contains(type).not()
        }

        // Sort list
        products.addAll(
            productTypes.map { type -> ProductScreenRoute(type, type.productLabel, type.productIcon) }
                .sortedWith(ProductPriorityComparator())
        )
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the event again.
        logAnalyticsEvent("app_add_product")
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
