package pipeline;

/** Where the encode pipeline writes its output. */
public interface Sink {
}
