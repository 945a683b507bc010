package emailsupport;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseMqttActivity;

import extensions.LiveDataExtensions;

import kotlin.Unit;

import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel;
import net.rensatix.platform.views.rensatix.help.ActEmailSupport;

/**
 * The injecting base of ActEmailSupport (BaseMqttActivity's Hilt injection and view model
 * factory), with the last step of its onCreate.
 */
public abstract class BaseActEmailSupport extends BaseMqttActivity {
    /** Set by the submit button while the selected product's data is being loaded for the message. */
    public boolean sendPending;

    /**
     * Fills the "which product" dropdown with the user's stored products: productSummaries and
     * productNames keep the same order, as selectProduct reads the summary by dropdown position.
     */
    public final void completeSetup() {
        ActEmailSupport screen = (ActEmailSupport) this;
        PsProductSummaryViewModel summaries = new ViewModelProvider(this).get(PsProductSummaryViewModel.class);
        LiveDataExtensions.observe(this, summaries.observeProductSummaries(), false, (List<PsProductSummary> products) -> {
            screen.productSummaries.clear();
            screen.productNames.clear();
            if (products != null) {
                for (PsProductSummary product : products) {
                    screen.productSummaries.add(product);
                    String name = product.getFriendlyName();
                    screen.productNames.add(name != null ? name : product.getProductId());
                }
            }
            if (screen.productNameAdapter != null) {
                screen.productNameAdapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        });
        summaries.refreshProductSummaries();
    }
}
