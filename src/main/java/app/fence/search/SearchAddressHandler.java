/*
 * The kind field chooses which of three address-search callbacks runs, and each one writes into
 * the view model's searchState flow. Kind 0 takes the chosen Place and sets a BackAction, kind 1
 * takes the result list and sets the results, and any other kind takes a Throwable, records it and
 * sets NoSearchResults. Each update reads the current state, builds a copy and stores it with
 * compareAndSet, retrying whenever another writer changed the flow in between, so no concurrent
 * update is lost.
 */
package app.fence.search;

import com.google.android.libraries.places.api.model.Place;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsSearchAddressViewModel;

public final class SearchAddressHandler implements Consumer {
  public final int kind;
  public final PsSearchAddressViewModel model;

  public SearchAddressHandler(PsSearchAddressViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public final void accept(Object obj) {
    NoSearchResults noResults = NoSearchResults.INSTANCE;
    int kind = this.kind;
    PsSearchAddressViewModel model = this.model;
    switch (kind) {
      case 0:
        {
          Place place = (Place) obj;
          Intrinsics.checkNotNullParameter(place, "place");
          MutableStateFlow flowVar = model.searchState;
          while (true) {
            Object flowValue = flowVar.getValue();
            SearchAddressUiState stateVar = (SearchAddressUiState) flowValue;
            // Mask 1 keeps the current searchResults and replaces only navigateTo.
            if (flowVar.compareAndSet(flowValue, SearchAddressUiState.copy$default(stateVar, null, new BackAction(place), 1))) {
              break;
            }
          }
          return;
        }
      case 1:
        {
          List list = (List) obj;
          Intrinsics.checkNotNullParameter(list, "places");
          MutableStateFlow flowVar = model.searchState;
          while (true) {
            Object flowValue = flowVar.getValue();
            SearchAddressUiState stateVar = (SearchAddressUiState) flowValue;
            // an empty list means that no place matched the query
            SearchResults results;
            if (list.isEmpty()) {
              results = noResults;
            } else {
              results = new SuccessSearchResults(list);
            }
            // Mask 2 keeps the current navigateTo; the results are rebuilt from the latest state
            // on each retry.
            if (flowVar.compareAndSet(flowValue, SearchAddressUiState.copy$default(stateVar, results, null, 2))) {
              break;
            }
          }
          return;
        }
      default:
        {
          Throwable e = (Throwable) obj;
          Intrinsics.checkNotNullParameter(e, "throwable");
          // The exception is recorded once, before the retry loop, so a failed compareAndSet does
          // not record it again.
          PsBaseViewModel.recordException(e);
          while (true) {
            MutableStateFlow flowVar = model.searchState;
            Object flowValue = flowVar.getValue();
            SearchAddressUiState stateVar = (SearchAddressUiState) flowValue;
            // As in the list case, navigateTo is kept and the results become NoSearchResults.
            if (flowVar.compareAndSet(flowValue, SearchAddressUiState.copy$default(stateVar, noResults, null, 2))) {
              break;
            }
          }
          return;
        }
    }
  }
}
