/*
 * Builds callbacks that run one of two supplied actions depending on a MainDestination's ordinal
 * and do nothing for the remaining one. Any ordinal above 2 throws NoWhenBranchMatchedException.
 */
package ai.echo.feature.discover

import ai.echo.core.ui.component.MainDestination

// Each handler reacts to two of the three destinations, picked by ordinal.
fun handleFirstAndThird(
    onFirst: () -> Unit,
    onThird: () -> Unit,
): (MainDestination) -> Unit = { destination ->
    when (destination.ordinal) {
        0 -> onFirst()
        1 -> Unit
        2 -> onThird()
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Mapping is by position, so reordering MainDestination's entries changes which destination
 * triggers each action.
 */
fun handleFirstAndSecond(
    onFirst: () -> Unit,
    onSecond: () -> Unit,
): (MainDestination) -> Unit = { destination ->
    when (destination.ordinal) {
        0 -> onFirst()
        1 -> onSecond()
        2 -> Unit
        else -> throw NoWhenBranchMatchedException()
    }
}

fun handleSecondAndThird(
    onSecond: () -> Unit,
    onThird: () -> Unit,
): (MainDestination) -> Unit = { destination ->
    when (destination.ordinal) {
        0 -> Unit
        1 -> onSecond()
        2 -> onThird()
        else -> throw NoWhenBranchMatchedException()
    }
}
