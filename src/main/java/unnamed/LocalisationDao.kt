/*
 * Every call suspends, so it must be made from a coroutine; reads and the ETag lookup are all
 * filtered by language code.
 */
package unnamed

/**
 * Room DAO of the `localisation` table: the server's translations per language code, each row
 * tagged with the ETag it was downloaded under.
 */
interface LocalisationDao {
    /**
     * Null when no row of that code is stored.
     */
    suspend fun getEtag(code: String): String?

    suspend fun getAll(code: String): List<LocalisationEntity>

    suspend fun insertAll(items: List<LocalisationEntity>)

    suspend fun update(item: LocalisationEntity)
}
