/*
 * Returns, for a list position, the content type the function computes for that item.
 */
package ai.echo.feature.discover

public class DiscoverSectionsContentTypeA(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(position: Int): Any? {
        val item = items[position]
        return contentType.invoke(item)
    }
}
