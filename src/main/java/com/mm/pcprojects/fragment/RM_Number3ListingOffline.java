/*
 * Shows one locally saved record on the same layout as the online detail screen, filled from
 * Intent string extras under the same keys. The difference is in the images: each non-empty image
 * extra is turned into a Uri with Uri.parse and that Uri is given to Picasso. The class defines no
 * onResume, so no version check runs while this screen is open.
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

public class RM_Number3ListingOffline extends AppCompatActivity {
    /**
     * Only the first five TextViews are looked up in onCreate; the view ids match the online
     * detail screen because the layout is shared.
     */
    TextView tv_back,edt_date,edt_time,edt_data,edt_category,edt_supervisor,edt_material;
    ImageView image1,image2,image3,image4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rm_number3_listing);

        edt_date=findViewById(R.id.edt_calendar);
        edt_time=findViewById(R.id.edt_time);
        edt_data=findViewById(R.id.edt_site);
        edt_supervisor=findViewById(R.id.edt_loca);
        edt_category=findViewById(R.id.edt_category);

        image1 = findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);
        image4 = findViewById(R.id.img4);

        tv_back=findViewById(R.id.tv_back);
        // The back label gets the icon styling, and its click calls onBackPressed, which closes
        // this activity.
        ImageIcon.imageLogo.apply(this,tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // An empty value hides the slot. Every Image extra must be present, because the returned
        // string is dereferenced before any check.
        if (getIntent().getStringExtra("Image1").isEmpty() || getIntent().getStringExtra("Image1").equals(""))
        {
            image1.setVisibility(View.GONE);
        }else {
            // Uri.parse does not validate its input, so a malformed value still yields a Uri.
            // Picasso then fails to load it and shows the img error drawable in the slot.
            Uri myUri = Uri.parse(getIntent().getStringExtra("Image1"));
            // Same request shape as the online screen: fit defers until the view is measured,
            // centerCrop fills it, and img covers both the loading and the failed state.
            Picasso.with(this)
                    .load(myUri)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image1);
        }


        if (getIntent().getStringExtra("Image2").isEmpty() || getIntent().getStringExtra("Image2").equals(""))
        {
            image2.setVisibility(View.GONE);
        }else {
            Uri myUri = Uri.parse(getIntent().getStringExtra("Image2"));
            Picasso.with(this)
                    .load(myUri)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image2);
        }


        if (getIntent().getStringExtra("Image3").isEmpty() || getIntent().getStringExtra("Image3").equals(""))
        {
            image3.setVisibility(View.GONE);
        }else {
            Uri myUri = Uri.parse(getIntent().getStringExtra("Image3"));
            Picasso.with(this)
                    .load(myUri)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image3);
        }


        if (getIntent().getStringExtra("Image4").isEmpty() || getIntent().getStringExtra("Image4").equals(""))
        {
            image4.setVisibility(View.GONE);
        }else {
            Uri myUri = Uri.parse(getIntent().getStringExtra("Image4"));
            Picasso.with(this)
                    .load(myUri)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img)
                    .error(R.drawable.img)
                    .into(image4);
        }

        // The keys and target views are the same as on the online screen, so a caller can start
        // either activity with one set of extras.
        edt_date.setText(getIntent().getStringExtra("manualdate"));
        edt_time.setText(getIntent().getStringExtra("manualtime"));
        edt_data.setText(getIntent().getStringExtra("data"));
        edt_supervisor.setText(getIntent().getStringExtra("supervisor"));
        edt_category.setText(getIntent().getStringExtra("category"));

    }
}
