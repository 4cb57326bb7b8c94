// Not a library: the made-up name PurchaseRequest (package i2) for Compose UI's Shape, the type of the
// design system dialogs' shape parameter.
package i2

typealias PurchaseRequest = androidx.compose.ui.graphics.Shape
