/*
 * Builds the RM-Countable entry screen and stores each entry offline in SQLite. onCreateView calls
 * bindForm, which wires the shared views and the submit button, and then binds this form's own
 * fields. A submit tap runs the GPS, date/time and photo checks, stamps the device date and time,
 * and calls readForm to copy the fields into the man_* values and build the HTML summary shown by
 * showConfirm. Add then runs saveOffline, which copies the photos, calls saveRecord, raises the
 * counter and swaps in freshForm. readForm must run before saveRecord, because saveRecord only
 * reads the values readForm set.
 */
package com.mm.pcprojects.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.mm.pcprojects.R;
import com.mm.pcprojects.databaseHelper.DatabaseHelper;
import com.mm.pcprojects.response.RM2Register;
import com.mm.pcprojects.sharedPref.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * RM-Countable form. It extends RM_Number to reuse its photo flow (sendTakePictureIntent,
 * onActivityResult into img1..img4 and the cache dir, copyfile), its location listener
 * (latt, lngg; onResume), the GPS prompt and the date/time and photo checks.
 *
 * The shared form plumbing (title, counter, date/time pickers, photo slots, submit checks,
 * confirmation popup, offline save, list button) lives here in bindForm / showConfirm /
 * saveOffline; RM_Number3 and RM_Number4 extend this class only to share it, and override
 * onCreateView, offlineList, freshForm, readForm and saveRecord.
 */
public class RM_Number2 extends RM_Number {

    /**
     * These hold the z parts of full size, broken and nett, plus the specification; the x and y
     * parts have no fields.
     */
    EditText edtFz, edtBz, edtNz, edtSpec;
    /**
     * readForm fills these from the four fields above, and saveRecord reads them back.
     */
    String man_fs, man_br, man_net, man_spec;
    /**
     * The "MyPREFERENCES" key of this form's counter, e.g. "rmnumber2".
     */
    String counterKey;

    /**
     * Subclasses override this entirely, so the views bound below and the unit spinner exist only
     * in this form.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rm__number2, container, false);
        bindForm(rootView, "RM-Countable", "rmnumber2");

        // These fields are inherited from RM_Number and are bound here to this layout, so readForm
        // can read them.
        edtSite = rootView.findViewById(R.id.edt_site);
        edtLoca = rootView.findViewById(R.id.edt_loca);
        edtVeh = rootView.findViewById(R.id.edt_veh);
        edtMat = rootView.findViewById(R.id.edt_mat);
        edtQua = rootView.findViewById(R.id.edt_qua);
        edt_lplace = rootView.findViewById(R.id.edt_lplace);
        edtQuan = rootView.findViewById(R.id.edt_quan);
        spn_unit = rootView.findViewById(R.id.spn_unit);
        edtFz = rootView.findViewById(R.id.edt_fz);
        edtBz = rootView.findViewById(R.id.edt_bz);
        edtNz = rootView.findViewById(R.id.edt_nz);
        edtSpec = rootView.findViewById(R.id.edt_spec);
        edtUnloadplace = rootView.findViewById(R.id.edt_unloadplace);
        edtUnloadwhom = rootView.findViewById(R.id.edt_unloadwhom);
        edtDrvname = rootView.findViewById(R.id.edt_drvname);
        edtDrvnum = rootView.findViewById(R.id.edt_drvnum);
        edtTransname = rootView.findViewById(R.id.edt_transname);
        edtTransnum = rootView.findViewById(R.id.edt_transnum);
        edtSuper = rootView.findViewById(R.id.edt_super);
        edtSupernum = rootView.findViewById(R.id.edt_supernum);
        edtMatname = rootView.findViewById(R.id.edt_matname);
        edtMatnum = rootView.findViewById(R.id.edt_matnum);
        edtRemarks = rootView.findViewById(R.id.edt_remarks);

        // The same units as RM_Number; "Select Unit" stays the value until one is picked.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, unit);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_unit.setAdapter(adapter);
        spn_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // readForm and saveRecord read unit_val, so the last selection is the one that
                // gets saved.
                unit_val = spn_unit.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return rootView;
    }

    /**
     * The list button set up in bindForm opens this fragment; RM_Number3 and RM_Number4 return
     * their own listings.
     */
    Fragment offlineList() {
        return new RM_Number2HomeOffline();
    }

