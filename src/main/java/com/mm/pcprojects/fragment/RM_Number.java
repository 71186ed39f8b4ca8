package com.mm.pcprojects.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.mm.pcprojects.ConnectionDector;
import com.mm.pcprojects.Constant.Constant;
import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.response.RMRegister;
import com.mm.pcprojects.sharedPref.SharedPreference;
import com.mm.pcprojects.versionCheck.VersionCheck;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

/**
 * Registers itself as the LocationListener for network-provider updates, so latt and lngg always
 * hold the most recent fix delivered; both stay 0.0 until the first fix arrives, and that 0.0 is
 * what gets saved if none ever does.
 */
public class RM_Number extends Fragment implements LocationListener {
    /**
     * Static, so every instance of this fragment shares one helper; each onCreateView replaces it
     * with a helper built on the current activity, and the static rmRegister below is passed to it
     * on every save.
     */
    static DatabaseHelper databaseHelper;
    public static final String TAG = RM_Number.class.getSimpleName();
    /**
     * Built in onCreateView and asked for connectivity there and again at the start of formsubmit.
     */
    ConnectionDector cd;
    /**
     * Opened in onCreateView on the database named by dbname and closed in onDestroyView.
     */
    SQLiteDatabase db = null;
    String dbname = "pcproject";
    /**
     * Connectivity flag refreshed from cd in onCreateView and at the start of formsubmit.
     */
    Boolean isInternetpresent = false;

    /**
     * Static and reused: doOfflineSaveRMReg sets its fields afresh from the form on each save
     * before passing it to databaseHelper.rmRegister, so any field it does not set would keep the
     * value from the previous save.
     */
    static RMRegister rmRegister;
    /**
     * Rows read back from databaseHelper.getAllRMRegister for onAutomatic; the loop there indexes
     * this list directly, and deleting a row from the store does not change the list.
     */
    List<RMRegister> registerListRMReg;
    EditText edtDrvnum, edtDrvname, edtMat, edtMatnum, edtMatname, edtQua, edtQuan, edtVeh, edtTransnum, edtTransname, edtSupernum, edtSuper, edtSite, edtLoca, edtUnloadwhom, edtUnloadplace, edtRemarks;
    TextView txt_title, edtCalendar, edtTime, txt_dot, txt_values;
    EditText edtLoad, edtEmpty, edtNeet;
    Button btn_cancel, btn_add, submit, btnRmnumber;
    ImageButton ib_listview;
    ImageView img1, img2, img3, img4;
    /**
     * Names of the cached image files for slots 1-4. Camera results store only the file name,
     * chooser results store the full path of the cache file. Each stays null until its slot is
     * filled, which formsubmit, copyfile, doOfflineSaveRMReg and UploadTask rely on to skip empty
     * slots.
     */
    String img_name1, img_name2, img_name3, img_name4;
    EditText deedLength, deedBreadth, deedHeight, lessLength, lessHeight, lessBreadth, takenLength, takenHeight, takenBreadth, reeperLength, reeperBreadth, reeperHeight, bodyLength, bodyHeight, bodyBreadth;
    TextView deedVolume, lessVolume, takenVolume, reeperVolume, bodyVolume;
    /**
     * Last computed volume per group, written by that group's watchers and read by every watcher
     * to build the quantity. Null until any watcher first runs; after that every watcher turns a
     * null volume into "0", so all five are set.
     */
    String body_volume, reeper_volume, taken_volume, less_volume, ded_volume;
    /**
     * Snapshot of the form's text fields, taken when submit passes the GPS check, and read later
     * by showpopup, formsubmit, doOfflineSaveRMReg and UploadTask instead of the views.
     */
    String man_rem, man_quan, man_vnum, man_drvnum, man_drvname, man_trnnum, man_trnname, man_quality, man_mat, man_matnum, man_matname, man_time, man_dat, man_loc;
    String man_sprnum, man_site, man_sprunload, man_unplace, man_unaccnt;
    /**
     * Image names of the row onAutomatic is currently sending, overwritten on each loop pass.
     */
    String rm_image1, rm_image2, rm_image3, rm_image4;
    /**
     * Read in onCreateView with "" prepended, so if SharedPreference returns null this holds the
     * text "null"; onAutomatic sends it as the accesskey part of every row.
     */
    String acckey;
    /**
     * Counter text read from MyPREFERENCES; onCreateView parses it into r, so a stored value must
     * be plain digits.
     */
    String rmnumber;
    /**
     * quantity_val is the last combined quantity written to edtQuan; curr_dat and curr_time are
     * the device date and time stamped when submit passes the GPS check, separate from the
     * user-editable date and time fields.
     */
    String quantity_val, curr_dat, curr_time;
    /**
     * Bytes of the current row's images in onAutomatic; null for a slot whose file name is null or
     * empty or whose file cannot be read, and a null or empty array drops that image part from the
     * request.
     */
    byte[] rm_imageBytes, rm_imageBytes2, rm_imageBytes3, rm_imageBytes4;
    Spinner spn_unit;
    /**
     * Starts equal to unit[0], the placeholder entry, so no real unit counts as chosen until the
     * user picks one.
     * This initial text doubles as the "no unit chosen" marker tested in volumes(), so both must
     * match exactly.
     * "Select Unit" is stored as the unit if the user never picks one.
     */
    String unit_val = "Select Unit";
    /**
     * Index 0 is the placeholder that unit_val starts with and that volumes() rejects; the other
     * three entries are stored and sent as the unit value exactly as written here.
     */
    String[] unit = new String[]{"Select Unit", "MT", "CUM", "CFT"};
    /**
     * strt_date, strt_month and strt_year are the zero-padded pieces of the date chosen in the
     * date dialog; edt_Load, edt_Empty and edt_Neet hold the weight texts after "", "-" and "."
     * have become "0".
     */
    String strt_date, strt_year, strt_month, edt_Load, edt_Empty, edt_Neet;
    /**
     * Today's year, month index and day, refreshed on each tap so the date dialog opens on the
     * current day.
     */
    int mYear, mMonth, mDay;
    /**
     * Request code for the camera permission request made from onCreateView.
     */
    static final int ALL_PERMISSIONS_RESULT = 107;
    /**
     * The only request code onRequestPermissionsResult has a case for.
     */
    private static final int STORAGE_PERMISSION_CODE = 123;
    int REQUEST_CAMERA = 0;

    TextInputLayout input_layout_date, input_layout_time, input_layout_lplace, inputLayoutQua, inputLayoutQuan, inputLayoutVeh, inputLayoutTrannum, inputLayoutTranname, inputLayoutSupernum,
            inputLayoutSuper, inputLayoutSite, inputLayoutLoca, inputLayoutUnloadWhom, inputLayoutUnloadPlace, inputLayoutRemark, inputLayoutDrvnum, inputLayoutDrvname, inputLayoutMat, inputLayoutMatnum, inputLayoutMatname;
    String loading_place;
    String userid;
    /**
     * Last decoded, rotated and scaled bitmap per slot, shown in img1-img4; each is replaced when
     * its slot receives a new image.
     */
    Bitmap thumbnail1 = null, thumbnail2 = null, thumbnail3 = null, thumbnail4 = null;
    EditText edt_lplace;
    /**
     * Numeric part of the entry counter: 1 when no counter is stored, otherwise the stored value
     * parsed in onCreateView; formsubmit stores r + 1 for the next form to read.
     */
    int r = 1;
    /**
     * Started in onCreateView and cancelled in onDestroyView, so ticks stop once the form's view
     * is gone.
     */
    CountDownTimer timer;
    /**
     * Raw dimension texts per group as last read by the watchers, with "", "-" and "." already
     * replaced by "0". A group stays null until one of its fields is edited, which volumes()
     * reports as missing and the popup prints as "null".
     */
    String ded_length, ded_breadth, ded_height, less_length, less_breadth, less_height, taken_length, taken_breadth, taken_height, reeper_length, reeper_breadth, reeper_height, body_length, body_breadth, body_height;


    /**
     * Request code passed when the location-settings resolution dialog is started on the activity.
     */
    static final int REQUEST_CHECK_SETTINGS = 199;
    /**
     * Shown by UploadTask's constructor and dismissed in its onPostExecute.
     */
    ProgressDialog progressDialog;
    /**
     * Summary popup created by showpopup; both of its buttons dismiss it.
     */
    PopupWindow popupWindow;
    boolean result;
    /**
     * These start as an empty URI rather than null so doOfflineSaveRMReg can call toString on
     * slots the user never filled; such a slot is stored as an empty string.
     */
    Uri imgUri1 = Uri.parse(""), imgUri2 = Uri.parse(""), imgUri3 = Uri.parse(""), imgUri4 = Uri.parse("");
    /**
     * Absolute path of the file handed to the camera app, set by getPictureFile. onActivityResult
     * reads it for codes 200-203, so a camera result is always matched to the most recent capture
     * request.
     */
    String pictureFilePath;
    /**
     * URI of the image being processed in onActivityResult; it is also written to the saved
     * instance state.
     */
    Uri picUri;
    float scaleWidth;
    float scaleHeight;
    Bitmap myBitmap;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    Location mLastLocation;
    /**
     * Last fix from onLocationChanged; both stay 0.0 until a fix arrives.
     */
    double latt;
    double lngg;
    double alti;
    /**
     * The entries of permissions not yet granted, computed in onCreateView before the request is
     * made.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    /**
     * Permissions this form asks for; onCreateView adds CAMERA as the only entry.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    CircleImageView croppedImageView;
    LocationManager locationManager;
    /**
     * Response text and endpoint of the last request made by onAutomatic.
     */
    String mResponse, impath;





    /**
     * Reads the stream line by line into one string and ends every line, the last one too, with
     * "\n": a body "a" followed by "b" on the next line comes back as "a\nb\n". The stream is
     * closed in finally even when reading fails, and a read error leaves whatever was read so far
     * as the result.
     */
    public static String convertStreamToString(InputStream is) {
        // 8192 is the character buffer size; with no charset given, InputStreamReader decodes with
        // the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Builds the form: reads the stored counter and keys, binds the views, wires the clock, the
     * date and time pickers, seventeen text watchers, the four image slots and the submit button,
     * and returns the root view. It registers for network location updates first so that a fix may
     * already be stored by the time the user submits.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_rm__number, container, false);

        cd = new ConnectionDector(getContext());
        // Read once here; formsubmit reads it again when the entry is saved.
        isInternetpresent = cd.isconnectingToInternet();

        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // A minimum time of 1 ms and distance of 1 m ask for updates as often as the provider
            // delivers them. Without location permission the call throws SecurityException, which
            // is caught, and latt and lngg then stay at their last values.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // Opens, or creates on first use, the private database file named by dbname; the handle is
        // closed in onDestroyView.
        db=  getActivity().openOrCreateDatabase(dbname, Context.MODE_PRIVATE,null);

        SharedPreferences sp1 = this.getContext().getSharedPreferences("MyPREFERENCES",Context.MODE_PRIVATE);
        // The "" prefix turns a null result into the text "null" instead of a null reference, for
        // both the access key and the user id.
        acckey=""+ SharedPreference.getDefaults(getActivity(),"accessKey");
        userid=""+ SharedPreference.getDefaults(getActivity(),"userid");
        // An empty string is the default when no counter has been stored yet, which selects the
        // first branch below.
        rmnumber = sp1.getString("rmnumber", "");

        btnRmnumber=rootView.findViewById(R.id.btn_rmnumber);

        // Replaces the shared static helper with one tied to this activity.
        databaseHelper = new DatabaseHelper(getActivity());
        // A fresh record object for this form; doOfflineSaveRMReg fills its fields before saving.
        rmRegister = new RMRegister();


        System.out.println("rmnumber val shared  --->> "+rmnumber);

        // The counter counts as absent when it is the text "null" or empty; then r keeps its
        // default of 1 and rmnumber becomes "RM1".
        if(rmnumber.equals("null") || rmnumber==null || rmnumber.isEmpty()){

            // The button label is "RM-Measurable" in both branches; the label, not rmnumber, is
            // what formsubmit and doOfflineSaveRMReg save as the location id.
            btnRmnumber.setText("RM-Measurable");
             rmnumber = "RM"+r;
            System.out.println("rmnumber local0  --- >>  "+rmnumber);
        }
        else {

            System.out.println("rmnumber local  --- >>  "+rmnumber);
            btnRmnumber.setText("RM-Measurable");

            // The stored counter must be plain digits: "5" sets r to 5 and formsubmit later stores
            // "6", while text such as "RM5" would throw NumberFormatException here.
            r=Integer.parseInt(rmnumber);
        }


