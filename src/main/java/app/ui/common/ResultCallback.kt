package app.ui.common

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.functional.Supplier

/** ResultCallbackAdapter typed for Kotlin's registerForActivityResult: RESULT_OK runs onSuccess, any other code onCancel. */
class ResultCallback(kind: Int, onSuccess: Supplier, onCancel: Supplier) : ActivityResultCallback<ActivityResult> {
    private val adapter = ResultCallbackAdapter(kind, onSuccess, onCancel)

    override fun onActivityResult(result: ActivityResult) = adapter.onActivityResult(result)
}
