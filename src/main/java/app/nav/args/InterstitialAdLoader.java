package app.nav.args;

import android.content.Context;

import app.viewmodel.AdLoader;

import com.lornelin.kdramaost.fragments.MainFragment;

/**
 * Full-screen ad callbacks for the main fragment.
 */
public final class InterstitialAdLoader
  extends d.d.b.b.a.k_2
{
  public final MainFragment fragment;
  public final j.q.a.a onDismissed;
  
  public InterstitialAdLoader(MainFragment paramMainFragment, j.q.a.a paramOnDismissed)
  {
    fragment = paramMainFragment;
    onDismissed = paramOnDismissed;
  }
  
  /**
   * On dismissal it runs the callback, then starts loading the next ad so one is ready later.
   */
  public void a()
  {
    onDismissed.b();
    MainFragment localMainFragment = fragment;
    String adId = localMainFragment.interstitialAdID;
    Context localContext = localMainFragment.requireContext();
    // Keeps the freshly loaded ad on the fragment for the next showing
    final class OnAdLoaded
      extends j.q.b.j_2
      implements j.q.a.l_2
    {
      public OnAdLoaded()
      {
        super(1);
      }
      
      public Object l(Object paramAnonymousObject)
      {
        d.d.b.b.a.y.a ad = (d.d.b.b.a.y.a)paramAnonymousObject;
        fragment.interstitialAd = ad;
        return j.l_2.a;
      }
    }
    AdLoader.loadInterstitialAd(adId, localContext, new OnAdLoaded());
  }
  
  /**
   * Cleared so the same ad object is not shown twice.
   */
  public void c()
  {
    fragment.interstitialAd = null;
  }
  
  /**
   * Errors are ignored; interstitialAd keeps its prior value.
   */
  public void b(d.d.b.b.a.a paramAdError) {}
}
