// Not a library: the minifier's name g for a class that R8 filled with static functions of several
// ui-unit and ui-geometry files; each member hands on to the real function; s is the app's image icon.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ba

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

object g {
    /** IntSize(width, height), packed */
    @JvmStatic
    fun d(width: Int, height: Int): Long = IntSize(width, height).packedValue

    /** Rect(offset, size), both packed */
    @JvmStatic
    fun e(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))

    /** Rect(offset, size), the offset packed */
    @JvmStatic
    @JvmName("eSize")
    fun e(offset: Long, size: Size): Rect = Rect(Offset(offset), size)

    /** The app's image icon, built once by its first caller and kept here. */
    private var imageIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The app's image icon. Its drawing was not recovered: the plain placeholder icon. */
    @JvmStatic
    fun s(): androidx.compose.ui.graphics.vector.ImageVector =
        imageIcon ?: appicons.placeholderIcon("Image").also { imageIcon = it }
}
