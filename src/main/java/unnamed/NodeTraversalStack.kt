/*
 * Keeps a stack of NodeStack levels. A parallel counts array holds the index of the next value to
 * return at each level, so pop empties the top level before the one below shows, and push doubles
 * both arrays when they fill.
 */
package unnamed

class NodeTraversalStack {
  var size = 0
  var counts = IntArray(16)
  var items = arrayOfNulls<NodeStack>(16)

  val isNotEmpty: Boolean
    get() = if (size > 0) counts[size - 1] >= 0 else false

  fun pop(): Any? {
    val stackSize = size
    check(stackSize > 0) { "Cannot call pop() on an empty stack. Guard with a call to isNotEmpty()" }
    val index = stackSize - 1
    val move = counts[index]
    val set = items[index]!!
    // A three-value node starts at 2, so pops return values()[2], [1] and [0], and the last of
    // these also clears the level.
    if (move > 0) {
      counts[index]--
    } else if (move == 0) {
      items[index] = null
      size--
    }
    return set.values()[move]
  }

  /**
   * 将 [node] 压入栈顶；之后 [pop] 从最后一个元素到第一个元素依次返回它的值。
   */
  fun push(node: NodeStack) {
    // 空节点不入栈
    if (node.isEmpty) return
    val stackSize = size

    if (stackSize >= counts.size) {
      counts = counts.copyOf(counts.size * 2)
      items = items.copyOf(items.size * 2)
    }

    // 计数值为该层下一个要弹出的元素下标
    counts[stackSize] = node.size - 1
    items[stackSize] = node
    size=stackSize+1
  }
}
