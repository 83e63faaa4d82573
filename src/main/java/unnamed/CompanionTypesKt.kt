/*
 * Maps each Kotlin primitive, unsigned, String, Unit and Duration type, and each of their array
 * types, to a matching Serializer2 by returning a named value. The companion-taking functions
 * never read their argument: passing a companion such as Int only chooses the element type. Array
 * functions take no argument at all, and unitType takes the Unit value itself. No function keeps
 * state or branches, so repeated calls return whatever the referenced name holds.
 */
package unnamed

import kotlin.UByte
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort
import kotlin.time.Duration

/**
 * Array functions have no parameter, because array types have no companion to select them by.
 */
public fun booleanArrayType(): Serializer2<BooleanArray> {
  return BooleanArraySerializer
}

public fun byteArrayType(): Serializer2<ByteArray> {
  return ByteArraySerializer
}

public fun booleanCompanion(obj: Boolean.Companion): Serializer2<Boolean> {
  return BooleanSerializer
}

public fun byteCompanion(obj: Byte.Companion): Serializer2<Byte> {
  return ByteSerializer
}

public fun charCompanion(obj: Char.Companion): Serializer2<Char> {
  return CharSerializer
}

public fun doubleCompanion(obj: Double.Companion): Serializer2<Double> {
  return DoubleSerializer
}

public fun durationCompanion(companion: Duration.Companion): Serializer2<Duration> {
  return DurationSerializer
}

public fun floatCompanion(obj: Float.Companion): Serializer2<Float> {
  return FloatSerializer
}

public fun longArrayType(): Serializer2<LongArray> {
  return LongArraySerializer
}

public fun intArrayType(): Serializer2<IntArray> {
  return IntArraySerializer
}

public fun charArrayType(): Serializer2<CharArray> {
  return CharArraySerializer
}

public fun floatArrayType(): Serializer2<FloatArray> {
  return FloatArraySerializer
}

public fun intCompanion(obj: Int.Companion): Serializer2<Int> {
  return IntSerializer
}

public fun shortArrayType(): Serializer2<ShortArray> {
  return ShortArraySerializer
}

public fun longCompanion(obj: Long.Companion): Serializer2<Long> {
  return LongSerializer
}

public fun ubyteArrayType(): Serializer2<UByteArray> {
  return UByteArraySerializer
}

public fun stringArrayType(): Serializer2<Array<String>> {
  return StringArraySerializer
}

public fun uintArrayType(): Serializer2<UIntArray> {
  // The UInt array case returns UIntArrayEncoder, so that value must be typed as a
  // Serializer2<UIntArray> for this to compile.
  return UIntArrayEncoder
}

public fun shortCompanion(obj: Short.Companion): Serializer2<Short> {
  return ShortSerializer
}

public fun stringCompanion(obj: String.Companion): Serializer2<String> {
  return StringSerializer
}

public fun ulongArrayType(): Serializer2<ULongArray> {
  return ULongArraySerializer
}

public fun ubyteCompanion(companion: UByte.Companion): Serializer2<UByte> {
  return UByteSerializer
}

public fun uintCompanion(companion: UInt.Companion): Serializer2<UInt> {
  return UIntSerializer
}

public fun ulongCompanion(companion: ULong.Companion): Serializer2<ULong> {
  return ULongSerializer
}

/**
 * Unlike the companion functions, this takes the Unit value itself, the type's only instance, as
 * its selector.
 */
public fun unitType(unit: Unit): Serializer2<Unit> {
  return UnitSerializer
}

public fun ushortCompanion(companion: UShort.Companion): Serializer2<UShort> {
  return UShortSerializer
}

public fun doubleArrayType(): Serializer2<DoubleArray> {
  return DoubleArraySerializer
}

public fun ushortArrayType(): Serializer2<UShortArray> {
  return UShortArraySerializer
}
