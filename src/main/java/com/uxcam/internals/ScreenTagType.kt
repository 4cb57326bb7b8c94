// How a capture screen was tagged: by the user (Screen's default) or from a resumed activity.
package com.uxcam.internals

/**
 * ACTIVITY_MANUAL is declared first, so its ordinal is 0.
 */
enum class ScreenTagType {
    ACTIVITY_MANUAL,
    ACTIVITY_AUTOMATIC,
}
