// Not a library: kotlinx.coroutines' CoroutineScope under a made-up package in the decompiled code.
package scope

typealias AcquisitionScope = kotlinx.coroutines.CoroutineScope
