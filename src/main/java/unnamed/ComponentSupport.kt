package unnamed

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Provider

// Small pieces that the app's component classes read.

object CollectionChecks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}

/** Gives the retained component the lifecycle class that Hilt's retained-component manager clears. */
class RetainedLifecycleProvider : Provider<ActivityRetainedLifecycle> {
    override fun get(): ActivityRetainedLifecycle = RetainedLifecycleImpl()
}
