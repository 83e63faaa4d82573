/*
 * Internal singleton callable that takes no arguments; invoking it returns Unit.
 */
package com.lanmenia.ui

internal object EditTextUpdateImeAction : () -> Unit {
    override fun invoke() {
    }

}
