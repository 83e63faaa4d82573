// Stand-in for Realm's proxy interface (io.realm.internal): the stored copies of this stand-in are
// the objects themselves, so no object is ever a proxy.
package io.realm.internal

interface RealmObjectProxy {
    fun `realm$injectObjectContext`()
}
