package ai.echo.feature.favorites

/**
 * LazyColumn / LazyVerticalGrid `items(..., contentType = { ... })` default: no content type.
 */
internal object LazyListDefaultKey : Function1<Any?, Any?> {
    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
