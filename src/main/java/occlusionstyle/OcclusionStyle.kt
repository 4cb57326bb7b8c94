// How a screen is occluded in the capture's screenshots: BlockingOcclusion covers it all;
// DelayedOcclusion blurs it, in blocks of sizeDp, off the main thread (BitmapDrawTask).
package occlusionstyle

/**
 * Carries no state or behaviour; the subclasses mark which style applies.
 */
abstract class OcclusionStyle

class BlockingOcclusion : OcclusionStyle()

class DelayedOcclusion(val sizeDp: Float) : OcclusionStyle()
