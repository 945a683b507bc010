package common

import app.logging.TreeBroadcaster

/** Log calls in the tree-first form: a message at info level, a debug line at debug level. */
object LogHelper {
    fun logMessage(tree: TreeBroadcaster, message: String) {
        tree.info(message)
    }

    fun logDebug(tree: TreeBroadcaster, message: String) {
        tree.debug(message)
    }
}
