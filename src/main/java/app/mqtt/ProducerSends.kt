@file:JvmName("ProducerSends")

package app.mqtt

import kotlinx.coroutines.channels.ProducerScope

/**
 * ProducerScope.trySend for the Java network callback (Kotlin's trySend has a mangled name in
 * bytecode). The send result is discarded, so a refused send is ignored.
 */
fun trySend(scope: ProducerScope<Any?>, status: Any?) {
    scope.trySend(status)
}
