package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.lornelin.kdramaost.data.AppUpdate;

import java.io.Serializable;
import java.util.Objects;

/**
 * Navigation arguments for the app update screen; the single argument is required and non-null.
 */
public final class AppUpdateFragmentArgs
  implements androidx.navigation.NavArgs
{
  public final AppUpdate appUpdate;
  
  public AppUpdateFragmentArgs(AppUpdate paramAppUpdate)
  {
    appUpdate = paramAppUpdate;
  }
  
  public static final AppUpdateFragmentArgs fromBundle(Bundle paramBundle)
  {
    // The class loader must be set before reading so the parcelled object can be rebuilt.
    paramBundle.setClassLoader(AppUpdateFragmentArgs.class.getClassLoader());
    if (paramBundle.containsKey("appUpdate"))
    {
      // This check depends only on the type, so it either always passes or always throws.
      if ((Parcelable.class.isAssignableFrom(AppUpdate.class)) || (Serializable.class.isAssignableFrom(AppUpdate.class)))
      {
        AppUpdate localAppUpdate = (AppUpdate)paramBundle.get("appUpdate");
        if (localAppUpdate != null) {
          return new AppUpdateFragmentArgs(localAppUpdate);
        }
        // A key that is present but holds null is rejected the same as a missing key would be.
        throw new IllegalArgumentException("Argument \"appUpdate\" is marked as non-null but was passed a null value.");
      }
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(AppUpdate.class.getName());
      localStringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
      throw new UnsupportedOperationException(localStringBuilder.toString());
    }
    throw new IllegalArgumentException("Required argument \"appUpdate\" is missing and does not have an android:defaultValue");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject instanceof AppUpdateFragmentArgs))
    {
      if (Objects.equals(appUpdate, ((AppUpdateFragmentArgs)paramObject).appUpdate)) {
        return true;
      }
    }
    else {
      return false;
    }
    return false;
  }
  
  /**
   * Zero for a null field, otherwise the field's own hash.
   */
  public int hashCode()
  {
    int j = 0;
    Object localObject = appUpdate;
    int i = j;
    if (localObject != null) {
      i = localObject.hashCode();
    }
    return i;
  }
  
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("AppUpdateFragmentArgs(appUpdate=");
    localStringBuilder.append(appUpdate);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
}
