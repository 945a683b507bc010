package search

import androidx.appcompat.widget.SearchView
import net.rensatix.platform.views.pets.ActPetBreeds

/**
 * Query listener of a search view; kind 2 filters the breed list of ActPetBreeds as the text
 * changes.
 */
class SearchQueryListener(private val kind: Int, private val target: Any) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        when (kind) {
            2 -> (target as ActPetBreeds).filterBreeds(newText.orEmpty())
            else -> throw AssertionError(kind)
        }
        return true
    }
}
