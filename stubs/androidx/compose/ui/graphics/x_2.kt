// Not a library: the minifier's name x_2 for Compose's Color (a value class, so the decompiled code
// holds it as its packed Long and casts boxed instances to x_2), with the members the decompiled
// Kotlin calls. Java callers use x_2Kt (Java cannot see a typealias nor call Color's mangled members).
@file:JvmName("x_2Members")

package androidx.compose.ui.graphics

typealias x_2 = Color

/** Color(value: ULong): the color of a packed value, as the decompiled `x_2(color)` builds it. */
fun x_2(value: Long): Color = Color(value.toULong())

/** Color.value: the packed value of a boxed color. */
val Color.a: Long get() = value.toLong()

/** Color.Transparent */
val Color.Companion.g_2: Long get() = Transparent.value.toLong()

/** Color.copy(alpha = [alpha]) of a packed color. */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** The Java face of x_2 (Color): its members on packed values. */
object x_2Kt {
    /** Color.Transparent */
    @JvmField
    val g_2: Long = Color.Transparent.value.toLong()

    /** A static field that R8 reads to keep Color's class initialisation where it inlined Color.hashCode; its value is unused. */
    @JvmField
    val i: Int = 0

    /** Color.equals-impl0: two packed colors are the same color. */
    @JvmStatic
    fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** Color.toString-impl */
    @JvmStatic
    fun i(color: Long): String = Color(color.toULong()).toString()

    /** Color.value of a boxed color (the decompiled `((x_2) boxed).a`). */
    @JvmStatic
    fun a(color: Any?): Long = (color as Color).value.toLong()
}
