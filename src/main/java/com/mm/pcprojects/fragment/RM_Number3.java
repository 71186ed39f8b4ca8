/*
 * Builds the Attendance entry screen on top of RM_Number2's submit, confirm and offline-save flow,
 * replacing only its hooks. onCreateView calls bindForm with its own counter key and then binds
 * four text fields. readForm copies these, with the date and time, into the values that saveRecord
 * later puts into an RM3Register for rm3Register.
 */
package com.mm.pcprojects.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.response.RM3Register;

/**
 * Attendance form. It shares RM_Number2's form plumbing (and through it RM_Number's photo,
 * location and check code); only its fields and its record differ.
 */
public class RM_Number3 extends RM_Number2 {

    /**
     * edtManSite and edtManLoc feed the inherited man_site and man_loc, so those names are reused
     * with this form's own views.
     */
    EditText edtData, edtCategory, edtManSite, edtManLoc;
    String data, category_val;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rm__number3, container, false);
        // The key "rmnumber3" keeps this form's count apart from the other forms' counts.
        bindForm(rootView, "Attendance", "rmnumber3");
        // The listing shows data in its edt_site view, so the form uses that id for it.
        edtData = rootView.findViewById(R.id.edt_site);
        edtCategory = rootView.findViewById(R.id.edt_category);
        edtManSite = rootView.findViewById(R.id.edt_mansite);
        edtManLoc = rootView.findViewById(R.id.edt_manloc);
        return rootView;
    }

    @Override
    Fragment offlineList() {
        return new RM_Number3HomeOffline();
    }

    @Override
    Fragment freshForm() {
        return new RM_Number3();
    }

    @Override
    String readForm() {
        // Only these six values and the title are read, so RM_Number2 values such as unit_val are
        // left out of the summary.
        man_dat = edtCalendar.getText().toString();
        man_time = edtTime.getText().toString();
        data = edtData.getText().toString();
        category_val = edtCategory.getText().toString();
        man_site = edtManSite.getText().toString();
        man_loc = edtManLoc.getText().toString();

        return row("RM Number", btnRmnumber.getText().toString())
                + row("Select Date", man_dat)
                + row("Select Time", man_time)
                + row("Data", data)
                + row("Category", category_val)
                + row("Site", man_site)
                + row("Location", man_loc);
    }

    @Override
    void saveRecord() {
        // Date, time, site, location, category and data are stored with the device time, user,
        // location id, coordinates and photos, as in the other forms, but without quantity or unit
        // values.
        RM3Register register = new RM3Register();
        register.setMan_dt(man_dat);
        register.setMan_time(man_time);
        register.setManSite(man_site);
        register.setMan_loc(man_loc);
        register.setCategory_val(category_val);
        register.setData(data);
        register.setMobile_dt(curr_dat);
        register.setMobile_time(curr_time);
        register.setSr_id(userid);
        register.setLocid(btnRmnumber.getText().toString());
        register.setLat("" + latt);
        register.setLongvalues("" + lngg);
        register.setImage1(imageName(img_name1));
        register.setImage2(imageName(img_name2));
        register.setImage3(imageName(img_name3));
        register.setImage4(imageName(img_name4));
        register.setImage1Uri("" + imgUri1.toString());
        register.setImage2Uri("" + imgUri2.toString());
        register.setImage3Uri("" + imgUri3.toString());
        register.setImage4Uri("" + imgUri4.toString());
        // The record is handed to the database helper's rm3Register.
        new DatabaseHelper(getActivity()).rm3Register(register);
    }
}
