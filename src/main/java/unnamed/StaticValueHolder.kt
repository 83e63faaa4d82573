package unnamed

/**
 * A [ValueProvider] that provides the same value with every resolve call.
 *
 * @property value the value that this provider provides.
 */
class StaticValueHolder(val value: Any?) : ValueProvider {
    /**
     * Every context gets the same instance, which is never copied.
     */
    override fun resolve(context: ResolveContext): Any? = value

    override fun toString(): String {
        return "StaticValueHolder(value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticValueHolder) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, which keeps it consistent with equals.
        return value.hashCode()
    }

}