    /**
     * saveOffline shows this after a save, so the next entry starts with empty fields and a
     * counter reread from preferences.
     */
    Fragment freshForm() {
        return new RM_Number2();
    }

    /**
     * Reads the fields into the form's values and returns the confirmation text.
     */
    String readForm() {
        // The values go into fields rather than locals because saveRecord, which runs later from
        // saveOffline, reads them back.
        man_dat = edtCalendar.getText().toString();
        man_time = edtTime.getText().toString();
        man_site = edtSite.getText().toString();
        man_loc = edtLoca.getText().toString();
        man_vnum = edtVeh.getText().toString();
        man_mat = edtMat.getText().toString();
        man_quality = edtQua.getText().toString();
        loading_place = edt_lplace.getText().toString();
        man_quan = edtQuan.getText().toString();
        man_fs = edtFz.getText().toString();
        man_br = edtBz.getText().toString();
        man_net = edtNz.getText().toString();
        man_spec = edtSpec.getText().toString();
        man_unplace = edtUnloadplace.getText().toString();
        man_unaccnt = edtUnloadwhom.getText().toString();
        man_drvname = edtDrvname.getText().toString();
        man_drvnum = edtDrvnum.getText().toString();
        man_trnname = edtTransname.getText().toString();
        man_trnnum = edtTransnum.getText().toString();
        man_sprunload = edtSuper.getText().toString();
        man_sprnum = edtSupernum.getText().toString();
        man_matname = edtMatname.getText().toString();
        man_matnum = edtMatnum.getText().toString();
        man_rem = edtRemarks.getText().toString();

        // The first row shows the title button's text, here "RM-Countable", not a number. row
        // escapes each value, while the labels go in as HTML unchanged.
        return row("RM Number", btnRmnumber.getText().toString())
                + row("Select Date", man_dat)
                + row("Select Time", man_time)
                + row("Site", man_site)
                + row("Location", man_loc)
                + row("Vehicle Number", man_vnum)
                + row("Material", man_mat)
                + row("Quality", man_quality)
                + row("Loading Place", loading_place)
                + row("Quantity", man_quan)
                + row("Select Unit", unit_val)
                + row("Full Size", man_fs)
                + row("Broken", man_br)
                + row("NETT", man_net)
                + row("Specification", man_spec)
                + row("Unloading Place", man_unplace)
                + row("Unloading to whom / Account", man_unaccnt)
                + row("Driver Name", man_drvname)
                + row("Driver Mobile Number", man_drvnum)
                + row("Transporter Name", man_trnname)
                + row("Transporter Mobile Number", man_trnnum)
                + row("Supervisor Name", man_sprunload)
                + row("Supervisor Mobile Number", man_sprnum)
                + row("Material Party Name", man_matname)
                + row("Material Party Number", man_matnum)
                + row("Remarks", man_rem);
    }

