package app.nav.args;

import g.p.e0;
import g.p.f0;

/**
 * Returns the view model store of whatever owner the producer yields; it is read on each call, not
 * cached.
 */
public final class ViewModelStoreLambda
  extends j.q.b.j_2
  implements j.q.a.a
{
  public final j.q.a.a ownerProducer;
  
  public ViewModelStoreLambda(j.q.a.a paramOwnerProducer)
  {
    super(0);
    ownerProducer = paramOwnerProducer;
  }
  
  public Object b()
  {
    e0 store = ((f0)ownerProducer.b()).l();
    return store;
  }
}
