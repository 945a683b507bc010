package app.lte.fence;

/** A user action on the fence editor that the view model handles. */
public interface FenceEvent {
}
