package animation

/**
 * A clock of a set of animations that can say how long they run.
 */
internal interface TransitionClock {
    /** The animations' duration, in nanoseconds. */
    fun getDurationNanos(): Long
}
