// Not a library: the minifier's name j_2 for a class that the minifier merged from several small
// classes holding one Boolean, told apart by the class id argument (id 0 is Coil's
// ImmutableHardwareBitmapService(allowHardware)). The issue-10 code builds only id 2, the app's own
// result of copying text to the clipboard (ClipboardHelper.copyText), whose flag is
// Build.VERSION.SDK_INT > 33; nothing in the issue-10 files reads it back.
package coil.util

class j_2(
    /** The merged class's id (2: the clipboard copy result). */
    @JvmField val classId: Int,
    /** The held flag. */
    @JvmField val a: Boolean,
)
