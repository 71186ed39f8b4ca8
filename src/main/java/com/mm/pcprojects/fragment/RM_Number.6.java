package com.mm.pcprojects.fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.mm.pcprojects.Constant.Constant;
import com.mm.pcprojects.R;
import com.mm.pcprojects.sharedPref.SharedPreference;
import java.io.ByteArrayOutputStream;
import java.io.File;
import org.apache.http.HttpResponse;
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
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

/**
 * A form fragment for one RM entry. It collects location and form values and posts them with up to
 * four images. When the server does not confirm success, the entry is kept through
 * doOfflineSaveRMReg.
 */
public class RM_Number extends Fragment implements LocationListener {
    Button btnRmnumber;

    LocationManager locationManager;
    boolean result;
    double latt , lngg;

    /**
     * The placeholder text doubles as the value sent when no unit is chosen.
     */
    String unit_val = "Select Unit";

    // add menu values
    String man_dat , man_time , man_site , man_loc , man_vnum , man_mat , man_quality , loading_place;
    String body_length, body_breadth , body_height , body_volume;
    String reeper_length , reeper_breadth , reeper_height , reeper_volume;
    String taken_length , taken_breadth , taken_height , taken_volume;
    String less_length , less_breadth , less_height , less_volume;
    String ded_length , ded_breadth , ded_height , ded_volume;
    String edt_Load ,edt_Empty ,edt_Neet ;
    String   man_quan;

    // mobile date and time
    String curr_dat, curr_time;

    // unaccount
    String man_unplace , man_unaccnt;

    // transport rate
    String man_drvname , man_drvnum , man_trnname ,man_trnnum , man_sprunload , man_sprnum , userid , man_matname , man_matnum;

    // image values
    String img_name1,img_name2,img_name3,img_name4;

    String mResponse;
    ProgressDialog progressDialog;

    public static final String TAG = RM_Number.class.getSimpleName();




