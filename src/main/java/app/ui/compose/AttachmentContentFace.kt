@file:JvmName("AttachmentContentFace")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * [AttachmentContent] as decompiled code calls it, with the composer and masks in hand: [size] in
 * dp as a Float; bit 0x8 of [defaults] takes the default modifier. Reaches the composable through
 * [AttachmentContentCalls] (a composable is called with a composer from Java only).
 */
fun AttachmentContent(
    imageUrl: String?,
    size: Float,
    onClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = AttachmentContentCalls.attachmentContent(imageUrl, size, onClick, modifier, composer, changed, defaults)

/** [AttachmentContent] with its size in dp as a Float, the composable that the Java face calls. */
@Composable
@JvmName("attachmentContent")
fun attachmentContent(imageUrl: String?, size: Float, onClick: () -> Unit, modifier: Modifier? = null) =
    AttachmentContent(imageUrl, size.dp, onClick, modifier ?: Modifier)
