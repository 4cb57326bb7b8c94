package ai.echo.core.ui.component

/**
 * The other names under which the Java holders (ComposableSlot, ComposableSlots2, ComponentLambdas3)
 * read ComposeContentLambda2's contents: together with the names in ComposeContentLambda2's
 * companion they cover its ids 0 to 26 once each.
 */
object ComposeSlotLambdas {
    /** the offers-failure contact button text (id 2) */
    @JvmField
    val DefaultTextButtonCopy = ComposeContentLambda2(2)

    /** the offers-failure help icon (id 3) */
    @JvmField
    val PaywallOffersFailureDialog = ComposeContentLambda2(3)

    /** the chat icon (id 4) */
    @JvmField
    val SettingsTextButton = ComposeContentLambda2(4)

    /** the offers-failure help icon (id 25) */
    @JvmField
    val PaywallOffersFailureDialogSeven = ComposeContentLambda2(25)

    /** the chat icon (id 23) */
    @JvmField
    val SettingsTextButtonEight = ComposeContentLambda2(23)

    /** the chat icon (id 0) */
    @JvmField
    val Lambdas3ContentTwo = ComposeContentLambda2(0)

    /** the chat icon (id 1) */
    @JvmField
    val Lambdas3ContentThree = ComposeContentLambda2(1)

    /** the full-width shimmering placeholder row, 48 high (id 5) */
    @JvmField
    val Lambdas3ContentFour = ComposeContentLambda2(5)

    /** the chat icon (id 6) */
    @JvmField
    val Lambdas3ContentEight = ComposeContentLambda2(6)

    /** the chat icon (id 26, the else branch) */
    @JvmField
    val SlotContentOne = ComposeContentLambda2(26)
}
