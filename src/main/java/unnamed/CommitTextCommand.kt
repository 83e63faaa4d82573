/*
 * A text command carrying text to commit and a new cursor position, with value equality over them.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

internal class CommitTextCommand(
    val annotatedString: AnnotatedString,
    val newCursorPosition: Int
) : TextCommand {
    constructor(text: String, newCursorPosition: Int) :
            this(AnnotatedString(text), newCursorPosition)

    val text get() = annotatedString.text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        // Equality and the hash use only the plain text, so two commands that differ only in
        // annotations compare equal.
        if (text != other.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        return text.hashCode() * 31 + newCursorPosition
    }

    override fun toString(): String {
        return "CommitTextCommand(text='$text', newCursorPosition=$newCursorPosition)"
    }
}
