/*
 * Signs a user in online, falling back to a locally stored credential check when the server errors
 * or cannot be reached. Login is two chained Retrofit calls: doAccessKey fetches a key, saves it
 * and passes it to doLogin. On success doLogin stores the user's details, the typed username and a
 * salted PBKDF2 hash of the password, then opens MainActivity. Network failures and non-200
 * replies go to doOfflineLogin, which compares the typed values with those stored ones. A saved
 * userid_verified value skips the form entirely on create.
 */
package com.mm.pcprojects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mm.pcprojects.response.AccessKey;
import com.mm.pcprojects.response.LoginResponse;
import com.mm.pcprojects.response.UserDetails;
import com.mm.pcprojects.retroGit.ApiClient;
import com.mm.pcprojects.retroGit.ApiInterface;
import com.mm.pcprojects.sharedPref.SharedPreference;
import com.mm.pcprojects.versionCheck.VersionCheck;

import java.net.HttpURLConnection;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    TextInputLayout inputLayoutName,inputLayoutPass;
    EditText edtUname,edtPass;

    Button lngBtn,lngFrgBtn;
    public static final String PREFS_NAME = "MyPrefsFile";
    ConnectionDector cd;
    Boolean isInternetpresent = false;
    public static final String TAG = LoginActivity.class.getSimpleName();
    ApiInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        cd = new ConnectionDector(LoginActivity.this);
        isInternetpresent = cd.isconnectingToInternet();
        inputLayoutName = findViewById(R.id.input_layout_name);
        edtUname = findViewById(R.id.edt_uname);

        inputLayoutPass = findViewById(R.id.input_layout_pass);
        edtPass = findViewById(R.id.edt_pass);

        lngBtn = findViewById(R.id.lng_btn);
        lngFrgBtn = findViewById(R.id.lng_frg_btn);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // Any non-empty userid_verified, which doLogin writes on success, sends the user straight
        // to MainActivity and finishes this screen.
        String status  = ""+ SharedPreference.getDefaults(this,"userid_verified");
        Log.e(TAG,"status " + status);
        if (status.equals("")){
            Log.e(TAG,"No Already Login ");

        }else {
            startActivity(new Intent(LoginActivity.this,MainActivity.class));
            finish();

        }

        lngBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is rejected; whitespace-only input still goes on to
                // the server.
                if (edtUname.getText().toString().equals("")){
                    Toast.makeText(LoginActivity.this, "Please Enter Username", Toast.LENGTH_SHORT).show();
                }else if (edtPass.getText().toString().equals("")){
                    Toast.makeText(LoginActivity.this, "Please Enter Password", Toast.LENGTH_SHORT).show();
                }else {
                    doAccessKey();
                }
            }
        });


        lngFrgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ForgotActivity.class);
                startActivity(intent);
                // Because this screen finishes, ForgotActivity must start LoginActivity again
                // itself, which it does on success.
                finish();
            }
        });

    }

    /**
     * Requests an access key; a 200 reply with status "true" saves the key under accessKey, which
     * ForgotActivity later reads, and starts doLogin with it.
     */
    private void doAccessKey() {
        Call<AccessKey> push = apiInterface.accessKey();
        push.enqueue(new Callback<AccessKey>() {
            @Override
            public void onResponse(Call<AccessKey> call, Response<AccessKey> response) {
                Log.e(TAG,"key " + String.valueOf( response.code()));
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().getStatus().equals("true")) {
                        SharedPreference.setDefaults(LoginActivity.this,"accessKey",response.body().getKey());
                        doLogin(response.body().getKey());


                    }else {
                        // A 200 reply whose status is not "true" ends here with a message and
                        // never tries the offline check.
                        Toast.makeText(LoginActivity.this, "No Access Key Found", Toast.LENGTH_SHORT).show();
                    }

                }else {
                // Any non-200 code, such as 500, is treated like a network failure and checked
                // offline.
                doOfflineLogin("Server Error");
                }
            }

            @Override
            public void onFailure(Call<AccessKey> call, Throwable t) {
                Log.e(TAG,"toverified " + t.toString());

                doOfflineLogin("Server or Network Error");

            }
        });
    }

    /**
     * Sends the key with the typed username and password; on status "true" it saves the returned
     * details and the offline credentials before moving to MainActivity.
     */
    private void doLogin(String acesskey) {
        Call<LoginResponse> login = apiInterface.login(acesskey,edtUname.getText().toString(),edtPass.getText().toString());
        login.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Log.e(TAG,"login " + String.valueOf( response.code()));
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().getStatus().equals("true")) {
                        UserDetails result = response.body().getUser();
                        SharedPreference.setDefaults(LoginActivity.this,"username",result.getName());
                        SharedPreference.setDefaults(LoginActivity.this,"email",result.getEmail());
                        SharedPreference.setDefaults(LoginActivity.this,"mobile",result.getMobile());
                        SharedPreference.setDefaults(LoginActivity.this,"userid",result.getUserid());
                        // The userid_verified copy is the one onCreate checks to skip the form.
                        SharedPreference.setDefaults(LoginActivity.this,"userid_verified",result.getUserid());

                        // The username as typed, not the server's name, is what doOfflineLogin
                        // compares against.
                        SharedPreference.setDefaults(LoginActivity.this,"username_edt",edtUname.getText().toString());

                        // Only a salted hash of the password is kept for the offline log in.
                        byte[] seed = new byte[16];
                        // Sixteen random bytes become a 24-character Base64 salt; a new salt is
                        // made at each online login, so the stored hash changes even for the same
                        // password.
                        new SecureRandom().nextBytes(seed);
                        String salt = Base64.encodeToString(seed, Base64.NO_WRAP);
                        SharedPreference.setDefaults(LoginActivity.this,"user_pass_salt",salt);
                        SharedPreference.setDefaults(LoginActivity.this,"user_pass_edt",passHash(edtPass.getText().toString(),salt));

                        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();

                        // hasLoggedIn is kept in the MyPrefsFile preferences rather than through
                        // SharedPreference.
                        editor.putBoolean("hasLoggedIn", true);

                        editor.apply();

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);

                        startActivity(intent);

                        finish();



                    }else {
                        Toast.makeText(LoginActivity.this, "Check Username and Password", Toast.LENGTH_SHORT).show();

                    }

                }else {

                    // A non-200 reply to the login call also falls back to the stored credentials.
                    doOfflineLogin("Server Error");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                doOfflineLogin("Server or Network Error");
            }
        });
    }

    /**
     * Shows msgs when no credentials are stored; otherwise it accepts the user only if the typed
     * username matches exactly and the typed password, hashed with the stored salt, equals the
     * stored hash.
     */
    private void doOfflineLogin(String msgs) {
        // Both stored values must be empty to show the server message; if only one is empty the
        // comparison below fails and the credentials message appears instead.
        if (SharedPreference.getDefaults(this,"username_edt").equals("") && SharedPreference.getDefaults(this,"user_pass_edt").equals("") ){
            Toast.makeText(LoginActivity.this, " " + msgs, Toast.LENGTH_SHORT).show();

        }else if (edtUname.getText().toString().equals(SharedPreference.getDefaults(this,"username_edt")) && passHash(edtPass.getText().toString(),SharedPreference.getDefaults(this,"user_pass_salt")).equals(SharedPreference.getDefaults(this,"user_pass_edt")) ) {
            // Offline success neither contacts the server nor changes any stored value.
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }else {
            Toast.makeText(this, "Check Username and Password", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Derives a 256-bit PBKDF2-HMAC-SHA1 key over 10000 iterations, with TAG prefixed to the salt
     * as the salt bytes, and returns its 32 bytes as 44 Base64 characters; any failure, such as a
     * missing algorithm, becomes an IllegalStateException.
     */
    private static String passHash(String pass, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(pass.toCharArray(), (TAG + salt).getBytes("UTF-8"), 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The version check runs on each resume, not just on first creation, so returning to this
        // screen repeats it.
        VersionCheck.onCheckVersion(this);

    }
}
