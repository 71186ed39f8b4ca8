/*
 * Shows one RM4 record on a read-only detail screen, filled entirely from Intent string extras.
 * onCreate binds the views, wires the back label, hides or loads each of the four image slots
 * through Picasso, and copies three text extras plus the two time extras into the TextViews.
 * onResume reruns the app's version check every time the screen is resumed.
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

public class RM_Number4Listing extends AppCompatActivity {
    /**
     * These are display-only TextViews. edt_site, edt_reference and edt_remarks use view ids that
     * belong to this layout rather than the RM3 one.
     */
    TextView tv_back,edt_date,edt_time,edt_site,edt_reference,edt_remarks;
    ImageView image1,image2,image3,image4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragmnet_rm_number4_listing);

        edt_date=findViewById(R.id.edt_calendar);
        edt_time=findViewById(R.id.edt_time);
        edt_site=findViewById(R.id.edt_site);
        edt_reference=findViewById(R.id.edt_reference);
        edt_remarks=findViewById(R.id.edt_remarks);

        image1 = findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);
        image4 = findViewById(R.id.img4);

        tv_back=findViewById(R.id.tv_back);
        // The back label gets the ImageIcon styling, and clicking it calls onBackPressed, which
        // finishes this activity.
        ImageIcon.imageLogo.apply(this,tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // An empty Image1 hides the slot with GONE. The key must be supplied, because isEmpty runs
        // directly on the returned string.
        if (getIntent().getStringExtra("Image1").isEmpty())
        {
            image1.setVisibility(View.GONE);
        }else {
        // fit waits for the ImageView's measured size and centerCrop fills it. The img drawable
        // covers both the loading and the failed state, so an unreachable address still shows a
        // picture.
        Picasso.with(this)
                .load(getIntent().getStringExtra("Image1"))
                .fit()
                .centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image1);
        }

        if (getIntent().getStringExtra("Image2").isEmpty())
        {
            image2.setVisibility(View.GONE);
        }else {
        Picasso.with(this)
                .load(getIntent().getStringExtra("Image2"))
                .fit()
                .centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image2);
        }


        if (getIntent().getStringExtra("Image3").isEmpty())
        {
            image3.setVisibility(View.GONE);
        }else {

        Picasso.with(this)
                .load(getIntent().getStringExtra("Image3"))
                .fit()
                .centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image3);
        }


        if (getIntent().getStringExtra("Image4").isEmpty())
        {
            image4.setVisibility(View.GONE);
        }else {

        Picasso.with(this)
                .load(getIntent().getStringExtra("Image4"))
                .fit()
                .centerCrop()
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
                .into(image4);
        }

        // edt_site is filled from the extra keyed "date", and the last two views from "reference"
        // and "remarks". A caller must use these exact keys, and any missing key leaves its view
        // blank.
        edt_date.setText(getIntent().getStringExtra("manualdate"));
        edt_time.setText(getIntent().getStringExtra("manualtime"));
        edt_site.setText(getIntent().getStringExtra("date"));
        edt_reference.setText(getIntent().getStringExtra("reference"));
        edt_remarks.setText(getIntent().getStringExtra("remarks"));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start and on every later resume, so the version check repeats whenever
        // the user comes back to this screen.
        VersionCheck.onCheckVersion(this);
    }
}
