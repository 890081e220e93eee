package app.text

import app.net.Segment

/**
 * Returns the index of the segment that holds the byte at position [element].
 */
internal fun Segment.segment(
  element: Int,
): Int {
  // The search uses element + 1; a miss is mapped to the insertion point, the first entry greater
  // than element + 1.
  return directory.binarySearch(
    element = element + 1,
    fromIndex = 0,
    toIndex = segments.size,
  ).let {
    // inv() turns -(insertion point) - 1 back into the insertion point.
    if (it < 0) it.inv() else it
  }
}

/**
 * Searches this sorted array between [fromIndex] and [toIndex] for [element]. Returns its
 * index, or `-(insertion point) - 1` if it is absent.
 *
 * If the given array is not sorted, the results are undefined.
 */
internal fun IntArray.binarySearch(
  element: Int,
  fromIndex: Int,
  toIndex: Int,
): Int {
  var low = fromIndex
  var high = toIndex - 1

  while (low <= high) {
    // ushr keeps the midpoint correct even if low + high overflows Int.
    val mid = (low + high).ushr(1)
    val midVal = this[mid]

    when {
      midVal < element -> low = mid + 1
      midVal > element -> high = mid - 1
      else -> return mid
    }
  }
  // Negative even for insertion point 0 (-1), so a miss never looks like a hit.
  return -(low + 1)
}
