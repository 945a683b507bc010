package model.descriptor;

/** The target an ObjectWriter writes the fields of one object to. */
public interface ObjectWriterContext {
    ObjectWriterContext add(FieldDescriptor field, Object value);
}
