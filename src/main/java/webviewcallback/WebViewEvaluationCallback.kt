// Hands the result of the screenshot handler's WebView script to the screenshot's WebView callback.
package webviewcallback

import android.webkit.ValueCallback
import app.session.ActionRepository

class WebViewEvaluationCallback(private val repository: ActionRepository) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // With no callback set the value is dropped; otherwise the still JSON-quoted string goes
        // on unparsed.
        repository.callback?.onResult(value)
    }
}
