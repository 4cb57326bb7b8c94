// Not a library: the minifier's name q_2 for Coil's RealImageLoader, and the fields the decompiled code
// reads: a (options) and, on RealImageLoader.Options, d (diskCacheLazy). RealImageLoader is internal to
// Coil (public on the JVM); like its one caller, this file suppresses the visibility checks.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE",
)

package coil3

typealias q_2 = RealImageLoader

/** RealImageLoader.options */
val RealImageLoader.a: RealImageLoader.Options get() = options

/** RealImageLoader.Options.diskCacheLazy */
val RealImageLoader.Options.d: Lazy<coil3.disk.DiskCache?> get() = diskCacheLazy
