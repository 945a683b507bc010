/*
 * Shows the account settings screen: a version line with the app's version name, version code and
 * stored user email, a label for the current time format, and rows that each open ActSettings with
 * a screen key in the "CONST_SCREEN_REDIRECT" extra. onViewCreated wires the row clicks and draws
 * the version text once, then redraws it whenever the account view model's state changes. onResume
 * refreshes the time-format label, asks the view model to load the user email and logs a screen
 * event. The view model is scoped to the activity, so other fragments in the same activity share
 * it.
 */
package app.accountsettings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import app.base2.BaseFragment
import app.base2.logEventFor
import app.ui.binding.SettingsScrollBinding
import app.prefs.AppPreferences
import app.ui.common.ViewBindingProperty
import extensions.animateVisibility
import app.util3.observeLiveData
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.views.rensatix.settings.ActSettings

class AccountSettingsFragment : BaseFragment() {

    companion object {
        private const val CONST_SCREEN_ACCOUNT_EDIT = "app_settings"
    }

    private val binding: SettingsScrollBinding by ViewBindingProperty(this, SettingsScrollBinding::inflate)

    val accountViewModel: PsAccountViewModel by activityViewModels()

    /**
     * Builds the intent only while the fragment is attached to an activity; when detached, the
     * screen key is dropped and nothing starts.
     */
    fun openSettingsScreen(screen: String) {
        val intent = when (activity) {
            null -> null
            else -> Intent(context, ActSettings::class.java)
        }
        intent?.putExtra("CONST_SCREEN_REDIRECT", screen)
        if (intent != null) {
            startActivity(intent)
        }
    }

    /**
     * Builds "<version label> <versionName> (#<code>)", a newline, then the stored email; for
     * example, version name 2.1 and code 57 give "... 2.1 (#57)" with the email on the next line.
     */
    fun showAppVersion() {
        val requireContext = requireContext()
        val packageManager = requireContext.packageManager
        val packageName = requireContext.packageName
        val packageInfo = packageManager.getPackageInfoCompat(packageName)

        val sb = StringBuilder()
        sb.append(requireContext.getString(R.string.version))
        sb.append(' ')
        sb.append(packageInfo.versionName)
        sb.append(' ')
        // From API 28 the code comes from longVersionCode, narrowed with toInt, which keeps only
        // the low 32 bits; older releases read the int versionCode.
        val longVersionCode = if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode.toInt()
        } else {
            packageInfo.versionCode
        }
        sb.append("(#$longVersionCode)")
        sb.append('\n')
        // Reads the email from AppPreferences on every call, so each redraw shows whatever is
        // stored at that moment.
        sb.append(AppPreferences.userEmail)
        binding.tvAppVersion.text = sb.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the binding delegate, so the inflater and container are not used
        // here.
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Set on each resume so the label matches a choice made on the time-format screen after
        // returning from it.
        if (AppPreferences.use24HourFormat) {
            binding.tvTimeFormat.text = getString(R.string.timeformat_24)
        } else {
            binding.tvTimeFormat.text = getString(R.string.timeformat_12)
        }

        // The state change from this load reaches the observer registered in onViewCreated, which
        // redraws the version text.
        accountViewModel.loadUserEmail()

        logEventFor(CONST_SCREEN_ACCOUNT_EDIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rlBtnFamilySettings.animateVisibility(true, false, View.GONE)
        (binding.layoutHeader.root as LinearLayout).animateVisibility(true, false, View.GONE)

        //clicks
        binding.rlBtnEditEmail.setOnClickListener { openSettingsScreen(ROW_ACCOUNT_EDIT) }
        binding.rlBtnFamilySettings.setOnClickListener { openSettingsScreen(ROW_FAMILY_SETTINGS) }
        binding.rlBtnDeleteAccount.setOnClickListener { openSettingsScreen(ROW_ACCOUNT_DELETE) }
        binding.rlBtnTimeFormat.setOnClickListener { openSettingsScreen(ROW_ACCOUNT_TIME_FORMAT) }
        binding.rlBtnChangePassword.setOnClickListener { openSettingsScreen(ROW_ACCOUNT_CHANGE_PASSWORD) }
        binding.rlBtnSignOut.setOnClickListener { openSettingsScreen(ROW_ACCOUNT_SIGN_OUT) }
        binding.rlBtnLibraries.setOnClickListener { openSettingsScreen(ROW_ACCOUNT_LIBS) }
        // Returning true consumes the long press, so no click is also delivered.
        binding.tvAppVersion.setOnLongClickListener {
            openSettingsScreen(DEVELOPER_TOGGLE)
            true
        }

        // Draws the text right away so it is filled in before the view model emits any state.
        showAppVersion()


        viewLifecycleOwner.observeLiveData(accountViewModel.state, false) {
            showAppVersion()
        }
    }
}
