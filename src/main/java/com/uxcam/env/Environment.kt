// The environment the app runs in, as SessionDirectory.detectEnvironment tells it.
package com.uxcam.env

/**
 * The ordinals follow declaration order: ALPHA 0, BETA 1, RELEASE 2.
 */
enum class Environment {
    ALPHA,
    BETA,
    RELEASE,
}
