/*
 * Kotlin function that turns an owner producer into a ViewModelStore: each call asks the producer
 * for its owner and returns that owner's store.
 */
package app.nav.args;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreLambda
  extends kotlin.jvm.internal.Lambda
  implements kotlin.jvm.functions.Function0
{
  public final kotlin.jvm.functions.Function0 ownerProducer;
  
  public ViewModelStoreLambda(kotlin.jvm.functions.Function0 ownerProducer)
  {
    super(0);
    this.ownerProducer = ownerProducer;
  }
  
  public Object invoke()
  {
    // The producer's result must be a ViewModelStoreOwner, or the cast throws ClassCastException.
    ViewModelStore store = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
    return store;
  }
}
