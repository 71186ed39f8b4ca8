/*
 * Offline counterpart of RM_Number1Home that inflates the same layout, reads the locally stored
 * RMRegister rows through DatabaseHelper and lists them with MeasurableAdapterOffline. When there
 * are no rows, it shows the no-data label instead. Loading happens synchronously inside
 * onCreateView, and viewOfflineData then decides which of the two views is visible. Each of the
 * three controls replaces the fragment in R.id.frame and pushes the change on the back stack, so
 * Back walks through earlier screens.
 */
package com.mm.pcprojects.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.pcprojects.Adapter.MeasurableAdapterOffline;
import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.response.RMRegister;

import java.util.ArrayList;
import java.util.List;

public class RM_Number1HomeOffline extends Fragment {

    TextView addlisting;
    TextView tv_online,tv_syn,tv_offline,tv_noData;
    RecyclerView recyclerView;

    DatabaseHelper databaseHelper;
    List<RMRegister> registerListRMReg;
    Context mContext;


    static final String TAG = RM_Number1HomeOffline.class.getSimpleName();
    public RM_Number1HomeOffline() {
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

        ImageIcon.imageLogo.apply(getActivity(),tv_syn);
        ImageIcon.imageLogo.apply(getActivity(),tv_online);
        ImageIcon.imageLogo.apply(getActivity(),tv_offline);
        ImageIcon.imageLogo.apply(getActivity(),addlisting);

        // The colors are the reverse of the online fragment, so the darker offline label marks
        // this as the current tab.
        tv_online.setTextColor(Color.parseColor("#808080"));
        tv_offline.setTextColor(Color.parseColor("#494949"));

        // Returns to the online list; the new RM_Number1Home starts its own network fetch when its
        // view is created.
        tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RM_Number1Home fragmentHome= new RM_Number1Home();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragmentHome);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

        // Tapping the current tab builds a fresh copy of this fragment, which rereads the
        // database. It also adds a back-stack entry, so Back first returns to the previous copy.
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

        addlisting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same add flow as the online tab: RM_Number replaces this fragment, and Back
                // rebuilds this view and rereads the database.
                RM_Number fragmentadd = new RM_Number();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragmentadd);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });



        recyclerView = view.findViewById(R.id.recyclerView1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mContext = getActivity();

        databaseHelper=new DatabaseHelper(getActivity());
        registerListRMReg=new ArrayList<>();

        // The list returned here replaces the empty one from the line above and must not be null,
        // since viewOfflineData calls size on it; the read runs on the main thread during view
        // creation.
        registerListRMReg=databaseHelper.getAllRMRegister();


        viewOfflineData();

        return view;

    }

    /**
     * Chooses between the no-data label and the list from the current row count: zero shows only
     * the label, and any other count shows only the RecyclerView.
     */
    private void viewOfflineData() {

        if(registerListRMReg.size()==0){

            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }

        else {

            tv_noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);


            // Each pass attaches a new adapter over the whole list, so with three rows the adapter
            // is set three times and the last one remains; the rows shown match a single pass.
            for (int i =0;i<registerListRMReg.size();i++){

                MeasurableAdapterOffline adapter = new MeasurableAdapterOffline(getContext(), registerListRMReg);
                recyclerView.setAdapter(adapter);

            }
        }
    }
}
