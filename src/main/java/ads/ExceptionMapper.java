package ads;

/**
 * Maps any exception to an empty message.
 */
public final class ExceptionMapper implements Mapper {

    public static final ExceptionMapper INSTANCE = new ExceptionMapper();

    @Override
    public Object mapError(Object exception) {
        // The cast throws ClassCastException for any argument that is not an Exception, even
        // though its value is unused.
        Exception e = (Exception) exception;
        return "";
    }

}
