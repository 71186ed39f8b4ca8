/*
 * Read-only detail screen for one saved record. Every value arrives as a String extra on the
 * launching Intent and is copied into a TextView, while up to four image extras are parsed as URIs
 * and loaded with Picasso. Nothing is written back or fetched, and all work happens once in
 * onCreate, in this order: window setup, view lookup, back handler, images, then text fields. The
 * caller must supply each extra under the exact key read here, and the four image keys must be
 * present, because their strings are dereferenced before any check.
 */
package com.mm.pcprojects.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.squareup.picasso.Picasso;

public class RM_Number1ListingOffline extends AppCompatActivity {

    TextView tv_back;

    /**
     * Plain record fields, each filled from one Intent extra whose key differs from the view name,
     * for example edt_site from "sitename" and edt_materialpartymobile from "MaterialPartyMobile".
     */
    TextView edt_date,edt_time,edt_site,edt_location,edt_vehicle,edt_material,edt_quality,
            edt_quantity, edt_loadingplace, edt_unloadingplace, edt_drivername, edt_drivermobile,
            edt_transportname, edt_transportmobile, edt_materialpartyname, edt_materialpartymobile, edt_remarks;

    /**
     * Four measurement groups of length, breadth, height and volume. They read extras with no
     * prefix, "Les", "Tak" and "Rep" respectively, so edtless_volume shows "LesVolume" and
     * edtreeper_height shows "RepHeight".
     */
    TextView  edt_length,edt_breadth, edt_height,edt_volume,
            edtless_length,edtless_breadth, edtless_height,edtless_volume,
            edttaken_length,edttaken_breadth, edttaken_height,edttaken_volume,
            edtreeper_length,edtreeper_breadth, edtreeper_height,edtreeper_volume;
    /**
     * Image slots matched to the extras "Image1" to "Image4"; a slot whose string is empty is
     * hidden rather than left blank.
     */
    ImageView image1,image2,image3,image4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android throws if window features are requested after setContentView, so this call and
        // the fullscreen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fragment_rm__number_listing);

