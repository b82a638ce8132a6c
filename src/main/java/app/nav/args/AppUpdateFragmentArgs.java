/*
 * Holds the single required navigation argument, an AppUpdate, and rebuilds it from a Bundle under
 * the key "appUpdate". fromBundle checks in order that the key is present, that the type is
 * Parcelable or Serializable and that the value is non-null, and throws a separate exception for
 * each failure. equals and hashCode compare only that field.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.lornelin.kdramaost.data.AppUpdate;

import java.io.Serializable;
import java.util.Objects;

public final class AppUpdateFragmentArgs
  implements androidx.navigation.NavArgs
{
  public final AppUpdate appUpdate;
  
  public AppUpdateFragmentArgs(AppUpdate appUpdate)
  {
    // The constructor itself accepts null; only fromBundle enforces non-null.
    this.appUpdate = appUpdate;
  }
  
  public static final AppUpdateFragmentArgs fromBundle(Bundle bundle)
  {
    // Sets the class loader so the bundle can unmarshal the app's AppUpdate class.
    bundle.setClassLoader(AppUpdateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("appUpdate"))
    {
      if ((Parcelable.class.isAssignableFrom(AppUpdate.class)) || (Serializable.class.isAssignableFrom(AppUpdate.class)))
      {
        AppUpdate appUpdate = (AppUpdate)bundle.get("appUpdate");
        if (appUpdate != null) {
          return new AppUpdateFragmentArgs(appUpdate);
        }
        // A key that maps to null is rejected even though it is present.
        throw new IllegalArgumentException("Argument \"appUpdate\" is marked as non-null but was passed a null value.");
      }
      StringBuilder builder = new StringBuilder();
      builder.append(AppUpdate.class.getName());
      builder.append(" must implement Parcelable or Serializable or must be an Enum.");
      throw new UnsupportedOperationException(builder.toString());
    }
    throw new IllegalArgumentException("Required argument \"appUpdate\" is missing and does not have an android:defaultValue");
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof AppUpdateFragmentArgs))
    {
      if (Objects.equals(appUpdate, ((AppUpdateFragmentArgs)obj).appUpdate)) {
        return true;
      }
    }
    else {
      return false;
    }
    return false;
  }
  
  public int hashCode()
  {
    // A null field hashes to 0, which matches equals treating two null fields as equal.
    Object value = appUpdate;
    int hash = 0;
    if (value != null) {
      hash = value.hashCode();
    }
    return hash;
  }
  
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("AppUpdateFragmentArgs(appUpdate=");
    builder.append(appUpdate);
    builder.append(")");
    return builder.toString();
  }
}
