/*
 * Kotlin no-argument function that returns the fragment it captured; it serves as the owner
 * producer for a fragment-scoped view model lookup.
 */
package app.nav.args;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerLambda
  extends kotlin.jvm.internal.Lambda
  implements kotlin.jvm.functions.Function0
{
  public final Fragment fragment;
  
  public FragmentOwnerLambda(Fragment fragment)
  {
    super(0);
    this.fragment = fragment;
  }
  
  public Object invoke()
  {
    return fragment;
  }
}
