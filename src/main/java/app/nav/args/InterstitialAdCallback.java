/*
 * Full-screen callback for the main screen's interstitial ad. When the ad is shown, it clears the
 * fragment's ad reference. When the ad is dismissed, it runs the caller's callback and then loads
 * a new ad into the fragment for next time.
 */
package app.nav.args;

import android.content.Context;

import app.viewmodel.AdLoader;

import com.lornelin.kdramaost.fragments.MainFragment;

public final class InterstitialAdCallback
  extends com.google.android.gms.ads.FullScreenContentCallback
{
  public final MainFragment fragment;
  public final kotlin.jvm.functions.Function0 onDismissed;
  
  public InterstitialAdCallback(MainFragment fragment, kotlin.jvm.functions.Function0 onDismissed)
  {
    this.fragment = fragment;
    this.onDismissed = onDismissed;
  }
  
  public void onAdDismissedFullScreenContent()
  {
    // The caller's action runs before the reload starts.
    onDismissed.invoke();
    MainFragment mainFragment = fragment;
    String adId = mainFragment.interstitialAdId;
    Context context = mainFragment.requireContext();
    // Keeps the freshly loaded ad on the fragment for the next showing
    final class OnAdLoaded
      extends kotlin.jvm.internal.Lambda
      implements kotlin.jvm.functions.Function1
    {
      public OnAdLoaded()
      {
        super(1);
      }
      
      public Object invoke(Object loaded)
      {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd)loaded;
        fragment.interstitialAd = ad;
        return kotlin.Unit.INSTANCE;
      }
    }
    // Loads with the fragment's own ad unit id; the new ad is stored only when AdLoader calls
    // back.
    AdLoader.loadInterstitialAd(adId, context, new OnAdLoaded());
  }
  
  public void onAdShowedFullScreenContent()
  {
    // Clearing here leaves no ad on the fragment until the reload after dismissal stores one.
    fragment.interstitialAd = null;
  }
  
  /**
   * A failed show changes nothing, so the fragment keeps its current ad.
   */
  public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {}
}
