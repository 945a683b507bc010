package settings;

import com.google.android.gms.tasks.Task;

/** Runs once the settings fetch task is done. */
public interface SettingsCallback {
    Object then(Task<?> task);
}
