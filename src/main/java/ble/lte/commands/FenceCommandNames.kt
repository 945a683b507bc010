package ble.lte.commands

import device.Fence
import device.Location2
import device.SafeStart
import java.util.Date
import java.util.UUID

// The fence command (ScanResultMapper kind 5) reads the collar fence under these names.

/** When the fence was last changed. */
val Fence.timestamp: Date get() = revision

val Fence.id: UUID get() = fenceId

/** The fence's safe-start circle. */
val Fence.circle: SafeStart get() = safeStart

/** The fence's corners, in order. */
val Fence.vertices: List<Location2> get() = posts

val SafeStart.center: Location2 get() = location

/** The circle's radius (the second value a safe start carries). */
val SafeStart.radius: Double get() = alt

val Location2.latitude: Double get() = lat

val Location2.longitude: Double get() = lng
