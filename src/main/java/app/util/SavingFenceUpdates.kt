package app.util

import app.dratavel.SavingFenceViewData
import app.dratavel.SyncStatus

/** A collar row takes status and progress updates while its save waits or runs, not once it has ended. */
fun isUpdatable(viewData: SavingFenceViewData): Boolean =
    viewData.status == SyncStatus.IN_QUEUE || viewData.status == SyncStatus.IN_PROGRESS
