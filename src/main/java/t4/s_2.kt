package t4

import kotlinx.coroutines.CompletableDeferred

/** A value one side completes and a coroutine waits for: a() makes one, M() awaits it. */
class s_2 {
    val deferred = CompletableDeferred<Any?>()

    fun complete(value: Any?): Boolean = deferred.complete(value)

    suspend fun M(): Any? = deferred.await()

    companion object {
        @JvmStatic
        fun a(): s_2 = s_2()
    }
}
