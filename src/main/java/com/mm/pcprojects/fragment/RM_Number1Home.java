/*
 * Shows the records fetched from a remote JSON service and acts as the online tab of a two-tab
 * screen whose offline tab is RM_Number1HomeOffline. onCreateView binds the views and reads the
 * stored access key. It then shows a spinner and calls loadmeasurable, which needs acckey,
 * productList, recyclerView and progressDialog to be set first. The Volley response is parsed into
 * Measurable objects and handed to a MeasurableAdapter, and every callback path dismisses the
 * spinner. The tab and add controls swap fragments inside R.id.frame and push each change on the
 * back stack, while onDestroyView stops the queue that loadmeasurable created.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mm.pcprojects.Adapter.Measurable;
import com.mm.pcprojects.Adapter.MeasurableAdapter;
import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.sharedPref.SharedPreference;
import com.mm.pcprojects.versionCheck.VersionCheck;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RM_Number1Home extends Fragment {

    /**
     * Base address; loadmeasurable appends the access key directly after the trailing equals sign,
     * so the key becomes the whole value of the accesskey query parameter.
     */
    private static final String URL_PRODUCTS = "https://fieldapp.example/timeapp/jsonapi/RM1registeration?accesskey=";
    /**
     * Created anew on each loadmeasurable call and stopped in onDestroyView; onCreateView calls
     * loadmeasurable unconditionally, so the queue exists before the view can be destroyed.
     */
    com.android.volley.RequestQueue requestQueue;

    TextView addlisting;
    RecyclerView recyclerView;
    /**
     * A new empty list is made on every onCreateView, so rebuilding the view after a back-stack
     * return does not duplicate rows from the previous fetch.
     */
    List<Measurable> productList;

    TextView tv_online,tv_syn,tv_offline,tv_noData;

    String acckey,accesskey,rmnumber,userid;
    static final String TAG = RM_Number1Home.class.getSimpleName();
    /**
     * Shown at the end of onCreateView and dismissed by whichever callback finishes the request.
     */
    ProgressDialog progressDialog;

    FragmentManager fragmentManager;

    public RM_Number1Home() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_rm_number_home, container, false);


        addlisting = view.findViewById(R.id.addrm);
        tv_noData = view.findViewById(R.id.tv_noData);
        tv_syn = view.findViewById(R.id.tv_syn);
        tv_online = view.findViewById(R.id.tv_online);
        tv_offline = view.findViewById(R.id.tv_offline);

        // The sync control is hidden on the online tab; the offline fragment leaves it as the
        // layout defines it.
        tv_syn.setVisibility(View.GONE);

        ImageIcon.imageLogo.apply(getActivity(),tv_syn);
        ImageIcon.imageLogo.apply(getActivity(),tv_online);
        ImageIcon.imageLogo.apply(getActivity(),tv_offline);
        ImageIcon.imageLogo.apply(getActivity(),addlisting);


        // The darker gray marks the current tab: here online is darker, and RM_Number1HomeOffline
        // swaps the two colors.
        tv_online.setTextColor(Color.parseColor("#494949"));
        tv_offline.setTextColor(Color.parseColor("#808080"));



        // Switching to the offline tab replaces this fragment in R.id.frame; because the
        // transaction is on the back stack, Back recreates this view, which runs onCreateView
        // again and fetches the list anew.
        tv_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RM_Number1HomeOffline fragmentHome= new RM_Number1HomeOffline();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragmentHome);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        // Opens RM_Number in the same frame, also on the back stack, so Back returns to a freshly
        // loaded list.
        addlisting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RM_Number fragmentadd = new RM_Number();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragmentadd);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        // Two stores are read: the access key and user id come through
        // SharedPreference.getDefaults, while rmnumber comes straight from the MyPREFERENCES file
        // with an empty default.
        SharedPreferences sp = getContext().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        // Prefixing an empty string turns the result into a String; a null result becomes the
        // four-letter text null, which would then be sent as the key.
        acckey = "" + SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = "" + SharedPreference.getDefaults(getActivity(), "userid");
        rmnumber = sp.getString("rmnumber", "");


        recyclerView = view.findViewById(R.id.recyclerView1);
        // setHasFixedSize(true) declares that adapter changes do not alter the RecyclerView's own
        // size, letting it skip a full layout pass when rows change.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        productList = new ArrayList<>();

        // The spinner is shown before the request is queued, so it covers the whole network wait.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("loading...");
        progressDialog.show();

        // Must run after productList, recyclerView, progressDialog and acckey are set, since the
        // request URL and both callbacks use them.
        loadmeasurable();

        return view;

    }

    /**
     * Sends one GET for the current access key and, on success, fills productList from the
     * response's Form1 array. Volley delivers both listeners on the main thread, so they can touch
     * views directly.
     */
    private void loadmeasurable() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_PRODUCTS+acckey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // Dismissed first so the spinner closes even if parsing then throws.
                            progressDialog.dismiss();
                            // Logs only the base address; the key is not part of the logged text.
                            Log.e("Url--->",URL_PRODUCTS);
                            JSONObject obj = new JSONObject(response);
                            // A missing Form1 key throws JSONException, which skips the loop and
                            // the adapter step, leaving the list blank.
                            JSONArray array = obj.getJSONArray("Form1");

                            // Each element must carry the four nested objects and every listed
                            // string field. getJSONObject and getString throw on any missing key,
                            // and that exception ends the whole loop, not just that row. For
                            // example, if the third of five rows lacks Reeper, the first two stay
                            // in productList but the adapter is never set, so nothing is shown.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject product = array.getJSONObject(i);
                                JSONObject product1 = product.getJSONObject("BodyMeasurements");
                                JSONObject product2 = product.getJSONObject("Reeper");
                                JSONObject product3 = product.getJSONObject("Taken");
                                JSONObject product4 = product.getJSONObject("Less");

                                // The constructor is positional: top-level fields come first, then
                                // Length, Breadth, Height and Volume for BodyMeasurements, Reeper,
                                // Taken and Less in that order, so this order fixes which field
                                // each value lands in.
                                Measurable measurable = new Measurable(

                                        product.getString("ManualDate"),
                                        product.getString("ManualTime"),
                                        product.getString("SiteName"),
                                        product.getString("Location"),
                                        product.getString("VehicleNumber"),
                                        product.getString("Material"),
                                        product.getString("Quality"),
                                        product.getString("Quantity"),
                                        product.getString("UnloadingPlace"),
                                        product.getString("Unloadingto"),
                                        product.getString("DriverName"),
                                        product.getString("DriverMobile"),
                                        product.getString("TransporterName"),
                                        product.getString("TransporterMobile"),
                                        product.getString("SupervisorName"),
                                        product.getString("MaterialPartyName"),
                                        product.getString("MaterialPartyMobile"),
                                        product.getString("Remarks"),
                                        product.getString("LoadingPlace"),
                                        product.getString("Image1"),
                                        product.getString("Image2"),
                                        product.getString("Image3"),
                                        product.getString("Image4"),
                                        product1.getString("Length"),
                                        product1.getString("Breadth"),
                                        product1.getString("Height"),
                                        product1.getString("Volume"),
                                        product2.getString("Length"),
                                        product2.getString("Breadth"),
                                        product2.getString("Height"),
                                        product2.getString("Volume"),
                                        product3.getString("Length"),
                                        product3.getString("Breadth"),
                                        product3.getString("Height"),
                                        product3.getString("Volume"),
                                        product4.getString("Length"),
                                        product4.getString("Breadth"),
                                        product4.getString("Height"),
                                        product4.getString("Volume")
                                );

                                productList.add(measurable);
                            }


                            //creating adapter object and setting it to recyclerview
                            MeasurableAdapter adapter = new MeasurableAdapter(getContext(), productList);
                            // The adapter is attached only after every row parses, so the list
                            // appears in one step.
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();

                            // The dialog was already dismissed at the top of the try, so this
                            // second call changes nothing visible.
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Network or server errors only close the spinner; the list stays empty
                        // and no message is shown.
                        progressDialog.dismiss();

                    }
                });


        //adding our stringrequest to queue
        requestQueue = Volley.newRequestQueue(getContext());
        // newRequestQueue starts the queue as it builds it, so adding the request is enough to
        // send it.
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The version check runs on every resume, including returns to this fragment from the back
        // stack.
        VersionCheck.onCheckVersion(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue's threads end with the view that started it.
        requestQueue.stop();
    }
}
