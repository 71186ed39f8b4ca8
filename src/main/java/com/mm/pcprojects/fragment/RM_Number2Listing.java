/*
 * Displays one record read-only, taking every value from the launching Intent's string extras.
 * onCreate inflates the layout, binds the labels and the four image slots, and loads each image
 * extra that is not empty with Picasso. It hides each slot whose extra is empty, then copies each
 * text extra into its label. Nothing is fetched or saved here. The back label calls onBackPressed,
 * and each onResume runs the app's version check.
 */
package com.mm.pcprojects.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.versionCheck.VersionCheck;
import com.squareup.picasso.Picasso;

public class RM_Number2Listing extends AppCompatActivity {

    /**
     * These are display-only TextViews despite the edt_ prefix; they are filled once in onCreate
     * and never read back.
     */
    TextView edt_date, edt_time, edt_site, edt_location, edt_vehicle, edt_material, edt_quality, edt_quantity, edt_unloadingplace, edt_drivername, edt_drivermobile, edt_transportname, edt_transportmobile,edt_neet,
            edt_materialpartyname, edt_materialpartymobile, edt_fullsize, edt_broken, edt_remarks,tv_back;

    /**
     * Four photo slots; each one is either loaded from its matching ImageN extra or set to GONE.
     */
    ImageView image1, image2, image3, image4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or each lookup would
        // find nothing.
        setContentView(R.layout.fragment_rm_number2_listing);

        edt_date = findViewById(R.id.edt_calendar);
        edt_time = findViewById(R.id.edt_time);
        edt_site = findViewById(R.id.edt_site);
        edt_location = findViewById(R.id.edt_loca);
        edt_vehicle = findViewById(R.id.edt_veh);
        edt_material = findViewById(R.id.edt_mat);
        edt_quality = findViewById(R.id.edt_qua);
        edt_quantity = findViewById(R.id.edt_quan);
        edt_unloadingplace = findViewById(R.id.edt_unloadplace);
        edt_drivername = findViewById(R.id.edt_drvname);
        edt_drivermobile = findViewById(R.id.edt_drvnum);
        edt_transportname = findViewById(R.id.edt_transname);
        edt_transportmobile = findViewById(R.id.edt_transnum);
        edt_materialpartyname = findViewById(R.id.edt_matname);
        edt_materialpartymobile = findViewById(R.id.edt_matnum);
        edt_fullsize = findViewById(R.id.edt_fz);
        edt_broken = findViewById(R.id.edt_bz);
        edt_neet = findViewById(R.id.edt_nz);
        edt_remarks = findViewById(R.id.edt_remarks);
        image1 = findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);
        image4 = findViewById(R.id.img4);

        tv_back = findViewById(R.id.tv_back);
        ImageIcon.imageLogo.apply(RM_Number2Listing.this,tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class does not override onBackPressed, so this finishes the activity just
                // like the system back key.
                onBackPressed();
            }
        });


        // getStringExtra returns null for an absent key, so the sender must always put Image1,
        // using "" when there is no photo; an empty value hides the slot.
        if(getIntent().getStringExtra("Image1").isEmpty()){
            image1.setVisibility(View.GONE);
        }else {
             // fit() waits until image1 is measured and resizes the download to its bounds, and
             // centerCrop fills the view and trims the overflow. The same drawable shows while
             // loading and after a failed load, so a bad URL still leaves a visible image.
             Picasso.with(RM_Number2Listing.this).load(getIntent().getStringExtra("Image1")).fit().centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image1);

        }
        // Image2, Image3 and Image4 follow the same rule. Each slot is decided on its own, so
        // extras "", url, "", url show only slots 2 and 4.
        if(getIntent().getStringExtra("Image2").isEmpty()){
            image2.setVisibility(View.GONE);
        }else {
            Picasso.with(RM_Number2Listing.this).load(getIntent().getStringExtra("Image2")).fit().centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image2);

        }
        if(getIntent().getStringExtra("Image3").isEmpty()){
            image3.setVisibility(View.GONE);
        }else {
             Picasso.with(RM_Number2Listing.this).load(getIntent().getStringExtra("Image3")).fit().centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image3);

        }
        if(getIntent().getStringExtra("Image4").isEmpty()){
            image4.setVisibility(View.GONE);
        }else {
  Picasso.with(RM_Number2Listing.this).load(getIntent().getStringExtra("Image4")).fit().centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image4);

        }

        // TextView.setText treats null as empty text, so a missing text extra just leaves its
        // field blank. The keys are case-sensitive and mix styles (manualdate next to
        // VehicleNumber), so they must match the sender exactly.
        edt_date.setText(getIntent().getStringExtra("manualdate"));
        edt_time.setText(getIntent().getStringExtra("manualtime"));
        edt_site.setText(getIntent().getStringExtra("sitename"));
        edt_location.setText(getIntent().getStringExtra("location"));
        edt_vehicle.setText(getIntent().getStringExtra("VehicleNumber"));
        edt_material.setText(getIntent().getStringExtra("Material"));
        edt_quality.setText(getIntent().getStringExtra("Quality"));
        edt_quantity.setText(getIntent().getStringExtra("Quantity"));
        edt_unloadingplace.setText(getIntent().getStringExtra("UnloadingPlace"));
        edt_drivername.setText(getIntent().getStringExtra("DriverName"));
        edt_drivermobile.setText(getIntent().getStringExtra("DriverMobile"));
        edt_transportname.setText(getIntent().getStringExtra("TransporterName"));
        edt_transportmobile.setText(getIntent().getStringExtra("TransporterMobile"));
        edt_broken.setText(getIntent().getStringExtra("Broken"));
        edt_fullsize.setText(getIntent().getStringExtra("FullSize"));
        // edt_neet (view id edt_nz) is filled from the NETT key.
        edt_neet.setText(getIntent().getStringExtra("NETT"));
        edt_materialpartyname.setText(getIntent().getStringExtra("MaterialPartyName"));
        edt_materialpartymobile.setText(getIntent().getStringExtra("MaterialPartyMobile"));
        edt_remarks.setText(getIntent().getStringExtra("Remarks"));


    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only at creation, so coming back to this screen from
        // elsewhere repeats the check.
        VersionCheck.onCheckVersion(RM_Number2Listing.this);
    }

}
