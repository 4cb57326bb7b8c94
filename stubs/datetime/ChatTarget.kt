// Not a library: the minifier's name ChatTarget for kotlinx-datetime's Instant built from a
// java.time.Instant (its constructor, internal to Kotlin callers; the public way is
// toKotlinInstant), as the discover screen stamps a new favorite with it.
package datetime

import kotlinx.datetime.toKotlinInstant

/** kotlinx.datetime.Instant(instant) */
fun ChatTarget(instant: java.time.Instant): kotlinx.datetime.Instant = instant.toKotlinInstant()
