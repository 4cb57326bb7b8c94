// Not a library: the minifier's name j0_2 for Compose's TextStyle, built by the decompiled code through an
// R8-shortened `$default` constructor with packed colors and text units; j0_2Kt.a is TextStyle.copy for
// Java (whose real JVM name is mangled). Also the TextStyle members read under their minified names.
@file:JvmName("j0_2Members")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

typealias j0_2 = TextStyle

/**
 * TextStyle(color, fontSize, fontWeight, fontStyle, ...): bit i of the 24-bit [mask] leaves TextStyle's
 * parameter i at its default (color 0, fontSize 1, fontWeight 2, fontStyle 3). R8 kept four more
 * arguments that no call here passes (by their kinds, likely fontFamily, letterSpacing, textAlign and
 * lineHeight); a call that passes one, or any parameter R8 dropped, fails here instead of guessing.
 */
fun j0_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    unidentified4: Any?,
    unidentified5: Long,
    unidentified6: Int,
    unidentified7: Long,
    mask: Int,
): TextStyle {
    // Every bit from 4 to 23 must be set and none above. Thus 0xFFFFF0 passes, while 0xFFFFEF (bit
    // 4 clear) and 0x1FFFFFF (bit 24 set) throw IllegalArgumentException, where TextStyle itself
    // takes every parameter.
    require(mask or 0xF == 0xFFFFFF) { "TextStyle: only color, fontSize, fontWeight and fontStyle are known" }
    return TextStyle(
        color = if (mask and 0x1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 0x2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (mask and 0x4 != 0) null else fontWeight,
        fontStyle = if (mask and 0x8 != 0) null else fontStyle,
    )
}

/** TextStyle.color, packed */
fun TextStyle.b(): Long = color.value.toLong()

/** TextStyle.spanStyle (toSpanStyle()) */
val TextStyle.a_4: SpanStyle get() = toSpanStyle()

/** The Java face of j0_2 (TextStyle). */
object j0_2Kt {
    /**
     * TextStyle.copy(color = ..) as its R8-shortened `$default` call: bit 0 of the 24-bit [mask] leaves the
     * color as it was. R8 kept seven more arguments that no call here passes; a call that passes one fails
     * here instead of guessing which parameter it is.
     */
    @JvmStatic
    fun a(
        style: TextStyle,
        color: Long,
        unidentified2: Long,
        unidentified3: Any?,
        unidentified4: Any?,
        unidentified5: Long,
        unidentified6: Long,
        unidentified7: Any?,
        unidentified8: Any?,
        mask: Int,
    ): TextStyle {
        // Only bit 0 may be clear. Thus 0xFFFFFE passes, while 0xFFFFFD throws
        // IllegalArgumentException, where TextStyle.copy takes every parameter.
        require(mask or 0x1 == 0xFFFFFF) { "TextStyle.copy: only color is known" }
        return if (mask and 0x1 != 0) style.copy() else style.copy(color = Color(color.toULong()))
    }
}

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
