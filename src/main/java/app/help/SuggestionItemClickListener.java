/*
 * Handles a tap on a product row of ActSuggestions. It stores the product summary at the tapped
 * position as the selection, selects that position, loads details for the pair in
 * selectedProductInfo, and then sends analytics. A non-null summary hides the product error and
 * reports its id and type. A null summary shows the error and reports the event with no product.
 */
package app.help;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import kotlin.Pair;

import android.view.View;
import android.widget.AdapterView;

import app.util3.ViewExtensionsKt;

import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.views.rensatix.help.ActSuggestions;

import app.analytics.AnalyticsTracker;

public final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    public final ActSuggestions activity;

    public SuggestionItemClickListener(ActSuggestions actSuggestions) {
        this.activity = actSuggestions;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        kotlin.Unit unit;
        ActSuggestions actSuggestions = this.activity;
        Intrinsics.checkNotNullParameter(actSuggestions, "this$0");
        // Position i indexes productSummaries directly, so the list must line up with the
        // adapter's rows; an index past its end throws.
        actSuggestions.selectedProductSummary = (PsProductSummary) actSuggestions.productSummaries.get(i);
        actSuggestions.selectProduct(i);
        Pair pair2 = actSuggestions.selectedProductInfo;
        // Both halves of the pair are cast to String; a null selectedProductInfo would throw here.
        actSuggestions.loadProductDetails((String) pair2.getFirst(), (String) pair2.getSecond());
        PsProductSummary psProductSummary = actSuggestions.selectedProductSummary;
        if (psProductSummary != null) {
            actSuggestions.showProductError(false);
            String productId = psProductSummary.getProductId();
            AnalyticsTracker.trackEvent("app_suggestion_product_changed", BundleUtils.toBundle(new Pair("ps_thing_name", productId)));
            PsBaseViewModel feedbackViewModel = actSuggestions.getFeedbackViewModel();
            String productType = psProductSummary.getProductType().name();
            feedbackViewModel.sendFeedbackAnalytics("Feedback_Error_Reported", ViewExtensionsKt.singleEntryMap(new Pair("suggestions_product_selected", productType)), actSuggestions);
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when the summary was null, so it acts as the flag for the error
        // branch.
        if (unit == null) {
            actSuggestions.showProductError(true);
            AnalyticsTracker.trackEvent("app_suggestion_product_changed", BundleUtils.toBundle(new Pair("ps_thing_name", null)));
            actSuggestions.getFeedbackViewModel().sendFeedbackAnalytics("Feedback_Error_Reported", ViewExtensionsKt.singleEntryMap(new Pair("suggestions_select_product", "suggestions_select_product")), actSuggestions);
        }
    }
}
