package app.nav.args;

import androidx.fragment.app.Fragment;

/**
 * Supplies the given fragment as the owner whenever invoked.
 */
public final class FragmentOwnerLambda
  extends j.q.b.j_2
  implements j.q.a.a
{
  public final Fragment fragment;
  
  public FragmentOwnerLambda(Fragment paramFragment)
  {
    super(0);
    fragment = paramFragment;
  }
  
  public Object b()
  {
    return fragment;
  }
}
