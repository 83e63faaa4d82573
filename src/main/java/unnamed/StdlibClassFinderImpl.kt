/*
 * Singleton StdlibClassFinder that looks up, in the given module, the class named by
 * StandardClassIds.a.i() through FindClassInModuleKt.a and returns its nullable result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder

object StdlibClassFinderImpl : StdlibClassFinder {

    override fun a(moduleDescriptor: ModuleDescriptor): ClassDescriptor? {
        return FindClassInModuleKt.a(moduleDescriptor, StandardClassIds.a.i())
    }
}
