package pipeline;

/** One frame handed along the encode pipeline. */
public interface Frame {
}
