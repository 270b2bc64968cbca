// Stand-in for the ad SDK's RequestContext type
package ads;

public interface RequestContext {
    RecordProto getRecord();

    void setRecord(RecordBuilder record);

    RecordDetails getDetails();

    void setDetails(DetailsBuilder details);

    void setEndpoint(String endpoint);
}
