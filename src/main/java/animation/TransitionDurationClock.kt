package animation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.a0
import androidx.compose.animation.core.b0
import androidx.compose.ui.tooling.animation.k_2
import androidx.compose.animation.core.*

/**
 * Clock for a set of repeating animations.
 *
 * @property clock the clock that holds the tracked animations.
 *
 * @property durationProvider an extra duration estimate; the larger of it and the computed
 * duration is reported.
 */
internal class TransitionDurationClock(
    val clock: k_2,
    val durationProvider: Function0<Number>
) : TransitionClock {

    companion object {
        @JvmStatic
        fun getIterationDurationNanos(transition: b0): Long {
            // Throws ClassCastException if the spec is not an a0.
            val spec = transition.e as a0
            val repeatDelayFactor =
                if (spec.b == RepeatMode.Reverse) {
                    2
                } else {
                    1
                }
            val vectorized = spec.a.a(transition.c)
            // Reverse mode counts u() twice: m() = 300 and u() = 50 give (300 + 100) * 1_000_000 =
            // 400_000_000.
            return (vectorized.m().toLong() + vectorized.u() * repeatDelayFactor) * 1_000_000L
        }
    }

    override fun getMaxDurationMillis(): Long {
        return Math.max(getDurationMillis(), durationProvider.invoke().toLong())
    }

    /**
     * Duration of the transitionClock in ms, rounded up, computed from all animations used by the transition.
     */
    fun getDurationMillis(): Long {
        // Adding 999_999 before dividing rounds up: 1_000_001 gives 2, and no animations gives 0.
        return ((
            clock.a.a.g()
                .maxByOrNull { getIterationDurationNanos(it) }
                ?.let { getIterationDurationNanos(it) }
                ?: 0L
            ) + 999_999) / 1_000_000
    }
}
