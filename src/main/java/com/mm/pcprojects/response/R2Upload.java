package com.mm.pcprojects.response;

/**
 * Answer of the multipart uploads: status, Message and the number of entries the server holds.
 */
public class R2Upload {
    String status;
    String Message;
    String maxentriescount;
}
