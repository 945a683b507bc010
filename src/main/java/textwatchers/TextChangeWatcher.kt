package textwatchers

import android.text.Editable
import android.text.TextWatcher
import app.fences.state.ChangeFenceName
import app.lte.dashboard.FenceDetailsFragment

/** Reacts to an edited text; [kind] 4: the fence details' name field (a blank name can't be saved). */
class TextChangeWatcher(val kind: Int, val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            4 -> (target as FenceDetailsFragment).viewModel.detailsState.value =
                ChangeFenceName(!s.isNullOrBlank())
            else -> throw IllegalArgumentException("No text watcher of kind $kind")
        }
    }
}
