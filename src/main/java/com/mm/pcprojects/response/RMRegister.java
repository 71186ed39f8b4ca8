/*
 * Holds one register record as a plain mutable bean: every field is a String, starts as null, and
 * is read and written only through getter and setter pairs that store or return the reference
 * unchanged, with no parsing, trimming or validation. Nothing in the class links one field to
 * another, so callers may fill it in any order and leave any field null. Many field names match
 * the form part names sent by ApiInterface.doUpload, which lets a caller copy values across by
 * name, but the class itself never builds a request.
 */
package com.mm.pcprojects.response;

public class RMRegister
{

    /**
     * Record fields set and read one by one through the accessors further down; every value,
     * whatever it holds, is kept as text, so any format check or conversion happens in the caller.
     * lat and longvalues are separate strings, and the upload part that matches the second one is
     * named long rather than longvalues, so a name-based copy must map that one by hand.
     */
    private String man_dt,rmId,man_time,sitename,location,vnum,material,qlty,qnty,unit,ul_place,ul_name,
                   dr_name,dr_mobile,tr_name,tr_mobile,sr_name,sr_mobile,sr_id,mat_name,mat_mobile,remarks,mobile_dt,mobile_time,
                   locid,l_place,lat,longvalues,image1,image2,image3,image4,image1Uri,image2Uri,image3Uri,image4Uri;

    /**
     * Five groups named by a prefix with the suffixes _l, _b, _h and _v, then three totals; none
     * of them has a same-named part in doUpload. All are Strings, so a value such as 12.5 stays
     * the text 12.5 until a caller parses it.
     */
    private String bm_l,bm_b,bm_h,bm_v,re_l,re_b,re_h,re_v,tk_l,tk_b,tk_h,tk_v,ls_l,ls_b,ls_h,ls_v,dd_l,dd_b,dd_h,
                   dd_v,total_load,total_empty,total_nett;


    /**
     * Accessors for the prefixed groups follow a fixed pattern of getter then setter for _l, _b,
     * _h and _v of bm, then re, tk, ls and dd; a setter simply replaces the stored reference, so
     * passing null clears the value.
     */
    public String getBm_l() {
        return bm_l;
    }

    public void setBm_l(String bm_l) {
        this.bm_l = bm_l;
    }

    public String getBm_b() {
        return bm_b;
    }

    public void setBm_b(String bm_b) {
        this.bm_b = bm_b;
    }

    public String getBm_h() {
        return bm_h;
    }

    public void setBm_h(String bm_h) {
        this.bm_h = bm_h;
    }

    public String getBm_v() {
        return bm_v;
    }

    public void setBm_v(String bm_v) {
        this.bm_v = bm_v;
    }

    public String getRe_l() {
        return re_l;
    }

    public void setRe_l(String re_l) {
        this.re_l = re_l;
    }

    public String getRe_b() {
        return re_b;
    }

    public void setRe_b(String re_b) {
        this.re_b = re_b;
    }

    public String getRe_h() {
        return re_h;
    }

    public void setRe_h(String re_h) {
        this.re_h = re_h;
    }

    public String getRe_v() {
        return re_v;
    }

    public void setRe_v(String re_v) {
        this.re_v = re_v;
    }

    public String getTk_l() {
        return tk_l;
    }

    public void setTk_l(String tk_l) {
        this.tk_l = tk_l;
    }

    public String getTk_b() {
        return tk_b;
    }

    public void setTk_b(String tk_b) {
        this.tk_b = tk_b;
    }

    public String getTk_h() {
        return tk_h;
    }

    public void setTk_h(String tk_h) {
        this.tk_h = tk_h;
    }

    public String getTk_v() {
        return tk_v;
    }

    public void setTk_v(String tk_v) {
        this.tk_v = tk_v;
    }

    public String getLs_l() {
        return ls_l;
    }

    public void setLs_l(String ls_l) {
        this.ls_l = ls_l;
    }

    public String getLs_b() {
        return ls_b;
    }

    public void setLs_b(String ls_b) {
        this.ls_b = ls_b;
    }

    public String getLs_h() {
        return ls_h;
    }

    public void setLs_h(String ls_h) {
        this.ls_h = ls_h;
    }

    public String getLs_v() {
        return ls_v;
    }

    public void setLs_v(String ls_v) {
        this.ls_v = ls_v;
    }

    public String getDd_l() {
        return dd_l;
    }

    public void setDd_l(String dd_l) {
        this.dd_l = dd_l;
    }

    public String getDd_b() {
        return dd_b;
    }

    public void setDd_b(String dd_b) {
        this.dd_b = dd_b;
    }

    public String getDd_h() {
        return dd_h;
    }

    public void setDd_h(String dd_h) {
        this.dd_h = dd_h;
    }

    public String getDd_v() {
        return dd_v;
    }

    public void setDd_v(String dd_v) {
        this.dd_v = dd_v;
    }

    /**
     * total_load, total_empty and total_nett are independent: setting load to 1500 and empty to
     * 500 does not compute a net of 1000, so getTotal_nett still returns whatever was last set, or
     * null, until the caller sets it itself.
     */
    public String getTotal_load() {
        return total_load;
    }

    public void setTotal_load(String total_load) {
        this.total_load = total_load;
    }

    public String getTotal_empty() {
        return total_empty;
    }

    public void setTotal_empty(String total_empty) {
        this.total_empty = total_empty;
    }

    public String getTotal_nett() {
        return total_nett;
    }

    public void setTotal_nett(String total_nett) {
        this.total_nett = total_nett;
    }

    /**
     * From here the remaining getters come first and their setters follow in a separate block in a
     * slightly different order, so a new field needs its getter and setter added in the two
     * blocks.
     */
    public String getRmId() {
        return rmId;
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

    /**
     * The vnum getter sits after remarks, out of declaration order, and its setter sits after
     * location; the order has no effect on behaviour.
     */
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

    public String getL_place() {
        return l_place;
    }

    public String getLat() {
        return lat;
    }

    public String getLongvalues() {
        return longvalues;
    }

    /**
     * image1 to image4 and image1Uri to image4Uri are eight separate fields: setting an image
     * never updates its Uri twin or the reverse, so callers that need both must set both.
     */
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
     * Setters for the fields declared first; none checks for null or empty text, so an empty
     * string and null are stored as given and can only be told apart by the caller.
     */
    public void setRmId(String rmId) {
        this.rmId = rmId;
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

    /**
     * remarks is free text like the rest; no length limit or trimming is applied here.
     */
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

    public void setL_place(String l_place) {
        this.l_place = l_place;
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
