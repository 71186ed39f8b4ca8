/*
 * Lists Measurable records in recyclerview_items rows showing manual date, manual time, site name
 * and location. Each row's viewbutton starts RM_Number1Listing and copies all 39 fields of that
 * record into Intent extras, so the receiving screen gets the full record without another lookup.
 * The keys mix lower-case names, field names and shortened prefixes, and the receiver must read
 * them with exactly these spellings. The caller's list is kept by reference and read again by
 * position when a row is tapped.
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
import com.mm.pcprojects.fragment.RM_Number1Listing;

import java.util.List;

public class MeasurableAdapter extends RecyclerView.Adapter<MeasurableAdapter.ProductViewHolder> {

    private Context mCtx;
    private List<Measurable> productList;

    public MeasurableAdapter(Context mCtx, List<Measurable> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This single row layout serves every viewType; its views are looked up once in
        // ProductViewHolder.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.recyclerview_items, null);
        return new ProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ProductViewHolder holder,final int position) {

        Measurable measurable = productList.get(position);
        holder.textViewDate.setText(measurable.getManualDate());
        holder.textViewTime.setText(measurable.getManualTime());
        holder.textViewSite.setText(measurable.getSiteName());
        // Location is bound here as well; the RM3 adapters set only three text values per row.
        holder.textViewLocation.setText(measurable.getLocation());

        ImageIcon.imageLogo1.apply(mCtx,holder.viewbutton);
        // Each bind sets a fresh listener that replaces the one from the holder's previous row, so
        // a tap sends this row's record.
        holder.viewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mCtx, RM_Number1Listing.class);
                // The first four keys are lower-case (manualdate, manualtime, sitename, location);
                // the keys after them use the Measurable field names.
                mIntent.putExtra("manualdate",  productList.get(position).getManualDate());
                mIntent.putExtra("manualtime",  productList.get(position).getManualTime());
                mIntent.putExtra("sitename",  productList.get(position).getSiteName());
                mIntent.putExtra("location",  productList.get(position).getLocation());
                mIntent.putExtra("VehicleNumber",  productList.get(position).getVehicleNumber());
                mIntent.putExtra("Material",  productList.get(position).getMaterial());
                mIntent.putExtra("Quality",  productList.get(position).getQuality());
                mIntent.putExtra("Quantity",  productList.get(position).getQuantity());
                mIntent.putExtra("UnloadingPlace",  productList.get(position).getUnloadingPlace());
                mIntent.putExtra("Unloadingto",  productList.get(position).getUnloadingto());
                mIntent.putExtra("DriverName",  productList.get(position).getDriverName());
                mIntent.putExtra("DriverMobile",  productList.get(position).getDriverMobile());
                mIntent.putExtra("TransporterName",  productList.get(position).getTransporterName());
                mIntent.putExtra("TransporterMobile",  productList.get(position).getTransporterMobile());
                mIntent.putExtra("SupervisorName",  productList.get(position).getSupervisorName());
                mIntent.putExtra("MaterialPartyName",  productList.get(position).getMaterialPartyName());
                mIntent.putExtra("MaterialPartyMobile",  productList.get(position).getMaterialPartyMobile());
                mIntent.putExtra("Remarks",  productList.get(position).getRemarks());
                mIntent.putExtra("LoadingPlace",  productList.get(position).getLoadingPlace());
                mIntent.putExtra("Image1",  productList.get(position).getImage1());
                mIntent.putExtra("Image2",  productList.get(position).getImage2());
                mIntent.putExtra("Image3",  productList.get(position).getImage3());
                mIntent.putExtra("Image4",  productList.get(position).getImage4());
                mIntent.putExtra("Length",  productList.get(position).getLength());
                mIntent.putExtra("Breadth",  productList.get(position).getBreadth());
                mIntent.putExtra("Height",  productList.get(position).getHeight());
                mIntent.putExtra("Volume",  productList.get(position).getVolume());
                // Reeper values go out under the prefix Rep; for example, getReeperLength is sent
                // as RepLength.
                mIntent.putExtra("RepLength",  productList.get(position).getReeperLength());
                mIntent.putExtra("RepBreadth",  productList.get(position).getReeperBreadth());
                mIntent.putExtra("RepHeight",  productList.get(position).getReeperHeight());
                mIntent.putExtra("RepVolume",  productList.get(position).getReeperVolume());

                // Taken values use the prefix Tak, so getTakenVolume is sent as TakVolume.
                mIntent.putExtra("TakLength",  productList.get(position).getTakenLength());
                mIntent.putExtra("TakBreadth",  productList.get(position).getTakenBreadth());
                mIntent.putExtra("TakHeight",  productList.get(position).getTakenHeight());
                mIntent.putExtra("TakVolume",  productList.get(position).getTakenVolume());

                // Less values use the prefix Les, so getLessHeight is sent as LesHeight. After
                // these four, all 39 Strings are in the Intent before it starts.
                mIntent.putExtra("LesLength",  productList.get(position).getLessLength());
                mIntent.putExtra("LesBreadth",  productList.get(position).getLessBreadth());
                mIntent.putExtra("LesHeight",  productList.get(position).getLessHeight());
                mIntent.putExtra("LesVolume",  productList.get(position).getLessVolume());
               mCtx.startActivity(mIntent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the size of the list given to the constructor on each call, so the count follows
        // that list as the caller changes it.
        return productList.size();
    }


    /**
     * Finds the date, time, site, location and button views once per inflated row, so each bind
     * only sets text and the listener.
     */
    class ProductViewHolder extends  RecyclerView.ViewHolder {

        TextView textViewDate, textViewTime, textViewSite, textViewLocation;
        TextView textvehicle,viewbutton;

        public ProductViewHolder(View itemView) {
            super(itemView);
            textViewDate = itemView.findViewById(R.id.sno);
            textViewTime = itemView.findViewById(R.id.date);
            textViewSite = itemView.findViewById(R.id.site);
            textViewLocation = itemView.findViewById(R.id.location);
            viewbutton =itemView.findViewById(R.id.viewbutton);

        }

    }

}
