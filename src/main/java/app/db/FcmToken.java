/*
 * Holds one stored token row: the token and instanceId strings, an inserted flag, and a rowId that
 * the DAO sets apart from the constructor. The constructor throws on a null token or instanceId.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

public final class FcmToken {
  public final String token;
  
  public int rowId;
  
  public final String instanceId;
  
  public boolean inserted;
  
  public FcmToken(String token, String instanceId, boolean inserted) {
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(instanceId, "instanceId");
    this.token = token;
    this.instanceId = instanceId;
    this.inserted = inserted;
  }
  
  /**
   * Equality covers token, instanceId and inserted but not rowId, so two rows with different ids
   * and the same values compare equal.
   */
  @Override
  public boolean equals(Object obj) {
    if(this != obj) {
      if(obj instanceof FcmToken) {
        FcmToken other = (FcmToken)obj;
        if(Intrinsics.areEqual(this.token, other.token) && Intrinsics.areEqual(this.instanceId, other.instanceId) && this.inserted == other.inserted) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
    String token = this.token;
    // The hash is (h(token) * 31 + h(instanceId)) * 31, plus 1 when inserted is true and plus 0
    // when it is false.
    int result = (token != null ? token.hashCode() : 0) * 31;
    String instanceId = this.instanceId;
    result = (result + (instanceId != null ? instanceId.hashCode() : 0)) * 31;
    return result + (this.inserted ? 1 : 0);
  }
  
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("FcmToken(token=");
    builder.append(this.token);
    builder.append(", instanceId=");
    builder.append(this.instanceId);
    builder.append(", isInserted=");
    builder.append(this.inserted);
    builder.append(")");
    return builder.toString();
  }
}
