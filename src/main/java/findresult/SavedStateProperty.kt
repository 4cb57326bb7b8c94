// What a search for sensitive views under a view found (ViewHelper.collectSensitiveViews): the
// views to add to the ones occluded, the tracked ones to drop (their views are gone) and the
// WebView found.
package findresult

import android.view.View
import android.webkit.WebView
import app.tracking.TrackedView
import java.lang.ref.WeakReference

/**
 * Stores the three results as given, without copying them; in this form removed and webView may be
 * null.
 */
class SavedStateProperty(
    val added: List<TrackedView>,
    val removed: List<TrackedView>?,
    val webView: WeakReference<WebView>?,
) {
    /**
     * ViewHelper's form: [kind] and [marker] are extra arguments of the decompiled call, unused.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        added: ArrayList<TrackedView>,
        removed: ArrayList<TrackedView>,
        webView: WeakReference<out View>?,
        kind: Int,
        marker: Boolean,
    ) : this(added, removed, webView as WeakReference<WebView>?)

    /** [added], [removed] and [webView] under ViewHelper's names. */
    val sensitiveViewsToHide: List<TrackedView> get() = added
    /**
     * Can be null only through the primary constructor; the ViewHelper constructor always passes a
     * list.
     */
    val sensitiveViewsToRemove: List<TrackedView>? get() = removed
    /**
     * The reference is weak, so get() may return null once the WebView is collected; the cast in
     * the other constructor is unchecked, so that constructor needs a reference to a WebView or
     * null.
     */
    val viewReference: WeakReference<WebView>? get() = webView
}
