/*
 * Uploads locally stored register records to a server when a connectivity broadcast arrives and a
 * network is connected. onReceive moves the work to a worker thread under a class-wide lock and
 * loads four kinds of pending rows from DatabaseHelper into instance lists. If the device is
 * online, loadData calls onVersionCheck, which runs uploadData only when the installed version
 * name equals the one scraped from the app's store page. uploadData sends each row as a multipart
 * POST with up to four cached image files and deletes the row once the server replies with status
 * true, so unsent or rejected rows stay for the next broadcast. The methods share data through
 * instance fields instead of parameters, so mContext and the lists must be set before the other
 * methods run.
 */
package com.mm.pcprojects.netConnection;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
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
import org.jsoup.Jsoup;

/**
 * Every field below is rewritten during a sync, and the lock taken in onReceive keeps two syncs
 * from running at the same time and overwriting each other's values.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Log tag built from the class name; it is used by most log calls here, while onVersionCheck
     * and onPostExecute also log under tags of their own.
     */
    private static final String TAG = NetworkChangeReceiver.class.getSimpleName();

    /**
     * Called on the main thread for each broadcast this receiver gets. It returns as soon as the
     * worker thread has started, so the database reads, the store page fetch and the blocking HTTP
     * calls never run on the main thread.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The reads and uploads run on their own thread, off the main thread, one sync at a time
        // across the app (the menu sync, the alarm and this receiver share the lock), and the
        // broadcast is kept alive until they end.
        final PendingResult pendingResult = goAsync();
        // A plain thread rather than a pool, so each broadcast gets its own worker; a second
        // broadcast's worker waits on the lock below until the first one ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (DatabaseHelper.class) {
                    try {
                        // mContext must be set first, because checkForInternet, getBytesFromFile,
                        // uploadData and VersionChecker all read it.
                        mContext = context;
                        String action = intent.getAction();
                        // A new helper for each broadcast; uploadData later deletes confirmed rows
                        // through this same instance.
                        databaseHelper = new DatabaseHelper(context);
                        apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        registerListRMReg = new ArrayList<>();
                        registerListRM2Reg = new ArrayList<>();
                        registerListRM3Reg = new ArrayList<>();
                        registerListRM4Reg = new ArrayList<>();
                        // The four lists are filled before the connectivity check, so the database
                        // is read even when offline. uploadData iterates these snapshots and
                        // deletes rows only in the database, never from the lists, so loop indexes
                        // stay valid while rows are removed.
                        registerListRMReg = databaseHelper.getAllRMRegister();
                        registerListRM2Reg = databaseHelper.getAllRM2Register();
                        registerListRM3Reg = databaseHelper.getAllRM3Register();
                        registerListRM4Reg = databaseHelper.getAllRM4Register();
                        boolean internetChecked = checkForInternet();
                        // For any other action nothing is done, but the finally block still
                        // finishes the broadcast.
                        if (action.equals(CONNECTIVITY_ACTION)) {
                            if (internetChecked) {
                                loadData();
                            } else {
                                updateUI();
                            }
                        }
                    } finally {
                        // Runs on normal return and on an exception alike, so the PendingResult
                        // from goAsync is finished once for every broadcast, and the next sync can
                        // take the lock.
                        pendingResult.finish();
                    }
                }
            }
        }).start();
    }

    /**
     * Online path: onVersionCheck decides whether uploadData runs. The whole sync blocks this
     * worker thread, so the log line that follows only appears after every pass has returned.
     */
    void loadData() {
        onVersionCheck();
        Log.e(TAG, "Connect Connected");
    }

    /**
     * Offline path; it only logs, and all pending rows stay in the database for a later broadcast.
     */
    void updateUI() {
        Log.e(TAG, "DisConnect DisConnected");
    }

    /**
     * Same text as the platform constant ConnectivityManager.CONNECTIVITY_ACTION; onReceive
     * compares the incoming action with it using exact string equality.
     */
    public static final String CONNECTIVITY_ACTION
            = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Context of the current broadcast, kept so the helper methods can reach system services, the
     * cache directory, shared preferences and the package manager.
     */
    Context mContext;
    /**
     * Created in uploadData; its isconnectingToInternet result, stored in isInternetpresent, gates
     * all four upload passes as a second check after checkForInternet.
     */
    ConnectionDector cd;
    DatabaseHelper databaseHelper;
    Boolean isInternetpresent = false;
    SQLiteDatabase db = null;
    /**
     * dbname names the database that uploadData opens. acckey and userid come from
     * SharedPreference and the rmnumber values from MyPREFERENCES. mResponse holds the last server
     * body, or the marker text connectionFailure.
     */
    String acckey, userid, rmnumber, rmnumber2, rmnumber3, mResponse, dbname = "pcproject";
    /**
     * Pending rows of each register kind; onReceive replaces them with the DatabaseHelper results
     * at the start of every broadcast.
     */
    List<RMRegister> registerListRMReg = new ArrayList<>();
    List<RM2Register> registerListRM2Reg = new ArrayList<>();
    List<RM3Register> registerListRM3Reg = new ArrayList<>();
    List<RM4Register> registerListRM4Reg = new ArrayList<>();
    /**
     * Scratch values for the RM2 record being sent, overwritten on each pass of its loop. The rm_,
     * rm3_ and rm4_ names hold the cached image file names of the other three kinds.
     */
    String man_dat, man_time, man_site, man_loc, man_vnum, man_mat, man_quality, fullsize, broken,
            nett, cat, man_quan, unit_val, man_unplace, man_unaccnt, man_drvname, man_drvnum,
            man_trnname, man_trnnum, man_sprunload, man_sprnum, man_matname, man_matnum, man_rem,
            rm_image1, rm_image2, rm_image3, rm_image4,
            image1, image2, image3, image4,
            rm3_image1, rm3_image2, rm3_image3,
            rm3_image4, rm4_image1, rm4_image2,
            rm4_image3, rm4_image4;
    /**
     * Image contents read by getBytesFromFile for the record in progress, one group per register
     * kind. A null or empty array means that image part is left out of the request.
     */
    byte[] rm_imageBytes, rm_imageBytes2, rm_imageBytes3, rm_imageBytes4,
            imageBytes, imageBytes2, imageBytes3, imageBytes4,
            rm3_imageBytes, rm3_imageBytes2, rm3_imageBytes3, rm3_imageBytes4,
            rm4_imageBytes, rm4_imageBytes2, rm4_imageBytes3,
            rm4_imageBytes4;

    /**
     * More per-record scratch for the RM2 pass: device date and time, place and coordinates.
     * impath holds the endpoint of the request currently being built.
     */
    String curr_dat, curr_time, l_place, latt, lngg, impath;
    ApiInterface apiInterface;

    /**
     * Reads mContext, so it only works after onReceive has set it. getActiveNetworkInfo returns
     * null when no network is active, for example in flight mode, which gives false here, as does
     * a network that exists but is not yet connected.
     */
    public boolean checkForInternet() {
        ConnectivityManager connMgr = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Resolves the name inside the app's cache directory, not as an absolute path, and returns the
     * whole file as bytes. A null or empty name, a missing file or any read error gives null,
     * which the upload passes treat as no image for that slot.
     */
    private byte[] getBytesFromFile(String mfile) {

        File file = null;
        try {
            Log.e(TAG, "File name:" + mfile);
            if (mfile != null && !mfile.isEmpty()) {
                // A name holding directory parts is still resolved below getCacheDir, so stored
                // names must be relative to the cache directory.
                file = new File(mContext.getCacheDir(), mfile);
                FileInputStream fis = new FileInputStream(file);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                // read returns -1 at end of file, which ends the loop; a 2500-byte file is copied
                // in chunks of 1024, 1024 and 452 bytes.
                for (int readNum; (readNum = fis.read(buf, 0, buf.length)) > 0; ) {
                    bos.write(buf, 0, readNum);
                }

                bos.flush();
                fis.close();

                return bos.toByteArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs four upload passes in a fixed order, RM2, RM, RM3, then RM4, each working on its own
     * list. A failure on one record is caught and the loop moves to the next record, and only
     * records the server confirms are deleted from the database.
     */
    private void uploadData() {
        Log.e(TAG, "Uploading data View");
        cd = new ConnectionDector(mContext);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        isInternetpresent = cd.isconnectingToInternet();
        db = mContext.openOrCreateDatabase(dbname, Context.MODE_PRIVATE, null);

        // acckey goes into every request of all four passes. The rmnumber values read here are
        // only defaults; the RM2 pass replaces rmnumber2 and userid with each record's locid and
        // sr_id before sending.
        SharedPreferences sh = mContext.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        acckey = "" + SharedPreference.getDefaults(mContext, "accessKey");
        Log.e(TAG, "acckey " + (acckey.isEmpty() ? "missing" : "set"));
        userid = "" + SharedPreference.getDefaults(mContext, "userid");

        rmnumber = sh.getString("rmnumber", "");
        rmnumber2 = sh.getString("rmnumber2", "");
        rmnumber3 = sh.getString("rmnumber3", "");


        // When ConnectionDector reports no connection, no pass runs and every row waits for a
        // later broadcast, even though checkForInternet already passed.
        if (isInternetpresent) {
            // Each pass logs when its list is empty and moves on. The passes run one after another
            // on this thread, so a slow server delays every later pass.
            if (registerListRM2Reg.size() == 0) {
                Log.e(TAG, "registerListRM2Reg array size is zero");
            } else {

                Log.e(TAG, "registerListRM2Reg array size " + registerListRM2Reg.size());
                for (int i = 0; i < registerListRM2Reg.size(); i++) {
                    // Reading the record is kept apart from sending it: if any getter throws here,
                    // continue skips only this record, which stays in the database.
                    try {

                        image1 = registerListRM2Reg.get(i).getImage1();
                        image2 = registerListRM2Reg.get(i).getImage2();
                        image3 = registerListRM2Reg.get(i).getImage3();
                        image4 = registerListRM2Reg.get(i).getImage4();
                        Log.e(TAG, "image1 " + image1);


                        // Missing or unreadable images come back as null here and are skipped when
                        // the parts are added.
                        imageBytes = getBytesFromFile(image1);
                        imageBytes2 = getBytesFromFile(image2);
                        imageBytes3 = getBytesFromFile(image3);
                        imageBytes4 = getBytesFromFile(image4);


                        // Copied into shared fields because the parts below read these fields
                        // rather than the record itself.
                        curr_dat = registerListRM2Reg.get(i).getMobile_dt();
                        curr_time = registerListRM2Reg.get(i).getMobile_time();
                        // Overwrites the preference values loaded above, so each request carries
                        // the record's own sr_id and locid.
                        userid = registerListRM2Reg.get(i).getSr_id();
                        rmnumber2 = registerListRM2Reg.get(i).getLocid();
                        man_dat = registerListRM2Reg.get(i).getMan_dt();
                        man_time = registerListRM2Reg.get(i).getMan_time();
                        man_site = registerListRM2Reg.get(i).getSitename();
                        man_loc = registerListRM2Reg.get(i).getLocation();
                        man_vnum = registerListRM2Reg.get(i).getVnum();
                        man_mat = registerListRM2Reg.get(i).getMaterial();
                        man_quality = registerListRM2Reg.get(i).getQlty();
                        fullsize = registerListRM2Reg.get(i).getFs_z();
                        broken = registerListRM2Reg.get(i).getBr_z();
                        nett = registerListRM2Reg.get(i).getNet_z();
                        cat = registerListRM2Reg.get(i).getSpec();
                        man_quan = registerListRM2Reg.get(i).getQnty();
                        unit_val = registerListRM2Reg.get(i).getUnit();
                        man_unplace = registerListRM2Reg.get(i).getUl_place();
                        man_unaccnt = registerListRM2Reg.get(i).getUl_name();
                        man_drvname = registerListRM2Reg.get(i).getDr_name();
                        man_drvnum = registerListRM2Reg.get(i).getDr_mobile();
                        man_trnname = registerListRM2Reg.get(i).getTr_name();
                        man_trnnum = registerListRM2Reg.get(i).getTr_mobile();
                        man_sprunload = registerListRM2Reg.get(i).getSr_name();
                        man_sprnum = registerListRM2Reg.get(i).getSr_mobile();
                        man_matname = registerListRM2Reg.get(i).getMat_name();
                        man_matnum = registerListRM2Reg.get(i).getMat_mobile();
                        man_rem = registerListRM2Reg.get(i).getRemarks();
                        l_place = registerListRM2Reg.get(i).getL_place();
                        latt = registerListRM2Reg.get(i).getLat();
                        lngg = registerListRM2Reg.get(i).getLongvalues();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                        continue;
                    }

                    try {
                        // A new client for each record, with HTTP/1.1 set explicitly for the
                        // request.
                        HttpClient httpclient = new DefaultHttpClient();
                        httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);


                        impath = Constant.RM2registeration;
                        HttpPost httppost = new HttpPost(impath);
                        // The boundary is made once and used both in the Content-type header and
                        // in setBoundary, because the server splits the body on the boundary named
                        // in the header; if the two differed the parts could not be parsed. At a
                        // clock reading of 5000 it is thirteen dashes followed by 5000.
                        String key = "-------------" + System.currentTimeMillis();
                        // Each name comes from its own clock read plus 0 to 3, so the names within
                        // one request differ. At a reading of 5000 they are 5000.png, 5001.png,
                        // 5002.png and 5003.png, though a clock tick between reads shifts the
                        // later ones. The .png suffix is used whatever the cached file contains.
                        String name1 = "" + System.currentTimeMillis() + ".png";
                        String name2 = "" + (System.currentTimeMillis() + 1) + ".png";
                        String name3 = "" + (System.currentTimeMillis() + 2) + ".png";
                        String name4 = "" + (System.currentTimeMillis() + 3) + ".png";
                        httppost.setHeader("Content-type", "multipart/form-data; boundary=" + key);

                        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();

                        // Browser-compatible mode writes only the content disposition and content
                        // type headers for each part, the way a browser form post does.
                        multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                        multipartEntityBuilder.setBoundary(key);

                        // An image part is added only when its bytes are present and non-empty, so
                        // a record with only image1 cached sends just that part. A failure while
                        // adding images is printed, and the text fields are still sent.
                        try {
                            if (imageBytes != null && imageBytes.length > 0) {
                                multipartEntityBuilder.addPart("image1", new ByteArrayBody(imageBytes, ContentType.MULTIPART_FORM_DATA, name1));
                            }
                            if (imageBytes2 != null && imageBytes2.length > 0) {
                                multipartEntityBuilder.addPart("image2", new ByteArrayBody(imageBytes2, ContentType.MULTIPART_FORM_DATA, name2));
                            }
                            if (imageBytes3 != null && imageBytes3.length > 0) {
                                multipartEntityBuilder.addPart("image3", new ByteArrayBody(imageBytes3, ContentType.MULTIPART_FORM_DATA, name3));
                            }
                            if (imageBytes4 != null && imageBytes4.length > 0) {
                                multipartEntityBuilder.addPart("image4", new ByteArrayBody(imageBytes4, ContentType.MULTIPART_FORM_DATA, name4));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The text parts use the field names the RM2 endpoint reads; a field's
                        // part name and the record getter it comes from do not always match, for
                        // example cat is sent as spec.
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
                        // sent as 0; only the z values come from the record.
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
                        multipartEntityBuilder.addPart("lat", new StringBody(String.valueOf(latt)));
                        multipartEntityBuilder.addPart("long", new StringBody(String.valueOf(lngg)));
                        multipartEntityBuilder.addPart("spec", new StringBody(cat));

                        // The entity is built only after all parts are added, so parts added later
                        // would not be sent.
                        httppost.setEntity(multipartEntityBuilder.build());
                        // Blocks this worker thread until the server replies or the client fails;
                        // a network error falls into the catch below and the record stays.
                        HttpResponse response1 = httpclient.execute(httppost);
                        StatusLine statusLine = response1.getStatusLine();
                        int statusCode = statusLine.getStatusCode();

                        // Both checks read the same status code, so 200 and 201 are handled alike.
                        if ((statusCode == HttpStatus.SC_OK) || (statusLine.getStatusCode() == HttpStatus.SC_CREATED)) {
                            mResponse = convertStreamToString(response1.getEntity().getContent());

                            Log.e(TAG, "mResponse " + mResponse);

                            // A body that is not valid JSON throws here and is caught below,
                            // leaving the row in the database.
                            JSONObject jsonObject = new JSONObject(mResponse);

                            // The row is deleted only when the JSON status value reads as the text
                            // true. A missing status key throws into the catch, and any other
                            // value only logs, so in both cases the record is sent again on the
                            // next sync.
                            if (jsonObject.getString("status").equals("true")) {
                                Log.e(TAG, "statusTrue " + jsonObject.getString("status"));
                                // Deletes by the record's stored id in the database only; the list
                                // is not changed, so index i still points at the next record.
                                databaseHelper.deleteRowRM2Reg(registerListRM2Reg.get(i).getRm2Id());
                            } else {
                                Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                            }
                        } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                            mResponse = convertStreamToString(response1.getEntity().getContent());
                            System.out.println("rm_number  reponse1----> " + mResponse.toString());

                        } else {
                            // Any other status also keeps the row; mResponse holds a marker text
                            // in place of a body.
                            mResponse = "connectionFailure";

                        }

                        Log.e(TAG, "View Check Data");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // registerListRM Offline
            if (registerListRMReg.size() == 0) {
                Log.e(TAG, "NO List RM Register offline");
            } else {
                Log.e(TAG, "registerListRMReg " + registerListRMReg);
                // The RM pass reads its text values straight from the record while building the
                // parts, so apart from the image fields it sets no scratch fields.
                for (int i = 0; i < registerListRMReg.size(); i++) {
                    try {
                        rm_image1 = registerListRMReg.get(i).getImage1();
                        rm_image2 = registerListRMReg.get(i).getImage2();
                        rm_image3 = registerListRMReg.get(i).getImage3();
                        rm_image4 = registerListRMReg.get(i).getImage4();

                        Log.e(TAG, "image1 " + rm_image1);

                        rm_imageBytes = getBytesFromFile(rm_image1);
                        rm_imageBytes2 = getBytesFromFile(rm_image2);
                        rm_imageBytes3 = getBytesFromFile(rm_image3);
                        rm_imageBytes4 = getBytesFromFile(rm_image4);
                    } catch (Exception e) {
                        // Only the image reads are guarded here; if a getter throws, continue
                        // skips the record and it stays in the database.
                        Log.e(TAG, "error throw " + e.getMessage());
                        continue;
                    }

                    try {
                        HttpClient httpclient = new DefaultHttpClient();
                        httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
                        // The RM pass posts to its own endpoint; the boundary, file names and
                        // image handling follow the same steps as the RM2 pass.
                        impath = Constant.RM1registeration;
                        HttpPost httppost = new HttpPost(impath);
                        String key = "-------------" + System.currentTimeMillis();
                        String name1 = System.currentTimeMillis() + ".png";
                        String name2 = (System.currentTimeMillis() + 1) + ".png";
                        String name3 = (System.currentTimeMillis() + 2) + ".png";
                        String name4 = (System.currentTimeMillis() + 3) + ".png";
                        httppost.setHeader("Content-type", "multipart/form-data; boundary=" + key);

                        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();

                        multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                        multipartEntityBuilder.setBoundary(key);

                        try {
                            if (rm_imageBytes != null && rm_imageBytes.length > 0) {
                                multipartEntityBuilder.addPart("image1", new ByteArrayBody(rm_imageBytes, ContentType.MULTIPART_FORM_DATA, name1));
                            }
                            if (rm_imageBytes2 != null && rm_imageBytes2.length > 0) {
                                multipartEntityBuilder.addPart("image2", new ByteArrayBody(rm_imageBytes2, ContentType.MULTIPART_FORM_DATA, name2));
                            }
                            if (rm_imageBytes3 != null && rm_imageBytes3.length > 0) {
                                multipartEntityBuilder.addPart("image3", new ByteArrayBody(rm_imageBytes3, ContentType.MULTIPART_FORM_DATA, name3));
                            }
                            if (rm_imageBytes4 != null && rm_imageBytes4.length > 0) {
                                multipartEntityBuilder.addPart("image4", new ByteArrayBody(rm_imageBytes4, ContentType.MULTIPART_FORM_DATA, name4));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
                        // Every text part is taken from the same record index i, so a record's
                        // values never mix with another record's.
                        multipartEntityBuilder.addPart("man_dt", new StringBody(registerListRMReg.get(i).getMan_dt()));
                        multipartEntityBuilder.addPart("man_time", new StringBody(registerListRMReg.get(i).getMan_time()));
                        multipartEntityBuilder.addPart("sitename", new StringBody(registerListRMReg.get(i).getSitename()));
                        multipartEntityBuilder.addPart("location", new StringBody(registerListRMReg.get(i).getLocation()));
                        multipartEntityBuilder.addPart("vnum", new StringBody(registerListRMReg.get(i).getVnum()));
                        multipartEntityBuilder.addPart("material", new StringBody(registerListRMReg.get(i).getMaterial()));
                        multipartEntityBuilder.addPart("qlty", new StringBody(registerListRMReg.get(i).getQlty()));
                        multipartEntityBuilder.addPart("qnty", new StringBody(registerListRMReg.get(i).getQnty()));
                        multipartEntityBuilder.addPart("unit", new StringBody(registerListRMReg.get(i).getUnit()));
                        multipartEntityBuilder.addPart("ul_place", new StringBody(registerListRMReg.get(i).getUl_place()));
                        multipartEntityBuilder.addPart("ul_name", new StringBody(registerListRMReg.get(i).getUl_name()));
                        multipartEntityBuilder.addPart("dr_name", new StringBody(registerListRMReg.get(i).getDr_name()));
                        multipartEntityBuilder.addPart("dr_mobile", new StringBody(registerListRMReg.get(i).getDr_mobile()));
                        multipartEntityBuilder.addPart("tr_name", new StringBody(registerListRMReg.get(i).getTr_name()));
                        multipartEntityBuilder.addPart("tr_mobile", new StringBody(registerListRMReg.get(i).getTr_mobile()));
                        multipartEntityBuilder.addPart("sr_name", new StringBody(registerListRMReg.get(i).getSr_name()));
                        multipartEntityBuilder.addPart("sr_mobile", new StringBody(registerListRMReg.get(i).getSr_mobile()));
                        multipartEntityBuilder.addPart("sr_id", new StringBody(registerListRMReg.get(i).getSr_id()));
                        multipartEntityBuilder.addPart("mat_name", new StringBody(registerListRMReg.get(i).getMat_name()));
                        multipartEntityBuilder.addPart("mat_mobile", new StringBody(registerListRMReg.get(i).getMat_mobile()));
                        multipartEntityBuilder.addPart("remarks", new StringBody(registerListRMReg.get(i).getRemarks()));
                        multipartEntityBuilder.addPart("mobile_dt", new StringBody(registerListRMReg.get(i).getMobile_dt()));
                        multipartEntityBuilder.addPart("mobile_time", new StringBody(registerListRMReg.get(i).getMobile_time()));
                        multipartEntityBuilder.addPart("locid", new StringBody(registerListRMReg.get(i).getLocid()));
                        multipartEntityBuilder.addPart("l_place", new StringBody(registerListRMReg.get(i).getL_place()));
                        multipartEntityBuilder.addPart("lat", new StringBody(registerListRMReg.get(i).getLat() + ""));
                        multipartEntityBuilder.addPart("long", new StringBody(registerListRMReg.get(i).getLongvalues() + ""));
                        // The _l, _b, _h and _v groups and the three totals are passed through as
                        // the stored text; nothing is computed here.
                        multipartEntityBuilder.addPart("bm_l", new StringBody(registerListRMReg.get(i).getBm_l()));
                        multipartEntityBuilder.addPart("bm_b", new StringBody(registerListRMReg.get(i).getBm_b()));
                        multipartEntityBuilder.addPart("bm_h", new StringBody(registerListRMReg.get(i).getBm_h()));
                        multipartEntityBuilder.addPart("bm_v", new StringBody(registerListRMReg.get(i).getBm_v()));
                        multipartEntityBuilder.addPart("re_l", new StringBody(registerListRMReg.get(i).getRe_l()));
                        multipartEntityBuilder.addPart("re_b", new StringBody(registerListRMReg.get(i).getRe_b()));
                        multipartEntityBuilder.addPart("re_h", new StringBody(registerListRMReg.get(i).getRe_h()));
                        multipartEntityBuilder.addPart("re_v", new StringBody(registerListRMReg.get(i).getRe_v()));
                        multipartEntityBuilder.addPart("tk_l", new StringBody(registerListRMReg.get(i).getTk_l()));
                        multipartEntityBuilder.addPart("tk_b", new StringBody(registerListRMReg.get(i).getTk_b()));
                        multipartEntityBuilder.addPart("tk_h", new StringBody(registerListRMReg.get(i).getTk_h()));
                        multipartEntityBuilder.addPart("tk_v", new StringBody(registerListRMReg.get(i).getTk_v()));
                        multipartEntityBuilder.addPart("ls_l", new StringBody(registerListRMReg.get(i).getLs_l()));
                        multipartEntityBuilder.addPart("ls_b", new StringBody(registerListRMReg.get(i).getLs_b()));
                        multipartEntityBuilder.addPart("ls_h", new StringBody(registerListRMReg.get(i).getLs_h()));
                        multipartEntityBuilder.addPart("ls_v", new StringBody(registerListRMReg.get(i).getLs_v()));
                        multipartEntityBuilder.addPart("dd_l", new StringBody(registerListRMReg.get(i).getDd_l()));
                        multipartEntityBuilder.addPart("dd_b", new StringBody(registerListRMReg.get(i).getDd_b()));
                        multipartEntityBuilder.addPart("dd_h", new StringBody(registerListRMReg.get(i).getDd_h()));
                        multipartEntityBuilder.addPart("dd_v", new StringBody(registerListRMReg.get(i).getDd_v()));
                        multipartEntityBuilder.addPart("total_load", new StringBody(registerListRMReg.get(i).getTotal_load()));
                        multipartEntityBuilder.addPart("total_empty", new StringBody(registerListRMReg.get(i).getTotal_empty()));
                        multipartEntityBuilder.addPart("total_nett", new StringBody(registerListRMReg.get(i).getTotal_nett()));

                        httppost.setEntity(multipartEntityBuilder.build());
                        HttpResponse response1 = httpclient.execute(httppost);
                        StatusLine statusLine = response1.getStatusLine();
                        int statusCode = statusLine.getStatusCode();

                        // Same outcome rules as the RM2 pass: only a 200 or 201 answer whose JSON
                        // status reads true removes the row.
                        if ((statusCode == HttpStatus.SC_OK) || (statusLine.getStatusCode() == HttpStatus.SC_CREATED)) {
                            mResponse = convertStreamToString(response1.getEntity().getContent());

                            Log.e(TAG, "mResponse " + mResponse);

                            JSONObject jsonObject = new JSONObject(mResponse);

                            if (jsonObject.getString("status").equals("true")) {
                                Log.e(TAG, "statusTrue " + jsonObject.getString("status"));
                                // Removes only this record's row by its RM id; the next record is
                                // then tried whatever the result here.
                                databaseHelper.deleteRowRMReg(registerListRMReg.get(i).getRmId());
                            } else {
                                Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                            }
                        } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                            mResponse = convertStreamToString(response1.getEntity().getContent());
                            System.out.println("rm_number  reponse1----> " + mResponse.toString());
                        } else {
                            mResponse = "connectionFailure";
                        }

                        Log.e(TAG, "View Check Data");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Also logs the message under TAG, so network and JSON failures for RM
                        // rows show up with the other log lines.
                        Log.e(TAG, "" + e.getMessage());
                    }
                }

            }
            // registerList3 Offline
            if (registerListRM3Reg.size() == 0) {
                Log.e(TAG, "registerListRM3Reg no records ");
            } else {
                Log.e(TAG, "registerListRM3Reg size " + registerListRM3Reg.size());

                for (int i = 0; i < registerListRM3Reg.size(); i++) {
                    // Unlike the first two passes, the RM3 pass uses one try for reading and
                    // sending, so any failure, from a getter to the network, ends just this
                    // record's attempt and the loop goes on.
                    try {

                        rm3_image1 = registerListRM3Reg.get(i).getImage1();
                        rm3_image2 = registerListRM3Reg.get(i).getImage2();
                        rm3_image3 = registerListRM3Reg.get(i).getImage3();
                        rm3_image4 = registerListRM3Reg.get(i).getImage4();
                        Log.e(TAG, "image1 " + rm3_image1);

                        rm3_imageBytes = getBytesFromFile(rm3_image1);
                        rm3_imageBytes2 = getBytesFromFile(rm3_image2);
                        rm3_imageBytes3 = getBytesFromFile(rm3_image3);
                        rm3_imageBytes4 = getBytesFromFile(rm3_image4);


                        HttpClient httpclient = new DefaultHttpClient();
                        httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);

                        // Posts to the RM3 endpoint with the same boundary and image-naming steps
                        // as the passes above.
                        impath = Constant.RM3registeration;
                        HttpPost httppost = new HttpPost(impath);
                        String key = "-------------" + System.currentTimeMillis();
                        String name1 = "" + System.currentTimeMillis() + ".png";
                        String name2 = "" + (System.currentTimeMillis() + 1) + ".png";
                        String name3 = "" + (System.currentTimeMillis() + 2) + ".png";
                        String name4 = "" + (System.currentTimeMillis() + 3) + ".png";
                        httppost.setHeader("Content-type", "multipart/form-data; boundary=" + key);

                        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();

                        multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                        multipartEntityBuilder.setBoundary(key);

                        try {
                            if (rm3_imageBytes != null && rm3_imageBytes.length > 0) {
                                multipartEntityBuilder.addPart("image1", new ByteArrayBody(rm3_imageBytes, ContentType.MULTIPART_FORM_DATA, name1));
                            }
                            if (rm3_imageBytes2 != null && rm3_imageBytes2.length > 0) {
                                multipartEntityBuilder.addPart("image2", new ByteArrayBody(rm3_imageBytes2, ContentType.MULTIPART_FORM_DATA, name2));
                            }
                            if (rm3_imageBytes3 != null && rm3_imageBytes3.length > 0) {
                                multipartEntityBuilder.addPart("image3", new ByteArrayBody(rm3_imageBytes3, ContentType.MULTIPART_FORM_DATA, name3));
                            }
                            if (rm3_imageBytes4 != null && rm3_imageBytes4.length > 0) {
                                multipartEntityBuilder.addPart("image4", new ByteArrayBody(rm3_imageBytes4, ContentType.MULTIPART_FORM_DATA, name4));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
                        multipartEntityBuilder.addPart("man_dt", new StringBody(registerListRM3Reg.get(i).getMan_dt()));
                        multipartEntityBuilder.addPart("man_time", new StringBody(registerListRM3Reg.get(i).getMan_time()));
                        multipartEntityBuilder.addPart("sr_id", new StringBody(registerListRM3Reg.get(i).getSr_id()));
                        // RM3 sends fewer fields and different part names, such as manSite and
                        // man_loc, plus a data part carrying whatever text the record stores.
                        multipartEntityBuilder.addPart("manSite", new StringBody(registerListRM3Reg.get(i).getManSite()));
                        multipartEntityBuilder.addPart("man_loc", new StringBody(registerListRM3Reg.get(i).getMan_loc()));
                        multipartEntityBuilder.addPart("category_val", new StringBody(registerListRM3Reg.get(i).getCategory_val()));
                        multipartEntityBuilder.addPart("mobile_dt", new StringBody(registerListRM3Reg.get(i).getMobile_dt()));
                        multipartEntityBuilder.addPart("mobile_time", new StringBody(registerListRM3Reg.get(i).getMobile_time()));
                        multipartEntityBuilder.addPart("locid", new StringBody(registerListRM3Reg.get(i).getLocid()));
                        multipartEntityBuilder.addPart("lat", new StringBody(registerListRM3Reg.get(i).getLat()));
                        multipartEntityBuilder.addPart("long", new StringBody(registerListRM3Reg.get(i).getLongvalues()));
                        multipartEntityBuilder.addPart("data", new StringBody(registerListRM3Reg.get(i).getData()));
                        httppost.setEntity(multipartEntityBuilder.build());
                        HttpResponse response1 = httpclient.execute(httppost);
                        StatusLine statusLine = response1.getStatusLine();
                        int statusCode = statusLine.getStatusCode();

                        // Same rules as before: a 200 or 201 with JSON status true deletes the
                        // row, and anything else keeps it.
                        if ((statusCode == HttpStatus.SC_OK) || (statusLine.getStatusCode() == HttpStatus.SC_CREATED)) {
                            mResponse = convertStreamToString(response1.getEntity().getContent());

                            Log.e(TAG, "mResponse " + mResponse);

                            JSONObject jsonObject = new JSONObject(mResponse);

                            if (jsonObject.getString("status").equals("true")) {
                                Log.e(TAG, "statusTrue " + jsonObject.getString("status"));
                                // Deletes the RM3 row by its id in the database only; the list
                                // keeps its size, so the loop still reaches every record.
                                databaseHelper.deleteRowRM3Reg(registerListRM3Reg.get(i).getRm3Id());

                            } else {
                                Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                            }
                        } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                            mResponse = convertStreamToString(response1.getEntity().getContent());
                            System.out.println("rm_number  reponse1----> " + mResponse.toString());
                        } else {
                            mResponse = "connectionFailure";
                        }
                        Log.e(TAG, "View Check Data");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // registerList4 Offline
            if (registerListRM4Reg.size() == 0) {
                Log.e(TAG, "registerListRM4Reg no records ");
            } else {
                for (int i = 0; i < registerListRM4Reg.size(); i++) {
                    // The RM4 pass, like RM3, guards reading and sending with one try, so one bad
                    // record does not stop the others.
                    try {
                        rm4_image1 = registerListRM4Reg.get(i).getImage1();
                        rm4_image2 = registerListRM4Reg.get(i).getImage2();
                        rm4_image3 = registerListRM4Reg.get(i).getImage3();
                        rm4_image4 = registerListRM4Reg.get(i).getImage4();

                        Log.e(TAG, "image1 " + rm4_image1);

                        rm4_imageBytes = getBytesFromFile(rm4_image1);
                        rm4_imageBytes2 = getBytesFromFile(rm4_image2);
                        rm4_imageBytes3 = getBytesFromFile(rm4_image3);
                        rm4_imageBytes4 = getBytesFromFile(rm4_image4);


                        HttpClient httpclient = new DefaultHttpClient();
                        httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);


                        // Posts to the RM4 endpoint; the rest of the request is built the same way
                        // as in the RM3 pass.
                        impath = Constant.RM4registeration;
                        HttpPost httppost = new HttpPost(impath);
                        String key = "-------------" + System.currentTimeMillis();
                        String name1 = "" + System.currentTimeMillis() + ".png";
                        String name2 = "" + (System.currentTimeMillis() + 1) + ".png";
                        String name3 = "" + (System.currentTimeMillis() + 2) + ".png";
                        String name4 = "" + (System.currentTimeMillis() + 3) + ".png";
                        httppost.setHeader("Content-type", "multipart/form-data; boundary=" + key);

                        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();

                        multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                        multipartEntityBuilder.setBoundary(key);

                        try {
                            if (rm4_imageBytes != null && rm4_imageBytes.length > 0) {
                                multipartEntityBuilder.addPart("image1", new ByteArrayBody(rm4_imageBytes, ContentType.MULTIPART_FORM_DATA, name1));
                            }
                            if (rm4_imageBytes2 != null && rm4_imageBytes2.length > 0) {
                                multipartEntityBuilder.addPart("image2", new ByteArrayBody(rm4_imageBytes2, ContentType.MULTIPART_FORM_DATA, name2));
                            }
                            if (rm4_imageBytes3 != null && rm4_imageBytes3.length > 0) {
                                multipartEntityBuilder.addPart("image3", new ByteArrayBody(rm4_imageBytes3, ContentType.MULTIPART_FORM_DATA, name3));
                            }
                            if (rm4_imageBytes4 != null && rm4_imageBytes4.length > 0) {
                                multipartEntityBuilder.addPart("image4", new ByteArrayBody(rm4_imageBytes4, ContentType.MULTIPART_FORM_DATA, name4));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // RM4 sends site, reference and remarks in place of the RM3 site and data
                        // fields; the coordinate parts are passed through as stored.
                        multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
                        multipartEntityBuilder.addPart("man_dt", new StringBody(registerListRM4Reg.get(i).getMan_dt()));
                        multipartEntityBuilder.addPart("man_time", new StringBody(registerListRM4Reg.get(i).getMan_time()));
                        multipartEntityBuilder.addPart("site", new StringBody(registerListRM4Reg.get(i).getSite()));
                        multipartEntityBuilder.addPart("reference", new StringBody(registerListRM4Reg.get(i).getReference()));
                        multipartEntityBuilder.addPart("category_val", new StringBody(registerListRM4Reg.get(i).getCategory_val()));
                        multipartEntityBuilder.addPart("sr_id", new StringBody(registerListRM4Reg.get(i).getSr_id()));
                        multipartEntityBuilder.addPart("remarks", new StringBody(registerListRM4Reg.get(i).getRemarks()));
                        multipartEntityBuilder.addPart("mobile_dt", new StringBody(registerListRM4Reg.get(i).getMobile_dt()));
                        multipartEntityBuilder.addPart("mobile_time", new StringBody(registerListRM4Reg.get(i).getMobile_time()));
                        multipartEntityBuilder.addPart("locid", new StringBody(registerListRM4Reg.get(i).getLocid()));
                        multipartEntityBuilder.addPart("lat", new StringBody(registerListRM4Reg.get(i).getLat()));
                        multipartEntityBuilder.addPart("long", new StringBody(registerListRM4Reg.get(i).getLongvalues()));
                        httppost.setEntity(multipartEntityBuilder.build());
                        HttpResponse response1 = httpclient.execute(httppost);
                        StatusLine statusLine = response1.getStatusLine();
                        int statusCode = statusLine.getStatusCode();

                        if ((statusCode == HttpStatus.SC_OK) || (statusLine.getStatusCode() == HttpStatus.SC_CREATED)) {
                            mResponse = convertStreamToString(response1.getEntity().getContent());
                            Log.e(TAG, "mResponse " + mResponse);

                            JSONObject jsonObject = new JSONObject(mResponse);

                            // Only a JSON status that reads true deletes the row; any other value
                            // is logged and the record is tried again later.
                            if (jsonObject.getString("status").equals("true")) {
                                Log.e(TAG, "statusTrue " + jsonObject.getString("status"));

                                // Deletes the RM4 row by its id; rows of the other kinds are not
                                // touched here.
                                databaseHelper.deleteRowRM4Reg(registerListRM4Reg.get(i).getRm4Id());

                            } else {
                                Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                            }
                        } else if (statusLine.getStatusCode() == HttpStatus.SC_BAD_REQUEST) {
                            mResponse = convertStreamToString(response1.getEntity().getContent());
                            System.out.println("rm_number  reponse1----> " + mResponse.toString());
                        } else {
                            mResponse = "connectionFailure";
                        }


                        Log.e(TAG, "View Check Data");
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
     * Installed version name, filled in by onVersionCheck; it stays null if the package lookup
     * fails, and then the comparison throws and no upload runs.
     */
    String versionName = null;

    /**
     * Blocks the calling thread on VersionChecker through get(), so it must not run on the main
     * thread; here it is reached only from the worker thread in onReceive.
     */
    private void onVersionCheck() {
        try {
            // Reads versionName of this app's own package from the package manager; flag 0
            // requests no extra package details.
            versionName =
                    mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //Latest version
        VersionChecker versionChecker = new VersionChecker();

        try {

            // execute starts the task and get waits for its result, so this line returns only
            // after the page fetch finishes or fails, which can take up to the 30 second fetch
            // timeout.
            String latestVersion = versionChecker.execute().get();
            Log.e("latestVersion", latestVersion);
            // val is only logged; the decision below uses exact string equality. If latestVersion
            // is null this call throws, the catch logs it, and uploadData is skipped.
            int val = latestVersion.compareTo(versionName);

            Log.e("val", val + "");
            Log.e("versionName ", versionName + "");
            // Pending records are only uploaded when the installed version matches the store version
            if (versionName.equals(latestVersion)) {
                // Example: an installed 1.4 and a scraped 1.4 run the upload, while an installed
                // 1.4 and a scraped 1.5, or any difference in spacing, log Please Update and leave
                // every row in the database.
                uploadData();
            } else {
                Log.e(TAG, "Please Update");
            }
        } catch (Exception e) {
            // Also catches the InterruptedException and ExecutionException that get can throw, so
            // a failed version check only skips this sync.
            Log.e(TAG, e.getMessage());
        }


    }

    /**
     * An inner class, so each instance holds the enclosing receiver and reads its mContext; the
     * lint warning about that reference is suppressed. The params passed to execute are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    public class VersionChecker extends AsyncTask<String, String, String> {

        /**
         * Stays null unless both the fetch and the element selection succeed, so null is what the
         * caller receives on any failure.
         */
        String newVersion;

        @Override
        protected String doInBackground(String... params) {


            try {
                // Fetches the store page for this package with a 30000 ms timeout and takes the
                // own text of the element at index 7 among those matching the CSS selector; own
                // text leaves out the text of child elements. Fewer than eight matches throw,
                // which leads to the null return.
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb").get(7)
                        .ownText();

                return newVersion;
            } catch (Exception e) {
                // Network errors, parse errors and an index out of range all end here and return
                // null instead of throwing.
                return newVersion;
            }
        }

        /**
         * Runs on the main thread after doInBackground and only logs; onVersionCheck receives the
         * same value through get().
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d("update", "playstore version " + s);
        }
    }

    /**
     * Reads the whole stream line by line with the platform default charset and joins the lines
     * with a newline after each, so a body a\r\nb comes back as a\nb\n. An empty stream gives an
     * empty string.
     */
    public static String convertStreamToString(InputStream is) {
        // Wraps the stream in a reader with an 8192-character buffer, which readLine fills as it
        // goes.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // A read error is printed and the text gathered so far is returned, so callers may get
            // a partial body, which then fails JSON parsing.
            e.printStackTrace();
        } finally {
            // The stream is closed whether reading succeeded or failed, and a failure to close is
            // only printed.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(mContext, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }
}
