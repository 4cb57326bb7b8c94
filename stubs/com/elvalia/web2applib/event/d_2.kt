// Not a library: the minifier's name d_2 for a Flow class into which R8 merged several of the app's
// flow operators, picked by kind. Kind 1, the one the image generator's view model names: the
// upstream's values that are not null (kotlinx-coroutines' filterNotNull).
package com.elvalia.web2applib.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class d_2<T : Any>(private val upstream: Flow<T?>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.filterNotNull().collect(collector)
}
