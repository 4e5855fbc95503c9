/*
 * Lets Java call kotlinx's suspending withContext by passing the caller's continuation; the
 * returned Object is the block's result or COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** kotlinx's withContext, called with the caller's own continuation. */
public final class CoroutineBuilders {
  private CoroutineBuilders() {
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Object withContext(CoroutineContext context, Function2<Object, Object, Object> block, Continuation<?> continuation) {
    // The raw cast drops the wildcard so the continuation fits withContext's parameter type.
    return BuildersKt.withContext(context, block, (Continuation) continuation);
  }
}
