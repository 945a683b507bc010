package app.collar.viewdata

import app.dratavel.SavingFenceViewData
import app.dratavel.SyncStatus

/**
 * Updates the status of a collar's view data: index 0 queues it, any other index marks it as failed.
 */

class CollarViewDataUpdater(private val index:Int) : Function1<SavingFenceViewData, SavingFenceViewData> {

    /**
     * Both branches reset progress to 0 and differ only in status, so any index other than 0 gives
     * ERROR.
     */
    override fun invoke(data:SavingFenceViewData):SavingFenceViewData {
        return when (index) {
            0 -> SavingFenceViewData.`copy$default`(data, SyncStatus.IN_QUEUE, 0, 0)

            else -> SavingFenceViewData.`copy$default`(data, SyncStatus.ERROR, 0, 0)
        }
    }

    companion object {
        /**
         * Shared instances: 0 queues, 1 reaches the else branch.
         */
        val inQueue = CollarViewDataUpdater(0)
        val error = CollarViewDataUpdater(1)

        /** A queued collar that could not be saved. */
        @JvmField
        val FAIL = CollarViewDataUpdater(1)

        /** A failed collar queued again for a retry. */
        @JvmField
        val RETRY = CollarViewDataUpdater(0)
    }
}
