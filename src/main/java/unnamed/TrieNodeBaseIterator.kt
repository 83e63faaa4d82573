/*
 * Walks a buffer with cursor v and end bound e. Slots below e are read two at a time through c and
 * j. Slots from e up to the buffer's length hold TrieNode children, which e reads and l steps one
 * at a time. o, or n starting from 0, resets the buffer, bound and cursor, and hasNext reports
 * whether v is still below e.
 */
package unnamed

abstract class TrieNodeBaseIterator : Iterator<Any?> {

    private var c: Array<Any?> = TrieNode.e.a().p()
    private var e = 0
    private var v = 0

    fun c(): Any? {
        DebugAssertions.check(h())
        return c[v]
    }

    fun e(): TrieNode<*, *> {
        DebugAssertions.check(i())
        return c[v] as TrieNode<*, *>
    }

    fun f(): Array<Any?> {
        return c
    }

    fun g(): Int {
        return v
    }

    fun h(): Boolean {
        return v < e
    }

    override fun hasNext(): Boolean {
        return h()
    }

    fun i(): Boolean {
        DebugAssertions.check(!h())
        return v < c.size
    }

    fun j() {
        DebugAssertions.check(h())
        v += 2
    }

    fun l() {
        DebugAssertions.check(i())
        v++
    }

    fun n(buffer: Array<Any?>, size: Int) {
        o(buffer, size, 0)
    }

    fun o(buffer: Array<Any?>, size: Int, index: Int) {
        this.c = buffer
        this.e = size
        this.v = index
    }

    fun p(index: Int) {
        this.v = index
    }
}
