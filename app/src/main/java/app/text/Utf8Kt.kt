package app.text

import app.net.Buffer
import app.net.BufferedSink

/**
 * Lowercase digits indexed by nibble value 0..15.
 */
internal val HEX_DIGITS =
  charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Returns the number of UTF-16 chars taken by the first [codePointCount] code points of this
 * UTF-8 array. Returns `-1` if a control character other than `\r` and `\n`, a replacement
 * character or a malformed sequence comes before them.
 */
internal fun ByteArray.utf8PrefixLength(
  codePointCount: Int,
): Int {
  return decodeUtf8Prefix(
    s = this,
    codePointCount = codePointCount,
  )
}

private fun decodeUtf8Prefix(
  s: ByteArray,
  codePointCount: Int,
): Int {
  val limit = s.size
  var charCount = 0
  var codePointIndex = 0
  var index = 0
  // A malformed sequence counts as a replacement character: it ends the search with the
  // char count if it is the code point sought, else with -1.
  while (index < limit) {
    val c = s[index].toInt()

    // Bytes are signed, so any non-negative value is a single-byte ASCII code point.
    if (c >= 0) { // Bit pattern 0xxxxxxx
      // Runs after the post-increment: once codePointCount code points have passed, the chars
      // counted before this one are returned.
      if (codePointIndex++ == codePointCount) return charCount
      // Rejects C0 and C1 controls other than CR and LF, and U+FFFD.
      if ((c != '\r'.code && c != '\n'.code && (c in 0..31 || c in 127..159)) ||
        c == '\ufffd'.code
      ) {
        return -1
      }
      charCount += if (c < 0x10000) {
        1
      } else {
        2
      }
      index++
    } else if (c shr 5 == -2) { // Bit pattern 110xxxxx
      if (limit <= index + 1) {
        // Truncated sequence.
        return if (codePointIndex == codePointCount) charCount else -1
      }
      val bytesConsumed = 2
      val byte2 = s[index + 1].toInt()
      if ((byte2 and 0xc0) != 0x80) {
        // Not a valid trailing byte.
        return if (codePointIndex == codePointCount) charCount else -1
      }

      // The xor removes the marker bits and the sign extension. Example: C3 A9 gives 0xF69 xor
      // 0xF80 = 0xE9.
      val codePoint = (c shl 6) xor byte2 xor 0xF80

      // Values below 0x80 fit in one byte, so C0 80 is overlong.
      if (codePoint < 0x80) {
        // Reject overlong sequences.
        return if (codePointIndex == codePointCount) charCount else -1
      }

      if (codePointIndex++ == codePointCount) return charCount
      if ((codePoint != '\r'.code && codePoint != '\n'.code && (codePoint in 0..31 || codePoint in 127..159)) ||
        codePoint == '\ufffd'.code
      ) {
        return -1
      }
      charCount += if (codePoint < 0x10000) {
        1
      } else {
        2
      }
      index += bytesConsumed
    } else if (c shr 4 == -2) { // Bit pattern 1110xxxx
      if (limit <= index + 2) {
        // Truncated sequence.
        return if (codePointIndex == codePointCount) charCount else -1
      }
      val byte2 = s[index + 1].toInt()
      if ((byte2 and 0xc0) != 0x80) {
        // Not a valid trailing byte.
        return if (codePointIndex == codePointCount) charCount else -1
      }
      val byte3 = s[index + 2].toInt()
      if ((byte3 and 0xc0) != 0x80) {
        // Not a valid trailing byte.
        return if (codePointIndex == codePointCount) charCount else -1
      }

      val codePoint =
        (c shl 12) xor (byte2 shl 6) xor byte3 xor 0xFFFE1F80.toInt()

      if (codePoint < 0x800) {
        // Reject overlong sequences.
        return if (codePointIndex == codePointCount) charCount else -1
      }

      // UTF-16 surrogate values are not valid code points in UTF-8.
      if (codePoint in (Char.MIN_SURROGATE.code)..Char.MAX_SURROGATE.code) {
        // Reject partial surrogates.
        return if (codePointIndex == codePointCount) charCount else -1
      }

      if (codePointIndex++ == codePointCount) return charCount
      if ((codePoint != '\r'.code && codePoint != '\n'.code && (codePoint in 0..31 || codePoint in 127..159)) ||
        codePoint == '\ufffd'.code
      ) {
        return -1
      }

      charCount += if (codePoint < 0x10000) {
        1
      } else {
        2
      }

      index += 3

    } else if (c shr 3 == -2) { // Bit pattern 11110xxx
      if (limit <= index + 3) {
        // Truncated sequence.
        return if (codePointIndex == codePointCount) charCount else -1
      }
      val byte2 = s[index + 1].toInt()
      if ((byte2 and 0xc0) != 0x80) {
        // Not a valid trailing byte.
        return if (codePointIndex == codePointCount) charCount else -1
      }
      val byte3 = s[index + 2].toInt()
      if ((byte3 and 0xc0) != 0x80) {
        // Not a valid trailing byte.
        return if (codePointIndex == codePointCount) charCount else -1
      }
      val byte4 = s[index + 3].toInt()
      if ((byte4 and 0xc0) != 0x80) {
        // Not a valid trailing byte.
        return if (codePointIndex == codePointCount) charCount else -1
      }
      val codePoint =
        (c shl 18) xor (byte2 shl 12) xor (byte3 shl 6) xor byte4 xor 0x381F80

      if (codePoint > 0x10ffff) {
        // Reject code points that don't exist in Unicode.
        return if (codePointIndex == codePointCount) charCount else -1
      }

      if (codePoint in (Char.MIN_SURROGATE.code)..Char.MAX_SURROGATE.code) {
        // Reject partial surrogates.
        return if (codePointIndex == codePointCount) charCount else -1
      }

      // Passing this check means the code point needs a surrogate pair, so it counts as 2 chars.
      if (codePoint < 0x10000) {
        // Reject overlong sequences.
        return if (codePointIndex == codePointCount) charCount else -1
      }

      if (codePointIndex++ == codePointCount) return charCount
      if ((codePoint != '\r'.code && codePoint != '\n'.code && (codePoint in 0..31 || codePoint in 127..159)) ||
        codePoint == '\ufffd'.code
      ) {
        return -1
      }

      charCount += if (codePoint < 0x10000) {
        1
      } else {
        2
      }
      index += 4
    } else {
      // Not a valid leading byte.
      return if (codePointIndex == codePointCount) charCount else -1
    }
  }
  // Input with fewer than codePointCount code points yields the full char count, not -1.
  return charCount
}

internal fun BufferedSink.commonWrite(
  buffer: Buffer,
  offset: Int,
  byteCount: Int,
) {
  this.buffer.write(buffer, offset, byteCount)
}

/** Returns the value of this hex digit. */
fun Char.parseHexDigit(): Int {
  // Accepts both letter cases, so 'F' and 'f' both give 15; any other char throws.
  when (this) {
    in '0'..'9' -> return this - '0'
    in 'a'..'f' -> return this - 'a' + 10
    in 'A'..'F' -> return this - 'A' + 10
  }
  throw IllegalArgumentException("Unexpected hex digit: $this")
}
