/*
 * Shows a list of strings in a RecyclerView using the rec_list_spinner row layout. Each row is
 * right-aligned in the app font and has a divider below it except on the last row. Taps go through
 * a RecItemClickListener created per holder to the AdapterView.OnItemClickListener given to the
 * constructor.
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

public class RecArrayAdapter extends RecyclerView.Adapter<RecArrayAdapter.MyViewHolder> {
    Context context;
    List<String> objects;

    final AdapterView.OnItemClickListener mOnItemClickListener;


    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.txt.setText(objects.get(position));
        // Visibility is set on both paths because recycled holders keep their old state. A holder
        // reused after showing the final row would otherwise stay without a divider. With 5 items,
        // only position 4 hides it.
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

        // The listener is bound once per holder and looks up the position at tap time, so
        // recycling does not make it stale.
        holder.itemView.setOnClickListener(new RecItemClickListener(this, holder));

        return holder;
    }

    public RecArrayAdapter(Context context, List<String> objects, AdapterView.OnItemClickListener mOnItemClickListener) {
        this.context = context;
        this.objects = objects;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt;
        View splitter;

        /**
         * The font and right gravity are applied once per inflated row rather than on every bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt = itemView.findViewById(R.id.txt_spinner);
            splitter = itemView.findViewById(R.id.splitter);
            Helpers.Factory.applyFontToView(txt, false);
            txt.setGravity(Gravity.RIGHT);
        }

    }
}
