package unnamed

class IntStack {
    /**
     * Starts with room for 10 and doubles when full.
     */
    private var items = IntArray(10)
    var size: Int = 0

    /**
     * Removes all elements from the list.
     */
    fun clear() {
        // Capacity is kept; old values are overwritten by later pushes.
        size = 0
    }

    /**
     * Returns the index of the first occurrence of the specified [element] in the list, or `-1` if the specified
     * [element] is not contained in the list.
     */
    fun indexOf(element: Int): Int {
        for (index in 0..<size) if (element == items[index]) return index
        return -1
    }

    /**
     * Returns true if the list has no elements.
     */
    fun isEmpty(): Boolean {
        return size == 0
    }

    /**
     * Returns the last element in the list.
     */
    fun peek(): Int {
        // Throws ArrayIndexOutOfBoundsException when empty; peekSecond needs at least two
        // elements.
        return items[size - 1]
    }

    /**
     * Returns the value at the given [index].
     */
    operator fun get(index: Int): Int {
        return items[index]
    }

    /**
     * Returns the second last element in the list.
     */
    fun peekSecond(): Int {
        return items[size - 2]
    }

    /**
     * Returns the last element in the list or the given [default] value if the list is empty.
     */
    fun peekOrDefault(default: Int): Int {
        return if (size > 0) peek() else default
    }

    /**
     * Retrieves the last element in the list and removes it.
     */
    fun pop(): Int {
        // Callers must check isEmpty first; there is no empty check here.
        return items[--size]
    }

    /**
     * Adds a new element to the end of the list.
     */
    fun push(element: Int) {
        if (size >= items.size) {
            // Growth runs 10, 20, 40 and so on.
            items = items.copyOf(items.size * 2)
        }
        items[size++] = element
    }
}
