/*
 * Holds one localised string with its key, value, code and etag behind read-only getters, along
 * with a mutable used flag.
 */
package unnamed

data class LocalisationEntity(
    private val id: Int = 0,
    private val etag: String? = "",
    private val stringkey: String? = "",
    private val value: String? = "",
    private val code: String? = "",
    var used: Boolean? = false
) {

    fun getStringKey(): String? = stringkey

    fun getEtag(): String? = etag

    fun getValue(): String? = value

    fun getId(): Int = id

    fun getCode(): String? = code

    companion object Factory {
        /**
         * Leaves id at 0 and used at false.
         */
        fun create(code: String, etag: String, stringkey: String, value: String) =
            LocalisationEntity(
                etag = etag,
                stringkey = stringkey,
                value = value,
                code = code
            )

        /**
         * Builds one entity per map entry in the map's iteration order, and an empty map gives an
         * empty list.
         */
        fun createList(code: String, etag: String, map: Map<String, String>): List<LocalisationEntity> {
            return map.map { create(code, etag, it.key, it.value) }
        }
    }
}
