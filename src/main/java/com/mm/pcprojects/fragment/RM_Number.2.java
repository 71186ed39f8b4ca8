package com.mm.pcprojects.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import com.mm.pcprojects.ConnectionDector;
import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.response.RMRegister;
import com.mm.pcprojects.sharedPref.SharedPreference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This fragment is a data-entry form. Five length × breadth × height groups combine into a
 * quantity, a load and an empty reading give a net, up to four photos are attached, and the device
 * location is added on submit.
 */
public class RM_Number extends Fragment implements LocationListener{

    public static final String TAG = RM_Number.class.getSimpleName();


    Button btnRmnumber;
    EditText bodyLength, bodyBreadth, bodyHeight, edtSite, edtLoca, edtVeh, edtMat, edtQua, edtLoad, edtEmpty, edtNeet,edtUnloadwhom, edtDrvname, edtDrvnum, edtTransname, edtTransnum,edtMatname, edtMatnum, edtRemarks,edt_lplace;
    TextView bodyVolume, reeperVolume, takenVolume, lessVolume, deedVolume;
    EditText reeperLength, reeperBreadth,edtQuan, reeperHeight, takenHeight, takenLength, takenBreadth,lessLength, lessBreadth, lessHeight, deedLength, deedBreadth, deedHeight;
    EditText edtUnloadplace;
    TextInputLayout inputLayoutSite, inputLayoutLoca, inputLayoutVeh, inputLayoutMat, inputLayoutQua, input_layout_lplace, inputLayoutQuan, inputLayoutUnloadPlace, inputLayoutUnloadWhom, inputLayoutDrvname, inputLayoutDrvnum, inputLayoutTranname, inputLayoutTrannum, inputLayoutMatname, inputLayoutMatnum, inputLayoutRemark;
    ImageView img1, img2, img3, img4;
    Button submit;

    String man_dat, man_time, man_site, man_loc, man_vnum, man_mat, man_quality, man_quan, man_unplace, man_unaccnt, man_drvname, man_drvnum, man_trnname, man_trnnum, man_sprunload, man_sprnum, man_matname, man_matnum, man_rem,loading_place;
    /**
     * These stay 0.0 until a location update arrives, so a submit before that point carries 0.0
     * for both.
     */
    double latt = 0.0, lngg = 0.0;

    String body_length,body_breadth,body_height,body_volume;
    String reeper_length,reeper_breadth,reeper_height,reeper_volume;
    String taken_length,taken_breadth,taken_height,taken_volume;
    String less_length,less_breadth,less_height,less_volume;
    String ded_length,ded_breadth,ded_height,ded_volume;
    /**
     * The start value matches the first entry of the unit array.
     */
    String unit_val="Select Unit";
    String quantity_val;

    String edt_Load,edt_Empty,edt_Neet;
    String curr_dat;
    String curr_time;

    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissions = new ArrayList<>();

      String[] unit = { "Select Unit", "MT", "CUM", "CFT"};

    /**
     * These are static, so every instance of the fragment shares them, and each onCreateView
     * replaces them.
     */
    static DatabaseHelper databaseHelper;
    static RMRegister rmRegister;
    Spinner spn_unit;
    ConnectionDector cd;
    /**
     * This is sampled once, when the view is created.
     */
    Boolean isInternetpresent = false;

    LocationManager locationManager;

    SQLiteDatabase db = null;
    String dbname = "pcproject";
    

    TextView edtCalendar,edtTime;
    int mYear, mMonth, mDay;

    String strt_date, strt_month, strt_year;

    ImageButton ib_listview;
    String userid;

    String rmnumber;

