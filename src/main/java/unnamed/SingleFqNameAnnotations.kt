/*
 * An Annotations view that finds only the single FqName given at construction and returns the
 * shared MatchedAnnotationDescriptor for it. It reports itself as non-empty yet iterates no
 * elements, so presence is visible only through findAnnotation.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class SingleFqNameAnnotations(private val fqNameToMatch: FqName) : Annotations {
    override fun findAnnotation(fqName: FqName): MatchedAnnotationDescriptor? =
        if (fqName == fqNameToMatch) MatchedAnnotationDescriptor
        else null

    override fun isEmpty(): Boolean =
        false

    override fun iterator(): Iterator<AnnotationDescriptor> =
        ListUtils.emptyList().iterator()
}
