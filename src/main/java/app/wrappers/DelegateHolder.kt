/*
 * Keeps the given lambda typed only as Any, so readers must cast it back before calling it.
 */
package app.wrappers

import kotlin.jvm.internal.Lambda

class DelegateHolder(delegate: Lambda<*>) {
    @JvmField val delegate: Any = delegate
}
