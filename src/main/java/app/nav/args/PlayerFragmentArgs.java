package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.data.Video;

import java.io.Serializable;
import java.util.Objects;

/**
 * Navigation arguments for the player screen; both video and filter are required and non-null.
 */
public final class PlayerFragmentArgs
  implements androidx.navigation.NavArgs
{
  public final Video video;
  public final Filter filter;
  
  public PlayerFragmentArgs(Video paramVideo, Filter paramFilter)
  {
    video = paramVideo;
    filter = paramFilter;
  }
  
  public static final PlayerFragmentArgs fromBundle(Bundle paramBundle)
  {
    // Set before any read so both parcelled objects can be rebuilt.
    paramBundle.setClassLoader(PlayerFragmentArgs.class.getClassLoader());
    if (paramBundle.containsKey("video"))
    {
      if ((Parcelable.class.isAssignableFrom(Video.class)) || (Serializable.class.isAssignableFrom(Video.class)))
      {
        Video localVideo = (Video)paramBundle.get("video");
        if (localVideo != null)
        {
          // Filter is checked only after video passes, so a bundle missing both reports the
          // missing video.
          if (paramBundle.containsKey("filter"))
          {
            if ((Parcelable.class.isAssignableFrom(Filter.class)) || (Serializable.class.isAssignableFrom(Filter.class)))
            {
              Filter localFilter = (Filter)paramBundle.get("filter");
              if (localFilter != null) {
                return new PlayerFragmentArgs(localVideo, localFilter);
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
        throw new IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.");
      }
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(Video.class.getName());
      localStringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
      throw new UnsupportedOperationException(localStringBuilder.toString());
    }
    throw new IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue");
  }
  
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject instanceof PlayerFragmentArgs))
    {
      PlayerFragmentArgs other = (PlayerFragmentArgs)paramObject;
      // Equal only when both video and filter match.
      if (Objects.equals(video, other.video))
      {
        boolean bool = Objects.equals(filter, other.filter);
        if (bool) {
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
    Video localVideo = video;
    int k = 0;
    int i;
    if (localVideo != null) {
      i = localVideo.hashCode();
    } else {
      i = 0;
    }
    Object localObject = filter;
    int j = k;
    if (localObject != null) {
      j = localObject.hashCode();
    }
    // Example: video hash 2 and filter hash 5 give 2 * 31 + 5 = 67; a null field counts as 0.
    return i * 31 + j;
  }
  
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("PlayerFragmentArgs(video=");
    localStringBuilder.append(video);
    localStringBuilder.append(", filter=");
    localStringBuilder.append(filter);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
}
