package net.rensatix.platform.views

import android.os.Bundle
import app.base2.BaseMqttActivity
import net.rensatix.platform.views.authentication.ActAuthentication

/** Entry of the splash's "Get started": opens the e-mail authentication as a sign-up. */
class ActSignUpDashboard : BaseMqttActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActAuthentication.start(this, signingUp = true)
        finish()
    }
}
