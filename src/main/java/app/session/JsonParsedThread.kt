/*
 * Pairs a JSON array of threads with their top-of-stack text.
 */
package app.session

import org.json.JSONArray

data class JsonParsedThread(
    val threads: JSONArray,
    val topOfStack: String
)
