/*
 * Displays one record read-only from the launching Intent's string extras, using the same layout
 * and text keys as the online listing screen. Each image extra is treated as a Uri string:
 * onCreate parses every non-empty ImageN and loads it with Picasso, or hides that slot. It then
 * copies the text extras into the labels. Nothing is fetched or saved, and unlike the online
 * screen there is no onResume version check.
 */
package com.mm.pcprojects.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.squareup.picasso.Picasso;

public class RM_Number2ListingOffline extends AppCompatActivity {

    /**
     * These are display-only TextViews filled once from the extras; the edt_ prefix does not mean
     * they are editable.
     */
    TextView edt_date, edt_time, edt_site, edt_location, edt_vehicle, edt_material, edt_quality, edt_quantity, edt_unloadingplace, edt_drivername, edt_drivermobile, edt_transportname, edt_transportmobile,edt_neet,
            edt_materialpartyname, edt_materialpartymobile, edt_fullsize, edt_broken, edt_remarks,tv_back;

    /**
     * Four photo slots, each either loaded from a parsed Uri or set to GONE.
     */
    ImageView image1, image2, image3, image4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the online listing layout, so every id looked up below has to exist in
        // fragment_rm_number2_listing for both screens.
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
        ImageIcon.imageLogo.apply(RM_Number2ListingOffline.this,tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed is not overridden here, so tapping the label finishes the
                // activity.
                onBackPressed();
            }
        });


        // Both tests reject only the empty string, and any other text goes to Uri.parse. The
        // sender must put all four image keys, using "" for a missing photo, because
        // getStringExtra gives null for an absent key.
        if(!getIntent().getStringExtra("Image1").isEmpty() && !getIntent().getStringExtra("Image1").equals("")){
            // Uri.parse does not validate its input, so a string Picasso cannot open ends in the
            // error drawable rather than failing here.
            Uri myUri1 = Uri.parse(getIntent().getStringExtra("Image1"));
            // The image is resized to image1's measured bounds and center-cropped. The same
            // drawable covers the loading and failed states.
            Picasso.with(RM_Number2ListingOffline.this).load(myUri1).fit().centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image1);
        }else {
            // GONE rather than INVISIBLE, so the empty slot takes no space and the remaining
            // photos close up.
            image1.setVisibility(View.GONE);

        }
        // Same per-slot rule for Image2; each of the four slots is handled on its own.
        if (!getIntent().getStringExtra("Image2").isEmpty() && !getIntent().getStringExtra("Image2").equals("")){
            Uri myUri2 = Uri.parse(getIntent().getStringExtra("Image2"));
            Picasso.with(RM_Number2ListingOffline.this).load(myUri2).fit().centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image2);

        }else {
            image2.setVisibility(View.GONE);

        }
        if(!getIntent().getStringExtra("Image3").isEmpty() && !getIntent().getStringExtra("Image3").equals("")) {
            Uri myUri3 = Uri.parse(getIntent().getStringExtra("Image3"));
            Picasso.with(RM_Number2ListingOffline.this).load(myUri3).fit().centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image3);

        }else {
            image3.setVisibility(View.GONE);

        }
        if(!getIntent().getStringExtra("Image4").isEmpty() && !getIntent().getStringExtra("Image4").equals("")) {
            Uri myUri4 = Uri.parse(getIntent().getStringExtra("Image4"));
            Picasso.with(RM_Number2ListingOffline.this).load(myUri4).fit().centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image4);
        }else {
            image4.setVisibility(View.GONE);

        }

        // setText shows null as blank, so a missing text extra only empties its field. The keys
        // match the online screen, so one set of extras can feed either screen.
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
        // edt_neet is filled from the NETT key.
        edt_neet.setText(getIntent().getStringExtra("NETT"));
        edt_materialpartyname.setText(getIntent().getStringExtra("MaterialPartyName"));
        edt_materialpartymobile.setText(getIntent().getStringExtra("MaterialPartyMobile"));
        edt_remarks.setText(getIntent().getStringExtra("Remarks"));


    }

}
