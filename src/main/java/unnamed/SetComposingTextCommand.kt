package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Command that carries a new composing text and the cursor position relative to it.
 *
 * @param annotatedText the new composing text
 * @param newCursorPosition the new cursor position relative to the composing text
 */
class SetComposingTextCommand(
    val annotatedText: AnnotatedString,
    val newCursorPosition: Int
) : TextCommand {

    /**
     * Creates a SetComposingTextCommand with String instead of AnnotatedString.
     *
     * @see SetComposingTextCommand
     */
    constructor(text: String, newCursorPosition: Int) :
        this(AnnotatedString(text), newCursorPosition)

    val text: String get() = annotatedText.text

    /**
     * Compares only the plain text and the cursor position. Commands whose annotatedText differs
     * only in styling or annotations are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        if (text != other.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal commands always produce equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='$text', newCursorPosition=$newCursorPosition)"
    }
}
