/*
 * Uploads locally saved register records of four kinds (RM-1 to RM-4) to the server whenever this
 * receiver gets a broadcast, then deletes each record the server accepts. onReceive takes a
 * snapshot of all four tables through DatabaseHelper on a background thread, checks the active
 * network, and hands off to uploadData through loadData. uploadData posts one multipart request
 * per record, in the order RM-2, RM-1, RM-3, RM-4. Image files are read from the app cache
 * directory by getBytesFromFile, and response bodies are read by convertStreamToString. A record
 * is removed only when the server replies 200 or 201 with a JSON "status" of "true"; any other
 * outcome leaves it for the next broadcast.
 */
package com.mm.pcprojects.alarmReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.mm.pcprojects.ConnectionDector;
import com.mm.pcprojects.Constant.Constant;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.response.RM2Register;
import com.mm.pcprojects.response.RM3Register;
import com.mm.pcprojects.response.RM4Register;
import com.mm.pcprojects.response.RMRegister;
import com.mm.pcprojects.retroGit.ApiClient;
import com.mm.pcprojects.retroGit.ApiInterface;
import com.mm.pcprojects.sharedPref.SharedPreference;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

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
 * Holds the state of one upload pass in plain instance fields: the context, the record snapshots
 * and the values of the record being sent. onReceive sets these fields and uploadData reads them,
 * so they are only consistent within one run under the class lock.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Set at the start of the background run and read by checkForInternet, uploadData and
     * getBytesFromFile, so none of those may be called before onReceive has assigned it.
     */
    Context mContext;
    private static final String TAG = AlarmReceiver.class.getSimpleName();

    /**
     * Holds the body of the latest upload response, or the text "connectionFailure" for a status
     * other than 200, 201 or 400; each record overwrites it.
     */
    String mResponse;
    /**
     * Filled from ConnectionDector inside uploadData; while it is false, the whole upload section
     * is skipped.
     */
    Boolean isInternetpresent = false;
    ConnectionDector cd;

    /**
     * Created anew for every broadcast. It supplies the four record snapshots and deletes rows by
     * id after the server accepts them.
     */
    DatabaseHelper databaseHelper;
    /**
     * Snapshots read from the database before any upload starts. Rows deleted during the pass stay
     * in these lists, and the loops walk them by index.
     */
    List<RM2Register> registerListRM2Reg; // List For Register
    List<RM3Register> registerListRM3Reg; // List For Register
    List<RM4Register> registerListRM4Reg; // List For Register
    List<RMRegister> registerListRMReg; // List For Register


    /**
     * Opened in uploadData under the name in dbname; the open creates the database file if it is
     * absent.
     */
    SQLiteDatabase db = null;
    String dbname = "pcproject";
    ApiInterface apiInterface;


    /**
     * Starts as the stored "userid" preference, then each RM-2 record replaces it with its own
     * sr_id before that record is sent.
     */
    String userid;
    /**
     * Access key sent as the "accesskey" part of every request in all four sections. It is read
     * once per uploadData call.
     */
    String acckey;
    /**
     * Per-record RM-2 values. They are copied from the current RM-2 record at the top of each loop
     * iteration and read back when the multipart body is built.
     */
    String man_dat, man_time, man_site, man_loc, man_vnum, man_mat, man_quality, man_quan;
    String unit_val, man_unplace, man_unaccnt, man_drvname, man_drvnum, man_trnname, man_trnnum;
    String man_sprunload,man_sprnum, man_matname, man_matnum, man_rem;
    String curr_dat, curr_time, l_place, fullsize, broken, nett, cat, latt, lngg;

    /**
     * File contents of the four RM-2 images. An entry is null when its path is null or empty, or
     * when the read fails.
     */
    byte[] imageBytes,imageBytes2,imageBytes3,imageBytes4;
    /**
     * Cache-relative file names of the four images of the current RM-1 record.
     */
    String rm_image1,rm_image2,rm_image3,rm_image4;
    /**
     * Bytes of the current RM-1 record's images; only non-null, non-empty arrays become parts.
     */
    byte[] rm_imageBytes,rm_imageBytes2,rm_imageBytes3,rm_imageBytes4;


    /**
     * Cache-relative file names of the four images of the current RM-2 record.
     */
    String image1,image2,image3,image4;
    /**
     * Endpoint of the request being built; each section sets it from its own Constant value.
     */
    String impath;
    /**
     * rmnumber2 is first read from preferences, then replaced by the locid of each RM-2 record and
     * sent as "locid".
     */
    String rmnumber2, rmnumber;


    // RM-3
    String rmnumber3;
    /**
     * Cache-relative image names of the current RM-3 record.
     */
    String rm3_image1,rm3_image2,rm3_image3,rm3_image4;
    /**
     * Bytes of the current RM-3 record's images, with the same null and empty rules as the other
     * sections.
     */
    byte[] rm3_imageBytes,rm3_imageBytes2,rm3_imageBytes3,rm3_imageBytes4;

    // RM-4
    String rm4_image1,rm4_image2,rm4_image3,rm4_image4;
    /**
     * Bytes of the current RM-4 record's images; an absent or unreadable file gives null and that
     * part is left out.
     */
    byte[] rm4_imageBytes,rm4_imageBytes2,rm4_imageBytes3,rm4_imageBytes4;


    String versionName = null;

    /**
     * Entry point for the broadcast. It returns at once, and the work runs on a new thread that
     * ends the pending broadcast when it finishes.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The reads and uploads run on their own thread, off the main thread, one sync at a time
        // across the app (the menu sync, the alarm and this receiver share the lock), and the
        // broadcast is kept alive until they end.
        final PendingResult pendingResult = goAsync();
        // Network calls cannot run on the main thread where onReceive is called, so the whole
        // pass, including the blocking HTTP posts, runs here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A broadcast that arrives while another pass holds this lock waits here. It then
                // takes a fresh snapshot that no longer contains rows the earlier pass deleted.
                synchronized (DatabaseHelper.class) {
                    try {
                        // The context must be stored before anything else, because
                        // checkForInternet dereferences mContext right after the snapshots are
                        // taken.
                        mContext = context;
                        // DatabaseHelper
                        databaseHelper = new DatabaseHelper(context);
                        apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        // RM-1 Register
                        registerListRMReg = new ArrayList<>();

                        // RM-2, RM-3 and RM-4 Register
                        registerListRM2Reg = new ArrayList<>();
                        // These empty lists are replaced a few lines below by the lists returned
                        // from DatabaseHelper.
                        registerListRM3Reg = new ArrayList<>();
                        registerListRM4Reg = new ArrayList<>();



                        // RM-1 Register
                        registerListRMReg = databaseHelper.getAllRMRegister();

                        // RM-2, RM-3 and RM-4 Register
                        registerListRM2Reg = databaseHelper.getAllRM2Register();
                        // All four snapshots are taken before the network check, so they are read
                        // even when the device is offline and nothing is sent.
                        registerListRM3Reg = databaseHelper.getAllRM3Register();
                        registerListRM4Reg = databaseHelper.getAllRM4Register();

                        // With no connected active network the pass only logs and ends; the
                        // records stay in the database for a later broadcast.
                        if (checkForInternet()) {
                            loadData();
                        } else {
                            updateUI();
                        }
                    } finally {
                        // Runs even when a read or upload throws. Without it the broadcast would
                        // never be marked finished after goAsync.
                        pendingResult.finish();
                    }
                }
            }
        }).start();
    }

    /**
     * Runs the full upload and logs only after uploadData returns, so the log line marks the end
     * of the pass.
     */
    void loadData() {
        uploadData();
        Log.e(TAG, "Connect Connected");
    }

    /**
     * Offline branch: it only logs, and the database and the lists are left as they are.
     */
    void updateUI() {
        Log.e(TAG, "DisConnect DisConnected");
    }

    /**
     * Reports true only when there is an active network and it is connected. A null result (no
     * network at all) and a network that is still connecting both give false.
     */
    public boolean checkForInternet() {
        // get network info from service
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network exists, which the null check
        // below handles.
        NetworkInfo info = cm.getActiveNetworkInfo();

        // no active network or not connected
        if (info == null || !info.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Sends every snapshot record to its endpoint and deletes the accepted ones. The four sections
     * run one after another, and a failure in one record is caught inside its own iteration so the
     * loop goes on to the next.
     */
    private void uploadData() {
        Log.e(TAG, "Uploading data View");
        // Second connectivity check through ConnectionDector; its result gates the whole upload
        // block below.
        cd = new ConnectionDector(mContext);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // get Internet status
        isInternetpresent = cd.isconnectingToInternet();
        // Opens or creates the local database named by dbname before the uploads; it is closed
        // after all four sections, whether or not anything was sent.
        db = mContext.openOrCreateDatabase(dbname, Context.MODE_PRIVATE, null);

        // "rmnumber", "rmnumber2" and "rmnumber3" come from this preferences file, while the
        // access key and user id come through SharedPreference.getDefaults.
        SharedPreferences settings = mContext.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);

        // Appending "" turns a null preference into the four-letter text "null", so acckey itself
        // is never null.
        acckey = SharedPreference.getDefaults(mContext, "accessKey") + "";
        userid = SharedPreference.getDefaults(mContext, "userid") + "";
        rmnumber = settings.getString("rmnumber", "");
        rmnumber2 = settings.getString("rmnumber2", "");
        rmnumber3 = settings.getString("rmnumber3", "");

        // When ConnectionDector reports no connection, all four sections are skipped and the
        // method goes straight to closing the database.
        if (isInternetpresent) {

            // RM-2 Register Data
            if (registerListRM2Reg.size() == 0) {
                // An empty RM-2 table only logs, and the method moves on to the RM-1 section.
                Log.e(TAG, "registerListRM2Reg array size is zero");
            } else {
                Log.e(TAG, "registerListRM2Reg array size " + registerListRM2Reg.size());
                // One request per RM-2 record. The outer try makes a bad record log and move on
                // rather than end the loop.
                for (int abIndex = 0; abIndex < registerListRM2Reg.size(); abIndex++) {
                    try {
                        // Image paths are file names relative to the cache directory;
                        // getBytesFromFile resolves them there.
                        image1 = registerListRM2Reg.get(abIndex).getImage1();
                        image2 = registerListRM2Reg.get(abIndex).getImage2();
                        image3 = registerListRM2Reg.get(abIndex).getImage3();
                        image4 = registerListRM2Reg.get(abIndex).getImage4();
                        Log.e(TAG, "image1 " + image1);


                        // Each call returns null for a null or empty path or a missing file, so a
                        // record with fewer than four images still uploads.
                        imageBytes = getBytesFromFile(image1);
                        imageBytes2 = getBytesFromFile(image2);
                        imageBytes3 = getBytesFromFile(image3);
                        imageBytes4 = getBytesFromFile(image4);

                        // Unlike the other three sections, RM-2 copies every value into shared
                        // fields first, and the body builder below reads those fields.
                        curr_dat = registerListRM2Reg.get(abIndex).getMobile_dt();
                        curr_time = registerListRM2Reg.get(abIndex).getMobile_time();
                        // Overwrites the preference value read earlier. Later sections use each
                        // record's own getSr_id, so this change only affects RM-2 requests.
                        userid = registerListRM2Reg.get(abIndex).getSr_id();
                        rmnumber2 = registerListRM2Reg.get(abIndex).getLocid();
                        man_dat = registerListRM2Reg.get(abIndex).getMan_dt();
                        man_time = registerListRM2Reg.get(abIndex).getMan_time();
                        man_site = registerListRM2Reg.get(abIndex).getSitename();
                        man_loc = registerListRM2Reg.get(abIndex).getLocation();
                        man_vnum = registerListRM2Reg.get(abIndex).getVnum();
                        man_mat = registerListRM2Reg.get(abIndex).getMaterial();
                        man_quality = registerListRM2Reg.get(abIndex).getQlty();
                        fullsize = registerListRM2Reg.get(abIndex).getFs_z();
                        broken = registerListRM2Reg.get(abIndex).getBr_z();
                        nett = registerListRM2Reg.get(abIndex).getNet_z();
                        cat = registerListRM2Reg.get(abIndex).getSpec();
                        man_quan = registerListRM2Reg.get(abIndex).getQnty();
                        unit_val = registerListRM2Reg.get(abIndex).getUnit();
                        man_unplace = registerListRM2Reg.get(abIndex).getUl_place();
                        man_unaccnt = registerListRM2Reg.get(abIndex).getUl_name();
                        man_drvname = registerListRM2Reg.get(abIndex).getDr_name();
                        man_drvnum = registerListRM2Reg.get(abIndex).getDr_mobile();
                        man_trnname = registerListRM2Reg.get(abIndex).getTr_name();
                        man_trnnum = registerListRM2Reg.get(abIndex).getTr_mobile();
                        man_sprunload = registerListRM2Reg.get(abIndex).getSr_name();
                        man_sprnum = registerListRM2Reg.get(abIndex).getSr_mobile();
                        man_matname = registerListRM2Reg.get(abIndex).getMat_name();
                        man_matnum = registerListRM2Reg.get(abIndex).getMat_mobile();
                        man_rem = registerListRM2Reg.get(abIndex).getRemarks();
                        l_place = registerListRM2Reg.get(abIndex).getL_place();
                        latt = registerListRM2Reg.get(abIndex).getLat();
                        lngg = registerListRM2Reg.get(abIndex).getLongvalues();

                        // Catches network, parsing and body-building errors for this record, so
                        // the record stays in the database and is tried again on a later
                        // broadcast.
                        try {
                            //Create a new HttpClient and Post Header
                            HttpClient httpClient = new DefaultHttpClient();
                            // Forces HTTP/1.1 on this client. Each record gets its own new client
                            // instance.
                            httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);


                            // RM-2 records go to the RM2registeration endpoint; the other sections
                            // use their own constants.
                            impath = Constant.RM2registeration;
                            HttpPost httpPost = new HttpPost(impath);

                            // The same boundary string is set on the header and on the builder
                            // below, so the parts are split on the boundary the header declares.
                            String boundary = "-------------" + System.currentTimeMillis();
                            // long plus int is added as numbers before the string is joined, so if
                            // the clock reads 5000 in all four calls, the names are 5000.png,
                            // 5001.png, 5002.png and 5003.png.
                            String fileNamee1 = System.currentTimeMillis() + ".png";
                            String fileNamee2 = System.currentTimeMillis() + 1 + ".png";
                            String fileNamee3 = System.currentTimeMillis() + 2 + ".png";
                            String fileNamee4 = System.currentTimeMillis() + 3 + ".png";
                            // Sets Content-type by hand with the boundary; it must stay in step
                            // with setBoundary below or the server cannot split the parts.
                            httpPost.setHeader("Content-type", "multipart/form-data; boundary=" + boundary);

                            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                            // Browser-compatible mode writes the minimal part headers a form
                            // upload from a browser would use.
                            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                            multipartEntityBuilder.setBoundary(boundary);

                            try {
                                // A part is added only for an image that was actually read. A null
                                // or zero-length array leaves out that imageN field entirely
                                // instead of sending an empty file.
                                if (imageBytes != null && imageBytes.length > 0) {
                                    multipartEntityBuilder.addPart("image1", new ByteArrayBody(imageBytes, ContentType.MULTIPART_FORM_DATA, fileNamee1));
                                }
                                if (imageBytes2 != null && imageBytes2.length > 0) {
                                    multipartEntityBuilder.addPart("image2", new ByteArrayBody(imageBytes2, ContentType.MULTIPART_FORM_DATA, fileNamee2));
                                }
                                if (imageBytes3 != null && imageBytes3.length > 0) {
                                    multipartEntityBuilder.addPart("image3", new ByteArrayBody(imageBytes3, ContentType.MULTIPART_FORM_DATA, fileNamee3));
                                }
                                if (imageBytes4 != null && imageBytes4.length > 0) {
                                    multipartEntityBuilder.addPart("image4", new ByteArrayBody(imageBytes4, ContentType.MULTIPART_FORM_DATA, fileNamee4));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // Text fields follow the images. Their keys are the names the RM-2
                            // endpoint reads, and each value comes from the shared fields set at
                            // the top of the iteration.
                            multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
                            multipartEntityBuilder.addPart("man_dt", new StringBody(man_dat));
                            multipartEntityBuilder.addPart("man_time", new StringBody(man_time));
                            multipartEntityBuilder.addPart("sitename", new StringBody(man_site));
                            multipartEntityBuilder.addPart("location", new StringBody(man_loc));
                            multipartEntityBuilder.addPart("vnum", new StringBody(man_vnum));
                            multipartEntityBuilder.addPart("material", new StringBody(man_mat));
                            multipartEntityBuilder.addPart("qlty", new StringBody(man_quality));
                            multipartEntityBuilder.addPart("qnty", new StringBody(man_quan));
                            multipartEntityBuilder.addPart("unit", new StringBody(unit_val));
                            multipartEntityBuilder.addPart("ul_place", new StringBody(man_unplace));
                            multipartEntityBuilder.addPart("ul_name", new StringBody(man_unaccnt));
                            multipartEntityBuilder.addPart("dr_name", new StringBody(man_drvname));
                            multipartEntityBuilder.addPart("dr_mobile", new StringBody(man_drvnum));
                            multipartEntityBuilder.addPart("tr_name", new StringBody(man_trnname));
                            multipartEntityBuilder.addPart("tr_mobile", new StringBody(man_trnnum));
                            multipartEntityBuilder.addPart("sr_name", new StringBody(man_sprunload));
                            multipartEntityBuilder.addPart("sr_mobile", new StringBody(man_sprnum));
                            multipartEntityBuilder.addPart("sr_id", new StringBody(userid));
                            multipartEntityBuilder.addPart("mat_name", new StringBody(man_matname));
                            multipartEntityBuilder.addPart("mat_mobile", new StringBody(man_matnum));
                            multipartEntityBuilder.addPart("remarks", new StringBody(man_rem));
                            multipartEntityBuilder.addPart("mobile_dt", new StringBody(curr_dat));
                            multipartEntityBuilder.addPart("mobile_time", new StringBody(curr_time));
                            multipartEntityBuilder.addPart("locid", new StringBody(rmnumber2));
                            // The x and y parts of the full-size, broken and net groups are always
                            // sent as "0"; only the z values come from the record.
                            multipartEntityBuilder.addPart("fs_x", new StringBody("0"));
                            multipartEntityBuilder.addPart("fs_y", new StringBody("0"));
                            multipartEntityBuilder.addPart("fs_z", new StringBody(fullsize));
                            multipartEntityBuilder.addPart("br_x", new StringBody("0"));
                            multipartEntityBuilder.addPart("br_y", new StringBody("0"));
                            multipartEntityBuilder.addPart("br_z", new StringBody(broken));
                            multipartEntityBuilder.addPart("net_x", new StringBody("0"));
                            multipartEntityBuilder.addPart("net_y", new StringBody("0"));
                            multipartEntityBuilder.addPart("net_z", new StringBody(nett));
                            multipartEntityBuilder.addPart("l_place", new StringBody(l_place));
                            // latt and lngg are Strings, so String.valueOf leaves them unchanged
                            // and turns null into "null".
                            multipartEntityBuilder.addPart("lat", new StringBody(String.valueOf(latt)));
                            multipartEntityBuilder.addPart("long", new StringBody(String.valueOf(lngg)));
                            multipartEntityBuilder.addPart("spec", new StringBody(cat));
                            // build() assembles all image and text parts in the order they were
                            // added.
                            httpPost.setEntity(multipartEntityBuilder.build());

                            // Blocks this background thread until the server answers or the client
                            // throws; a thrown error lands in the inner catch and keeps the row.
                            HttpResponse httpResponse = httpClient.execute(httpPost);
                            StatusLine statusLine = httpResponse.getStatusLine();

                            // Only 200 and 201 lead to a possible delete. The JSON body must also
                            // report "status" as the exact string "true".
                            if (statusLine.getStatusCode() == HttpStatus.SC_OK || statusLine.getStatusCode() == HttpStatus.SC_CREATED) {
                                mResponse = convertStreamToString(httpResponse.getEntity().getContent());
                                Log.e(TAG, "mResponse " + mResponse);
                                // A body that is not valid JSON, or that has no "status" key,
                                // throws here. The catch below then keeps the row for a retry.
                                JSONObject json = new JSONObject(mResponse);
                                if (json.getString("status").equals("true")) {
                                    Log.e(TAG, "statusTrue " + json.getString("status"));
                                    // Deletes by the record's own id from the database only, not
                                    // from the snapshot list, so the index-based loop stays valid.
                                    databaseHelper.deleteRowRM2Reg(registerListRM2Reg.get(abIndex).getRm2Id());
                                }else {
                                    Log.e(TAG, "statusFalse " + json.getString("status"));
                                }

                            } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                                // On 400 the body is read and printed, and the row is kept; it
                                // will be sent again on the next pass unless it changes.
                                mResponse = convertStreamToString(httpResponse.getEntity().getContent());
                                System.out.println("rm_number  reponse1----> " + mResponse.toString());
                            } else {
                                // Any other status keeps the row and marks mResponse with a fixed
                                // failure text.
                                mResponse = "connectionFailure";

                            }
                            Log.e(TAG, "View Check Data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // Catches anything thrown outside the inner try while reading this record,
                        // logs the message and goes on to the next index.
                        Log.e(TAG, e.getMessage());
                    }
                }
            }

            // RM-1 Register Data
            if (registerListRMReg.size() == 0) {
                // An empty RM-1 snapshot only logs, and the RM-3 section runs next.
                Log.e(TAG, "NO List RM Register offline");
            } else {

                Log.e(TAG, "registerListRMReg " + registerListRMReg);
                // RM-1 records are sent after RM-2 ones. The body is built straight from the
                // record getters rather than through shared fields.
                for (int abIndex = 0; abIndex < registerListRMReg.size(); abIndex++) {
                    try {
                        // Image file names of the current RM-1 record, resolved against the cache
                        // directory when read.
                        rm_image1 = registerListRMReg.get(abIndex).getImage1();
                        rm_image2 = registerListRMReg.get(abIndex).getImage2();
                        rm_image3 = registerListRMReg.get(abIndex).getImage3();
                        rm_image4 = registerListRMReg.get(abIndex).getImage4();
                        Log.e(TAG, "image1 " + rm_image1);
                        // A missing file or empty name gives null here, and that image part is
                        // simply left out.
                        rm_imageBytes = getBytesFromFile(rm_image1);
                        rm_imageBytes2 = getBytesFromFile(rm_image2);
                        rm_imageBytes3 = getBytesFromFile(rm_image3);
                        rm_imageBytes4 = getBytesFromFile(rm_image4);


                        try {
                            //Create a new HttpClient and Post Header
                            HttpClient httpClient = new DefaultHttpClient();
                            httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);


                            // RM-1 records post to the RM1registeration endpoint.
                            impath = Constant.RM1registeration;
                            HttpPost httpPost = new HttpPost(impath);

                            // Boundary and file names are built the same way as in the RM-2
                            // section, from the current clock value.
                            String boundary = "-------------" + System.currentTimeMillis();
                            String fileNamee1 = System.currentTimeMillis() + ".png";
                            String fileNamee2 = System.currentTimeMillis() +1 + ".png";
                            String fileNamee3 = System.currentTimeMillis() +2 + ".png";
                            String fileNamee4 = System.currentTimeMillis() +3 + ".png";
                            httpPost.setHeader("Content-type", "multipart/form-data; boundary=" + boundary);

                            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                            multipartEntityBuilder.setBoundary(boundary);

                            try {
                                // The same rule as the RM-2 section: only images with bytes become
                                // parts.
                                if (rm_imageBytes != null && rm_imageBytes.length > 0) {
                                    multipartEntityBuilder.addPart("image1", new ByteArrayBody(rm_imageBytes, ContentType.MULTIPART_FORM_DATA, fileNamee1));
                                }
                                if (rm_imageBytes2 != null && rm_imageBytes2.length > 0) {
                                    multipartEntityBuilder.addPart("image2", new ByteArrayBody(rm_imageBytes2, ContentType.MULTIPART_FORM_DATA, fileNamee2));
                                }
                                if (rm_imageBytes3 != null && rm_imageBytes3.length > 0) {
                                    multipartEntityBuilder.addPart("image3", new ByteArrayBody(rm_imageBytes3, ContentType.MULTIPART_FORM_DATA, fileNamee3));
                                }
                                if (rm_imageBytes4 != null && rm_imageBytes4.length > 0) {
                                    multipartEntityBuilder.addPart("image4", new ByteArrayBody(rm_imageBytes4, ContentType.MULTIPART_FORM_DATA, fileNamee4));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // RM-1 sends the shared fields of RM-2 (without the fixed x and y
                            // zeros or spec) plus its own dimension and total fields; sr_id and
                            // locid come from the record itself.
                            multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
                            multipartEntityBuilder.addPart("man_dt", new StringBody(registerListRMReg.get(abIndex).getMan_dt()));
                            multipartEntityBuilder.addPart("man_time", new StringBody(registerListRMReg.get(abIndex).getMan_time()));
                            multipartEntityBuilder.addPart("sitename", new StringBody(registerListRMReg.get(abIndex).getSitename()));
                            multipartEntityBuilder.addPart("location", new StringBody(registerListRMReg.get(abIndex).getLocation()));
                            multipartEntityBuilder.addPart("vnum", new StringBody(registerListRMReg.get(abIndex).getVnum()));
                            multipartEntityBuilder.addPart("material", new StringBody(registerListRMReg.get(abIndex).getMaterial()));
                            multipartEntityBuilder.addPart("qlty", new StringBody(registerListRMReg.get(abIndex).getQlty()));
                            multipartEntityBuilder.addPart("qnty", new StringBody(registerListRMReg.get(abIndex).getQnty()));
                            multipartEntityBuilder.addPart("unit", new StringBody(registerListRMReg.get(abIndex).getUnit()));
                            multipartEntityBuilder.addPart("ul_place", new StringBody(registerListRMReg.get(abIndex).getUl_place()));
                            multipartEntityBuilder.addPart("ul_name", new StringBody(registerListRMReg.get(abIndex).getUl_name()));
                            multipartEntityBuilder.addPart("dr_name", new StringBody(registerListRMReg.get(abIndex).getDr_name()));
                            multipartEntityBuilder.addPart("dr_mobile", new StringBody(registerListRMReg.get(abIndex).getDr_mobile()));
                            multipartEntityBuilder.addPart("tr_name", new StringBody(registerListRMReg.get(abIndex).getTr_name()));
                            multipartEntityBuilder.addPart("tr_mobile", new StringBody(registerListRMReg.get(abIndex).getTr_mobile()));
                            multipartEntityBuilder.addPart("sr_name", new StringBody(registerListRMReg.get(abIndex).getSr_name()));
                            multipartEntityBuilder.addPart("sr_mobile", new StringBody(registerListRMReg.get(abIndex).getSr_mobile()));
                            multipartEntityBuilder.addPart("sr_id", new StringBody(registerListRMReg.get(abIndex).getSr_id()));
                            multipartEntityBuilder.addPart("mat_name", new StringBody(registerListRMReg.get(abIndex).getMat_name()));
                            multipartEntityBuilder.addPart("mat_mobile", new StringBody(registerListRMReg.get(abIndex).getMat_mobile()));
                            multipartEntityBuilder.addPart("remarks", new StringBody(registerListRMReg.get(abIndex).getRemarks()));
                            multipartEntityBuilder.addPart("mobile_dt", new StringBody(registerListRMReg.get(abIndex).getMobile_dt()));
                            multipartEntityBuilder.addPart("mobile_time", new StringBody(registerListRMReg.get(abIndex).getMobile_time()));
                            multipartEntityBuilder.addPart("locid", new StringBody(registerListRMReg.get(abIndex).getLocid()));
                            multipartEntityBuilder.addPart("l_place", new StringBody(registerListRMReg.get(abIndex).getL_place()));
                            // Joining with "" turns the latitude into text, so a null latitude is
                            // sent as "null"; the longitude below works the same way.
                            multipartEntityBuilder.addPart("lat", new StringBody(registerListRMReg.get(abIndex).getLat()+""));
                            multipartEntityBuilder.addPart("long", new StringBody(""+registerListRMReg.get(abIndex).getLongvalues()));
                            // Four parts per group (l, b, h and v) for the bm, re, tk, ls and dd
                            // groups, all taken from the record as stored.
                            multipartEntityBuilder.addPart("bm_l", new StringBody(registerListRMReg.get(abIndex).getBm_l()));
                            multipartEntityBuilder.addPart("bm_b", new StringBody(registerListRMReg.get(abIndex).getBm_b()));
                            multipartEntityBuilder.addPart("bm_h", new StringBody(registerListRMReg.get(abIndex).getBm_h()));
                            multipartEntityBuilder.addPart("bm_v", new StringBody(registerListRMReg.get(abIndex).getBm_v()));
                            multipartEntityBuilder.addPart("re_l", new StringBody(registerListRMReg.get(abIndex).getRe_l()));
                            multipartEntityBuilder.addPart("re_b", new StringBody(registerListRMReg.get(abIndex).getRe_b()));
                            multipartEntityBuilder.addPart("re_h", new StringBody(registerListRMReg.get(abIndex).getRe_h()));
                            multipartEntityBuilder.addPart("re_v", new StringBody(registerListRMReg.get(abIndex).getRe_v()));
                            multipartEntityBuilder.addPart("tk_l", new StringBody(registerListRMReg.get(abIndex).getTk_l()));
                            multipartEntityBuilder.addPart("tk_b", new StringBody(registerListRMReg.get(abIndex).getTk_b()));
                            multipartEntityBuilder.addPart("tk_h", new StringBody(registerListRMReg.get(abIndex).getTk_h()));
                            multipartEntityBuilder.addPart("tk_v", new StringBody(registerListRMReg.get(abIndex).getTk_v()));
                            multipartEntityBuilder.addPart("ls_l", new StringBody(registerListRMReg.get(abIndex).getLs_l()));
                            multipartEntityBuilder.addPart("ls_b", new StringBody(registerListRMReg.get(abIndex).getLs_b()));
                            multipartEntityBuilder.addPart("ls_h", new StringBody(registerListRMReg.get(abIndex).getLs_h()));
                            multipartEntityBuilder.addPart("ls_v", new StringBody(registerListRMReg.get(abIndex).getLs_v()));
                            multipartEntityBuilder.addPart("dd_l", new StringBody(registerListRMReg.get(abIndex).getDd_l()));
                            multipartEntityBuilder.addPart("dd_b", new StringBody(registerListRMReg.get(abIndex).getDd_b()));
                            multipartEntityBuilder.addPart("dd_h", new StringBody(registerListRMReg.get(abIndex).getDd_h()));
                            multipartEntityBuilder.addPart("dd_v", new StringBody(registerListRMReg.get(abIndex).getDd_v()));
                            // The total fields are sent as stored; nothing in this method computes
                            // or checks them.
                            multipartEntityBuilder.addPart("total_load", new StringBody(registerListRMReg.get(abIndex).getTotal_load()));
                            multipartEntityBuilder.addPart("total_empty", new StringBody(registerListRMReg.get(abIndex).getTotal_empty()));
                            multipartEntityBuilder.addPart("total_nett", new StringBody(registerListRMReg.get(abIndex).getTotal_nett()));
                            httpPost.setEntity(multipartEntityBuilder.build());

                            HttpResponse httpResponse = httpClient.execute(httpPost);
                            StatusLine statusLine = httpResponse.getStatusLine();

                            // The same acceptance rule as RM-2: a 200 or 201 response whose JSON
                            // status is "true".
                            if (statusLine.getStatusCode() == HttpStatus.SC_OK || statusLine.getStatusCode() == HttpStatus.SC_CREATED) {
                                mResponse = convertStreamToString(httpResponse.getEntity().getContent());
                                Log.e(TAG, "mResponse " + mResponse);
                                JSONObject json = new JSONObject(mResponse);
                                if (json.getString("status").equals("true")) {
                                    Log.e(TAG, "statusTrue " + json.getString("status"));
                                    // Removes the accepted RM-1 row by its id; rows that fail stay
                                    // for the next broadcast.
                                    databaseHelper.deleteRowRMReg(registerListRMReg.get(abIndex).getRmId());
                                }else {
                                    Log.e(TAG, "statusFalse " + json.getString("status"));
                                }

                            } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                                mResponse = convertStreamToString(httpResponse.getEntity().getContent());
                                System.out.println("rm_number  reponse1----> " + mResponse.toString());
                            } else {
                                mResponse = "connectionFailure";

                            }
                            Log.e(TAG, "View Check Data");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Adding "" keeps a null exception message from being passed to Log.e.
                            Log.e(TAG,e.getMessage()+"");
                        }
                    } catch (Exception e) {
                        // Catches anything outside the inner request block for this record and
                        // goes on to the next one.
                        Log.e(TAG, "error throw "+e.getMessage());
                    }
                }
            }

            // RM-3 Register Data
            if (registerListRM3Reg.size() == 0) {
                Log.e(TAG, "registerListRM3Reg no records ");
            } else {
                Log.e(TAG, "registerListRM3Reg size " + registerListRM3Reg.size());
                // RM-3 records are sent third. Their body has fewer fields and carries the
                // record's main content in a single "data" part.
                for (int i = 0; i < registerListRM3Reg.size(); i++) {
                    try {

                        // Image file names of the current RM-3 record, read through the same
                        // cache-directory lookup.
                        rm3_image1 = registerListRM3Reg.get(i).getImage1();
                        rm3_image2 = registerListRM3Reg.get(i).getImage2();
                        rm3_image3 = registerListRM3Reg.get(i).getImage3();
                        rm3_image4 = registerListRM3Reg.get(i).getImage4();
                        Log.e(TAG, "image1 " + rm3_image1);
                        rm3_imageBytes = getBytesFromFile(rm3_image1);
                        rm3_imageBytes2 = getBytesFromFile(rm3_image2);
                        rm3_imageBytes3 = getBytesFromFile(rm3_image3);
                        rm3_imageBytes4 = getBytesFromFile(rm3_image4);

                        try {
                            //Create a new HttpClient and Post Header
                            HttpClient httpClient = new DefaultHttpClient();
                            httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);


                            // RM-3 records post to the RM3registeration endpoint.
                            impath = Constant.RM3registeration;
                            HttpPost httpPost = new HttpPost(impath);

                            String boundary = "-------------" + System.currentTimeMillis();
                            String fileNamee1 = System.currentTimeMillis() + ".png";
                            String fileNamee2 = System.currentTimeMillis() + 1 + ".png";
                            String fileNamee3 = System.currentTimeMillis() + 2 + ".png";
                            String fileNamee4 = System.currentTimeMillis() + 3 + ".png";
                            httpPost.setHeader("Content-type", "multipart/form-data; boundary=" + boundary);

                            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                            multipartEntityBuilder.setBoundary(boundary);

                            try {
                                // Only images that were read become parts; a null or empty array
                                // is skipped.
                                if (rm3_imageBytes != null && rm3_imageBytes.length > 0) {
                                    multipartEntityBuilder.addPart("image1", new ByteArrayBody(rm3_imageBytes, ContentType.MULTIPART_FORM_DATA, fileNamee1));
                                }
                                if (rm3_imageBytes2 != null && rm3_imageBytes2.length > 0) {
                                    multipartEntityBuilder.addPart("image2", new ByteArrayBody(rm3_imageBytes2, ContentType.MULTIPART_FORM_DATA, fileNamee2));
                                }
                                if (rm3_imageBytes3 != null && rm3_imageBytes3.length > 0) {
                                    multipartEntityBuilder.addPart("image3", new ByteArrayBody(rm3_imageBytes3, ContentType.MULTIPART_FORM_DATA, fileNamee3));
                                }
                                if (rm3_imageBytes4 != null && rm3_imageBytes4.length > 0) {
                                    multipartEntityBuilder.addPart("image4", new ByteArrayBody(rm3_imageBytes4, ContentType.MULTIPART_FORM_DATA, fileNamee4));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
                            multipartEntityBuilder.addPart("man_dt", new StringBody(registerListRM3Reg.get(i).getMan_dt()));
                            multipartEntityBuilder.addPart("man_time", new StringBody(registerListRM3Reg.get(i).getMan_time()));
                            multipartEntityBuilder.addPart("sr_id", new StringBody(registerListRM3Reg.get(i).getSr_id()));
                            // RM-3 uses the keys "manSite", "man_loc" and "category_val", not the
                            // "sitename" and "location" keys of RM-1 and RM-2.
                            multipartEntityBuilder.addPart("manSite", new StringBody(registerListRM3Reg.get(i).getManSite()));
                            multipartEntityBuilder.addPart("man_loc", new StringBody(registerListRM3Reg.get(i).getMan_loc()));
                            multipartEntityBuilder.addPart("category_val", new StringBody(registerListRM3Reg.get(i).getCategory_val()));
                            multipartEntityBuilder.addPart("mobile_dt", new StringBody(registerListRM3Reg.get(i).getMobile_dt()));
                            multipartEntityBuilder.addPart("mobile_time", new StringBody(registerListRM3Reg.get(i).getMobile_time()));
                            multipartEntityBuilder.addPart("locid", new StringBody(registerListRM3Reg.get(i).getLocid()));
                            multipartEntityBuilder.addPart("lat", new StringBody(registerListRM3Reg.get(i).getLat()));
                            multipartEntityBuilder.addPart("long", new StringBody(registerListRM3Reg.get(i).getLongvalues()));
                            // The "data" part is sent exactly as the record returns it; no
                            // encoding is applied here.
                            multipartEntityBuilder.addPart("data", new StringBody(registerListRM3Reg.get(i).getData()));
                            httpPost.setEntity(multipartEntityBuilder.build());

                            HttpResponse httpResponse = httpClient.execute(httpPost);
                            StatusLine statusLine = httpResponse.getStatusLine();

                            // A row is deleted only on 200 or 201 with a JSON status of "true",
                            // the same as the other sections.
                            if (statusLine.getStatusCode() == HttpStatus.SC_OK || statusLine.getStatusCode() == HttpStatus.SC_CREATED) {
                                mResponse = convertStreamToString(httpResponse.getEntity().getContent());
                                Log.e(TAG, "mResponse " + mResponse);
                                JSONObject json = new JSONObject(mResponse);
                                if (json.getString("status").equals("true")) {
                                    Log.e(TAG, "statusTrue " + json.getString("status"));
                                    // Deletes the accepted RM-3 row by its id; the snapshot list
                                    // is not changed.
                                    databaseHelper.deleteRowRM3Reg(registerListRM3Reg.get(i).getRm3Id());
                                }else {
                                    Log.e(TAG, "statusFalse " + json.getString("status"));
                                }

                            } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                                mResponse = convertStreamToString(httpResponse.getEntity().getContent());
                                System.out.println("rm_number  reponse1----> " + mResponse.toString());
                            } else {
                                mResponse = "connectionFailure";

                            }
                            Log.e(TAG, "View Check Data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            // RM-4 Register Data
            if (registerListRM4Reg.size() == 0) {
                Log.e(TAG, "registerListRM4Reg no records ");
            } else {
                // RM-4 records are sent last; unlike the other sections, this branch logs no size
                // before the loop.
                for (int i = 0; i < registerListRM4Reg.size(); i++) {
                    try {

                        // Image file names of the current RM-4 record.
                        rm4_image1 = registerListRM4Reg.get(i).getImage1();
                        rm4_image2 = registerListRM4Reg.get(i).getImage2();
                        rm4_image3 = registerListRM4Reg.get(i).getImage3();
                        rm4_image4 = registerListRM4Reg.get(i).getImage4();
                        Log.e(TAG, "image1 " + rm4_image1);
                        rm4_imageBytes = getBytesFromFile(rm4_image1);
                        rm4_imageBytes2 = getBytesFromFile(rm4_image2);
                        rm4_imageBytes3 = getBytesFromFile(rm4_image3);
                        rm4_imageBytes4 = getBytesFromFile(rm4_image4);

                        try {
                            //Create a new HttpClient and Post Header
                            HttpClient httpClient = new DefaultHttpClient();
                            httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);


                            // RM-4 records post to the RM4registeration endpoint.
                            impath = Constant.RM4registeration;
                            HttpPost httpPost = new HttpPost(impath);

                            String boundary = "-------------" + System.currentTimeMillis();
                            String fileNamee1 = System.currentTimeMillis() + ".png";
                            String fileNamee2 = System.currentTimeMillis() + 1 + ".png";
                            String fileNamee3 = System.currentTimeMillis() + 2 + ".png";
                            String fileNamee4 = System.currentTimeMillis() + 3 + ".png";
                            httpPost.setHeader("Content-type", "multipart/form-data; boundary=" + boundary);

                            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                            multipartEntityBuilder.setBoundary(boundary);

                            try {
                                // Same image rule as the other sections: non-null, non-empty
                                // arrays only.
                                if (rm4_imageBytes != null && rm4_imageBytes.length > 0) {
                                    multipartEntityBuilder.addPart("image1", new ByteArrayBody(rm4_imageBytes, ContentType.MULTIPART_FORM_DATA, fileNamee1));
                                }
                                if (rm4_imageBytes2 != null && rm4_imageBytes2.length > 0) {
                                    multipartEntityBuilder.addPart("image2", new ByteArrayBody(rm4_imageBytes2, ContentType.MULTIPART_FORM_DATA, fileNamee2));
                                }
                                if (rm4_imageBytes3 != null && rm4_imageBytes3.length > 0) {
                                    multipartEntityBuilder.addPart("image3", new ByteArrayBody(rm4_imageBytes3, ContentType.MULTIPART_FORM_DATA, fileNamee3));
                                }
                                if (rm4_imageBytes4 != null && rm4_imageBytes4.length > 0) {
                                    multipartEntityBuilder.addPart("image4", new ByteArrayBody(rm4_imageBytes4, ContentType.MULTIPART_FORM_DATA, fileNamee4));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
                            multipartEntityBuilder.addPart("man_dt", new StringBody(registerListRM4Reg.get(i).getMan_dt()));
                            multipartEntityBuilder.addPart("man_time", new StringBody(registerListRM4Reg.get(i).getMan_time()));
                            // RM-4 sends "site" and "reference" in place of the site and location
                            // keys used by the other sections.
                            multipartEntityBuilder.addPart("site", new StringBody(registerListRM4Reg.get(i).getSite()));
                            multipartEntityBuilder.addPart("reference", new StringBody(registerListRM4Reg.get(i).getReference()));
                            multipartEntityBuilder.addPart("sr_id", new StringBody(registerListRM4Reg.get(i).getSr_id()));
                            multipartEntityBuilder.addPart("category_val", new StringBody(registerListRM4Reg.get(i).getCategory_val()));
                            multipartEntityBuilder.addPart("remarks", new StringBody(registerListRM4Reg.get(i).getRemarks()));
                            multipartEntityBuilder.addPart("mobile_dt", new StringBody(registerListRM4Reg.get(i).getMobile_dt()));
                            multipartEntityBuilder.addPart("mobile_time", new StringBody(registerListRM4Reg.get(i).getMobile_time()));
                            multipartEntityBuilder.addPart("locid", new StringBody(registerListRM4Reg.get(i).getLocid()));
                            multipartEntityBuilder.addPart("lat", new StringBody(registerListRM4Reg.get(i).getLat()));
                            multipartEntityBuilder.addPart("long", new StringBody(registerListRM4Reg.get(i).getLongvalues()));
                            httpPost.setEntity(multipartEntityBuilder.build());
                            HttpResponse httpResponse = httpClient.execute(httpPost);
                            StatusLine statusLine = httpResponse.getStatusLine();

                            // Same acceptance rule: a 200 or 201 status and a JSON status of
                            // "true".
                            if (statusLine.getStatusCode() == HttpStatus.SC_OK || statusLine.getStatusCode() == HttpStatus.SC_CREATED) {
                                mResponse = convertStreamToString(httpResponse.getEntity().getContent());
                                Log.e(TAG, "mResponse " + mResponse);
                                JSONObject json = new JSONObject(mResponse);
                                if (json.getString("status").equals("true")) {
                                    Log.e(TAG, "statusTrue " + json.getString("status"));
                                    // Deletes the accepted RM-4 row by its id; rejected or failed
                                    // rows stay for the next broadcast.
                                    databaseHelper.deleteRowRM4Reg(registerListRM4Reg.get(i).getRm4Id());
                                }else {
                                    Log.e(TAG, "statusFalse " + json.getString("status"));
                                }

                            } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                                mResponse = convertStreamToString(httpResponse.getEntity().getContent());
                                System.out.println("rm_number  reponse1----> " + mResponse.toString());
                            } else {
                                mResponse = "connectionFailure";

                            }
                            Log.e(TAG, "View Check Data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        // The handle opened above is not used again.
        db.close();
    }


    /**
     * Reads the stream line by line into one string and always closes the stream. An IOException
     * part-way through returns the text read up to that point.
     */
    public static String convertStreamToString(InputStream inputStream) {
        // Wraps the stream in a reader with an 8192-character buffer, so a body is read in large
        // chunks rather than byte by byte.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8192);
        StringBuilder stringBuilder = new StringBuilder();

        String line = null;
        try {
            // readLine drops line endings, so "\n" is added back after each line; a one-line body
            // such as {"status":"true"} comes back with one trailing newline.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the response stream whether or not the read loop
                // threw.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns an empty string for an empty body, which JSONObject then fails to parse.
        return stringBuilder.toString();
    }

    /**
     * Returns the full contents of a file named relative to the app cache directory. It gives null
     * for a null or empty name and for any read error, and callers treat null as "no image".
     */
    private byte[] getBytesFromFile(String filePath) {
        try {
            Log.e(TAG, "File name:" + filePath);
            // Null and empty names skip the file access and fall through to return null.
            if (filePath != null && !filePath.isEmpty()) {
                // The name is resolved under getCacheDir(), so image paths stored in the database
                // must be relative to that directory.
                FileInputStream fin = new FileInputStream(new File(mContext.getCacheDir(), filePath));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                // Copies in 1024-byte chunks. A 2500-byte file is read as 1024, 1024 and 452
                // bytes, and the next read returns -1 and ends the loop.
                byte[] bbuf = new byte[1024];
                int len;
                // read returns -1 at end of file, so the loop condition ends on it; a full-sized
                // buffer never gives 0.
                while ((len = fin.read(bbuf, 0, bbuf.length)) > 0)
                    baos.write(bbuf, 0, len);

                baos.flush();
                fin.close();
                // The returned array has the exact file length, so an empty file gives a
                // zero-length array, which the callers also skip.
                return baos.toByteArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a null or empty path and after any caught exception.
        return null;
    }
}
