/*
 * Holds one record as private String fields, each with a plain getter and setter and no
 * constructor or validation, so all fields start null and return whatever was last stored. Besides
 * the mobile_dt, mobile_time, man_dt, man_time, locid, sr_id, lat, longvalues and four
 * imageN/imageNUri fields it shares with the other register classes, it adds site, reference,
 * remarks, category_val and rm4Id.
 */
package com.mm.pcprojects.response;

public class RM4Register {
    private String site;
    private String reference;
    private String remarks;
    /**
     * category_val is free text like the rest, and no set of allowed values is checked here.
     */
    private String category_val;
    private String mobile_dt;
    private String mobile_time;
    private String locid;
    /**
     * lat and longvalues are separate strings with no numeric check, and nothing ensures both are
     * set together.
     */
    private String lat;
    private String sr_id;
    private String longvalues;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    /**
     * The Uri fields hold text only: turning one into a Uri is left to callers, and each is set
     * apart from its matching imageN field.
     */
    private String image1Uri;
    private String image2Uri;
    private String image3Uri;
    private String image4Uri;
    private String man_dt;
    private String man_time;
    private String rm4Id;

    /**
     * Returns null until setRm4Id has been called, since nothing else assigns the id.
     */
    public String getRm4Id() {
        return rm4Id;
    }

    public String getMan_dt() {
        return man_dt;
    }

    public String getMan_time() {
        return man_time;
    }

    public String getSite() {
        return site;
    }

    public String getReference() {
        return reference;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCategory_val() {
        return category_val;
    }

    public String getMobile_dt() {
        return mobile_dt;
    }

    public String getMobile_time() {
        return mobile_time;
    }

    public String getLocid() {
        return locid;
    }

    public String getLat() {
        return lat;
    }

    public String getSr_id() {
        return sr_id;
    }

    public String getLongvalues() {
        return longvalues;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage1Uri() {
        return image1Uri;
    }

    public String getImage2Uri() {
        return image2Uri;
    }

    public String getImage3Uri() {
        return image3Uri;
    }

    public String getImage4Uri() {
        return image4Uri;
    }


    /**
     * Every setter assigns its argument unchanged, so null, empty or repeated values are accepted
     * and the last call wins.
     */
    public void setRm4Id(String rm4Id) {
        this.rm4Id = rm4Id;
    }

    public void setMan_dt(String man_dt) {
        this.man_dt = man_dt;
    }

    public void setMan_time(String man_time) {
        this.man_time = man_time;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSr_id(String sr_id) {
        this.sr_id = sr_id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setMobile_dt(String mobile_dt) {
        this.mobile_dt = mobile_dt;
    }

    public void setMobile_time(String mobile_time) {
        this.mobile_time = mobile_time;
    }

    public void setLocid(String locid) {
        this.locid = locid;
    }

    public void setCategory_val(String category_val) {
        this.category_val = category_val;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLongvalues(String longvalues) {
        this.longvalues = longvalues;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    /**
     * Setting image1Uri leaves image1 as it was, so callers that read both must set both.
     */
    public void setImage1Uri(String image1Uri) {
        this.image1Uri = image1Uri;
    }

    public void setImage2Uri(String image2Uri) {
        this.image2Uri = image2Uri;
    }

    public void setImage3Uri(String image3Uri) {
        this.image3Uri = image3Uri;
    }

    public void setImage4Uri(String image4Uri) {
        this.image4Uri = image4Uri;
    }
}
