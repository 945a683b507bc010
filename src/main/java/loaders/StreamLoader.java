package loaders;

import java.util.List;

/** A loader that hands each request on to the stream loaders registered for its model. */
public final class StreamLoader<M, D> implements ModelLoader<M, D> {
    public final List<ModelLoader<?, ?>> loaders;
    public final int kind;

    public StreamLoader(List<ModelLoader<?, ?>> loaders, int kind) {
        this.loaders = loaders;
        this.kind = kind;
    }
}
