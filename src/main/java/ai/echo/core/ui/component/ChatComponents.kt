package ai.echo.core.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The shared components that the decompiled callers name ChatComponents.X. A member called with the
 * composer in hand (its masks written out) is a plain @JvmStatic function that reaches its composable
 * through ChatComponentsCalls; a member called from composable code is @Composable.
 */
object ChatComponents {
    /** An image slot's icon in [tint] (0: the content colour); [background] is not drawn. */
    @JvmStatic
    fun TintedIcon(modifier: Modifier?, tint: Long, background: Long, composer: Composer, changed: Int) =
        ChatComponentsCalls.tintedIcon(modifier, tint, composer)

    /** An empty image slot of [modifier] (mask bit 1: the modifier defaults). */
    @JvmStatic
    fun NoIcon(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) =
        ChatComponentsCalls.noIcon(if (defaults and 1 != 0) null else modifier, composer)

    /** An image slot's icon on a disc of [background]; mask bits 1, 2, 4 default the modifier and colours. */
    @JvmStatic
    fun TintedCircleIcon(modifier: Modifier?, tint: Long, background: Long, composer: Composer, changed: Int, defaults: Int) =
        ChatComponentsCalls.tintedCircleIcon(
            if (defaults and 1 != 0) null else modifier,
            if (defaults and 2 != 0) 0L else tint,
            if (defaults and 4 != 0) 0L else background,
            composer,
        )
}
