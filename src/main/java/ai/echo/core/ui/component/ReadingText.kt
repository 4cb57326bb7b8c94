/*
 * Holds the ordered texts the speaking bar cycles through, Java static wrappers for its stop
 * buttons, and a suspending loop that steps an index through the list. The loop reports only
 * indices, which the caller maps to entries of readingTextIds. It has to run in a coroutine that
 * is cancelled when the bar goes away.
 */
package ai.echo.core.ui.component

import ai.echo.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/** The speaking bar's texts, in the order they cycle (the same list SpeakingBar.kt shows). */
object SpeakingBar {
    /**
     * The list's size sets where the loop wraps, so adding a text here lengthens the cycle with no
     * other change.
     */
    val readingTextIds = listOf(
        R.string.chat_reading_text_1,
        R.string.chat_reading_text_2,
        R.string.chat_reading_text_3,
        R.string.chat_reading_text_4,
    )

    /** SpeakingBar.kt's StopIconButton as a Java static of this shape (PreviewHost's restart call). */
    @Composable
    @JvmStatic
    fun StopIconButton(onStopClick: () -> Unit, modifier: Modifier) =
        ai.echo.core.ui.component.StopIconButton(onStopClick, modifier)

    /** SpeakingBar.kt's StopButton as a Java static of this shape (PreviewHost's restart call). */
    @Composable
    @JvmStatic
    fun StopButton(onStopClick: () -> Unit, modifier: Modifier) =
        ai.echo.core.ui.component.StopButton(onStopClick, modifier)
}

/**
 * The speaking bar's text loop: reports the next index into [SpeakingBar.readingTextIds] every
 * 250 ms, wrapping after the last (1, 2, 3, 0, ...), as [cycleReadingText] does for a state.
 * Runs until cancelled.
 */
suspend fun animateReadingTextLoop(onIndexChange: (Int) -> Unit) {
    var index = 0
    // The first wait comes before any report, so index 0 stays shown for 250 ms before 1 is sent.
    delay(250.milliseconds)
    while (true) {
        // The modulo wraps past the last entry: with four texts, index 3 becomes (3 + 1) % 4 = 0,
        // and the cycle continues with 1.
        index = (index + 1) % SpeakingBar.readingTextIds.size
        onIndexChange(index)
        delay(250.milliseconds)
    }
}