    /**
     * This counter starts at 1 and is replaced by the saved number when one exists.
     */
    int r=1;
    String acckey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_rm__number, container, false);

        cd = new ConnectionDector(getContext());
        isInternetpresent = cd.isconnectingToInternet();

        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Updates come from the network provider with a 1 ms minimum interval and a 1 m
            // minimum distance. Without the location permission this throws SecurityException,
            // which is caught so the form still builds; latt and lngg then keep their 0.0 start
            // values.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // The database is private to the app and is created on first use under the name
        // "pcproject".
        db=  getActivity().openOrCreateDatabase(dbname, Context.MODE_PRIVATE,null);

        SharedPreferences sp1 = this.getContext().getSharedPreferences("MyPREFERENCES",Context.MODE_PRIVATE);
        // Concatenating with "" turns a missing preference into the four-letter text "null" rather
        // than a null reference, so later code compares against that text.
        acckey=""+ SharedPreference.getDefaults(getActivity(),"accessKey");
        userid=""+ SharedPreference.getDefaults(getActivity(),"userid");
        rmnumber = sp1.getString("rmnumber", "");

        btnRmnumber=(Button)rootView.findViewById(R.id.btn_rmnumber);

        databaseHelper = new DatabaseHelper(getActivity());
        rmRegister = new RMRegister();


        System.out.println("rmnumber val shared  --->> "+rmnumber);

        // There is no saved number when the stored value is missing, empty or the text "null". In
        // that case the counter keeps its start value, so rmnumber becomes "RM1".
        if(rmnumber.equals("null") || rmnumber==null || rmnumber.isEmpty()){

            btnRmnumber.setText("RM-Measurable");
             rmnumber = "RM"+r;
            System.out.println("rmnumber local0  --- >>  "+rmnumber);
        }
        else {

            System.out.println("rmnumber local  --- >>  "+rmnumber);
            btnRmnumber.setText("RM-Measurable");

            // Any other stored value must be a plain integer string. Anything else makes parseInt
            // throw NumberFormatException here, and view creation stops.
            r=Integer.parseInt(rmnumber);
        }


        if (!CheckGooglePlayServices()) {
            Log.d("onCreate", "Finishing test case since Google Play Services are not available");
            // finish() only schedules the activity's end. The rest of this method still runs and
            // returns the inflated view.
            getActivity().finish();
        }
        else {
            Log.d("onCreate","Google Play Services available.");
        }
        edtCalendar=(TextView)rootView.findViewById(R.id.edt_calendar);
        edtTime=(TextView)rootView.findViewById(R.id.edt_time);
        inputLayoutSite = (TextInputLayout) rootView.findViewById(R.id.input_layout_site);
        edtSite = (EditText) rootView.findViewById(R.id.edt_site);
        inputLayoutLoca = (TextInputLayout) rootView.findViewById(R.id.input_layout_loca);
        edtLoca = (EditText) rootView.findViewById(R.id.edt_loca);
        inputLayoutVeh = (TextInputLayout) rootView.findViewById(R.id.input_layout_veh);
        edtVeh = (EditText) rootView.findViewById(R.id.edt_veh);
        inputLayoutMat = (TextInputLayout) rootView.findViewById(R.id.input_layout_mat);
        edtMat = (EditText) rootView.findViewById(R.id.edt_mat);
        inputLayoutQua = (TextInputLayout) rootView.findViewById(R.id.input_layout_qua);
        edtQua = (EditText) rootView.findViewById(R.id.edt_qua);
        input_layout_lplace = (TextInputLayout) rootView.findViewById(R.id.input_layout_lplace);
        edt_lplace = (EditText) rootView.findViewById(R.id.edt_lplace);
        ib_listview=(ImageButton)rootView.findViewById(R.id.ib_listview);

        bodyLength = (EditText) rootView.findViewById(R.id.body_length);
        bodyBreadth = (EditText) rootView.findViewById(R.id.body_breadth);
        bodyHeight = (EditText) rootView.findViewById(R.id.body_height);
        bodyVolume = (TextView) rootView.findViewById(R.id.body_volume);

        reeperLength =(EditText) rootView.findViewById(R.id.reeper_length);
        reeperBreadth =(EditText) rootView.findViewById(R.id.reeper_breadth);
        reeperHeight =(EditText) rootView.findViewById(R.id.reeper_height);
        reeperVolume= (TextView) rootView.findViewById(R.id.reeper_volume);

        takenLength = (EditText) rootView.findViewById(R.id.taken_length);
        takenBreadth = (EditText) rootView.findViewById(R.id.taken_breadth);
        takenHeight = (EditText) rootView.findViewById(R.id.taken_height);
        takenVolume = (TextView) rootView.findViewById(R.id.taken_volume);

        lessLength = (EditText) rootView.findViewById(R.id.less_length);
        lessBreadth = (EditText) rootView.findViewById(R.id.less_breadth);
        lessHeight = (EditText) rootView.findViewById(R.id.less_height);
        lessVolume = (TextView) rootView.findViewById(R.id.less_volume);

        deedLength = (EditText) rootView.findViewById(R.id.ded_length);
        deedBreadth = (EditText) rootView.findViewById(R.id.ded_breadth);
        deedHeight = (EditText) rootView.findViewById(R.id.ded_height);
        deedVolume = (TextView) rootView.findViewById(R.id.ded_volume);

            inputLayoutQuan = (TextInputLayout) rootView.findViewById(R.id.input_layout_quan);
         edtQuan = (EditText) rootView.findViewById(R.id.edt_quan);
        spn_unit = (Spinner) rootView.findViewById(R.id.spn_unit);

        // The list screen replaces this one in the frame and is added to the back stack, so Back
        // returns to this form.
        ib_listview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RM_Number1HomeOffline offline = new RM_Number1HomeOffline();
                android.support.v4.app.FragmentManager fragmentManager1 = getFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.frame, offline);
                fragmentTransaction1.addToBackStack(null);
                fragmentTransaction1.commit();
            }
        });

        // The first spinner entry, "Select Unit", matches the initial unit_val.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,unit);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_unit.setAdapter(adapter3);
        spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner also reports its initial selection at position 0 once it is laid
                // out, which sets unit_val back to "Select Unit".
                unit_val=spn_unit.getSelectedItem().toString();

                        System.out.println("spinner unit value   "+unit_val);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edtLoad=(EditText)rootView.findViewById(R.id.edt_load);
        edtEmpty=(EditText)rootView.findViewById(R.id.edt_empty);
        edtNeet=(EditText)rootView.findViewById(R.id.edt_neet);
        inputLayoutUnloadPlace = (TextInputLayout) rootView.findViewById(R.id.input_layout_unload_place);
        edtUnloadplace = (EditText) rootView.findViewById(R.id.edt_unloadplace);
        inputLayoutUnloadWhom = (TextInputLayout) rootView.findViewById(R.id.input_layout_unload_whom);
        edtUnloadwhom = (EditText) rootView.findViewById(R.id.edt_unloadwhom);
        inputLayoutDrvname = (TextInputLayout) rootView.findViewById(R.id.input_layout_drvname);
        edtDrvname = (EditText) rootView.findViewById(R.id.edt_drvname);
        inputLayoutDrvnum = (TextInputLayout) rootView.findViewById(R.id.input_layout_drvnum);
        edtDrvnum = (EditText) rootView.findViewById(R.id.edt_drvnum);
        inputLayoutTranname = (TextInputLayout) rootView.findViewById(R.id.input_layout_tranname);
        edtTransname = (EditText) rootView.findViewById(R.id.edt_transname);
        inputLayoutTrannum = (TextInputLayout) rootView.findViewById(R.id.input_layout_trannum);
        edtTransnum = (EditText) rootView.findViewById(R.id.edt_transnum);
        inputLayoutMatname = (TextInputLayout) rootView.findViewById(R.id.input_layout_matname);
        edtMatname = (EditText) rootView.findViewById(R.id.edt_matname);
        inputLayoutMatnum = (TextInputLayout) rootView.findViewById(R.id.input_layout_matnum);
        edtMatnum = (EditText) rootView.findViewById(R.id.edt_matnum);
        inputLayoutRemark = (TextInputLayout) rootView.findViewById(R.id.input_layout_remark);
        edtRemarks = (EditText) rootView.findViewById(R.id.edt_remarks);
        img1=(ImageView)rootView.findViewById(R.id.img1);
        img2=(ImageView)rootView.findViewById(R.id.img2);
        img3=(ImageView)rootView.findViewById(R.id.img3);
        img4=(ImageView)rootView.findViewById(R.id.img4);
        // Only the first image slot is visible when the form opens; the other three start hidden.
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        submit = (Button) rootView.findViewById(R.id.submit);

        permissions.add(Manifest.permission.CAMERA);
        permissionsToRequest = findUnAskedPermissions(permissions);
        // Runtime permission requests exist only from Marshmallow on. Earlier versions grant
        // permissions at install, so the request is skipped there. The request code is 107.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 107);

        }
        // The initial date uses the same yyyy-MM-dd pattern that the date picker writes back, so
        // the field has one format whichever way it was set.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        edtCalendar.setText(dt.format(new Date()));


        // Refreshes the time field every second
        new CountDownTimer(1000000000, 1000) {

            public void onTick(long millisUntilFinished) {

                Calendar cal = Calendar.getInstance();
                // This is 12-hour text with a marker, so 14:05 shows as "02:05 PM".
                DateFormat df = new SimpleDateFormat("hh:mm a");


                edtTime.setText(df.format(new Date()));
            }

            public void onFinish() {

            }
        }.start();


        edtCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                System.out.println("month DAY_OF_WEEK_IN_MONTH  "+c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so adding one makes January 1.
                                monthOfYear=monthOfYear+1;

                                // The day and month are padded to two digits to match yyyy-MM-dd.
                                // For example, month index 2 becomes "03" and day 5 becomes "05".
                                if (dayOfMonth < 10) {
                                    strt_date = "0" + dayOfMonth;
                                }else{
                                    strt_date = String.valueOf(dayOfMonth);
                                }
                                if (monthOfYear < 10) {
                                    strt_month = "0" + monthOfYear;
                                }else{
                                    strt_month = String.valueOf(monthOfYear);
                                }
                                strt_year= String.valueOf(year);
                                edtCalendar.setText(strt_year+"-"+strt_month+"-"+strt_date);

                                System.out.println("maual date---- >>  "+strt_year+"-"+strt_month+"-"+strt_date);
                            }
                        }, mYear, mMonth, mDay);

              // Days before today cannot be picked. The bound is one second before the moment the
              // dialog is built.
              datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();

            }
        });

        edtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;

                // The dialog runs in 24-hour mode, so selectedHour arrives as 0 to 23.
                mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        String am_pm = "";
                        // Hours after 12 are shifted down and marked PM. For example, 14:30
                        // becomes "2:30 PM".
                        if (selectedHour > 12) {
                            selectedHour -= 12;
                            am_pm = "PM";
                        } else
                            am_pm = "AM";
                        edtTime.setText(selectedHour + ":" + selectedMinute+" "+am_pm);


                        System.out.println("maunal time --- "+selectedHour + ":" + selectedMinute+" "+am_pm);
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        bodyLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every watcher in a group reads all three of that group's fields, not just its
                // own, so the group's volume always reflects the current text of length, breadth
                // and height together.
                body_length=bodyLength.getText().toString();
                body_breadth=bodyBreadth.getText().toString();
                body_height=bodyHeight.getText().toString();
                System.out.println("body_breadth  "+body_breadth);
                System.out.println("body_height  "+ body_height);

                // While the user is still typing, a field can hold "", "-" or ".";
                // Double.parseDouble throws NumberFormatException on each of these, so they count
                // as 0 until a number is complete.
                if(body_length.isEmpty()|| body_length.equals("-") || body_length.equals(".")){

                    body_length= String.valueOf(0);
                }
                if(body_breadth.isEmpty()|| body_breadth.equals("-") || body_breadth.equals(".")){

                    body_breadth= String.valueOf(0);
                }
                if(body_height.isEmpty()|| body_height.equals("-") || body_height.equals(".")){

                    body_height= String.valueOf(0);
                }

                // Volume is length times breadth times height of the three fields as they read
                // now, so the three fields can be filled in any order. For example, 2 × 1.5 × 0.5
                // gives "1.5". Double.toString switches to exponent form from 10^7 upward, so 250
                // × 200 × 300 shows as "1.5E7".
                body_volume=String.valueOf((Double.parseDouble(body_length)) * (Double.parseDouble(body_breadth)) * (Double.parseDouble(body_height)));
                bodyVolume.setText(body_volume);

                System.out.println("body_volume volume  "+body_volume);
                System.out.println("reeper_volume volume  "+reeper_volume);
                System.out.println("taken_volume volume  "+taken_volume);
                System.out.println("less_volume volume  "+less_volume);
                System.out.println("ded_volume volume  "+ded_volume);

                // A group whose fields have never been edited still has a null volume. Setting it
                // to "0" lets the sum below parse all five terms, so the quantity can be worked
                // out from any single group.
                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                // The quantity is body + reeper + taken − less − ded. For example, 10 + 2 + 1 − 3
                // − 0.5 gives "9.5". The result can be negative when the two subtracted volumes
                // are larger than the added ones.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                // Any change to a dimension overwrites the quantity field, including a value typed
                // into it by hand. Submit reads whatever the field holds at that moment.
                edtQuan.setText(quantity_val);
            }
        });

        bodyBreadth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                body_length=bodyLength.getText().toString();
                body_breadth=bodyBreadth.getText().toString();
                body_height=bodyHeight.getText().toString();
                System.out.println("body_breadth  "+body_breadth);
                System.out.println("body_height  "+ body_height);

                if(body_length.isEmpty()|| body_length.equals("-") || body_length.equals(".")){

                    body_length= String.valueOf(0);
                }
                if(body_breadth.isEmpty()|| body_breadth.equals("-") || body_breadth.equals(".")){

                    body_breadth= String.valueOf(0);
                }
                if(body_height.isEmpty()|| body_height.equals("-") || body_height.equals(".")){

                    body_height= String.valueOf(0);
                }

                body_volume=String.valueOf((Double.parseDouble(body_length)) * (Double.parseDouble(body_breadth)) * (Double.parseDouble(body_height)));
                bodyVolume.setText(body_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        bodyHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                body_length=bodyLength.getText().toString();
                body_breadth=bodyBreadth.getText().toString();
                body_height=bodyHeight.getText().toString();
                System.out.println("body_breadth  "+body_breadth);
                System.out.println("body_height  "+ body_height);

                if(body_length.isEmpty()|| body_length.equals("-") || body_length.equals(".")){

                    body_length= String.valueOf(0);
                }
                if(body_breadth.isEmpty()|| body_breadth.equals("-") || body_breadth.equals(".")){

                    body_breadth= String.valueOf(0);
                }
                if(body_height.isEmpty()|| body_height.equals("-") || body_height.equals(".")){

                    body_height= String.valueOf(0);
                }

                body_volume=String.valueOf((Double.parseDouble(body_length)) * (Double.parseDouble(body_breadth)) * (Double.parseDouble(body_height)));
                bodyVolume.setText(body_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        reeperLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                reeper_length=reeperLength.getText().toString();
                reeper_breadth=reeperBreadth.getText().toString();
                reeper_height=reeperHeight.getText().toString();

                if(reeper_length.isEmpty()|| reeper_length.equals("-") || reeper_length.equals(".")){

                    reeper_length= String.valueOf(0);
                }
                if(reeper_breadth.isEmpty()|| reeper_breadth.equals("-") || reeper_breadth.equals(".")){

                    reeper_breadth= String.valueOf(0);
                }
                if(reeper_height.isEmpty()|| reeper_height.equals("-") || reeper_height.equals(".")){

                    reeper_height= String.valueOf(0);
                }

                // The reeper volume is added to the quantity, the same as body.
                reeper_volume=String.valueOf((Double.parseDouble(reeper_length)) * (Double.parseDouble(reeper_breadth)) * (Double.parseDouble(reeper_height)));
                reeperVolume.setText(reeper_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        reeperBreadth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                reeper_length=reeperLength.getText().toString();
                reeper_breadth=reeperBreadth.getText().toString();
                reeper_height=reeperHeight.getText().toString();

                if(reeper_length.isEmpty()|| reeper_length.equals("-") || reeper_length.equals(".")){

                    reeper_length= String.valueOf(0);
                }
                if(reeper_breadth.isEmpty()|| reeper_breadth.equals("-") || reeper_breadth.equals(".")){

                    reeper_breadth= String.valueOf(0);
                }
                if(reeper_height.isEmpty()|| reeper_height.equals("-") || reeper_height.equals(".")){

                    reeper_height= String.valueOf(0);
                }

                reeper_volume=String.valueOf((Double.parseDouble(reeper_length)) * (Double.parseDouble(reeper_breadth)) * (Double.parseDouble(reeper_height)));
                reeperVolume.setText(reeper_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        reeperHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                reeper_length=reeperLength.getText().toString();
                reeper_breadth=reeperBreadth.getText().toString();
                reeper_height=reeperHeight.getText().toString();

                if(reeper_length.isEmpty()|| reeper_length.equals("-") || reeper_length.equals(".")){

                    reeper_length= String.valueOf(0);
                }
                if(reeper_breadth.isEmpty()|| reeper_breadth.equals("-") || reeper_breadth.equals(".")){

                    reeper_breadth= String.valueOf(0);
                }
                if(reeper_height.isEmpty()|| reeper_height.equals("-") || reeper_height.equals(".")){

                    reeper_height= String.valueOf(0);
                }

                reeper_volume=String.valueOf((Double.parseDouble(reeper_length)) * (Double.parseDouble(reeper_breadth)) * (Double.parseDouble(reeper_height)));
                reeperVolume.setText(reeper_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        takenLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                taken_length=takenLength.getText().toString();
                taken_breadth=takenBreadth.getText().toString();
                taken_height=takenHeight.getText().toString();

                if(taken_length.isEmpty()|| taken_length.equals("-") || taken_length.equals(".")){

                    taken_length= String.valueOf(0);
                }
                if(taken_breadth.isEmpty()|| taken_breadth.equals("-") || taken_breadth.equals(".")){

                    taken_breadth= String.valueOf(0);
                }
                if(taken_height.isEmpty()|| taken_height.equals("-") || taken_height.equals(".")){

                    taken_height= String.valueOf(0);
                }

                // The taken volume is added to the quantity, the same as body and reeper.
                taken_volume=String.valueOf((Double.parseDouble(taken_length)) * (Double.parseDouble(taken_breadth)) * (Double.parseDouble(taken_height)));
                takenVolume.setText(taken_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        takenBreadth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                taken_length=takenLength.getText().toString();
                taken_breadth=takenBreadth.getText().toString();
                taken_height=takenHeight.getText().toString();

                if(taken_length.isEmpty()|| taken_length.equals("-") || taken_length.equals(".")){

                    taken_length= String.valueOf(0);
                }
                if(taken_breadth.isEmpty()|| taken_breadth.equals("-") || taken_breadth.equals(".")){

                    taken_breadth= String.valueOf(0);
                }
                if(taken_height.isEmpty()|| taken_height.equals("-") || taken_height.equals(".")){

                    taken_height= String.valueOf(0);
                }

                taken_volume=String.valueOf((Double.parseDouble(taken_length)) * (Double.parseDouble(taken_breadth)) * (Double.parseDouble(taken_height)));
                takenVolume.setText(taken_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        takenHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                taken_length=takenLength.getText().toString();
                taken_breadth=takenBreadth.getText().toString();
                taken_height=takenHeight.getText().toString();

                if(taken_length.isEmpty()|| taken_length.equals("-") || taken_length.equals(".")){

                    taken_length= String.valueOf(0);
                }
                if(taken_breadth.isEmpty()|| taken_breadth.equals("-") || taken_breadth.equals(".")){

                    taken_breadth= String.valueOf(0);
                }
                if(taken_height.isEmpty()|| taken_height.equals("-") || taken_height.equals(".")){

                    taken_height= String.valueOf(0);
                }

                taken_volume=String.valueOf((Double.parseDouble(taken_length)) * (Double.parseDouble(taken_breadth)) * (Double.parseDouble(taken_height)));
                takenVolume.setText(taken_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        lessLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                less_length=lessLength.getText().toString();
                less_breadth=lessBreadth.getText().toString();
                less_height=lessHeight.getText().toString();

                if(less_length.isEmpty()|| less_length.equals("-") || less_length.equals(".")){

                    less_length= String.valueOf(0);
                }
                if(less_breadth.isEmpty()|| less_breadth.equals("-") || less_breadth.equals(".")){

                    less_breadth= String.valueOf(0);
                }
                if(less_height.isEmpty()|| less_height.equals("-") || less_height.equals(".")){

                    less_height= String.valueOf(0);
                }

                // The less volume also enters the quantity as a subtraction.
                less_volume=String.valueOf((Double.parseDouble(less_length)) * (Double.parseDouble(less_breadth)) * (Double.parseDouble(less_height)));
                lessVolume.setText(less_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        lessBreadth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                less_length=lessLength.getText().toString();
                less_breadth=lessBreadth.getText().toString();
                less_height=lessHeight.getText().toString();

                if(less_length.isEmpty()|| less_length.equals("-") || less_length.equals(".")){

                    less_length= String.valueOf(0);
                }
                if(less_breadth.isEmpty()|| less_breadth.equals("-") || less_breadth.equals(".")){

                    less_breadth= String.valueOf(0);
                }
                if(less_height.isEmpty()|| less_height.equals("-") || less_height.equals(".")){

                    less_height= String.valueOf(0);
                }

                less_volume=String.valueOf((Double.parseDouble(less_length)) * (Double.parseDouble(less_breadth)) * (Double.parseDouble(less_height)));
                lessVolume.setText(less_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        lessHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                less_length=lessLength.getText().toString();
                less_breadth=lessBreadth.getText().toString();
                less_height=lessHeight.getText().toString();

                if(less_length.isEmpty()|| less_length.equals("-") || less_length.equals(".")){

                    less_length= String.valueOf(0);
                }
                if(less_breadth.isEmpty()|| less_breadth.equals("-") || less_breadth.equals(".")){

                    less_breadth= String.valueOf(0);
                }
                if(less_height.isEmpty()|| less_height.equals("-") || less_height.equals(".")){

                    less_height= String.valueOf(0);
                }

                less_volume=String.valueOf((Double.parseDouble(less_length)) * (Double.parseDouble(less_breadth)) * (Double.parseDouble(less_height)));
                lessVolume.setText(less_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        edtLoad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                edt_Load=edtLoad.getText().toString();
                edt_Empty=edtEmpty.getText().toString();

                if(edt_Load.isEmpty()|| edt_Load.equals("-") ||edt_Load.equals(".")){

                    edt_Load= String.valueOf(0);
                }
                if(edt_Empty.isEmpty()|| edt_Empty.equals("-") ||edt_Empty.equals(".")){

                    edt_Empty= String.valueOf(0);
                }

                // Net is load minus empty, for example 12.5 − 4 gives "8.5". An empty value larger
                // than the load gives a negative net. Either field left blank, "-" or "." counts
                // as 0.
                edt_Neet=String.valueOf(Double.parseDouble(edt_Load)-Double.parseDouble(edt_Empty));
                edtNeet.setText(edt_Neet);
            }
        });

        edtEmpty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Both fields are read again on every edit, so net stays consistent whichever
                // field changed.
                edt_Load=edtLoad.getText().toString();
                edt_Empty=edtEmpty.getText().toString();

                if(edt_Load.isEmpty()|| edt_Load.equals("-") ||edt_Load.equals(".")){

                    edt_Load= String.valueOf(0);
                }
                if(edt_Empty.isEmpty()|| edt_Empty.equals("-") ||edt_Empty.equals(".")){

                    edt_Empty= String.valueOf(0);
                }

                edt_Neet=String.valueOf(Double.parseDouble(edt_Load)-Double.parseDouble(edt_Empty));
                edtNeet.setText(edt_Neet);

            }
        });

        deedLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                ded_length=deedLength.getText().toString();
                ded_breadth=deedBreadth.getText().toString();
                ded_height=deedHeight.getText().toString();
                System.out.println("body_breadth  "+body_breadth);
                System.out.println("body_height  "+ body_height);

                if(ded_length.isEmpty()|| ded_length.equals("-") || ded_length.equals(".")){

                    ded_length= String.valueOf(0);
                }
                if(ded_breadth.isEmpty()|| ded_breadth.equals("-") || ded_breadth.equals(".")){

                    ded_breadth= String.valueOf(0);
                }
                if(ded_height.isEmpty()|| ded_height.equals("-") || ded_height.equals(".")){

                    ded_height= String.valueOf(0);
                }

                // This is the same calculation as the body group, applied to the ded fields. The
                // result enters the quantity as a subtraction.
                ded_volume=String.valueOf((Double.parseDouble(ded_length)) * (Double.parseDouble(ded_breadth)) * (Double.parseDouble(ded_height)));
                deedVolume.setText(ded_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        deedBreadth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ded_length=deedLength.getText().toString();
                ded_breadth=deedBreadth.getText().toString();
                ded_height=deedHeight.getText().toString();
                System.out.println("body_breadth  "+body_breadth);
                System.out.println("body_height  "+ body_height);

                if(ded_length.isEmpty()|| ded_length.equals("-") || ded_length.equals(".")){

                    ded_length= String.valueOf(0);
                }
                if(ded_breadth.isEmpty()|| ded_breadth.equals("-") || ded_breadth.equals(".")){

                    ded_breadth= String.valueOf(0);
                }
                if(ded_height.isEmpty()|| ded_height.equals("-") || ded_height.equals(".")){

                    ded_height= String.valueOf(0);
                }

                ded_volume=String.valueOf((Double.parseDouble(ded_length)) * (Double.parseDouble(ded_breadth)) * (Double.parseDouble(ded_height)));
                deedVolume.setText(ded_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        deedHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ded_length=deedLength.getText().toString();
                ded_breadth=deedBreadth.getText().toString();
                ded_height=deedHeight.getText().toString();
                System.out.println("body_breadth  "+body_breadth);
                System.out.println("body_height  "+ body_height);

                if(ded_length.isEmpty()|| ded_length.equals("-") || ded_length.equals(".")){

                    ded_length= String.valueOf(0);
                }
                if(ded_breadth.isEmpty()|| ded_breadth.equals("-") || ded_breadth.equals(".")){

                    ded_breadth= String.valueOf(0);
                }
                if(ded_height.isEmpty()|| ded_height.equals("-") || ded_height.equals(".")){

                    ded_height= String.valueOf(0);
                }

                ded_volume=String.valueOf((Double.parseDouble(ded_length)) * (Double.parseDouble(ded_breadth)) * (Double.parseDouble(ded_height)));
                deedVolume.setText(ded_volume);

                if(body_volume==null || body_volume.equals("null")){

                    body_volume= String.valueOf(0);
                }
                if(reeper_volume==null || reeper_volume.equals("null")){

                    reeper_volume= String.valueOf(0);
                }
                if(taken_volume==null || taken_volume.equals("null")){

                    taken_volume= String.valueOf(0);
                }
                if(less_volume==null ||less_volume.equals("null")){

                    less_volume= String.valueOf(0);
                }
                if(ded_volume==null || ded_volume.equals("null")){

                    ded_volume= String.valueOf(0);
                }

                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        img1.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {


                  // From API 24 the photo is taken through sendTakePictureIntent, but only when
                  // the device reports a camera; without one the tap does nothing. Older versions
                  // use the image chooser instead.
                  if (Build.VERSION.SDK_INT >= 24) {

                      if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                          // Each of the four image slots has its own request code: 200 to 203 on
                          // the camera path and 300 to 303 on the chooser path. img1 uses 200 and
                          // 300.
                          sendTakePictureIntent(200);
                          Log.e(TAG,"higher");

                      }
                  } else {
                      startActivityForResult(getPickImageChooserIntent(), 300);
                      Log.e(TAG,"lower");
                  }
              }});

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

if (Build.VERSION.SDK_INT >= 24) {

    if(getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

        // img2 uses request codes 201 and 301.
        sendTakePictureIntent(201);
    }
}else
{
    startActivityForResult(getPickImageChooserIntent(), 301);
}
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

if (Build.VERSION.SDK_INT >= 24) {

    if(getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

        // img3 uses request codes 202 and 302.
        sendTakePictureIntent(202);
    }
}else
{
    startActivityForResult(getPickImageChooserIntent(), 302);
}
            }
        });

        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= 24) {

                    if(getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        // img4 uses request codes 203 and 303.
                        sendTakePictureIntent(203);
                    }
                }else
                {
                    startActivityForResult(getPickImageChooserIntent(), 303);
                }
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                // Submission depends on the GPS provider being switched on. While it is off, the
                // user is only sent to enable it, and no field is read or validated.
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {


                    // Lollipop and later get displayLocationSettingsRequest; older versions get
                    // the plain showDialogGPS prompt.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        displayLocationSettingsRequest(getActivity());
                    }
                    else {
                        showDialogGPS();
                    }

                }else {


                    // This runs before the fields are read.
                    onLocationChancedView();
                    man_dat = edtCalendar.getText().toString();
                    man_time = edtTime.getText().toString();
                    man_site = edtSite.getText().toString();
                    man_loc = edtLoca.getText().toString();
                    man_vnum = edtVeh.getText().toString();
                    man_mat = edtMat.getText().toString();
                    man_quality = edtQua.getText().toString();
                    man_quan = edtQuan.getText().toString();
                    man_unplace = edtUnloadplace.getText().toString();
                    man_unaccnt = edtUnloadwhom.getText().toString();
                    man_drvname = edtDrvname.getText().toString();
                    man_drvnum = edtDrvnum.getText().toString();
                    man_trnname = edtTransname.getText().toString();
                    man_trnnum = edtTransnum.getText().toString();
                    man_matname = edtMatname.getText().toString();
                    man_matnum = edtMatnum.getText().toString();
                    man_rem = edtRemarks.getText().toString();
                    loading_place = edt_lplace.getText().toString();

                    // The current date and time are captured just before validate_date_time runs,
                    // using the same patterns as the date field and the ticking clock: yyyy-MM-dd
                    // and hh:mm a.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                     curr_dat = sdf.format(new Date());

                    DateFormat df = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                     curr_time = df.format(new Date());

                    // Checks run in order, date and time first, then images. The first failure
                    // returns, so nothing later runs.
                    if (!validate_date_time()) {

                        return;
                    }

                    if (!validateImages()) {
                        return; }

                    // The dimension strings of a group the user never touched are still null when
                    // passed here. Longitude is passed ahead of latitude. The last argument is the
                    // button label, which both branches above set to "RM-Measurable".
                    showpopup( man_dat, man_time,man_site, man_loc, man_vnum,man_mat, man_quality,loading_place,
                            body_length, body_breadth, body_height, body_volume,
                            reeper_length, reeper_breadth, reeper_height, reeper_volume,
                            taken_length, taken_breadth, taken_height, taken_volume,
                            less_length, less_breadth, less_height, less_volume,
                            ded_length, ded_breadth, ded_height, ded_volume,
                            man_quan,unit_val,
                            edt_Load,edt_Empty,edt_Neet,
                            man_unplace, man_unaccnt,
                            man_drvname,man_drvnum,
                            man_trnname, man_trnnum,
                            man_sprunload,man_sprnum,
                            man_matname, man_matnum,man_rem,
                            lngg, latt,userid,btnRmnumber.getText().toString());

                }
            }
        });

        return rootView;
    }



}
