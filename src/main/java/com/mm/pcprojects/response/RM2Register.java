/*
 * Holds one record as a set of String fields, each with a plain getter and setter and nothing
 * else: there is no constructor, validation, parsing or derived value, so every field stays null
 * until its setter runs and reads back exactly what was last stored. Numeric-looking data such as
 * quantities, coordinates and the x, y, z triples is kept as text, and any conversion is left to
 * callers. It shares mobile_dt, mobile_time, man_dt, man_time, locid, sr_id, lat, longvalues and
 * the four image and imageUri fields with the other register classes, and adds its own rm2Id.
 */
package com.mm.pcprojects.response;

public class RM2Register {
    private String sitename;
    private String location;
    private String vnum;
    private String material;
    /**
     * qlty and qnty are two distinct fields, and because both are String, swapping their getters
     * or setters would still compile.
     */
    private String qlty;
    private String qnty;
    private String unit;
    private String ul_place;
    private String ul_name;
    private String dr_name;
    private String dr_mobile;
    private String tr_name;
    private String tr_mobile;
    private String sr_name;
    private String sr_mobile;
    private String sr_id;
    private String mat_name;
    private String mat_mobile;
    private String remarks;
    /**
     * mobile_dt and mobile_time are stored apart from man_dt and man_time below, and the class
     * never copies one pair into the other, so callers that need both pairs must set both.
     */
    private String mobile_dt;
    private String mobile_time;
    private String locid;
    /**
     * The fs, br and net groups each hold x, y and z as separate strings, and nothing here
     * computes net from the other two, so it holds whatever value a caller sets.
     */
    private String fs_x;
    private String fs_y;
    private String fs_z;
    private String br_x;
    private String br_y;
    private String br_z;
    private String net_x;
    private String net_y;
    private String net_z;
    private String l_place;
    /**
     * lat and longvalues are plain text with no range check, so a value such as 12.97 is kept
     * exactly as the characters passed in.
     */
    private String lat;
    private String longvalues;

    private String spec;
    /**
     * Each photo slot has two independent fields, imageN and imageNUri, and setting one leaves the
     * other untouched, so a slot can have one filled and the other null.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image1Uri;
    private String image2Uri;
    private String image3Uri;
    private String image4Uri;
    /**
     * These are three separate fields on one line, each starting null; man_dt and man_time are set
     * on their own, separately from the mobile_ fields above.
     */
    private String man_dt,man_time,rm2Id;

    /**
     * Returns null for a record whose id setter was never called, so callers that compare ids
     * should expect that case.
     */
    public String getRm2Id() {
        return rm2Id;
    }

    public String getMan_dt() {
        return man_dt;
    }

    public String getMan_time() {
        return man_time;
    }

    public String getSitename() {
        return sitename;
    }

    public String getLocation() {
        return location;
    }

    public String getMaterial() {
        return material;
    }

    public String getQlty() {
        return qlty;
    }

    public String getQnty() {
        return qnty;
    }

    public String getUnit() {
        return unit;
    }

    public String getUl_place() {
        return ul_place;
    }

    public String getUl_name() {
        return ul_name;
    }

    public String getDr_name() {
        return dr_name;
    }

    public String getDr_mobile() {
        return dr_mobile;
    }

    public String getTr_name() {
        return tr_name;
    }

    public String getTr_mobile() {
        return tr_mobile;
    }

    public String getSr_name() {
        return sr_name;
    }

    public String getSr_mobile() {
        return sr_mobile;
    }

    public String getSr_id() {
        return sr_id;
    }

    public String getMat_name() {
        return mat_name;
    }

    public String getMat_mobile() {
        return mat_mobile;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVnum() {
        return vnum;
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

    /**
     * Getters return the stored reference directly, and since String is immutable, callers cannot
     * change this object through the value they get back.
     */
    public String getFs_x() {
        return fs_x;
    }

    public String getFs_y() {
        return fs_y;
    }

    public String getFs_z() {
        return fs_z;
    }

    public String getBr_x() {
        return br_x;
    }

    public String getBr_y() {
        return br_y;
    }

    public String getBr_z() {
        return br_z;
    }

    public String getNet_x() {
        return net_x;
    }

    public String getNet_y() {
        return net_y;
    }

    public String getNet_z() {
        return net_z;
    }

    public String getL_place() {
        return l_place;
    }

    public String getLat() {
        return lat;
    }

    public String getLongvalues() {
        return longvalues;
    }

    public String getSpec() {
        return spec;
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

    /**
     * The Uri getters return text, not android.net.Uri, so a caller that needs a Uri must parse
     * it, as the listing screen does with its image extras.
     */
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
     * Setters assign without checks, so null, empty or duplicate values are all accepted and the
     * last call wins.
     */
    public void setRm2Id(String rm2Id) {
        this.rm2Id = rm2Id;
    }

    public void setMan_dt(String man_dt) {
        this.man_dt = man_dt;
    }

    public void setMan_time(String man_time) {
        this.man_time = man_time;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setVnum(String vnum) {
        this.vnum = vnum;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setQlty(String qlty) {
        this.qlty = qlty;
    }

    public void setQnty(String qnty) {
        this.qnty = qnty;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUl_place(String ul_place) {
        this.ul_place = ul_place;
    }

    public void setUl_name(String ul_name) {
        this.ul_name = ul_name;
    }

    public void setDr_name(String dr_name) {
        this.dr_name = dr_name;
    }

    public void setDr_mobile(String dr_mobile) {
        this.dr_mobile = dr_mobile;
    }

    public void setTr_name(String tr_name) {
        this.tr_name = tr_name;
    }

    public void setTr_mobile(String tr_mobile) {
        this.tr_mobile = tr_mobile;
    }

    public void setSr_name(String sr_name) {
        this.sr_name = sr_name;
    }

    public void setSr_mobile(String sr_mobile) {
        this.sr_mobile = sr_mobile;
    }

    public void setSr_id(String sr_id) {
        this.sr_id = sr_id;
    }

    public void setMat_name(String mat_name) {
        this.mat_name = mat_name;
    }

    public void setMat_mobile(String mat_mobile) {
        this.mat_mobile = mat_mobile;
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

    /**
     * Each coordinate setter affects only its own field, so setting fs_x does not touch fs_y, fs_z
     * or any net value.
     */
    public void setFs_x(String fs_x) {
        this.fs_x = fs_x;
    }

    public void setFs_y(String fs_y) {
        this.fs_y = fs_y;
    }

    public void setFs_z(String fs_z) {
        this.fs_z = fs_z;
    }

    public void setBr_x(String br_x) {
        this.br_x = br_x;
    }

    public void setBr_y(String br_y) {
        this.br_y = br_y;
    }

    public void setBr_z(String br_z) {
        this.br_z = br_z;
    }

    public void setNet_x(String net_x) {
        this.net_x = net_x;
    }

    public void setNet_y(String net_y) {
        this.net_y = net_y;
    }

    public void setNet_z(String net_z) {
        this.net_z = net_z;
    }

    public void setL_place(String l_place) {
        this.l_place = l_place;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * longvalues follows the same rule as lat: it is stored verbatim, and nothing checks that the
     * two are set together.
     */
    public void setLongvalues(String longvalues) {
        this.longvalues = longvalues;
    }

    public void setSpec(String spec) {
        this.spec = spec;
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
     * Setting an imageNUri does not change the matching imageN field, so keep the two in step
     * wherever both are read.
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

    /**
     * Every member follows this pattern, so a new field needs its own getter and setter written
     * the same way.
     */
    public void setImage4Uri(String image4Uri) {
        this.image4Uri = image4Uri;
    }
}
