package resources;

/** A loaded resource that can be handed back for reuse. */
public interface Resource {
}
