/*
 * Holds constant integer resource ids for three layouts: main, list and item.
 */
package app.resources;

public final class LayoutIds {
    public static final int mainLayout = 2130968623;
    public static final int listLayout = 2130969129;
    public static final int itemLayout = 2130969347;
}
