/*
 * Consumer that saves a fresh server response for one thing name against the value a dashboard
 * LiveData currently holds, instead of querying the database. Kind 0 treats the emitted value as a
 * PsProductResponse and the LiveData value as a PsProduct. Any other kind treats them as a
 * PsProductRakeResponse and a list of rake counts. Both paths end in the same ProductRepository
 * save methods that ProductCacheLoader uses.
 */
package app.devices;

import androidx.lifecycle.LiveData;
import app.db.room.DashboardLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;
import net.rensatix.platform.data.models.belnelix.PsProduct;
import net.rensatix.platform.data.models.belnelix.PsProductRakeResponse;
import net.rensatix.platform.data.models.belnelix.PsProductResponse;

public final class ProductCacheWriter implements Consumer {
    public final int kind;
    public final ProductRepository cache;
    public final String thingName;
    /**
     * Read with getValue on every call, so the cached value is whatever the LiveData holds at that
     * moment, which is null if it has not been set yet.
     */
    public final LiveData valueSource;

    public ProductCacheWriter(ProductRepository productRepository, String str, DashboardLiveData dashboardLiveData, int i) {
        this.kind = i;
        this.cache = productRepository;
        this.thingName = str;
        this.valueSource = dashboardLiveData;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        ProductRepository productRepository = this.cache;
        String str = this.thingName;
        LiveData liveData = this.valueSource;
        switch (i) {
            case 0:
                PsProductResponse psProductResponse = (PsProductResponse) obj;
                Intrinsics.checkNotNullParameter(psProductResponse, "it");
                // A null LiveData value is passed on as null in the product path.
                ProductRepository.saveProductResponse(productRepository, str, (PsProduct) liveData.getValue(), psProductResponse);
                break;
            default:
                PsProductRakeResponse psProductRakeResponse = (PsProductRakeResponse) obj;
                Intrinsics.checkNotNullParameter(psProductRakeResponse, "it");
                List list = (List) liveData.getValue();
                // The rake path replaces a null value with an empty list, so saveRakeCounts gets a
                // list here even before the LiveData is set.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                ProductRepository.saveRakeCounts(productRepository, str, list, psProductRakeResponse.getProductRakes());
                break;
        }
    }
}
