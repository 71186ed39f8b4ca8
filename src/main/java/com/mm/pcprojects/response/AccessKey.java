package com.mm.pcprojects.response;

/**
 * Answer of the Access call: status "true" and the access key.
 */
public class AccessKey {
    private String status;
    private String key;

    public String getStatus() {
        return status;
    }

    public String getKey() {
        return key;
    }
}
