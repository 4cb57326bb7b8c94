// Not a library: the minifier's name b1_2 for Compose's SolidColor brush, which the decompiled code
// builds from a packed color; b1_2Kt is the same for Java (SolidColor's constructor takes a value class).
@file:JvmName("b1_2Members")

package androidx.compose.ui.graphics

typealias b1_2 = SolidColor

/** SolidColor(Color(color)) */
fun b1_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** The Java face of b1_2 (SolidColor). */
object b1_2Kt {
    /** SolidColor(Color(color)) */
    @JvmStatic
    fun b1_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
}
