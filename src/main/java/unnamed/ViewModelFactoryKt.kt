package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

// Falls back to the older create overloads when the factory does not implement the newer ones.
internal fun createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<out ViewModel>,
    extras: CreationExtras
): ViewModel {
    // An AbstractMethodError means the factory lacks that overload, so the Class-with-extras form
    // is tried, then the Class-only form.
    return try {
        factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass.java)
        }
    }
}
