/*
 * Holds an override's id together with its JSON values; toString prints a fixed null for
 * conditions between them.
 */
package override

import org.json.JSONObject

data class OverrideItem(val id: String, val values: JSONObject) {
    override fun hashCode(): Int {
        id.hashCode()
        // The conditions part is always null here
        throw NullPointerException()
    }

    override fun toString(): String {
        return "OverrideItem(id=" + id + ", conditions=null, values=" + values + ")"
    }
}
