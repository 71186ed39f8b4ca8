/*
 * Lists this form's records saved on the device, read through DatabaseHelper instead of the
 * network. onCreateView wires the online and offline tabs and the add button and loads all rows
 * with getAllRM3Register. viewOfflineData then shows either the empty-state label or the list
 * bound to a MeasurableADapterRM3Offline. It uses the online screen's layout with the tab colours
 * reversed.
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

import com.mm.pcprojects.Adapter.MeasurableADapterRM3Offline;
import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.response.RM3Register;

import java.util.ArrayList;
import java.util.List;

public class RM_Number3HomeOffline extends Fragment {

    TextView addlisting, tv_online, tv_offline,tv_noData;
    List<RM3Register> registerListRM3Reg;
    DatabaseHelper databaseHelper;
    RecyclerView recyclerView;
    Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same layout as the online list; only this screen uses its tv_noData label.
        View view =  inflater.inflate(R.layout.fragment_rm_number3_home, container, false);

         addlisting = view.findViewById(R.id.addrm);
        tv_online = view.findViewById(R.id.tv_online);
        tv_offline = view.findViewById(R.id.tv_offline);
        tv_noData  =view.findViewById(R.id.tv_noData);

        ImageIcon.imageLogo.apply(getActivity(), tv_online);
        ImageIcon.imageLogo.apply(getActivity(), tv_offline);
        ImageIcon.imageLogo.apply(getActivity(), addlisting);

        // The darker grey now marks the offline tab as active.
        tv_online.setTextColor(Color.parseColor("#808080"));
        tv_offline.setTextColor(Color.parseColor("#494949"));



        // Tapping the active tab still pushes a fresh copy onto the back stack, and that copy
        // reads the database again.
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

        // The online list replaces this one, and back returns here.
        tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new RM_Number3Home();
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

        recyclerView = view.findViewById(R.id.recyclerView1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContext = getActivity();
        databaseHelper = new DatabaseHelper(getActivity());
        registerListRM3Reg = new ArrayList<>();
        // The rows are read synchronously during view creation, and the returned list replaces the
        // one made just above.
        registerListRM3Reg = databaseHelper.getAllRM3Register();

        viewOfflineData();
        return view;


    }

    /**
     * This expects registerListRM3Reg to be loaded and the views bound, which is why onCreateView
     * calls it last.
     */
    private void viewOfflineData() {

        // With no stored rows, the list is hidden and the no-data label takes its place.
        if(registerListRM3Reg.size()==0){
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);


        }else {
            // With stored rows, the label is hidden and the RecyclerView shows every row.
            tv_noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            for (int i=0;i< registerListRM3Reg.size();i++){
                MeasurableADapterRM3Offline adapter = new MeasurableADapterRM3Offline(getContext(), registerListRM3Reg);
                recyclerView.setAdapter(adapter);
            }




        }
    }
}
