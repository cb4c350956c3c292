/*
 * Shows a list of strings in a RecyclerView, each row with an icon at its right end taken from a
 * parallel array of drawable ids. Rows are inflated from rec_list_spinner. Each new holder gets an
 * IconRecItemClickListener that reports taps to the listener passed to the constructor. The
 * divider under a row is hidden only on the last row.
 */
package ir.lorritor.bourse.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.Helpers;

import java.util.List;

public class IconRecArrayAdapter extends RecyclerView.Adapter<IconRecArrayAdapter.MyViewHolder> {
    Context context;
    List<String> objects;
    /**
     * Must have at least as many entries as objects. onBindViewHolder reads icons[position] for
     * each position, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    int[] icons;

    final AdapterView.OnItemClickListener mOnItemClickListener;


    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.txt.setText(objects.get(position));
        holder.txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, icons[position], 0);
        // Both branches set visibility because holders are recycled. A holder that last showed the
        // final row would otherwise keep its divider hidden at a new position. With 3 items, only
        // position 2 hides it.
        if (position == objects.size() - 1) {
            holder.splitter.setVisibility(View.GONE);
        } else {
            holder.splitter.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.rec_list_spinner, parent, false);

        final MyViewHolder holder = new MyViewHolder(v);

        // The click listener is attached once per created holder, not on each bind. It reads the
        // position when the tap happens, so it stays correct after recycling.
        holder.itemView.setOnClickListener(new IconRecItemClickListener(this, holder));

        return holder;
    }

    public IconRecArrayAdapter(Context context, List<String> objects, int[] iconList, AdapterView.OnItemClickListener mOnItemClickListener) {
        this.context = context;
        this.icons = iconList;
        this.objects = objects;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt;
        View splitter;

        /**
         * Font, gravity and icon padding are applied once when the row view is created, so binding
         * only sets the text, icon and divider.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt = itemView.findViewById(R.id.txt_spinner);
            splitter = itemView.findViewById(R.id.splitter);
            Helpers.Factory.applyFontToView(txt, false);
            txt.setGravity(Gravity.RIGHT);
            txt.setGravity(Gravity.RIGHT);
            txt.setCompoundDrawablePadding(50);
        }

    }
}
