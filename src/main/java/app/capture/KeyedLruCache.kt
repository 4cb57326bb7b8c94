/*
 * Wraps an LruCache whose behaviour is chosen by a mode fixed at construction. In mode 0 a cache
 * miss runs create, which prepares the ValueStore and reads the value for the key from its
 * snapshot cache, or returns null so nothing is stored. In mode 1 entries are weighted by their
 * own size field and every removed entry is handed to the holder's WeakCache. Other hooks fall
 * back to LruCache defaults.
 */
package app.capture

import android.text.TextUtils
import androidx.collection.LruCache
import checks.Preconditions
import coil.memory.MemoryCache
import com.google.android.gms.internal.measurement.m2_2
import com.google.android.gms.internal.measurement.w_2
import imagecache.CacheEntry
import app.session.DataHolder
import weakcache.WeakCache

class KeyedLruCache private constructor(val mode: Int, val target: Any, maxSize: Int) : LruCache<Any, Any>(maxSize) {
    // Mode 0: looks up measurement values by string key, holding at most 20 entries.
    constructor(store: ValueStore) : this(0, store, 20)

    // Mode 1: image memory cache that hands evicted entries to a weak cache.
    constructor(size: Int, holder: DataHolder) : this(1, holder, size)

    /**
     * LruCache calls this only on a get miss; a null result leaves the cache unchanged and get
     * returns null.
     */
    override fun create(cacheKey: Any): Any? {
        return when (mode) {
            0 -> {
                val key = cacheKey as String
                Preconditions.checkNotEmpty(key)
                val store = target as ValueStore
                store.ensureInitialized()
                Preconditions.checkNotEmpty(key)
                if (!TextUtils.isEmpty(key)) {
                    val entry = store.entries[key] as m2_2?
                    if (entry != null && entry.m() != 0) {
                        if (!store.entries.containsKey(key) || store.entries[key] == null) store.loadEntry(key)
                        else store.applyEntry(key, store.entries[key] as m2_2)
                        store.snapshotCache.snapshot()[key] as w_2?
                    } else null
                } else null
            }
            else -> super.create(cacheKey)
        }
    }

    override fun entryRemoved(evicted: Boolean, cacheKey: Any, oldValue: Any, newValue: Any?) {
        when (mode) {
            1 -> {
                // Runs for evictions and also for explicit removes and replacements, since evicted
                // is not checked.
                val key = cacheKey as MemoryCache.Key
                val old = oldValue as CacheEntry
                ((target as DataHolder).first as WeakCache).onEvict(key, old.bitmap, old.meta, old.size)
            }
            else -> super.entryRemoved(evicted, cacheKey, oldValue, newValue)
        }
    }

    override fun sizeOf(cacheKey: Any, value: Any): Int {
        return when (mode) {
            1 -> {
                val coilEntry = value as CacheEntry
                // The size field sets the weight, so maxSize from the constructor is counted in
                // the same units; mode 0 keeps the default of 1 per entry.
                coilEntry.size
            }
            else -> super.sizeOf(cacheKey, value)
        }
    }
}
