/*
 * Message class whose default instance is created once in the static block and registered with
 * ProtoMessage; dynamicMethod answers numbered requests for that default, new instances, a
 * builder, message info and a byte value.
 */
package ads;

public final class SignalsProto extends ProtoMessage<SignalsProto, SignalsBuilder> implements ProtoAccessor {

    private static final SignalsProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SignalsProto();
        ProtoMessage.registerDefault(SignalsProto.class, DEFAULT_INSTANCE);
    }

    private int limit;
    private int count;
    private int mode;
    private SignalsSettings settings;
    private int flags;
    private int durationMs = 1000;


    public static SignalsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method - 1: 0 gives byte 1, 2 message info, 3 a new SignalsProto, 4 a new
        // SignalsBuilder, 5 the default; any other value, 1 included, gives null. For example,
        // method 4 yields a new SignalsProto.
        int step = method - 1;
        if(step !=0){
           if(step !=2){
               if(step !=3){
                   if(step !=4){
                       return step != 5 ? null : DEFAULT_INSTANCE;
                   }
                   return new SignalsBuilder(null);
               }
               return new SignalsProto();
           }
            Object[] objects = {"", "", ModeVerifier.INSTANCE, "", "", "", ""};
            return ProtoMessage.buildMessageInfo(DEFAULT_INSTANCE, "", objects);

        }
        return (byte) 1;
    }
}
