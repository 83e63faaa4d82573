/*
 * Int serializer object: returns one shared descriptor and hands each value to encoder.r.
 */
package unnamed

object IntSerializer : t30<Int> {
    private val descriptor: iO0 =
        wu0("kotlin.Int", uu0.f.a)

    override fun d(): iO0 = descriptor

    override fun a(encoder: zI, value: Int) {
        encoder.r(value)
    }
}
