// The view inspector that GestureTracker is made with; GestureTracker keeps it and asks it nothing.
package acquisition

/**
 * Declares no fields or methods, so every instance behaves the same.
 */
class AcquisitionScope
