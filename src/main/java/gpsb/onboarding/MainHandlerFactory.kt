/*
 * Supplies a new Handler on the main looper each time it is invoked.
 */
package gpsb.onboarding

import android.os.Handler
import android.os.Looper

class MainHandlerFactory : () -> Handler {
    companion object {
        val instance = MainHandlerFactory()
    }

    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
