/*
 * Online list of RM2 entries. On view creation it reads the access key from preferences, shows a
 * spinner, and issues one Volley GET. The JSON "Form2" array in the response becomes MeasurableRM2
 * items shown by MeasurableAdapterRM2, and the spinner is dismissed on every outcome: success,
 * malformed JSON or network error. Header labels swap this fragment for the offline list or the
 * add form inside R.id.frame, keeping the current one on the back stack. The request queue created
 * for the load is stopped when the view is destroyed, and each resume runs a version check.
 */
package com.mm.pcprojects.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.mm.pcprojects.Adapter.MeasurableAdapterRM2;
import com.mm.pcprojects.Adapter.MeasurableRM2;
import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.sharedPref.SharedPreference;
import com.mm.pcprojects.versionCheck.VersionCheck;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RM_Number2Home extends Fragment {

    /**
     * The access key is appended directly as the query value, so the request URL is this prefix
     * followed by acckey.
     */
    private static final String URL_PRODUCTS ="https://fieldapp.example/timeapp/jsonapi/RM2registeration?accesskey=";
    /**
     * Created in loadmeasurable and kept so onDestroyView can stop it; it is non-null by then
     * because onCreateView always calls loadmeasurable.
     */
    RequestQueue requestQueue;

    // a list to store all the products
    List<MeasurableRM2> productList;

    // the recyclerview
    RecyclerView recyclerView;
    static final String TAG = RM_Number2Home.class.getSimpleName();

    TextView addlisting;
    TextView tv_online, tv_offline;

    String userid, acckey, rmnumber;
    ProgressDialog progressDialog;
    FragmentManager fragmentManager;
    TextView tv_noData;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_rm_number2_home, container, false);

        addlisting = rootView.findViewById(R.id.addrm);

        tv_online = rootView.findViewById(R.id.tv_online);
        tv_offline = rootView.findViewById(R.id.tv_offline);
        ImageIcon.imageLogo.apply(getActivity(), tv_online);
        ImageIcon.imageLogo.apply(getActivity(), tv_offline);
        ImageIcon.imageLogo.apply(getActivity(), addlisting);

        // The darker grey marks the active tab; the offline screen swaps the two colours.
        tv_online.setTextColor(Color.parseColor("#494949"));
        tv_offline.setTextColor(Color.parseColor("#808080"));

        // No listener is set on tv_online here because this screen is already the online one. Back
        // returns here because the transaction is added to the back stack.
        tv_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RM_Number2HomeOffline measurableHome_RMnumber2 = new RM_Number2HomeOffline();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, measurableHome_RMnumber2);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        rootView.findViewById(R.id.addrm) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                RM_Number2 addRM = new RM_Number2();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, addRM);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // Two stores are read: the access key and user id come through
        // SharedPreference.getDefaults, and rmnumber comes from the "MyPREFERENCES" file.
        // Prefixing with "" turns a missing value into the text "null" rather than a null
        // reference.
        SharedPreferences sp = getContext().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        acckey = "" + SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = "" + SharedPreference.getDefaults(getActivity(), "userid");
        rmnumber = sp.getString("rmnumber", "");


        recyclerView = rootView.findViewById(R.id.recyclerView1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        productList = new ArrayList<>();
        // The dialog is shown before the request is queued, so it covers the whole network round
        // trip.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("loading...");
        progressDialog.show();
        loadmeasurable();

        return rootView;
    }


    private void loadmeasurable() {
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_PRODUCTS + acckey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MeasurableRM2 rm2;
                        try {
                            progressDialog.dismiss();
                            Log.e("Url--->", URL_PRODUCTS);
                            JSONObject obj = new JSONObject(response);
                            // Each array element becomes one list item in the order received, so
                            // an array of three objects gives three rows. getString throws
                            // JSONException if any listed key is missing.
                            JSONArray arr = obj.getJSONArray("Form2");
                            for (int i = 0; i < arr.length(); i++)
                            {
                                JSONObject product = arr.getJSONObject(i);
                                // Constructor arguments are positional, so their order must match
                                // the MeasurableRM2 constructor; LoadingPlace is not read for this
                                // form.
                                productList.add(rm2 = new MeasurableRM2(
                                        product.getString("ManualDate"),
                                        product.getString("ManualTime"),
                                        product.getString("SiteName"),
                                        product.getString("Location"),
                                        product.getString("VehicleNumber"),
                                        product.getString("Material"),
                                        product.getString("Quality"),
                                        product.getString("Quantity"),
                                        product.getString("UnloadingPlace"),
                                        product.getString("DriverName"),
                                        product.getString("DriverMobile"),
                                        product.getString("TransporterName"),
                                        product.getString("TransporterMobile"),
                                        product.getString("Broken"),
                                        product.getString("FullSize"),
                                        product.getString("NETT"),
                                        product.getString("MaterialPartyName"),
                                        product.getString("MaterialPartyMobile"),
                                        product.getString("Remarks"),
                                        product.getString("Image1"),
                                        product.getString("Image2"),
                                        product.getString("Image3"),
                                        product.getString("Image4")
                                ));


                            }
                            // Setup and Handover data to recyclerview
                                MeasurableAdapterRM2 adapter = new MeasurableAdapterRM2(getContext(), productList);
                                recyclerView.setAdapter(adapter);


                        } catch (JSONException e)
                        {
                            // A missing key or malformed body lands here. Items parsed before the
                            // failing element stay in productList but are never shown, because the
                            // adapter is attached only after the loop completes.
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                });

        // A fresh queue is built per load; since onCreateView calls this once, each view has its
        // own queue.
        requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the add form through the back stack.
        VersionCheck.onCheckVersion(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue's threads end with the view that started it.
        requestQueue.stop();
    }
}
