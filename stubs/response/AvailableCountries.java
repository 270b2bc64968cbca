// Stand-in for the VPN SDK's country list reply (the SDK is not served).
package response;

import java.util.List;

import data.Country;

public class AvailableCountries {
    private final List<Country> countries;

    public AvailableCountries(List<Country> countries) {
        this.countries = countries;
    }

    public List<Country> getCountries() {
        return countries;
    }
}
