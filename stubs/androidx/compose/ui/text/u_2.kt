// Not a library: the minifier's name u_2 for Compose's ParagraphStyle, built by the decompiled code through
// its `$default` constructor (R8 dropped the trailing arguments, all left at their defaults).
@file:JvmName("u_2Members")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.text

import androidx.compose.ui.text.style.TextAlign

typealias u_2 = ParagraphStyle

/**
 * ParagraphStyle(textAlign = ..): [mask] bit 0 leaves textAlign at Unspecified. The other parameters
 * (textDirection, lineHeight, textIndent, then those R8 dropped) are always left at their defaults.
 */
fun u_2(textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?, mask: Int): ParagraphStyle {
    // Any other mask throws here, where Kotlin's default constructor would use each argument whose
    // bit is clear.
    require(mask or 1 == 0x1FF) { "ParagraphStyle: only textAlign is passed" }
    return ParagraphStyle(textAlign = if (mask and 1 != 0) TextAlign.Unspecified else androidx.compose.ui.text.style.f_2(textAlign))
}
