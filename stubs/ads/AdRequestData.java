// Stand-in for the ad SDK's ad request data (parcel of the request's values)
package ads;

import android.location.Location;
import android.os.Bundle;
import java.util.List;

public final class AdRequestData {
    public final int version;
    public final long birthday;
    public final Bundle extras;
    public final int gender;
    public final List<String> keywords;
    public final boolean isTestDevice;
    public final int childDirectedTag;
    public final boolean manualImpressions;
    public final String publisherProvidedId;
    public final Object searchRequest;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List<String> categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean designedForFamilies;
    public final Object adInfo;
    public final int underAgeTag;
    public final String maxAdContentRating;
    public final List<String> neighboringUrls;
    public final int timeoutMs;
    public final String adString;

    public AdRequestData(int version, long birthday, Bundle extras, int gender, List<String> keywords, boolean isTestDevice,
            int childDirectedTag, boolean manualImpressions, String publisherProvidedId, Object searchRequest,
            Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting,
            List<String> categoryExclusions, String requestAgent, String requestPackage, boolean designedForFamilies,
            Object adInfo, int underAgeTag, String maxAdContentRating, List<String> neighboringUrls, int timeoutMs,
            String adString) {
        this.version = version;
        this.birthday = birthday;
        this.extras = extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.childDirectedTag = childDirectedTag;
        this.manualImpressions = manualImpressions;
        this.publisherProvidedId = publisherProvidedId;
        this.searchRequest = searchRequest;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.designedForFamilies = designedForFamilies;
        this.adInfo = adInfo;
        this.underAgeTag = underAgeTag;
        this.maxAdContentRating = maxAdContentRating;
        this.neighboringUrls = neighboringUrls;
        this.timeoutMs = timeoutMs;
        this.adString = adString;
    }
}
