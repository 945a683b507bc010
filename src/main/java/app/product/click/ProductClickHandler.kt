/*
 * Handles a click on a product with three arguments: the product summary, a Boolean flag and a
 * one-argument callback. For every listed product type, the flag decides whether the host first
 * refreshes the product's rating state. That Boolean result goes to the callback, and a true
 * result ends the click there. Otherwise the host, which must be a ProductListActivity for these
 * types, opens that type's deep-link screen. The callback therefore runs only when the flag is
 * true or the type is unlisted.
 */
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
     * The arguments are cast without checks, so a wrong type throws ClassCastException before any
     * branch runs. The generic part of the Function1 cast is unchecked and only fails when the
     * callback is invoked.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val product = o as PsProductSummary
        val z = o1 as Boolean
        val callback = o2 as Function1<Any?, Any?>
        val productType: PsProductType = product.productType
        // An unlisted product type only reports false to the callback and opens nothing.
        when (productType) {
            PsProductType.BELNELIX -> {
                // Example: with the flag true, refreshRatingState returning true gives
                // callback(true) and no screen, while returning false gives callback(false) and
                // then the deep link. With the flag false, both the refresh and the callback are
                // skipped.
                if (z) {
                    val handled = (host as ProductListActivity).refreshRatingState(product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openBelneLixDeepLink(product.productId)
            }
            PsProductType.TORSAVO -> {
                if (z) {
                    val handled = (host as ProductListActivity).refreshRatingState(product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                val context: Context = host as ProductListActivity
                val productId = product.productId
                // A blank id (empty or only whitespace) starts no activity, even though the
                // callback may already have received false.
                if (!productId.isBlank()) {
                    context.startActivity(ActDeepLink.createLaunchIntent(context, PsProductType.TORSAVO, productId))
                }
            }
            PsProductType.FENBENO -> {
                if (z) {
                    val handled = (host as ProductListActivity).refreshRatingState(product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openFenbeNoDeepLink(product.productId)
            }
            // SELRETRA and PELVETEC share one branch and open the same screen with the clicked id.
            PsProductType.SELRETRA, PsProductType.PELVETEC -> {
                if (z) {
                    val handled = (host as ProductListActivity).refreshRatingState(product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openSelreTraDeepLink(product.productId)
            }
            PsProductType.GPSBASIC -> {
                if (z) {
                    val handled = (host as ProductListActivity).refreshRatingState(product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openGpsBasicDeepLink(product.productId)
            }
            PsProductType.PRISANO -> {
                if (z) {
                    val handled = (host as ProductListActivity).refreshRatingState(product)
                    callback.invoke(handled)
                    if (handled) {
                        return Unit
                    }
                }
                (host as ProductListActivity).openPrisaNoDeepLink(product.productId)
            }
            // The four GPS LTE types all open the GPSLTE screen with an empty id, so the clicked
            // product's id is not passed on.
            PsProductType.GPSLTE, PsProductType.GPSLTE_COLLAR, PsProductType.GPSLTE_2_BASE, PsProductType.GPSLTE_2_COLLAR -> {
                if (z) {
                    val handled = (host as ProductListActivity).refreshRatingState(product)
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
        // Every path that opens a screen or reports false ends here with Unit, and the early
        // returns give Unit as well.
        return Unit
    }
}
