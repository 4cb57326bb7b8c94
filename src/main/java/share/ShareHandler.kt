/*
 * Wraps a plain-text ACTION_SEND in a chooser with no title, so the user picks the target each
 * time; an activity context starts it in the current task.
 */
package share

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the system share sheet for a text. */
class ShareHandler(private val context: Context) {
    fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        // Outside an activity the share sheet needs a task of its own.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
