package graphics

/**
 * What a [app.ui.compose.PositionedRenderer] draws into. Nothing in the app renders through it, so
 * it declares no members.
 */
interface RenderTarget
