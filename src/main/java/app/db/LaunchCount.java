/*
 * Holds a launch count value and the rowId that the DAO reads from the id column.
 */
package app.db;

public final class LaunchCount {
  public int rowId;

  public int count;

  public LaunchCount(int count) {
    super();
    this.count = count;
  }

  /**
   * Equality and the hash use count alone, so two objects with count 3 and different rowId values
   * are equal and both hash to 3.
   */
  @Override
  public boolean equals(Object obj) {
    if(this != obj) {
      if(obj instanceof LaunchCount && this.count == ((LaunchCount)obj).count) {
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.count;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("LaunchCount(count=");
    builder.append(this.count);
    builder.append(")");
    return builder.toString();
  }
}