        // Without usable Play Services the host activity is finished; for a problem the user can
        // fix, CheckGooglePlayServices first shows the library's error dialog. The rest of this
        // method still runs and returns the view.
        if (!CheckGooglePlayServices()) {
            Log.d("onCreate", "Finishing test case since Google Play Services are not available");
            getActivity().finish();
        }
        else {
            Log.d("onCreate","Google Play Services available.");
        }
        edtCalendar=rootView.findViewById(R.id.edt_calendar);
        edtTime=rootView.findViewById(R.id.edt_time);
        inputLayoutSite = rootView.findViewById(R.id.input_layout_site);
        edtSite = rootView.findViewById(R.id.edt_site);
        inputLayoutLoca = rootView.findViewById(R.id.input_layout_loca);
        edtLoca = rootView.findViewById(R.id.edt_loca);
        inputLayoutVeh = rootView.findViewById(R.id.input_layout_veh);
        edtVeh = rootView.findViewById(R.id.edt_veh);
        inputLayoutMat = rootView.findViewById(R.id.input_layout_mat);
        edtMat = rootView.findViewById(R.id.edt_mat);
        inputLayoutQua = rootView.findViewById(R.id.input_layout_qua);
        edtQua = rootView.findViewById(R.id.edt_qua);
        input_layout_lplace = rootView.findViewById(R.id.input_layout_lplace);
        edt_lplace = rootView.findViewById(R.id.edt_lplace);
        ib_listview=rootView.findViewById(R.id.ib_listview);

        bodyLength = rootView.findViewById(R.id.body_length);
        bodyBreadth = rootView.findViewById(R.id.body_breadth);
        bodyHeight = rootView.findViewById(R.id.body_height);
        bodyVolume = rootView.findViewById(R.id.body_volume);

        reeperLength =rootView.findViewById(R.id.reeper_length);
        reeperBreadth =rootView.findViewById(R.id.reeper_breadth);
        reeperHeight =rootView.findViewById(R.id.reeper_height);
        reeperVolume= rootView.findViewById(R.id.reeper_volume);

        takenLength = rootView.findViewById(R.id.taken_length);
        takenBreadth = rootView.findViewById(R.id.taken_breadth);
        takenHeight = rootView.findViewById(R.id.taken_height);
        takenVolume = rootView.findViewById(R.id.taken_volume);

        lessLength = rootView.findViewById(R.id.less_length);
        lessBreadth = rootView.findViewById(R.id.less_breadth);
        lessHeight = rootView.findViewById(R.id.less_height);
        lessVolume = rootView.findViewById(R.id.less_volume);

        deedLength = rootView.findViewById(R.id.ded_length);
        deedBreadth = rootView.findViewById(R.id.ded_breadth);
        deedHeight = rootView.findViewById(R.id.ded_height);
        deedVolume = rootView.findViewById(R.id.ded_volume);

            inputLayoutQuan = rootView.findViewById(R.id.input_layout_quan);
         edtQuan = rootView.findViewById(R.id.edt_quan);
        spn_unit = rootView.findViewById(R.id.spn_unit);

        // Opens RM_Number1HomeOffline in the frame container in place of this form, added to the
        // back stack so Back returns here.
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

