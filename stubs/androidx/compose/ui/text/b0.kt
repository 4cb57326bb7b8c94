// Not a library: the minifier's name b0 for Compose's SpanStyle, built by the decompiled code through its
// `$default` constructor with packed colors and text units (R8 dropped the trailing platformStyle and
// drawStyle arguments, always left at their defaults), or from a brush alone; c is SpanStyle.merge.
@file:JvmName("b0Members")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

typealias b0 = SpanStyle

/**
 * SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
 * letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow):
 * bit i of [mask] leaves parameter i at its default (Unspecified color or unit, else null).
 */
fun b0(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    mask: Int,
): SpanStyle {
    // A mask that lacks bit 14 or bit 15, such as 0x3FFF, throws IllegalArgumentException here,
    // whereas SpanStyle itself takes a platform style and a draw style.
    require(mask and 0xC000 == 0xC000) { "SpanStyle: platformStyle and drawStyle are not passed" }
    return SpanStyle(
        color = if (mask and 0x1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 0x2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (mask and 0x4 != 0) null else fontWeight,
        fontStyle = if (mask and 0x8 != 0) null else fontStyle,
        fontSynthesis = if (mask and 0x10 != 0) null else fontSynthesis,
        fontFamily = if (mask and 0x20 != 0) null else fontFamily,
        fontFeatureSettings = if (mask and 0x40 != 0) null else fontFeatureSettings,
        letterSpacing = if (mask and 0x80 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
        baselineShift = if (mask and 0x100 != 0) null else baselineShift,
        textGeometricTransform = if (mask and 0x200 != 0) null else textGeometricTransform,
        localeList = if (mask and 0x400 != 0) null else localeList,
        background = if (mask and 0x800 != 0) Color.Unspecified else Color(background.toULong()),
        textDecoration = if (mask and 0x1000 != 0) null else textDecoration,
        shadow = if (mask and 0x2000 != 0) null else shadow,
    )
}

/**
 * SpanStyle(brush = [brush]), every other parameter at its default: R8's shortening of the brush
 * constructor's `$default` call (the app passes gradient brushes, e.g. cd.f_2.p).
 */
fun b0(brush: Brush?): SpanStyle = SpanStyle(brush = brush)

/** SpanStyle.merge(other) */
fun SpanStyle.c(other: SpanStyle?): SpanStyle = merge(other)

/** The TextUnit of a packed value: unit type in bits 32 to 39 (0 unspecified, 1 sp, 2 em), value's float bits below. */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0L -> TextUnit(value, TextUnitType.Unspecified)
        0x100000000L -> TextUnit(value, TextUnitType.Sp)
        0x200000000L -> TextUnit(value, TextUnitType.Em)
        else -> throw IllegalArgumentException("TextUnit $packed")
    }
}
