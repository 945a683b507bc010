package resources;

/** Hears when a resource is ready and says whether one may be recycled. */
public interface ResourceCallback {
    void onResourceReady(Resource resource, boolean fromCache);

    boolean canRecycle(Resource resource);
}
