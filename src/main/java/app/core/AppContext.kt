// The capture's context holder (app/context/AppContext.kt)
// under the package that SessionLifecycleCallbacks imports.
package app.core

/**
 * Same singleton under a second name; both packages share its state.
 */
typealias AppContext = app.context.AppContext
