// The full-screen occlusion drawer that the screenshot handler is made with; the handler draws the
// full-screen occlusions itself and keeps nothing of it.
package fullscreen

/**
 * Has no state or members, so any instance serves as well as another.
 */
class FullScreenOcclusionDrawer
