/*
 * Room uses this pair to store Instants as INTEGER columns. A round trip drops anything below a
 * millisecond, and null maps to null both ways.
 */
package ai.echo.core.database

import kotlinx.datetime.Instant

/** Room type converters: an [Instant] is stored as its epoch milliseconds, null as SQL NULL. */
object Converters {
    @JvmStatic
    fun fromTimestamp(value: Long?): Instant? = value?.let { Instant.fromEpochMilliseconds(it) }

    @JvmStatic
    fun toTimestamp(instant: Instant?): Long? = instant?.toEpochMilliseconds()
}
