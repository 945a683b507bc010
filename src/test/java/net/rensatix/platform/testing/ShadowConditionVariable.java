package net.rensatix.platform.testing;

import android.os.ConditionVariable;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Android's ConditionVariable.block(timeout) counts its timeout on SystemClock, which Robolectric
 * stands still (it moves only when a test moves it): a thread that waits with a timeout for a
 * condition no one opens again would wait for ever (the app's CognitoAuthInterceptor waits 100 ms at a
 * time for its lock this way), where on a device it goes on after the timeout. Here the timeout runs
 * in real time, as on a device; open/close and block() stay Android's.
 */
@Implements(ConditionVariable.class)
public class ShadowConditionVariable {
    @RealObject
    private ConditionVariable variable;

    @Implementation
    protected boolean block(long timeoutMs) {
        if (timeoutMs == 0) {
            variable.block();
            return true;
        }
        synchronized (variable) {
            long end = System.currentTimeMillis() + timeoutMs;
            long now = System.currentTimeMillis();
            while (!isOpen() && now < end) {
                try {
                    variable.wait(end - now);
                } catch (InterruptedException e) {
                    // as Android's: waits on
                }
                now = System.currentTimeMillis();
            }
            return isOpen();
        }
    }

    private boolean isOpen() {
        return ReflectionHelpers.<Boolean>getField(variable, "mCondition");
    }
}
