package com.mm.pcprojects.response;

/**
 * Answer of the Login call: status "true" and the user's details.
 */
public class LoginResponse {
    private String status;
    private UserDetails user;

    public String getStatus() {
        return status;
    }

    public UserDetails getUser() {
        return user;
    }
}
