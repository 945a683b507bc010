package keys;

/** Names one cached image. */
public interface ImageKey {
}
