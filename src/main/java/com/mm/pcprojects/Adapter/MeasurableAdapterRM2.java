/*
 * Lists MeasurableRM2 items in a RecyclerView and opens RM_Number2Listing with the chosen item's
 * fields when its view button is tapped. Each row shows manual date, manual time, site name and
 * location, while the intent also carries vehicle, material, driver, transporter, Broken,
 * FullSize, NETT, party, remarks and four image values. The list passed to the constructor is kept
 * and read by position both when binding and when the button is clicked. ProductViewHolder finds
 * the row views once per inflated layout.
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
import com.mm.pcprojects.fragment.RM_Number2Listing;

import java.util.List;

public class MeasurableAdapterRM2 extends RecyclerView.Adapter<MeasurableAdapterRM2.ProductViewHolder> {


    private Context mCtx;
    /**
     * Held by reference, so the adapter reflects whatever the caller's list contains at bind and
     * click time.
     */
    private List<MeasurableRM2> productList;

    public MeasurableAdapterRM2(Context mCtx, List<MeasurableRM2> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same recyclerview_items layout as the offline adapters, inflated without a parent.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.recyclerview_items, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        //getting the product of the specified position
        MeasurableRM2 product = productList.get(position);

        //binding the data with the viewholder views
        holder.textViewDate.setText(product.getManualDate());
        // The item fetched above fills the row, but the click listener looks the item up again by
        // position when tapped.
        holder.textViewTime.setText(product.getManualTime());
        holder.textViewSite.setText(product.getSiteName());
        holder.textViewLocation.setText(product.getLocation());



        // Re-applied on each bind so recycled rows keep ImageIcon.imageLogo1 on the button.
        ImageIcon.imageLogo1.apply(mCtx,holder.viewbutton);

        // Captures the bind-time position; each bind sets a fresh listener on the reused button.
        holder.viewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares key names with the other adapters for the common fields and adds Broken,
                // FullSize and NETT; no Unloadingto or LoadingPlace key is sent here.
                Intent intent = new Intent(mCtx, RM_Number2Listing.class);
                intent.putExtra("manualdate", productList.get(position).getManualDate());
                intent.putExtra("manualtime", productList.get(position).getManualTime());
                intent.putExtra("sitename", productList.get(position).getSiteName());
                intent.putExtra("location", productList.get(position).getLocation());
                intent.putExtra("VehicleNumber", productList.get(position).getVehicleNumber());
                intent.putExtra("Material", productList.get(position).getMaterial());
                intent.putExtra("Quality", productList.get(position).getQuality());
                intent.putExtra("Quantity", productList.get(position).getQuantity());
                intent.putExtra("UnloadingPlace", productList.get(position).getUnloadingPlace());
                intent.putExtra("DriverName", productList.get(position).getDriverName());
                intent.putExtra("DriverMobile", productList.get(position).getDriverMobile());
                intent.putExtra("TransporterName", productList.get(position).getTransporterName());
                intent.putExtra("TransporterMobile", productList.get(position).getTransporterMobile());
                intent.putExtra("Broken", productList.get(position).getBroken());
                intent.putExtra("FullSize", productList.get(position).getFullSize());
                intent.putExtra("NETT", productList.get(position).getNETT());
                intent.putExtra("MaterialPartyName", productList.get(position).getMaterialPartyName());
                intent.putExtra("MaterialPartyMobile", productList.get(position).getMaterialPartyMobile());
                intent.putExtra("Remarks", productList.get(position).getRemarks());

                // Image values go in exactly as the getters return them, without the string
                // concatenation the offline adapters apply.
                intent.putExtra("Image1", productList.get(position).getImage1());
                intent.putExtra("Image2", productList.get(position).getImage2());
                intent.putExtra("Image3", productList.get(position).getImage3());
                intent.putExtra("Image4", productList.get(position).getImage4());

                mCtx.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the held list.
        return productList.size();
    }


    /**
     * Resolves the four text cells and the button from recyclerview_items once per inflated row.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewDate, textViewTime, textViewSite, textViewLocation, textvehicle;
        ImageView imageView;
        TextView viewbutton;

        public ProductViewHolder(View itemView) {
            super(itemView);

            textViewDate = itemView.findViewById(R.id.sno);
            textViewTime = itemView.findViewById(R.id.date);
            textViewSite = itemView.findViewById(R.id.site);
            textViewLocation = itemView.findViewById(R.id.location);
            viewbutton = itemView.findViewById(R.id.viewbutton);

        }
    }
}
