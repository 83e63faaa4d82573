/*
 * A ListSerializer specialized for List<Any>, adding no members of its own.
 */
package unnamed

class ObjectListSerializer : ListSerializer<List<Any>>()
