package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public class ClassDescriptorNeighbors implements DFS.Neighbors {

    public final JvmBuiltInsCustomizer customizer;

    public ClassDescriptorNeighbors(JvmBuiltInsCustomizer customizer)
    {
        this.customizer = customizer;
    }

    @Override
    public Iterable getNeighbors(Object current) {
        // DFS hands nodes over as Object; each must be a ClassDescriptor, or the cast throws
        // ClassCastException.
        return JvmBuiltInsCustomizer.j(this.customizer, (ClassDescriptor) current);
    }
}
