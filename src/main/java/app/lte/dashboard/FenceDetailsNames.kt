package app.lte.dashboard

import app.devices.CollarRepository
import app.devices.FenceSaveFactory

/** The fence details' rename: the server's accepted name is stored (CollarRepository.renameFence). */
fun FenceSaveFactory.updateFenceName(fenceId: String, name: String) = (this as CollarRepository).renameFence(fenceId, name)

/** The LTE REST service of the repository. */
val FenceSaveFactory.api get() = (this as CollarRepository).api

/** The stored fences of the repository (the fence table's DAO). */
val FenceSaveFactory.fenceStore get() = (this as CollarRepository).fenceDao
