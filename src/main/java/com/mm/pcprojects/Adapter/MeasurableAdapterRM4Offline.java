/*
 * Shows a list of RM4Register records in a RecyclerView, one row per record with its manual date,
 * manual time and site, plus a button styled with an icon font. The adapter stores the caller's
 * list by reference, so after the caller changes that list it must call one of the adapter's
 * notify methods. Tapping a row's button starts RM_Number4ListingOffline and passes the record's
 * fields, reference, remarks and four image URIs as Intent extras. Those values come from the
 * record at the position the row was bound to.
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
import com.mm.pcprojects.fragment.RM_Number4ListingOffline;
import com.mm.pcprojects.response.RM4Register;

import java.util.List;

public class MeasurableAdapterRM4Offline extends RecyclerView.Adapter<MeasurableAdapterRM4Offline.ProductViewHolder>{

    private Context mCtx;
    private List<RM4Register> productList;

    public MeasurableAdapterRM4Offline(Context mCtx, List<RM4Register> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout_ attributes on the row layout's root
        // view are not applied.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.recyclerview_items_rm4, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        holder.textViewDate.setText(productList.get(position).getMan_dt());
        holder.textViewTime.setText(productList.get(position).getMan_time());
        holder.textViewSite.setText(productList.get(position).getSite());

        // ImageIcon loads the imageLogo1 typeface from assets when the first row is bound and
        // reuses it for every later row.
        ImageIcon.imageLogo1.apply(mCtx,holder.viewbutton);

        holder.viewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from the list when the button is tapped, not when the row is
                // bound, using the position captured by this binding.
                Intent i = new Intent(mCtx, RM_Number4ListingOffline.class);
                i.putExtra("manualdate", productList.get(position).getMan_dt());
                i.putExtra("manualtime", productList.get(position).getMan_time());
                i.putExtra("date", productList.get(position).getSite());
                i.putExtra("reference", productList.get(position).getReference());
                i.putExtra("remarks", productList.get(position).getRemarks());
                i.putExtra("Image1", productList.get(position).getImage1Uri());
                i.putExtra("Image2", productList.get(position).getImage2Uri());
                i.putExtra("Image3", productList.get(position).getImage3Uri());
                i.putExtra("Image4", productList.get(position).getImage4Uri());
                mCtx.startActivity(i);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows the list's size, so an empty list shows no rows at all.
        return productList.size();
    }


    /**
     * Looks up the row's views once per inflated row, so rebinding a recycled row does not repeat
     * the findViewById calls.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewDate, textViewTime, textViewSite, textViewLocation, textvehicle,viewbutton;
        ImageView imageView;

        public ProductViewHolder(View itemView) {
            super(itemView);

            textViewDate = itemView.findViewById(R.id.sno);
            textViewTime = itemView.findViewById(R.id.date);
            textViewSite = itemView.findViewById(R.id.site);
            // Only these four views are looked up here; they are the only holder fields that
            // onBindViewHolder uses.
            viewbutton = itemView.findViewById(R.id.viewbutton);
        }
    }
}
