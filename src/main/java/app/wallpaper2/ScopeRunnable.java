package app.wallpaper2;

public final class ScopeRunnable
  implements p3.a_2
{
  public final int kind;
  public final f3.h_2 target;

  public ScopeRunnable(int kind, f3.h_2 target)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object b()
  {
    switch (this.kind)
    {
    case 0:
      A3.E_2.h(this.target);
      break;
    case 1:
      A3.E_2.h(this.target);
      break;
    case 2:
      A3.E_2.h(this.target);
      break;
    default:
      A3.E_2.h(this.target);
      break;
    }
    return a3.n_2.a;
  }
}
