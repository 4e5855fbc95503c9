/*
 * Declares the app's ViewModels, each of which only holds the repositories and helpers it is
 * constructed with. The ViewModel component supplies those arguments when a ViewModelProvider on
 * an injected activity creates a model.
 */
package unnamed

import android.content.ContentResolver
import androidx.lifecycle.ViewModel

// The app's ViewModels, each built by the ViewModel component with its repositories.

class AppUpdateViewModel(val repository: ApiRepositoryImp) : ViewModel()

class AppViewModel(val repository: AppRepositoryImp) : ViewModel()

class AutoPlayViewModel(val repository: AppRepositoryImp) : ViewModel()

class BackUpViewModel(val repository: BackUpRepository) : ViewModel()

class CatchUpViewModel(val repository: ApiRepositoryImp) : ViewModel()

class CategoryViewModel(val repository: AppRepositoryImp) : ViewModel()

class EditProfileViewModel(val repository: LogRepositoryImp) : ViewModel()

class ExternalPlayerViewModel(val repository: ExternalPlayerRepository) : ViewModel()

/**
 * The resolver arrives both here and inside AppRepo's FileManager; the component test checks that
 * both are the application's resolver.
 */
class ImportViewModel(val repository: AppRepo, val contentResolver: ContentResolver) : ViewModel()

class LogViewModel(val repository: LogRepositoryImp) : ViewModel()

/**
 * Takes both kinds of repository; the component test checks that they share one StreamDatabase.
 */
class MovieSeriesViewModel(val repository: ApiRepositoryImp, val appRepository: AppRepositoryImp) : ViewModel()

class MultiUserViewModel(val repository: LogRepositoryImp) : ViewModel()

class PlayerViewModel(val repository: AppRepositoryImp) : ViewModel()

class PlayerViewModel2(val repository: AppRepositoryImp, val dialogManager: DialogManager) : ViewModel()

class SeriesViewModel(val repository: ApiRepositoryImp) : ViewModel()

class StreamAdapterViewModel(val repository: AppRepositoryImp) : ViewModel()

class StreamCatViewModel(val repository: AppRepositoryImp) : ViewModel()