        // The spinner lists the four unit entries and starts on index 0, the placeholder, until
        // the user chooses another.
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,unit);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_unit.setAdapter(adapter3);
        spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Spinner also calls this once for its initial selection, which sets unit_val to
                // the placeholder it already holds, so the value only changes when the user picks
                // a unit.
                unit_val=spn_unit.getSelectedItem().toString();

                        System.out.println("spinner unit value   "+unit_val);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edtLoad=rootView.findViewById(R.id.edt_load);
        edtEmpty=rootView.findViewById(R.id.edt_empty);
        edtNeet=rootView.findViewById(R.id.edt_neet);
        inputLayoutUnloadPlace = rootView.findViewById(R.id.input_layout_unload_place);
        edtUnloadplace = rootView.findViewById(R.id.edt_unloadplace);
        inputLayoutUnloadWhom = rootView.findViewById(R.id.input_layout_unload_whom);
        edtUnloadwhom = rootView.findViewById(R.id.edt_unloadwhom);
        inputLayoutDrvname = rootView.findViewById(R.id.input_layout_drvname);
        edtDrvname = rootView.findViewById(R.id.edt_drvname);
        inputLayoutDrvnum = rootView.findViewById(R.id.input_layout_drvnum);
        edtDrvnum = rootView.findViewById(R.id.edt_drvnum);
        inputLayoutTranname = rootView.findViewById(R.id.input_layout_tranname);
        edtTransname = rootView.findViewById(R.id.edt_transname);
        inputLayoutTrannum = rootView.findViewById(R.id.input_layout_trannum);
        edtTransnum = rootView.findViewById(R.id.edt_transnum);
        inputLayoutMatname = rootView.findViewById(R.id.input_layout_matname);
        edtMatname = rootView.findViewById(R.id.edt_matname);
        inputLayoutMatnum = rootView.findViewById(R.id.input_layout_matnum);
        edtMatnum = rootView.findViewById(R.id.edt_matnum);
        inputLayoutRemark = rootView.findViewById(R.id.input_layout_remark);
        edtRemarks = rootView.findViewById(R.id.edt_remarks);
        img1=rootView.findViewById(R.id.img1);
        img2=rootView.findViewById(R.id.img2);
        img3=rootView.findViewById(R.id.img3);
        img4=rootView.findViewById(R.id.img4);
        // Slots 2-4 start hidden and each appears once the slot before it holds an image, so the
        // user fills slots in order from slot 1.
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        submit = rootView.findViewById(R.id.submit);

        // CAMERA is the only permission added; findUnAskedPermissions keeps those not yet granted,
        // and the request is made only on API 23 and later when that list is not empty, with
        // results coming back under ALL_PERMISSIONS_RESULT.
        permissions.add(Manifest.permission.CAMERA);
        permissionsToRequest = findUnAskedPermissions(permissions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);

        }
        // The date field starts as today in yyyy-MM-dd, the same pattern the date dialog writes,
        // so validate_date_time passes without the user touching it.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        edtCalendar.setText(dt.format(new Date()));


        // Refreshes the time field every second, until the view is destroyed
        timer = new CountDownTimer(1000000000, 1000) {

            // The timer runs 1,000,000,000 ms in 1000 ms ticks, about 11.6 days; after that
            // onFinish does nothing and the clock text stops changing. Each tick writes the
            // current time in hh:mm a form, such as "09:05 AM".
            public void onTick(long millisUntilFinished) {

                Calendar cal = Calendar.getInstance();
                DateFormat df = new SimpleDateFormat("hh:mm a");


                edtTime.setText(df.format(new Date()));
            }

            public void onFinish() {

            }
        }.start();


        edtCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every tap, so the dialog always opens on the current day rather than on
                // an earlier choice.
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
                                // DatePicker months are 0-based, so the index is shifted before
                                // formatting: index 2 becomes 3.
                                monthOfYear=monthOfYear+1;

                                // Pads day and month to two digits so the text matches the
                                // yyyy-MM-dd pattern set at startup: day 5 becomes "05" while day
                                // 17 stays "17".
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

              // Days before today are disabled in the picker, so a past date cannot be chosen.
              datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();

            }
        });

        edtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the current hour and minute with a 24-hour picker (the true
                // argument below), while the field shows 12-hour text.
                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;

                mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        // The picked time is shown in the clock's hh:mm a pattern. For example,
                        // 14:30 becomes "02:30 PM" and 12:05 becomes "12:05 PM".
                        Calendar picked = Calendar.getInstance();
                        // Only hour and minute are replaced; the date part of picked stays today,
                        // which the hh:mm a pattern does not show.
                        picked.set(Calendar.HOUR_OF_DAY, selectedHour);
                        picked.set(Calendar.MINUTE, selectedMinute);
                        edtTime.setText(new SimpleDateFormat("hh:mm a").format(picked.getTime()));


                        System.out.println("maunal time --- "+edtTime.getText());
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
                // Each of the three body watchers re-reads all three body fields, so whichever
                // field changed, the volume uses the current length, breadth and height together.
                body_length=bodyLength.getText().toString();
                body_breadth=bodyBreadth.getText().toString();
                body_height=bodyHeight.getText().toString();
                System.out.println("body_breadth  "+body_breadth);
                System.out.println("body_height  "+ body_height);

                // Text that Double.parseDouble cannot read while the user is still typing, an
                // empty field, a lone "-" or a lone ".", counts as 0, so a group with any blank
                // side has volume 0.
                if(body_length.isEmpty()|| body_length.equals("-") || body_length.equals(".")){

                    body_length= String.valueOf(0);
                }
                if(body_breadth.isEmpty()|| body_breadth.equals("-") || body_breadth.equals(".")){

                    body_breadth= String.valueOf(0);
                }
                if(body_height.isEmpty()|| body_height.equals("-") || body_height.equals(".")){

                    body_height= String.valueOf(0);
                }

                // The volume is the product of the three sides, kept as the double's text: 2, 3
                // and 1.5 give "9.0".
                body_volume=String.valueOf((Double.parseDouble(body_length)) * (Double.parseDouble(body_breadth)) * (Double.parseDouble(body_height)));
                bodyVolume.setText(body_volume);

                System.out.println("body_volume volume  "+body_volume);
                System.out.println("reeper_volume volume  "+reeper_volume);
                System.out.println("taken_volume volume  "+taken_volume);
                System.out.println("less_volume volume  "+less_volume);
                System.out.println("ded_volume volume  "+ded_volume);

                // Groups never edited still hold null volumes; they become "0" here so the total
                // below can parse all five values.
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

                // Quantity adds the body, reeper and taken volumes and subtracts the less and
                // deduction volumes: 9.0 + 1.0 + 0.5 - 2.0 - 0.5 gives "8.0". A negative total is
                // written as it is.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                // edtQuan has no watcher of its own, so writing it here starts no further
                // recomputation.
                edtQuan.setText(quantity_val);
            }
        });

        // Runs the same computation as the body length watcher when the breadth changes; all three
        // body watchers must stay identical for the result to be the same whichever field is
        // edited last.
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

                // With length 4, breadth 2.5 and an empty height, the height reads as 0, so the
                // volume is "0.0" until the height is typed.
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

                // Uses the volumes last stored by the other groups' watchers, so the other groups'
                // fields need not be read again.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // Height counterpart of the two body watchers above, with the same steps.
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

                // The result is the full double text without rounding: sides 1.1, 1.1 and 1 give
                // "1.2100000000000002".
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

                // Recomputed on every keystroke in any body field, so the quantity always reflects
                // the latest body volume.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // The three reeper watchers mirror the body ones for the reeper group, whose volume is
        // added to the quantity.
        reeperLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // All three reeper fields are re-read together, as in the body group.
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

                // For example 5, 0.2 and 1 give a reeper volume of "1.0".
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

                // The reeper volume enters the total with a plus sign, alongside body and taken.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // Reeper breadth counterpart; same steps as the reeper length watcher.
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

                // Empty or partial sides count as 0 here too, so the reeper volume is 0 until all
                // three sides hold numbers.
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

                // Same total as in every other group's watcher.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // Reeper height counterpart; same steps as the reeper length watcher.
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

                // Writes the reeper volume both to its text view and to the shared field the other
                // watchers read.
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

                // Same total as in every other group's watcher.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // The three taken watchers compute the taken group's volume, which is also added to the
        // quantity.
        takenLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // All three taken fields are re-read together on every change.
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

                // For example 2, 0.5 and 0.5 give "0.5".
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

                // The taken volume enters the total with a plus sign.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // Taken breadth counterpart; same steps as the taken length watcher.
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

                // Empty or partial sides count as 0, as in the other groups.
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

                // Same total as in every other group's watcher.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // Taken height counterpart; same steps as the taken length watcher.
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

                // Writes the taken volume both to its text view and to the shared field.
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

                // Same total as in every other group's watcher.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // The three less watchers compute a volume that is subtracted from the quantity.
        lessLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // All three less fields are re-read together on every change.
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

                // For example 4, 1 and 0.5 give "2.0", which lowers the quantity by 2.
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

                // less_volume enters with a minus sign, so a larger less volume gives a smaller
                // quantity.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // Less breadth counterpart; same steps as the less length watcher.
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

                // Empty or partial sides count as 0, so nothing is subtracted until all three
                // sides hold numbers.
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

                // Same total as in every other group's watcher.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // Less height counterpart; same steps as the less length watcher.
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

                // Writes the less volume both to its text view and to the shared field.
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

                // Same total as in every other group's watcher.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // The load and empty watchers recompute only the nett weight; they do not touch the
        // volumes or the quantity.
        edtLoad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both weights are re-read on each change, so the nett always uses the current
                // pair.
                edt_Load=edtLoad.getText().toString();
                edt_Empty=edtEmpty.getText().toString();

                // The same partial inputs as in the dimension fields, "", "-" and ".", count as 0.
                if(edt_Load.isEmpty()|| edt_Load.equals("-") ||edt_Load.equals(".")){

                    edt_Load= String.valueOf(0);
                }
                if(edt_Empty.isEmpty()|| edt_Empty.equals("-") ||edt_Empty.equals(".")){

                    edt_Empty= String.valueOf(0);
                }

                // Nett is load minus empty: "25.5" and "10" give "15.5"; with no empty weight
                // typed it counts as 0 and the nett equals the load.
                edt_Neet=String.valueOf(Double.parseDouble(edt_Load)-Double.parseDouble(edt_Empty));
                edtNeet.setText(edt_Neet);
            }
        });

        // Empty-weight counterpart of the load watcher, with the same steps.
        edtEmpty.addTextChangedListener(new TextWatcher() {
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

                // Same formula as the load watcher; an empty weight above the load gives a
                // negative nett, which is written as it is.
                edt_Neet=String.valueOf(Double.parseDouble(edt_Load)-Double.parseDouble(edt_Empty));
                edtNeet.setText(edt_Neet);

            }
        });

        // The three deduction watchers compute a volume that is subtracted from the quantity like
        // the less volume.
        deedLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // All three deduction fields are re-read together on every change.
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

                // For example 1, 1 and 0.5 give "0.5".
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

                // ded_volume is subtracted, so a deduction larger than the other volumes makes the
                // quantity negative.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // Deduction breadth counterpart; same steps as the deduction length watcher.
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

                // Empty or partial sides count as 0, so nothing is deducted until all three sides
                // hold numbers.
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

                // Same total as in every other group's watcher.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        // Deduction height counterpart; same steps as the deduction length watcher.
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

                // Writes the deduction volume both to its text view and to the shared field.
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

                // Same total as in every other group's watcher.
                quantity_val=String.valueOf(Double.parseDouble(body_volume) + Double.parseDouble(reeper_volume) + Double.parseDouble(taken_volume) - Double.parseDouble(less_volume) - Double.parseDouble(ded_volume));

                edtQuan.setText(quantity_val);
            }
        });

        img1.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {


                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                      // On API 24 and later a device without a camera gets no reaction to the tap.
                      if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                          sendTakePictureIntent(200);
                          Log.e(TAG,"higher");

                      }
                  } else {
                      startActivityForResult(getPickImageChooserIntent(), 300);
                      Log.e(TAG,"lower");
                  }
              }});

        // Slot 2 uses request codes 201 and 301, with the same version split as slot 1.
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

    if(getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

        sendTakePictureIntent(201);
    }
}else
{
    startActivityForResult(getPickImageChooserIntent(), 301);
}
            }
        });

        // Slot 3 uses request codes 202 and 302, with the same version split as slot 1.
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

    if(getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

        sendTakePictureIntent(202);
    }
}else
{
    startActivityForResult(getPickImageChooserIntent(), 302);
}
            }
        });

        // Slot 4 uses request codes 203 and 303, with the same version split as slot 1.
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    if(getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        sendTakePictureIntent(203);
                    }
                }else
                {
                    startActivityForResult(getPickImageChooserIntent(), 303);
                }
            }
        });


        // GPS must be on before anything is read: when it is off the user is prompted and this tap
        // ends there, so submitting takes another tap once GPS is on.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {


                    // The Play Services settings dialog is used from API 21; older devices get the
                    // plain dialog that opens the system location settings.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        displayLocationSettingsRequest(getActivity());
                    }
                    else {
                        showDialogGPS();
                    }

                }else {


                    // Registers for network updates again; the values used below are whatever fix
                    // has already arrived, since new updates come in later.
                    onLocationChancedView();
                    // Every text field is copied into a field here because showpopup, formsubmit
                    // and doOfflineSaveRMReg read these copies rather than the views.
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

                    // Device date and time at submission, stored apart from the date and time
                    // fields the user can change.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                     curr_dat = sdf.format(new Date());

                    DateFormat df = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                     curr_time = df.format(new Date());

                    // Only the date, the time and the first image are checked here; the other form
                    // fields may be empty when the popup appears.
                    if (!validate_date_time()) {

                        return;
                    }

                    if (!validateImages()) {
                        return; }

                    // The measurement strings are the watcher-set fields, so a group never edited
                    // is passed as null and shows as "null" in the popup.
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

	/**
	 * Builds a chooser over every activity that handles ACTION_IMAGE_CAPTURE, one explicit intent
	 * per activity, each told to write to the cached profile.png when an output URI exists. One
	 * intent becomes the chooser's main target and the others go in EXTRA_INITIAL_INTENTS; with no
	 * camera app at all the chooser wraps the bare capture intent.
	 */
	public Intent getPickImageChooserIntent() {
		final Uri captureImageOutputUri = getCaptureImageOutputUri();

		List<Intent> allIntents = new ArrayList<>();
		PackageManager packageManager = getActivity().getPackageManager();

		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Flag 0 returns every matching activity, not only the default ones.
		List<ResolveInfo> listCam = packageManager
				.queryIntentActivities(captureIntent, 0);
		for (ResolveInfo res : listCam) {
			Intent intent = new Intent(captureIntent);
			intent.setComponent(new ComponentName(res.activityInfo.packageName,
					res.activityInfo.name));
			intent.setPackage(res.activityInfo.packageName);
			// Without an external cache directory the URI is null and no EXTRA_OUTPUT is set on
			// the intents.
			if (captureImageOutputUri != null) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageOutputUri);
			}
			allIntents.add(intent);
		}

		// the main intent is the last in the list, unless the app's own
		// activity is among them; with no camera app it is the plain capture intent
		Intent mainIntent = allIntents.isEmpty() ? captureIntent : allIntents.get(allIntents.size() - 1);
		for (Intent intent : allIntents) {
			// An activity with this class name takes the main slot; otherwise the last camera app
			// found keeps it.
			if (intent.getComponent().getClassName().equals("com.mm.pcprojects.Rm_Number4")) {
				mainIntent = intent;
				break;
			}
		}
		// Taking the main intent out of the list keeps it from appearing twice in the chooser;
		// with an empty list this removes nothing.
		allIntents.remove(mainIntent);

		// Create a chooser from the main  intent
		Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");

		// Add all other intents
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
				allIntents.toArray(new Parcelable[allIntents.size()]));

		// The caller starts this with a request code from 300 to 303 to mark the slot.
		return chooserIntent;
	}

	/**
	 * Always the same file, profile.png in the external cache, so each capture through the chooser
	 * overwrites the one before; returns null when external storage has no cache directory.
	 */
	private Uri getCaptureImageOutputUri() {
		Uri outputFileUri = null;
		File getImage = getActivity().getExternalCacheDir();
		if (getImage != null) {
			outputFileUri = Uri.fromFile(new File(getImage.getPath(),
					"profile.png"));
		}
		return outputFileUri;
	}
	/**
	 * Reads the EXIF orientation tag from the file at the URI's path and turns the bitmap to
	 * match: ROTATE_90 returns the image turned 90 degrees, ROTATE_180 and ROTATE_270 likewise.
	 * Any other tag, including the mirrored ones and a missing tag, returns the input unchanged.
	 */
	private static Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {

		ExifInterface ei = new ExifInterface(selectedImage.getPath());
		int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return rotateImage(img, 90);
			case ExifInterface.ORIENTATION_ROTATE_180:
				return rotateImage(img, 180);
			case ExifInterface.ORIENTATION_ROTATE_270:
				return rotateImage(img, 270);
			default:
				return img;
		}
	}
	/**
	 * Returns a new bitmap turned by the given degrees, with filtering, and recycles the input, so
	 * callers must drop the original and use only the returned one. A 90 or 270 degree turn swaps
	 * width and height.
	 */
	private static Bitmap rotateImage(Bitmap img, int degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
		img.recycle();
		return rotatedImg;
	}
	/**
	 * Scales so the longer side equals maxSize and the other keeps the aspect ratio, truncated to
	 * an int: 1200x800 with maxSize 500 gives 500x333 and 800x1200 gives 333x500. A square takes
	 * the else branch and becomes maxSize on both sides; smaller images are enlarged too.
	 */
	public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
		int width = image.getWidth();
		int height = image.getHeight();

		float bitmapRatio = (float) width / (float) height;
		if (bitmapRatio > 1) {
			width = maxSize;
			height = (int) (width / bitmapRatio);
		} else {
			height = maxSize;
			width = (int) (height * bitmapRatio);
		}
		return Bitmap.createScaledBitmap(image, width, height, true);
	}

	/**
	 * Get the URI of the selected image from
	 * {@link #getPickImageChooserIntent()}.<br/>
	 * Will return the correct URI for camera and gallery image.
	 *
	 * @param data
	 *            the returned data of the activity result
	 */
	public Uri getPickImageResultUri(Intent data) {
		// A null intent counts as a camera result, because a camera told to write to EXTRA_OUTPUT
		// may return no data; only an intent carrying another action supplies its own URI, so data
		// is never dereferenced when null.
		boolean isCamera = true;
		if (data != null) {
			String action = data.getAction();
			isCamera = action != null
					&& action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
		}
		return isCamera ? getCaptureImageOutputUri() : data.getData();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only picUri is written, under the key "pic_uri".
		outState.putParcelable("pic_uri", picUri);
	}


	/**
	 * Returns the requested permissions not yet granted, in the order given; where runtime
	 * permissions do not apply hasPermission reports each as granted, so the result is empty.
	 */
	private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
		ArrayList<String> result = new ArrayList<>();

		for (String perm : wanted) {
			if (!hasPermission(perm)) {
				result.add(perm);
			}
		}

		return result;
	}

	/**
	 * Below API 23 grants are fixed at install time, so true is returned without a check.
	 */
	private boolean hasPermission(String permission) {
		if (usesRuntimePermissions()) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				return (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
			}
		}
		return true;
	}
	/**
	 * OK runs the given listener; Cancel only closes the dialog.
	 */
	private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(getActivity())
				.setMessage(message)
				.setPositiveButton("OK", okListener)
				.setNegativeButton("Cancel", null)
				.create()
				.show();
	}

	/**
	 * True from API 23 upward, the first release with runtime permission grants.
	 */
	private boolean usesRuntimePermissions(){
		return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
	}
	/**
	 * Shows the entry as bold labels followed by their values in a centred popup, parsed with
	 * Html.fromHtml, and leaves saving to the Add button. The parameters carry the values only for
	 * display; formsubmit reads the fields again when Add is tapped.
	 */
	private void showpopup(String man_dat, String man_time, String man_site,
			String man_loc, String man_vnum, String man_mat,
			String man_quality, String loading_place, String body_length, String body_breadth,
			String body_height, String body_volume, String reeper_length,
			String reeper_breadth, String reeper_height, String reeper_volume,
			String taken_length, String taken_breadth, String taken_height,
			String taken_volume, String less_length, String less_breadth,
			String less_height, String less_volume, String ded_length,
			String ded_breadth, String ded_height, String ded_volume,
			String man_quan, String unit_val, String edt_Load,
			String edt_Empty, String edt_Neet, String man_unplace,
			String man_unaccnt, String man_drivername, String man_drivermobnum,
			String man_tranname, String man_trannum, String man_sprunload,
			String man_sprnum, String man_matname, String man_matnum,
			String man_rem, double latt1, double lngg1, String userid, String btnTxt) {

		LayoutInflater inflater = (LayoutInflater) getActivity()
		    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		
		// Inflated without a parent, so the width and height given to the PopupWindow below decide
		// its size.
		View popupView = inflater.inflate(R.layout.popup, null);
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
		txt_title = popupView.findViewById(R.id.txt_title);
		btn_cancel = popupView.findViewById(R.id.btn_cancel);
		btn_add = popupView.findViewById(R.id.btn_add);

		// The focusable flag is changed after the popup is shown, and update() applies it to the
		// popup already on screen.
		popupWindow.setFocusable(true);
		popupWindow.update();

		
		// Values are joined as they are, so a null argument prints as the text "null".
		String datetime = "<b>RM Number : </b>"+btnTxt+"<br><br>"
                + "<b>Select Date : </b>"+man_dat+"<br><br>"
				+ "<b>Select Time : </b>"+man_time+ "<br><br>"
				+ "<b>Site : </b>"+man_site+"<br><br>"
				+ "<b>Location : </b>"+man_loc+"<br><br>"
				+ "<b>Vehicle Number : </b>"+man_vnum+"<br><br>"
				+ "<b>Material : </b>"+man_mat+"<br><br>"
				+ "<b>Quality : </b>"    +man_quality+ "<br><br>"
                + "<b>Loading Place : </b>"+loading_place+ "<br><br>"
				+ "<b>Body Measurement Length : </b>"+body_length+ "<br><br>"
				+ "<b>Body Measurement Breadth : </b>"+body_breadth+ "<br><br>"
				+ "<b>Body Measurement Height : </b>"+body_height+ "<br><br>"
				+ "<b>Body Measurement Volume : </b>"+body_volume+ "<br><br>"
				+ "<b>Reeper length : </b>"+reeper_length+ "<br><br>"
				+ "<b>Reeper Breadth : </b>"    +reeper_breadth+ "<br><br>"
				+ "<b>Reeper Height : </b>"+reeper_height+ "<br><br>"
				+ "<b>Reeper Volume : </b>"+reeper_volume+ "<br><br>"
				+ "<b>Taken Length : </b>"+taken_length+ "<br><br>"
				+ "<b>Taken Breadth : </b>"+taken_breadth+ "<br><br>"
				+ "<b>Taken Height : </b>"+taken_height+ "<br><br>"
				+ "<b>Taken Volume : </b>"+taken_volume+ "<br><br>"
				+ "<b>Less Length : </b>"+less_length+ "<br><br>"
				+ "<b>Less Breadth : </b>"    +less_breadth+ "<br><br>"
				+ "<b>Less Height : </b>"+less_height+ "<br><br>"
				+ "<b>Less Volume : </b>"+less_volume+ "<br><br>"
				+ "<b>Deduction Length : </b>"+ded_length+ "<br><br>"
				+ "<b>Deduction Breadth : </b>"+ded_breadth+ "<br><br>"
				+ "<b>Deduction Height : </b>"+ded_height+ "<br><br>"
				+ "<b>Deduction Volume : </b>"+ded_volume+ "<br><br>"
				+ "<b>Quantity : </b>"+man_quan+ "<br><br>"
                + "<b>Select Unit : </b>"    +unit_val+ "<br><br>"
				+ "<b>Load MT : </b>"+edt_Load+ "<br><br>"
				+ "<b>Empty MT : </b>"+edt_Empty+ "<br><br>"
				+ "<b>Nett MT : </b>"+edt_Neet+ "<br><br>"
				+ "<b>Unloading Place : </b>"+man_unplace+ "<br><br>"
				+ "<b>Unloading to whom / Account : </b>"+man_unaccnt+ "<br><br>"
				+ "<b>Driver Name : </b>"    +man_drivername+ "<br><br>"
				+ "<b>Driver Mobile Number : </b>"+man_drivermobnum+ "<br><br>"
				+ "<b>Transporter Name : </b>"+man_tranname+ "<br><br>"
				+ "<b>Transporter Mobile Number : </b>"+man_trannum+ "<br><br>"
				+ "<b>Supervisor for Unloading : </b>"+man_sprunload+ "<br><br>"
				+ "<b>Supervisor Mobile Number : </b>"+man_sprnum+ "<br><br>"
				+ "<b>Material Party Name : </b>"+man_matname+ "<br><br>"
				+ "<b>Material Party Number : </b>"+man_matnum+ "<br><br>"
				+ "<b>Remarks : </b>"+man_rem;

		txt_title.setText(Html.fromHtml(datetime));

		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel only closes the popup; the form keeps its values and can be submitted
				// again.
				popupWindow.dismiss();
			}
		});

		btn_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup is dismissed first, then formsubmit saves the entry and swaps in a new
				// form.
				popupWindow.dismiss();
				formsubmit();

			}
		});

	}


	/**
	 * Saves the entry through doOfflineSaveRMReg, which also schedules a fresh form, then gathers
	 * the same values into a ContentValues map, moves the image files with copyfile and stores r +
	 * 1 as the next counter. With no counter stored, r is 1 and the next form reads "2".
	 */
	private void formsubmit() {
		isInternetpresent = cd.isconnectingToInternet();
		System.out.println("local rmnumber1 lat and lng  " + latt + "  "
				+ lngg);

		Log.e(TAG, "offline ");
		// Saving runs before every step below; the fragment swap it commits only takes effect
		// after this click handler returns, so the fields are still the submitted values here.
		doOfflineSaveRMReg();

		ContentValues values = new ContentValues();

		values.put("RM_manual_dt", man_dat);
		values.put("RM_manual_time", man_time);
		values.put("RM_sitename", man_site);
		values.put("RM_location", man_loc);
		values.put("RM_vehiclenum", man_vnum);
		values.put("RM_material", man_mat);
		values.put("RM_quality", man_quality);
		values.put("RM_bm_l", body_length);
		values.put("RM_bm_b", body_breadth);
		values.put("RM_bm_h", body_height);
		values.put("RM_bm_v", body_volume);
		values.put("RM_re_l", reeper_length);
		values.put("RM_re_b", reeper_breadth);
		values.put("RM_re_h", reeper_height);
		values.put("RM_re_v", reeper_volume);
		values.put("RM_tk_l", taken_length);
		values.put("RM_tk_b", taken_breadth);
		values.put("RM_tk_h", taken_height);
		values.put("RM_tk_v", taken_volume);
		values.put("RM_ls_l", less_length);
		values.put("RM_ls_b", less_breadth);
		values.put("RM_ls_h", less_height);
		values.put("RM_ls_v", less_volume);
		values.put("RM_dd_l", ded_length);
		values.put("RM_dd_b", ded_breadth);
		values.put("RM_dd_h", ded_height);
		values.put("RM_dd_v", ded_volume);
		values.put("RM_quantity", man_quan);
		values.put("RM_unity", unit_val);
		values.put("RM_total_load", edt_Load);
		values.put("RM_total_empty", edt_Empty);
		values.put("RM_total_nett", edt_Neet);
		values.put("RM_ul_place", man_unplace);
		values.put("RM_ul_name", man_unaccnt);
		values.put("RM_dr_name", man_drvname);
		values.put("RM_dr_mobile", man_drvnum);
		values.put("RM_tr_name", man_trnname);
		values.put("RM_tr_mobile", man_trnnum);
		values.put("RM_sr_name", man_sprunload);
		values.put("RM_sr_mobile", man_sprnum);
		values.put("RM_material_name", man_matname);
		values.put("RM_material_mobile", man_matnum);
		values.put("RM_remarks", man_rem);
		values.put("l_place", loading_place);
		// Coordinates are kept as text; 0.0 means no fix had arrived before submitting.
		values.put("long", String.valueOf(lngg));
		values.put("lat", String.valueOf(latt));


		// Slot 1 is split with no null test while slots 2-4 below are tested first. The last path
		// segment is the file name: a full cache path ending in 1700.png gives "1700.png", and a
		// bare name gives itself.
		String[] parts = img_name1.split("/");
		String img1 = parts[parts.length - 1];
		System.out.println("image1 name img ---   " + img1);



		if (img_name2 != null) {
			String[] parts2 = img_name2.split("/");
			String img2 = parts2[parts2.length - 1];
			System.out.println("image2 name img ---   " + img2);
		}

		if (img_name3 != null) {
			String[] parts3 = img_name3.split("/");
			String img3 = parts3[parts3.length - 1];
			System.out.println("image3 name img ---   " + img3);
		}

		if (img_name4 != null) {
			String[] parts4 = img_name4.split("/");
			String img4 = parts4[parts4.length - 1];
			System.out.println("image4 name img ---   " + img4);
		}



		values.put("RM_image1", img_name1);
		values.put("RM_image2", img_name2);
		values.put("RM_image3", img_name3);
		values.put("RM_image4", img_name4);
		values.put("RM_mobile_dt", curr_dat);
		values.put("RM_mobile_time", curr_time);
		values.put("RM_supervisor_id", userid);
		// The button label, not the numeric counter, is used as the location id.
		values.put("RM_locid", btnRmnumber.getText().toString());
		// Moves each named image into the cache directory; see copyfile for what happens to each
		// name.
		copyfile(img_name1, img_name2, img_name3, img_name4);


		SharedPreferences prefsEditor = getActivity()
				.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefsEditor.edit();
		// Stored as plain digits so the next onCreateView can parse it: r = 5 stores "6".
		// editor.commit writes synchronously before this handler returns, ahead of the new form's
		// onCreateView.
		editor.putString("rmnumber", String.valueOf(r + 1));
		editor.commit();
	}


	/**
	 * Checks only slot 1: any drawable on img1 counts as an image, whatever its source.
	 */
	boolean validateImages() {
		if (img1.getDrawable() == null) {
			Toast.makeText(getContext(),
					"Atleast One Image are Mandatory",
					Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Checks eight text fields in a fixed order and flags only the first one that is empty after
	 * trimming, so whitespace alone counts as empty. Errors from the previous call are cleared
	 * first, so at most one field shows an error afterwards, and true comes back only when all
	 * eight hold text.
	 */
	private boolean validatedetails() {
		inputLayoutUnloadPlace.setErrorEnabled(false);
		inputLayoutUnloadWhom.setErrorEnabled(false);
		inputLayoutDrvname.setErrorEnabled(false);
		inputLayoutDrvnum.setErrorEnabled(false);
		inputLayoutTranname.setErrorEnabled(false);
		inputLayoutTrannum.setErrorEnabled(false);
		inputLayoutSuper.setErrorEnabled(false);
		inputLayoutSupernum.setErrorEnabled(false);
		inputLayoutMatname.setErrorEnabled(false);
		inputLayoutMatnum.setErrorEnabled(false);

		// Order of the checks decides which error the user sees first: unloading place, unloading
		// account, driver name and number, transporter name and number, then material party name
		// and number.
		if (edtUnloadplace.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setError("Enter the Unloading Place");
			return false;
		} else if (edtUnloadwhom.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setError("Enter the Unloading to Whom/Account");
			return false;
		} else if (edtDrvname.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setError("Enter the Driver Name");
			return false;
		} else if (edtDrvnum.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setError("Enter the Driver Number");
			return false;
		} else if (edtTransname.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setError("Enter the Transporter Name");
			return false;
		} else if (edtTransnum.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setErrorEnabled(false);
			inputLayoutTrannum.setError("Enter the Transporter Number");
			return false;
		} else if (edtMatname.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setErrorEnabled(false);
			inputLayoutTrannum.setErrorEnabled(false);
			inputLayoutMatname.setError("Enter the Material Party Name");
			return false;
		} else if (edtMatnum.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setErrorEnabled(false);
			inputLayoutTrannum.setErrorEnabled(false);
			inputLayoutMatname.setErrorEnabled(false);
			inputLayoutMatnum.setError("Enter the Material Party Number");
			return false;
		} else {
			// Every error is cleared again when all eight fields pass.
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setErrorEnabled(false);
			inputLayoutTrannum.setErrorEnabled(false);
			inputLayoutMatname.setErrorEnabled(false);
			inputLayoutMatnum.setErrorEnabled(false);
		}
		return true;
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only STORAGE_PERMISSION_CODE has a case; results for ALL_PERMISSIONS_RESULT, the camera
        // request made in onCreateView, pass through this switch without action.
        switch (requestCode) {
            case STORAGE_PERMISSION_CODE:
                if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0) {
                    int result = grantResults[0];
                }
                break;
        }
    }

    /**
     * Same first-empty-field scheme as validatedetails for six fields, checked in this order:
     * site, location, vehicle number, material, quality and loading place.
     */
    private boolean validateaddress() {
        // Clears errors left by an earlier call.
        inputLayoutSite.setErrorEnabled(false);
        inputLayoutLoca.setErrorEnabled(false);
        inputLayoutVeh.setErrorEnabled(false);
        inputLayoutMat.setErrorEnabled(false);
        inputLayoutQua.setErrorEnabled(false);
        input_layout_lplace.setErrorEnabled(false);


        // trim() makes a field holding only spaces count as empty.
        if (edtSite.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setError("Enter the Site Name");
            return false;
        } else if (edtLoca.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setError("Enter the Location");
            return false;
        } else if (edtVeh.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setErrorEnabled(false);
            inputLayoutVeh.setError("Enter the Vehicle Number");
            return false;
        } else if (edtMat.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setErrorEnabled(false);
            inputLayoutVeh.setErrorEnabled(false);
            inputLayoutMat.setError("Enter the Material");
            return false;
        } else if (edtQua.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setErrorEnabled(false);
            inputLayoutVeh.setErrorEnabled(false);
            inputLayoutMat.setErrorEnabled(false);
            inputLayoutQua.setError("Enter the Quality");
            return false;
        } else if (edt_lplace.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setErrorEnabled(false);
            inputLayoutVeh.setErrorEnabled(false);
            inputLayoutMat.setErrorEnabled(false);
            inputLayoutQua.setErrorEnabled(false);
            input_layout_lplace.setError("Enter the Loading Place");
            return false;

        }
        inputLayoutSite.setErrorEnabled(false);
        inputLayoutLoca.setErrorEnabled(false);
        inputLayoutVeh.setErrorEnabled(false);
        inputLayoutMat.setErrorEnabled(false);
        inputLayoutQua.setErrorEnabled(false);
        input_layout_lplace.setErrorEnabled(false);
        // True only when all six fields hold text after trimming.
        return true;
    }

    /**
     * The date is checked before the time, and one toast at most is shown per call;
     * whitespace-only text counts as missing.
     */
    boolean validate_date_time() {
        if (edtCalendar.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), "Select Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edtTime.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), "Select Time", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Checks that every group's dimensions were set by a watcher, then that a unit other than the
     * placeholder is chosen, then the load and empty weights; the first gap shows a toast and
     * returns false. A value is missing when null or the text "null"; an empty edit box has
     * already become "0" once its group's watcher ran, so it passes.
     */
    private boolean volumes() {
        if (body_length == null || body_length.equals("null")) {
            Toast.makeText(getContext(), "Enter Body Measurement Length", Toast.LENGTH_SHORT).show();
            return false;
        } else if (body_breadth == null || body_breadth.equals("null")) {
            Toast.makeText(getContext(), "Enter Body Measurement Breadth", Toast.LENGTH_SHORT).show();
            return false;
        } else if (body_height == null || body_height.equals("null")) {
            Toast.makeText(getContext(), "Enter Body Measurement Height", Toast.LENGTH_SHORT).show();
            return false;
        } else if (reeper_length == null || reeper_length.equals("null")) {
            Toast.makeText(getContext(), "Enter Reeper Length", Toast.LENGTH_SHORT).show();
            return false;
        } else if (reeper_breadth == null || reeper_breadth.equals("null")) {
            Toast.makeText(getContext(), "Enter Reeper Breadth", Toast.LENGTH_SHORT).show();
            return false;
        } else if (reeper_height == null || reeper_height.equals("null")) {
            Toast.makeText(getContext(), "Enter Reeper Height", Toast.LENGTH_SHORT).show();
            return false;
        } else if (taken_length == null || taken_length.equals("null")) {
            Toast.makeText(getContext(), "Enter Taken Length", Toast.LENGTH_SHORT).show();
            return false;
      } else if (taken_breadth == null || taken_breadth.equals("null")) {
            Toast.makeText(getContext(), "Enter Taken Breadth", Toast.LENGTH_SHORT).show();
            return false;
      } else if (taken_height == null || taken_height.equals("null")) {
            Toast.makeText(getContext(), "Enter Taken Height", Toast.LENGTH_SHORT).show();
            return false;
      } else if (less_length == null || less_length.equals("null")) {
            Toast.makeText(getContext(), "Enter Less Length", Toast.LENGTH_SHORT).show();
            return false;
      } else if (less_breadth == null || less_breadth.equals("null")) {
            Toast.makeText(getContext(), "Enter Less Breadth", Toast.LENGTH_SHORT).show();
            return false;
      } else if (less_height == null || less_height.equals("null")) {
            Toast.makeText(getContext(), "Enter Less Height", Toast.LENGTH_SHORT).show();
            return false;
      } else if (ded_length == null || ded_length.equals("null")) {
            Toast.makeText(getContext(), "Enter Deduction Length", Toast.LENGTH_SHORT).show();
            return false;
      } else if (ded_breadth == null || ded_breadth.equals("null")) {
            Toast.makeText(getContext(), "Enter Deduction Breadth", Toast.LENGTH_SHORT).show();
            return false;
        } else if (ded_height == null || ded_height.equals("null")) {
            Toast.makeText(getContext(), "Enter Deduction Height", Toast.LENGTH_SHORT).show();
            return false;
        } else if (unit_val.equals("Select Unit")) {
            Toast.makeText(getContext(), "Select Unit", Toast.LENGTH_SHORT).show();
            return false;
      } else if (edt_Load == null || edt_Load.equals("null")) {
            Toast.makeText(getContext(), "Enter Load MT Value", Toast.LENGTH_SHORT).show();
            return false;
      } else if (edt_Empty == null || edt_Empty.equals("null")) {
            Toast.makeText(getContext(), "Enter Empty MT Value", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Anything but RESULT_OK is ignored, so a cancelled capture leaves the slot as it was. Codes
     * 200-203 read the photo from pictureFilePath and 300-303 take the URI from
     * getPickImageResultUri; each case decodes the image, fixes its EXIF rotation, scales it with
     * bitmapResize, writes it as JPEG to a new cache file, shows it and records the name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 200-203: camera captures for image slots 1-4
                case 200: {
                    // pictureFilePath is the file created by the latest sendTakePictureIntent
                    // call, so the result is always matched to that request.
                    File captured = new File(pictureFilePath);
                    if (captured.exists()) {
                        picUri = Uri.fromFile(captured);
                        imgUri1 = Uri.fromFile(captured);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // A new name per result from the current millisecond, so successive images
                        // do not overwrite each other; the content written is JPEG although the
                        // name ends in .png.
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            // Order matters: rotation reads EXIF from the original file, so it
                            // runs on the full decoded bitmap before scaling, and rotateImage
                            // recycles the bitmap it turns, which is why the result replaces
                            // thumbnail1 each time.
                            thumbnail1 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail1 = rotateImageIfRequired(thumbnail1, picUri);
                            thumbnail1 = bitmapResize(thumbnail1);
                            // Quality 100 keeps JPEG loss as small as the format allows; these
                            // bytes are what getBytesFromFile reads back for upload.
                            thumbnail1.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img1.setImageBitmap(thumbnail1);
                        System.out.println("img  " + cached);
                        // Camera results keep only the file name, which getBytesFromFile resolves
                        // against the cache directory.
                        img_name1 = cached.getName();
                        // Reveals slot 2 once slot 1 holds a name.
                        if (!img_name1.isEmpty() || !img_name1.equals(null)) {
                            img2.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case 201: {
                    File captured = new File(pictureFilePath);
                    if (captured.exists()) {
                        picUri = Uri.fromFile(captured);
                        imgUri2 = Uri.fromFile(captured);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail2 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail2 = rotateImageIfRequired(thumbnail2, picUri);
                            thumbnail2 = bitmapResize(thumbnail2);
                            thumbnail2.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img2.setImageBitmap(thumbnail2);
                        System.out.println("img2  " + cached);
                        // Slot 2's camera result likewise keeps the bare file name and then
                        // reveals slot 3.
                        img_name2 = cached.getName();
                        if (!img_name2.isEmpty() || !img_name2.equals(null)) {
                            img3.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case 202: {
                    File captured = new File(pictureFilePath);
                    if (captured.exists()) {
                        picUri = Uri.fromFile(captured);
                        imgUri3 = Uri.fromFile(captured);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail3 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail3 = rotateImageIfRequired(thumbnail3, picUri);
                            thumbnail3 = bitmapResize(thumbnail3);
                            thumbnail3.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img3.setImageBitmap(thumbnail3);
                        System.out.println("img2  " + cached);
                        // Slot 3's camera result keeps the bare file name and reveals slot 4.
                        img_name3 = cached.getName();
                        if (!img_name3.isEmpty() || !img_name3.equals(null)) {
                            img4.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case 203: {
                    File captured = new File(pictureFilePath);
                    if (captured.exists()) {
                        picUri = Uri.fromFile(captured);
                        imgUri4 = Uri.fromFile(captured);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail4 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail4 = rotateImageIfRequired(thumbnail4, picUri);
                            thumbnail4 = bitmapResize(thumbnail4);
                            thumbnail4.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img4.setImageBitmap(thumbnail4);
                        System.out.println("img2  " + cached);
                        // Slot 4 is the last slot, so there is no further slot to reveal.
                        img_name4 = cached.getName();
                        if (img_name4.isEmpty()) {
                            img_name4.equals(null);
                        }
                    }
                    break;
                }
                // 300-303: gallery picks for image slots 1-4
                case 300:
                    // getPickImageResultUri is called three times here and returns the same URI
                    // each time for one intent.
                    if (getPickImageResultUri(data) != null) {
                        picUri = getPickImageResultUri(data);
                        imgUri1 = getPickImageResultUri(data);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail1 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail1 = rotateImageIfRequired(thumbnail1, picUri);
                            thumbnail1 = bitmapResize(thumbnail1);
                            thumbnail1.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img1.setImageBitmap(thumbnail1);
                        System.out.println("img  " + cached);
                        // Chooser results keep the full path of the cache file, unlike the camera
                        // cases above, which keep only its name.
                        img_name1 = cached.toString();
                        if (!img_name1.isEmpty() || !img_name1.equals(null)) {
                            img2.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 301:
                    if (getPickImageResultUri(data) != null) {
                        picUri = getPickImageResultUri(data);
                        imgUri2 = getPickImageResultUri(data);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail2 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail2 = rotateImageIfRequired(thumbnail2, picUri);
                            thumbnail2 = bitmapResize(thumbnail2);
                            thumbnail2.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img2.setImageBitmap(thumbnail2);
                        System.out.println("img2  " + cached);
                        // Slot 2's chooser result keeps the full cache path and reveals slot 3.
                        img_name2 = cached.toString();
                        if (!img_name2.isEmpty() || !img_name2.equals(null)) {
                            img3.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 302:
                    if (getPickImageResultUri(data) != null) {
                        picUri = getPickImageResultUri(data);
                        imgUri3 = getPickImageResultUri(data);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail3 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail3 = rotateImageIfRequired(thumbnail3, picUri);
                            thumbnail3 = bitmapResize(thumbnail3);
                            thumbnail3.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img3.setImageBitmap(thumbnail3);
                        System.out.println("img2  " + cached);
                        // Slot 3's chooser result keeps the full cache path and reveals slot 4.
                        img_name3 = cached.toString();
                        if (!img_name3.isEmpty() || !img_name3.equals(null)) {
                            img4.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 303:
                    if (getPickImageResultUri(data) != null) {
                        picUri = getPickImageResultUri(data);
                        imgUri4 = getPickImageResultUri(data);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail4 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail4 = rotateImageIfRequired(thumbnail4, picUri);
                            thumbnail4 = bitmapResize(thumbnail4);
                            thumbnail4.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img4.setImageBitmap(thumbnail4);
                        System.out.println("img2  " + cached);
                        // Slot 4's chooser result keeps the full cache path; no slot follows it.
                        img_name4 = cached.toString();
                        if (img_name4.isEmpty()) {
                            img_name4.equals(null);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        Log.d("onLocationChanged", "entered");
        // Each call overwrites the stored fix, and a submit reads whatever is there at that
        // moment.
        mLastLocation = location;

        latt = location.getLatitude();
        lngg = location.getLongitude();

        Log.d("onLocationChanged", "Exit");

        System.out.println("lattt  " + latt);
        System.out.println("lngg  " + lngg);
    }

    // Scales to a width of 900 px (900 px height for portrait images), keeping the aspect ratio
    public Bitmap bitmapResize(Bitmap image) {
        float height = image.getHeight();
        float width = image.getWidth();
        float newWidth = 900.0f;
        float newHeight;

        // Landscape: the width becomes 900 and the height is scaled by 900/width, so 4000x3000
        // gives 900x675.
        if (width > height) {
            newHeight = height * (900.0f / width);
        } else {
            // Portrait: the height becomes 900 and the width is scaled, so 3000x4000 gives
            // 675x900; a square keeps newWidth at 900 and becomes 900x900. Images smaller than 900
            // px are enlarged.
            if (width < height) {
                newWidth = 900.0f / height * width;
            }
            newHeight = 900.0f;
        }

        // The casts truncate, so fractional sizes round down.
        return Bitmap.createScaledBitmap(image, (int) newWidth, (int) newHeight, true);
    }

    /**
     * For each non-null name, copies the file at that path into the cache directory under the same
     * name and then deletes the original; if the copy throws, the delete is skipped and the
     * original stays. Null names are skipped, so empty slots are left alone.
     */
    public void copyfile(String img_url1, String img_url2, String img_url3, String img_url4) {


        Environment.getExternalStorageDirectory().toString();

        if (img_url1 != null) {
            File from = new File(img_url1);
            // new File(dir, name) joins the name to the cache directory's path.
            File to = new File(getActivity().getCacheDir(), img_url1);
            try {
                FileUtils.copyFile(from, to);
                from.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (img_url2 != null) {
            File from = new File(img_url2);
            File to = new File(getActivity().getCacheDir(), img_url2);

            try {
                FileUtils.copyFile(from, to);
                from.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (img_url3 != null) {
            File from = new File(img_url3);
            File to = new File(getActivity().getCacheDir(), img_url3);
            try {
                FileUtils.copyFile(from, to);
                from.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (img_url4 != null) {
            File from = new File(img_url4);
            File to = new File(getActivity().getCacheDir(), img_url4);
            try {
                FileUtils.copyFile(from, to);
                from.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For a problem the user can fix, such as an
     * outdated Play Services, the library's error dialog is shown with request code 0 before false
     * is returned.
     */
    private boolean CheckGooglePlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getContext());
        if(result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(getActivity(), result,
                        0).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Copies the form snapshot into the shared rmRegister, passes it to databaseHelper.rmRegister,
     * then shows a toast and replaces this fragment with a new RM_Number, adding the swap to the
     * back stack. The "" prefix turns null fields into the text "null"; image names are set
     * without it and stay null for empty slots.
     */
    private void doOfflineSaveRMReg() {
        rmRegister.setMan_dt("" + man_dat);
        rmRegister.setMan_time("" + man_time);
        rmRegister.setSitename("" + man_site);
        rmRegister.setLocation("" + man_loc);
        rmRegister.setVnum("" + man_vnum);
        rmRegister.setMaterial("" + man_mat);
        rmRegister.setQlty("" + man_quality);
        rmRegister.setQnty("" + man_quan);
        rmRegister.setUnit("" + unit_val);
        rmRegister.setUl_place("" + man_unplace);
        rmRegister.setUl_name("" + man_unaccnt);
        rmRegister.setDr_name("" + man_drvname);
        rmRegister.setDr_mobile("" + man_drvnum);
        rmRegister.setTr_name("" + man_trnname);
        rmRegister.setTr_mobile("" + man_trnnum);
        rmRegister.setSr_name("" + man_sprunload);
        rmRegister.setSr_mobile("" + man_sprnum);
        rmRegister.setMat_name("" + man_matname);
        rmRegister.setMat_mobile("" + man_matnum);
        rmRegister.setRemarks("" + man_rem);
        rmRegister.setL_place("" + loading_place);
        rmRegister.setLat("" + latt);
        rmRegister.setLongvalues("" + lngg);
        rmRegister.setImage1(img_name1);
        rmRegister.setImage2(img_name2);
        rmRegister.setImage3(img_name3);
        rmRegister.setImage4(img_name4);
        // An unfilled slot still holds the empty URI set at declaration, so it is stored as an
        // empty string rather than null.
        String imguri1 = "" + imgUri1.toString();
        String imguri2 = "" + imgUri2.toString();
        String imguri3 = "" + imgUri3.toString();
        String imguri4 = "" + imgUri4.toString();
        rmRegister.setImage1Uri(imguri1);
        rmRegister.setImage2Uri(imguri2);
        rmRegister.setImage3Uri(imguri3);
        rmRegister.setImage4Uri(imguri4);
        Log.e(TAG,"imageuri1 "+imguri1);
        rmRegister.setSr_id("" + userid);
        // The button label is used as locid, the same value formsubmit puts in its map.
        rmRegister.setLocid(btnRmnumber.getText().toString());
        rmRegister.setMobile_dt("" + curr_dat);
        rmRegister.setMobile_time("" + curr_time);
        rmRegister.setBm_l("" + body_length);
        rmRegister.setBm_b("" + body_breadth);
        rmRegister.setBm_h("" + body_height);
        rmRegister.setBm_v("" + body_volume);
        rmRegister.setRe_l("" + reeper_length);
        rmRegister.setRe_b("" + reeper_breadth);
        rmRegister.setRe_h("" + reeper_height);
        rmRegister.setRe_v("" + reeper_volume);
        rmRegister.setTk_l("" + taken_length);
        rmRegister.setTk_b("" + taken_breadth);
        rmRegister.setTk_h("" + taken_height);
        rmRegister.setTk_v("" + taken_volume);
        rmRegister.setLs_l("" + less_length);
        rmRegister.setLs_b("" + less_breadth);
        rmRegister.setLs_h("" + less_height);
        rmRegister.setLs_v("" + less_volume);
        rmRegister.setDd_l("" + ded_length);
        rmRegister.setDd_b("" + ded_breadth);
        rmRegister.setDd_h("" + ded_height);
        rmRegister.setDd_v("" + ded_volume);
        rmRegister.setTotal_load("" + edt_Load);
        rmRegister.setTotal_empty("" + edt_Empty);
        rmRegister.setTotal_nett("" + edt_Neet);
        // Both onAutomatic and the local list read entries back through the same helper.
        databaseHelper.rmRegister(rmRegister);

        Toast.makeText(getActivity(),"Successfully Submitted in Local DataBase",Toast.LENGTH_SHORT).show();

        // Reload a fresh form after saving
        Fragment fragment2 = new RM_Number();
        // Needs the fragment to be attached so getFragmentManager returns a manager; the commit
        // takes effect after the current call returns.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment2);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * True when there is an active network that is connected or still connecting, so a link that
     * is coming up counts as online.
     */
    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    private void onCheck_AutoMatic()
    {
        // Uploads only when online; when offline it just logs. The list loaded here is loaded
        // again at the start of onAutomatic.
        if(isOnline())
        {
            registerListRMReg = new ArrayList<>();
            registerListRMReg = databaseHelper.getAllRMRegister();
            onAutomatic();
        }
        else
        {
            Log.e(TAG, "No Internet Connection");
        }

    }

    // Uploads every locally stored register entry and deletes the ones the server accepts.
    private void onAutomatic() {
        registerListRMReg = new ArrayList<>();
        registerListRMReg = databaseHelper.getAllRMRegister();
        // An empty store only logs and sends nothing.
        if (registerListRMReg.size() == 0) {
            Log.e(TAG, "NO List RM Register Offline");
        } else {
            Log.e(TAG, "registerListRMReg " + registerListRMReg);
            // Each row is sent in its own request, and any failure in a row is caught inside the
            // loop, so later rows are still tried.
            for (int i = 0; i < registerListRMReg.size(); i++) {
                try {
                    rm_image1 = registerListRMReg.get(i).getImage1();
                    rm_image2 = registerListRMReg.get(i).getImage2();
                    rm_image3 = registerListRMReg.get(i).getImage3();
                    rm_image4 = registerListRMReg.get(i).getImage4();
                    Log.e(TAG,"image1 "+rm_image1);
                    // A missing or unreadable file gives null bytes, and that image part is left
                    // out below.
                    rm_imageBytes = getBytesFromFile(rm_image1);
                    rm_imageBytes2 = getBytesFromFile(rm_image2);
                    rm_imageBytes3 = getBytesFromFile(rm_image3);
                    rm_imageBytes4 = getBytesFromFile(rm_image4);
                    try {
                        // The request runs on the calling thread and blocks it until the server
                        // answers or the connection fails.
                        HttpClient httpClient = new DefaultHttpClient();
                        httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
                        impath = Constant.RM1registeration;
                        HttpPost httpPost = new HttpPost(impath);
                        // The boundary text comes from the current time and is set on both the
                        // header and the builder, so the two always match.
                        String boundary = "-------------" + System.currentTimeMillis();
                        httpPost.setHeader("Content-type", "multipart/form-data; boundary="
                                + boundary);

                        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                        builder.setBoundary(boundary);

                        // Each name is a later clock reading plus a larger offset, so the four
                        // names always differ, even within one millisecond.
                        final String IMAGE_1_FILENAME = System.currentTimeMillis() + ".png";
                        final String IMAGE_2_FILENAME = (System.currentTimeMillis() + 1) + ".png";
                        final String IMAGE_3_FILENAME = (System.currentTimeMillis() + 2) + ".png";
                        final String IMAGE_4_FILENAME = (System.currentTimeMillis() + 3) + ".png";
                        ContentType pngContentType = ContentType.MULTIPART_FORM_DATA;
                        // A failure while attaching images still sends the text fields
                        try {
                            // Only non-empty byte arrays become parts; a failure while attaching
                            // them is caught so the text parts below are still added.
                            if(rm_imageBytes !=null&&rm_imageBytes.length>0)
                            {
                                builder.addPart("image1", new ByteArrayBody(rm_imageBytes,pngContentType,IMAGE_1_FILENAME));
                            }
                            if(rm_imageBytes2!=null&&rm_imageBytes2.length>0)
                            {
                                builder.addPart("image2", new ByteArrayBody(rm_imageBytes2,pngContentType,IMAGE_2_FILENAME));
                            }
                            if(rm_imageBytes3!=null&&rm_imageBytes3.length>0)
                            {
                                builder.addPart("image3", new ByteArrayBody(rm_imageBytes3,pngContentType,IMAGE_3_FILENAME));
                            }
                            if(rm_imageBytes4!=null&&rm_imageBytes4.length>0)
                            {
                                builder.addPart("image4", new ByteArrayBody(rm_imageBytes4,pngContentType,IMAGE_4_FILENAME));
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        // acckey was read in onCreateView and is the same for every row.
                        builder.addPart("accesskey", new StringBody(acckey));
                        builder.addPart("man_dt", new StringBody(registerListRMReg.get(i).getMan_dt()));
                        builder.addPart("man_time", new StringBody(registerListRMReg.get(i).getMan_time()));
                        builder.addPart("sitename", new StringBody(registerListRMReg.get(i).getSitename()));
                        builder.addPart("location", new StringBody(registerListRMReg.get(i).getLocation()));
                        builder.addPart("vnum", new StringBody(registerListRMReg.get(i).getVnum()));
                        builder.addPart("material", new StringBody(registerListRMReg.get(i).getMaterial()));
                        builder.addPart("qlty", new StringBody(registerListRMReg.get(i).getQlty()));
                        builder.addPart("qnty", new StringBody(registerListRMReg.get(i).getQnty()));
                        builder.addPart("unit", new StringBody(registerListRMReg.get(i).getUnit()));
                        builder.addPart("ul_place", new StringBody(registerListRMReg.get(i).getUl_place()));
                        builder.addPart("ul_name", new StringBody(registerListRMReg.get(i).getUl_name()));
                        builder.addPart("dr_name", new StringBody(registerListRMReg.get(i).getDr_name()));
                        builder.addPart("dr_mobile", new StringBody(registerListRMReg.get(i).getDr_mobile()));
                        builder.addPart("tr_name", new StringBody(registerListRMReg.get(i).getTr_name()));
                        builder.addPart("tr_mobile", new StringBody(registerListRMReg.get(i).getTr_mobile()));
                        builder.addPart("sr_name", new StringBody(registerListRMReg.get(i).getSr_name()));
                        builder.addPart("sr_mobile", new StringBody(registerListRMReg.get(i).getSr_mobile()));
                        builder.addPart("sr_id", new StringBody(registerListRMReg.get(i).getSr_id()));
                        builder.addPart("mat_name", new StringBody(registerListRMReg.get(i).getMat_name()));
                        builder.addPart("mat_mobile", new StringBody(registerListRMReg.get(i).getMat_mobile()));
                        builder.addPart("remarks", new StringBody(registerListRMReg.get(i).getRemarks()));
                        builder.addPart("mobile_dt", new StringBody(registerListRMReg.get(i).getMobile_dt()));
                        builder.addPart("mobile_time", new StringBody(registerListRMReg.get(i).getMobile_time()));
                        builder.addPart("locid", new StringBody(registerListRMReg.get(i).getLocid()));
                        builder.addPart("l_place", new StringBody(registerListRMReg.get(i).getL_place()));
                        // The "" prefix turns a null stored value into the text "null" before it
                        // is sent.
                        builder.addPart("lat", new StringBody("" + registerListRMReg.get(i).getLat()));
                        builder.addPart("long", new StringBody("" + registerListRMReg.get(i).getLongvalues()));
                        builder.addPart("bm_l", new StringBody(registerListRMReg.get(i).getBm_l()));
                        builder.addPart("bm_b", new StringBody(registerListRMReg.get(i).getBm_b()));
                        builder.addPart("bm_h", new StringBody(registerListRMReg.get(i).getBm_h()));
                        builder.addPart("bm_v", new StringBody(registerListRMReg.get(i).getBm_v()));
                        builder.addPart("re_l", new StringBody(registerListRMReg.get(i).getRe_l()));
                        builder.addPart("re_b", new StringBody(registerListRMReg.get(i).getRe_b()));
                        builder.addPart("re_h", new StringBody(registerListRMReg.get(i).getRe_h()));
                        builder.addPart("re_v", new StringBody(registerListRMReg.get(i).getRe_v()));
                        builder.addPart("tk_l", new StringBody(registerListRMReg.get(i).getTk_l()));
                        builder.addPart("tk_b", new StringBody(registerListRMReg.get(i).getTk_b()));
                        builder.addPart("tk_h", new StringBody(registerListRMReg.get(i).getTk_h()));
                        builder.addPart("tk_v", new StringBody(registerListRMReg.get(i).getTk_v()));
                        builder.addPart("ls_l", new StringBody(registerListRMReg.get(i).getLs_l()));
                        builder.addPart("ls_b", new StringBody(registerListRMReg.get(i).getLs_b()));
                        builder.addPart("ls_h", new StringBody(registerListRMReg.get(i).getLs_h()));
                        builder.addPart("ls_v", new StringBody(registerListRMReg.get(i).getLs_v()));
                        builder.addPart("dd_l", new StringBody(registerListRMReg.get(i).getDd_l()));
                        builder.addPart("dd_b", new StringBody(registerListRMReg.get(i).getDd_b()));
                        builder.addPart("dd_h", new StringBody(registerListRMReg.get(i).getDd_h()));
                        builder.addPart("dd_v", new StringBody(registerListRMReg.get(i).getDd_v()));
                        builder.addPart("total_load", new StringBody(registerListRMReg.get(i).getTotal_load()));
                        builder.addPart("total_empty", new StringBody(registerListRMReg.get(i).getTotal_empty()));
                        builder.addPart("total_nett", new StringBody(registerListRMReg.get(i).getTotal_nett()));

                        httpPost.setEntity(builder.build());
                        // Blocks until the server responds; a network error throws and is caught
                        // below, leaving the row stored.
                        HttpResponse httpResponse = httpClient.execute(httpPost);
                        StatusLine statusLine = httpResponse.getStatusLine();
                        // Both 200 and 201 count as a reply to read; only a status of true then
                        // removes the row, so rows the server refuses stay for the next run.
                        if (statusLine.getStatusCode() == HttpStatus.SC_OK || statusLine.getStatusCode() == HttpStatus.SC_CREATED) {
                            HttpEntity responseEntity = httpResponse.getEntity();
                            // convertStreamToString also closes the content stream.
                            mResponse = convertStreamToString(responseEntity.getContent());
                            Log.e(TAG, "mResponse " + mResponse);
                            // A body that is not valid JSON throws here, is caught below, and the
                            // row stays stored.
                            JSONObject jsonObject = new JSONObject(mResponse);
                            String status = jsonObject.getString("status");
                            // Android's JSONObject.getString turns a boolean into its text, so
                            // either true or "true" from the server matches.
                            if (status.equals("true")) {
                                Log.e(TAG, "statusTrue " + jsonObject.getString("status"));
                                // Deletes by the row's own id; the in-memory list and the loop
                                // index are unaffected.
                                databaseHelper.deleteRowRMReg(registerListRMReg.get(i).getRmId());
                            } else {
                                Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                            }
                        } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                            // A 400 body is read and printed, and the row stays in the store.
                            HttpEntity responseEntity = httpResponse.getEntity();
                            mResponse = convertStreamToString(responseEntity.getContent());
                            System.out.println("rm_number  reponse1----> " + mResponse.toString());
                        } else {
                            // Any other status code leaves the row stored.
                            mResponse = "connectionFailure";
                        }
                        Log.e(TAG, "View Check Data");
                    }catch(Exception e){
                        e.printStackTrace();
                        Log.e(TAG, "" + e.getMessage());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "error throw " + e.getMessage());
                }
            }
        }
    }

    // Reads an image file from the app cache directory; returns null if missing or unreadable.
    private byte[] getBytesFromFile(String imagefilename) {
        try{
            Log.e(TAG, "File name:" + imagefilename);
            // A null or empty name skips the read and falls through to the null return.
            if(imagefilename!=null&&!imagefilename.isEmpty()) {
                // The name is resolved against the cache directory, where onActivityResult writes
                // the image files.
                FileInputStream fis = new FileInputStream(new File(getActivity().getCacheDir(),imagefilename));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read reports the end of the stream.
                for (int readNum; (readNum = fis.read(buffer, 0, buffer.length)) > 0; ) {
                    bos.write(buffer, 0, readNum);
                }

                bos.flush();
                fis.close();
                return bos.toByteArray();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
            return null;
    }

    /**
     * Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE; otherwise nothing
     * happens and no message is shown. The output file is created first so that its content URI
     * can be placed in EXTRA_OUTPUT.
     */
    void sendTakePictureIntent(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile;
            try {
                photoFile = getPictureFile();
                // No file means no capture is started.
                if (photoFile == null) {
                    return;
                }
            } catch (IOException ex) {
                Toast.makeText(getActivity(), "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.mm.pcprojects.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // requestCode comes back to onActivityResult, which tells the result
            // handler which image slot was captured.
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named from the fixed prefix,
     * a yyyyMMddHHmmss stamp and the random digits createTempFile adds, and records its absolute
     * path for onActivityResult.
     */
    private File getPictureFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "ZOFTINO_" + timeStamp;
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Overwrites the path of any earlier request, so only the newest capture can be matched to
        // its file.
        pictureFilePath = photoFile.getAbsolutePath();
        return photoFile;
    }

    @Override
    public void onResume() {
        // Registers for location updates each time the form comes back to the foreground, pairing
        // with the removal in onPause, then runs VersionCheck.onCheckVersion.
        super.onResume();
        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        VersionCheck.onCheckVersion(getActivity());
    }

    @Override
    public void onPause() {
        // Paired with the registration in onResume.
        super.onPause();
        // Updates stop while the form is not shown; onResume asks for them again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onDestroyView() {
        // Runs when the fragment's view goes away, such as when a new RM_Number replaces this one.
        super.onDestroyView();
        // The clock and the database handle end with the form's view (RM_Number2-4 start neither).
        if (timer != null) {
            timer.cancel();
        }
        if (db != null) {
            db.close();
        }
    }

    /**
     * Compresses the bitmap and inserts it into the shared media store under the title "Title",
     * returning the entry's URI.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each call adds a new entry to the shared media store. insertImage returns null on
        // failure, and so does this method then.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Returns the DATA column of the first row the content resolver gives for the URI, then closes
     * the cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        int idx = cursor.moveToFirst() ? cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA) : 0;
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    /**
     * LocationListener callbacks required by the interface; provider status and enable or disable
     * changes are ignored.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {
    }

    /**
     * Same registration as in onCreateView and onResume, called from submit; a missing location
     * permission only prints the SecurityException.
     */
    void onLocationChancedView() {

        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-cancelable dialog, so the user must pick Enable, which opens the system location
     * settings, or Cancel; neither submits the form.
     */
    void showDialogGPS() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setCancelable(false);
        dialog.setTitle("Enable GPS");
        dialog.setMessage("Please enable GPS");
        dialog.setPositiveButton("Enable",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        dialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        dialog.create().show();
    }

    /**
     * Asks Play Services whether the high-accuracy location settings are met and, when the user
     * can change them, shows the system dialog for it. The check is made right after connect() is
     * called, without waiting for the connection.
     */
    void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();

        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The 10 s interval and 5 s fastest interval only describe the request being checked; no
        // updates are started here.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // setAlwaysShow(true) shows the dialog without a "never" choice.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Settings already met: only logged, and the user taps submit again.
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.e(TAG,"status All location settings are satisfied.");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.e(TAG,"Hello Location settings are not satisfied. Show the user a dialog to upgrade location settings ");

                        try {
                            // Started on the activity, so the result with code 199 goes to the
                            // activity's onActivityResult; this fragment's onActivityResult has no
                            // case for it.
                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG,"pending PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.e(TAG,"welcome Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }


    // Uploads the images and form values of the RM registration
    public class UploadTask extends AsyncTask<Void, Void, Void> {

        String  filePathUploadTask;
        /**
         * Shadows the outer impath within the task.
         */
        String impath;
        byte[] imageBytes ;
        byte[] imageBytes2 ,imageBytes3 ,imageBytes4;
        /**
         * Shadows the outer mResponse; onPostExecute reads this one.
         */
        String mResponse;

        Bitmap bitmap = null;
        Bitmap bitmap2 = null;
        Bitmap bitmap3 = null;
        Bitmap bitmap4 = null;

        /**
         * Runs on the thread that creates the task and shows a non-cancelable progress dialog, so
         * the task must be created on the main thread while the fragment has a context. A null
         * bitmap marks an empty slot.
         */
        public UploadTask(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4) {
            this.bitmap = bitmap;
            this.bitmap2 = bitmap2;
            this.bitmap3 = bitmap3;
            this.bitmap4 = bitmap4;
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Uploading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Builds and sends one multipart POST with the images present and every non-null form
         * value, leaving the reply in mResponse for onPostExecute; any exception leaves mResponse
         * null.
         */
        @Override
        protected Void doInBackground(Void... Void) {

            try {
                HttpClient httpClient;
                httpClient = new DefaultHttpClient();

                HttpParams params = httpClient.getParams();
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                impath = Constant.RM1registeration;
                HttpPost httpPost = new HttpPost(impath);

                if (bitmap != null) {
                    // Each image is scaled to exactly 400 by 400 pixels, whatever its shape, and
                    // then encoded as PNG.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 400, 400, true);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, bos);
                    imageBytes = bos.toByteArray();


                }
                if (bitmap2 != null) {
                    bitmap2 = Bitmap.createScaledBitmap(bitmap2, 400, 400, true);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, bos);
                    imageBytes2 = bos.toByteArray();
                }
                if (bitmap3 != null) {
                    bitmap3 = Bitmap.createScaledBitmap(bitmap3, 400, 400, true);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap3.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, bos);
                    imageBytes3 = bos.toByteArray();
                }
                if (bitmap4 != null) {
                    bitmap4 = Bitmap.createScaledBitmap(bitmap4, 400, 400, true);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap4.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, bos);
                    imageBytes4 = bos.toByteArray();
                }

                // Same boundary scheme and distinct file names as in onAutomatic.
                String boundary = "-------------" + System.currentTimeMillis();
                String fileName = System.currentTimeMillis() + ".png";
                String fileName2 = (System.currentTimeMillis() + 1) + ".png";
                String fileName3 = (System.currentTimeMillis() + 2) + ".png";
                String fileName4 = (System.currentTimeMillis() + 3) + ".png";
                httpPost.setHeader("Content-type",
                        "multipart/form-data; boundary=" + boundary);
                ByteArrayBody byteArrayBody = null;
                ByteArrayBody byteArrayBody2 = null;
                ByteArrayBody byteArrayBody3 = null;
                ByteArrayBody byteArrayBody4 = null;

                try{
                    // A body exists only for a non-null bitmap, and the checks below add only
                    // those.
                    byteArrayBody = bitmap != null ? new ByteArrayBody(imageBytes, ContentType.MULTIPART_FORM_DATA, fileName) : null;
                    byteArrayBody2 = bitmap2 != null ? new ByteArrayBody(imageBytes2, ContentType.MULTIPART_FORM_DATA, fileName2) : null;
                    byteArrayBody3 = bitmap3 != null ? new ByteArrayBody(imageBytes3, ContentType.MULTIPART_FORM_DATA, fileName3) : null;
                    byteArrayBody4 = bitmap4 != null ? new ByteArrayBody(imageBytes4, ContentType.MULTIPART_FORM_DATA, fileName4) : null;
                }catch(Exception e){
                    e.printStackTrace();
                }

                MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                multipartEntityBuilder.setBoundary(boundary);
                if (bitmap != null) {
                    multipartEntityBuilder.addPart("image1", byteArrayBody);
                }
                if (bitmap2 != null) {
                    multipartEntityBuilder.addPart("image2", byteArrayBody2);
                }
                if (bitmap3 != null) {
                    multipartEntityBuilder.addPart("image3", byteArrayBody3);
                }
                if (bitmap4 != null) {
                    multipartEntityBuilder.addPart("image4"   , byteArrayBody4);
                }
                // Text parts are added only when their value is non-null, so unset fields are left
                // out rather than sent as "null".
                if (SharedPreference.getDefaults(getActivity(), "accessKey") != null) {
                    multipartEntityBuilder.addPart("accesskey", new StringBody(SharedPreference.getDefaults(getActivity(), "accessKey")));
                }
                if (man_dat != null) {
                    multipartEntityBuilder.addPart("man_dt" , new StringBody(man_dat));
                }
                if (man_time != null) {
                    multipartEntityBuilder.addPart("man_time", new StringBody(man_time));
                }
                if (man_site != null) {
                    multipartEntityBuilder.addPart("sitename", new StringBody(man_site));
                }
                if (man_loc != null) {
                    multipartEntityBuilder.addPart("location", new StringBody(man_loc));
                }
                if (man_vnum != null) {
                    multipartEntityBuilder.addPart("vnum", new StringBody(man_vnum));
                }
                if (man_mat != null) {
                    multipartEntityBuilder.addPart("material", new StringBody(man_mat));
                }
                if (man_quality != null) {
                    multipartEntityBuilder.addPart("qlty", new StringBody(man_quality));
                }
                if (loading_place != null) {
                    multipartEntityBuilder.addPart("l_place", new StringBody(loading_place));
                }


                // Coordinates are always sent; 0.0 means no fix had arrived.
                multipartEntityBuilder.addPart("lat", new StringBody(String.valueOf(latt)));
                multipartEntityBuilder.addPart("long", new StringBody(String.valueOf(lngg)));


                if (body_length != null) {
                    multipartEntityBuilder.addPart("bm_l", new StringBody(body_length));
                }
                if (body_breadth != null) {
                    multipartEntityBuilder.addPart("bm_b", new StringBody(body_breadth));
                }
                if (body_height != null) {
                    multipartEntityBuilder.addPart("bm_h", new StringBody(body_height));
                }
                if (body_volume != null) {
                    multipartEntityBuilder.addPart("bm_v", new StringBody(body_volume));
                }
                if (reeper_length != null) {
                    multipartEntityBuilder.addPart("re_l", new StringBody(reeper_length));
                }
                if (reeper_breadth != null) {
                    multipartEntityBuilder.addPart("re_b", new StringBody(reeper_breadth));
                }
                if (reeper_height != null) {
                    multipartEntityBuilder.addPart("re_h", new StringBody(reeper_height));
                }
                if (reeper_volume != null) {
                    multipartEntityBuilder.addPart("re_v", new StringBody(reeper_volume));
                }
                if (taken_length != null) {
                    multipartEntityBuilder.addPart("tk_l", new StringBody(taken_length));
                }
                if (taken_breadth != null) {
                    multipartEntityBuilder.addPart("tk_b", new StringBody(taken_breadth));
                }
                if (taken_height != null) {
                    multipartEntityBuilder.addPart("tk_h", new StringBody(taken_height));
                }
                if (taken_volume != null) {
                    multipartEntityBuilder.addPart("tk_v", new StringBody(taken_volume));
                }
                if (less_length != null) {
                    multipartEntityBuilder.addPart("ls_l", new StringBody(less_length));
                }
                if (less_breadth != null) {
                    multipartEntityBuilder.addPart("ls_b", new StringBody(less_breadth));
                }
                if (less_height != null) {
                    multipartEntityBuilder.addPart("ls_h", new StringBody(less_height));
                }
                if (less_volume != null) {
                    multipartEntityBuilder.addPart("ls_v", new StringBody(less_volume));
                }
                if (ded_length != null) {
                    multipartEntityBuilder.addPart("dd_l", new StringBody(ded_length));
                }
                if (ded_breadth != null) {
                    multipartEntityBuilder.addPart("dd_b", new StringBody(ded_breadth));
                }
                if (ded_height != null) {
                    multipartEntityBuilder.addPart("dd_h", new StringBody(ded_height));
                }
                if (ded_volume != null) {
                    multipartEntityBuilder.addPart("dd_v", new StringBody(ded_volume));
                }

                if (edt_Load != null) {
                    multipartEntityBuilder.addPart("total_load", new StringBody(edt_Load));
                }
                if (edt_Empty != null) {
                    multipartEntityBuilder.addPart("total_empty", new StringBody(edt_Empty));
                }
                if (edt_Neet != null) {
                    multipartEntityBuilder.addPart("total_nett", new StringBody(edt_Neet));
                }

                if (man_quan != null) {
                    multipartEntityBuilder.addPart("qnty", new StringBody(man_quan));
                }
                if (unit_val != null) {
                    multipartEntityBuilder.addPart("unit", new StringBody(unit_val));
                }

                if (man_unplace != null) {
                    multipartEntityBuilder.addPart("ul_place", new StringBody(man_unplace));
                }
                if (man_unaccnt != null) {
                    multipartEntityBuilder.addPart("ul_name", new StringBody(man_unaccnt));
                }

                if (man_drvname != null) {
                    multipartEntityBuilder.addPart("dr_name", new StringBody(man_drvname));
                }
                if (man_drvnum != null) {
                    multipartEntityBuilder.addPart("dr_mobile", new StringBody(man_drvnum));
                }
                if (man_trnname != null) {
                    multipartEntityBuilder.addPart("tr_name", new StringBody(man_trnname));
                }
                if (man_trnnum != null) {
                    multipartEntityBuilder.addPart("tr_mobile", new StringBody(man_trnnum));
                }
                if (man_sprunload != null) {
                    multipartEntityBuilder.addPart("sr_name", new StringBody(man_sprunload));
                }
                if (man_sprnum != null) {
                    multipartEntityBuilder.addPart("sr_mobile", new StringBody(man_sprnum));
                }
                if (userid != null) {
                    multipartEntityBuilder.addPart("sr_id", new StringBody(userid));
                }
                if (man_matname != null) {
                    multipartEntityBuilder.addPart("mat_name", new StringBody(man_matname));
                }
                if (man_matnum != null) {
                    multipartEntityBuilder.addPart("mat_mobile", new StringBody(man_matnum));
                }
                if (man_rem != null) {
                    multipartEntityBuilder.addPart("remarks", new StringBody(man_rem));
                }

                if (curr_dat != null) {
                    multipartEntityBuilder.addPart("mobile_dt", new StringBody(curr_dat));
                }
                if (curr_time != null) {
                    multipartEntityBuilder.addPart("mobile_time", new StringBody(curr_time));
                }
                // locid is always sent, taken from the button label.
                multipartEntityBuilder.addPart("locid", new StringBody(btnRmnumber.getText().toString()));

                System.out.println("request rmnumber1 --->>> "+ multipartEntityBuilder.toString());
                httpPost.setEntity(multipartEntityBuilder.build());

                HttpResponse response = httpClient.execute(httpPost);
                StatusLine status = response.getStatusLine();
                // 200 and 201 both keep the body for parsing in onPostExecute.
                if (status.getStatusCode() == HttpStatus.SC_OK || status.getStatusCode() == HttpStatus.SC_CREATED) {


                    mResponse = convertStreamToString(response.getEntity().getContent());
                    System.out.println("rm_number  reponse0----> "+ mResponse.toString());

                } else if (status.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                    mResponse = convertStreamToString(response.getEntity()
                            .getContent());
                    System.out.println("rm_number  reponse1----> "+ mResponse.toString());
                    // The 400 body is kept in mResponse, and onPostExecute parses it and saves
                    // offline.
                } else {
                    // This sentinel is what onPostExecute checks for to skip JSON parsing and save
                    // offline.
                    mResponse = "connectionFailure";
                }


            } catch (Exception e) {
                e.printStackTrace();

            }


            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // A null response comes from an exception in doInBackground and goes straight to the
            // offline save.
            if(mResponse!=null && !mResponse.contains("connectionFailure")) {
                try {
                    JSONObject jsonObject = new JSONObject(mResponse);
                    // getBoolean also accepts the text "true" in Android's JSONObject.
                    if (jsonObject.getBoolean("status") == true) {

                        Toast.makeText(getContext(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        // Deletes each image by the stored name; for camera results this is the
                        // bare file name, which File treats as relative to the working directory.
                        if(img_name1!=null){
                            File file = new File(img_name1);
                            file.delete();
                        }
                        if(img_name2!=null){
                            File file = new File(img_name2);
                            file.delete();
                        }
                        if(img_name3!=null){
                            File file = new File(img_name3);
                            file.delete();
                        }
                        if(img_name4!=null){
                            File file = new File(img_name4);
                            file.delete();
                        }
                        // The server count must be integer text: "41" stores a counter of "42". A
                        // non-number throws, and the catch below saves the entry offline.
                        int maxentriescount = Integer.parseInt(jsonObject.getString("maxentriescount"));
                        maxentriescount = maxentriescount + 1;
                        String rmnumber = String.valueOf(maxentriescount);
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit();
                        editor.putString("rmnumber", rmnumber);
                        editor.commit();
                        // The new form reads the counter just committed when its view is created.
                        RM_Number fragment1 = new RM_Number();
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame, fragment1);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        System.out.println("rmnumber db values ---- >>>  " + rmnumber);

                    } else {
                        doOfflineSaveRMReg();
                    }


                } catch (Exception e) {
                    // The dialog was already dismissed at the start of this method; the check
                    // makes a second dismiss harmless.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();

                    }
                    e.printStackTrace();
                    doOfflineSaveRMReg();
                }
            }else {
                doOfflineSaveRMReg();
            }
        }

    }


}
