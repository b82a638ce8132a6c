package app.nav.args;

import com.lornelin.kdramaost.fragments.PlayerFragment;

import app.viewmodel2.AddToWatchlistContinuation;
import app.viewmodel2.RecentViewModel;
import app.viewmodel2.RemoveFromWatchlistContinuation;

import e.a.l0;

import j.q.a.p;

/**
 * Coroutine body that toggles the video's watchlist state from the player screen.
 */
@j.o.j.a.e_2(c="com.lornelin.kdramaost.fragments.PlayerFragment$addRemoveWatchlist$1", f="PlayerFragment.kt", l={}, m="invokeSuspend")
public final class AddRemoveWatchlistCoroutine
  extends j.o.j.a.h_2
  implements p
{
  public final PlayerFragment fragment;
  public final String videoId;
  
  public AddRemoveWatchlistCoroutine(PlayerFragment paramPlayerFragment, String paramString, j.o.d_2 paramD_2)
  {
    super(2, paramD_2);
    fragment = paramPlayerFragment;
    videoId = paramString;
  }
  
  // Same as n but called directly with a completion, skipping a new instance.
  public final Object k(Object paramObject1, Object paramObject2)
  {
    j.l_2 unit = j.l_2.a;
    j.o.d_2 completion = (j.o.d_2)paramObject2;
    PlayerFragment localFragment = fragment;
    String str = videoId;
    completion.getContext();
    d.d.b.c.a.V0(unit);
    // The decision is read from the binding's current inWatchlist flag: in list means remove,
    // otherwise add.
    if (PlayerFragment.getBinding(localFragment).inWatchlist)
    {
      RecentViewModel localViewModel = localFragment.getViewModel();
      // The actual change runs in the view model's scope on the l0.b_3 dispatcher, so it can
      // outlive this coroutine.
      d.d.b.c.a.s0(g.i.b.e_2.J(localViewModel), l0.b_3, null, new RemoveFromWatchlistContinuation(localViewModel, str, null), 2, null);
    }
    else
    {
      RecentViewModel localViewModel = localFragment.getViewModel();
      d.d.b.c.a.s0(g.i.b.e_2.J(localViewModel), l0.b_3, null, new AddToWatchlistContinuation(localViewModel, str, null), 2, null);
    }
    return unit;
  }
  
  public final Object n(Object paramObject)
  {
    d.d.b.c.a.V0(paramObject);
    if (PlayerFragment.getBinding(fragment).inWatchlist)
    {
      RecentViewModel localViewModel = fragment.getViewModel();
      String str = videoId;
      d.d.b.c.a.s0(g.i.b.e_2.J(localViewModel), l0.b_3, null, new RemoveFromWatchlistContinuation(localViewModel, str, null), 2, null);
    }
    else
    {
      RecentViewModel localViewModel = fragment.getViewModel();
      String str = videoId;
      d.d.b.c.a.s0(g.i.b.e_2.J(localViewModel), l0.b_3, null, new AddToWatchlistContinuation(localViewModel, str, null), 2, null);
    }
    return j.l_2.a;
  }
  
  // Builds a fresh instance per start, since coroutine objects hold their own state.
  public final j.o.d_2<j.l_2> e(Object paramObject, j.o.d_2<?> completion)
  {
    return (j.o.d_2<j.l_2>)(j.o.d_2)new AddRemoveWatchlistCoroutine(fragment, videoId, completion);
  }
}
