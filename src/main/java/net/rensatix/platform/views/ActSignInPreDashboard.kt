package net.rensatix.platform.views

import android.os.Bundle
import app.base2.BaseMqttActivity
import net.rensatix.platform.views.authentication.ActAuthentication

/** Entry of the splash's "Login": opens the e-mail authentication of an existing account. */
class ActSignInPreDashboard : BaseMqttActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActAuthentication.start(this)
        finish()
    }
}
