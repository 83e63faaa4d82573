/*
 * Reads the Java module name of a continuation's class through reflection on Class.getModule,
 * Module.getDescriptor and ModuleDescriptor.name. The three methods are looked up on the first
 * call and kept in cachedMethods. If any lookup throws, a shared empty fallback is cached, and
 * from then on every call returns null.
 */
package unnamed

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object ModuleNameResolver {

    private class ModuleMethods(
        val getModuleMethod: Method?,
        val getDescriptorMethod: Method?,
        val getNameMethod: Method?
    )

    /**
     * Marker instance; ModuleMethods has no equals, so the check in getModuleName compares
     * identity with this object.
     */
    private val FALLBACK_METHODS = ModuleMethods(null, null, null)
    private var cachedMethods: ModuleMethods? = null
    private fun resolveModuleMethods(continuation: BaseContinuationImpl) = try {
        val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
        val moduleClass = continuation.javaClass.classLoader.loadClass("java.lang.Module")
        val getDescriptorMethod = moduleClass.getDeclaredMethod("getDescriptor")
        val descriptorClass =
            continuation.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
        val getNameMethod = descriptorClass.getDeclaredMethod("name")
        ModuleMethods(
            getModuleMethod,
            getDescriptorMethod,
            getNameMethod
        ).also {
            cachedMethods = it
        }
    } catch (t: Exception) {
        // The failed lookup is cached too, so the reflection is not retried on later calls.
        FALLBACK_METHODS.also {
            cachedMethods = it
        }
    }

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val methods: ModuleMethods = cachedMethods ?: resolveModuleMethods(continuation)
        // The chain stops with null as soon as getModule, getDescriptor or name yields null, or
        // when the name is not a String.
        return if (methods == FALLBACK_METHODS) null else methods.getModuleMethod?.invoke(continuation::class.java)
            ?.let { methods.getDescriptorMethod?.invoke(it) }
            ?.let { methods.getNameMethod?.invoke(it) as? String }
    }
}
