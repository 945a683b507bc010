package model.descriptor;

import model.builder.FieldDescriptorBuilder;

/** Starts the descriptor of a named field. */
public final class FieldNames {

    private FieldNames() {
    }

    public static FieldDescriptorBuilder createNameKey(String name) {
        return new FieldDescriptorBuilder(name);
    }
}
