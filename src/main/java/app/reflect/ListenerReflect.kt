// Reads a view's listener field by reflection (ViewHelper.collectViewState); null where there is
// none.
package app.reflect

object ListenerReflect {
    @JvmStatic
    fun readListenerField(target: Any, name: String): Any? {
        // Searches the target's own class first, then each superclass in turn, so a field declared
        // in a parent is found too; the nearest declaring class wins, and running out of classes
        // gives null.
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                val field = type.getDeclaredField(name)
                field.isAccessible = true
                return field.get(target)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            } catch (e: Exception) {
                // Any other failure while making the field accessible or reading it also gives
                // null, not an exception.
                return null
            }
        }
        return null
    }
}
