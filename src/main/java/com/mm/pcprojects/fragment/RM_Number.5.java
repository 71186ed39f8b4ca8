package com.mm.pcprojects.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mm.pcprojects.Constant.Constant;
import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.response.RMRegister;
import com.mm.pcprojects.versionCheck.VersionCheck;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
import org.json.JSONObject;

/**
 * A form fragment that saves one register entry to the local database and later uploads stored
 * entries as multipart posts. It listens for location to fill latt and lngg.
 */
public class RM_Number extends Fragment implements LocationListener{
    public static final String TAG = RM_Number.class.getSimpleName();
    static DatabaseHelper databaseHelper;
    String acckey,userid;
    Button btnRmnumber;
    /**
     * "Select Unit" is stored as the unit if the user never picks one.
     */
    String mResponse,impath,unit_val ="Select Unit";
    static RMRegister rmRegister;
    List<RMRegister> registerListRMReg;
    String man_dat,man_time,man_site,man_loc,man_vnum,man_mat,man_quality,man_quan,man_unplace,man_unaccnt,
            man_drvname,man_drvnum,man_trnname,man_trnnum,man_sprunload,man_sprnum,man_matname,man_matnum,man_rem,
            loading_place,curr_dat,curr_time,img_name1,img_name2,img_name3,img_name4,rm_image1,rm_image2,rm_image3,rm_image4,
            body_length,body_breadth,body_height,reeper_length,reeper_breadth,reeper_height,
            taken_length,taken_breadth,taken_height,less_length,less_breadth,less_height,
            ded_length,ded_breadth,ded_height,body_volume,reeper_volume,taken_volume,less_volume,ded_volume,edt_Load,edt_Empty,edt_Neet;
    double latt,lngg;
    LocationManager locationManager;
    byte[] rm_imageBytes,rm_imageBytes2,rm_imageBytes3,rm_imageBytes4;
    String pictureFilePath;
    Uri imgUri1 = Uri.parse("");
    Uri imgUri2 = Uri.parse("");
    Uri imgUri3 = Uri.parse("");
    Uri imgUri4 = Uri.parse("");

