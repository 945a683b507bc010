/*
 * One RxJava Consumer class serves several subscriptions of the collar details view model. The
 * mode chosen at construction decides how each received value is read and which state is written
 * to the view model's detailsState flow. accept(Object) casts by mode, forwards collars to
 * accept(PsLteCollar) and errors to onError, and handles deletion results itself. Mode 0 builds a
 * CollarDetailsLoaded, other collar modes a VelnoNixPressed, errors a RemovalErrorState and mode 4
 * a removed state.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import app.di.AppServicesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.collections.CollectionHelper;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarKt;
import net.rensatix.platform.data.models.lte.PsLteProductDeletionResult;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel;
import strings.StringChecks;

public final class CollarDetailsConsumer implements Consumer {
    /**
     * Selects the handler, and the caller must match it to the stream's item type, because accept
     * casts without checking and a mismatch throws ClassCastException.
     */
    public final int mode;
    public final PsLteCollarDetailsViewModel viewModel;

    public CollarDetailsConsumer(PsLteCollarDetailsViewModel vm, int i) {
        this.mode = i;
        this.viewModel = vm;
    }

    /**
     * Every mode writes a RemovalErrorState; only mode 1 passes true, while mode 3 and any other
     * mode pass false.
     */
    public final void onError(Throwable it) {
        int i = this.mode;
        PsLteCollarDetailsViewModel psLteCollarDetailsViewModel = this.viewModel;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                psLteCollarDetailsViewModel.detailsState.setValue(new RemovalErrorState(true));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                psLteCollarDetailsViewModel.detailsState.setValue(new RemovalErrorState(false));
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                psLteCollarDetailsViewModel.detailsState.setValue(new RemovalErrorState(false));
                return;
        }
    }

    // Modes 0 and 2 receive a collar, mode 4 a deletion result, the other modes an error.
    public final void accept(Object o) {
        // Mode 2 reaches the default branch of accept(PsLteCollar), which produces
        // VelnoNixPressed rather than loaded details.
        switch (this.mode) {
            case 0:
                accept((PsLteCollar) o);
                return;
            case 1:
                onError((Throwable) o);
                return;
            case 2:
                accept((PsLteCollar) o);
                return;
            case 3:
                onError((Throwable) o);
                return;
            case 4: {
                PsLteProductDeletionResult result = (PsLteProductDeletionResult) o;
                Intrinsics.checkNotNullParameter(result, "result");
                MutableStateFlow state = this.viewModel.detailsState;
                Object event;
                // PRODUCT_DELETED and ALL_PRODUCTS_DELETED map to the instance fields of
                // CollarRemovedState and AllProductsRemovedState. Any other result throws
                // KindException before the flow is touched, so detailsState keeps its previous
                // value.
                switch (result) {
                    case PRODUCT_DELETED:
                        event = CollarRemovedState.instance;
                        break;
                    case ALL_PRODUCTS_DELETED:
                        event = AllProductsRemovedState.instance;
                        break;
                    default:
                        throw new androidx.fragment.app.KindException(11);
                }
                state.setValue(event);
                return;
            }
            // A mode outside 0 to 4 treats the received value as an error.
            default:
                onError((Throwable) o);
                return;
        }
    }

    /**
     * Mode 0 maps the collar into a full CollarDetailsLoaded. Any other mode maps it into a
     * VelnoNixPressed that carries only the name, the product type and whether a pet is linked.
     */
    public final void accept(PsLteCollar it) {
        int i = this.mode;
        PsLteCollarDetailsViewModel psLteCollarDetailsViewModel = this.viewModel;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                MutableStateFlow state = psLteCollarDetailsViewModel.detailsState;
                // The collar id is the part of the thing name after the last "-".
                String collarId = (String) CollectionHelper.last(StringChecks.split(it.getThingName(), new String[]{"-"}));
                // Uses the overload that takes the app context, while the default branch uses the
                // one-argument overload.
                String collarName = PsLteCollarKt.collarNameFormatted(it, AppServicesKt.getAppContext());
                boolean batteryChargingOrBeingPowered = it.isBatteryChargingOrBeingPowered();
                String batteryCharge = it.getBatteryCharge();
                String friendlyFirmwareVersion = it.getFriendlyFirmwareVersion();
                boolean hasLicense = it.getLteConnection().getHasLicense();
                PsModelPet pet = it.getPet();
                PsModelPetProfile profile;
                String name;
                if (pet != null && (profile = pet.getProfile()) != null) {
                    name = profile.getName();
                } else {
                    name = null;
                }
                // A missing pet, profile or name becomes an empty string, because
                // CollarDetailsLoaded.copy rejects a null petName.
                String petName = name == null ? "" : name;
                PsModelPet pet2 = it.getPet();
                PsModelPetProfile profile2;
                String profileImage;
                if (pet2 != null && (profile2 = pet2.getProfile()) != null) {
                    profileImage = profile2.getProfileImage();
                } else {
                    profileImage = null;
                }
                boolean updating = it.isUpdating();
                // The pet image may stay null, and the dialog and navigation slots start as null;
                // OtaResultConsumer fills them later through copy.
                state.setValue(new CollarDetailsLoaded(collarName, collarId, batteryChargingOrBeingPowered, batteryCharge, friendlyFirmwareVersion, hasLicense, updating, petName, profileImage, null, null));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                MutableStateFlow state = psLteCollarDetailsViewModel.detailsState;
                String collarName = PsLteCollarKt.collarNameFormatted(it);
                // Only the presence of the pet counts here; its profile is not read.
                boolean hasPet = it.getPet() != null;
                PsProductType productType = it.getProductType();
                state.setValue(new VelnoNixPressed(collarName, productType, hasPet));
                return;
            }
        }
    }
}
