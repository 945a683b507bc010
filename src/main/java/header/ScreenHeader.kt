package header

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** The title over a settings screen: the host activity's title bar, reset to the title it had first. */
class ScreenHeader(private val activity: Activity) {
    private val initialTitle: CharSequence? = activity.title

    fun setTitle(title: CharSequence?) {
        activity.title = title
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    companion object {
        /** Back to the title the screen had before the settings changed it. */
        @JvmStatic
        fun reset(header: ScreenHeader) = header.setTitle(header.initialTitle)
    }
}

/**
 * A dialog editing one text (a name): a title, the text field holding the current value and a
 * save button. The saved text goes to the parent fragment (or else the activity) as a [Listener],
 * with the tag the dialog was made with.
 */
class EditTextDialog : DialogFragment() {
    /** Gets the text saved in an EditTextDialog. */
    fun interface Listener {
        fun onTextSaved(tag: String, text: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        val padding = (24 * resources.displayMetrics.density).toInt()
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            setText(args.getString(ARG_VALUE))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = args.getString(ARG_TITLE); textSize = 20f })
            addView(input)
            addView(Button(context).apply {
                text = args.getString(ARG_BUTTON)
                setOnClickListener {
                    val text = input.text.toString().trim()
                    // An empty name is not saved; the dialog stays open.
                    if (text.isNotEmpty()) {
                        val listener = parentFragment as? Listener ?: activity as? Listener
                        listener?.onTextSaved(args.getString(ARG_TAG).orEmpty(), text)
                    }
                }
            })
        }
    }

    companion object {
        private const val ARG_TAG = "ARG_TAG"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_BUTTON = "ARG_BUTTON"
        private const val ARG_VALUE = "ARG_VALUE"

        @JvmStatic
        fun newInstance(tag: String, title: String, buttonText: String, value: String?) = EditTextDialog().apply {
            arguments = bundleOf(ARG_TAG to tag, ARG_TITLE to title, ARG_BUTTON to buttonText, ARG_VALUE to value)
        }
    }
}
