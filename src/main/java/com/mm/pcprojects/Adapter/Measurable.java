/*
 * Holds one measurement record as plain Strings: date and time, site and location, vehicle,
 * material, quality and quantity, loading and unloading places, people and their phone numbers,
 * remarks, four image values and four sets of length, breadth, height and volume. The constructor
 * sets every value once, and getters read them back. There are no setters, so a record does not
 * change after it is built. MeasurableAdapter reads these getters to fill a list row and to copy
 * every value into the extras of the Intent it starts.
 */
package com.mm.pcprojects.Adapter;

public class Measurable {
    private int id;
    /**
     * Text fields are stored exactly as passed: nothing here trims, parses or checks them, so null
     * or empty values go straight through to the getters.
     */
    private String ManualDate,ManualTime,SiteName,
            Location,VehicleNumber,Material,
            Quality,Quantity,UnloadingPlace,Unloadingto;
    private String DriverName,DriverMobile,TransporterName,TransporterMobile,
            SupervisorName,MaterialPartyName,MaterialPartyMobile,Remarks,
            LoadingPlace;
    /**
     * These are four parallel groups of dimensions: plain, Reeper, Taken and Less. Each value is a
     * String, so no arithmetic is done here and Volume is not checked against Length, Breadth and
     * Height.
     */
    private String Image1,Image2,Image3,Image4,Length,Breadth,Height,Volume,
            ReeperLength,ReeperBreadth,ReeperHeight,ReeperVolume,TakenLength,TakenBreadth,
            TakenHeight,TakenVolume,LessLength,LessBreadth,LessHeight,LessVolume;

    /**
     * Takes 39 Strings in a fixed order. Because they all share one type, passing two of them in
     * swapped order still compiles and silently stores each under the other's field. LoadingPlace
     * comes after Remarks, not next to UnloadingPlace.
     */
    public Measurable(String ManualDate,String ManualTime,String SiteName,String Location
            ,String VehicleNumber,String Material,String Quality,String Quantity,String UnloadingPlace,
                      String Unloadingto,String DriverName,String DriverMobile,String TransporterName,String TransporterMobile
            ,String SupervisorName,String MaterialPartyName,String MaterialPartyMobile,String Remarks,String LoadingPlace
            ,String Image1,String Image2,String Image3,String Image4
            ,String Length,String Breadth,String Height,String Volume
            ,String ReeperLength,String ReeperBreadth,String ReeperHeight,String ReeperVolume
            ,String TakenLength,String TakenBreadth,String TakenHeight,String TakenVolume
            ,String LessLength,String LessBreadth,String LessHeight,String LessVolume){

        this.id = id;
        this.ManualDate = ManualDate;
        this.ManualTime = ManualTime;
        this.SiteName = SiteName;
        this.Location = Location;
        this.VehicleNumber=VehicleNumber;
        this.Material=Material;
        this.Quality=Quality;
        this.Quantity=Quantity;
        this.UnloadingPlace=UnloadingPlace;
        this.Unloadingto=Unloadingto;
        this.DriverName=DriverName;
        this.DriverMobile=DriverMobile;
        this.TransporterName=TransporterName;
        this.TransporterMobile=TransporterMobile;
        this.SupervisorName=SupervisorName;
        this.MaterialPartyName=MaterialPartyName;
        this.MaterialPartyMobile=MaterialPartyMobile;
        this.Remarks=Remarks;
        this.LoadingPlace=LoadingPlace;
        this.Image1=Image1;
        this.Image2=Image2;
        this.Image3=Image3;
        this.Image4=Image4;
        this.Length=Length;
        this.Breadth=Breadth;
        this.Height=Height;
        this.Volume=Volume;
        this.ReeperLength=ReeperLength;
        this.ReeperBreadth=ReeperBreadth;
        this.ReeperHeight=ReeperHeight;
        this.ReeperVolume=ReeperVolume;
        this.TakenLength=TakenLength;
        this.TakenBreadth=TakenBreadth;
        this.TakenHeight=TakenHeight;
        this.TakenVolume=TakenVolume;
        this.LessLength=LessLength;
        this.LessBreadth=LessBreadth;
        this.LessHeight=LessHeight;
        this.LessVolume=LessVolume;
    }
    /**
     * Getters return the stored reference unchanged, so a null given to the constructor comes back
     * as null.
     */
    public String getManualDate(){
        return ManualDate;
    }
    public String getManualTime(){
        return ManualTime;
    }
    public String getSiteName(){
        return SiteName;
    }
    public String getLocation(){
        return Location;
    }
    public String getVehicleNumber(){
        return VehicleNumber;
    }
    public String getMaterial(){
        return Material;
    }
    public String getQuality(){
        return Quality;
    }
    public String getQuantity(){
        return Quantity;
    }
    public String getUnloadingPlace(){
        return UnloadingPlace;
    }
    /**
     * Unloadingto is a separate value from UnloadingPlace, with its own constructor parameter and
     * getter.
     */
    public String getUnloadingto(){
        return Unloadingto;
    }
    public String getDriverName(){
        return DriverName;
    }
    public String getDriverMobile(){
        return DriverMobile;
    }
    public String getTransporterName(){
        return TransporterName;
    }
    public String getTransporterMobile(){
        return TransporterMobile;
    }
    public String getSupervisorName(){
        return SupervisorName;
    }
    public String getMaterialPartyName(){
        return MaterialPartyName;
    }
    public String getMaterialPartyMobile(){
        return MaterialPartyMobile;
    }
    public String getRemarks(){
        return Remarks;
    }
    public String getLoadingPlace(){
        return LoadingPlace;
    }
    /**
     * Image values are kept only as Strings; this class does not load or check what they refer to.
     */
    public String getImage1(){
        return Image1;
    }
    public String getImage2(){
        return Image2;
    }
    public String getImage3(){
        return Image3;
    }
    public String getImage4(){
        return Image4;
    }
    public String getLength(){
        return Length;
    }
    public String getBreadth(){
        return Breadth;
    }
    public String getHeight(){
        return Height;
    }
    public String getVolume(){
        return Volume;
    }
    /**
     * MeasurableAdapter passes on the Reeper, Taken and Less values under the shortened key
     * prefixes Rep, Tak and Les.
     */
    public String getReeperLength(){
        return ReeperLength;
    }
    public String getReeperBreadth(){
        return ReeperBreadth;
    }
    public String getReeperHeight(){
        return ReeperHeight;
    }
    public String getReeperVolume(){
        return ReeperVolume;
    }
    public String getTakenLength(){
        return TakenLength;
    }
    public String getTakenBreadth(){
        return TakenBreadth;
    }
    public String getTakenHeight(){
        return TakenHeight;
    }
    public String getTakenVolume(){
        return TakenVolume;
    }
    public String getLessLength(){
        return LessLength;
    }
    public String getLessBreadth(){
        return LessBreadth;
    }
    public String getLessHeight(){
        return LessHeight;
    }
    public String getLessVolume(){
        return LessVolume;
    }

}
