// Replacement for RxAndroidBle 3's Timeout (the library is not served): a connection timeout value.
package com.polidea.rxandroidble3;

import java.util.concurrent.TimeUnit;

public class Timeout {
    public final long timeout;
    public final TimeUnit timeUnit;

    public Timeout(long timeout, TimeUnit timeUnit) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }
}
