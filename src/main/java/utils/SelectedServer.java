package utils;

/**
 * The country the user picked in the server list, as an ISO code; "" means automatic.
 */
public class SelectedServer {
    /**
     * Static and unsaved, so every process restart goes back to automatic.
     */
    public static String countryCode = "";
}
