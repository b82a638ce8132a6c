package app.ads.bridge;

public final class ViewStateMessage extends ProtoMessage<ViewStateMessage, ViewStateBuilder> implements ProtoMessageContract {
    private static final ViewStateMessage DEFAULT_INSTANCE;
    private int bits;
    private long timestamp;
    private boolean visible;
    private String viewId = "";

    static {
        ViewStateMessage viewStateMessage = new ViewStateMessage();
        DEFAULT_INSTANCE = viewStateMessage;
        ProtoMessage.registerDefaultInstance(ViewStateMessage.class, viewStateMessage);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg, Object arg2) {
        ViewStateMessage defaultInstance;
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ViewStateMessage();
            }
            if (i2 == 4) {
                return new ViewStateBuilder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objArr = {"", "", "", ""};
        defaultInstance = DEFAULT_INSTANCE;
        return new ProtoMessageInfo(defaultInstance, "", objArr);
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

    public static void setViewId(ViewStateMessage viewStateMessage, String str) {
        viewStateMessage.bits |= 1;
        viewStateMessage.viewId = str;
    }

    public static void setTimestamp(ViewStateMessage viewStateMessage, long j) {
        viewStateMessage.bits |= 2;
        viewStateMessage.timestamp = j;
    }
}
