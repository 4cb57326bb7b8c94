/*
 * Implements the raw Compose lambda shape, taking the composer and changed bits directly.
 */
package ui

import androidx.compose.runtime.Composer

/**
 * The composable lambda `{ content() }` that [ContentLambda]'s colour provider puts inside its
 * CompositionLocalProvider: it runs [content], unless nothing changed and the composer may skip.
 * [kind] is the merged-lambda number the caller passes (2); it selects nothing here.
 */
class ContentCall(val kind: Int, private val content: (Composer, Int) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits of changed equal to 2 mean no input changed: changed 6 (binary 110) may
        // skip, while changed 1 always runs content.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(composer, 0)
        }
    }
}