    void saveRecord() {
        // One RM2Register is filled from the values readForm stored, curr_dat and curr_time from
        // the submit tap, userid from bindForm, and the inherited latt, lngg, photo names and
        // URIs.
        RM2Register register = new RM2Register();
        register.setMan_dt(man_dat);
        register.setMan_time(man_time);
        register.setSitename(man_site);
        register.setLocation(man_loc);
        register.setVnum(man_vnum);
        register.setMaterial(man_mat);
        register.setQlty(man_quality);
        register.setQnty(man_quan);
        register.setUnit(unit_val);
        register.setUl_place(man_unplace);
        register.setUl_name(man_unaccnt);
        register.setDr_name(man_drvname);
        register.setDr_mobile(man_drvnum);
        register.setTr_name(man_trnname);
        register.setTr_mobile(man_trnnum);
        register.setSr_name(man_sprunload);
        register.setSr_mobile(man_sprnum);
        register.setSr_id(userid);
        register.setMat_name(man_matname);
        register.setMat_mobile(man_matnum);
        register.setRemarks(man_rem);
        register.setMobile_dt(curr_dat);
        register.setMobile_time(curr_time);
        // The location id is the title button's text, so it is the same for every entry of this
        // form.
        register.setLocid(btnRmnumber.getText().toString());
        // Only z is entered; x and y are stored as the "0" the uploaders send for them.
        register.setFs_x("0");
        register.setFs_y("0");
        register.setFs_z(man_fs);
        register.setBr_x("0");
        register.setBr_y("0");
        register.setBr_z(man_br);
        register.setNet_x("0");
        register.setNet_y("0");
        register.setNet_z(man_net);
        register.setL_place(loading_place);
        // Concatenating with "" gives the coordinate's text form; for example, 12.97 becomes
        // "12.97".
        register.setLat("" + latt);
        register.setLongvalues("" + lngg);
        register.setSpec(man_spec);
        // A slot with no photo has a null name, which is stored as "".
        register.setImage1(imageName(img_name1));
        register.setImage2(imageName(img_name2));
        register.setImage3(imageName(img_name3));
        register.setImage4(imageName(img_name4));
        register.setImage1Uri("" + imgUri1.toString());
        register.setImage2Uri("" + imgUri2.toString());
        register.setImage3Uri("" + imgUri3.toString());
        register.setImage4Uri("" + imgUri4.toString());
        // Each save opens its own DatabaseHelper and hands the record to rm2Register.
        new DatabaseHelper(getActivity()).rm2Register(register);
    }

