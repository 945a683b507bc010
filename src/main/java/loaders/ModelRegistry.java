package loaders;

import java.util.List;

/** The registered loaders, looked up by model and data class. */
public interface ModelRegistry {
    List<ModelLoader<?, ?>> getLoaders(Class<?> modelClass, Class<?> dataClass);
}
