// Stand-in for the VPN SDK's server country, named by its ISO code (the SDK is not served).
package data;

public class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
