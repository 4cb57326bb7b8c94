/*
 * Returns the key for a position by applying the function to the item there.
 */
package ai.echo.feature.discover

public class DiscoverSectionsKeyB(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(position: Int): Any {
        val item = items[position]
        return key.invoke(item)
    }
}
