/*
 * Checks WebSocket close codes against the allowed and reserved ranges, and XOR-masks a payload
 * that may be split across several segments reached through a FrameCursor, carrying the key
 * position from one segment to the next.
 */
package unnamed

object CloseCodeValidator {

    fun closeCodeError(code: Int): String? {
        if (code !in 1000..4999) {
            return "Code must be in range [1000,5000): $code"
        }
        // Reserved codes are 1004 to 1006 and 1015 to 2999, so 1005 and 2000 are rejected while
        // 1000 and 3000 pass.
        if (code in 1004..1006 || code in 1015..2999) {
            return "Code $code is reserved and may not be used."
        }
        return null
    }

    fun maskPayload(cursor: WebSocketFrame.FrameCursor, key: ByteArray) {
        var i = 0
        val keyLength = key.size
        do {
            val payload = cursor.bytes
            var start = cursor.start
            val end = cursor.end
            if (payload != null) {
                // XOR every byte of the current segment with the repeating key
                while (start < end) {
                    // Resetting i to localIndex + 1 keeps it small and carries the key position
                    // across segments: with a 4-byte key, a 3-byte segment leaves i at 3, so the
                    // next segment starts at key[3].
                    val localIndex = i % keyLength
                    payload[start] = (payload[start].toInt() xor key[localIndex].toInt()).toByte()
                    start++
                    i = localIndex + 1
                }
            }
        } while (cursor.next() != -1)
    }

    /**
     * Throws IllegalArgumentException with the message from closeCodeError when the code is out of
     * range or reserved.
     */
    fun requireValidCloseCode(code: Int) {
        val error = closeCodeError(code)
        require(error == null) { error.toString() }
    }
}
