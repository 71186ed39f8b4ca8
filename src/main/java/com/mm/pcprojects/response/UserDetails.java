/*
 * Holds the name, email, mobile and user id that LoginResponse carries for the user, and exposes
 * them only through getters.
 */
package com.mm.pcprojects.response;

public class UserDetails {
    private String name;
    private String email;
    private String mobile;
    private String userid;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserid() {
        return userid;
    }
}
