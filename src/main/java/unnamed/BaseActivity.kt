package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.player.chernobyl.activities.`AppActivity_HiltComponents$ActivityC`
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The base of the app's activities. It holds what Hilt's generated activity base holds: the
 * activity component manager, and Hilt's factory as the default ViewModel factory.
 */
open class BaseActivity : FragmentActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }

    /** The activity component that each activity calls its inject method on when created. */
    val activityComponent: `AppActivity_HiltComponents$ActivityC`
        get() = generatedComponent() as `AppActivity_HiltComponents$ActivityC`

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
