/*
 * Holds the player screen's two required navigation arguments, a Video and a Filter, and rebuilds
 * them from a Bundle under the keys "video" and "filter". fromBundle validates the video fully
 * before it looks at the filter, so a bundle missing both reports only the video problem. equals
 * and hashCode cover both fields.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.data.Video;

import java.io.Serializable;
import java.util.Objects;

public final class PlayerFragmentArgs
  implements androidx.navigation.NavArgs
{
  public final Video video;
  public final Filter filter;
  
  public PlayerFragmentArgs(Video video, Filter filter)
  {
    this.video = video;
    this.filter = filter;
  }
  
  public static final PlayerFragmentArgs fromBundle(Bundle bundle)
  {
    // The class loader must be set before bundle.get, so that both parcelled classes can be
    // resolved.
    bundle.setClassLoader(PlayerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("video"))
    {
      if ((Parcelable.class.isAssignableFrom(Video.class)) || (Serializable.class.isAssignableFrom(Video.class)))
      {
        Video video = (Video)bundle.get("video");
        if (video != null)
        {
          // Reached only with a non-null video; each argument gets its own missing, null and
          // wrong-type error.
          if (bundle.containsKey("filter"))
          {
            if ((Parcelable.class.isAssignableFrom(Filter.class)) || (Serializable.class.isAssignableFrom(Filter.class)))
            {
              Filter filter = (Filter)bundle.get("filter");
              if (filter != null) {
                return new PlayerFragmentArgs(video, filter);
              }
              // A filter key that is present but null is rejected, just as a missing one is, only
              // with a different message.
              throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
            }
            StringBuilder builder = new StringBuilder();
            builder.append(Filter.class.getName());
            builder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(builder.toString());
          }
          throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.");
      }
      StringBuilder builder = new StringBuilder();
      builder.append(Video.class.getName());
      builder.append(" must implement Parcelable or Serializable or must be an Enum.");
      throw new UnsupportedOperationException(builder.toString());
    }
    throw new IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue");
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof PlayerFragmentArgs))
    {
      PlayerFragmentArgs other = (PlayerFragmentArgs)obj;
      // Both fields must match; an object of a different type returns false at once.
      if (Objects.equals(video, other.video))
      {
        if (Objects.equals(filter, other.filter)) {
          return true;
        }
      }
    }
    else {
      return false;
    }
    return false;
  }
  
  public int hashCode()
  {
    Video videoValue = video;
    int videoHash;
    if (videoValue != null) {
      videoHash = videoValue.hashCode();
    } else {
      videoHash = 0;
    }
    Object filterValue = filter;
    int filterHash = 0;
    if (filterValue != null) {
      filterHash = filterValue.hashCode();
    }
    // Combines the two hashes with the usual 31 multiplier, so a video hash of 2 and a filter hash
    // of 5 give 2 * 31 + 5 = 67; a null field contributes 0.
    return videoHash * 31 + filterHash;
  }
  
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // Prints both fields through their own toString, as PlayerFragmentArgs(video=..., filter=...).
    builder.append("PlayerFragmentArgs(video=");
    builder.append(video);
    builder.append(", filter=");
    builder.append(filter);
    builder.append(")");
    return builder.toString();
  }
}
