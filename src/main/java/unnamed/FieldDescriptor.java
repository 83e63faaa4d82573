/*
 * Pairs a field name with annotations keyed by their annotation type. The builder collects
 * annotations and hands an unmodifiable copy to the descriptor. Descriptors therefore compare by
 * name and annotation map.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes an object field by name and its annotation properties.
 */
public final class FieldDescriptor {
    public final String name;
    /**
     * Keys are annotation classes and values the annotation instances; a null name makes equals
     * and hashCode throw.
     */
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when no annotation of exactly that type was added.
     */
    public Annotation getProperty(Class annotationType) {
        return (Annotation) properties.get(annotationType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        // Only the annotations are printed, not their type keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }

    public static final class Builder {
        public Map properties = null;
        public final String name;

        public Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            // Because of the copy, annotations added to the builder after build do not reach
            // descriptors already built; a builder with none added yields the empty map.
            Map fields = properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(properties));
            return new FieldDescriptor(name, fields);
        }

        public Builder addProperty(Annotation property) {
            if (properties == null) {
                properties = new HashMap();
            }
            // A second annotation of the same type replaces the first.
            properties.put(property.annotationType(), property);
            return this;
        }
    }
}
