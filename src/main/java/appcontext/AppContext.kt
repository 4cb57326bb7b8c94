// The capture's context holder (app/context/AppContext.kt)
// under the package that ScreenshotOcclusionHandler imports.
package appcontext

/**
 * Both names denote one type, so values pass between them freely.
 */
typealias AppContext = app.context.AppContext
