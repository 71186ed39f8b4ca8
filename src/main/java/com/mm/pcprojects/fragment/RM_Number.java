package com.mm.pcprojects.fragment;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.mm.pcprojects.ConnectionDector;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.response.RMRegister;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that also implements LocationListener, so it can be registered directly to receive
 * location updates.
 */
public class RM_Number extends Fragment implements LocationListener {
    static DatabaseHelper databaseHelper;
    public static final String TAG = RM_Number.class.getSimpleName();
    ConnectionDector cd;
    SQLiteDatabase db = null;
    String dbname = "pcproject";
    Boolean isInternetpresent = false;

    static RMRegister rmRegister;
    List<RMRegister> registerListRMReg;
    EditText edtDrvnum, edtDrvname, edtMat, edtMatnum, edtMatname, edtQua, edtQuan, edtVeh, edtTransnum, edtTransname, edtSupernum, edtSuper, edtSite, edtLoca, edtUnloadwhom, edtUnloadplace, edtRemarks;
    TextView txt_title, edtCalendar, edtTime, txt_dot, txt_values;
    EditText edtLoad, edtEmpty, edtNeet;
    Button btn_cancel, btn_add, submit, btnRmnumber;
    ImageButton ib_listview;
    ImageView img1, img2, img3, img4;
    String img_name1, img_name2, img_name3, img_name4;
    EditText deedLength, deedBreadth, deedHeight, lessLength, lessHeight, lessBreadth, takenLength, takenHeight, takenBreadth, reeperLength, reeperBreadth, reeperHeight, bodyLength, bodyHeight, bodyBreadth;
    TextView deedVolume, lessVolume, takenVolume, reeperVolume, bodyVolume;
    String body_volume, reeper_volume, taken_volume, less_volume, ded_volume;
    String man_rem, man_quan, man_vnum, man_drvnum, man_drvname, man_trnnum, man_trnname, man_quality, man_mat, man_matnum, man_matname, man_time, man_dat, man_loc;
    String man_sprnum, man_site, man_sprunload, man_unplace, man_unaccnt;
    String rm_image1, rm_image2, rm_image3, rm_image4;
    String acckey;
    String rmnumber;
    String quantity_val, curr_dat, curr_time;
    byte[] rm_imageBytes, rm_imageBytes2, rm_imageBytes3, rm_imageBytes4;
    Spinner spn_unit;
    /**
     * Starts equal to unit[0], the placeholder entry, so no real unit counts as chosen until the
     * user picks one.
     */
    String unit_val = "Select Unit";
    /**
     * The placeholder must stay at index 0 so it lines up with the unit_val default.
     */
    String[] unit = new String[]{"Select Unit", "MT", "CUM", "CFT"};
    String strt_date, strt_year, strt_month, edt_Load, edt_Empty, edt_Neet;
    int mYear, mMonth, mDay;
    private static final int ALL_PERMISSIONS_RESULT = 107;
    private static final int STORAGE_PERMISSION_CODE = 123;
    int REQUEST_CAMERA = 0;

    TextInputLayout input_layout_date, input_layout_time, input_layout_lplace, inputLayoutQua, inputLayoutQuan, inputLayoutVeh, inputLayoutTrannum, inputLayoutTranname, inputLayoutSupernum,
            inputLayoutSuper, inputLayoutSite, inputLayoutLoca, inputLayoutUnloadWhom, inputLayoutUnloadPlace, inputLayoutRemark, inputLayoutDrvnum, inputLayoutDrvname, inputLayoutMat, inputLayoutMatnum, inputLayoutMatname;
    String loading_place;
    String userid;
    Bitmap thumbnail1 = null, thumbnail2 = null, thumbnail3 = null, thumbnail4 = null;
    EditText edt_lplace;
    int r = 1;
    String ded_length, ded_breadth, ded_height, less_length, less_breadth, less_height, taken_length, taken_breadth, taken_height, reeper_length, reeper_breadth, reeper_height, body_length, body_breadth, body_height;


    static final int REQUEST_CHECK_SETTINGS = 199;
    ProgressDialog progressDialog;
    PopupWindow popupWindow;
    boolean result;
    Uri imgUri1 = Uri.parse(""), imgUri2 = Uri.parse(""), imgUri3 = Uri.parse(""), imgUri4 = Uri.parse("");
    String pictureFilePath;
    Uri picUri;
    float scaleWidth;
    float scaleHeight;
    Bitmap myBitmap;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    Location mLastLocation;
    double latt;
    double lngg;
    double alti;
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    CircleImageView croppedImageView;
    LocationManager locationManager;
    String mResponse, impath;





    /**
     * Reads the whole stream as text and always closes it, even when reading fails.
     */
    public static String convertStreamToString(InputStream is) {
        // Decodes with the platform default charset, buffering 8192 chars at a time.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            // readLine strips "\n", "\r" and "\r\n", so mixed line endings come back as plain
            // "\n".
            while ((line = reader.readLine()) != null) {
                // Every line gets a trailing "\n", the last one too: "a\r\nb" becomes "a\nb\n".
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // A read error is only logged, so the caller gets whatever text was read before it and
            // cannot tell it is partial.
            e.printStackTrace();
        } finally {
            // Closing here releases the caller's stream in every case, so the caller must not
            // reuse it afterwards.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // An empty stream returns an empty string, never null.
        return sb.toString();
    }


}
