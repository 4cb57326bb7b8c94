// The capture's context holder (app/context/AppContext.kt)
// under the package that GestureTracker imports.
package platform

/**
 * Lets code in package platform use the holder's type under this name.
 */
typealias AppContext = app.context.AppContext
