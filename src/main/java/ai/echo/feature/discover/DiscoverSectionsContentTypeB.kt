/*
 * Turns a list position into a content type by passing the item there to the function.
 */
package ai.echo.feature.discover

public class DiscoverSectionsContentTypeB(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(position: Int): Any? {
        val item = items[position]
        return contentType.invoke(item)
    }
}
