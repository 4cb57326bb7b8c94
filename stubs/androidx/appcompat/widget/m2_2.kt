// Not a library: the minifier's name m2_2 for a TextWatcher of the session capture; kind 3 (the one
// ViewHelper.collectViewState builds) keeps an edit text's text as the value of the screen action
// that a gesture on it made.
package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import gesture.ScreenActionContent

class m2_2(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (kind == 3) {
            (target as ScreenActionContent).value = s?.toString()
        }
    }
}
