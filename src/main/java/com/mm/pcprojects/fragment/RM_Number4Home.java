/*
 * Shows the list of RM4 records fetched from the server, with tabs for switching to the locally
 * stored list and a button that opens the RM4 entry form. onCreateView reads the access key from
 * preferences, sets up the RecyclerView, shows a spinner and calls loadmeasurable. loadmeasurable
 * queues one Volley GET. On reply it parses the Form4 array into MeasurableRM4 items and sets the
 * adapter. All three outcomes close the spinner. The request queue is kept in a field so
 * onDestroyView can stop it when the view goes away.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mm.pcprojects.Adapter.MeasurableAdapterRM4;
import com.mm.pcprojects.Adapter.MeasurableRM4;
import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.sharedPref.SharedPreference;
import com.mm.pcprojects.versionCheck.VersionCheck;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RM_Number4Home extends Fragment {

    RecyclerView recyclerView;
    String userid;
    TextView addlisting,tv_offline,tv_online,tv_noData;
    /**
     * The access key is appended as-is after the trailing equals sign, with no encoding.
     */
    private static final String URL_PRODUCTS = "https://records.example/timeapp/jsonapi/RM4registeration?accesskey=";
    com.android.volley.RequestQueue requestQueue;

    /**
     * Recreated in each onCreateView, so reopening the fragment does not add rows twice.
     */
    List<MeasurableRM4> productList;
    /**
     * Shown before the request is queued and dismissed on success, on JSON failure and on network
     * error.
     */
    ProgressDialog progressDialog;
    static final String TAG = RM_Number4Home.class.getSimpleName();
    String rmnumber;

    String acckey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rm_number4_home, container, false);

        addlisting =view.findViewById(R.id.addrm);

        tv_online=view.findViewById(R.id.tv_online);
        tv_offline=view.findViewById(R.id.tv_offline);
        tv_noData=view.findViewById(R.id.tv_noData);

        // The darker grey marks the active tab. RM_Number4HomeOffline swaps the two colours.
        tv_online.setTextColor(Color.parseColor("#494949"));
        tv_offline.setTextColor(Color.parseColor("#808080"));

        //Images font
        ImageIcon.imageLogo.apply(getActivity(),tv_online);
        ImageIcon.imageLogo.apply(getActivity(),tv_offline);
        ImageIcon.imageLogo.apply(getActivity(),addlisting);

        // Replacing the content of R.id.frame and adding the transaction to the back stack lets
        // Back return to this list.
        tv_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment newFragment = new RM_Number4HomeOffline();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // Tapping the active tab builds a fresh instance. Its onCreateView runs again and so
        // refetches the list from the server.
        tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment newFragment = new RM_Number4Home();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

        // Opens the RM4 entry form in the same container. Back returns here, and the list then
        // reloads because onCreateView runs again.
        view.findViewById(R.id.addrm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment rm_number4 = new RM_Number4();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, rm_number4);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);

        // Concatenating with an empty string turns a null preference into the text "null", so
        // acckey is never null when it is appended to the URL.
        acckey=""+ SharedPreference.getDefaults(getActivity(),"accessKey");

        userid=""+ SharedPreference.getDefaults(getActivity(),"userid");

        // Read from the MyPREFERENCES file directly, unlike the two values above, which go through
        // the SharedPreference helper.
        rmnumber = sharedPreferences.getString("rmnumber", "");

        recyclerView = view.findViewById(R.id.recyclerView1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        productList = new ArrayList<>();
        progressDialog = new ProgressDialog( getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage( "loading...");
        // Shown before loadmeasurable, so the spinner covers the whole wait for the reply.
        progressDialog.show();

        loadmeasurable();


        return view;
    }

    /**
     * Volley delivers both callbacks on the main thread, so they can touch the dialog and the
     * RecyclerView directly.
     */
    private void loadmeasurable() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_PRODUCTS+acckey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Dismissed before parsing, so the spinner closes as soon as any reply
                            // arrives.
                            progressDialog.dismiss();

                            Log.e("Url--->", URL_PRODUCTS);
                            JSONObject jsonObject2 = new JSONObject(response);
                            // Expects a top-level object whose Form4 key holds an array. getString
                            // throws JSONException for a missing key in any element. That jumps to
                            // the catch before setAdapter, so even the rows parsed before the bad
                            // element are never shown.
                            JSONArray array = jsonObject2.getJSONArray("Form4");
                            for (int i = 0; i < array.length(); i++) {


                                JSONObject o = array.getJSONObject(i);
                                // Values are passed by position in the order ManualDate,
                                // ManualTime, Data, Remarks, Reference, then Image1 to Image4. The
                                // constructor's parameter order must match.
                                MeasurableRM4 product = new MeasurableRM4(
                                        o.getString("ManualDate"),
                                        o.getString("ManualTime"),
                                        o.getString("Data"),
                                        o.getString("Remarks"),
                                        o.getString("Reference"),
                                        o.getString("Image1"),
                                        o.getString("Image2"),
                                        o.getString("Image3"),
                                        o.getString("Image4")
                                );
                                productList.add(product); }

                            // The adapter is set once, after the whole array is read. An empty
                            // Form4 array gives an adapter with no rows, and tv_noData is not
                            // touched here.
                            MeasurableAdapterRM4 adapter = new MeasurableAdapterRM4(getContext(), productList);
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure only closes the spinner. The list stays empty
                        // and no message is shown.
                        progressDialog.dismiss();

                    }
                });

        // A new queue is built on every load. Keeping it in requestQueue gives onDestroyView a
        // handle to stop it; onCreateView always calls this method, so the field is set before the
        // view can be destroyed.
        requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the app's version check every time this fragment resumes.
        VersionCheck.onCheckVersion(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue's threads end with the view that started it.
        requestQueue.stop();
    }
}
