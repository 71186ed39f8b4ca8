/*
 * Holds the server endpoint strings and the preference key names in one place. Each endpoint is
 * the shared base path plus a route ending in "?", so callers append name=value pairs joined by
 * "&" directly, as Change_pwdFragment does. The TAG_ constants name stored login values, and
 * accesskey is a static that code elsewhere reassigns while the app runs.
 */
package com.mm.pcprojects.Constant;

public class Constant {
    private static String Server = "https://api.example/timeapp/jsonapi/";
    /**
     * This is the only endpoint that already includes a query parameter; the others end at "?".
     */
    public static String author = Server + "Access?Authorization=dGltZWFwcA==";
    public static String login = Server + "Login?";
    public static String logout = Server + "Logout?";
    public static String Changepassword = Server + "Changepassword?";
    public static String Forgotaccount = Server + "Forgotaccount?";

    public static String RM1registeration = Server + "RM1registeration?";
    public static String RM2registeration = Server + "RM2registeration?";
    public static String RM3registeration = Server + "RM3registeration?";
    public static String RM4registeration = Server + "RM4registeration?";

    //Login
    public static final String TAG_USERID = "userid";
    public static final String TAG_USERID_verified = "userid_verified";
    /**
     * This is not final because it holds session state: Change_pwdFragment resets it after a
     * successful logout.
     */
    public static String accesskey = "";
    public static final String TAG_USERNAME = "username";
    public static final String TAG_EMAIL = "email";
    public static final String TAG_MOBILE = "mobile";
    public static final String TAG_USERNAME_EDT = "username_edt";
    public static final String TAG_USERPASS_EDT = "user_pass_edt";
    public static final String TAG_ACCESS_KEY = "accessKey";

}
