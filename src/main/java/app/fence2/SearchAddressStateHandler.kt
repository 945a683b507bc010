/*
 * Serves three callbacks of SearchAddressSheetFragment, chosen by kind: 0 sends a query string to
 * viewModel.search, 1 sends a tapped PsSuggestedPlace to viewModel.selectPlace, and any other
 * value renders a SearchAddressUiState. The argument is cast without a check, so a value of the
 * wrong type throws ClassCastException. Rendering switches among the message container, the
 * shimmer placeholder and the results list, then forwards a back navigation with its place to the
 * sheet's listener.
 */
package app.fence2

import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import app.fence.search.BackAction
import app.fence.search.InitialSearchResults
import app.fence.search.LoadingSearchResults
import app.fence.search.NoSearchResults
import app.fence.search.SearchAddressUiState
import app.fence.search.SuccessSearchResults
import app.fences.ui.PlacesAdapter
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsSuggestedPlace

/** Handles search queries, place picks and UI state updates of [SearchAddressSheetFragment], chosen by [kind]. */
internal class SearchAddressStateHandler(
    private val sheet: SearchAddressSheetFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val query = p1 as String
                sheet.viewModel.search(query)
            }
            1 -> {
                val place = p1 as PsSuggestedPlace
                sheet.viewModel.selectPlace(place)
            }
            else -> {
                val uiState = p1 as SearchAddressUiState
                val searchResults = uiState.searchResults
                with(sheet.binding) {
                    when (searchResults) {
                        // Initial and empty results share one layout and differ only in icon and
                        // texts; both hide the results container and stop the shimmer.
                        InitialSearchResults.INSTANCE -> {
                            ivSearchMessage.setImageResource(R.drawable.ic_places_initial)
                            tvSearchMessageTitle.text = sheet.getString(R.string.fences_search_decodes_places_message_title)
                            tvSearchMessageDescription.text = sheet.getString(R.string.fences_search_places_message_description)
                            llMessageContainer.fadeInWithDefaults()
                            llSearchResults.fadeOutGone()
                            shimmer.run {
                                stopShimmer()
                                fadeOutGone()
                            }
                        }
                        // The results container is shown with a running shimmer, while rvPlaces
                        // itself stays hidden until a later success fades it in.
                        LoadingSearchResults.INSTANCE -> {
                            llMessageContainer.fadeOutGone()
                            rvPlaces.fadeOutGone()
                            llSearchResults.fadeInWithDefaults()
                            shimmer.run {
                                fadeInWithDefaults()
                                startShimmer()
                            }
                        }
                        NoSearchResults.INSTANCE -> {
                            ivSearchMessage.setImageResource(R.drawable.ic_places_empty)
                            tvSearchMessageTitle.text = sheet.getString(R.string.fences_no_search_results_title)
                            tvSearchMessageDescription.text = sheet.getString(R.string.fences_no_search_results_description)
                            llMessageContainer.fadeInWithDefaults()
                            llSearchResults.fadeOutGone()
                            shimmer.run {
                                stopShimmer()
                                fadeOutGone()
                            }
                        }
                        is SuccessSearchResults -> {
                            (rvPlaces.adapter as? PlacesAdapter)?.submitList(searchResults.places) {
                                // Results are in: swap the loading placeholder for the list
                                shimmer.stopShimmer()
                                // The swap waits for the submitList callback, so the list fades in
                                // already holding the new items; if the adapter is not a
                                // PlacesAdapter, the shimmer keeps running. Success touches
                                // neither llMessageContainer nor llSearchResults and relies on an
                                // earlier loading state to have hidden the one and shown the
                                // other.
                                shimmer.fadeOutGone()
                                rvPlaces.fadeInWithDefaults()
                            }
                        }
                    }
                }
                // Checked on every rendered state after the views are updated; only BackAction is
                // acted on, and any other or null value is ignored.
                when (val navigateTo = uiState.navigateTo) {
                    is BackAction -> sheet.listener?.onPlaceSelected(navigateTo.selectedPlace)
                }
            }
        }
    }
}
