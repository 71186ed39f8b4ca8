/*
 * Lists offline RM2Register records in a RecyclerView and, on a tap of the row's view button,
 * starts RM_Number2ListingOffline with that record's fields as Intent extras. The constructor
 * keeps the given list, and onBindViewHolder, the click listener and getItemCount all read it by
 * position or size. Rows show manual date, manual time, site name and location, while the intent
 * adds vehicle, material, driver, transporter, Broken, FullSize, NETT, party, remarks and four
 * image URIs.
 */
package com.mm.pcprojects.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.pcprojects.R;
import com.mm.pcprojects.font.ImageIcon;
import com.mm.pcprojects.fragment.RM_Number2ListingOffline;
import com.mm.pcprojects.response.RM2Register;

import java.util.List;

public class MeasurableAdapterRM2Offline extends RecyclerView.Adapter<MeasurableAdapterRM2Offline.ProductViewHolder> {


    private Context mCtx;
    /**
     * Stored by reference, not copied, so changes the caller makes to this list show up in later
     * binds and clicks.
     */
    private List<RM2Register> productList;

    public MeasurableAdapterRM2Offline(Context mCtx, List<RM2Register> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the shared recyclerview_items layout without a parent; viewType is not used.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.recyclerview_items, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        //binding the data with the viewholder views
        holder.textViewDate.setText(productList.get(position).getMan_dt());
        // The abbreviated getters man_dt and man_time fill the cells with ids sno and date,
        // followed by site name and location.
        holder.textViewTime.setText(productList.get(position).getMan_time());
        holder.textViewSite.setText(productList.get(position).getSitename());
        holder.textViewLocation.setText(productList.get(position).getLocation());



        // Uses ImageIcon.imageLogo here, where the other adapters apply imageLogo1.
        ImageIcon.imageLogo.apply(mCtx,holder.viewbutton);

        // The listener keeps the bind-time position and reads the record from the list only when
        // the button is tapped.
        holder.viewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Broken, FullSize and NETT come from getBr_z, getFs_z and getNet_z but use the
                // same key names as MeasurableAdapterRM2.
                Intent intent = new Intent(mCtx, RM_Number2ListingOffline.class);
                intent.putExtra("manualdate", productList.get(position).getMan_dt());
                intent.putExtra("manualtime", productList.get(position).getMan_time());
                intent.putExtra("sitename", productList.get(position).getSitename());
                intent.putExtra("location", productList.get(position).getLocation());
                intent.putExtra("VehicleNumber", productList.get(position).getVnum());
                intent.putExtra("Material", productList.get(position).getMaterial());
                intent.putExtra("Quality", productList.get(position).getQlty());
                intent.putExtra("Quantity", productList.get(position).getQnty());
                intent.putExtra("UnloadingPlace", productList.get(position).getUl_place());
                intent.putExtra("DriverName", productList.get(position).getDr_name());
                intent.putExtra("DriverMobile", productList.get(position).getDr_mobile());
                intent.putExtra("TransporterName", productList.get(position).getTr_name());
                intent.putExtra("TransporterMobile", productList.get(position).getTr_mobile());
                intent.putExtra("Broken", productList.get(position).getBr_z());
                intent.putExtra("FullSize", productList.get(position).getFs_z());
                intent.putExtra("NETT", productList.get(position).getNet_z());
                intent.putExtra("MaterialPartyName", productList.get(position).getMat_name());
                intent.putExtra("MaterialPartyMobile", productList.get(position).getMat_mobile());
                intent.putExtra("Remarks", productList.get(position).getRemarks());

                // String concatenation makes each URI extra a String; a null URI becomes the text
                // null.
                intent.putExtra("Image1",""+productList.get(position).getImage1Uri());
                intent.putExtra("Image2",""+productList.get(position).getImage2Uri());
                intent.putExtra("Image3",""+productList.get(position).getImage3Uri());
                intent.putExtra("Image4",""+productList.get(position).getImage4Uri());

                mCtx.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the held list's current size.
        return productList.size();
    }


    /**
     * Looks up the four text cells and the button once, so each bind only sets values.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewDate, textViewTime, textViewSite, textViewLocation;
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
