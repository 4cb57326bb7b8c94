// What ViewHelper.collectSensitiveViews finds (findresult/SavedStateProperty.kt) under the package
// ViewHelper imports.
package app.state

/**
 * Another name for the same type, so either name can be used.
 */
typealias SavedStateProperty = findresult.SavedStateProperty
