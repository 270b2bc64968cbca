/*
 * RequestMutator that writes fixed values onto a RequestContext: the origin on the record, the tag
 * and size on the details, and the endpoint. All four are set at construction and applied
 * unchanged on every apply call.
 */
package ads;

import com.google.android.gms.internal.ads.b0_2;

public final class RequestConfigurer implements RequestMutator {

    public final b0_2 source;
    public final String tag;
    public final Dimensions details;

    public final String endpoint;


    public RequestConfigurer(
            b0_2 source,
            String tag,
            Dimensions details,
            String endpoint) {
        this.source = source;
        this.tag = tag;
        this.details = details;
        this.endpoint = endpoint;
    }


    @Override
    public final void apply(RequestContext context) {
        // Each part reads the current value, changes a builder obtained from toBuilder, and stores
        // it back through the matching setter.
        RecordBuilder recordBuilder = context.getRecord().toBuilder()
                .setOrigin(source);
        context.setRecord(recordBuilder);

        DetailsBuilder detailsBuilder = context.getDetails().toBuilder();
        detailsBuilder.setTag(tag);
        detailsBuilder.setSize(details);
        context.setDetails(detailsBuilder);

        context.setEndpoint(endpoint);
    }

}
