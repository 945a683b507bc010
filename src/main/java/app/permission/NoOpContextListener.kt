/*
 * Function object that maps any Context to an empty list, ignoring the context.
 */
package app.permission

import android.content.Context

object NoOpContextListener : Function1<Context, List<Any>> {
    override fun invoke(context: Context): List<Any> = emptyList<Any>()
}
