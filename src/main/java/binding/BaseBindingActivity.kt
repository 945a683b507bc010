package binding

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.commit
import app.base.binding.ActivityCallback
import app.base.binding.BaseBindingFragment
import app.base2.BaseMqttActivity
import net.rensatix.platform.R

/**
 * Host of one [BaseBindingFragment] screen flow: the first screen comes from [createFragment] and
 * the screens set up the app bar through [ActivityCallback].
 */
abstract class BaseBindingActivity : BaseMqttActivity(), ActivityCallback {

    abstract fun createFragment(): BaseBindingFragment<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_base_binding)
        // A recreated activity keeps the fragments the manager restored.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.containerFragment, createFragment(), null)
            }
        }
    }

    /** A button without a handler is hidden; back without one goes back. */
    override fun withAppBar(title: String?, backClick: (() -> Any?)?, doneClick: (() -> Any?)?) {
        ActivityCompat.requireViewById<TextView>(this, R.id.tvAppBarTitle).text = title
        ActivityCompat.requireViewById<Button>(this, R.id.btnAppBarBack).setOnClickListener {
            if (backClick != null) backClick() else onBackPressedDispatcher.onBackPressed()
        }
        val done = ActivityCompat.requireViewById<Button>(this, R.id.btnAppBarDone)
        done.visibility = if (doneClick != null) View.VISIBLE else View.GONE
        done.setOnClickListener { doneClick?.invoke() }
    }

    /**
     * [primary] runs on the back button and [secondary] on the done button; [action], when given,
     * is the back button's handler instead. Each is a function object (or null).
     */
    override fun showTwoButtonDialog(title: String?, primary: Any?, secondary: Any?, action: Any?) {
        withAppBar(title, asHandler(action ?: primary), asHandler(secondary))
    }

    private fun asHandler(handler: Any?): (() -> Any?)? = when (handler) {
        is Function0<*> -> { { handler() } }
        is Runnable -> { { handler.run() } }
        else -> null
    }
}
