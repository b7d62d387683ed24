/*
 * Keeps released objects in a fixed-capacity array used as a stack. Both release methods push at
 * index size, and acquire pops the newest entry or returns null when the pool is empty. A push
 * into a full pool is dropped.
 */
package app.pool

class ObjectPool {
    val items: Array<Any?>
    var size = 0

    constructor(maxSize: Int) {
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls(maxSize)
    }

    constructor() {
        items = arrayOfNulls(256)
    }

    fun acquire(): Any? {
        if (size > 0) {
            val index = size - 1
            val instance = items[index] as Any
            items[index] = null
            size--
            return instance
        }
        return null
    }

    fun release(poolItem: androidx.constraintlayout.solver.ArrayRow) {
        if (size < items.size) {
            items[size] = poolItem
            size++
        }
    }

    /**
     * All pooled slots are scanned by identity before the capacity check, so a duplicate throws
     * even when the pool is full. A new instance returns false when there is no room.
     */
    fun releaseChecked(instance: Any): Boolean {
        run {
            var i = 0
            val n = size
            while (i < n) {
                if (items[i] === instance) throw IllegalStateException("Already in the pool!")
                i++
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }
}
