package animation

/**
 * A clock of a set of animations that can say how long they run.
 */
internal interface TransitionClock {
    /** The animations' longest duration, in milliseconds. */
    fun getMaxDurationMillis(): Long
}
