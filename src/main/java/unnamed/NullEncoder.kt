/*
 * Supplies a singleton encoder whose primitive, enum and value writes all do nothing. Encoding
 * through it produces no output and changes no state.
 */
package unnamed

/**
 * NullEncoder without encoding abilities, just for stubbing
 */
object NullEncoder : BaseEncoder() {
    override val serializersModule: ModelFactory = emptyModelFactory()

    override fun encodeDouble(value: Double) {}
    override fun encodeShort(value: Short) {}
    override fun encodeValue(value: Any) {}
    override fun encodeByte(value: Byte) {}
    override fun encodeBoolean(value: Boolean) {}
    override fun encodeFloat(value: Float) {}
    override fun encodeChar(value: Char) {}
    /**
     * Both the descriptor and the chosen index are discarded.
     */
    override fun encodeEnum(enumDescriptor: IndexedCollection, index: Int) {}
    override fun encodeInt(value: Int) {}
    override fun encodeLong(value: Long) {}
    override fun encodeString(value: String) {}
}
