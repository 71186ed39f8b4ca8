/*
 * Shows offline RMRegister records as RecyclerView rows and, when a row's view button is tapped,
 * opens RM_Number1ListingOffline with the whole record packed into Intent extras. The adapter
 * keeps the list it was given and reads it by position in onBindViewHolder, getItemCount and the
 * click listener. ProductViewHolder looks up the row's text views and button once per inflated
 * layout, and onBindViewHolder refills them each time a row is shown. Besides the four fields
 * shown in the row, the intent carries vehicle, material, party, driver, image values and four
 * groups of length, breadth, height and volume.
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
import com.mm.pcprojects.fragment.RM_Number1ListingOffline;
import com.mm.pcprojects.response.RMRegister;

import java.util.List;

public class MeasurableAdapterOffline extends RecyclerView.Adapter<MeasurableAdapterOffline.ProductViewHolder> {
    public static final String TAG = MeasurableAdapterOffline.class.getSimpleName();

    /**
     * Context used to inflate rows, to apply the button icon and to start the listing activity
     * from the click listener.
     */
    private Context mCtx;
    /**
     * The list is stored by reference, not copied, so the rows are whatever this list holds when
     * RecyclerView asks for them.
     */
    List<RMRegister> product;

    public MeasurableAdapterOffline(Context mCtx, List<RMRegister> product){
        this.mCtx = mCtx;
        this.product = product;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates recyclerview_items without attaching it to the parent; viewType is ignored, so
        // every row uses this one layout.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.recyclerview_items, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        //Set The Values
        holder.textViewDate.setText(product.get(position).getMan_dt());
        // Manual date goes into the view with id sno and manual time into the view with id date;
        // site name and location fill the site and location cells.
        holder.textViewTime.setText(product.get(position).getMan_time());
        holder.textViewSite.setText(product.get(position).getSitename());
        holder.textViewLocation.setText(product.get(position).getLocation());
        // Applied on every bind, so a recycled holder gets ImageIcon.imageLogo1 set on its button
        // again along with the new text.
        ImageIcon.imageLogo1.apply(mCtx, holder.viewbutton);

        // A new listener replaces the previous one on each bind; it keeps the bind-time position
        // and reads the record from the list only when tapped.
        holder.viewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiving screen must read these exact key strings, which are case-sensitive
                // and mix lowercase keys such as manualdate with capitalised ones such as
                // VehicleNumber.
                Intent intent = new Intent(mCtx, RM_Number1ListingOffline.class);

                intent.putExtra("manualdate",product.get(position).getMan_dt());
                intent.putExtra("manualtime",product.get(position).getMan_time());
                intent.putExtra("sitename",product.get(position).getSitename());
                intent.putExtra("location",product.get(position).getLocation());
                intent.putExtra("VehicleNumber",product.get(position).getVnum());
                intent.putExtra("Material",product.get(position).getMaterial());
                intent.putExtra("Quality",product.get(position).getQlty());
                intent.putExtra("Quantity",product.get(position).getQnty());
                intent.putExtra("UnloadingPlace",product.get(position).getUl_place());
                intent.putExtra("Unloadingto",product.get(position).getUl_name());
                intent.putExtra("DriverName",product.get(position).getDr_name());
                intent.putExtra("DriverMobile",product.get(position).getDr_mobile());
                intent.putExtra("TransporterName",product.get(position).getTr_name());
                intent.putExtra("TransporterMobile",product.get(position).getTr_mobile());
                intent.putExtra("SupervisorName",product.get(position).getSr_name());
                intent.putExtra("MaterialPartyName",product.get(position).getMat_name());
                intent.putExtra("MaterialPartyMobile",product.get(position).getMat_mobile());
                intent.putExtra("Remarks",product.get(position).getRemarks());
                intent.putExtra("LoadingPlace",product.get(position).getL_place());

                // Concatenating with "" turns each image URI into its string form, so these extras
                // are Strings; a null URI is sent as the text null.
                intent.putExtra("Image1",""+product.get(position).getImage1Uri());
                intent.putExtra("Image2",""+product.get(position).getImage2Uri());
                intent.putExtra("Image3",""+product.get(position).getImage3Uri());
                intent.putExtra("Image4",""+product.get(position).getImage4Uri());
                // The Bm, Re, Tk and Ls getters each supply length, breadth, height and volume,
                // sent under plain, Rep, Tak and Les prefixed keys as returned, with no
                // conversion.
                intent.putExtra("Length",product.get(position).getBm_l());
                intent.putExtra("Breadth",product.get(position).getBm_b());
                intent.putExtra("Height",product.get(position).getBm_h());
                intent.putExtra("Volume",product.get(position).getBm_v());

                intent.putExtra("RepLength",product.get(position).getRe_l());
                intent.putExtra("RepBreadth",product.get(position).getRe_b());
                intent.putExtra("RepHeight",product.get(position).getRe_h());
                intent.putExtra("RepVolume",product.get(position).getRe_v());
                intent.putExtra("TakLength",product.get(position).getTk_l());
                intent.putExtra("TakBreadth",product.get(position).getTk_b());
                intent.putExtra("TakHeight",product.get(position).getTk_h());
                intent.putExtra("TakVolume",product.get(position).getTk_v());
                intent.putExtra("LesLength",product.get(position).getLs_l());
                intent.putExtra("LesBreadth",product.get(position).getLs_b());
                intent.putExtra("LesHeight",product.get(position).getLs_h());
                intent.putExtra("LesVolume",product.get(position).getLs_v());

                mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the held list.
        return product.size();
    }

    /**
     * Inner holder that resolves the date, time, site, location and button views once, so binding
     * only has to set text.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewDate, textViewTime, textViewSite, textViewLocation,textvehicle;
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
