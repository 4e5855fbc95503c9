package unnamed

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.MapBuilder
import dagger.internal.Provider

// Small pieces that the app's component classes read.

object ContextFixHolder {
    @JvmField
    val marker = 0
}

object ActivityKeyHolder {
    @JvmField
    val marker = 0
}

object ViewModelKeyHolder {
    @JvmField
    val marker = 0
}

object DefaultSets {
    @JvmField
    val EMPTY: Set<Boolean> = emptySet()
}

object DefaultMaps {
    @JvmField
    val EMPTY: Map<Class<*>, Any> = emptyMap()
}

object CollectionChecks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}

/**
 * A map builder sized for the number of entries the component puts; the second argument is not
 * read.
 */
class KeyMapBuilder<V : Any>(expectedSize: Int, @Suppress("UNUSED_PARAMETER") flags: Int) {
    private val builder = MapBuilder.newMapBuilder<String, V>(expectedSize)

    fun put(key: String, value: V): KeyMapBuilder<V> = apply { builder.put(key, value) }

    fun build(): Map<String, V> = builder.build()
}

/** Gives the retained component the lifecycle class that Hilt's retained-component manager clears. */
class RetainedLifecycleProvider : Provider<ActivityRetainedLifecycle> {
    override fun get(): ActivityRetainedLifecycle = RetainedLifecycleImpl()
}
