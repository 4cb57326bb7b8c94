/*
 * Casts its argument to ScreenFactory and calls createScreen with key, label and value; every kind
 * value makes the same call.
 */
package ai.echo.core.ui.component

import app.di.ScreenFactory

/**
 * Passes the three captured strings to the given [ScreenFactory].
 */
class TripleArgCall(
    private val key: String,
    private val label: String,
    private val value: String,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val screen = p1 as ScreenFactory
        return when (kind) {
            0 -> screen.createScreen(key, label, value)
            1 -> screen.createScreen(key, label, value)
            else -> screen.createScreen(key, label, value)
        }
    }
}
