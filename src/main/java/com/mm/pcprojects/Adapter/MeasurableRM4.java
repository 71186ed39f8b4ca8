/*
 * Immutable holder for one RM4 entry: the constructor takes the manual date and time, data,
 * remarks, reference and four image strings, and the class offers getters only.
 */
package com.mm.pcprojects.Adapter;

public class MeasurableRM4 {

    private  int id;
    private  String ManualDate,ManualTime,Remarks,Reference,Data,Image1,Image2,Image3,Image4;

    /**
     * Data comes third, then remarks and then reference; this differs from the field order, so
     * callers must follow the parameter list, not the field list.
     */
    public MeasurableRM4( String manualDate, String manualTime, String data, String remarks, String reference, String image1, String image2, String image3, String image4) {
        this.id = id;
        ManualDate = manualDate;
        ManualTime = manualTime;
        Remarks = remarks;
        Reference = reference;
        Data = data;
        Image1 = image1;
        Image2 = image2;
        Image3 = image3;
        Image4 = image4;
    }

    public String getManualDate() {
        return ManualDate;
    }

    public String getManualTime() {
        return ManualTime;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getData() {
        return Data;
    }

    public String getReference() {
        return Reference;
    }

    public String getImage1() {
        return Image1;
    }

    public String getImage2() {
        return Image2;
    }

    public String getImage3() {
        return Image3;
    }

    public String getImage4() {
        return Image4;
    }

}
