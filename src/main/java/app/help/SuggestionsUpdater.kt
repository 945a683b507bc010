/*
 * Acts as a one-argument callback whose meaning depends on an integer mode. It handles a feedback
 * submission result, stores a firmware version from one of several product models in
 * host.selectedThingName, turns a product type into its title, or rebuilds the product picker from
 * a list of summaries. Each branch casts the argument to the type it expects, so a value of
 * another type throws ClassCastException. Mode 0 returns the title, and every other branch returns
 * Unit.
 */
package app.help

import app.dialog.PsButtonsDialogView
import app.dialog.DialogAccessor
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.navigation.ServiceConfig
import extensions.fadeIn
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.data.models.belnelix.PsProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.views.rensatix.help.ActSuggestions

/** Callbacks of [ActSuggestions]: product titles, firmware versions, submit results and the product list, selected by [mode]. */
class SuggestionsUpdater(private val host: ActSuggestions, private val mode: Int) : Function1<Any, Any?> {

    override fun invoke(value: Any): Any? {
        when (mode) {
            5 -> {
                val state = value as ActivityState
                // The progress dialog is dismissed for any state, but a state that is neither Left
                // nor Right shows no dialog.
                host.dismissProgressDialog()
                if (state is Left) {
                    val dialog = PsButtonsDialogView(host)
                    dialog.bindContent(
                        host.getString(R.string.psw_error_unknown_title),
                        host.getString(R.string.psw_error_unknown_body),
                        host.getString(R.string.psw_error_unknown_button),
                    )
                    dialog.setPrimaryClickListener(DialogAccessor(dialog, 9))
                    dialog.showDialog(false, true).show()
                } else if (state is Right) {
                    val dialog = PsButtonsDialogView(host)
                    dialog.bindContent(
                        host.getString(R.string.suggestions_success_title),
                        host.getString(R.string.suggestions_success_body),
                        host.getString(R.string.alert_ok),
                    )
                    // Only the success dialog closes the activity when its button is tapped.
                    dialog.setPrimaryClickListener { host.finish() }
                    dialog.showDialog(false, true).show()
                }
            }
            1 -> {
                host.selectedThingName = (value as PsSelreTraProduct).firmwareVersion
            }
            3 -> {
                val product = value as PsCSDProduct
                // Falls back step by step: a non-blank shadow firmware wins, then
                // host.feedbackDelegate, then "N/A". For example, a blank firmware with a null
                // feedbackDelegate gives "N/A".
                val fw = product.shadow
                    ?.systemStatus
                    ?.firmware
                    ?.takeUnless { it.isBlank() } ?: host.feedbackDelegate ?: "N/A"
                host.selectedThingName = fw
            }
            4 -> {
                host.selectedThingName = host.feedbackDelegate ?: "N/A"
            }
            2 -> {
                host.selectedThingName = (value as PsProduct).firmware
            }
            0 -> {
                val type = value as PsProductType
                return host.getString(type.productTitle)
            }
            else -> {
                val productSummaries = value as List<PsProductSummary>
                host.binding.drpSelectProduct.fadeIn()
                // Both lists are cleared before refilling, so repeated calls replace the entries
                // rather than append to them.
                host.productSummaries.clear()
                host.productSummaryOptions.clear()
                host.productSummaries.addAll(productSummaries)
                host.productSummaryOptions.addAll(
                    host.productSummaries.map {
                        it.copy(
                            friendlyName = it.friendlyName?.takeIf { name -> name.isNotBlank() } ?: host.getString(
                                (ServiceConfig.supportedProductTypes() as List<PsProductType>).firstOrNull { i -> i == it.productType }?.productTitle ?: PsProductType.UNKNOWN.productTitle
                            )
                        )
                    }
                )
                val adapter = host.createProductAdapter()
                // Picks the first option whose type identifier equals host.submitDelegate and,
                // when host.selectDelegate is non-null, whose productId also equals it. With a
                // null selectDelegate, the let yields null and the elvis falls back to matching on
                // type alone.
                var index: Int? = host.productSummaryOptions.indexOfFirst { summary ->
                    host.selectDelegate?.let {
                        summary.productType.productIdentifier == host.submitDelegate && summary.productId == it
                    } ?: (summary.productType.productIdentifier == host.submitDelegate)
                }
                // indexOfFirst reports no match as -1, which becomes null so that nothing is
                // preselected.
                index = if (index == -1) null else index
                index?.let {
                    host.selectedProductSummary = host.productSummaryOptions[it]
                    host.selectProduct(it)
                    val info = host.selectedProductInfo
                    host.loadProductDetails(info.first, info.second)
                    // Passing false as the second argument sets the text without filtering the
                    // adapter.
                    host.binding.autoCompleteProduct.setText(adapter.getItem(it) as CharSequence?, false)
                }
                host.binding.autoCompleteProduct.setAdapter(adapter)
            }
        }
        return Unit
    }

}
