/*
 * Final class with no members, holding no state or behavior.
 */
package ads;

public final class EmptyHolder {
}
