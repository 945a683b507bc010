package app.fence2

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import extensions.hideKeyboard

/** Kind 1: dragging the address results closes the keyboard, so the whole list can be seen. */
class SheetScrollListener(private val kind: Int, private val fragment: Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) fragment.view?.hideKeyboard()
    }
}
