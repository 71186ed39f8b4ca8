/*
 * Lists the RM4 registers saved in the local database, using the same layout as the online list
 * but with the offline tab highlighted. onCreateView wires the tabs and the add button, reads
 * every row once through DatabaseHelper.getAllRM4Register, and calls viewOfflineData.
 * viewOfflineData shows either the no-data label or the RecyclerView with its adapter.
 */
package com.mm.pcprojects.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.pcprojects.Adapter.MeasurableAdapterRM4Offline;
import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.response.RM4Register;

import java.util.ArrayList;
import java.util.List;

public class RM_Number4HomeOffline extends Fragment {

    RecyclerView recyclerView;
    TextView addlisting,tv_offline,tv_online,tv_noData;

    Context mContext;
    DatabaseHelper  databaseHelper;

    /**
     * Holds whatever getAllRM4Register returned. It must be non-null, because viewOfflineData
     * calls size() on it.
     */
    List<RM4Register> registerListRM4Reg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rm_number4_home, container, false);

        addlisting =view.findViewById(R.id.addrm);

        tv_online=view.findViewById(R.id.tv_online);
        tv_offline=view.findViewById(R.id.tv_offline);
        tv_noData=view.findViewById(R.id.tv_noData);

        ImageIcon.imageLogo.apply(getActivity(),tv_online);
        ImageIcon.imageLogo.apply(getActivity(),tv_offline);
        ImageIcon.imageLogo.apply(getActivity(),addlisting);

        // The colours are the reverse of RM_Number4Home, so the darker offline tab marks this list
        // as the active one.
        tv_online.setTextColor(Color.parseColor("#808080"));
        tv_offline.setTextColor(Color.parseColor("#494949"));

        // Tapping the active tab rebuilds this fragment. That rereads the database and picks up
        // rows saved since the last load.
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

        // Switches to the server-backed list, which starts a network fetch in its own
        // onCreateView.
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

        view.findViewById(R.id.addrm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same RM4 entry form as the online list. The back stack entry returns
                // here, and the rows are read again when the view is recreated.
                Fragment rm_number4 = new RM_Number4();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, rm_number4);
                ft.addToBackStack(null);
                ft.commit();
            }
        });


        recyclerView = view.findViewById(R.id.recyclerView1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mContext=getActivity();
        // The helper is built on the hosting activity. Rows are read only here, so the list
        // reflects the database at the moment the view was created.
        databaseHelper=new DatabaseHelper(getActivity());
        registerListRM4Reg = new ArrayList<>();
        registerListRM4Reg = databaseHelper.getAllRM4Register();
        viewOfflineData();



        return view;
    }

    /**
     * Picks what the screen shows from the size of registerListRM4Reg. Zero rows shows tv_noData
     * and hides the list; one or more rows reverses that and installs MeasurableAdapterRM4Offline
     * over the whole list.
     */
    private void viewOfflineData() {

        if (registerListRM4Reg.size()==0){
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }else {

            tv_noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            for (int i = 0; i < registerListRM4Reg.size(); i++) {
                MeasurableAdapterRM4Offline adapter = new MeasurableAdapterRM4Offline(getContext(), registerListRM4Reg);
                recyclerView.setAdapter(adapter);
            }

        }

    }
}
