/*
 * Groups several RxJava mapping steps for one GPSB product, picked by switchId and all working
 * through the same GpsbProductRepository and thing name. Boolean-input cases start a product
 * refresh, and network-assigned and web-service results lead to further fetches. A deletion
 * response clears local records and checks the server again. Collar or boundary responses are
 * written locally before the stream continues. Case 7 builds a second instance with switchId 10,
 * which lands in the default branch, to store the fetched boundary.
 */
package app.devices;

import app.data.dao.BoundaryDaoImpl;
import app.data.dao.GpsbPetCollarDaoImpl;
import app.data.dao.GpsbProductDaoImpl;
import app.data.dao.ProductSummaryDaoImpl;
import app.errors2.BoundaryNotFoundError;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import app.tasks.BackgroundTask;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbNetworkAssigned;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductDeletedResponse;

public final class GpsbActionMapper implements Function {

    /**
     * Values 0 to 9 have their own cases in apply; any other value, such as 10, runs the default
     * boundary-storing branch.
     */
    public final int switchId;
    public final GpsbProductRepository dao;
    public final String thingName;

    public GpsbActionMapper(GpsbProductRepository gpsbProductRepository, String str, int i) {
        this.switchId = i;
        this.dao = gpsbProductRepository;
        this.thingName = str;
    }

    public final CompletableSource createRequest() {
        int i = this.switchId;
        String str = this.thingName;
        GpsbProductRepository gpsbProductRepository = this.dao;
        // Each branch makes the same refresh call, so the switch does not change the result.
        switch (i) {
            case 0:
                return gpsbProductRepository.refreshProductByThingName(str);
            case 2:
                return gpsbProductRepository.refreshProductByThingName(str);
            case 3:
                return gpsbProductRepository.refreshProductByThingName(str);
            default:
                return gpsbProductRepository.refreshProductByThingName(str);
        }
    }