    /**
     * These three callbacks are required by LocationListener and do nothing here.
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

    private void onLocationChancedView() {

        try {
            // getActivity() is null when the fragment is not attached, which would throw a
            // NullPointerException that this catch does not handle.
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Updates come from the network provider with a minimum time of 1 ms and a minimum
            // distance of 1 m, so nearly every change is delivered. Without location permission,
            // requestLocationUpdates throws SecurityException. It is only printed here, and no
            // updates arrive.
            locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER, 1, (float) 1.0, this);

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be dismissed with Back or an outside tap. "Enable" opens the system
     * location settings, and "Cancel" only closes the dialog.
     */
    private void showDialogGPS() {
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
     * Asks Play services whether the device settings meet a high-accuracy request at a 10 s
     * interval with a 5 s fastest interval. When they do not, the system resolution dialog is
     * shown.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();

        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // setAlwaysShow asks for the resolution dialog to be shown even if the user declined it
        // before.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.e(TAG,"status All location settings are satisfied.");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.e(TAG,"Hello Location settings are not satisfied. Show the user a dialog to upgrade location settings ");

                        try {
                            // The result comes back to the activity's onActivityResult with
                            // request code 199. Any handler there must check for the same value.
                            status.startResolutionForResult(getActivity(), 199);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e(TAG,"pending PendingIntent unable to execute request.");
                        }
                        break;
                    // No dialog can fix this state, so it is only logged.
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
        String impath;
        byte[] imageBytes ;
        byte[] imageBytes2 ,imageBytes3 ,imageBytes4;
        String mResponse;

        Bitmap bitmap = null;
        Bitmap bitmap2 = null;
        Bitmap bitmap3 = null;
        Bitmap bitmap4 = null;

        public UploadTask(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4) {
            this.bitmap = bitmap;
            this.bitmap2 = bitmap2;
            this.bitmap3 = bitmap3;
            this.bitmap4 = bitmap4;
            // The constructor shows the dialog, so the task must be created on the UI thread. The
            // dialog is kept in the fragment field so that onPostExecute can dismiss it.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Uploading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... Void) {

            try {
                HttpClient httpClient;
                httpClient = new DefaultHttpClient();

                HttpParams params = httpClient.getParams();
                // The request is sent as HTTP/1.1.
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                impath = Constant.RM1registeration;
                HttpPost httpPost = new HttpPost(impath);

                if (bitmap != null) {
                    // The image is scaled to exactly 400 x 400, so the aspect ratio of a
                    // non-square image is not kept.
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

                // The same boundary string goes into the Content-type header here and into the
                // builder below. If the two differ, the server cannot split the parts.
                String boundary = "-------------" + System.currentTimeMillis();
                // Adding 0 to 3 to the clock keeps the four part file names distinct even when
                // every call reads the same millisecond, e.g. 1000.png, 1001.png, 1002.png,
                // 1003.png.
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
                    // Each body is built only for a non-null bitmap, matching the checks that add
                    // the image parts below. A missing image sends no part at all rather than an
                    // empty one.
                    byteArrayBody = bitmap != null ? new ByteArrayBody(imageBytes, ContentType.MULTIPART_FORM_DATA, fileName) : null;
                    byteArrayBody2 = bitmap2 != null ? new ByteArrayBody(imageBytes2, ContentType.MULTIPART_FORM_DATA, fileName2) : null;
                    byteArrayBody3 = bitmap3 != null ? new ByteArrayBody(imageBytes3, ContentType.MULTIPART_FORM_DATA, fileName3) : null;
                    byteArrayBody4 = bitmap4 != null ? new ByteArrayBody(imageBytes4, ContentType.MULTIPART_FORM_DATA, fileName4) : null;
                }catch(Exception e){
                    e.printStackTrace();
                }

                MultipartEntityBuilder multipartmeentityBuilder = MultipartEntityBuilder.create();
                // BROWSER_COMPATIBLE mode writes part headers the way browsers do, with only name,
                // filename and content type.
                multipartmeentityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                multipartmeentityBuilder.setBoundary(boundary);
                if (bitmap != null) {
                    multipartmeentityBuilder.addPart("image1", byteArrayBody);
                }
                if (bitmap2 != null) {
                    multipartmeentityBuilder.addPart("image2", byteArrayBody2);
                }
                if (bitmap3 != null) {
                    multipartmeentityBuilder.addPart("image3", byteArrayBody3);
                }
                if (bitmap4 != null) {
                    multipartmeentityBuilder.addPart("image4"   , byteArrayBody4);
                }
                // The access key is read twice. The part is added only when a stored value exists.
                if (SharedPreference.getDefaults(getActivity(), "accessKey") != null) {
                    multipartmeentityBuilder.addPart("accesskey", new StringBody(SharedPreference.getDefaults(getActivity(), "accessKey")));
                }
                if (man_dat != null) {
                    multipartmeentityBuilder.addPart("man_dt" , new StringBody(man_dat));
                }
                if (man_time != null) {
                    multipartmeentityBuilder.addPart("man_time", new StringBody(man_time));
                }
                if (man_site != null) {
                    multipartmeentityBuilder.addPart("sitename", new StringBody(man_site));
                }
                if (man_loc != null) {
                    multipartmeentityBuilder.addPart("location", new StringBody(man_loc));
                }
                if (man_vnum != null) {
                    multipartmeentityBuilder.addPart("vnum", new StringBody(man_vnum));
                }
                if (man_mat != null) {
                    multipartmeentityBuilder.addPart("material", new StringBody(man_mat));
                }
                if (man_quality != null) {
                    multipartmeentityBuilder.addPart("qlty", new StringBody(man_quality));
                }
                if (loading_place != null) {
                    multipartmeentityBuilder.addPart("l_place", new StringBody(loading_place));
                }


                // Latitude and longitude are always sent. They stay 0.0, the field default, until
                // a location has been stored in latt and lngg.
                multipartmeentityBuilder.addPart("lat", new StringBody(String.valueOf(latt)));
                multipartmeentityBuilder.addPart("long", new StringBody(String.valueOf(lngg)));


                if (body_length != null) {
                    multipartmeentityBuilder.addPart("bm_l", new StringBody(body_length));
                }
                if (body_breadth != null) {
                    multipartmeentityBuilder.addPart("bm_b", new StringBody(body_breadth));
                }
                if (body_height != null) {
                    multipartmeentityBuilder.addPart("bm_h", new StringBody(body_height));
                }
                if (body_volume != null) {
                    multipartmeentityBuilder.addPart("bm_v", new StringBody(body_volume));
                }
                if (reeper_length != null) {
                    multipartmeentityBuilder.addPart("re_l", new StringBody(reeper_length));
                }
                if (reeper_breadth != null) {
                    multipartmeentityBuilder.addPart("re_b", new StringBody(reeper_breadth));
                }
                if (reeper_height != null) {
                    multipartmeentityBuilder.addPart("re_h", new StringBody(reeper_height));
                }
                if (reeper_volume != null) {
                    multipartmeentityBuilder.addPart("re_v", new StringBody(reeper_volume));
                }
                if (taken_length != null) {
                    multipartmeentityBuilder.addPart("tk_l", new StringBody(taken_length));
                }
                if (taken_breadth != null) {
                    multipartmeentityBuilder.addPart("tk_b", new StringBody(taken_breadth));
                }
                if (taken_height != null) {
                    multipartmeentityBuilder.addPart("tk_h", new StringBody(taken_height));
                }
                if (taken_volume != null) {
                    multipartmeentityBuilder.addPart("tk_v", new StringBody(taken_volume));
                }
                if (less_length != null) {
                    multipartmeentityBuilder.addPart("ls_l", new StringBody(less_length));
                }
                if (less_breadth != null) {
                    multipartmeentityBuilder.addPart("ls_b", new StringBody(less_breadth));
                }
                if (less_height != null) {
                    multipartmeentityBuilder.addPart("ls_h", new StringBody(less_height));
                }
                if (less_volume != null) {
                    multipartmeentityBuilder.addPart("ls_v", new StringBody(less_volume));
                }
                if (ded_length != null) {
                    multipartmeentityBuilder.addPart("dd_l", new StringBody(ded_length));
                }
                if (ded_breadth != null) {
                    multipartmeentityBuilder.addPart("dd_b", new StringBody(ded_breadth));
                }
                if (ded_height != null) {
                    multipartmeentityBuilder.addPart("dd_h", new StringBody(ded_height));
                }
                if (ded_volume != null) {
                    multipartmeentityBuilder.addPart("dd_v", new StringBody(ded_volume));
                }

                if (edt_Load != null) {
                    multipartmeentityBuilder.addPart("total_load", new StringBody(edt_Load));
                }
                if (edt_Empty != null) {
                    multipartmeentityBuilder.addPart("total_empty", new StringBody(edt_Empty));
                }
                if (edt_Neet != null) {
                    multipartmeentityBuilder.addPart("total_nett", new StringBody(edt_Neet));
                }

                if (man_quan != null) {
                    multipartmeentityBuilder.addPart("qnty", new StringBody(man_quan));
                }
                // unit_val starts as "Select Unit", so this part is sent even when no unit was
                // picked.
                if (unit_val != null) {
                    multipartmeentityBuilder.addPart("unit", new StringBody(unit_val));
                }

                if (man_unplace != null) {
                    multipartmeentityBuilder.addPart("ul_place", new StringBody(man_unplace));
                }
                if (man_unaccnt != null) {
                    multipartmeentityBuilder.addPart("ul_name", new StringBody(man_unaccnt));
                }

                if (man_drvname != null) {
                    multipartmeentityBuilder.addPart("dr_name", new StringBody(man_drvname));
                }
                if (man_drvnum != null) {
                    multipartmeentityBuilder.addPart("dr_mobile", new StringBody(man_drvnum));
                }
                if (man_trnname != null) {
                    multipartmeentityBuilder.addPart("tr_name", new StringBody(man_trnname));
                }
                if (man_trnnum != null) {
                    multipartmeentityBuilder.addPart("tr_mobile", new StringBody(man_trnnum));
                }
                if (man_sprunload != null) {
                    multipartmeentityBuilder.addPart("sr_name", new StringBody(man_sprunload));
                }
                if (man_sprnum != null) {
                    multipartmeentityBuilder.addPart("sr_mobile", new StringBody(man_sprnum));
                }
                if (userid != null) {
                    multipartmeentityBuilder.addPart("sr_id", new StringBody(userid));
                }
                if (man_matname != null) {
                    multipartmeentityBuilder.addPart("mat_name", new StringBody(man_matname));
                }
                if (man_matnum != null) {
                    multipartmeentityBuilder.addPart("mat_mobile", new StringBody(man_matnum));
                }
                if (man_matnum != null) {
                    multipartmeentityBuilder.addPart("remarks", new StringBody(man_matnum));
                }

                if (curr_dat != null) {
                    multipartmeentityBuilder.addPart("mobile_dt", new StringBody(curr_dat));
                }
                if (curr_time != null) {
                    multipartmeentityBuilder.addPart("mobile_time", new StringBody(curr_time));
                }
                // btnRmnumber must be set before the task runs. A null button throws here, the
                // outer catch swallows it, and onPostExecute saves offline.
                multipartmeentityBuilder.addPart("locid", new StringBody(btnRmnumber.getText().toString()));

                System.out.println("request rmnumber1 --->>> "+ multipartmeentityBuilder.toString());
                httpPost.setEntity(multipartmeentityBuilder.build());

                HttpResponse response = httpClient.execute(httpPost);
                StatusLine status = response.getStatusLine();
                // Only 200 and 201 count as accepted here. A 400 still reads the body, and any
                // other status stores the sentinel "connectionFailure". Both of those branches
                // keep the record through doOfflineSaveRMReg.
                if (status.getStatusCode() == 200 || status.getStatusCode() == 201) {


                    mResponse = convertStreamToString(response.getEntity().getContent());
                    System.out.println("rm_number  reponse0----> "+ mResponse.toString());

                } else if (status.getStatusCode() == 400) {
                    mResponse = convertStreamToString(response.getEntity()
                            .getContent());
                    System.out.println("rm_number  reponse1----> "+ mResponse.toString());
                    // The 400 body is still kept in mResponse, so onPostExecute parses it as well.
                    doOfflineSaveRMReg();
                } else {
                    // This sentinel is what onPostExecute checks for to skip JSON parsing.
                    mResponse = "connectionFailure";
                    doOfflineSaveRMReg();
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

            // This mResponse is the task's own field, which hides the fragment's field of the same
            // name. It stays null when doInBackground throws, so any failure before the response
            // is read takes the offline-save branch. The sentinel from the non-200/201/400 branch
            // is matched with contains().
            if(mResponse!=null && !mResponse.contains("connectionFailure")) {
                try {
                    JSONObject jsonObject = new JSONObject(mResponse);
                    // getBoolean and getString throw JSONException when a key is missing or has
                    // the wrong type. That exception lands in the catch below, which saves
                    // offline.
                    if (jsonObject.getBoolean("status") == true) {

                        Toast.makeText(getContext(), jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        // The local image files are deleted only after the server reports success.
                        // On every path that saves offline they are left on disk.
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
                        // The server count must parse as an integer, or the catch below saves
                        // offline. The stored value is one more than the count, e.g. "41" becomes
                        // rmnumber "42".
                        int maxentriescount = Integer.parseInt(jsonObject.getString("maxentriescount"));
                        maxentriescount = maxentriescount + 1;
                        String rmnumber = String.valueOf(maxentriescount);
                        // The next number is kept under "rmnumber" in the private "MyPREFERENCES"
                        // file. commit() writes it synchronously before the fragment is replaced.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit();
                        editor.putString("rmnumber", rmnumber);
                        editor.commit();
                        // Replacing this fragment with a new instance resets every form field and
                        // shows the next number. addToBackStack means Back returns to the previous
                        // instance.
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
                    // onPostExecute has already dismissed the dialog above, so this check normally
                    // finds it closed.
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
