// Stand-in for the VPN SDK's backend error, carrying the backend's result code (the SDK is not served).
package com.anchorfree.sdk.exceptions;

import exceptions.VpnException;

public class PartnerApiException extends VpnException {
    private final String content;

    public PartnerApiException(String content) {
        super("Backend error: " + content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
