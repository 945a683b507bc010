package app.views

import android.view.View
import android.widget.TextView

/** Describes a selectable option for accessibility by its title. */
fun updateSelectionDescription(container: View, title: TextView) {
    container.contentDescription = title.text
}
