/*
 * Immutable holder for one string, readable as a field or through a getter.
 */
package app.vpn.diagnostics;

public class StringHolder {
    public final String value;
    public StringHolder(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
