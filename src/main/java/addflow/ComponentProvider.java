package addflow;

/** Injector of ActAddProduct; implemented by the activity component. */
public interface ComponentProvider {
}
