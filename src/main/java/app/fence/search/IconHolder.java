package app.fence.search;

/**
 * A one-shot command for the fence map's camera (CenterToBounds, ResetPadding), held by the view
 * model until the map has applied it.
 */
public interface IconHolder {
}
