/*
 * Hosts the signed-in screen: a navigation drawer swaps the RM form fragments and the password
 * fragment into one content frame, and a background sync uploads form records saved offline.
 * onCreate first sends the user to the splash or login screen when automatic time is off or no
 * session is stored. It then sets up the toolbar, the drawer, a connectivity receiver and a
 * repeating alarm. The sync menu item calls checkConnection, which starts a worker thread that
 * runs onVersionCheck; that reads the version text from the store page through VersionChecker and
 * calls uploadData only when it equals the installed version name. uploadData posts each stored
 * record of the four RM tables as its own multipart request, using many instance fields as shared
 * scratch space, and deletes the local row once the server answers 200 or 201 with status true.
 * Logout and the automatic-time check in onResume both clear the stored session keys.
 */
package com.mm.pcprojects;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.mm.pcprojects.Constant.Constant;
import com.mm.pcprojects.alarmReceiver.AlarmReceiver;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.fragment.Change_pwdFragment;
import com.mm.pcprojects.fragment.Dash_boardFragment;
import com.mm.pcprojects.fragment.RM_Number;
import com.mm.pcprojects.fragment.RM_Number2;
import com.mm.pcprojects.fragment.RM_Number3;
import com.mm.pcprojects.fragment.RM_Number4;
import com.mm.pcprojects.netConnection.NetworkChangeReceiver;
import com.mm.pcprojects.response.RM2Register;
import com.mm.pcprojects.response.RM3Register;
import com.mm.pcprojects.response.RM4Register;
import com.mm.pcprojects.response.RMRegister;
import com.mm.pcprojects.retroGit.ApiClient;
import com.mm.pcprojects.retroGit.ApiInterface;
import com.mm.pcprojects.sharedPref.SharedPreference;
import com.mm.pcprojects.versionCheck.VersionCheck;
import com.mm.pcprojects.volley.VolleyTasks;
import com.mm.pcprojects.volley.VolleyTasksListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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
import org.apache.http.params.CoreProtocolPNames;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * MainActivity Class,this class is deals with the navigation switches and version checking inside the dashboard.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,VolleyTasksListener {
    public static final String PREFS_NAME = "MyPrefsFile";
    public static final String TAG = MainActivity.class.getSimpleName();
    public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String ROOT_PLAY_STORE_DEVICE ="market://details?id=";
    /**
     * Assigned near the end of onCreate, after the redirects; uploadData and getBytesFromFile
     * reach the cache directory, preferences and database through it, so a sync must not start
     * before onCreate has got that far.
     */
    Context mContext;
    //Declaration of Permission code
    private int STORAGE_PERMISSION_CODE = 23;
    /**
     * Filter and receiver are created and registered together in onCreate, so
     * NetworkChangeReceiver gets connectivity broadcasts while the activity is running.
     */
    IntentFilter intentFilter;
    NetworkChangeReceiver receiver;
    /**
     * Recreated in checkConnection and again in uploadData; its getAll calls supply the four
     * record lists and its deleteRow calls remove a record once the server has accepted it.
     */
    DatabaseHelper databaseHelper;
    ApiInterface apiInterface;
    /**
     * Snapshots of the locally saved records for the four RM forms; uploadData reloads all four
     * before it loops, so records saved after startup are included in the next sync.
     */
    List<RMRegister> registerListRMReg;
    List<RM2Register> registerListRM2Reg;
    List<RM3Register> registerListRM3Reg;
    List<RM4Register> registerListRM4Reg;
    /**
     * Installed version name, filled in by onVersionCheck and compared for exact text equality
     * with the version read from the store page.
     */
    String versionName = null;
    FragmentManager fragmentManager;
    /**
     * Result of ConnectionDector.isconnectingToInternet; uploadData asks again and sends nothing
     * when the answer is false.
     */
    Boolean isInternetpresent = false;
    /**
     * Both are set by onAlarmRepeat; the pending broadcast targets AlarmReceiver with request code
     * 0.
     */
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    ConnectionDector cd;
    /**
     * Scratch copies of one RM2 record's fields, overwritten for each record in uploadData's first
     * loop before they are added to that record's request; the RM1, RM3 and RM4 loops read their
     * records directly instead.
     */
    String man_vnum, man_dat, man_time, man_quan, man_quality, man_site, man_unplace, man_matname, man_trnname,
            man_matnum, man_mat, man_rem, man_unaccnt, man_loc, man_sprnum, man_trnnum, man_drvnum, man_sprunload,
            fullsize, broken, nett, cat, l_place, curr_dat, curr_time, unit_val, man_drvname;
    /**
     * acckey and userid are read from SharedPreference at startup and again at each upload; during
     * the RM2 loop userid is overwritten by each record's own sr_id.
     */
    String userid, acckey, rmnumber, rmnumber2, rmnumber3, username;
    /**
     * Opened by name at the start of uploadData and closed at its end; the records themselves are
     * read through databaseHelper.
     */
    SQLiteDatabase db = null;
    String dbname = "pcproject";
    /**
     * Body of the last upload response, or the marker text connectionFailure when the status was
     * neither 200, 201 nor 400.
     */
    String mResponse, image1, image2, image3, image4;
    /**
     * Endpoint of the request being built, taken from Constant for the form type in progress.
     */
    String impath;
    /**
     * Photo contents of the RM2 record being uploaded; a null or zero-length array means the slot
     * is left out of the request.
     */
    byte[] imageBytes, imageBytes2, imageBytes3, imageBytes4;
    String latt;
    String lngg;
    Uri rm41 = Uri.parse(""), rm42 = Uri.parse(""), rm43 = Uri.parse(""), rm44 = Uri.parse("");
    /**
     * File names and bytes of the four photos of the current RM1 record; the rm3_ and rm4_ sets
     * below do the same for RM3 and RM4 records.
     */
    String rm_image1, rm_image2, rm_image3, rm_image4;
    byte[] rm_imageBytes, rm_imageBytes2, rm_imageBytes3, rm_imageBytes4;
    String rm3_image1, rm3_image2, rm3_image3, rm3_image4;
    byte[] rm3_imageBytes, rm3_imageBytes2, rm3_imageBytes3, rm3_imageBytes4;
    String rm4_image1, rm4_image2, rm4_image3, rm4_image4;
    byte[] rm4_imageBytes, rm4_imageBytes2, rm4_imageBytes3, rm4_imageBytes4;
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Checks the automatic-time settings and the stored session before anything else, then builds
     * the toolbar, drawer and first fragment, and loads the four offline record lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //In built class used t strict the policy  thread
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // permitAll lifts every thread-policy check, including network access, on the main
            // thread; the version test only guards the StrictMode API, which the platform offers
            // from API 9 on.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        //If Auto time or Auto time zone is off, the app goes back to the splash screen
        String isAutoTimeZoneEnable = Settings.System.getString(getApplicationContext().getContentResolver(), Settings.System.AUTO_TIME_ZONE);
        String isAutoTimeEnable = Settings.System.getString(getApplicationContext().getContentResolver(), Settings.System.AUTO_TIME);

        // Both settings must read exactly "1"; for example auto time on but auto time zone off
        // yields "1" and something else, and the activity leaves for the splash screen.
        if (!(isAutoTimeZoneEnable.contentEquals("1") && isAutoTimeEnable.contentEquals("1"))) {

            startActivity(new Intent(MainActivity.this, SplashScreen.class));
            // finish() only asks for the activity to close; the rest of onCreate still runs in
            // this call, so the session check and the setup below also execute.
            MainActivity.this.finish();
        }
        this.getApplicationContext().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        //using shared preference we got the below values from login activity instantly
        acckey = SharedPreference.getDefaults(MainActivity.this, "accessKey") + "";
        userid = SharedPreference.getDefaults(MainActivity.this, "userid") + "";
        username = SharedPreference.getDefaults(MainActivity.this, "username") + "";

        // Logs only whether the access key is empty or set, never the key itself.
        Log.e(TAG, "accesstoken " + (acckey.equals("") ? "empty" : "set"));
        Log.e(TAG, "userid " + userid);

        //If no values is in shared preference ,the app will runs on Login window
        if (acckey.equals("") || userid.equals("")) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            MainActivity.this.finish();

        }
        //Initialization of connectionDetector class
        cd = new ConnectionDector(this);
        // Read once at startup; uploadData asks the detector again so the value reflects the
        // network when the sync actually runs.
        isInternetpresent = cd.isconnectingToInternet();
        //Initialization of toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Runtime permission prompts exist only from Android 6.0 (API 23); on older versions the
        // manifest permissions are granted at install time.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isReadpermissionAllowed()) {
                requestPermission();
            }
        }
        //Intent filter for network connectivity changes
        intentFilter = new IntentFilter();
        // Registers for the connectivity broadcast action declared above so the receiver is told
        // about network changes.
        intentFilter.addAction(CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        registerReceiver(receiver, intentFilter);
        //CAll for Alarm repeat query
        onAlarmRepeat();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState after setting the
        // listener makes the icon match whether the drawer is already open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        //details of navigation drawer layout
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Index 0 is the first header view of the drawer, which holds the text view for the user
        // name.
        View headerView = navigationView.getHeaderView(0);

        navigationView.setNavigationItemSelectedListener(this);
        //textview for showing the user name
        TextView textViewUserName = headerView.findViewById(R.id.textView_user);
        //setting the username from share preference
        textViewUserName.setText(username);
        //default frgament call
        fragmentManager = getSupportFragmentManager();
        // The dashboard transaction is added to the back stack as well, so onBackPressed sees one
        // entry right after startup.
        fragmentManager.beginTransaction().replace(R.id.frame, new Dash_boardFragment()).addToBackStack(null).commit();
        mContext = MainActivity.this;
        databaseHelper = new DatabaseHelper(MainActivity.this);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        registerListRMReg = new ArrayList<>();
        registerListRM2Reg = new ArrayList<>();
        registerListRM3Reg = new ArrayList<>();
        registerListRM4Reg = new ArrayList<>();
        // Loaded here so the lists exist from startup; checkConnection and uploadData reload them
        // from the database before any upload.
        registerListRMReg = databaseHelper.getAllRMRegister();
        registerListRM2Reg = databaseHelper.getAllRM2Register();
        registerListRM3Reg = databaseHelper.getAllRM3Register();
        registerListRM4Reg = databaseHelper.getAllRM4Register();
    }

    /**
     * Opens this app's page in the Play Store app
     */
    private static void goToMarket(Context context) {
        Uri marketUri = Uri.parse(ROOT_PLAY_STORE_DEVICE + context.getPackageName());
        Intent startProfileView = new Intent(Intent.ACTION_VIEW, marketUri);

        context.startActivity(startProfileView);
    }

    /**
     * Closes an open drawer first, then pops one fragment transaction while the back stack has
     * any, and finishes the activity when the stack is empty. For example with the dashboard and
     * one RM form on the stack (count 2), two presses pop both entries and a third press finishes.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            this.finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            getSupportFragmentManager().popBackStack();

        } else {
            if (doubleBackToExitPressedOnce) {

                super.onBackPressed();
                finishAffinity();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to home page", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

        }
    }

    /**
     * Returning true makes the menu inflated from R.menu.main visible in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Options menu on top of toolbar for change password,Synchronization and Logout are available
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle menu item menu
        int id = item.getItemId();

        switch (id) {

            case R.id.action_chng_pwd:
                // A new Change_pwdFragment replaces the frame content and the previous content
                // stays on the back stack, so back returns to it.
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.frame, new Change_pwdFragment()).addToBackStack(null).commit();
                return true;
            case R.id.action_logout:
                // Online logout tells the server first, then clears the local session at once
                // without waiting for the reply.
                if (isOnline()) {

                    // The access key travels as a query parameter; the reply reaches handleResult
                    // under the request name logout.
                    VolleyTasks.makeVolleyGETObject(this,
                            Constant.logout + "accesskey=" + acckey, "logout");
                    Constant.accesskey = "";
                    // The three keys are overwritten with empty text rather than removed; apply
                    // writes them to disk asynchronously.
                    SharedPreferences settings = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();

                    editor.putString("accesstoken", "");
                    editor.putString("userid", "");
                    editor.putString("usermail", "");
                    editor.apply();
                    //for Remove a values from share preference
                    SharedPreference.removeDefaults("userid_verified", MainActivity.this);
                    // acckey and userid still hold the values read at startup, so this opens the
                    // login screen only if they were already empty; otherwise handleResult moves
                    // to login once the server replies with status true.
                    if (acckey.equals("") || userid.equals("")) {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                } else {
                    // Without a network the server is not told; the same keys are cleared and the
                    // login screen opens at once, while this activity is not finished and stays in
                    // the task.
                    SharedPreferences settings = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();

                    editor.putString("accesstoken", "");
                    editor.putString("userid", "");
                    editor.putString("usermail", "");
                    editor.apply();
                    SharedPreference.removeDefaults("userid_verified", MainActivity.this);
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));

                }
                return true;

            case R.id.tv_syn:
            // Manual sync entry point from the toolbar menu.
            checkConnection();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }


    }

    /**
     * For check network connectivity,whether the network is online or not
     *
     * @return it is boolean value for checking ,is that network is available or not
     */
    protected boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active; a network that is still
        // connecting also counts as online here, so a request sent right away can still fail.
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * Reloads the offline records and starts syncing if the network is available,
     * otherwise offers to open the settings
     */
    public void checkConnection() {
        // The helper, client and all four lists are rebuilt here, and uploadData rebuilds them
        // again on the worker thread before it uses them.
        databaseHelper = new DatabaseHelper(MainActivity.this);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        registerListRMReg = new ArrayList<>();
        registerListRM2Reg = new ArrayList<>();
        registerListRM3Reg = new ArrayList<>();
        registerListRM4Reg = new ArrayList<>();
        registerListRMReg = databaseHelper.getAllRMRegister();
        registerListRM2Reg = databaseHelper.getAllRM2Register();
        registerListRM3Reg = databaseHelper.getAllRM3Register();
        registerListRM4Reg = databaseHelper.getAllRM4Register();
        //it will check the internet connection with isOnline()
        if (isOnline()) {
            Toast.makeText(MainActivity.this, "Syncing with server is started", Toast.LENGTH_SHORT).show();
            // Syncing goes through onVersionCheck, so data is uploaded only when the installed
            // version matches the store version. It runs off the main thread, one sync at a time
            // across the app (the alarm and the connectivity receiver share the lock).
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Because the lock is the DatabaseHelper class object, a second tap while a
                    // sync runs waits for the first; uploadData then reloads the lists, so rows
                    // the first run deleted are not sent again.
                    synchronized (DatabaseHelper.class) {
                        onVersionCheck();
                    }
                }
            }).start();
        } else {
            //if no internet ,this will shows a alert dialog to the user with for continue the process
            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
            alert.setTitle("Internet settings");
            // Not cancelable, so the dialog closes only through one of its two buttons.
            alert.setCancelable(false);
            alert.setMessage("No internet Connection.Please Check!!!");
            alert.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //setting button
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(intent, 9003);
                    dialog.cancel();
                }
            });
            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //cancel button
                    dialog.dismiss();
                }
            });

           alert.show();

        }
    }

    /**
     * Replaces the content frame with the RM fragment of the selected drawer item
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each drawer item builds a fresh fragment instance, so no fragment object is reused
        // between selections.
        int id = menuItem.getItemId();

        if (id == R.id.Rm_Number1) {
            //fragment and frame layout is declared
            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.frame, new RM_Number()).addToBackStack(null).commit();

        } else if (id == R.id.Rm_Number2) {
            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.frame, new RM_Number2()).addToBackStack(null).commit();

        } else if (id == R.id.Rm_Number3) {

            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.frame, new RM_Number3()).addToBackStack(null).commit();

        } else if (id == R.id.Rm_Number4) {

            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.frame, new RM_Number4()).addToBackStack(null).commit();
       }

        // The drawer closes for every item, including ids not matched above, and returning true
        // marks the item as selected in the NavigationView.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * handleResult is overrided  in volley task method
     */
    @Override
    public void handleResult(String requestName, JSONObject jsonObject) {
        // A null object is ignored, and only replies tagged logout are handled; other request
        // names fall through without effect.
        if (jsonObject != null) {
            System.out.println("mainacti response ---  " + jsonObject.toString());

            if (requestName.equals("logout")) {
                //for getting a logout value in a key value json string
                String status;
                String msg;
                try {
                    //after calling the hadle result ,the method is move into the login screen it URL is executed successfully
                    status = jsonObject.getString("status");
                    // The message key is capitalised as Message; getString throws JSONException
                    // when either key is missing, which the catch below only prints, leaving the
                    // user on this screen.
                    msg = jsonObject.getString("Message");
                    // The server's message is shown whether or not the logout succeeded; only the
                    // text true in status leads on to clearing the session and opening login.
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    if (status.equals("true")) {
                        //after logout the acess key is cleared
                        Constant.accesskey = "";
                        SharedPreferences settings = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();

                        editor.putString("accesstoken", "");
                        editor.putString("userid", "");
                        editor.putString("usermail", "");
                        editor.apply();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void handleError(VolleyError volleyError) {

    }

    /**
     * Auto time and Auto time zone is Checked
     */
    @Override
    protected void onResume() {
        super.onResume();
        VersionCheck.onCheckVersion(MainActivity.this);
        //getting the setting from built in option of oncreate method
       String isAutoTimeZoneEnable=  Settings.System.getString(getApplicationContext().getContentResolver(), Settings.System.AUTO_TIME_ZONE);
       String isAutoTimeEnable= Settings.System.getString(getApplicationContext().getContentResolver(), Settings.System.AUTO_TIME);

        //auto time and auto time zone is checked
        if (!(isAutoTimeZoneEnable.contentEquals("1") && isAutoTimeEnable.contentEquals("1"))){

            //if manually make change time and time zone then the user will automatically logout
            Constant.accesskey = "";
            // The same three keys that logout clears are blanked here, and the shared Constant
            // access key is emptied as well.
            SharedPreferences settings = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("accesstoken", "");
            editor.putString("userid", "");
            editor.putString("usermail", "");
            editor.apply();
            // As in logout, the acckey and userid fields are not cleared, so the splash screen
            // opens only when the values read at startup were empty.
            if (acckey.equals("") || userid.equals("")) {
                startActivity(new Intent(MainActivity.this, SplashScreen.class));

            }
            //if the auto time and auto time zone is getting off,then the alert dialog is prompted
            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
            alert.setTitle("Time settings");
            // With no cancel and no negative button the only way out is the settings button;
            // onResume runs again on return, so the dialog reappears until both settings are back
            // on.
            alert.setCancelable(false);
            alert.setMessage("Don't change time or Don't off Auto time zone and autotime. Do you want to go to settings menu?");
            alert.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //setting button
                    Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                    startActivity(intent);
                    dialog.cancel();
                }
            });
            alert.show();

        }

    }

    /**
     * Checks whether location, camera and storage permissions are granted
     */
    private boolean isReadpermissionAllowed() {
        // True only when all four permissions are granted; a single denial makes onCreate request
        // all four again.
        int location = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int location2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        int showcamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return location == PackageManager.PERMISSION_GRANTED && location2 == PackageManager.PERMISSION_GRANTED &&
                showcamera == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request for permission
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)&&
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)&&
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

        }

        // All four permissions are requested together under STORAGE_PERMISSION_CODE, which
        // onRequestPermissionsResult matches to pick out this reply from other requests.
        ActivityCompat.requestPermissions(this,
                new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, STORAGE_PERMISSION_CODE);


    }

    /**
     * Result of the above  permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is examined, which belongs to WRITE_EXTERNAL_STORAGE as the first
        // name in the request array; an empty array, as when the prompt is interrupted, counts as
        // denied.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//Displaying a toast if permission is granted
                Toast.makeText(this, "Permission granted ", Toast.LENGTH_LONG).show();
            } else {
                //Displaying another toast when the permission is denied
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads a file from the cache directory into a byte array
     *
     * @param phname file name inside the cache directory
     * @return the file content, or null if the name is empty or reading fails
     */
    private byte[] getBytesFromFile(String phname) {

        try {

            Log.e(TAG, "File name:" + phname);

            // A null or empty name means the record has no photo in that slot; the null return
            // makes uploadData leave that image part out.
            if (phname == null || phname.isEmpty()) {

                return null;

            } else {
                //for get a selected file images
                FileInputStream fis = new FileInputStream(new File(
                        mContext.getCacheDir(), phname));
                // Copies in 1024-byte chunks; a 2500-byte file is read as 1024, 1024 and 452 bytes
                // before read returns -1 and the loop stops.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int bytesRead = 0;
                while ((bytesRead = fis.read(b, 0, b.length)) > 0) {
                    baos.write(b, 0, bytesRead);
                }
                baos.flush();
                fis.close();
                return baos.toByteArray();
            }

        } catch (Exception e) {
            // Any failure, such as a name with no file in the cache directory, is printed and ends
            // in the null return below, so one unreadable photo only drops that image part.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Version code is checked fromm online services using jsoup which is a 3rd party Class
     */
    private void onVersionCheck() {
        // Runs on the worker thread started by checkConnection, so the blocking store lookup below
        // holds up that thread and not the UI.
        try {
            // for get the actual app version name from app
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // On failure versionName keeps its previous value, which is null on the first run; a
            // null then makes the comparison below throw and the outer catch report a failed sync.
            e.printStackTrace();
        }
        // A new task object is needed for every check, since an AsyncTask can be executed only
        // once.
        VersionChecker versionChecker = new VersionChecker();
        try {
            //declaration of version checker with string object and get the the value using get method
            String latestVersion = versionChecker.execute().get();
            // get() waits for doInBackground to finish; a null result (page not loaded, timeout or
            // no matching element) makes the steps below throw, so nothing is uploaded and the
            // failure toast appears.
            Log.e("latestVersion", latestVersion);
            //compare the values are about the app version in user side and play store with val key
            int val = latestVersion.compareTo(versionName);

            // val is only logged; compareTo is a plain text comparison, so for example "1.10"
            // against "1.9" is negative even though 10 is larger than 9.
            Log.e("val", val+"");
            Log.e("versionName ", versionName + "");
            //if condition for version check
            if (versionName.equals(latestVersion)) {
                // Uploads only on an exact text match; any difference, including an installed
                // version newer than the store's, shows the update dialog instead.
                uploadData();
            } else {
              // The dialog is shown on the main thread.
              runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                  //If there is a update in play store then it shows a dialog box for update the new version in playstore
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setCancelable(false);
                    //set the builder content and position
                  builder.setMessage("A new update is available. Please download the latest version").setCancelable(false).setTitle("New Update Available")
                          .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                                      public void onClick(DialogInterface dialogInterface, int i) {
                                          //After Click the Update Button , it will be redirected to play store
                                          String packagename = getPackageName();
                                          try {
                                              // market: URIs open the store app; when no app
                                              // handles them startActivity throws
                                              // ActivityNotFoundException and the catch opens the
                                              // web store page instead.
                                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
                                          } catch (ActivityNotFoundException anfe) {
                                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packagename)));
                                          }
                                      }
                                  });
                  // The dialog has only the update button and cannot be cancelled, so it stays on
                  // screen until the user leaves for the store.
                  AlertDialog alert = builder.create();
                    // The screen may have been left while the store page was read.
                    if (!isFinishing()) {
                        alert.show();
                    }
                  }
              });
            }
        } catch (Exception e) {
            // Every failure of the version step ends here and skips uploadData entirely, so
            // offline records stay on the device until a later sync succeeds.
            Log.e(TAG, e.getMessage());
            // The user was told the sync started, so a failed version check is told too.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, "Syncing with server failed", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * VersionCheker is executed into a background thread
     *
     */
    @SuppressLint("StaticFieldLeak")
    public class VersionChecker extends AsyncTask<String, String, String> {

        /**
         * Version text read from the store page; written and returned by doInBackground.
         */
        private String newVersion;

        @Override
        protected String doInBackground(String... params) {
            //enable SSL debug output and force TLSv1.2 for the connection
            System.setProperty("javax.net.debug","all");
            System.setProperty("https.protocols", "TLSv1.2");
            // A timeout past 1500 ms, an HTTP error, or a selector that matches no element
            // (first() then returns null) all end in the catch, which returns null to
            // onVersionCheck.
            try {
                //using jsoup connection for sync play store version
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(1500)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                //read the version text from the store page
                newVersion = doc.select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)").first()
                        .ownText();
                Log.e(TAG, "newVersion " + newVersion);
                return newVersion;

            } catch (Exception e) {
                Log.e(TAG, "newVersion " + e.getMessage());
                return null;
            }
        }

        /**
         * Runs on the main thread after doInBackground; onVersionCheck already receives the same
         * value through get(), so this only logs it.
         */
        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            Log.d("update", "playstore version " + onlineVersion);
        }
    }

  /**
     * uploadata view is used to upload local data of material receipt form into the server in order
   */
  private void uploadData() {
      // Rebuilds the helper and reloads all four tables at the start of every sync so records
      // saved since the last run are sent too.
      databaseHelper = new DatabaseHelper(MainActivity.this);
      apiInterface = ApiClient.getClient().create(ApiInterface.class);
      registerListRMReg = new ArrayList<>();
      registerListRM2Reg = new ArrayList<>();
      registerListRM3Reg = new ArrayList<>();
      registerListRM4Reg = new ArrayList<>();
      registerListRMReg = databaseHelper.getAllRMRegister();
      registerListRM2Reg = databaseHelper.getAllRM2Register();
      registerListRM3Reg = databaseHelper.getAllRM3Register();
      registerListRM4Reg = databaseHelper.getAllRM4Register();
      Log.e(TAG, "Uploading data View");
      // The connection is checked again here because the version lookup has taken time on the
      // worker thread since the user tapped sync.
      cd = new ConnectionDector(mContext);
      apiInterface = ApiClient.getClient().create(ApiInterface.class);
      isInternetpresent = cd.isconnectingToInternet();
      // The handle is opened by name through the context; the record reads and deletes go through
      // databaseHelper instead.
      db = mContext.openOrCreateDatabase(dbname, Context.MODE_PRIVATE, null);
      SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
      // Re-read at each sync; every request below sends this acckey as its accesskey part, so the
      // current stored session is used.
      acckey = SharedPreference.getDefaults(mContext, "accessKey") + "";
      userid = SharedPreference.getDefaults(mContext, "userid") + "";

      rmnumber = sharedPreferences.getString("rmnumber", "");
      rmnumber2 = sharedPreferences.getString("rmnumber2", "");
      rmnumber3 = sharedPreferences.getString("rmnumber3", "");
      // Without a connection none of the four loops runs; the database handle is still closed at
      // the end of the method.
      if (isInternetpresent) {
          Log.e(TAG, "acc_key " + (acckey.equals("") ? "empty" : "set"));
          // Form types are sent in a fixed order, RM2 first, then RM1, RM3 and RM4; within each
          // type records go in list order, one request per record.
          if (registerListRM2Reg.size() == 0) {

              Log.e(TAG, "registerListRM2Reg array size is zero");
          } else {
              Log.e(TAG, "registerListRM2Reg array size " + registerListRM2Reg.size());
              // Each pass is wrapped in two try blocks: the inner one covers the HTTP exchange and
              // the outer one the reading of the record, so any failure moves on to the next
              // record and leaves the local row for the next sync.
              for (int i = 0; i < registerListRM2Reg.size(); i++) {

                  try {
                      // Photo fields hold file names inside the cache directory; getBytesFromFile
                      // turns each into bytes, or null when the slot is empty or unreadable.
                      image1 = registerListRM2Reg.get(i).getImage1();
                      image2 = registerListRM2Reg.get(i).getImage2();
                      image3 = registerListRM2Reg.get(i).getImage3();
                      image4 = registerListRM2Reg.get(i).getImage4();
                      Log.e(TAG, "image1 " + image1);
                      imageBytes = getBytesFromFile(image1);
                      imageBytes2 = getBytesFromFile(image2);
                      imageBytes3 = getBytesFromFile(image3);
                      imageBytes4 = getBytesFromFile(image4);
                      curr_dat = registerListRM2Reg.get(i).getMobile_dt();
                      curr_time = registerListRM2Reg.get(i).getMobile_time();
                      // userid is overwritten with the record's sr_id, so the RM2 request sends
                      // the id stored with the record rather than the one read from preferences.
                      userid = registerListRM2Reg.get(i).getSr_id();
                      // rmnumber2 is likewise replaced by the record's locid before it is sent as
                      // the locid part.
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

                      try {

                          // A fresh client per record; HTTP/1.1 is set explicitly on its
                          // parameters.
                          HttpClient httpClient = new DefaultHttpClient();
                          httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
                          // Each form type posts to its own endpoint from Constant.
                          impath = Constant.RM2registeration;
                          HttpPost httpPost = new HttpPost(impath);
                          // The boundary is a run of dashes followed by the clock in milliseconds;
                          // the same value goes into the header and the builder so the server
                          // splits the body at the marker actually written.
                          String boundary = "-------------" + System.currentTimeMillis();
                          // Names are separate clock readings plus 0 to 3; with the clock at 5000
                          // throughout they are 5000.png to 5003.png, and a tick between reads
                          // shifts later ones, e.g. 5002.png for the second.
                          String imagename = String.valueOf(System.currentTimeMillis()) + ".png";
                          String imagename2 = String.valueOf(System.currentTimeMillis() + 1) + ".png";
                          String imagename3 = String.valueOf(System.currentTimeMillis() + 2) + ".png";
                          String imagename4 = String.valueOf(System.currentTimeMillis() + 3) + ".png";

                          httpPost.setHeader("Content-type", "multipart/form-data; boundary=" + boundary);
                          MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                          // BROWSER_COMPATIBLE makes the builder write part headers the way web
                          // browsers do for form uploads.
                          multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                          multipartEntityBuilder.setBoundary(boundary);

                          // Slots without bytes are skipped, so a record with photos only in the
                          // first two slots sends image1 and image2 and no other image parts.
                          try {
                              if (imageBytes != null && imageBytes.length > 0) {
                                  multipartEntityBuilder.addPart("image1", new ByteArrayBody(imageBytes, ContentType.MULTIPART_FORM_DATA, imagename));
                              }
                              if (imageBytes2 != null && imageBytes2.length > 0) {
                                  multipartEntityBuilder.addPart("image2", new ByteArrayBody(imageBytes2, ContentType.MULTIPART_FORM_DATA, imagename2));

                              }
                              if (imageBytes3 != null && imageBytes3.length > 0) {
                                  multipartEntityBuilder.addPart("image3", new ByteArrayBody(imageBytes3, ContentType.MULTIPART_FORM_DATA, imagename3));

                              }
                              if (imageBytes4 != null && imageBytes4.length > 0) {
                                  multipartEntityBuilder.addPart("image4", new ByteArrayBody(imageBytes4, ContentType.MULTIPART_FORM_DATA, imagename4));

                              }

                          } catch (Exception e) {

                              // A failure while adding photos is only printed; the text fields are
                              // still added and the record is posted without the images not yet
                              // added.
                              e.printStackTrace();
                          }


                          // Part names are the server's form keys; acckey goes with every request
                          // as accesskey.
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
                          // Only the z values of the three size triples come from the record; x
                          // and y are always 0, so a fullsize of 12.5 goes out as fs_x 0, fs_y 0
                          // and fs_z 12.5.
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
                          // String.valueOf sends a null latitude or longitude as the text null
                          // rather than throwing.
                          multipartEntityBuilder.addPart("lat", new StringBody(String.valueOf(latt)));
                          multipartEntityBuilder.addPart("long", new StringBody(String.valueOf(lngg)));
                          multipartEntityBuilder.addPart("spec", new StringBody(cat));


                          httpPost.setEntity(multipartEntityBuilder.build());
                          // execute blocks this worker thread until the server answers or the
                          // connection fails; a failure throws into the inner catch.
                          HttpResponse response2 = httpClient.execute(httpPost);
                          StatusLine statusLine = response2.getStatusLine();


                          // Both 200 and 201 count as delivered, but the row is deleted only if
                          // the JSON body also carries status true.
                          if (statusLine.getStatusCode() == HttpURLConnection.HTTP_OK || statusLine.getStatusCode() == HttpURLConnection.HTTP_CREATED) {

                              // convertStreamToString adds a newline after each line; JSONObject
                              // ignores that trailing whitespace when parsing.
                              mResponse = convertStreamToString(response2.getEntity().getContent());
                              Log.e(TAG, "mResponse " + mResponse);

                              JSONObject jsonObject = new JSONObject(mResponse);
                              String status2 = jsonObject.getString("status");
                              if (status2.equals("true")) {
                                  Log.e(TAG, "statusTrue " + jsonObject.getString("status"));
                                  // Removing the local row is what stops this record from being
                                  // sent again on the next sync; every other outcome keeps it.
                                  databaseHelper.deleteRowRM2Reg(registerListRM2Reg.get(i).getRm2Id());
                              } else {
                                  Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                              }


                          } else if (statusLine.getStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST) {

                              // A 400 body is only printed; the row stays and is posted again on
                              // the next sync.
                              mResponse = convertStreamToString(response2.getEntity().getContent());

                              System.out.println("rm_number  reponse1----> " + mResponse.toString());

                          } else {
                              // Any other status, such as 500, leaves only this marker in
                              // mResponse and keeps the row.
                              mResponse = "connectionFailure";

                          }
                          Log.e(TAG, "View Check Data");

                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  } catch (Exception e) {
                      Log.e(TAG, e.getMessage());
                  }
              }
          }/////////////////////////////////////////////////  RM2 number finished////////////////////////////////////////////////


          if (registerListRMReg.size() == 0) {

              Log.e(TAG, "NO List RM Register offline");
          } else {
              Log.e(TAG, "registerListRMReg " + registerListRMReg);
              // Unlike the RM2 loop, fields are read straight from the record, and the request
              // adds five measurement groups (bm, re, tk, ls and dd), each with l, b, h and v,
              // plus three totals.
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

                      try {
                          HttpClient httpClient = new DefaultHttpClient();
                          httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
                          impath = Constant.RM1registeration;
                          HttpPost httpPost = new HttpPost(impath);
                          String boundary = "-------------" + System.currentTimeMillis();
                          // Here the name is built as long plus int plus text, which Java
                          // evaluates left to right, so a clock at 5000 gives 5001.png rather than
                          // 50001.png.
                          String imagename = System.currentTimeMillis() + ".png";
                          String imagename2 = System.currentTimeMillis() + 1 + ".png";
                          String imagename3 = System.currentTimeMillis() + 2 + ".png";
                          String imagename4 = System.currentTimeMillis() + 3 + ".png";
                          httpPost.setHeader("Content-type", "multipart/form-data; boundary=" + boundary);
                          MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                          multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                          multipartEntityBuilder.setBoundary(boundary);
                          try {
                              if (rm_imageBytes != null && rm_imageBytes.length > 0) {

                                  multipartEntityBuilder.addPart("image1", new ByteArrayBody(rm_imageBytes, ContentType.MULTIPART_FORM_DATA, imagename));
                              }
                              if (rm_imageBytes2 != null && rm_imageBytes2.length > 0) {

                                  multipartEntityBuilder.addPart("image2", new ByteArrayBody(rm_imageBytes2, ContentType.MULTIPART_FORM_DATA, imagename2));
                              }
                              if (rm_imageBytes3 != null && rm_imageBytes3.length > 0) {

                                  multipartEntityBuilder.addPart("image3", new ByteArrayBody(rm_imageBytes3, ContentType.MULTIPART_FORM_DATA, imagename3));
                              }
                              if (rm_imageBytes4 != null && rm_imageBytes4.length > 0) {

                                  multipartEntityBuilder.addPart("image4", new ByteArrayBody(rm_imageBytes4, ContentType.MULTIPART_FORM_DATA, imagename4));
                              }


                          } catch (Exception e) {

                              e.printStackTrace();
                          }
                          multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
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
                          // Appending an empty string turns a null latitude or longitude into the
                          // text null, the same as String.valueOf in the RM2 loop.
                          multipartEntityBuilder.addPart("lat", new StringBody(registerListRMReg.get(i).getLat() + ""));
                          multipartEntityBuilder.addPart("long", new StringBody(registerListRMReg.get(i).getLongvalues() + ""));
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
                          httpPost.setEntity(multipartEntityBuilder.build());
                          HttpResponse response2 = httpClient.execute(httpPost);
                          StatusLine statusLine = response2.getStatusLine();

                          if (statusLine.getStatusCode() == HttpURLConnection.HTTP_OK || statusLine.getStatusCode() == HttpURLConnection.HTTP_CREATED) {

                              mResponse = convertStreamToString(response2.getEntity().getContent());
                              Log.e(TAG, "mResponse " + mResponse);
                              JSONObject jsonObject = new JSONObject(mResponse);
                              String status2 = jsonObject.getString("status");
                              if (status2.equals("true")) {
                                  Log.e(TAG, "statusTrue " + jsonObject.getString("status"));
                                  databaseHelper.deleteRowRMReg(registerListRMReg.get(i).getRmId());
                              } else {
                                  Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                              }

                          } else if (statusLine.getStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                              mResponse = convertStreamToString(response2.getEntity().getContent());
                              System.out.println("rm_number  reponse1----> " + mResponse.toString());

                          } else {
                              mResponse = "connectionFailure";

                          }
                          Log.e(TAG, "View Check Data");

                      } catch (Exception e) {
                          e.printStackTrace();
                          // The appended empty string turns a null exception message into the text
                          // null for the log call.
                          Log.e(TAG, e.getMessage() + "");
                      }
                  } catch (Exception e) {
                      Log.e(TAG, "error throw " + e.getMessage());
                  }
              }
          }/////////////// RM1 DATA AS FINISHED
          if (registerListRM3Reg.size() == 0) {
              Log.e(TAG, "registerListRM3Reg no records ");

          } else {
              Log.e(TAG, "registerListRM3Reg size " + registerListRM3Reg.size());
              // RM3 records send their details as one data part, with site, location and category,
              // instead of separate measurement parts.
              for (int i = 0; i < registerListRM3Reg.size(); i++) {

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

                      try {

                          HttpClient httpClient = new DefaultHttpClient();
                          httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
                          impath = Constant.RM3registeration;
                          HttpPost httpPost = new HttpPost(impath);
                          String boundary = "-------------" + System.currentTimeMillis();
                          String imagename = String.valueOf(System.currentTimeMillis()) + ".png";
                          String imagename2 = String.valueOf(System.currentTimeMillis() + 1) + ".png";
                          String imagename3 = String.valueOf(System.currentTimeMillis() + 2) + ".png";
                          String imagename4 = String.valueOf(System.currentTimeMillis() + 3) + ".png";
                          httpPost.setHeader("Content-type", "multipart/form-data; boundary=" + boundary);
                          MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                          multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                          multipartEntityBuilder.setBoundary(boundary);

                          try {

                              if (rm3_imageBytes != null && rm3_imageBytes.length > 0) {

                                  multipartEntityBuilder.addPart("image1", new ByteArrayBody(rm3_imageBytes, ContentType.MULTIPART_FORM_DATA, imagename));
                              }
                              if (rm3_imageBytes2 != null && rm3_imageBytes2.length > 0) {
                                  multipartEntityBuilder.addPart("image2", new ByteArrayBody(rm3_imageBytes2, ContentType.MULTIPART_FORM_DATA, imagename2));
                              }
                              if (rm3_imageBytes3 != null && rm3_imageBytes3.length > 0) {
                                  multipartEntityBuilder.addPart("image3", new ByteArrayBody(rm3_imageBytes3, ContentType.MULTIPART_FORM_DATA, imagename3));
                              }
                              if (rm3_imageBytes4 != null && rm3_imageBytes4.length > 0) {

                                  multipartEntityBuilder.addPart("image4", new ByteArrayBody(rm3_imageBytes4, ContentType.MULTIPART_FORM_DATA, imagename4));

                              }

                          } catch (Exception e) {

                              e.printStackTrace();
                          }


                          multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
                          multipartEntityBuilder.addPart("man_dt", new StringBody(registerListRM3Reg.get(i).getMan_dt()));
                          multipartEntityBuilder.addPart("man_time", new StringBody(registerListRM3Reg.get(i).getMan_time()));
                          multipartEntityBuilder.addPart("sr_id", new StringBody(registerListRM3Reg.get(i).getSr_id()));
                          // RM3 uses manSite and man_loc as part names, unlike sitename and
                          // location in the RM1 and RM2 requests.
                          multipartEntityBuilder.addPart("manSite", new StringBody(registerListRM3Reg.get(i).getManSite()));
                          multipartEntityBuilder.addPart("man_loc", new StringBody(registerListRM3Reg.get(i).getMan_loc()));
                          multipartEntityBuilder.addPart("category_val", new StringBody(registerListRM3Reg.get(i).getCategory_val()));
                          multipartEntityBuilder.addPart("mobile_dt", new StringBody(registerListRM3Reg.get(i).getMobile_dt()));
                          multipartEntityBuilder.addPart("mobile_time", new StringBody(registerListRM3Reg.get(i).getMobile_time()));
                          multipartEntityBuilder.addPart("locid", new StringBody(registerListRM3Reg.get(i).getLocid()));
                          multipartEntityBuilder.addPart("lat", new StringBody(registerListRM3Reg.get(i).getLat()));
                          multipartEntityBuilder.addPart("long", new StringBody(registerListRM3Reg.get(i).getLongvalues()));

                          // data is sent as a single text part exactly as stored with the record.
                          multipartEntityBuilder.addPart("data", new StringBody(registerListRM3Reg.get(i).getData()));

                          httpPost.setEntity(multipartEntityBuilder.build());
                          HttpResponse response2 = httpClient.execute(httpPost);
                          StatusLine statusLine = response2.getStatusLine();
                          if (statusLine.getStatusCode() == HttpURLConnection.HTTP_OK || statusLine.getStatusCode() == HttpURLConnection.HTTP_CREATED) {

                              mResponse = convertStreamToString(response2.getEntity().getContent());
                              Log.e(TAG, "mResponse " + mResponse);
                              JSONObject jsonObject = new JSONObject(mResponse);
                              String status2 = jsonObject.getString("status");
                              if (status2.equals("true")) {
                                  Log.e(TAG, "statusTrue " + jsonObject.getString("status"));
                                  databaseHelper.deleteRowRM3Reg(registerListRM3Reg.get(i).getRm3Id());
                              } else {
                                  Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                              }
                          } else if (statusLine.getStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                              mResponse = convertStreamToString(response2.getEntity().getContent());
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
          }///// RM 3 finished
          if (registerListRM4Reg.size() == 0) {

              Log.e(TAG, "registerListRM4Reg no records ");
          } else {
              for (int i = 0; i < registerListRM4Reg.size(); i++) {
                  Log.e(TAG, "categoryvalue " + registerListRM4Reg.get(i).getCategory_val());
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

                      try {

                          HttpClient httpClient = new DefaultHttpClient();
                          httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
                          impath = Constant.RM4registeration;
                          HttpPost httpPost = new HttpPost(impath);
                          String boundary = "-------------" + System.currentTimeMillis();
                          String imagename = String.valueOf(System.currentTimeMillis()) + ".png";
                          String imagename2 = String.valueOf(System.currentTimeMillis() + 1) + ".png";
                          String imagename3 = String.valueOf(System.currentTimeMillis() + 2) + ".png";
                          String imagename4 = String.valueOf(System.currentTimeMillis() + 3) + ".png";
                          httpPost.setHeader("Content-type", "multipart/form-data; boundary=" + boundary);
                          MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
                          multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                          multipartEntityBuilder.setBoundary(boundary);

                          try {
                              if (rm4_imageBytes != null && rm4_imageBytes.length > 0) {

                                  multipartEntityBuilder.addPart("image1", new ByteArrayBody(rm4_imageBytes, ContentType.MULTIPART_FORM_DATA, imagename));
                              }
                              if (rm4_imageBytes2 != null && rm4_imageBytes2.length > 0) {
                                  multipartEntityBuilder.addPart("image2", new ByteArrayBody(rm4_imageBytes2, ContentType.MULTIPART_FORM_DATA, imagename2));
                              }
                              if (rm4_imageBytes3 != null && rm4_imageBytes3.length > 0) {
                                  multipartEntityBuilder.addPart("image3", new ByteArrayBody(rm4_imageBytes3, ContentType.MULTIPART_FORM_DATA, imagename3));
                              }
                              if (rm4_imageBytes4 != null && rm4_imageBytes4.length > 0) {

                                  multipartEntityBuilder.addPart("image4", new ByteArrayBody(rm4_imageBytes4, ContentType.MULTIPART_FORM_DATA, imagename4));
                              }
                          } catch (Exception e) {

                              e.printStackTrace();
                          }
                          // RM4 sends site, reference, remarks and category_val in place of the
                          // measurement parts.
                          multipartEntityBuilder.addPart("accesskey", new StringBody(acckey));
                          multipartEntityBuilder.addPart("man_dt", new StringBody(registerListRM4Reg.get(i).getMan_dt()));
                          multipartEntityBuilder.addPart("man_time", new StringBody(registerListRM4Reg.get(i).getMan_time()));
                          multipartEntityBuilder.addPart("site", new StringBody(registerListRM4Reg.get(i).getSite()));
                          multipartEntityBuilder.addPart("reference", new StringBody(registerListRM4Reg.get(i).getReference()));
                          multipartEntityBuilder.addPart("sr_id", new StringBody(registerListRM4Reg.get(i).getSr_id()));
                          multipartEntityBuilder.addPart("remarks", new StringBody(registerListRM4Reg.get(i).getRemarks()));
                          multipartEntityBuilder.addPart("mobile_dt", new StringBody(registerListRM4Reg.get(i).getMobile_dt()));
                          multipartEntityBuilder.addPart("mobile_time", new StringBody(registerListRM4Reg.get(i).getMobile_time()));
                          multipartEntityBuilder.addPart("locid", new StringBody(registerListRM4Reg.get(i).getLocid()));
                          multipartEntityBuilder.addPart("lat", new StringBody(registerListRM4Reg.get(i).getLat()));
                          multipartEntityBuilder.addPart("long", new StringBody(registerListRM4Reg.get(i).getLongvalues()));
                          multipartEntityBuilder.addPart("category_val", new StringBody(registerListRM4Reg.get(i).getCategory_val()));

                          httpPost.setEntity(multipartEntityBuilder.build());
                          HttpResponse response2 = httpClient.execute(httpPost);
                          StatusLine statusLine = response2.getStatusLine();
                          if (statusLine.getStatusCode() == HttpURLConnection.HTTP_OK || statusLine.getStatusCode() == HttpURLConnection.HTTP_CREATED) {

                              mResponse = convertStreamToString(response2.getEntity().getContent());
                              Log.e(TAG, "mResponse " + mResponse);
                              JSONObject jsonObject = new JSONObject(mResponse);
                              String status2 = jsonObject.getString("status");
                              if (status2.equals("true")) {
                                  Log.e(TAG, "statusTrue " + jsonObject.getString("status"));
                                  databaseHelper.deleteRowRM4Reg(registerListRM4Reg.get(i).getRm4Id());
                              } else {
                                  Log.e(TAG, "statusFalse " + jsonObject.getString("status"));
                              }
                          } else if (statusLine.getStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                              mResponse = convertStreamToString(response2.getEntity().getContent());
                              // This loop also logs a short marker for 400 and for other failures,
                              // which the other three loops do not.
                              Log.e(TAG, "mResponse bad Request");
                              System.out.println("rm_number  reponse1----> " + mResponse.toString());
                          } else {
                              mResponse = "connectionFailure";
                              Log.e(TAG, "connectionFailure");

                          }

                          Log.e(TAG, "View Check Data");

                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                      Log.e(TAG, e.getMessage());
                  }


              }
          }
      }
    /////////////////////////////////////////////////RM4 ENDS///////////////////////////////////////////////////////////
      // The handle opened above is not used again.
      db.close();
  }

    /**
     * Alarm is setted for check network on particular time interval
     */
    private void onAlarmRepeat() {
        // Called on every onCreate; RTC_WAKEUP lets each delivery wake the device to send the
        // broadcast to AlarmReceiver.
        alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        //Alarm is set into a corresponding setting
        Intent intent = new Intent(MainActivity.this, AlarmReceiver.class);
        // The PendingIntent matches the one from any earlier call (same receiver, request code 0),
        // so setRepeating replaces the earlier alarm instead of adding another.
        alarmIntent = PendingIntent.getBroadcast(MainActivity.this, 0,
                intent, 0);

        // The first trigger is today at 8:30 with the current seconds and milliseconds kept; at
        // 10:05:20 that gives 8:30:20 today, already past, so the first alarm fires at once. From
        // API 19 repeating alarms are inexact, so deliveries may drift.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 30);

        // repeat every fifteen minutes starting from 8:30
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarmIntent);
    }

    /**
     * Reads the whole stream line by line into a string and closes it
     * @param inputStream
     * @return
     */
    public static String convertStreamToString(InputStream inputStream) {

        // Decodes with the platform default charset (UTF-8 on Android) through an 8192-character
        // buffer; each line gets a newline appended, so a body whose two lines are split by CRLF
        // comes back with LF after each, including the last.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream), 8192);
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // A read error stops the loop but the text read so far is still returned.
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed in every case, after a full read or after an error.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * This path of file is stored the path in the form of uri
     * @param contentUri
     * @return
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(MainActivity.this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }


}
