/*
 * Byte and integer helpers: comparing ranges of two arrays, checking bounds, reversing byte order
 * and formatting hex through okio's HEX_DIGIT_CHARS table.
 */
package app.net

import okio.internal.HEX_DIGIT_CHARS

/**
 * Compares byteCount bytes from each offset without bounds checks, so out-of-range offsets throw,
 * and a count of 0 returns true.
 */
@PublishedApi
internal fun rangeEquals(a: ByteArray, offset: Int, b: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + offset] != b[i + otherOffset]) return false
    }
    return true
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // offset or byteCount is negative when either one is. Writing size - offset < byteCount avoids
    // the overflow that offset + byteCount could hit.
    if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=${size} offset=${offset} byteCount=${byteCount}")
    }
}

internal fun Int.reverseBytes(): Int {
    // 0x12345678 becomes 0x78563412; ushr keeps the moved top byte from sign-extending.
    return (and(-0x1000000) ushr 24
            or (and(0x00ff0000) ushr 8)
            or (and(0x0000ff00) shl 8)
            or (and(0x000000ff) shl 24))
}

internal fun Short.reverseShort(): Short {
    val i = toInt() and 0xffff
    // 0x1234 becomes 0x3412; masking to 0xffff first drops sign extension from negative shorts.
    return ((i and 0xff00 ushr 8) + (i and 0x00ff shl 8)).toShort()
}

internal fun Byte.toHex(): String {
    return String(charArrayOf(HEX_DIGIT_CHARS[toInt() shr 4 and 0xf], HEX_DIGIT_CHARS[toInt() and 0xf]))
}

internal fun Int.toHex(): String {
    if (this == 0) return "0"

    // Mask every nibble and convert to hex.
    val result = char()
    // Leading zeros are trimmed: 255 gives "000000ff" and returns "ff". Zero is handled above
    // because indexOfFirst would return -1.
    val firstNonZero = result.indexOfFirst { it != '0' }
    return String(result, firstNonZero, result.size - firstNonZero)
}

/**
 * Fills all eight digits, most significant nibble first.
 */
private fun Int.char() = CharArray(8).apply {
    this@apply[0] = HEX_DIGIT_CHARS[this@char shr 28 and 0xf]
    this@apply[1] = HEX_DIGIT_CHARS[this@char shr 24 and 0xf]
    this@apply[2] = HEX_DIGIT_CHARS[this@char shr 20 and 0xf]
    this@apply[3] = HEX_DIGIT_CHARS[this@char shr 16 and 0xf]
    this@apply[4] = HEX_DIGIT_CHARS[this@char shr 12 and 0xf]
    this@apply[5] = HEX_DIGIT_CHARS[this@char shr 8 and 0xf]
    this@apply[6] = HEX_DIGIT_CHARS[this@char shr 4 and 0xf]
    this@apply[7] = HEX_DIGIT_CHARS[this@char and 0xf]
}
