package app.ui.list

/** The list rows' view holder base. */
typealias ItemViewHolder = ui.viewholders.ItemViewHolder
