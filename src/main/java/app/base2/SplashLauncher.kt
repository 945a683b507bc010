/*
 * Splash-screen callback chosen by mode: modes 0 and 1 start the authentication screen and return
 * Unit, while any other mode returns a stored Intent.
 */
package app.base2

import android.content.Intent
import app.util3.getParcelableFromIntent
import net.rensatix.platform.views.ActSplash
import net.rensatix.platform.views.authentication.ActAuthentication

class SplashLauncher(private val splash: ActSplash, private val mode: Int) : () -> Any? {
  override fun invoke(): Any? {
    when (mode) {
      0 -> {
        when  (mode) {
          0 -> ActAuthentication.start(splash)
          else -> ActAuthentication.start(splash)
        }
      }
      1 -> {
        when (mode) {
          0 -> ActAuthentication.start(splash)
          else -> ActAuthentication.start(splash)
        }
      }
      else -> {
        // Yields null when the splash activity has no intent.
        return splash.intent?.getParcelableFromIntent("CONST_INTENT_TO_LAUNCH", Intent::class.java)
      }
    }
    return Unit
  }
}
