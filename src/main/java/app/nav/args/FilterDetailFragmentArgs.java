/*
 * Holds the required Filter navigation argument and rebuilds it from a Bundle under the key
 * "filter", which is the key FilterBottomSheetFragment writes. fromBundle throws
 * IllegalArgumentException when the key is missing or maps to null, and
 * UnsupportedOperationException when Filter is neither Parcelable nor Serializable.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.lornelin.kdramaost.data.Filter;

import java.io.Serializable;
import java.util.Objects;

public final class FilterDetailFragmentArgs
  implements androidx.navigation.NavArgs
{
  public final Filter filter;
  
  public FilterDetailFragmentArgs(Filter filter)
  {
    this.filter = filter;
  }
  
  public static final FilterDetailFragmentArgs fromBundle(Bundle bundle)
  {
    // Needed so the Filter class can be found when the bundle is unparcelled.
    bundle.setClassLoader(FilterDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("filter"))
    {
      if ((Parcelable.class.isAssignableFrom(Filter.class)) || (Serializable.class.isAssignableFrom(Filter.class)))
      {
        Filter filter = (Filter)bundle.get("filter");
        if (filter != null) {
          return new FilterDetailFragmentArgs(filter);
        }
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      StringBuilder builder = new StringBuilder();
      builder.append(Filter.class.getName());
      builder.append(" must implement Parcelable or Serializable or must be an Enum.");
      throw new UnsupportedOperationException(builder.toString());
    }
    throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    // Only another instance of this class with an equal filter counts as equal; two null filters
    // also match.
    if ((obj instanceof FilterDetailFragmentArgs))
    {
      if (Objects.equals(filter, ((FilterDetailFragmentArgs)obj).filter)) {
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
    // Returns the filter's own hash, or 0 for null, so equal instances hash alike.
    Object value = filter;
    int hash = 0;
    if (value != null) {
      hash = value.hashCode();
    }
    return hash;
  }
  
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("FilterDetailFragmentArgs(filter=");
    builder.append(filter);
    builder.append(")");
    return builder.toString();
  }
}
