package crypto

/** A key in its encoded form, read as numbered sections of bytes (0 = the first). */
class EncodedKey(private val sections: List<ByteArray>) {

    fun section(index: Int): ByteArray = sections[index]
}
