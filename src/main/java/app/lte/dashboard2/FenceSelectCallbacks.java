/*
 * Serves a fence-selection fragment as both its activity-result callback and its pull-to-refresh
 * listener, and works through the fragment's view model in each case. After an activity result,
 * collars are read again from the local database, mapped, and passed to a FenceSelectConsumer. A
 * refresh first posts the refreshing state, then fetches the fences list from the API and syncs it
 * through the repository. Both subscriptions are added to the view model's disposables.
 */
package app.lte.dashboard2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.devices.CollarRepository;
import app.devices.LteSyncActions;
import app.devices.ResponseMapper2;
import app.fences.state.FenceSelectConsumer;
import app.fences.state.FenceSelectHandler;
import app.fences.state.FencesRefreshing;
import app.logging.Forest;
import app.logging.TreeBroadcaster;
import app.lte.fence.LoadStepMapper;
import app.provisioning.ErrorLogConsumer;
import app.util3.AppUtilsKt;

import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixSelectViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

public final class FenceSelectCallbacks implements ActivityResultCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final LteSwitchFenceFragment fragment;

    public FenceSelectCallbacks(LteSwitchFenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        // The returned result is not checked: every result code leads to the same reload from the
        // database.
        ActivityResult result = (ActivityResult) o;
        LteSwitchFenceFragment.Companion companion = LteSwitchFenceFragment.Companion;
        LteSwitchFenceFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        PsWelraLixSelectViewModel viewModel = this_.getViewModel();
        // Each database emission passes through LoadStepMapper(2, viewModel) before it reaches the
        // consumer.
        io.reactivex.rxjava3.core.Observable map = ((CollarRepository) viewModel.repository).observeCollarsFromDb().map(new LoadStepMapper(2, viewModel));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        io.reactivex.rxjava3.core.Observable mainObservable = AppUtilsKt.ioToMainObservable(map);
        FenceSelectConsumer consumer = new FenceSelectConsumer(viewModel, 0);
        TreeBroadcaster forest = Forest.broadcaster;
        // Errors from the stream go to an ErrorLogConsumer over the shared Forest broadcaster, not
        // to the consumer.
        io.reactivex.rxjava3.disposables.Disposable disposable = mainObservable.subscribe(consumer, new ErrorLogConsumer(forest, 4));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, viewModel.disposables);
    }

    /** The list's pull-to-refresh (onRefresh): the fences are fetched again from the API. */
    public final void d() {
        LteSwitchFenceFragment.Companion companion = LteSwitchFenceFragment.Companion;
        LteSwitchFenceFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        PsWelraLixSelectViewModel viewModel = this_.getViewModel();
        // The refreshing state is posted before the request is built, so it is queued ahead of any
        // result the handlers below can deliver.
        viewModel.collarsState.postValue(FencesRefreshing.INSTANCE);
        CollarRepository repository = (CollarRepository) viewModel.repository;
        Single map = repository.apiService.getLteFencesList().map(ResponseMapper2.LTE_CRADLE_LIST);
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        Single flatSingle = map.flatMap(new LteSyncActions(repository, 22));
        Intrinsics.checkNotNullExpressionValue(flatSingle, "flatMap(...)");
        // RxKotlin's subscribeBy takes onError before onSuccess, so FenceSelectHandler(viewModel,
        // 2) handles failures and FenceSelectHandler(viewModel, 1) handles the synced result.
        DisposableKt.addTo(io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(AppUtilsKt.ioToMainSingle(flatSingle), new FenceSelectHandler(viewModel, 2), new FenceSelectHandler(viewModel, 1)), viewModel.disposables);
    }

    @Override
    public final void onRefresh() {
        d();
    }
}
