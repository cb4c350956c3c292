/*
 * Forwards a tap on a row of RecArrayAdapter to the adapter's stored
 * AdapterView.OnItemClickListener.
 */
package ir.lorritor.bourse.adapters;

import android.view.View;

public final class RecItemClickListener implements View.OnClickListener {
    
    public final RecArrayAdapter owner;
    public final RecArrayAdapter.MyViewHolder holder;
    
    public RecItemClickListener( RecArrayAdapter owner,  RecArrayAdapter.MyViewHolder holder) {
        super();
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
       
        // Passes a null AdapterView and id 0, so only the view and position carry meaning. The
        // position can be -1 (NO_POSITION) if the holder has been detached from the data.
        owner.mOnItemClickListener.onItemClick(null, it, this.holder.getAdapterPosition(), 0L);
    }
}
