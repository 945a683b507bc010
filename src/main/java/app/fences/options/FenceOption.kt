package app.fences.options

/** A fence offered in a list of fences: the fence with the collars shown with it. */
typealias FenceOption = app.fences.ui.FencesListData
