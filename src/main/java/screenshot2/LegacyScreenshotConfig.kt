/*
 * Bundles the inputs for one legacy screenshot pass, with value equality, hashing and a readable
 * form. The inputs are the hide config, target bitmap and canvas, Flutter view groups, SDK level,
 * web view reference and Flutter flag.
 */
package screenshot2

import android.graphics.Bitmap
import android.graphics.Canvas
import flutter.FlutterViewGroups
import java.lang.ref.WeakReference
import masking.HideConfig

class LegacyScreenshotConfig(
    val config: HideConfig,
    val bitmap: Bitmap,
    val canvas: Canvas,
    val flutterConfig: FlutterViewGroups?,
    val sdkInt: Int,
    val webView: WeakReference<*>?,
    val isFlutter: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LegacyScreenshotConfig) {
            return false
        }
        val that = other
        // The constant terms always hold, so equality rests only on the seven stored fields. The
        // web view is compared with WeakReference equals, which is identity.
        return config == that.config && bitmap == that.bitmap && canvas == that.canvas && flutterConfig == that.flutterConfig && null == null && sdkInt == that.sdkInt && true && webView == that.webView && isFlutter == that.isFlutter && null == null && null == null
    }

    override fun hashCode(): Int {
        val hashCode: Int = config.hashCode() * 31
        val hashCode2: Int = (hashCode + bitmap.hashCode()) * 31 + canvas.hashCode()
        val flutterGroups: FlutterViewGroups? = flutterConfig
        val flutterHash = if (flutterGroups == null) 0 else flutterGroups.hashCode()
        // Multiplying by 961, which is 31 times 31, steps past one slot that adds 0, the same as a
        // null field would.
        val hashCode3: Int = ((hashCode2 * 31 + flutterHash) * 961 + sdkInt.hashCode()) * 31
        // The + 1 stands for the always-true slot that toString prints as
        // isAltScreenshotForWebView.
        val hashCode4: Int = ((hashCode3 + 1) * 31 + (webView?.hashCode() ?: 0)) * 31
        // The final 961 again steps over slots that add nothing to the hash.
        return (hashCode4 + (if (isFlutter) 1 else 0)) * 961
    }

    override fun toString(): String {
        // Slots with no stored value print as null and isAltScreenshotForWebView prints as true,
        // so the string keeps every slot that equals and hashCode count.
        return "LegacyScreenshotConfig(config=" + config + ", bitmap=" + bitmap + ", canvas=" + canvas + ", flutterConfig=" + flutterConfig + ", googleMap=" + null + ", sdkInt=" + sdkInt + ", isAltScreenshotForWebView=" + true + ", webView=" + webView + ", isFlutter=" + isFlutter + ", googleMapView=" + null + ", mapBitmap=" + null + ')'
    }
}
