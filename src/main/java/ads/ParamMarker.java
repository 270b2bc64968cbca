/*
 * Marker interface with no methods; it adds no behavior to implementing types.
 */
package ads;

public interface ParamMarker {
}
