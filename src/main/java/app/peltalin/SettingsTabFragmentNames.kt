package app.peltalin

/**
 * Build number of a door firmware version ("1.4.2310" -> 2310): the digits after the last dot,
 * or the whole string when it has no dot; null when that part is not a number.
 */
fun String.toBuildInt(): Int? = substringAfterLast('.').trim().toIntOrNull()

/** Web pages the door dashboard opens in the browser. */
object InAppBrowserLinks {
    /** The accessories shop: the maker's site as the build configures it (ServiceConfig.supportUrl). */
    val PRODUCT_CSD_DASHBOARD_SHOP: String
        get() = app.navigation.ServiceConfig.supportUrl
}

fun androidx.fragment.app.Fragment.openUrlWithBrowser(url: String) =
    extensions.ActivityUtils.openUrl(requireActivity(), android.net.Uri.parse(url))

/** What the door dashboard's generic information dialog shows. */
object DialogBuilder {
    enum class DialogType { GENERIC_DIALOG_TYPE_1 }

    data class GenericDialogListenerParameter(
        val title: String,
        val description: String,
        val topImageUrl: String? = null,
        val positiveActionText: String,
        val topImageContentDescription: String? = null,
    )
}

/** Shows the generic dialogs (title, text, one closing button) for a fragment. */
class DialogUtils(private val fragment: androidx.fragment.app.Fragment) {
    fun showGenericDialog(type: DialogBuilder.DialogType, parameter: DialogBuilder.GenericDialogListenerParameter) {
        androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext())
            .setTitle(parameter.title)
            .setMessage(parameter.description)
            .setPositiveButton(parameter.positiveActionText, null)
            .show()
    }
}

val androidx.fragment.app.Fragment.dialogUtils: DialogUtils
    get() = DialogUtils(this)
