/*
 * Zero-argument function that checks the coroutine context it holds. When that context's Job is
 * cancelled, ensureActive throws CancellationException; otherwise the function returns Unit. All
 * four kind branches make the same call.
 */
package app.wallpaper2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class ScopeRunnable
  implements Function0
{
  public final int kind;
  public final CoroutineContext target;

  public ScopeRunnable(int kind, CoroutineContext target)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke()
  {
    switch (this.kind)
    {
    case 0:
      kotlinx.coroutines.JobKt.ensureActive(this.target);
      break;
    case 1:
      kotlinx.coroutines.JobKt.ensureActive(this.target);
      break;
    case 2:
      kotlinx.coroutines.JobKt.ensureActive(this.target);
      break;
    default:
      kotlinx.coroutines.JobKt.ensureActive(this.target);
      break;
    }
    return Unit.INSTANCE;
  }
}
