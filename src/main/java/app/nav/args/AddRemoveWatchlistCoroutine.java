package app.nav.args;

import com.lornelin.kdramaost.fragments.PlayerFragment;

import app.viewmodel2.AddToWatchlistContinuation;
import app.viewmodel2.RecentViewModel;
import app.viewmodel2.RemoveFromWatchlistContinuation;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that toggles the video's watchlist state from the player screen.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c="com.lornelin.kdramaost.fragments.PlayerFragment$addRemoveWatchlist$1", f="PlayerFragment.kt", l={}, m="invokeSuspend")
public final class AddRemoveWatchlistCoroutine
  extends kotlin.coroutines.jvm.internal.SuspendLambda
  implements Function2<Object, Object, Object>
{
  public final PlayerFragment fragment;
  public final String videoId;
  
  public AddRemoveWatchlistCoroutine(PlayerFragment paramPlayerFragment, String paramString, kotlin.coroutines.Continuation paramD_2)
  {
    super(2, paramD_2);
    fragment = paramPlayerFragment;
    videoId = paramString;
  }
  
  // Same as invokeSuspend but called directly with a completion, skipping a new instance.
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)paramObject2;
    PlayerFragment localFragment = fragment;
    String str = videoId;
    completion.getContext();
    kotlin.ResultKt.throwOnFailure(unit);
    // The decision is read from the binding's current mIsBookmarked flag: in list means remove,
    // otherwise add.
    if (PlayerFragment.getBinding(localFragment).mIsBookmarked)
    {
      RecentViewModel localViewModel = localFragment.getViewModel();
      // The actual change runs in the view model's scope on the Dispatchers.IO dispatcher, so it can
      // outlive this coroutine.
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(localViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveFromWatchlistContinuation(localViewModel, str, null));
    }
    else
    {
      RecentViewModel localViewModel = localFragment.getViewModel();
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(localViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AddToWatchlistContinuation(localViewModel, str, null));
    }
    return unit;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    kotlin.ResultKt.throwOnFailure(paramObject);
    if (PlayerFragment.getBinding(fragment).mIsBookmarked)
    {
      RecentViewModel localViewModel = fragment.getViewModel();
      String str = videoId;
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(localViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveFromWatchlistContinuation(localViewModel, str, null));
    }
    else
    {
      RecentViewModel localViewModel = fragment.getViewModel();
      String str = videoId;
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(localViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AddToWatchlistContinuation(localViewModel, str, null));
    }
    return kotlin.Unit.INSTANCE;
  }
  
  // Builds a fresh instance per start, since coroutine objects hold their own state.
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object paramObject, kotlin.coroutines.Continuation<?> completion)
  {
    return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)new AddRemoveWatchlistCoroutine(fragment, videoId, completion);
  }
}
