/*
 * Full-screen detail view for one record, filled entirely from String extras on the starting
 * Intent; it makes no database or network call itself. onCreate hides the title and status bar,
 * inflates the layout and binds thirty-three detail text views and four image views. It then loads
 * up to four photos with Picasso and copies each text extra into its view. The back label calls
 * onBackPressed, and onResume runs the shared version check.
 */
package com.mm.pcprojects.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.versionCheck.VersionCheck;
import com.squareup.picasso.Picasso;

public class RM_Number1Listing extends AppCompatActivity{

    TextView edt_date,edt_time,edt_site,edt_location,edt_vehicle,edt_material,edt_quality,edt_quantity,
            edt_loadingplace,edt_unloadingplace,edt_drivername,edt_drivermobile,
            edt_transportname,edt_transportmobile,edt_materialpartyname,edt_materialpartymobile,edt_remarks,
            edt_length,edt_breadth,edt_height,edt_volume,
            edtreeper_length,edtreeper_breadth,edtreeper_height,edtreeper_volume,
            edttaken_length,edttaken_breadth,edttaken_height,edttaken_volume,
            edtless_length,edtless_breadth,edtless_height,edtless_volume;

    /**
     * Each image view is hidden when its URL extra is empty.
     */
    ImageView image1,image2,image3,image4;

    TextView tv_back;

    FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or the framework throws; passing
        // FLAG_FULLSCREEN as both value and mask changes only that one bit.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.fragment_rm__number_listing);

        image1 = findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);
        image4 = findViewById(R.id.img4);

        tv_back=findViewById(R.id.tv_back);

        ImageIcon.imageLogo.apply(RM_Number1Listing.this,tv_back);

        // Behaves like the system Back key: it pops this activity's own back stack if it has
        // entries, otherwise it finishes the activity.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });


        edt_date=findViewById(R.id.edt_calendar);
        edt_time=findViewById(R.id.edt_time);
        edt_site=findViewById(R.id.edt_site);
        edt_location=findViewById(R.id.edt_loca);
        edt_vehicle=findViewById(R.id.edt_veh);
        edt_material=findViewById(R.id.edt_mat);
        edt_quality=findViewById(R.id.edt_qua);
        edt_quantity=findViewById(R.id.edt_quan);

        edt_loadingplace=findViewById(R.id.edt_lplace);
        edt_unloadingplace=findViewById(R.id.edt_unloadplace);

        edt_drivername=findViewById(R.id.edt_drvname);
        edt_drivermobile=findViewById(R.id.edt_drvnum);

        edt_transportname=findViewById(R.id.edt_transname);
        edt_transportmobile=findViewById(R.id.edt_transnum);

        edt_materialpartyname=findViewById(R.id.edt_matname);
        edt_materialpartymobile=findViewById(R.id.edt_matnum);

        edt_remarks=findViewById(R.id.edt_remarks);

        edt_length=findViewById(R.id.body_length);
        edt_breadth=findViewById(R.id.body_breadth);
        edt_height=findViewById(R.id.body_height);
        edt_volume=findViewById(R.id.body_volume);

        edtreeper_length=findViewById(R.id.reeper_length);
        edtreeper_breadth=findViewById(R.id.reeper_breadth);
        edtreeper_height=findViewById(R.id.reeper_height);
        edtreeper_volume=findViewById(R.id.reeper_volume);

        edttaken_length=findViewById(R.id.taken_length);
        edttaken_breadth=findViewById(R.id.taken_breadth);
        edttaken_height=findViewById(R.id.taken_height);
        edttaken_volume=findViewById(R.id.taken_volume);

        edtless_length=findViewById(R.id.less_length);
        edtless_breadth=findViewById(R.id.less_breadth);
        edtless_height=findViewById(R.id.less_height);
        edtless_volume=findViewById(R.id.less_volume);




        ////// Photo///////////
        if(!getIntent().getStringExtra("Image1").isEmpty() && !getIntent().getStringExtra("Image1").equals("")) {
            // Runs only when the Image1 extra is non-empty. The extra must exist, because
            // getStringExtra returns null for a missing key and the isEmpty test would then throw.
            // fit defers the load until the view is measured and sizes the image to it, and
            // centerCrop fills those bounds. One drawable serves while loading and after a failed
            // load, so a bad URL still shows a picture.
            Picasso.with(this)
                    .load(getIntent().getStringExtra("Image1"))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image1);
        }
        else{

            // GONE removes the view from layout entirely, so an absent photo takes no space.
            image1.setVisibility(View.GONE);
        }

        // The second photo follows the same rule: it loads when its extra is non-empty and is
        // hidden otherwise.
        if(!getIntent().getStringExtra("Image2").isEmpty() && !getIntent().getStringExtra("Image2").equals("")) {
            Picasso.with(this)
                    .load(getIntent().getStringExtra("Image2"))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image2);
        }
        else{

            image2.setVisibility(View.GONE);
        }

        if(!getIntent().getStringExtra("Image3").isEmpty() && !getIntent().getStringExtra("Image3").equals("")) {
            Picasso.with(this)
                    .load(getIntent().getStringExtra("Image3"))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image3);
        }
        else{

            image3.setVisibility(View.GONE);
        }

        // The four checks are independent, so, for example, photos 1 and 3 can show while 2 and 4
        // are hidden.
        if(!getIntent().getStringExtra("Image4").isEmpty() && !getIntent().getStringExtra("Image4").equals("")) {
            Picasso.with(this)
                    .load(getIntent().getStringExtra("Image4"))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image4);
        }
        else{

            image4.setVisibility(View.GONE);
        }




        // Extra keys mix cases: the first four are lowercase, while the rest use capitalised
        // names, so the starting Intent must use exactly these spellings or the view receives
        // null.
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

        // Body measurements use the bare names Length, Breadth, Height and Volume. The next three
        // groups use the same names with Rep, Tak and Les prefixes, so the reeper height, for
        // example, arrives as RepHeight.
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


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including a return from another app, with this activity as the
        // context.
        VersionCheck.onCheckVersion(RM_Number1Listing.this);
    }
}
