@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Not a library: the minifier's name j4_2 for Coil's RealStrongMemoryCache(maxSize, weakMemoryCache).
package com.google.android.gms.internal.measurement

typealias j4_2 = coil3.memory.RealStrongMemoryCache
