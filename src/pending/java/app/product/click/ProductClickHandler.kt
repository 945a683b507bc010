package app.product.click

import android.content.Context
import app.base2.DashboardIntentFactory
import app.base2.ProductListActivity
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.views.ActDeepLink

// Opens the screen for a clicked product, chosen by the product type's ordinal.
class ProductClickHandler(val host: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * o must be a PsProductSummary, o1 a Boolean and o2 a one-argument callback. Any other type
     * throws on the cast.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val product = o as PsProductSummary
        val z = o1 as Boolean
        val callback = o2 as Function1<Any?, Any?>
        val productType: PsProductType = product.productType
        // Routing depends on the enum ordinal, so reordering PsProductType constants changes which
        // screen opens. An unlisted ordinal only reports false to the callback and opens nothing.
        when (productType.ordinal) {
            9, 10 -> {
                // When z is true, the callback always gets the rating result. A true result ends
                // the click without navigating.
                if (z) {
                    // host must be a ProductListActivity, or the cast throws.
                    val handled = ProductListActivity.refreshRatingState(host as ProductListActivity, product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openProductDeepLink(product.productId)
            }
            5 -> {
                if (z) {
                    val handled = ProductListActivity.refreshRatingState(host as ProductListActivity, product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                val context: Context = host as ProductListActivity
                val productId = product.productId
                if (!productId.isBlank()) {
                    context.startActivity(ActDeepLink.createLaunchIntent(context, PsProductType.TORSAVO, productId))
                }
            }
            6 -> {
                if (z) {
                    val handled = ProductListActivity.refreshRatingState(host as ProductListActivity, product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openFenbeNoDeepLink(product.productId)
            }
            7 -> {
                if (z) {
                    val handled = ProductListActivity.refreshRatingState(host as ProductListActivity, product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openSelreTraDeepLink(product.productId)
            }
            8 -> {
                if (z) {
                    val handled = ProductListActivity.refreshRatingState(host as ProductListActivity, product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openDeviceDeepLink(product.productId)
            }
            4 -> {
                if (z) {
                    val handled = ProductListActivity.refreshRatingState(host as ProductListActivity, product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openPrisaNoDeepLink(product.productId)
            }
            // Ordinals 0 to 3 all open the GPSLTE screen with an empty id, so the clicked
            // product's id is not passed on.
            0, 1, 2, 3 -> {
                if (z) {
                    val handled = ProductListActivity.refreshRatingState(host as ProductListActivity, product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                val context: Context = host as ProductListActivity
                context.startActivity(ActDeepLink.createLaunchIntent(context, PsProductType.GPSLTE, ""))
            }
            else -> callback.invoke(false)
        }
        return Unit
    }
}