        // Every lookup must follow setContentView, because findViewById searches the layout
        // inflated there; the ids mostly abbreviate the field, such as edt_loca for location.
        image1 = findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);
        image4 = findViewById(R.id.img4);
        edt_date = findViewById(R.id.edt_calendar);
           edt_time = findViewById(R.id.edt_time);
           edt_site = findViewById(R.id.edt_site);
           edt_location = findViewById(R.id.edt_loca);
           edt_vehicle = findViewById(R.id.edt_veh);
           edt_material = findViewById(R.id.edt_mat);
           edt_quality = findViewById(R.id.edt_qua);
           edt_quantity = findViewById(R.id.edt_quan);
           edt_loadingplace = findViewById(R.id.edt_lplace);
           edt_unloadingplace = findViewById(R.id.edt_unloadplace);
           edt_drivername = findViewById(R.id.edt_drvname);
           edt_drivermobile = findViewById(R.id.edt_drvnum);
           edt_transportname = findViewById(R.id.edt_transname);
           edt_transportmobile = findViewById(R.id.edt_transnum);
           edt_materialpartyname = findViewById(R.id.edt_matname);
           edt_materialpartymobile = findViewById(R.id.edt_matnum);
           edt_remarks = findViewById(R.id.edt_remarks);
            edt_length = findViewById(R.id.body_length);
            edt_breadth = findViewById(R.id.body_breadth);
            edt_height = findViewById(R.id.body_height);
            edt_volume = findViewById(R.id.body_volume);

        edtreeper_length = findViewById(R.id.reeper_length);
        edtreeper_breadth= findViewById(R.id.reeper_breadth);
        edtreeper_height = findViewById(R.id.reeper_height);
        edtreeper_volume = findViewById(R.id.reeper_volume);

        edttaken_length = findViewById(R.id.taken_length);
        edttaken_breadth= findViewById(R.id.taken_breadth);
        edttaken_height = findViewById(R.id.taken_height);
        edttaken_volume = findViewById(R.id.taken_volume);

        edtless_length = findViewById(R.id.less_length);
        edtless_breadth = findViewById(R.id.less_breadth);
        edtless_height = findViewById(R.id.less_height);
        edtless_volume = findViewById(R.id.less_volume);



        tv_back = findViewById(R.id.tv_back);
        ImageIcon.imageLogo.apply(this,tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity does not override onBackPressed, so the back label behaves like
                // the system Back key and closes this screen.
                onBackPressed();
            }
        });
        // A non-empty string is parsed as a URI and loaded. An empty one collapses the view with
        // GONE so it takes no space. The same test and load repeat for images 2 to 4.
        if (!getIntent().getStringExtra("Image1").isEmpty() && !getIntent().getStringExtra("Image1").equals("") ){
            Uri imgurl = Uri.parse(getIntent().getStringExtra("Image1"));
            // Picasso resizes the image to the view bounds with fit and crops it centred to fill
            // the view. It shows R.drawable.img while loading and keeps that drawable if the load
            // fails.
            Picasso.with(this)
                    .load(imgurl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image1);
        }else {
            image1.setVisibility(View.GONE);
        }
        if (!getIntent().getStringExtra("Image2").isEmpty()&& !getIntent().getStringExtra("Image2").equals("")){
            Uri imgurl = Uri.parse(getIntent().getStringExtra("Image2"));
            Picasso.with(this)
                    .load(imgurl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image2);
        }else {
            image2.setVisibility(View.GONE);
        }
        if (!getIntent().getStringExtra("Image3").isEmpty()&& !getIntent().getStringExtra("Image3").equals("")){
            Uri imgurl = Uri.parse(getIntent().getStringExtra("Image3"));
            Picasso.with(this)
                    .load(imgurl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image3);
        }else {
            image3.setVisibility(View.GONE);
        }
        if (!getIntent().getStringExtra("Image4").isEmpty()&& !getIntent().getStringExtra("Image4").equals("")){
            Uri imgurl = Uri.parse(getIntent().getStringExtra("Image4"));
            Picasso.with(this)
                    .load(imgurl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image4);
        }else {
            image4.setVisibility(View.GONE);
        }

        // Text fields copy extras as given, with no parsing. An absent extra yields null, which
        // TextView shows as empty text.
        edt_date.setText(getIntent().getStringExtra("manualdate"));
        edt_time.setText(getIntent().getStringExtra("manualtime"));
        edt_site.setText(getIntent().getStringExtra("sitename"));
        edt_location.setText(getIntent().getStringExtra("location"));
        edt_vehicle.setText(getIntent().getStringExtra("VehicleNumber"));
        edt_material.setText(getIntent().getStringExtra("Material"));
        edt_quality.setText(getIntent().getStringExtra("Quality"));
        edt_quantity.setText(getIntent().getStringExtra("Quantity"));
        edt_loadingplace.setText(getIntent().getStringExtra("LoadingPlace"));
        edt_unloadingplace.setText(getIntent().getStringExtra("UnloadingPlace"));
        edt_drivername.setText(getIntent().getStringExtra("DriverName"));
        edt_drivermobile.setText(getIntent().getStringExtra("DriverMobile"));
        edt_transportname.setText(getIntent().getStringExtra("TransporterName"));
        edt_transportmobile.setText(getIntent().getStringExtra("TransporterMobile"));
        edt_materialpartyname.setText(getIntent().getStringExtra("MaterialPartyName"));
        edt_materialpartymobile.setText(getIntent().getStringExtra("MaterialPartyMobile"));
        edt_remarks.setText(getIntent().getStringExtra("Remarks"));

        // Volume is displayed as sent and is not computed from the three dimensions on this
        // screen.
        edt_length.setText(getIntent().getStringExtra("Length"));
        edt_breadth.setText(getIntent().getStringExtra("Breadth"));
        edt_height.setText(getIntent().getStringExtra("Height"));
        edt_volume.setText(getIntent().getStringExtra("Volume"));

        edtreeper_length.setText(getIntent().getStringExtra("RepLength"));
        edtreeper_breadth.setText(getIntent().getStringExtra("RepBreadth"));
        edtreeper_height.setText(getIntent().getStringExtra("RepHeight"));
        edtreeper_volume.setText(getIntent().getStringExtra("RepVolume"));

        edttaken_length.setText(getIntent().getStringExtra("TakLength"));
        edttaken_breadth.setText(getIntent().getStringExtra("TakBreadth"));
        edttaken_height.setText(getIntent().getStringExtra("TakHeight"));
        edttaken_volume.setText(getIntent().getStringExtra("TakVolume"));

        edtless_length.setText(getIntent().getStringExtra("LesLength"));
        edtless_breadth.setText(getIntent().getStringExtra("LesBreadth"));
        edtless_height.setText(getIntent().getStringExtra("LesHeight"));
        edtless_volume.setText(getIntent().getStringExtra("LesVolume"));


    }
}
