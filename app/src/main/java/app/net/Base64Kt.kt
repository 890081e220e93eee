/*
 * Base64-encodes byte arrays with a chosen 64-character alphabet, the standard one by default or
 * the URL-safe one, both kept as bytes from okio's UTF-8 encoding. The output is always padded
 * with '='.
 */
package app.net

import okio.ByteString.Companion.encodeUtf8

private val standardAlphabet =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8()
                .data
private val urlSafeAlphabet =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8()
                .data

/**
 * Encodes bytes using Base64 encoding scheme specified by [map]. Defaults to the standard alphabet
 */
fun ByteArray.encodeBase64(map: ByteArray = standardAlphabet): String {
    // Four output characters per started group of three bytes; for example, 5 bytes give (5+2)/3*4
    // = 8.
    val out = ByteArray((size + 2) / 3 * 4)
    val end = size - size % 3
    var i = 0
    var index = 0
    while (i < end) {
        val byte0 = get(i++)
        val byte1 = get(i++)
        val byte2 = get(i++)
        // Each full group splits into four 6-bit indexes. Masking with 0xff removes sign
        // extension, so byte 0xFF gives 255 shr 2 = 63.
        out[index++] = map[byte0.toInt() and 0xff shr 2]
        out[index++] = map[(byte0.toInt() and 0x03 shl 4) or (byte1.toInt() and 0xff shr 4)]
        out[index++] = map[(byte1.toInt() and 0x0f shl 2) or (byte2.toInt() and 0xff shr 6)]
        out[index++] = map[byte2.toInt() and 0x3f]
    }
    // One leftover byte yields two characters plus "=="; two leftover bytes yield three characters
    // plus "=".
    when (size - end) {
        1 -> {
            val byte0 = get(i)
            out[index++] = map[byte0.toInt() and 0xff shr 2]
            out[index++] = map[byte0.toInt() and 0x03 shl 4]
            out[index++] = '='.toByte()
            out[index] = '='.toByte()
        }
        2 -> {
            val byte0 = get(i++)
            val byte1 = get(i)
            out[index++] = map[byte0.toInt() and 0xff shr 2]
            out[index++] = map[(byte0.toInt() and 0x03 shl 4) or (byte1.toInt() and 0xff shr 4)]
            out[index++] = map[byte1.toInt() and 0x0f shl 2]
            out[index] = '='.toByte()
        }
    }
    return out.toUtf8String()
}
