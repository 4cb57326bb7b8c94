// Not a library: the minifier's name f_2 for Compose's TextAlign (a value class), built by the decompiled
// code from its int value; f_2Kt is the same for Java, which needs the boxed TextAlign.
@file:JvmName("f_2Members")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.text.style

typealias f_2 = TextAlign

/** The Java face of f_2 (TextAlign). */
object f_2Kt {
    /** TextAlign(value), boxed (`new f_2(value)` in Java). */
    @JvmStatic
    @JvmName("f_2")
    fun f_2(value: Int): TextAlign? = androidx.compose.ui.text.style.f_2(value)
}
