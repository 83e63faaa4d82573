/*
 * Runtime instance of the MarkerAnnotation type, shared as INSTANCE, plus a helper that puts it at
 * the front of an annotation array unless one is already present.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class NonNullAnnotation implements MarkerAnnotation {

    public static final MarkerAnnotation INSTANCE = new NonNullAnnotation();

    public static Annotation[] withAnnotation(Annotation[] typeLevelAnnotations) {
        if(ReflectionUtils.isAnnotationPresent(typeLevelAnnotations, MarkerAnnotation.class)) return typeLevelAnnotations;

        // For example, two annotations in give three out, with INSTANCE at index 0 and the
        // originals at 1 and 2.
        Annotation[] newTypeLevelAnnotations = new Annotation[typeLevelAnnotations.length + 1];
        newTypeLevelAnnotations[0] = INSTANCE;
        System.arraycopy(typeLevelAnnotations, 0, newTypeLevelAnnotations, 1, typeLevelAnnotations.length);

        return newTypeLevelAnnotations;
    }

    @Override public Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MarkerAnnotation;
    }

    @Override public int hashCode() {
        // Any MarkerAnnotation compares equal, and under the Annotation contract an annotation
        // without members has hash code 0.
        return 0;
    }

    @Override public String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }
}
