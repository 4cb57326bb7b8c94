/*
 * Builds a placeholder modifier from a modifier, a composer and a changed-flags int: it drives a
 * boolean transition from visible, derives two opposite crossfade alphas, optionally runs a
 * progress animation, and returns a drawWithContent modifier backed by ContentDrawer. The holders
 * and progress are remembered once and shared with the drawer, which reads and writes them while
 * drawing. Replaceable groups must stay balanced and in the same order across recompositions,
 * since the composer matches remembered slots by group key and position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.placeholder

import androidx.compose.animation.core.b1_2
import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.g1_2
import androidx.compose.animation.core.h0_2
import androidx.compose.animation.core.w_2
import androidx.compose.animation.core.x0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.z0_2
import androidx.compose.ui.node.m1_2
import androidx.compose.runtime.*
import androidx.compose.animation.core.*
import placeholder.ShimmerHighlight as PurchaseRequest

internal class PlaceholderModifier(
    private val enterTransition: (Any?, Any?, Any?) -> Any?,
    private val exitTransition: (Any?, Any?, Any?) -> Any?,
    private val alignment: PurchaseRequest,
    private val visible: Boolean,
    private val size: Long,
    private val clipAnimation: z0_2,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        (p3 as Number).toInt()
        composer.startReplaceableGroup(638930414)
        val contentSize = remember(composer, -840836763) { m1_2() }
        val layoutDirection = remember(composer, -840834992) { m1_2() }
        val layerBefore = remember(composer, -840833144) { m1_2() }
        val progress = remember(composer, -840829519) { v_2.J(0f) }

        val state = remember(composer, -840825991) { h0_2(visible) }

        // The state keeps the visible it was created with, so later changes reach the transition
        // only through this assignment on each composition.
        state.c.value = visible

        val topAlpha: x0_2
        val bottomAlpha: x0_2
        b1_2.d(state, "placeholder_crossfade", composer, 48).let { transition ->
            val floatConverter = g1_2.a
            val currentVisible = transition.a.a() as Boolean
            composer.startReplaceableGroup(1791800787)
            // When currentVisible is false and targetVisible true, the top alpha animates from 0
            // to 1 and the bottom alpha from 1 to 0; the reverse change swaps both.
            val topInitial = if (currentVisible) 1f else 0f
            composer.endReplaceableGroup()
            val targetState = transition.d
            val targetVisible = targetState.value as Boolean
            composer.startReplaceableGroup(1791800787)
            val topTarget = if (targetVisible) 1f else 0f
            composer.endReplaceableGroup()
            // The enter lambda runs in composition and must return a w_2, otherwise the cast
            // throws ClassCastException; the exit lambda is used the same way below.
            topAlpha = b1_2.c(
                transition,
                topInitial,
                topTarget,
                enterTransition(transition.f(), composer, 0) as w_2,
                floatConverter,
                composer,
                196608,
            )

            val currentVisibleAgain = transition.a.a() as Boolean
            composer.startReplaceableGroup(-1618911475)
            val bottomInitial = if (currentVisibleAgain) 0f else 1f
            composer.endReplaceableGroup()
            val targetVisibleAgain = targetState.value as Boolean
            composer.startReplaceableGroup(-1618911475)
            val bottomTarget = if (targetVisibleAgain) 0f else 1f
            composer.endReplaceableGroup()
            bottomAlpha = b1_2.c(
                transition,
                bottomInitial,
                bottomTarget,
                exitTransition(transition.f(), composer, 0) as w_2,
                floatConverter,
                composer,
                196608,
            )
        }
        // This group wraps a composable call that runs only conditionally, keeping later
        // remembered slots aligned whether it runs or not.
        composer.startReplaceableGroup(-840800361)
        // Progress animates only with a non-null spec and while visible or the top alpha is at
        // least 0.01: with visible false and top alpha 0.3 it still runs, while below 0.01
        // progress keeps its last value.
        alignment.animationSpec?.let { progressSpec ->
            if (visible || (topAlpha.v.value as Number).toFloat() >= 0.01f) {
                val progressState = b_2.c(
                    b_2.j(1, composer),
                    1.0f,
                    progressSpec,
                    composer,
                    4536,
                    8,
                )

                (progress as ParcelableSnapshotMutableFloatState)
                    .i((progressState.d.value as Number).toFloat())
            }
        }
        composer.endReplaceableGroup()

        val painter = remember(composer, -840790527) { androidx.compose.ui.graphics.h0_2.i() }

        composer.startReplaceableGroup(-840787954)
        // Only size, clipAnimation and alignment rebuild the draw modifier; the holders, painter
        // and progress handed to ContentDrawer come from remembered slots and are read at draw
        // time.
        val invalid = composer.changed(size) or composer.changed(clipAnimation) or composer.changed(alignment)
        var drawModifier = composer.rememberedValue()
        if (invalid || drawModifier === Composer.Empty) {
            // The drawer's topAlpha receives the alpha that reaches 0 while visible is true, and
            // its bottomAlpha the one that reaches 1, so the content fades out as the placeholder
            // fades in.
            drawModifier = modifier.drawWithContent(
                ContentDrawer(
                    painter = painter,
                    layerBefore = layerBefore,
                    layerAfter = clipAnimation,
                    size = size,
                    alignment = alignment,
                    layoutDirection = layoutDirection,
                    contentSize = contentSize,
                    topAlpha = bottomAlpha,
                    bottomAlpha = topAlpha,
                    progress = progress,
                ),
            )
            composer.updateRememberedValue(drawModifier)
        }
        val result = drawModifier as Modifier
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return result
    }

    // Remembers a value in the composition inside its own replaceable group
    private fun <T> remember(composer: Composer, key: Int, init: () -> T): T {
        composer.startReplaceableGroup(key)
        var value = composer.rememberedValue()
        // Composer.Empty marks a slot never written, so init runs once per slot, and a null it
        // returns is kept rather than recomputed.
        if (value === Composer.Empty) {
            value = init()
            composer.updateRememberedValue(value)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
