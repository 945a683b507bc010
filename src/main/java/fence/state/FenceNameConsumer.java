/*
 * One RxJava Consumer class serves several callbacks of the fence-name view model, chosen by kind.
 * Kind 0 posts ProductLoadedState and kind 2 posts NameUpdatedState. Kind 1 and any other value
 * treat the item as a Throwable and post FenceErrorState. Every result reaches loadState through
 * postValue, so the consumer can run off the main thread.
 */
package fence.state;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.viewmodels.gpsb.onboarding.PsGpsbFenceNameViewModel;

public final class FenceNameConsumer implements Consumer {
    // Selects which callback this consumer stands for
    public final int kind;
    public final PsGpsbFenceNameViewModel model;

    public FenceNameConsumer(PsGpsbFenceNameViewModel viewModel, int kind) {
        this.kind = kind;
        this.model = viewModel;
    }

    public final void onError(Throwable e) {
        // Both branches post the same state, so kind does not change the result here.
        switch (this.kind) {
            case 1:
                this.model.loadState.postValue(new FenceErrorState());
                return;
            default:
                this.model.loadState.postValue(new FenceErrorState());
                return;
        }
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                this.model.loadState.postValue(new ProductLoadedState());
                return;
            case 1:
                // A kind-1 consumer given a non-Throwable throws ClassCastException here.
                onError((Throwable) o);
                return;
            case 2:
                this.model.loadState.postValue(NameUpdatedState.INSTANCE);
                return;
            default:
                onError((Throwable) o);
                return;
        }
    }


}
