/*
 * Message type with three optional fields: a view id string, a timestamp and a visible flag. Each
 * field's presence is recorded as a bit in a bit field. A single shared default instance is
 * registered with ProtoMessage at class load. The static setters write a field and set its
 * presence bit, and dynamicMethod answers the message runtime's generic requests.
 */
package app.ads.bridge;

public final class ViewStateMessage extends ProtoMessage<ViewStateMessage, ViewStateBuilder> implements ProtoMessageContract {
    private static final ViewStateMessage DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for the view id, 2 for the timestamp and 4 for visible. For example,
     * after setViewId and setVisible, bits is 5.
     */
    private int bits;
    private long timestamp;
    private boolean visible;
    private String viewId = "";

    static {
        ViewStateMessage defaultInstance = new ViewStateMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ViewStateMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        // method is 1-based. Ordinal 0 returns byte 1, 2 the message info, 3 a new empty message,
        // 4 a new builder, and 5 the default instance; any other ordinal returns null.
        int methodOrdinal = method - 1;
        if (methodOrdinal == 0) {
            return (byte) 1;
        }
        if (methodOrdinal != 2) {
            if (methodOrdinal == 3) {
                return new ViewStateMessage();
            }
            if (methodOrdinal == 4) {
                return new ViewStateBuilder(null);
            }
            if (methodOrdinal != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objects = {"", "", "", ""};
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
    }

    public static void setVisible(ViewStateMessage viewStateMessage, boolean visible) {
        viewStateMessage.bits |= 4;
        viewStateMessage.visible = visible;
    }

    public static ViewStateBuilder newBuilder() {
        return (ViewStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ViewStateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setViewId(ViewStateMessage viewStateMessage, String viewId) {
        viewStateMessage.bits |= 1;
        viewStateMessage.viewId = viewId;
    }

    public static void setTimestamp(ViewStateMessage viewStateMessage, long timestamp) {
        viewStateMessage.bits |= 2;
        viewStateMessage.timestamp = timestamp;
    }
}