    @Override
    public final Object apply(Object obj) {
        Object unit = Unit.INSTANCE;
        int i = this.switchId;
        String str = this.thingName;
        GpsbProductRepository gpsbProductRepository = this.dao;
        switch (i) {
            case 0:
                ((Boolean) obj).getClass();
                return createRequest();
            case 1:
                PsGpsbNetworkAssigned psGpsbNetworkAssigned = (PsGpsbNetworkAssigned) obj;
                NullChecks.checkParameter(psGpsbNetworkAssigned, "response");
                // Reads the stored product and maps it, together with the network-assigned
                // response, through ResponseMapper.
                return gpsbProductRepository.fetchProductByThingName(str).map(new ResponseMapper(0, psGpsbNetworkAssigned));
            case 2:
                ((Boolean) obj).getClass();
                // Cases 2, 3 and 8 break to the refresh at the end of apply, giving the same
                // result as case 0.
                break;
            case 3:
                ((Boolean) obj).getClass();
                break;
            case 4:
                // Clear the product's local records, then check the server's product list again.
                NullChecks.checkParameter((PsGpsbProductDeletedResponse) obj, "it");
                // Each DAO task is wrapped with fromCallable, so no deletion runs until the
                // returned Completable is subscribed.
                GpsbPetCollarDaoImpl gpsbPetCollarDaoImpl = (GpsbPetCollarDaoImpl) gpsbProductRepository.petCollarDao;
                gpsbPetCollarDaoImpl.getClass();
                // Local records are removed in a fixed chain: collars, product, boundary, then the
                // product summary. Each concatenation wraps the one before it.
                Completable collarsDeletion = Completable.fromCallable(new BackgroundTask(14, gpsbPetCollarDaoImpl, str));
                GpsbProductDaoImpl gpsbProductDaoImpl = (GpsbProductDaoImpl) gpsbProductRepository.productDao;
                gpsbProductDaoImpl.getClass();
                Completable productDeletion = Completable.concatArray(collarsDeletion, Completable.fromCallable(new BackgroundTask(15, gpsbProductDaoImpl, str)));
                BoundaryDaoImpl boundaryDaoImpl = (BoundaryDaoImpl) gpsbProductRepository.productBoundaryDao;
                boundaryDaoImpl.getClass();
                Completable boundaryDeletion = Completable.concatArray(productDeletion, Completable.fromCallable(new BackgroundTask(11, boundaryDaoImpl, str)));
                ProductSummaryRepository productSummaryRepository = (ProductSummaryRepository) gpsbProductRepository.productSummaryRepo;
                productSummaryRepository.getClass();
                NullChecks.checkParameter(str, "thingName");
                ProductSummaryDaoImpl productSummaryDaoImpl = (ProductSummaryDaoImpl) productSummaryRepository.productSummaryDao;
                productSummaryDaoImpl.getClass();
                Completable localDeletion = Completable.concatArray(boundaryDeletion, Completable.fromCallable(new BackgroundTask(27, productSummaryDaoImpl, str)));
                Single products = gpsbProductRepository.apiService.getGpsbProducts().map(ResponseMapper2.GPSB_PRODUCTS).flatMap(new OnboardingClickHandler(str, 0));
                NullChecks.checkExpression(products, "flatMap(...)");
                // andThen subscribes to the server check only after all four deletions complete.
                // ignoreElement discards the check's value, so the returned Completable reports
                // only completion or the final error.
                return localDeletion.andThen(AppUtilsKt.retryWithDelay(products, 5000, 10L).ignoreElement());
            case 5:
                PsGpsbPetCollarListResponse psGpsbPetCollarListResponse = (PsGpsbPetCollarListResponse) obj;
                NullChecks.checkParameter(psGpsbPetCollarListResponse, "response");
                // Passes the collars stored for this thing name and the fetched ones to
                // updateCollars, then emits Unit; case 9 does the same but emits the response.
                GpsbProductRepository.updateCollars(gpsbProductRepository, str, ((GpsbPetCollarDaoImpl) gpsbProductRepository.petCollarDao).findByThingName(str), psGpsbPetCollarListResponse.getData());
                return unit;
            case 6:
                PsGpsbBoundaryResponse psGpsbBoundaryResponse = (PsGpsbBoundaryResponse) obj;
                NullChecks.checkParameter(psGpsbBoundaryResponse, "response");
                // The boundary is written even when the response data is null; only afterwards
                // does a null boundary turn the result into a BOUNDARY_NOT_FOUND error.
                GpsbProductRepository.updateBoundary(gpsbProductRepository, str, psGpsbBoundaryResponse.getData());
                return psGpsbBoundaryResponse.getData() == null ? Single.error(BoundaryNotFoundError.BOUNDARY_NOT_FOUND) : Single.just(unit);
            case 7:
                PsWebServiceResult psWebServiceResult = (PsWebServiceResult) obj;
                NullChecks.checkParameter(psWebServiceResult, "result");
                gpsbProductRepository.getClass();
                NullChecks.checkParameter(str, "thingName");
                // The nested mapper with switchId 10 stores the fetched boundary and passes the
                // response on, after which ResponseMapper combines it with the web-service result.
                Single boundary = gpsbProductRepository.apiService.getProductBoundary(str).map(new GpsbActionMapper(gpsbProductRepository, str, 10));
                NullChecks.checkExpression(boundary, "map(...)");
                return boundary.map(new ResponseMapper(3, psWebServiceResult));
            case 8:
                ((Boolean) obj).getClass();
                break;
            case 9:
                PsGpsbPetCollarListResponse psGpsbPetCollarListResponse2 = (PsGpsbPetCollarListResponse) obj;
                NullChecks.checkParameter(psGpsbPetCollarListResponse2, "response");
                GpsbProductRepository.updateCollars(gpsbProductRepository, str, ((GpsbPetCollarDaoImpl) gpsbProductRepository.petCollarDao).findByThingName(str), psGpsbPetCollarListResponse2.getData());
                return psGpsbPetCollarListResponse2;
            default:
                PsGpsbBoundaryResponse psGpsbBoundaryResponse2 = (PsGpsbBoundaryResponse) obj;
                NullChecks.checkParameter(psGpsbBoundaryResponse2, "response");
                GpsbProductRepository.updateBoundary(gpsbProductRepository, str, psGpsbBoundaryResponse2.getData());
                // Unlike case 6, a null boundary is not treated as an error here; the response is
                // returned as it came.
                return psGpsbBoundaryResponse2;
        }
        return createRequest();
    }
}
