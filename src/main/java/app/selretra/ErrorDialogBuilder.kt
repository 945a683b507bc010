/*
 * Acts as a function object whose index picks one of two jobs: index 1 fills an
 * AlertDialog.Builder with a fixed title, message and a positive button using
 * DismissOnClickListener(28), and every other index only casts a clicked position. The companion
 * holds four shared instances for indexes 0 to 3.
 */
package app.selretra

import app.renrenia.DismissOnClickListener
import androidx.appcompat.app.AlertDialog
class ErrorDialogBuilder(val index: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (index) {
            1 -> {
                val builder = it as AlertDialog.Builder
                builder.apply {
                    setTitle(2131951986)
                    setMessage(2131951983)
                    setPositiveButton(2131952477, DismissOnClickListener(28))
                }
            }
            else -> {
                // The other instances only consume the clicked index.
                (it as Number).toInt()
            }
        }

        // Every index returns Unit, including the one that configures the builder.
        return Unit
    }

    companion object {
        @JvmField
        val positiveButtonClick = ErrorDialogBuilder(0)
        @JvmField
        val ERROR_DIALOG = ErrorDialogBuilder(1)
        @JvmField
        val ignoredClick = ErrorDialogBuilder(2)
        @JvmField
        val ignoredSelection = ErrorDialogBuilder(3)
    }
}
