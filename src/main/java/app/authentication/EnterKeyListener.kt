package app.authentication

import android.view.KeyEvent
import android.widget.EditText
import java.util.WeakHashMap

private val enterKeyListeners = WeakHashMap<EditText, (String) -> Any?>()

/**
 * Runs with the field's text when Enter or the keyboard's action key is pressed; the key is then
 * consumed, so the keyboard's own action does not run. Null removes it.
 */
var EditText.onEnterKeyListener: ((String) -> Any?)?
    get() = enterKeyListeners[this]
    set(listener) {
        if (listener == null) {
            enterKeyListeners.remove(this)
            setOnEditorActionListener(null)
        } else {
            enterKeyListeners[this] = listener
            setOnEditorActionListener { view, _, event ->
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    listener(view.text.toString())
                }
                true
            }
        }
    }
