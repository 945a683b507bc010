package app.devices;

import androidx.lifecycle.LiveData;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse;

/**
 * The product summaries of the signed-in user: stored ones, fetched ones, and the product types
 * this build supports.
 */
public interface ProductSummarySource {
    LiveData<List<PsProductSummary>> observeSummaries();

    Single<PsProductSummaryResponse> fetchSummaries();

    void saveSummaries(List<PsProductSummary> summaries);

    List<PsProductType> getSupportedProductTypes();
}
