package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The context that a repository's loads run in. */
class DispatcherProvider(val context: CoroutineContext)

/** The data that a DataViewModel loads: the lines of a text file, blank ones left out. */
class DataRepository(val dispatchers: DispatcherProvider, private val file: File) {
    fun load(): List<String> = file.readLines().filter { it.isNotBlank() }
}

/** A ViewModel that loads its repository's data off the main thread and posts it to [liveData]. */
class DataViewModel(val repository: DataRepository) : ViewModel() {
    val liveData = MutableLiveData<Any?>()

    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e -> Log.w("DataViewModel", "Load failed", e) }
    )

    init {
        addCloseable { scope.cancel() }
    }

    /** Starts LoadAndPostCoroutine: a failed load is logged and posts nothing. */
    @Suppress("UNCHECKED_CAST")
    fun load() = scope.launch(block = LoadAndPostCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
}

/** The block that LoadAndPostCoroutine runs on the repository's dispatcher: it loads the data. */
class RepositoryLoadCoroutine(val repository: DataRepository, continuation: Continuation<*>?) :
    CoroutineBlock(2, continuation), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        RepositoryLoadCoroutine(repository, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as RepositoryLoadCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return repository.load()
    }
}
