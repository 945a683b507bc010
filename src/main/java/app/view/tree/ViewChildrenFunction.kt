/*
 * Maps a view to an iterator over its direct children, or to null when the view is not a
 * ViewGroup.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewChildrenFunction : Function1<View, Iterator<View?>?> {
    override fun invoke(view: View): Iterator<View?>? =
        (view as? ViewGroup)?.children?.iterator()
}
