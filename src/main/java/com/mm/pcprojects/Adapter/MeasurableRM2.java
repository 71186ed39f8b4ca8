/*
 * Holds one RM2 entry whose values are all strings. The constructor sets every value and the class
 * exposes only getters, so an entry cannot change after it is built. Values that look numeric,
 * such as quantity, NETT and the mobile numbers, stay as text, and any code that needs numbers
 * must parse them itself.
 */
package com.mm.pcprojects.Adapter;

public class MeasurableRM2 {

    private  int id;
    /**
     * Every field is a String and is returned exactly as it was passed in; a null argument comes
     * back as null from its getter.
     */
    private  String ManualDate,ManualTime,SiteName,Location,VehicleNumber,Material,Quality,Quantity,
            UnloadingPlace,NETT,DriverName,DriverMobile,TransporterName,TransporterMobile,
            Broken,MaterialPartyName,MaterialPartyMobile,Remarks,Image1,Image2,Image3,Image4,FullSize;


    /**
     * The arguments are positional and all of them are Strings, so swapping two compiles without
     * warning. Note the order: fullSize is 15th and nett is 16th, right after broken, which
     * differs from the order the fields are declared in. Image1 to Image4 come last, after
     * remarks.
     */
    public MeasurableRM2(  String manualDate, String manualTime, String siteName, String location, String vehicleNumber, String material, String quality, String quantity, String unloadingPlace, String driverName, String driverMobile, String transporterName, String transporterMobile, String broken, String fullSize, String nett, String materialPartyName, String materialPartyMobile, String remarks, String image1, String Image2, String Image3, String Image4) {
        this.id = id;
        ManualDate = manualDate;
        ManualTime = manualTime;
        SiteName = siteName;
        Location = location;
        VehicleNumber = vehicleNumber;
        Material = material;
        Quality = quality;
        Quantity = quantity;
        UnloadingPlace = unloadingPlace;
        NETT = nett;
        DriverName = driverName;
        DriverMobile = driverMobile;
        TransporterName = transporterName;
        TransporterMobile = transporterMobile;
        Broken = broken;
        MaterialPartyName = materialPartyName;
        MaterialPartyMobile = materialPartyMobile;
        Remarks = remarks;
        FullSize = fullSize;
        Image1 = image1;
        this.Image2 = Image2;
        this.Image3 = Image3;
        this.Image4 = Image4;
    }

    public String getManualDate() {
        return ManualDate;
    }

    public String getManualTime() {
        return ManualTime;
    }

    public String getSiteName() {
        return SiteName;
    }

    public String getLocation() {
        return Location;
    }

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public String getMaterial() {
        return Material;
    }

    public String getQuality() {
        return Quality;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getUnloadingPlace() {
        return UnloadingPlace;
    }

    public String getFullSize() {
        return FullSize;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getDriverMobile() {
        return DriverMobile;
    }

    public String getTransporterName() {
        return TransporterName;
    }

    public String getTransporterMobile() {
        return TransporterMobile;
    }

    public String getBroken() {
        return Broken;
    }

    public String getMaterialPartyName() {
        return MaterialPartyName;
    }

    public String getMaterialPartyMobile() {
        return MaterialPartyMobile;
    }

    public String getRemarks() {
        return Remarks;
    }

    /**
     * Returns the 16th constructor argument, nett, not the value in the position where NETT
     * appears among the field declarations.
     */
    public String getNETT() {
        return NETT;
    }

    /**
     * The four image getters return the stored strings unchanged; this class does no parsing or
     * checking of them.
     */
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
