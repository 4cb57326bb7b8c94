// Not a library: the minifier's name k_2 for ktor's ByteReadChannel.
package io.ktor.utils.io

typealias k_2 = ByteReadChannel
