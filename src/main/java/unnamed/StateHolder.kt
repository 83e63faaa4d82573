/*
 * Holds two mutable states behind StateUpdater. flag belongs to each instance, while sharedValue
 * lives in the companion, so every StateHolder reads and writes the same value.
 */
package unnamed

class StateHolder : StateUpdater {
    val flag = mutableStateOf(false)
    override fun setSharedValue(value: SharedValue) {
        sharedValue.value = value
    }

    override fun setFlag(value: Boolean) {
        flag.value = value
    }

    companion object {
        val sharedValue = mutableStateOf(defaultSharedValue())
    }
}
