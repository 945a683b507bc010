package net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing;

import app.devices.MqttMessenger;
import app.devices.PlacesHelper;
import app.devices.ProductSource;
import app.fence.search.InitialSearchResults;
import app.fence.search.LoadingSearchResults;
import app.fence.search.SearchAddressHandler;
import app.fence.search.SearchAddressUiState;
import app.util3.AppUtilsKt;
import flow.StateFlowFactory;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.rensatix.platform.data.models.PsSuggestedPlace;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Address search of the fence editor's search sheet: search publishes the places matching a query
 * as the state's results, and selectPlace looks the chosen suggestion up and sets the state's
 * navigateTo to go back with that place (see SearchAddressHandler).
 */
public final class PsSearchAddressViewModel extends PsBaseViewModel {
    public final PlacesHelper placesHelper;
    public MqttMessenger mqttRepo;
    public ProductSource repoSingleton;
    public final MutableStateFlow searchState = StateFlowFactory.create(new SearchAddressUiState(InitialSearchResults.INSTANCE, null));
    /** The running search; a new query replaces it, so results of an older query never arrive. */
    public final CompositeDisposable searchDisposables = new CompositeDisposable();

    public PsSearchAddressViewModel(PlacesHelper placesHelper) {
        this.placesHelper = placesHelper;
    }

    public final void search(String query) {
        searchDisposables.clear();
        searchState.setValue(SearchAddressUiState.copy$default((SearchAddressUiState) searchState.getValue(), LoadingSearchResults.INSTANCE, null, 2));
        Disposable subscription = AppUtilsKt.ioToMainSingle(placesHelper.searchPlaces(query))
                .subscribe(new SearchAddressHandler(this, 1), new SearchAddressHandler(this, 2));
        searchDisposables.add(subscription);
        disposables.add(subscription);
    }

    public final void selectPlace(PsSuggestedPlace place) {
        Disposable subscription = AppUtilsKt.ioToMainSingle(placesHelper.fetchPlace(place.getId()))
                .subscribe(new SearchAddressHandler(this, 0), new SearchAddressHandler(this, 2));
        disposables.add(subscription);
    }
}
