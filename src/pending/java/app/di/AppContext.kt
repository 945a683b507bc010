package app.di

import android.content.Context

/** The application context, as AppServicesKt.getAppContext gives it. */
fun appContext(): Context = AppServicesKt.getAppContext()
