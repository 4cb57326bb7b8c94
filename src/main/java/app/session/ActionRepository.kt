// Where the screenshot handler leaves the WebView callback of a screenshot in progress, for the
// result of the script it runs in the WebView (WebViewEvaluationCallback).
package app.session

import screenshot.WebViewCallback

class ActionRepository {
    /**
     * Null until a screenshot in progress stores its callback; a later store replaces the earlier
     * one.
     */
    var callback: WebViewCallback? = null
}
