/*
 * Shows one record on a read-only detail screen. Every value comes from string extras on the
 * Intent that started the activity. onCreate binds the views and wires the back control. It then
 * either hides or loads each of the four image slots, and last copies five text extras into the
 * TextViews. onResume runs the app's version check each time the screen comes to the front.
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

public class RM_Number3Listing extends AppCompatActivity {
    /**
     * The edt_ names are TextViews, not EditTexts, so the screen only displays values and never
     * reads input back.
     */
    TextView tv_back,edt_date,edt_time,edt_data,edt_supervisor,edt_category;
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
            // The back label takes the ImageIcon.imageLogo styling. Clicking it calls
            // onBackPressed, which by default finishes this activity and returns to the screen
            // that started it.
            ImageIcon.imageLogo.apply(this,tv_back);
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // An empty string hides the slot with GONE, so it takes no space in the layout.
            // isEmpty is called straight on the extra, so the caller must put the Image1 key, even
            // if only with an empty value.
            if (getIntent().getStringExtra("Image1").isEmpty())
            {
                image1.setVisibility(View.GONE);
            }else {
                // fit() defers the load until the ImageView has been measured and scales the image
                // to its bounds, and centerCrop fills them and trims the overflow. The img
                // drawable shows while loading and again if the load fails, so a bad address still
                // leaves the slot visible.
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


            if (getIntent().getStringExtra("Image3").isEmpty()) {
                image3.setVisibility(View.GONE);
            } else {

                Picasso.with(this)
                        .load(getIntent().getStringExtra("Image3"))
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.img)
                        .error(R.drawable.img)
                        .into(image3);
            }


            if (getIntent().getStringExtra("Image4").isEmpty()) {
                image4.setVisibility(View.GONE);
            } else {

                Picasso.with(this)
                        .load(getIntent().getStringExtra("Image4"))
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.img)
                        .error(R.drawable.img)
                        .into(image4);
            }

            // The text extras are shown as given. A missing key yields null, which
            // TextView.setText displays as empty text.
            edt_date.setText(getIntent().getStringExtra("manualdate"));
            edt_time.setText(getIntent().getStringExtra("manualtime"));
            edt_data.setText(getIntent().getStringExtra("data"));
            edt_supervisor.setText(getIntent().getStringExtra("supervisor"));
            edt_category.setText(getIntent().getStringExtra("category"));

            }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on the first start and again on every later resume, so the check
        // repeats whenever the user comes back to this screen.
        VersionCheck.onCheckVersion(this);
    }
        }
