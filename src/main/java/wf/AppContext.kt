// The capture's context holder (app/context/AppContext.kt)
// under the package that SessionDirectory imports.
package wf

/**
 * Same holder type as platform.AppContext; both names refer to it.
 */
typealias AppContext = app.context.AppContext
