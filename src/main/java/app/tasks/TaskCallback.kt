package app.tasks

/** Told when a task has finished, whatever its outcome. */
interface TaskCallback {
    fun onFinished()
}
