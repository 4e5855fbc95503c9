package unnamed

import android.content.ContentResolver
import androidx.lifecycle.ViewModel

// The app's ViewModels, each built by the ViewModel component with its repositories.

class d7(val repository: ApiRepositoryImp) : ViewModel()

class k7(val repository: AppRepositoryImp) : ViewModel()

class m9(val repository: AppRepositoryImp) : ViewModel()

class Aa(val repository: BackUpRepository) : ViewModel()

class qf(val repository: ApiRepositoryImp) : ViewModel()

class Bf(val repository: AppRepositoryImp) : ViewModel()

class us(val repository: LogRepositoryImp) : ViewModel()

class Cv(val repository: ExternalPlayerRepository) : ViewModel()

class RE(val repository: AppRepo, val contentResolver: ContentResolver) : ViewModel()

class yJ(val repository: LogRepositoryImp) : ViewModel()

class KO(val repository: ApiRepositoryImp, val appRepository: AppRepositoryImp) : ViewModel()

class rP(val repository: LogRepositoryImp) : ViewModel()

class FV(val repository: AppRepositoryImp) : ViewModel()

class EV(val repository: AppRepositoryImp, val dialogManager: DialogManager) : ViewModel()

class Y30(val repository: ApiRepositoryImp) : ViewModel()

class C70(val repository: AppRepositoryImp) : ViewModel()

class P70(val repository: AppRepositoryImp) : ViewModel()
