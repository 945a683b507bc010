package U1;

/** Turns a decoded resource of one class into one of another (the image pipeline's transcoder). */
public interface ResourceTranscoder {
    Object transcode(Object resource);
}
