package ai.echo.feature.discover

// Default content type for list items: none.
public object DiscoverSectionsDefaultKey : (Any?) -> Any? {

    /**
     * Every item maps to null, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
