package ui.gpsb.collar;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

public final class PetCollarLoaded extends CollarDetailsState {
    public final PsGpsbPetCollar petCollar;

    /**
     * Only the collar is kept; the product is passed to Intrinsics.checkNotNullParameter but not stored.
     */
    public PetCollarLoaded(PsGpsbProduct psGpsbProduct, PsGpsbPetCollar psGpsbPetCollar) {
        Intrinsics.checkNotNullParameter(psGpsbProduct, "product");
        Intrinsics.checkNotNullParameter(psGpsbPetCollar, "petCollar");
        this.petCollar = psGpsbPetCollar;
    }
}