    /**
     * Binds the views RM_Number's inherited methods touch (title button, date and time, img1..img4,
     * submit) and wires the list button, the pickers, the photo slots and the submit checks.
     */
    void bindForm(View rootView, String title, String counter) {
        // saveOffline writes the counter back under this same key; the three forms pass different
        // keys, so their counts stay apart.
        counterKey = counter;
        // getDefaults returns "" when no user id was stored, so userid is then empty.
        userid = "" + SharedPreference.getDefaults(getActivity(), "userid");

        // As RM_Number with "rmnumber": the saved counter, or 1 when there is none.
        SharedPreferences sp = getActivity().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        rmnumber = sp.getString(counterKey, "");
        // Both "" and the text "null" leave r unchanged. For example, a stored "7" sets r to 7,
        // and the next save writes "8".
        if (!rmnumber.isEmpty() && !rmnumber.equals("null")) {
            r = Integer.parseInt(rmnumber);
        }

        // The title text also serves as the first confirmation row and as the saved location id.
        btnRmnumber = rootView.findViewById(R.id.btn_rmnumber);
        btnRmnumber.setText(title);
        ib_listview = rootView.findViewById(R.id.ib_listview);
        edtCalendar = rootView.findViewById(R.id.edt_calendar);
        edtTime = rootView.findViewById(R.id.edt_time);
        img1 = rootView.findViewById(R.id.img1);
        img2 = rootView.findViewById(R.id.img2);
        img3 = rootView.findViewById(R.id.img3);
        img4 = rootView.findViewById(R.id.img4);
        submit = rootView.findViewById(R.id.submit);

        // Adding the listing to the back stack lets back return from it to this form.
        ib_listview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, offlineList());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Runtime permissions exist only from API 23, so older devices skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, ALL_PERMISSIONS_RESULT);
        }

        // The current date and time, in the patterns RM_Number uses.
        edtCalendar.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        edtTime.setText(new SimpleDateFormat("hh:mm a").format(new Date()));

        edtCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, and the chosen day is formatted with the same
                // yyyy-MM-dd pattern as the initial text.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                c.set(year, monthOfYear, dayOfMonth);
                                edtCalendar.setText(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // As in RM_Number, days before today cannot be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });

        edtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker shows a 24-hour clock, but the text uses the 12-hour hh:mm a pattern
                // with the default locale's AM/PM text; for example, 14:05 becomes "02:05 PM".
                final Calendar c = Calendar.getInstance();
                TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        c.set(Calendar.HOUR_OF_DAY, selectedHour);
                        c.set(Calendar.MINUTE, selectedMinute);
                        edtTime.setText(new SimpleDateFormat("hh:mm a").format(c.getTime()));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Slot n (0-3) takes a photo with request code 200 + n, or picks one with 300 + n before
        // API 24, which RM_Number's onActivityResult handles. Only slot 1 shows at first.
        ImageView[] slots = {img1, img2, img3, img4};
        for (int i = 0; i < slots.length; i++) {
            // The listener captures a final copy of the index; for example, slot 2 gives request
            // codes 202 and 302.
            final int slot = i;
            slots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From API 24 only camera capture is offered, so a tap does nothing on a
                    // device without a camera; older versions get the chooser instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                            sendTakePictureIntent(200 + slot);
                        }
                    } else {
                        startActivityForResult(getPickImageChooserIntent(), 300 + slot);
                    }
                }
            });
        }
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission stops after the GPS prompt, and nothing is read until then; the user
                // must tap submit again once GPS is on.
                LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        displayLocationSettingsRequest(getActivity());
                    } else {
                        showDialogGPS();
                    }
                    return;
                }
                onLocationChancedView();
                // curr_dat and curr_time record when submit was tapped, independent of the date
                // and time the user picked, and are saved as the mobile date and time.
                curr_dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                curr_time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
                // Each check returns early, so the popup appears only when both pass.
                if (!validate_date_time()) {
                    return;
                }
                if (!validateImages()) {
                    return;
                }
                // readForm runs here, before the popup, so the stored values match what the user
                // confirms.
                showConfirm(readForm());
            }
        });
    }

    /**
     * RM_Number's confirmation popup: Cancel closes it, Add saves the record offline.
     */
    void showConfirm(String html) {
        // A new popup is inflated on each submit and kept in popupWindow, which both buttons below
        // dismiss.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        txt_title = popupView.findViewById(R.id.txt_title);
        btn_cancel = popupView.findViewById(R.id.btn_cancel);
        btn_add = popupView.findViewById(R.id.btn_add);
        // Focus is set after the popup is shown, so update() is needed for the change to take
        // effect and let its buttons receive input.
        popupWindow.setFocusable(true);
        popupWindow.update();

        // Html.fromHtml renders the bold labels and line breaks that row built.
        txt_title.setText(Html.fromHtml(html));

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before saving, because saveOffline replaces this fragment.
                popupWindow.dismiss();
                saveOffline();
            }
        });
    }

    /**
     * As RM_Number's formsubmit and doOfflineSaveRMReg: photos into the cache dir, the record into
     * SQLite, the counter up by one, then a fresh form.
     */
    void saveOffline() {
        // The photos are copied before saveRecord stores their names, and the counter is raised
        // only after saveRecord returns.
        copyfile(img_name1, img_name2, img_name3, img_name4);
        saveRecord();

        SharedPreferences.Editor editor = getActivity().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit();
        // r itself is not changed; commit writes before returning, so the fresh form created below
        // reads the new count in its bindForm.
        editor.putString(counterKey, String.valueOf(r + 1));
        editor.commit();

        Toast.makeText(getActivity(), "Successfully Submitted in Local DataBase", Toast.LENGTH_SHORT).show();

        // Each save pushes another back-stack entry holding a fresh form.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, freshForm());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * The stored image name: the cache file's name, or "" for an empty slot (never null).
     */
    static String imageName(String name) {
        return name == null ? "" : name;
    }

    static String row(String label, String value) {
        // htmlEncode makes the value show as typed; for example, row("Site", "A&B") gives "<b>Site
        // : </b>A&amp;B<br><br>".
        return "<b>" + label + " : </b>" + TextUtils.htmlEncode(value) + "<br><br>";
    }
}
