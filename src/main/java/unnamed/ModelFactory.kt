package unnamed

import kotlin.reflect.KClass

/**
 * Oversees the creation of models.
 */
sealed class ModelFactory {

    /**
     * Create new model of specified model class given extras.
     */
    abstract fun create(modelClass: KClass<out Model>, extras: Any?): Model
}
