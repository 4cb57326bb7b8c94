/*
 * Turns a list position into the key the function derives from that item.
 */
package ai.echo.feature.discover

public class DiscoverSectionsKeyA(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(position: Int): Any {
        val item = items[position]
        return key.invoke(item)
    }
}
