/*
 * Loads a value from the view model's repository on the repository's dispatcher context and posts
 * it into the view model's live data, as a hand-written coroutine state machine. invoke builds a
 * fresh instance and starts it, and invokeSuspend either finishes at once or returns
 * COROUTINE_SUSPENDED and is resumed later with label 1.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LoadAndPostCoroutine(val viewModel: DataViewModel, continuation: Continuation<*>?) : CoroutineBlock(2, continuation), Function2<Any?, Any?, Any?> {
  var liveData: MutableLiveData<Any?>? = null
  var label = 0

  override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> = LoadAndPostCoroutine(viewModel, completion)

  override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as LoadAndPostCoroutine).invokeSuspend(Unit)

  // label 0 starts loading from the repository, label 1 resumes with the loaded value
  override fun invokeSuspend(result: Any?): Any? {
    var value = result
    val target: MutableLiveData<Any?>?
    when (label) {
      0 -> {
        ResultChecks.throwOnFailure(value)
        // The target is kept in a field before suspending, so the resumed call posts into the same
        // live data.
        liveData = viewModel.liveData
        // The label is set before withContext runs, so a later resume goes to the second branch.
        label = 1
        val repository = viewModel.repository
        value = CoroutineBuilders.withContext(repository.dispatchers.context, RepositoryLoadCoroutine(repository, null), this)
        if (value === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
        target = liveData
      }
      1 -> {
        target = liveData
        ResultChecks.throwOnFailure(value)
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // postValue lets the result be delivered from a thread other than the main thread.
    target!!.postValue(value)
    return Unit
  }
}
