package app.streams

import java.util.concurrent.atomic.AtomicReference

/** A state value as a flow emits it (RakeCollector kind 1 keeps the latest). */
interface Snapshot

/** Holds the latest snapshot a flow emitted; each emit replaces the previous one. */
class SnapshotHolder {
    val current = AtomicReference<Snapshot?>(null)
}
