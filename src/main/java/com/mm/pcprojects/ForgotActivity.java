/*
 * Lets a user ask the server to recover their account by registered mobile number. On create it
 * reads the saved username and access key. The button validates the field, then sends a Volley GET
 * carrying the key and the trimmed number. The JSON reply returns through handleResult, which
 * shows the server's message and, on status true, replaces this screen with the login screen.
 */
package com.mm.pcprojects;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.mm.pcprojects.Constant.Constant;
import com.mm.pcprojects.sharedPref.SharedPreference;
import com.mm.pcprojects.volley.VolleyTasks;
import com.mm.pcprojects.volley.VolleyTasksListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotActivity extends AppCompatActivity implements VolleyTasksListener {
    TextInputLayout inputLayoutName;
    EditText edtUname;

    Button lngBtn;

    String usname;
    String acckey;
    public static final String PREFS_NAME = "MyPrefsFile";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);

        inputLayoutName = findViewById(R.id.input_layout_name);
        edtUname = findViewById(R.id.edt_uname);

        lngBtn = findViewById(R.id.lng_btn);

        getApplicationContext().getSharedPreferences("MyPREFERENCES", MODE_PRIVATE);
        // Prefixing an empty string makes each value a String before it is kept in the field;
        // acckey is placed in every request URL.
        usname = ""+ SharedPreference.getDefaults(this,"username");
        acckey = ""+SharedPreference.getDefaults(this,"accessKey");

        lngBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or blank number stops here with an inline error, so no request is sent.
                if (!validatename()) {
                    return;
                }
                // The tag "forgot" is the string handleResult compares its url argument against.
                VolleyTasks.makeVolleyGETObject(ForgotActivity.this,
                        Constant.Forgotaccount + "accesskey=" + acckey + "&regmobile=" + edtUname.getText().toString().trim(), "forgot");

            }
        });

    }

    /**
     * Returns false and sets the layout's error for blank input; otherwise it clears and disables
     * the error display.
     */
    private boolean validatename() {
        if (edtUname.getText().toString().trim().isEmpty()) {
            inputLayoutName.setError("Enter UserName");
            return false;
        }else {
            inputLayoutName.setErrorEnabled(false);
        }

        return true;
    }


    @Override
    public void handleResult(String url, JSONObject response) {
        if (response != null) {

            System.out.println("forgot response -- >> " + response.toString());

            if (url.equals("forgot")) {
                try {
                    // A missing status or Message key throws JSONException, which is only printed,
                    // so no toast appears.
                    String status = response.getString("status");
                    String msg = response.getString("Message");
                    Toast.makeText(ForgotActivity.this,msg, Toast.LENGTH_SHORT).show();

                    // status is read as a string, so only the exact text "true" leads on to
                    // LoginActivity.
                    if (status.equals("true")) {

                        startActivity(new Intent(ForgotActivity.this, LoginActivity.class));
                        finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }




        }
    }

    @Override
    public void handleError(VolleyError error) {

    }
}
