package fencelist

/** A row of the fence list: the fence and its collars (the list adapter's item type). */
typealias FenceListItem = app.fences.ui.FencesListData
