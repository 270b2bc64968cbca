/*
 * Holds constant integer resource ids for a start and an end dimension.
 */
package app.resources;

public final class DimenIds {
    public static final int dimenStart = 2131165938;
    public static final int dimenEnd = 2131165939;
}
