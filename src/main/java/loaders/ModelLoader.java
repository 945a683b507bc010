package loaders;

/** Loads data of type D for a model of type M. */
public interface ModelLoader<M, D> {
}
