/*
 * Fills an AlertDialog.Builder with one of two invalid-link dialogs, chosen by kind: 0 gives the
 * sign-up link dialog with a try-again button, and any other value gives the reset-link dialog
 * with a reset-password button. Strings resolve against the ActAuthentication passed in, and each
 * button's click hands which to a shared ViewBindingInflater callback.
 */
package app.authentication

import androidx.appcompat.app.AlertDialog
import net.rensatix.platform.R
import net.rensatix.platform.views.authentication.ActAuthentication

class AuthDialogConfigurer(
    val authentication: ActAuthentication,
    val kind: Int
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(mBuilder: AlertDialog.Builder) {
        authentication.run {
            when (kind) {
                0 -> {
                    mBuilder.run {
                        setTitle(getString(R.string.invalid_link_title))
                        setMessage(R.string.sign_up_link_invalid_message)
                        setPositiveButton(getString(R.string.try_again)) { _, which -> ViewBindingInflater.tryAgainClick(which) }
                    }
                }

                else -> {
                    mBuilder.run {
                        setTitle(R.string.reset_link_invalid_message2)
                        setMessage(R.string.reset_link_invalid_message)
                        setPositiveButton(getString(R.string.reset_password)) { _, which -> ViewBindingInflater.resetPasswordClick(which) }
                    }
                }
            }
        }
    }
}
