package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;

/** A Play services task's failure listener under the name CallbackDispatcher implements. */
public interface FailureListener extends OnFailureListener {
}
