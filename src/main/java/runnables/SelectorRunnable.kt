package runnables

import dockpresenter.DockPresenter

/** A Runnable whose action is chosen by kind. 24: the dock status screen's undock invalidates the dialog flag. */
class SelectorRunnable(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            else -> (arg as DockPresenter).invalidateCollarUndockedDialog()
        }
    }
}
