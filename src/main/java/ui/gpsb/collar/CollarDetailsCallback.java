/*
 * Adapts RxJava Consumer callbacks for the collar details view model, with one class serving three
 * roles chosen by kind. Responses arrive as pairs of product and collar: kind 0 keeps the product
 * on the view model, kind 1 publishes PetCollarLoaded, and all other kinds take a Throwable. The
 * failure branch depends on state left by kind 0, so a failure that comes after a stored product
 * leaves collarStatus unchanged.
 */
package ui.gpsb.collar;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.FragGpsbSettingsPetsCollarDetailsViewModel;

public final class CollarDetailsCallback implements Consumer {
    // 0: stores the product, 1: publishes the loaded collar, otherwise: handles a failure
    public final int kind;
    public final FragGpsbSettingsPetsCollarDetailsViewModel viewModel;

    public CollarDetailsCallback(FragGpsbSettingsPetsCollarDetailsViewModel fragGpsbSettingsPetsCollarDetailsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = fragGpsbSettingsPetsCollarDetailsViewModel;
    }

    /**
     * Kind 0 stores pair.getFirst() as the product; any other kind publishes PetCollarLoaded from pair.getFirst()
     * and pair.getSecond().
     */
    public final void onResponse(Pair pair) {
        int kind = this.kind;
        FragGpsbSettingsPetsCollarDetailsViewModel fragGpsbSettingsPetsCollarDetailsViewModel = this.viewModel;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(pair, "response");
                // Only the product half is kept; the pair's second element is ignored here.
                fragGpsbSettingsPetsCollarDetailsViewModel.product = (PsGpsbProduct) pair.getFirst();
                return;
            default:
                Intrinsics.checkNotNullParameter(pair, "p0");
                // PetCollarLoaded null-checks both halves, so a pair with a missing product or
                // collar throws instead of posting.
                fragGpsbSettingsPetsCollarDetailsViewModel.collarStatus.postValue(new PetCollarLoaded((PsGpsbProduct) pair.getFirst(), (PsGpsbPetCollar) pair.getSecond()));
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 1 expect a Pair, others a Throwable; a wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                onResponse((Pair) obj);
                return;
            case 1:
                onResponse((Pair) obj);
                return;
            default:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "p0");
                FragGpsbSettingsPetsCollarDetailsViewModel fragGpsbSettingsPetsCollarDetailsViewModel = this.viewModel;
                // A product stored earlier by kind 0 makes this branch return without posting
                // anything.
                if (fragGpsbSettingsPetsCollarDetailsViewModel.product == null) {
                    fragGpsbSettingsPetsCollarDetailsViewModel.collarStatus.postValue(new NoProduct());
                    return;
                }
                return;
        }
    }
}
