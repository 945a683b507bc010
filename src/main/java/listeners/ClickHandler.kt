package listeners

import android.view.View
import app.belnelix.ClickListener

/** The kind-indexed click listener under the name its callers import; app.belnelix.ClickListener does the work. */
class ClickHandler(kind: Int, target: Any) : View.OnClickListener by ClickListener(kind, target)
