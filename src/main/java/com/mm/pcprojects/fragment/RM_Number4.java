/*
 * Builds the General Information entry screen on top of RM_Number2's submit, confirm and
 * offline-save flow, replacing only its hooks. onCreateView calls bindForm with counter key
 * "rmnumber4" and binds site, reference, remarks and category. readForm copies these, with the
 * date and time, into the values that saveRecord puts into an RM4Register.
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
import com.mm.pcprojects.response.RM4Register;

/**
 * General Information form. It shares RM_Number2's form plumbing (and through it RM_Number's
 * photo, location and check code); only its fields and its record differ.
 */
public class RM_Number4 extends RM_Number2 {

    /**
     * These fields belong to this class, separate from RM_Number3's fields of the same names,
     * because the two classes are siblings.
     */
    EditText edtReference, edtCategory;
    String reference, category_val;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rm__number4, container, false);
        bindForm(rootView, "General Information", "rmnumber4");
        // edtSite and edtRemarks are inherited fields, bound here to this layout's views.
        edtSite = rootView.findViewById(R.id.edt_site);
        edtReference = rootView.findViewById(R.id.edt_reference);
        edtRemarks = rootView.findViewById(R.id.edt_remarks);
        edtCategory = rootView.findViewById(R.id.edt_category);
        return rootView;
    }

    @Override
    Fragment offlineList() {
        return new RM_Number4HomeOffline();
    }

    @Override
    Fragment freshForm() {
        return new RM_Number4();
    }

    @Override
    String readForm() {
        man_dat = edtCalendar.getText().toString();
        man_time = edtTime.getText().toString();
        man_site = edtSite.getText().toString();
        reference = edtReference.getText().toString();
        // The remarks go into the inherited man_rem, which saveRecord stores through setRemarks.
        man_rem = edtRemarks.getText().toString();
        category_val = edtCategory.getText().toString();

        return row("RM Number", btnRmnumber.getText().toString())
                + row("Select Date", man_dat)
                + row("Select Time", man_time)
                + row("Site", man_site)
                + row("Reference", reference)
                + row("Remarks", man_rem)
                + row("Category", category_val);
    }

    @Override
    void saveRecord() {
        // Besides the four fields, the record gets the device time, user, location id, coordinates
        // and photo names and URIs, as in RM_Number3.
        RM4Register register = new RM4Register();
        register.setMan_dt(man_dat);
        register.setMan_time(man_time);
        register.setSite(man_site);
        register.setReference(reference);
        register.setRemarks(man_rem);
        register.setCategory_val(category_val);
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
        // The record is handed to the database helper's rm4Register.
        new DatabaseHelper(getActivity()).rm4Register(register);
    }
}
