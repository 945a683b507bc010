package app.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** An intent handed to a service, and the task completed once it is processed (DispatchRunnable index 5). */
class IntentTaskHolder(val intent: Intent) {
    val task = TaskCompletionSource<Void?>()
}
