package unnamed;

import kotlin.ResultKt;

/** Kotlin's raw coroutine results: a failure is thrown by the check. */
public final class ResultChecks {
  private ResultChecks() {
  }

  public static void throwOnFailure(Object result) {
    ResultKt.throwOnFailure(result);
  }

  /** The raw result of a failure, as a resumed coroutine receives it. */
  public static Object failure(Throwable exception) {
    return ResultKt.createFailure(exception);
  }
}
