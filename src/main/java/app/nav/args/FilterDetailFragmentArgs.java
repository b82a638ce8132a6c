package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.lornelin.kdramaost.data.Filter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Navigation arguments for the filter detail screen; filter is required and non-null.
 */
public final class FilterDetailFragmentArgs
  implements androidx.navigation.NavArgs
{
  public final Filter filter;
  
  public FilterDetailFragmentArgs(Filter paramFilter)
  {
    filter = paramFilter;
  }
  
  public static final FilterDetailFragmentArgs fromBundle(Bundle paramBundle)
  {
    // Set before reading so the parcelled Filter can be rebuilt.
    paramBundle.setClassLoader(FilterDetailFragmentArgs.class.getClassLoader());
    if (paramBundle.containsKey("filter"))
    {
      if ((Parcelable.class.isAssignableFrom(Filter.class)) || (Serializable.class.isAssignableFrom(Filter.class)))
      {
        Filter localFilter = (Filter)paramBundle.get("filter");
        if (localFilter != null) {
          return new FilterDetailFragmentArgs(localFilter);
        }
        // A present key mapped to null is still an error.
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(Filter.class.getName());
      localStringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
      throw new UnsupportedOperationException(localStringBuilder.toString());
    }
    throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject instanceof FilterDetailFragmentArgs))
    {
      if (Objects.equals(filter, ((FilterDetailFragmentArgs)paramObject).filter)) {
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
    Object localObject = filter;
    int i = j;
    if (localObject != null) {
      i = localObject.hashCode();
    }
    return i;
  }
  
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("FilterDetailFragmentArgs(filter=");
    localStringBuilder.append(filter);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
}
