// Not a library: the made-up name SlotScope for compose-richtext's RichTextScope object, the
// receiver that the decompiled slot lambda hands to rich-text content; instance is the object.
package slots

import com.halilibo.richtext.ui.RichTextScope

object SlotScope {
    /** RichTextScope (the object itself) */
    @JvmField
    val instance: RichTextScope = RichTextScope
}
