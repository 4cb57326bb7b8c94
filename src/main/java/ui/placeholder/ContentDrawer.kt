/*
 * Draws a component's content and then a placeholder over it, each faded by its own animated
 * alpha, as the lambda given to drawWithContent. Each alpha chooses a path: from 0.01 to 0.99
 * inclusive the draw runs between two canvas calls using the shared painter, at or above 0.99 it
 * draws directly, and below 0.01 nothing is drawn. The placeholder result, the layout direction
 * and the content size are kept in holders passed in by the caller, so values written in one frame
 * are read in the next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.placeholder

import androidx.compose.animation.core.x0_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.i_2
import androidx.compose.ui.graphics.q0_2
import androidx.compose.ui.graphics.z0_2
import androidx.compose.ui.node.f0_2
import androidx.compose.ui.node.m1_2
import androidx.compose.ui.unit.LayoutDirection
import ba.g
import drawing.createIndicatorPaint
import androidx.compose.ui.node.a
import androidx.compose.ui.node.b
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.*
import androidx.compose.animation.core.*
import placeholder.ShimmerHighlight as PurchaseRequest
import androidx.compose.runtime.g

internal class ContentDrawer(
    private val painter: i_2,
    private val layerBefore: m1_2,
    private val layerAfter: z0_2,
    private val size: Long,
    private val alignment: PurchaseRequest,
    private val layoutDirection: m1_2,
    private val contentSize: m1_2,
    private val topAlpha: x0_2,
    private val bottomAlpha: x0_2,
    private val progress: androidx.compose.runtime.z0_2,
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        // Draw the content faded by its crossfade alpha
        val topValue = (topAlpha.v.value as Number).toFloat()
        // Boundaries are inclusive, so 0.99 takes this branch: an alpha of 0.5 is layered, 1.0
        // draws directly and 0.005 skips the content.
        if (0.01f <= topValue && topValue <= 0.99f) {
            painter.c((topAlpha.v.value as Number).toFloat())
            val scope = drawScope as f0_2
            val canvas = scope.a.b.u()
            canvas.l(g.e(0L, scope.a.a()), painter)
            scope.b()
            canvas.k()
        } else if ((topAlpha.v.value as Number).toFloat() >= 0.99f) {
            (drawScope as f0_2).b()
        }

        // Draw the placeholder over it
        val bottomValue = (bottomAlpha.v.value as Number).toFloat()
        if (0.01f <= bottomValue && bottomValue <= 0.99f) {
            painter.c((bottomAlpha.v.value as Number).toFloat())
            val scope = drawScope as f0_2
            val canvas = scope.a.b.u()
            canvas.l(g.e(0L, scope.a.a()), painter)
            // The value left in layerBefore by the previous frame is passed in and replaced by the
            // result, so each frame builds on the last.
            layerBefore.a = createIndicatorPaint(
                scope,
                layerAfter,
                size,
                alignment,
                (progress as ParcelableSnapshotMutableFloatState).g(),
                layerBefore.a as q0_2?,
                layoutDirection.a as LayoutDirection?,
                contentSize.a as t2.f_2?,
            )
            canvas.k()
        } else if ((bottomAlpha.v.value as Number).toFloat() >= 0.99f) {
            layerBefore.a = createIndicatorPaint(
                drawScope,
                layerAfter,
                size,
                alignment,
                (progress as ParcelableSnapshotMutableFloatState).g(),
                layerBefore.a as q0_2?,
                layoutDirection.a as LayoutDirection?,
                contentSize.a as t2.f_2?,
            )
        }
        // Size and direction are stored only after drawing, so createIndicatorPaint always
        // receives those of the previous frame.
        val scope = drawScope as f0_2
        contentSize.a = t2.f_2(scope.a.a())
        layoutDirection.a = scope.layoutDirection
    }
}
