package app.flowmap

import java.util.concurrent.atomic.AtomicBoolean

/** A value that ReadyStateCollector marks ready once its upstream step has produced it. */
interface ReadyHolder {
    val ready: AtomicBoolean
}
