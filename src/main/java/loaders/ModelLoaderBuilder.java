package loaders;

/** Builds a model loader from the loaders already registered. */
public interface ModelLoaderBuilder {
    ModelLoader<?, ?> build(ModelRegistry registry);
}
