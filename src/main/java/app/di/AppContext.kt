@file:JvmName("AppContext")

package app.di

import android.content.Context

/** The application context, as AppServicesKt.getAppContext gives it. */
fun appContext(): Context = AppServicesKt.getAppContext()

/** The same context under the Java callers' form `AppContext.get()` (PsLteTurnFenceOnOffViewModel). */
fun get(): Context = appContext()
