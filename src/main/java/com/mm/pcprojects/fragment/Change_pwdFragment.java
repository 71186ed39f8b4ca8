/*
 * A screen that lets a logged-in user change their password and then logs them out. The button
 * validates both fields, then sends a GET tagged "chng" to the change-password endpoint, and
 * VolleyTasks returns the reply to handleResult with that tag. If the reply's status is "true", a
 * second GET tagged "logout" is sent. When that reply also reports success, the stored session is
 * cleared and LoginActivity replaces the current activity. Both requests use the access key read
 * once in onCreateView.
 */
package com.mm.pcprojects.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.mm.pcprojects.Constant.Constant;
import com.mm.pcprojects.LoginActivity;
import com.mm.pcprojects.R;
import com.mm.pcprojects.sharedPref.SharedPreference;
import com.mm.pcprojects.volley.VolleyTasks;
import com.mm.pcprojects.volley.VolleyTasksListener;

import org.json.JSONException;
import org.json.JSONObject;

public class Change_pwdFragment extends Fragment implements VolleyTasksListener {

    EditText edtPass,edtCrrtPass;
    TextInputLayout inputLayoutPass, inputLayoutName;
    Button lngBtn;
    String acckey;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_pwd, container, false);
        getContext().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);

        // Concatenating with an empty string means that if getDefaults returns null, acckey
        // becomes the text "null" instead of throwing.
        acckey = ""+ SharedPreference.getDefaults(getActivity(),Constant.TAG_ACCESS_KEY);

        inputLayoutName = v.findViewById(R.id.input_layout_name);
        edtCrrtPass = v.findViewById(R.id.edt_crrt_pass);

        inputLayoutPass = v.findViewById(R.id.input_layout_pass);
        edtPass = v.findViewById(R.id.edt_pass);

        lngBtn = v.findViewById(R.id.lng_btn);

        lngBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!validatepass()) {
                    return;
                }

                // Both passwords are percent-encoded with Uri.encode so that characters such as
                // "&" or "=" in them cannot split the query string.
                VolleyTasks.makeVolleyGETObjectFrag(Change_pwdFragment.this, Constant.Changepassword + "accesskey=" + acckey + "&currentpass=" + Uri.encode(edtCrrtPass.getText().toString()) + "&newpass=" + Uri.encode(edtPass.getText().toString()),"chng");
            }
        });

        return v;
    }

    //chng pwd validation
    private boolean validatepass() {
        if (edtCrrtPass.getText().toString().trim().isEmpty()) {
            inputLayoutName.setError("Enter Current Password");
            return false;
        }  else if (edtPass.getText().toString().trim().isEmpty()) {
            // Clears any earlier current-password error before flagging the new-password field.
            inputLayoutName.setErrorEnabled(false);
            inputLayoutPass.setError("Enter New Password");
            return false;
        } else {
            inputLayoutName.setErrorEnabled(false);
            inputLayoutPass.setErrorEnabled(false);
        }

        return true;
    }

    @Override
    public void handleResult(String identifier, JSONObject result) {
        // An answer that comes after the screen was left has no screen to act on.
        if (result != null && getActivity() != null) {
            System.out.println("chng pwd response -- " + result.toString());

            // The tag given with each request decides which branch handles the reply: "chng" for
            // the password change and "logout" for the follow-up logout.
            if (identifier.equals("chng")) {

                try {

                    // getString throws a JSONException if status or Message is missing, which
                    // skips the toast and the logout.
                    String Status = result.getString("status");
                    String Message = result.getString("Message");
                    Toast.makeText(getContext(),Message,Toast.LENGTH_SHORT).show();
                    // Status is compared as text, so only the exact string "true" starts the
                    // logout request.
                    if (Status.equals("true")) {
                        //logout
                        VolleyTasks.makeVolleyGETObjectFrag(this, Constant.logout + "accesskey=" + acckey,"logout");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (identifier.equals("logout")){

                try {

                    String Status = result.getString("status");
                    String Message = result.getString("Message");
                    Toast.makeText(getContext(),Message,Toast.LENGTH_SHORT).show();
                    if (Status.equals("true")) {
                        // On a successful logout, the in-memory key, the three stored entries and
                        // the verified flag are all reset before LoginActivity starts.
                        Constant.accesskey = "";
                        SharedPreferences preferences = getActivity().getSharedPreferences("MyPREFERENCES",Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("accesstoken","");
                        editor.putString ("userid", "");
                        editor.putString ("usermail", "");
                        editor.apply();
                        SharedPreference.removeDefaults("userid_verified", getContext());
                        startActivity(new Intent(getContext(),LoginActivity.class));
                        // Finishing the host activity keeps Back from returning to the logged-in
                        // screens.
                        getActivity().finish();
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
