/*
 * A dashboard that shows four named tiles in a two-column grid; tapping a tile swaps the matching
 * fragment into R.id.frame. preparedash fills dashList, and the adapter holds that same list
 * object, so one notifyDataSetChanged call after filling it shows the tiles. Taps are matched by
 * the tile's text, so each name added in preparedash must match a case label exactly, or tapping
 * that tile does nothing.
 */
package com.mm.pcprojects.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.pcprojects.Interface.RecyclerClick;
import com.mm.pcprojects.R;

import java.util.ArrayList;
import java.util.List;

public class Dash_boardFragment extends Fragment {

    RecyclerView recyclerView;
    AlbumsAdapter adapter;
    List<Dash> dashList;
    FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dash_board, container, false);


        recyclerView = v.findViewById(R.id.recycler);

        // A new empty list is made every time the view is created, so running preparedash again
        // does not add duplicate tiles.
        dashList = new ArrayList<>();
        adapter = new AlbumsAdapter(getContext(), dashList);

        // With two columns, the four tiles form two rows of two.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        //Recycler View Click listener and actions
        recyclerView.addOnItemTouchListener(new RecyclerClick(getContext(), recyclerView, new RecyclerClick.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position indexes dashList, which is the same list the adapter shows, so it
                // picks the tapped tile's name.
                String dashName =dashList.get(position).getName();

                fragmentManager = getActivity().getSupportFragmentManager();

                // Switching on a String matches exact text, including case and spaces; a name with
                // no matching case falls through with no action.
                switch (dashName) {

                    case "RM-Measurable":
                        // Each replacement is added to the back stack, so pressing Back returns to
                        // this dashboard instead of leaving the activity.
                        fragmentManager.beginTransaction()
                                .replace(R.id.frame, new RM_Number())
                                .addToBackStack(null).commit();
                        break;
                    case "RM-Countable":
                        fragmentManager.beginTransaction().replace(R.id.frame, new RM_Number2()).addToBackStack(null).commit();
                        break;
                    case "Attendance":
                        fragmentManager.beginTransaction().replace(R.id.frame, new RM_Number3()).addToBackStack(null).commit();
                        break;
                    case "General Information":
                        fragmentManager.beginTransaction().replace(R.id.frame, new RM_Number4()).addToBackStack(null).commit();
                        break;
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Runs after the adapter is attached, which is why it must call notifyDataSetChanged to
        // show the tiles that were added.
        preparedash();

        return v;
    }

    /**
     * The order of the adds sets the grid order: RM-Measurable is top left, RM-Countable top
     * right, and Attendance and General Information fill the second row.
     */
    private void preparedash() {
        Dash c = new Dash("RM-Measurable");
        dashList.add(c);

        c = new Dash("RM-Countable");
        dashList.add(c);

        c = new Dash("Attendance");
        dashList.add(c);

        c = new Dash("General Information");
        dashList.add(c);

        adapter.notifyDataSetChanged();
    }

    public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

        Context mContext;
        List<Dash> albumList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title;

            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.txtview);
            }
        }

        public AlbumsAdapter(Context mContext, List<Dash> albumList) {
            this.mContext = mContext;
            this.albumList = albumList;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

            // Gets the inflater from the fragment's context rather than from mContext; both come
            // from the fragment here.
            LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // With a null parent the attach flag has no effect, and the tile root's layout_
            // attributes are not applied.
            View view = layoutInflater.inflate(R.layout.dash_view, null, true);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Dash c = albumList.get(position);
            holder.title.setText(c.getName());

        }

        @Override
        public int getItemCount() {
            return albumList.size();
        }
    }

    /**
     * Non-static inner class, so each Dash holds a reference to the fragment. Its name is both the
     * tile's label and the key the click switch matches on.
     */
    public class Dash {
        private String name;

        public Dash(){}

        public Dash(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
