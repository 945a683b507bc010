package loaders;

import wrappers.Wrapper;

/** A loader whose work is made by its wrapper only when first needed. */
public final class LazyModelLoaderFactory<M, D> implements ModelLoader<M, D> {
    public final int kind;
    public final Wrapper wrapper;

    public LazyModelLoaderFactory(int kind, Wrapper wrapper) {
        this.kind = kind;
        this.wrapper = wrapper;
    }
}
