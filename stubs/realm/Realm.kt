// Stand-in for Realm (io.realm), whose native library does not load on the JVM: the members the app
// calls, keeping the objects in one in-memory store for the life of the process.
package io.realm

import android.content.Context

/**
 * Writes need no transaction here, whereas Realm throws IllegalStateException outside one.
 * copyToRealm returns the object itself rather than a managed copy. No primary key is consulted,
 * so copyToRealmOrUpdate stores a second object with an existing key beside the first instead of
 * updating it.
 */
class Realm private constructor() {

    fun <E> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(clazz, objectsOf(clazz).toList())

    fun beginTransaction() {}

    fun commitTransaction() {}

    fun close() {}

    fun delete(clazz: Class<*>) {
        synchronized(store) { store.remove(clazz) }
    }

    fun <E : Any> copyToRealm(obj: E): E = insertOrUpdate(obj).let { obj }

    fun <E : Any> copyToRealmOrUpdate(obj: E): E = insertOrUpdate(obj).let { obj }

    fun insert(obj: Any) = insertOrUpdate(obj)

    /**
     * Stores the object once; storing the same object again leaves it where it is, and an object
     * once stored, even if deleted since, is not stored again.
     */
    fun insertOrUpdate(obj: Any) {
        synchronized(store) {
            if (obj is RealmObject) {
                if (obj.managed) return
                obj.managed = true
            }
            val objects = store.getOrPut(obj.javaClass) { mutableListOf() }
            if (objects.none { it === obj }) objects.add(obj)
        }
    }

    companion object {
        private val store = HashMap<Class<*>, MutableList<Any>>()
        private var configuration: RealmConfiguration? = null

        @Suppress("UNCHECKED_CAST")
        internal fun <E> objectsOf(clazz: Class<E>): List<E> =
            synchronized(store) { (store[clazz] ?: emptyList<Any>()).toList() as List<E> }

        internal fun remove(obj: Any) {
            synchronized(store) { store[obj.javaClass]?.removeAll { it === obj } }
        }

        @JvmStatic
        fun init(context: Context) {}

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            this.configuration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm = Realm()
    }
}

open class RealmObject {
    internal var managed = false

    fun deleteFromRealm() = Realm.remove(this)
}

enum class Sort { ASCENDING, DESCENDING }

class RealmQuery<E> internal constructor(private val clazz: Class<E>, private var items: List<E>) {

    fun equalTo(fieldName: String, value: Any?): RealmQuery<E> {
        items = items.filter { valueOf(it, fieldName) == value }
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> {
        val sorted = items.sortedBy { valueOf(it, fieldName) as Comparable<Any>? }
        items = if (sortOrder == Sort.DESCENDING) sorted.reversed() else sorted
        return this
    }

    fun findAll(): RealmResults<E> = RealmResults(items)

    fun findFirst(): E? = items.firstOrNull()

    fun count(): Long = items.size.toLong()

    private fun valueOf(obj: E, fieldName: String): Any? {
        var type: Class<*>? = clazz
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == fieldName }?.let {
                it.isAccessible = true
                return it.get(obj)
            }
            type = type.superclass
        }
        throw IllegalArgumentException("No field $fieldName in ${clazz.name}")
    }
}

class RealmResults<E> internal constructor(private val items: List<E>) : java.util.AbstractList<E>() {
    override val size: Int get() = items.size
    override fun get(index: Int): E = items[index]
}
