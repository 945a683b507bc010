package app.view.tree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself, then every view below it when it is a ViewGroup.
fun viewAndDescendants(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) {
        // Children are read only when the sequence is consumed this far.
        yieldAll(view.descendants)
    }
}
