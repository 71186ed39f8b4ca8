/*
 * Offline counterpart of the RM2 list. It reads every RM2Register row from the local
 * DatabaseHelper once per view creation and shows the rows through MeasurableAdapterRM2Offline, or
 * an empty-state label when there are none. It shares the online screen's layout and header with
 * the tab colours swapped. Its labels replace the content of R.id.frame with the online list, a
 * fresh offline list, or the add form.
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

import com.mm.pcprojects.Adapter.MeasurableAdapterRM2Offline;
import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.response.RM2Register;

import java.util.ArrayList;
import java.util.List;

public class RM_Number2HomeOffline extends Fragment {

     /**
      * Filled once in onCreateView from the database; rows saved later appear only when a new
      * instance of this fragment builds its view.
      */
     List<RM2Register> registerListRM2Reg;
    Context mContext;

    // the recyclerview
    RecyclerView recyclerView;

    TextView addlisting;
    TextView tv_online, tv_offline;
    TextView tv_noData;


    DatabaseHelper databaseHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_rm_number2_home, container, false);

        addlisting = rootView.findViewById(R.id.addrm);

        tv_online = rootView.findViewById(R.id.tv_online);
        tv_offline = rootView.findViewById(R.id.tv_offline);

        tv_noData = rootView.findViewById(R.id.tv_noData);

        ImageIcon.imageLogo.apply(getActivity(), tv_online);
        ImageIcon.imageLogo.apply(getActivity(), tv_offline);
        ImageIcon.imageLogo.apply(getActivity(), addlisting);

        // Swapped relative to the online screen, so the darker offline label marks the active tab.
        tv_online.setTextColor(Color.parseColor("#808080"));
        tv_offline.setTextColor(Color.parseColor("#494949"));
        recyclerView = rootView.findViewById(R.id.recyclerView1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContext = getActivity();
        databaseHelper = new DatabaseHelper(getActivity());
        registerListRM2Reg = new ArrayList<>();
        // This read runs on the UI thread before the view is returned, so the list is complete
        // when viewOfflineData runs.
        registerListRM2Reg = databaseHelper.getAllRM2Register();
        tv_offline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already active tab pushes a new offline instance, which rereads the
                // database.
                RM_Number2HomeOffline measurableHome_RMnumber2 = new RM_Number2HomeOffline();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, measurableHome_RMnumber2);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        tv_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the online list, which starts its own network load.
                RM_Number2Home measurable2Home = new RM_Number2Home();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, measurable2Home);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        rootView.findViewById(R.id.addrm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RM_Number2 addRM = new RM_Number2();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, addRM);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        viewOfflineData();

        return rootView;

    }

    /**
     * Chooses between the empty label and the list. It depends on tv_noData and recyclerView
     * already being looked up, so it must run after the view setup above.
     */
    private void viewOfflineData() {
        // An empty result shows tv_noData and removes the list from the layout with GONE.
        if (registerListRM2Reg.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            for (int j = 0; j < registerListRM2Reg.size(); j++) {

                // The adapter receives the whole list, so two stored rows give two list entries.
                MeasurableAdapterRM2Offline infoAdapter = new MeasurableAdapterRM2Offline(getContext(),registerListRM2Reg);
                recyclerView.setAdapter(infoAdapter);
            }
        }
    }
}
