package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Non-fatal errors to the crash reporter (Firebase Crashlytics), as PsBaseViewModel.recordException does. */
object CrashReporter {
    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
