// Stand-in for Realm's configuration (io.realm): keeps the schema version and migration it is given;
// the in-memory store needs no migration.
package io.realm

/**
 * Nothing here calls the migration, which Realm runs when the schema version rises, and addField
 * drops its attributes, such as PRIMARY_KEY, which Realm applies.
 */
class RealmConfiguration private constructor(val schemaVersion: Long, val migration: RealmMigration?) {

    class Builder {
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun schemaVersion(schemaVersion: Long): Builder = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration): Builder = apply { this.migration = migration }

        fun build() = RealmConfiguration(schemaVersion, migration)
    }
}

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class DynamicRealm internal constructor(private val schema: RealmSchema) {
    fun getSchema(): RealmSchema = schema
}

class RealmSchema {
    private val schemas = HashMap<String, RealmObjectSchema>()

    fun get(className: String): RealmObjectSchema? = schemas[className]

    fun create(className: String): RealmObjectSchema = RealmObjectSchema().also { schemas[className] = it }
}

enum class FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }

class RealmObjectSchema {
    private val fields = LinkedHashMap<String, Class<*>>()

    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        fields[fieldName] = fieldType
        return this
    }
}
