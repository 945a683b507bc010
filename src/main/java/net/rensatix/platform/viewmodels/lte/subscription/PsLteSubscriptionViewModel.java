/*
 * Holds the LTE subscription screen's state: the selected collar, one disposable set under two
 * names, and three one-shot events for the collar list, its status and its errors, each also
 * exposed under a View name.
 */
package net.rensatix.platform.viewmodels.lte.subscription;

import app.devices.FenceSaveFactory;
import app.events.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsLteSubscriptionViewModel extends PsBaseViewModel {

    public final FenceSaveFactory lteProductRepository;
    public final CompositeDisposable subscriptionDisposables;
    /** subscriptionDisposables under the name the web view client keeps its 2 s status timer in (the same set). */
    public final CompositeDisposable timerDisposables;
    /**
     * Starts null and is never assigned in this class; callers set it directly.
     */
    public PsProvisionedCollarAssociatedWithPet selectedCollar;
    public final SingleLiveEvent collarList;
    public final SingleLiveEvent collarListView;
    public final SingleLiveEvent collarStatus;
    public final SingleLiveEvent collarStatusView;
    public final SingleLiveEvent collarError;
    public final SingleLiveEvent collarErrorView;

    public PsLteSubscriptionViewModel(FenceSaveFactory lteProductRepository) {
        Intrinsics.checkNotNullParameter(lteProductRepository, "lteProductRepository");
        this.lteProductRepository = lteProductRepository;
        this.subscriptionDisposables = new CompositeDisposable();
        this.timerDisposables = this.subscriptionDisposables;
        this.collarList = new SingleLiveEvent();
        // Each View field is the same object as its source, not a copy, so an event posted to
        // collarList also reaches observers of collarListView.
        this.collarListView = this.collarList;
        this.collarStatus = new SingleLiveEvent();
        this.collarStatusView = this.collarStatus;
        this.collarError = new SingleLiveEvent();
        this.collarErrorView = this.collarError;
    }
}