    /**
     * The dialog appears only for errors the user can fix. The method returns false for every
     * non-SUCCESS result, with or without the dialog.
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

    private void doOfflineSaveRMReg() {
        // The "" + value form stores a field that was never filled as the text "null", not as a
        // null value.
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
        // The coordinates are doubles, so without a location fix they are stored as "0.0".
        rmRegister.setLat("" + latt);
        rmRegister.setLongvalues("" + lngg);
        // Image names are passed without the "" prefix, so a missing image stays null.
        // getBytesFromFile treats null and empty names as "no image".
        rmRegister.setImage1(img_name1);
        rmRegister.setImage2(img_name2);
        rmRegister.setImage3(img_name3);
        rmRegister.setImage4(img_name4);
        // The Uris start as Uri.parse(""), so an image that was never taken is stored as an empty
        // string rather than throwing on toString.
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
        // locid comes from the button's current text, so that text must be set before saving.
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
        // rmRegister is static and shared by every instance, so it must be set before this call.
        // Each save overwrites its fields.
        databaseHelper.rmRegister(rmRegister);

        Toast.makeText(getActivity(),"Successfully Submitted in Local DataBase",Toast.LENGTH_SHORT).show();

        // Reload a fresh form after saving
        Fragment fragment2 = new RM_Number();
        // The saved form is replaced by a new instance, which clears every field. Pressing back
        // pops to the previous entry.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment2);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returning true while the network is still connecting means an upload can start before
        // the link carries data. Any failure then surfaces in onAutomatic's catch blocks.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Uploads run only when a network is reported. Offline, the stored rows simply wait for the
     * next call.
     */
    private void onCheck_AutoMatic()
    {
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
        // The list is reread from the database on every call, so rows deleted by an earlier
        // successful upload are not sent again.
        registerListRMReg = new ArrayList<>();
        registerListRMReg = databaseHelper.getAllRMRegister();
        if (registerListRMReg.size() == 0) {
            Log.e(TAG, "NO List RM Register Offline");
        } else {
            Log.e(TAG, "registerListRMReg " + registerListRMReg);
            // Each entry has its own try, so a failure on one entry never stops the others. A
            // failed entry stays in the database and is retried next time.
            for (int i = 0; i < registerListRMReg.size(); i++) {
                try {
                    rm_image1 = registerListRMReg.get(i).getImage1();
                    rm_image2 = registerListRMReg.get(i).getImage2();
                    rm_image3 = registerListRMReg.get(i).getImage3();
                    rm_image4 = registerListRMReg.get(i).getImage4();
                    Log.e(TAG,"image1 "+rm_image1);
                    rm_imageBytes = getBytesFromFile(rm_image1);
                    rm_imageBytes2 = getBytesFromFile(rm_image2);
                    rm_imageBytes3 = getBytesFromFile(rm_image3);
                    rm_imageBytes4 = getBytesFromFile(rm_image4);
                    try {
                        HttpClient httpClient = new DefaultHttpClient();
                        httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
                        impath = Constant.RM1registeration;
                        HttpPost httpPost = new HttpPost(impath);
                        // The same boundary goes into the header and the builder. The two must
                        // match, or the server cannot split the parts.
                        String boundary = "-------------" + System.currentTimeMillis();
                        httpPost.setHeader("Content-type", "multipart/form-data; boundary="
                                + boundary);

                        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                        builder.setBoundary(boundary);

                        // Names stay distinct within one request because each later clock read is
                        // at least as large and gets a larger offset. For example, reads of 1000,
                        // 1000, 1001 and 1001 give 1000.png, 1001.png, 1003.png and 1004.png.
                        final String IMAGE_1_FILENAME = System.currentTimeMillis() + ".png";
                        final String IMAGE_2_FILENAME = (System.currentTimeMillis() + 1) + ".png";
                        final String IMAGE_3_FILENAME = (System.currentTimeMillis() + 2) + ".png";
                        final String IMAGE_4_FILENAME = (System.currentTimeMillis() + 3) + ".png";
                        ContentType pngContentType = ContentType.MULTIPART_FORM_DATA;
                        // A failure while attaching images still sends the text fields
                        try {
                            // A missing or empty image adds no part, so the request may carry
                            // anywhere from zero to four of image1 to image4.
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
                        // These part names are the keys the server reads. Renaming one here
                        // silently drops that field on the server side.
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
                        // The "" prefix turns whatever getLat returns into text before it is
                        // wrapped.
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
                        HttpResponse httpResponse = httpClient.execute(httpPost);
                        StatusLine statusLine = httpResponse.getStatusLine();
                        // Only 200 and 201 are parsed, and a row is deleted only when the JSON
                        // "status" reads "true". A missing key or a non-JSON body throws, is
                        // caught below, and keeps the row for the next run.
                        if (statusLine.getStatusCode() == HttpStatus.SC_OK || statusLine.getStatusCode() == HttpStatus.SC_CREATED) {
                            HttpEntity responseEntity = httpResponse.getEntity();
                            mResponse = convertStreamToString(responseEntity.getContent());
                            Log.e(TAG, "mResponse " + mResponse);
                            JSONObject jsonObject = new JSONObject(mResponse);
                            String status = jsonObject.getString("status");
                            if (status.equals("true")) {
                                Log.e(TAG, "statusTrue " + jsonObject.getString("status"));
                                databaseHelper.deleteRowRMReg(registerListRMReg.get(i).getRmId());
                            } else {
                                Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                            }
                        } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                            HttpEntity responseEntity = httpResponse.getEntity();
                            mResponse = convertStreamToString(responseEntity.getContent());
                            System.out.println("rm_number  reponse1----> " + mResponse.toString());
                        } else {
                            // Any other status leaves the row in the database as well.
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
            if(imagefilename!=null&&!imagefilename.isEmpty()) {
                // Names are resolved inside getCacheDir, so a stored image name must be a bare
                // name relative to that directory.
                FileInputStream fis = new FileInputStream(new File(getActivity().getCacheDir(),imagefilename));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the file and never 0 here, because the buffer
                // length is 1024.
                for (int readNum; (readNum = fis.read(buffer, 0, buffer.length)) > 0; ) {
                    bos.write(buffer, 0, readNum);
                }

                bos.flush();
                fis.close();
                byte[] imgbyte = bos.toByteArray();
                return imgbyte;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
            // Null is returned for a null or empty name and for any read error, and callers skip
            // that image.
            return null;
    }

    private void sendTakePictureIntent(int int_data) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true);
        // With no camera app installed, nothing happens and the user gets no message.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile;
            try {
                photoFile = getPictureFile();
                if (photoFile == null) {
                    return;
                }
            } catch (IOException ex) {
                Toast.makeText(getActivity(), "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // This authority must equal the one declared for the app's FileProvider, or
            // getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.mm.pcprojects.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // int_data comes back as the requestCode in onActivityResult, which tells the result
            // handler which image slot was captured.
            startActivityForResult(takePictureIntent, int_data);
        }
    }

    private File getPictureFile() throws IOException {
        // createTempFile adds random characters after the prefix, so two captures in the same
        // second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "ZOFTINO_" + timeStamp;
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Only the latest capture's path is kept here. Taking a second picture overwrites the
        // first path.
        pictureFilePath = photoFile.getAbsolutePath();
        return photoFile;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Updates come from the network provider at intervals of 1 ms or 1 m. Without location
            // permission a SecurityException is thrown, no updates arrive, and latt and lngg keep
            // their previous values.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 1, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // The version check runs on every resume, not only on first display.
        VersionCheck.onCheckVersion(getActivity());
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each call adds a new entry to the shared media store. insertImage returns null on
        // failure, and Uri.parse then receives null.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        // The query must return at least one row. When moveToFirst fails, index 0 is read from an
        // empty cursor.
        int idx = cursor.moveToFirst() ? cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA) : 0;
        return cursor.getString(idx);
    }

}
