@file:JvmName("BleLogging")

package app.util3

import app.logging.TreeBroadcaster

/** The provisioner-tagged log calls of DeviceListCompanion, in the tree-first form BLE code calls. */
fun logDebug(tree: TreeBroadcaster, message: String) = with(DeviceListCompanion) { tree.logDebug(message) }

fun logDebugWithArgs(tree: TreeBroadcaster, message: String) = with(DeviceListCompanion) { tree.logDebugWithArgs(message) }

fun logWarnWithArgs(tree: TreeBroadcaster, message: String) = with(DeviceListCompanion) { tree.logWarnWithArgs(message) }

fun logErrorThrowable(tree: TreeBroadcaster, error: Throwable?) = with(DeviceListCompanion) { tree.logErrorThrowable(error) }
