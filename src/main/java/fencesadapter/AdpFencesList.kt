package fencesadapter

/** The fence list's adapter (rows of FencesListData). */
internal typealias AdpFencesList = app.fences.ui.FenceListAdapter
