package app.chart2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ActivityBinding

public class ActivityBindingInflater private constructor() : Function1<LayoutInflater, ActivityBinding> {
    override fun invoke(p1: LayoutInflater): ActivityBinding {
        // With no parent, the root's layout_ attributes are not turned into layout params until
        // the view is added somewhere.
        val view: View = p1.inflate(2131558775, null as ViewGroup?, false)

        // bind() looks up every required child view and throws a NullPointerException naming the first missing one.
        return ActivityBinding.bind(view)
    }

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public companion object {
        @JvmField
        public val INFLATER: ActivityBindingInflater = ActivityBindingInflater()
    }
}
