package unnamed

import java.util.ConcurrentModificationException

internal fun ArraySet<*>.allocArrays(size: Int) {
  hashes = IntArray(size)
  array = arrayOfNulls<Any?>(size)
}

internal fun ArraySet<*>.binarySearchHashes(hash: Int): Int = try {
  EmptyArrays.binarySearch(hashes, size, hash)
} catch (e: IndexOutOfBoundsException) {
  // An out-of-range read means size and hashes disagree, so it is reported as concurrent
  // modification.
  throw ConcurrentModificationException()
}

internal fun ArraySet<*>.indexOfKeyWithHash(key: Any?, hash: Int): Int {
  val N = size
  if (N == 0) return -1
  var index = binarySearchHashes(hash)
  // if hash is not found, index is the inverted insertion point
  if (index < 0) return index
  // if hash is found, but key does not match then the key is somewhere nearby
  if (key == array[index]) return index
  // When the key is absent, nextIndex ends just past the equal-hash run: hashes [3,5,5,8] with
  // hash 5 give ~3 = -4.
  var nextIndex = index + 1
  while (nextIndex < N && hashes[nextIndex] == hash) {
    if (key == array[nextIndex]) return nextIndex
    nextIndex++
  }
  var prevIndex = index - 1
  while (prevIndex >= 0 && hashes[prevIndex] == hash) {
    if (key == array[prevIndex]) return prevIndex
    prevIndex--
  }
  // not found, return inverted insertion point
  return nextIndex.inv()
}

internal fun ArraySet<*>.indexOfNull() = indexOfKeyWithHash(null, 0)
