/*
 * Lists MeasurableRM4 items using the recyclerview_items_rm4 layout and opens RM_Number4Listing
 * with the tapped item's fields. Each row shows manual date, manual time and the getData value,
 * and the intent adds reference, remarks and four image values. The list given to the constructor
 * is kept and read by position in both binding and the click listener.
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
import com.mm.pcprojects.fragment.RM_Number4Listing;

import java.util.List;

public class MeasurableAdapterRM4 extends RecyclerView.Adapter<MeasurableAdapterRM4.ProductViewHolder> {
    public static final String TAG = MeasurableAdapterRM4.class.getSimpleName();

    private Context mCtx;
    /**
     * Held by reference, so rows and clicks see the caller's list as it is at that moment.
     */
    private List<MeasurableRM4> productList;

    public MeasurableAdapterRM4(Context mCtx, List<MeasurableRM4> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses its own recyclerview_items_rm4 layout, inflated without a parent, rather than the
        // shared recyclerview_items.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.recyclerview_items_rm4, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        //getting the product of the specified position
        MeasurableRM4 product = productList.get(position);

        //binding the data with the viewholder views
        holder.textViewDate.setText(product.getManualDate());
        holder.textViewTime.setText(product.getManualTime());
        // Only three cells are filled: manual date, manual time, and getData in the view with id
        // site.
        holder.textViewSite.setText(product.getData());


        ImageIcon.imageLogo1.apply(mCtx,holder.viewbutton);

        // The listener captures the bind-time position and reads the item from the list when
        // tapped.
        holder.viewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx, RM_Number4Listing.class);
                intent.putExtra("manualdate", productList.get(position).getManualDate());
                intent.putExtra("manualtime", productList.get(position).getManualTime());
                // getData is sent under the lowercase key date, alongside lowercase reference and
                // remarks keys, while the image keys are capitalised.
                intent.putExtra("date", productList.get(position).getData());
                intent.putExtra("reference", productList.get(position).getReference());
                intent.putExtra("remarks", productList.get(position).getRemarks());

                // Image values are passed as returned by the getters, with no string conversion.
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
        return productList.size();
    }


    /**
     * Resolves the date, time and site cells and the button from the rm4 layout once per row.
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
            viewbutton = itemView.findViewById(R.id.viewbutton);

        }
    }
}
