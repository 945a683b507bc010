package app.hilt;

/**
 * Implemented by the application, activities, fragments and services that hold a generated
 * component; Hilt's managers and EntryPoints look the component up through it.
 */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    @Override
    Object generatedComponent();
}
