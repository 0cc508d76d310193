/*
 * Reports whether any given string is empty after trimming its ends.
 */
package app.dialog

object BlankChecker {
    fun containsBlank(vararg strings: String): Boolean {
        if (ValueHelper.anyNull(strings)) {
            return true
        }
        for (string in strings) {
            // Trims every character at or below the space, so tabs and newlines also count as
            // blank.
            val trimmed = string.trim { it <= ' ' }
            if (trimmed.isEmpty()) {
                return true
            }
        }
        return false
    }

    fun containsBlankOrNull(vararg strings: String): Boolean {
        return if (ValueHelper.anyNull(strings)) true else containsBlank(*strings)
    }
}
