package model.descriptor;

/** The target an ObjectEncoder writes the fields of one object to. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value);
}
