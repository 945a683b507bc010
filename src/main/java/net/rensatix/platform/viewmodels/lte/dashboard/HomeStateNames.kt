package net.rensatix.platform.viewmodels.lte.dashboard

import app.lte.fence.BottomSheetExpandedData
import app.lte.fence.HomeViewState

// The home's view-state binder (app/lte/dashboard2/LteDashboardStateBinder.kt) names the view
// model's state classes under these names; HomeViewState prints itself as PsLteHomeViewState.

/** The LTE home's state: screen state, map state, list items and pending navigation. */
typealias PsLteHomeViewState = HomeViewState

/** The collar sheet's slide offset and whether it may open to full screen. */
typealias PsBottomSheetExpandedData = BottomSheetExpandedData

/** The sheet's rows: collars, cradles and the add-collar row. */
fun HomeViewState.collarListItems(): List<*> = listItems
