package model.descriptor;

/** Writes the fields of value into the encoder context. */
public interface ObjectEncoder {
    void encode(Object value, Object context);
}
