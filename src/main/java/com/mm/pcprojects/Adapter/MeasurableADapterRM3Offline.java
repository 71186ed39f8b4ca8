/*
 * Shows a list of RM3Register records in the same recyclerview_items_rm3 rows as
 * MeasurableADapterRM3, using man_dt, man_time and data as the row text. Tapping viewbutton starts
 * RM_Number3ListingOffline and fills the same extra keys as the online adapter, but from
 * RM3Register's own getters. The caller's list is kept by reference and read by position both at
 * bind time and at click time.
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
import com.mm.pcprojects.fragment.RM_Number3ListingOffline;
import com.mm.pcprojects.response.RM3Register;

import java.util.List;

public class MeasurableADapterRM3Offline extends RecyclerView.Adapter<MeasurableADapterRM3Offline.ProductViewHolder> {

    public static final String TAG = MeasurableADapterRM3Offline.class.getSimpleName();
    private Context mCtx;
    private List<RM3Register> productList;

    public MeasurableADapterRM3Offline(Context mCtx, List<RM3Register> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @Override
    public MeasurableADapterRM3Offline.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.recyclerview_items_rm3, null);
        return new ProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MeasurableADapterRM3Offline.ProductViewHolder holder, final int position) {
        // The row text is man_dt, man_time and data, placed in the views the holder found by the
        // ids sno, date and site.
        holder.textViewDate.setText(productList.get(position).getMan_dt());
        holder.textViewTime.setText(productList.get(position).getMan_time());
        holder.textViewSite.setText(productList.get(position).getData());

        ImageIcon.imageLogo1.apply(mCtx,holder.viewbutton);
        // Setting this replaces any listener left from the holder's previous row, so the tap reads
        // the entry at this bind's position.
        holder.viewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mCtx, RM_Number3ListingOffline.class);
                mIntent.putExtra("manualdate",  productList.get(position).getMan_dt());
                mIntent.putExtra("manualtime",  productList.get(position).getMan_time());
                mIntent.putExtra("data",  productList.get(position).getData());
                // The supervisor extra carries getSr_id and the category extra carries
                // getCategory_val. The online adapter fills these same keys from getSupervisor and
                // getCategory.
                mIntent.putExtra("supervisor",  productList.get(position).getSr_id());
                mIntent.putExtra("category",  productList.get(position).getCategory_val());

                // Image extras come from the Uri getters but use the same Image1 to Image4 keys as
                // the online adapter.
                mIntent.putExtra("Image1",  productList.get(position).getImage1Uri());
                mIntent.putExtra("Image2",  productList.get(position).getImage2Uri());
                mIntent.putExtra("Image3",  productList.get(position).getImage3Uri());
                mIntent.putExtra("Image4",  productList.get(position).getImage4Uri());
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
            textViewDate = itemView.findViewById(R.id.sno);
            textViewTime = itemView.findViewById(R.id.date);
            textViewSite = itemView.findViewById(R.id.site);
            viewbutton =itemView.findViewById(R.id.viewbutton);

        }

    }

}
