/*
 * Coroutine body that toggles a video's watchlist membership from the player screen. It reads the
 * mIsBookmarked flag on the fragment's binding and launches either a remove or an add coroutine on
 * the view model. The coroutine machinery calls create to bind the captured fragment and video id
 * to a completion, and then invokeSuspend runs the body; invoke does both steps in one call.
 * Neither path suspends, so each run returns Unit right after the launch.
 */
package app.nav.args;

import com.lornelin.kdramaost.fragments.PlayerFragment;

import app.viewmodel2.AddToWatchlistContinuation;
import app.viewmodel2.RecentViewModel;
import app.viewmodel2.RemoveFromWatchlistContinuation;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

/**
 * Debug metadata that maps this class to its Kotlin source lambda for stack traces.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c="com.lornelin.kdramaost.fragments.PlayerFragment$addRemoveWatchlist$1", f="PlayerFragment.kt", l={}, m="invokeSuspend")
public final class AddRemoveWatchlistCoroutine
  extends kotlin.coroutines.jvm.internal.SuspendLambda
  implements Function2<Object, Object, Object>
{
  // Captured when the lambda is built; create copies both fields into each new instance.
  public final PlayerFragment fragment;
  public final String videoId;
  
  public AddRemoveWatchlistCoroutine(PlayerFragment fragment, String videoId, kotlin.coroutines.Continuation completion)
  {
    super(2, completion);
    this.fragment = fragment;
    this.videoId = videoId;
  }
  
  // Same as invokeSuspend but called directly with a completion, skipping a new instance.
  public final Object invoke(Object scope, Object continuation)
  {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)continuation;
    PlayerFragment playerFragment = fragment;
    String id = videoId;
    completion.getContext();
    kotlin.ResultKt.throwOnFailure(unit);
    // The decision is read from the binding's current mIsBookmarked flag: in list means remove,
    // otherwise add.
    if (PlayerFragment.getBinding(playerFragment).mIsBookmarked)
    {
      RecentViewModel viewModel = playerFragment.getViewModel();
      // The actual change runs in the view model's scope on the Dispatchers.IO dispatcher, so it can
      // outlive this coroutine.
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveFromWatchlistContinuation(viewModel, id, null));
    }
    else
    {
      RecentViewModel viewModel = playerFragment.getViewModel();
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AddToWatchlistContinuation(viewModel, id, null));
    }
    return unit;
  }
  
  public final Object invokeSuspend(Object result)
  {
    // Rethrows if the coroutine was resumed with a failure before the body starts.
    kotlin.ResultKt.throwOnFailure(result);
    // The flag is read when the body runs, so the decision follows the bookmark state the binding
    // holds at that moment.
    if (PlayerFragment.getBinding(fragment).mIsBookmarked)
    {
      RecentViewModel viewModel = fragment.getViewModel();
      String id = videoId;
      // The launched job isn't awaited, so the watchlist write may finish after this body has
      // returned Unit.
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveFromWatchlistContinuation(viewModel, id, null));
    }
    else
    {
      RecentViewModel viewModel = fragment.getViewModel();
      String id = videoId;
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AddToWatchlistContinuation(viewModel, id, null));
    }
    return kotlin.Unit.INSTANCE;
  }
  
  // The value argument is ignored; a fresh instance with the same fragment and video id is tied to
  // the given completion, so each run gets its own state.
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion)
  {
    return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)new AddRemoveWatchlistCoroutine(fragment, videoId, completion);
  }
}
