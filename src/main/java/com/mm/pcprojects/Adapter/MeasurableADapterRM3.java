/*
 * Shows a list of MeasurableRM3 records, one recyclerview_items_rm3 row each, with the date, the
 * time and the getData text. Each row's viewbutton opens RM_Number3Listing and passes date, time,
 * data, supervisor, category and four image values as Intent extras. The adapter keeps the
 * caller's list reference, so getItemCount and each click read whatever that list holds at the
 * time.
 */
package com.mm.pcprojects.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.fragment.RM_Number3Listing;

import java.util.List;

public class MeasurableADapterRM3 extends RecyclerView.Adapter<MeasurableADapterRM3.ProductViewHolder> {

    private Context mCtx;
    private List<MeasurableRM3> productList;

    public MeasurableADapterRM3(Context mCtx, List<MeasurableRM3> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @Override
    public MeasurableADapterRM3.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is not consulted.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.recyclerview_items_rm3, null);
        return new ProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MeasurableADapterRM3.ProductViewHolder holder,final int position) {

        // The record is fetched once for the text views; the click handler below fetches it again
        // by position when tapped.
        final MeasurableRM3 rm3 = productList.get(position);
        holder.textViewDate.setText(rm3.getManualDate());
        holder.textViewTime.setText(rm3.getManualTime());
        holder.textViewSite.setText(rm3.getData());


        // This runs on every bind, because recycled holders come through here as well as newly
        // inflated ones.
        ImageIcon.imageLogo1.apply(mCtx,holder.viewbutton);
        // A new listener is set on each bind and replaces the one left from the holder's previous
        // row, so a tap uses this row's position.
        holder.viewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiving screen finds these values only under these exact key strings. The
                // same keys are filled by MeasurableADapterRM3Offline.
                Intent mIntent = new Intent(mCtx, RM_Number3Listing.class);
                mIntent.putExtra("manualdate",  productList.get(position).getManualDate());
                mIntent.putExtra("manualtime",  productList.get(position).getManualTime());
                mIntent.putExtra("data",  productList.get(position).getData());
                mIntent.putExtra("supervisor",  productList.get(position).getSupervisor());
                mIntent.putExtra("category",  productList.get(position).getCategory());

                mIntent.putExtra("Image1",  productList.get(position).getImage1());
                mIntent.putExtra("Image2",  productList.get(position).getImage2());
                mIntent.putExtra("Image3",  productList.get(position).getImage3());
                mIntent.putExtra("Image4",  productList.get(position).getImage4());
                mCtx.startActivity(mIntent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return productList.size();
    }


    class ProductViewHolder extends  RecyclerView.ViewHolder {

        TextView textViewDate, textViewTime, textViewSite, textViewLocation;
        TextView textvehicle,viewbutton;
        ImageView imageView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Date text goes into the view with id sno and time into the view with id date; only
            // these four views are looked up.
            textViewDate = itemView.findViewById(R.id.sno);
            textViewTime = itemView.findViewById(R.id.date);
            textViewSite = itemView.findViewById(R.id.site);
            viewbutton =itemView.findViewById(R.id.viewbutton);

        }

    }

}
