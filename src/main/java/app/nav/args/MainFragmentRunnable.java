/*
 * Runnable that, when run, calls startPostponedEnterTransition on the captured MainFragment so
 * that its delayed enter animation can begin.
 */
package app.nav.args;

import android.view.View;

import com.lornelin.kdramaost.fragments.MainFragment;

public final class MainFragmentRunnable
  implements Runnable
{
  public final View view;
  public final MainFragment fragment;
  
  public MainFragmentRunnable(View view, MainFragment fragment)
  {
    this.view = view;
    this.fragment = fragment;
  }
  
  public final void run()
  {
    fragment.startPostponedEnterTransition();
  }
}
