/*
 * Dispatches on kind to react to settings-screen events: family-sharing responses, dialog setup,
 * button clicks, code-verification results and errors, and activity state. Dialog kinds chain to
 * new instances: kind 2 adds a button that invokes kind 1 (finish), kind 4 one that invokes kind 3
 * (logout). Result, error and state kinds dismiss the progress dialog first.
 */
package app.accountsettings

import app.base2.BaseMqttActivity
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.authentication.AuthCodeFragment
import app.prefs.AppPreferences
import app.dialog.AlertDialogBuilder
import java.net.HttpURLConnection
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttFamilySharingResponse
import net.rensatix.platform.views.rensatix.settings.ActSettings
import org.json.JSONObject
import retrofit2.HttpException

class SettingsCallback(
	val activity: ActSettings,
	val kind: Int, // 0 - family sharing response, 1 - finish on button click, 2 - dialog setup, 3 - logout on button click, 4 - dialog setup, 5 - start code verification, 6 - code request error, 7 - completion result, 8 - code validation error, other - activity state
) : (Any?) -> Unit {
	/**
	 * Kind 2 builds a titled dialog whose positive button finishes the activity; any other kind
	 * clears the title, logs out on the positive button and adds a negative button with no
	 * listener.
	 */
	private fun configureDialog(m: AlertDialogBuilder) {
		when (kind) {
			2 -> {
				m.setTitle(2131954440)
				m.setMessage(2131954439)
				m.setPositiveButton(activity.getString(2131951999)) { _, which -> SettingsCallback(activity, 1)(which) }
			}

			else -> {
				m.params.title = null
				m.setMessage(2131954452)
				m.setPositiveButton(activity.getString(2131951999)) { _, which -> SettingsCallback(activity, 3)(which) }
				m.setNegativeButton(activity.getString(2131952473), null)
			}
		}
	}

	/**
	 * Kind 5 opens the code-entry fragment for the stored email only when the result is true and
	 * an email exists; other kinds finish the activity only on true.
	 */
	private fun onBooleanResult(result: Boolean?) {
		when (kind) {
			5 -> {
				// Verify code
				activity.dismissProgressDialog()
				val email = AppPreferences.userEmail
				email.takeIf { result!! }?.let { address ->
					val fragment = AuthCodeFragment()
					fragment.setFragmentArgs(address, true, true)
					activity.showSettingsScreen(fragment, AuthCodeFragment::class.java.name, activity.getString(2131954426), true)
				}
			}

			else -> {
				activity.dismissProgressDialog()
				if (result == true) {
					activity.finish()
				}
			}
		}
	}

	private fun onException(e: Throwable?) {
		when (kind) {
			6 -> {
				activity.dismissProgressDialog()
				// Nothing is shown when no email is stored or the error is not an HTTP error; 400
				// and 409 get their own texts, and 409's message includes the email.
				AppPreferences.userEmail?.let { email ->
					(e!! as? HttpException)?.let { error ->
						val title: String?
						val description: String?
						when (error.code()) {
							HttpURLConnection.HTTP_BAD_REQUEST -> {
								title = activity.getString(2131954426)
								description = activity.getString(2131952002)
							}

							HttpURLConnection.HTTP_CONFLICT -> {
								title = activity.getString(2131954402)
								description = activity.getString(2131954401, email)
							}

							else -> {
								title = activity.getString(2131951986)
								description = activity.getString(2131951981)
							}
						}
						activity.showDialog({
							setTitle(title)
							setMessage(description)
							setPositiveButton(android.R.string.ok, null)
						}, true)
					}
				}
			}

			else -> {
				activity.dismissProgressDialog()
				(e!! as? HttpException)?.let { error ->
					val code: AuthCodeFragment? = activity.supportFragmentManager.findFragmentByTag(AuthCodeFragment::class.java.name) as? AuthCodeFragment
					// Reads error.message from the JSON error body; a parse failure yields null,
					// which matches neither case, so nothing happens.
					when (runCatching { error.response()?.errorBody()?.string()?.let { JSONObject(it).optJSONObject("error") }?.optString("message") }.getOrNull()) {
						"challenge-incorrect" -> {
							code?.showCodeError()
						}

						"email-challenge-attempt-limit-reached" -> {
							// Reaching the attempt limit leaves the code screen through back
							// navigation.
							activity.onBackPressedDispatcher.onBackPressed()
						}
					}
				}
			}
		}
	}

	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				val result = p1 as PsMqttFamilySharingResponse?
				activity.connectionState.value = result
			}

			6 -> {
				onException(p1 as Throwable?)
			}

			1 -> {
				(p1 as Number).toInt()
				activity.finish()
			}

			2 -> {
				configureDialog(p1 as AlertDialogBuilder)
			}

			4 -> {
				configureDialog(p1 as AlertDialogBuilder)
			}

			3 -> {
				(p1 as Number).toInt()
				activity.logout()
			}

			5 -> {
				onBooleanResult(p1 as Boolean?)
			}

			7 -> {
				onBooleanResult(p1 as Boolean?)
			}

			8 -> {
				onException(p1 as Throwable?)
			}

			else -> {
				// A Left state only dismisses the progress dialog; a Right one also shows the kind
				// 2 dialog.
				val state = p1 as ActivityState
				activity.dismissProgressDialog()
				when (state) {
					is Left -> Unit

					is Right -> {
						val dialogAction = SettingsCallback(activity, 2)
						activity.showDialog(dialogAction, true)
					}

					else -> Unit
				}
			}
		}
	}
}
