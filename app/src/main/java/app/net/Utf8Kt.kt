package app.net

/**
 * Converts given String to UTF-8 ByteArray
 *
 * @receiver String to encode
 * @return UTF-8 [ByteArray]
 */
fun String.asUtf8ToByteArray(): ByteArray = encodeToByteArray()

/**
 * Converts *UTF-8* byte array to String
 *
 * @receiver byte sequence to decode
 * @return decoded String
 */
fun ByteArray.toUtf8String(): String = decodeToString()
