/*
 * Immutable holder for one RM3 entry: the constructor takes the manual date and time, data,
 * supervisor, category and four image strings, and the class offers getters only.
 */
package com.mm.pcprojects.Adapter;

public class MeasurableRM3 {
    private  int id;
    private  String ManualDate,ManualTime,Supervisor,Category,Data,Image1,Image2,Image3,Image4;

    /**
     * The parameter order differs from the field order: data is third, before supervisor and
     * category, so callers must pass it in that slot.
     */
    public MeasurableRM3( String manualDate, String manualTime, String data, String supervisor, String category, String image1, String image2, String image3, String image4) {
        this.id = id;
        ManualDate = manualDate;
        ManualTime = manualTime;
        Supervisor = supervisor;
        Category = category;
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

    public String getSupervisor() {
        return Supervisor;
    }

    public String getData() {
        return Data;
    }

    public String getCategory() {
        return Category;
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
