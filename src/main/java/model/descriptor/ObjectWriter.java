package model.descriptor;

/** Writes the fields of value into the writer context. */
public interface ObjectWriter {
    void encode(Object value, Object context);
}
