package app.functional;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback the screens hand on (the onboarding dialog's ready/cleanup steps, the
 * rake animation's end): invoke() or call() runs it.
 */
public interface Callback extends Function0<Object> {
    default Object call() {
        return invoke();
    }
}
