/*
 * Shows one saved record read-only: after inflating the layout it binds five text views and four
 * image views, makes the back label leave the screen, and fills everything from the launching
 * Intent's string extras. Each of the four image extras is parsed as a Uri and loaded by Picasso
 * into its own view, and an empty value hides that view instead.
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

public class RM_Number4ListingOffline extends AppCompatActivity {

    /**
     * Despite the edt_ prefix these are TextViews, so the screen only displays values and never
     * reads edits back.
     */
    TextView tv_back,edt_date,edt_time,edt_site,edt_reference,edt_remarks;
    ImageView image1,image2,image3,image4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmnet_rm_number4_listing);

        edt_date = findViewById(R.id.edt_calendar);
        edt_time = findViewById(R.id.edt_time);
        edt_site = findViewById(R.id.edt_site);
        edt_reference = findViewById(R.id.edt_reference);
        edt_remarks = findViewById(R.id.edt_remarks);
        image1 = findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);
        image4 = findViewById(R.id.img4);

        tv_back = findViewById(R.id.tv_back);
        ImageIcon.imageLogo.apply(this, tv_back);

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No override exists in this class, so the default back handling runs, which
                // normally closes this activity and returns to the screen that opened it.
                onBackPressed();
            }
        });

        // Each image extra is dereferenced with isEmpty before anything else, so the launching
        // code must supply all four keys, with an empty string marking a slot that has no photo.
        if (!getIntent().getStringExtra("Image1").isEmpty() && !getIntent().getStringExtra("Image1").equals("")) {
            Uri imageuri = Uri.parse(getIntent().getStringExtra("Image1"));
            // fit() waits for the view to be measured and resizes to its bounds, centerCrop fills
            // them without distortion, and the same drawable shows both while loading and when the
            // Uri cannot be read.
            Picasso.with(this).load(imageuri).fit().centerCrop().placeholder(R.drawable.img).error(R.drawable.img).into(image1);
        } else {
            // GONE rather than INVISIBLE takes the view out of the layout, so the remaining photos
            // close up with no blank gap.
            image1.setVisibility(View.GONE);
        }

        if (!getIntent().getStringExtra("Image2").isEmpty() && !getIntent().getStringExtra("Image2").equals("")) {
            Uri imageuri = Uri.parse(getIntent().getStringExtra("Image2"));
            Picasso.with(this).load(imageuri).fit().centerCrop().placeholder(R.drawable.img).error(R.drawable.img).into(image2);
        } else {
            image2.setVisibility(View.GONE);
        }

        if (!getIntent().getStringExtra("Image3").isEmpty() && !getIntent().getStringExtra("Image3").equals("")) {
            Uri imageuri = Uri.parse(getIntent().getStringExtra("Image3"));
            Picasso.with(this).load(imageuri).fit().centerCrop().placeholder(R.drawable.img).error(R.drawable.img).into(image3);
        } else {
            image3.setVisibility(View.GONE);
        }


        if (!getIntent().getStringExtra("Image4").isEmpty() && !getIntent().getStringExtra("Image4").equals("")) {
            Uri imageuri = Uri.parse(getIntent().getStringExtra("Image4"));
            Picasso.with(this).load(imageuri).fit().centerCrop().placeholder(R.drawable.img).error(R.drawable.img).into(image4);
        } else {
            image4.setVisibility(View.GONE);
        }

        // Text extras are shown as given with no formatting; a missing key yields null, which a
        // TextView shows as empty text.
        edt_date.setText(getIntent().getStringExtra("manualdate"));
        edt_time.setText(getIntent().getStringExtra("manualtime"));
        edt_site.setText(getIntent().getStringExtra("date"));
        edt_reference.setText(getIntent().getStringExtra("reference"));
        edt_remarks.setText(getIntent().getStringExtra("remarks"));

    }
}
