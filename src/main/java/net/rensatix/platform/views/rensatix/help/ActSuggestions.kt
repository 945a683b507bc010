/*
 * Runs a feedback form in which the user can pick one of their products from a dropdown, type a
 * message and submit it. Product summaries are observed, filtered to the repository's supported
 * types and wrapped in SuccessState. They then fill two parallel lists and the dropdown adapter.
 * Picking an item goes through SuggestionItemClickListener, and loadProductDetails routes the
 * thing name by type identifier to one of four view models. Their results come back through the
 * observers set in onCreate and go to SuggestionsUpdater instances. Submission goes through lazily
 * built SuggestionsSubmitter objects, and feedbackResult reports the outcome, which clears the
 * text field on success.
 */
package net.rensatix.platform.views.rensatix.help

import app.help.SuggestionsIntents
import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import app.base2.BaseMqttActivity
import app.databinding.ActivityInputFormBinding
import app.help.SuggestionsSubmitter
import app.help.SuggestionsUpdater
import app.help.SuggestionItemClickListener
import app.either.Left
import app.either.Right
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import app.state.ErrorState
import app.state.LoadingState
import app.state.SuccessState
import app.state.showError
import app.state.showGenericError
import app.state.showLoading
import app.state.showNotification
import app.util3.configureScreen
import app.util3.fadeInVisible
import extensions.fadeOutInvisible
import app.util3.mapper
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel
import net.rensatix.platform.viewmodels.rensatix.rating.PsFeedbackViewModel
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

