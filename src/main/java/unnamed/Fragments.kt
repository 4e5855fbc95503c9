/*
 * Declares the app's fragments and a helper that reaches a fragment's Hilt FragmentC component.
 * Each fragment with lateinit dependencies calls that component's inject method in onAttach, after
 * super.onAttach, so its fields are set before later lifecycle code reads them; the fragments
 * without fields declare no onAttach and inject nothing.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.player.chernobyl.activities.`AppActivity_HiltComponents$FragmentC`
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** The fragment's Hilt component, built through Hilt's manager from its host activity's component. */
fun Fragment.fragmentComponent() =
    FragmentComponentManager(this).generatedComponent() as `AppActivity_HiltComponents$FragmentC`

class AutoPlayDialogFragment : DialogFragment()

class FolderFragment : Fragment()

class M3uLogFragment : Fragment()

class NigolFragment : Fragment()

class ParentalCategoryFragment : Fragment()

class UpdateParentalPasswordFragment : Fragment()

class StreamFragment : Fragment() {
    /**
     * Reading this before onAttach has injected it throws UninitializedPropertyAccessException.
     */
    lateinit var popUpHelper: PopUpHelper

    override fun onAttach(context: Context) {
        // Must run first: the fragment has to be attached before its component can be built from
        // the host activity's.
        super.onAttach(context)
        fragmentComponent().injectStreamFragment(this)
    }
}

class PlaylistDialogFragment : DialogFragment() {
    lateinit var streamDataBase: StreamDatabase

    lateinit var parentalControlDataBase: ParentalDatabase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponent().injectPlaylistDialogFragment(this)
    }
}

class OnlyCategoryFragment : Fragment() {
    lateinit var database: StreamDatabase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponent().injectOnlyCategoryFragment(this)
    }
}

class LiveCategoryDialogFragment : DialogFragment() {
    lateinit var popUpHelper: PopUpHelper

    lateinit var epgHelper: EPGHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponent().injectLiveCategoryDialogFragment(this)
    }
}
