// Not a library: the minifier's name md.c_2 for a class into which R8 merged several small classes, told
// apart by a class id passed first; id 17 is Compose's AndroidTypefaceWrapper (a Typeface of an
// android.graphics.Typeface), which the public Typeface(typeface) builds.
@file:JvmName("c_2Members")

package md

/** AndroidTypefaceWrapper(typeface), as the merged class's constructor with class id 17. */
fun c_2(classId: Int, typeface: android.graphics.Typeface): androidx.compose.ui.text.font.Typeface {
    // Other class ids throw here, where the merged class builds their classes.
    require(classId == 17) { "md.c_2: only class id 17 (AndroidTypefaceWrapper) is known" }
    return androidx.compose.ui.text.font.Typeface(typeface)
}
