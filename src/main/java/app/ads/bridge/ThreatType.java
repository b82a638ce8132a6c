/*
 * Threat categories, each tied to a fixed integer code from 0 to 4.
 */
package app.ads.bridge;

public enum ThreatType implements EnumValue {
    SAFE(0),
    DANGEROUS(1),
    UNKNOWN(2),
    POTENTIALLY_UNWANTED(3),
    DANGEROUS_HOST(4);
    
    public final int code;

    ThreatType(int code) {
        this.code = code;
    }

    /**
     * Debug form, for example ending in number=3 name=POTENTIALLY_UNWANTED.
     */
    public final String toString() {
        return "<" + ThreatType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.code + " name=" + name() + '>';
    }
}
