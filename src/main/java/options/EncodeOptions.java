package options;

/** Settings that go with one image encode. */
public interface EncodeOptions {
}
