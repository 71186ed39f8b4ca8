/*
 * Lists this form's records fetched from the server. onCreateView wires the tab labels and the add
 * button, reads the stored access key, shows a spinner and calls loadmeasurable. loadmeasurable
 * sends one Volley GET with the key appended, parses the Form3 array into MeasurableRM3 rows, and
 * gives the whole list to a MeasurableADapterRM3. The spinner closes on success, on a JSON error
 * and on a network error. The offline list and the entry form replace the frame container with a
 * back-stack entry, and onDestroyView stops the queue that loadmeasurable created.
 */
package com.mm.pcprojects.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mm.pcprojects.Adapter.MeasurableADapterRM3;
import com.mm.pcprojects.Adapter.MeasurableRM3;
import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.sharedPref.SharedPreference;
import com.mm.pcprojects.versionCheck.VersionCheck;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RM_Number3Home extends Fragment {

    TextView addlisting, tv_online, tv_offline;
    /**
     * A new list is made in each onCreateView and filled only by the response handler, so
     * reopening the screen does not duplicate rows.
     */
    List<MeasurableRM3> productList;
    /**
     * The access key is concatenated straight after accesskey= when the request is built.
     */
    private static final String URL_PRODUCTS = "https://backend.example/timeapp/jsonapi/RM3registeration?accesskey=";
    /**
     * Created in loadmeasurable, which onCreateView always calls, so it is set by the time
     * onDestroyView stops it.
     */
    RequestQueue requestQueue;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    static final String TAG = RM_Number3Home.class.getSimpleName();

    String userid, acckey, rmnumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_rm_number3_home, container, false);

         addlisting = view.findViewById(R.id.addrm);
        tv_online = view.findViewById(R.id.tv_online);
        tv_offline = view.findViewById(R.id.tv_offline);

        ImageIcon.imageLogo.apply(getActivity(), tv_online);
        ImageIcon.imageLogo.apply(getActivity(), tv_offline);
        ImageIcon.imageLogo.apply(getActivity(), addlisting);

        // The darker grey marks the active tab; the offline screen swaps the two colours.
        tv_online.setTextColor(Color.parseColor("#494949"));
        tv_offline.setTextColor(Color.parseColor("#808080"));



        // replace plus addToBackStack means back returns to this list. tv_online gets no listener
        // here, so tapping the current tab does nothing.
        tv_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new RM_Number3HomeOffline();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        view.findViewById(R.id.addrm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new RM_Number3();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        });



        SharedPreferences pref =getContext().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        // Prefixing "" turns a null stored value into the text "null", so acckey is never null
        // when it is put into the URL.
        acckey = "" + SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = "" + SharedPreference.getDefaults(getActivity(), "userid");
        rmnumber = pref.getString("rmnumber", "");

        recyclerView = view.findViewById(R.id.recyclerView1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        productList = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("loading...");
        // The spinner is shown before the request is queued; each callback path in loadmeasurable
        // dismisses it.
        progressDialog.show();
        loadmeasurable();


        return view;


    }
    private void loadmeasurable() {
        // Volley delivers both listeners on the main thread, so they can update the RecyclerView
        // and the dialog directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_PRODUCTS+acckey,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            progressDialog.dismiss();
                            Log.e("Url--->",URL_PRODUCTS);
                            // The expected body is an object whose Form3 array holds one object
                            // per row. Each row has ManualDate, ManualTime, Data, Supervisor,
                            // Category and Image1 to Image4.
                            JSONObject jso = new JSONObject(response);
                            JSONArray ja = jso.getJSONArray("Form3");
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jobject = ja.getJSONObject(i);
                                // getString throws JSONException when a row lacks any of these
                                // keys, which ends the loop and jumps to the catch.
                                MeasurableRM3 categoryList = new MeasurableRM3(jobject.getString("ManualDate"), jobject.getString("ManualTime"), jobject.getString("Data")
                                        , jobject.getString("Supervisor"), jobject.getString("Category")
                                        , jobject.getString("Image1"), jobject.getString("Image2"),jobject.getString("Image3"),jobject.getString("Image4"));
                                productList.add(categoryList);
                            }
                            // The adapter is attached only after the whole array parses. For
                            // example, with three rows and a missing key in the second, one row
                            // sits in productList but nothing appears on screen.
                            MeasurableADapterRM3 adapter = new MeasurableADapterRM3(getContext(), productList);
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure still closes the spinner, so the screen is not left
                            // blocked.
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure closes the spinner and leaves the list empty
                        // with no message.
                        progressDialog.dismiss();

                    }
                });

        // A new queue is built for each call, and the field keeps the latest one so onDestroyView
        // can stop it.
        requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        VersionCheck.onCheckVersion(getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue's threads end with the view that started it.
        requestQueue.stop();
    }
}
