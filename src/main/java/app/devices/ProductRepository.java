package app.devices;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.data.dao.GpsbDao;
import app.data.dao.ProductsDaoImpl;
import app.data.dao.QueryCallable;
import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import app.navigation.ServiceConfig;
import app.rx.SharedStreams;
import app.util3.CodeHelpers;
import io.reactivex.rxjava3.core.Single;
import net.rensatix.platform.api.services.PsApiProductService;
import net.rensatix.platform.data.models.belnelix.PsProduct;
import net.rensatix.platform.data.models.belnelix.PsProductResponse;

/**
 * The litter-box (SCF) product store: the products and rake-count tables, refreshed from the
 * product API. Screens observe a product through loadCached.
 */
public final class ProductRepository extends ProvisioningStore {
    public final GpsbDao productDao;
    public final PsApiProductService productService;

    public ProductRepository(GpsbDao productDao, PsApiProductService productService) {
        this.productDao = productDao;
        this.productService = productService;
    }

    /** The daily rake counts of one product, from a product service made for the call. */
    public static Single fetchRakeCountDaily(String thingName) {
        PsApiProductService service = (PsApiProductService) CodeHelpers.createService(ServiceConfig.sfProductService, true, PsApiProductService.class, "create(...)");
        return service.getProductRakeCountDaily(thingName);
    }

    /** Stores the fetched product of thingName when it differs from the stored one. */
    public static void saveProductResponse(ProductRepository repository, String thingName, PsProduct stored, PsProductResponse response) {
        for (PsProduct product : response.getProducts()) {
            if (product.getThingName().equals(thingName)) {
                if (!product.equals(stored)) {
                    repository.productDao.saveProduct(product);
                }
                return;
            }
        }
    }

    /** Stores the fetched rake counts when they differ from the stored ones. */
    public static void saveRakeCounts(ProductRepository repository, String thingName, List stored, List fetched) {
        if (!Objects.equals(new ArrayList(stored), new ArrayList(fetched))) {
            ProductsDaoImpl dao = (ProductsDaoImpl) repository.productDao;
            dao.database.assertNotSuspendingTransaction();
            dao.database.beginTransaction();
            try {
                dao.productRakeInsertAdapter.insertAll(fetched);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }

    @Override
    public boolean isCached(String thingName) {
        ProductsDaoImpl dao = (ProductsDaoImpl) productDao;
        QueryStatement statement = QueryStatement.acquire(1, "SELECT COUNT(*) FROM products_table WHERE thingName = ?");
        statement.bindString(1, thingName);
        Cursor cursor = CursorQueries.query(dao.database, statement);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /** The stored product of thingName as live data (null until stored). */
    public DashboardLiveData deviceLiveData(String thingName) {
        ProductsDaoImpl dao = (ProductsDaoImpl) productDao;
        QueryStatement statement = QueryStatement.acquire(1, "SELECT * FROM products_table WHERE thingName = ?");
        statement.bindString(1, thingName);
        return dao.database.invalidationTracker.createLiveData(new String[]{"products_table"}, new QueryCallable(dao, statement, 3));
    }

    /**
     * deviceLiveData of thingName; the product is also fetched anew and stored when it changed,
     * which the live data then delivers.
     */
    @Override
    public DashboardLiveData loadCached(String thingName) {
        DashboardLiveData liveData = deviceLiveData(thingName);
        productService.getProductByThingName(thingName)
                .subscribeOn(SharedStreams.threeSecondStream)
                .subscribe(new ProductCacheWriter(this, thingName, liveData, 0), RepositoryErrorHandler.productErrorHandler);
        return liveData;
    }
}
