// Not a library: the Kotlin member of the minifier's class e_2 (the app's own code, its builder not
// recovered): the icon of the "not restored" purchase dialog. It stands in with the shape of its
// sibling "DialogApproved" icon (ComposeContentLambda2, kind 13): the same faint rounded-square frame,
// with a cross where that one has a check mark. Built once.
@file:JvmName("e_2Kt")

package com.elvalia.acquisitionlib

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var notRestored: ImageVector? = null

/** The "not restored" dialog icon, 36 by 36 (builder not recovered). */
fun notRestoredIcon(): ImageVector = notRestored ?: ImageVector.Builder(
    name = "DialogNotApproved",
    defaultWidth = 36.dp,
    defaultHeight = 36.dp,
    viewportWidth = 36f,
    viewportHeight = 36f,
    autoMirror = true,
).path(
    stroke = SolidColor(Color(0xFF404145)),
    fillAlpha = 0.4f,
    strokeAlpha = 0.4f,
    strokeLineWidth = 2f,
) {
    moveTo(3f, 18f)
    curveTo(3f, 10.929f, 3f, 7.3935f, 5.196f, 5.196f)
    curveTo(7.395f, 3f, 10.929f, 3f, 18f, 3f)
    curveTo(25.071f, 3f, 28.6065f, 3f, 30.8025f, 5.196f)
    curveTo(33f, 7.395f, 33f, 10.929f, 33f, 18f)
    curveTo(33f, 25.071f, 33f, 28.6065f, 30.8025f, 30.8025f)
    curveTo(28.608f, 33f, 25.071f, 33f, 18f, 33f)
    curveTo(10.929f, 33f, 7.3935f, 33f, 5.196f, 30.8025f)
    curveTo(3f, 28.608f, 3f, 25.071f, 3f, 18f)
    close()
}.path(
    stroke = SolidColor(Color(0xFF404145)),
    strokeLineWidth = 2f,
    strokeLineCap = StrokeCap.Round,
    strokeLineJoin = StrokeJoin.Round,
) {
    moveTo(14f, 14f)
    lineTo(22f, 22f)
    moveTo(22f, 14f)
    lineTo(14f, 22f)
}.build().also { notRestored = it }

/** The icon of the paywall's offers failure: the same one the other offers-failure screen draws (e_2.m). */
fun offersErrorIcon(): ImageVector = notRestoredIcon()
