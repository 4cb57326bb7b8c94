/*
 * Both helpers forward directly; the caller's composer and changed mask pass on unaltered.
 */
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon helpers as the decompiled composables call them, with their composer and masks in hand.
 */
object IconWidgets {
    /**
     * The material3 Icon of [imageVector] without a modifier: [defaults] is Icon's default mask
     * (bit 2 the modifier, bit 3 the tint), so 12 draws it in the content colour.
     */
    @JvmStatic
    fun VectorImage(imageVector: ImageVector, contentDescription: String?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        // Modifier is null and bit value 4 is forced into defaults whatever the caller passed:
        // defaults 8 becomes 12, and 12 stays 12.
        androidx.compose.material3.r_2.b(imageVector, contentDescription, null, tint, composer, changed, defaults or 4)
    }

    /** The stop icon of the speaking bar: the app's one stop icon (play_billing.o.b0). */
    @JvmStatic
    fun stopIcon(): ImageVector = com.google.android.gms.internal.play_billing.o.b0()
}
