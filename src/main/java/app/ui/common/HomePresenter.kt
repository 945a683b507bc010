package app.ui.common

import android.view.View
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The LTE home's presenter of the dim overlay behind its collar sheet (SheetActionHandler kind 15):
 * it holds the overlay and the subscriptions the home clears when it pauses.
 */
class HomePresenter(val dimOverlay: View) {
    val disposables = CompositeDisposable()
}

/** The home builds its presenter under this name, from the dim overlay it controls. */
typealias DimOverlayController = HomePresenter
