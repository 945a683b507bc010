/*
 * Collects a field name and its properties, then makes a descriptor whose property map is a
 * read-only copy.
 */
package model.builder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import model.descriptor.FieldDescriptor;

/**
 * Builds a FieldDescriptor: a field name and its properties, keyed by class.
 */
public final class FieldDescriptorBuilder {
    private final String name;
    private final Map<Class<?>, Object> properties = new HashMap<>();

    public FieldDescriptorBuilder(String name) {
        this.name = name;
    }

    public FieldDescriptorBuilder withProperty(Object property) {
        // Keyed by runtime class, so a second property of the same class replaces the first, and a
        // null property throws here.
        properties.put(property.getClass(), property);
        return this;
    }

    public FieldDescriptor build() {
        return new FieldDescriptor(name, Collections.unmodifiableMap(new HashMap<>(properties)));
    }
}
