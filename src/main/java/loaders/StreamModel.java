package loaders;

/** The model class whose registered stream loaders a StreamLoader hands on to. */
public final class StreamModel {
}
