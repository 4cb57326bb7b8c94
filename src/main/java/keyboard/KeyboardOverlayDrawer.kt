// The keyboard overlay drawer that the screenshot handler is made with; the handler draws the
// keyboard overlay itself and asks this nothing.
package keyboard

/**
 * Has no state or members, so any instance serves as well as another.
 */
class KeyboardOverlayDrawer
