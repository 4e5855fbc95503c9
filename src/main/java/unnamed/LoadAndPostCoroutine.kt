package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LoadAndPostCoroutine(val viewModel: DataViewModel, continuation: Continuation<*>?) : CoroutineBlock(2, continuation), TwoArgFunction {
  var liveData: ResultLiveData? = null
  var label = 0

  override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> = LoadAndPostCoroutine(viewModel, completion)

  override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScopeHandle, p2 as Continuation<*>) as LoadAndPostCoroutine).invokeSuspend(Unit)

  // label 0 starts loading from the repository, label 1 resumes with the loaded value
  override fun invokeSuspend(result: Any?): Any? {
    val suspended = COROUTINE_SUSPENDED
    var value = result
    val m: ResultLiveData?
    when (label) {
      0 -> {
        ResultChecks.throwOnFailure(value)
        val model = viewModel
        val dp = model.liveData
        // Kept in a field because locals are lost if the load suspends; branch 1 reads it back.
        liveData = dp
        // Set before the call so a later resume enters branch 1 instead of loading again.
        label = 1
        val repository = model.repository
        value = CoroutineBuilders.withContext((repository.dispatchers as DispatcherProvider).context, RepositoryLoadCoroutine(repository, null), this)
        if (value === suspended) {
          return suspended
        }
        m = dp
      }
      1 -> {
        m = liveData
        // A failed load rethrows here, so nothing is posted.
        ResultChecks.throwOnFailure(value)
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    m!!.postValue(value)
    return Unit
  }
}
