/*
 * A click callback that does nothing, whatever kind holds, since invoke never reads it.
 */
package actions

/**
 * The click actions that previews pass to components: each does nothing. [kind] is the number of
 * the decompiled lambda's case (16 for the attachment thumbnail's close button in its preview).
 */
class ComposeActions(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