class ActSuggestions : BaseMqttActivity() {
    val feedbackViewModel : PsFeedbackViewModel by viewModels()
    val productSummaryViewModel : PsProductSummaryViewModel by viewModels()
    val selreTraViewModel : PsSelreTraViewModel by viewModels()
    val productViewModel : PsProductViewModel by viewModels()
    val csdProductViewModel : PsCSDProductViewModel by viewModels()
    val sdtProductViewModel : PsSDTProductViewModel by viewModels()
    /**
     * Filled in step with productSummaryOptions from the same data, so a dropdown position is also
     * an index here.
     */
    @JvmField val productSummaries = arrayListOf<PsProductSummary>()
    @JvmField var selectedProductSummary: PsProductSummary? = null
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityInputFormBinding.inflate(layoutInflater) }
    val productSummaryOptions = arrayListOf<PsProductSummary>()

    /**
     * Holds an empty product id and the UNKNOWN identifier until selectProduct runs; with UNKNOWN,
     * loadProductDetails loads nothing.
     */
    @JvmField var selectedProductInfo : Pair<String, String> = Pair("", PsProductType.UNKNOWN.productIdentifier)
    var selectedThingName = "N/A"

    companion object {
        /** Opens the suggestions form about one product (type identifier, firmware, thing name). */
        fun createIntent(context: Context, productType: String?, firmwareVersion: String?, productName: String?): Intent =
            SuggestionsIntents.createSuggestionsIntent(context, productType, productName, firmwareVersion)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Stays hidden until a non-empty list of summaries arrives.
        binding.drpSelectProduct.fadeOutInvisible()

        // Drop the padding of the layout that wraps the dropdown's text field
        ((binding.drpSelectProduct.findViewById<TextView>(R.id.drp_text)!!
            .parent as FrameLayout).parent as LinearLayout).setPaddingRelative(0, 0, 0, 0)
        // productSummaryOptions is still empty here, so the dropdown starts with no entries.
        binding.autoCompleteProduct.setAdapter(createProductAdapter())
        // The empty body still registers an observer, which makes this LiveData active for the
        // activity's lifecycle; its values are not handled here.
        observeLiveData(selreTraViewModel.selreTraDevices, false) { }

        observeLiveData(productViewModel.productLoadedView, false) {
            when (it) {
                is SuccessState -> { }
                is ErrorState -> { showError(it) }
                else -> {
                    showGenericError()
                }
            }
        }

        // Only the door loaded last is followed: another door gets another product live data.
        var observedDoor: LiveData<*>? = null
        // On each successful load, the observers of the previous door's LiveData for this owner
        // are removed before the new one is observed. Without this, updates from several doors
        // would all reach an updater. Only values that are PsCSDProduct are passed on.
        observeLiveData(csdProductViewModel.productLoadedView, false) {
            when (it) {
                is SuccessState -> {
                    observedDoor?.removeObservers(this)
                    observedDoor = csdProductViewModel.getProductLiveData()
                    observedDoor?.observe(this) { door -> if (door is PsCSDProduct) SuggestionsUpdater(this, 3)(door) }
                }
                is ErrorState -> { showError(it) }
                else -> {
                    showGenericError()
                }
            }
        }

        // On success the whole state object, not just its data, goes to updater index 4.
        observeLiveData(sdtProductViewModel.operationState, false) {
            when (it) {
                is SuccessState -> { SuggestionsUpdater(this, 4)(it) }
                is ErrorState -> { showError(it) }
                else -> {
                    showGenericError()
                }
            }
        }

        // Clearing the text on success runs afterTextChanged with empty text, which disables the
        // submit button again. Either results (Right or Left) go to updater index 5 rather than
        // the error paths.
        observeLiveData(feedbackViewModel.feedbackResult, false) {
            showLoading(false)
            when (it) {
                is SuccessState -> {
                    showNotification("Your message has been received. Thank you for your feedback.", true)
                    binding.etFeedback.text?.clear()
                }
                is ErrorState -> { showError(it) }
                is Right, is Left -> SuggestionsUpdater(this, 5)(it)
                else -> {
                    showGenericError()
                }
            }
        }

        // Read once in onCreate; the filter below uses this same collection for every emission.
        val supportedProductTypes = productSummaryViewModel.psRepoProductSummary.supportedProductTypes
        // The first mapper drops unsupported types and the second wraps the list as
        // SuccessState(list) typed as Any, so the shared state handling below applies.
        observeLiveData(
            productSummaryViewModel.observeProductSummaries()
                .mapper { summaries -> summaries.filter { it.productType in supportedProductTypes } }
                .mapper<List<PsProductSummary>, Any> { SuccessState(it) },
            false
        ) {
            showLoading(false)
            when (it) {
                is SuccessState -> {
                    // With no supported products, both the dropdown and its label are hidden.
                    if (it.data.isEmpty()) {
                        binding.drpSelectProduct.fadeOutInvisible()
                        binding.txtTopLabel.fadeOutInvisible()
                    } else {
                        // Both lists are refilled from the same data in the same order, keeping
                        // dropdown position n matched to productSummaries[n]. A new adapter is
                        // needed because createProductAdapter builds a fresh list of names.
                        productSummaryOptions.clear()
                        productSummaryOptions.addAll(it.data)
                        binding.drpSelectProduct.fadeInVisible()
                        binding.txtTopLabel.fadeInVisible()
                        productSummaries.clear()
                        productSummaries.addAll(it.data)
                        binding.autoCompleteProduct.setAdapter(createProductAdapter())

                    }
                }
                is LoadingState -> {
                    showLoading(true)
                }
                is ErrorState -> {
                    showError(it)
                }
            }
        }

        // Unlike the submit button, the back button uses a plain listener with no throttling.
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnSubmitFeedback.subscribeThrottledClicks { submit.get() }
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text disables submission, and a single character enables it.
                binding.btnSubmitFeedback.isEnabled = !s.isNullOrEmpty()
            }
        })
        // a chosen product also loads its details (the firmware that is sent)
        binding.autoCompleteProduct.onItemClickListener = SuggestionItemClickListener(this)

        configureScreen()
    }

    /**
     * SELRETRA and PELVETEC share the same load call; any other identifier, including UNKNOWN,
     * loads nothing.
     */
    fun loadProductDetails(thingName: String, productIdentifier : String) {
        // Only starts a load. The result arrives later through the matching observer in onCreate;
        // the call returns nothing.
        if (productIdentifier == PsProductType.SELRETRA.productIdentifier) {
            selreTraViewModel.getProductData(thingName)
        } else if(productIdentifier == PsProductType.PELVETEC.productIdentifier) {
            selreTraViewModel.getProductData(thingName)
        } else if (productIdentifier == PsProductType.BELNELIX.productIdentifier) {
            productViewModel.loadProduct(thingName)
        } else if (productIdentifier == PsProductType.PRISANO.productIdentifier) {
            csdProductViewModel.fetchProduct(thingName)
        } else if (productIdentifier == PsProductType.FENBENO.productIdentifier) {
            sdtProductViewModel.loadProductDetails(thingName)
        }
    }

    /**
     * true puts the warning string on the dropdown, and false clears it by passing null.
     */
    fun showProductError(enabled: Boolean) {
        if (enabled) {
            binding.drpSelectProduct.setError(getString(R.string.warning_select_product))
        } else {
            binding.drpSelectProduct.setError(null)
        }
    }

    /**
     * Each submitter gets this activity and its own index, and is built on first use; the submit
     * button uses the one at index 0.
     */
    val select: SuggestionsSubmitter by lazy { SuggestionsSubmitter(this, 2) }
    val submit: SuggestionsSubmitter by lazy { SuggestionsSubmitter(this, 0) }
    val feedback: SuggestionsSubmitter by lazy { SuggestionsSubmitter(this, 1) }

    /** The intent extras the form was opened with: firmware version, product type identifier, thing name. */
    val feedbackDelegate: String? by lazy { feedback.get() as String? }
    /**
     * Each value is computed on first read and then cached for the activity's life.
     */
    val submitDelegate: String? by lazy { select.get() as String? }
    val selectDelegate: String? by lazy { SuggestionsSubmitter(this, 3).get() as String? }

    fun createProductAdapter(): ArrayAdapter<String> {
        // The names follow the order of productSummaryOptions, and a summary with a null
        // friendlyName throws here.
        return ArrayAdapter(this, R.layout.item_simple_list, productSummaryOptions.map {
            it.friendlyName!!
        })
    }

    /**
     * position must lie in 0 until productSummaries.size. For example, position 1 of [A, B] stores
     * Pair(B.productId, B.productType.productIdentifier) and B as the selected summary.
     */
    fun selectProduct(position: Int) {
        val productId = productSummaries[position].productId
        val productIdentifier = productSummaries[position].productType.productIdentifier
        selectedProductInfo = Pair(productId, productIdentifier)
        selectedProductSummary = productSummaries[position]
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on the first open.
        logAnalyticsEvent("app_suggestions")
    }
}
