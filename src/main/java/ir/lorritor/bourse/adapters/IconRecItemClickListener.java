/*
 * Forwards a tap on a row of IconRecArrayAdapter to that adapter's
 * AdapterView.OnItemClickListener, with the holder's current position.
 */
package ir.lorritor.bourse.adapters;

import android.view.View;

public final class IconRecItemClickListener implements View.OnClickListener {
    
    public final IconRecArrayAdapter owner;
    public final IconRecArrayAdapter.MyViewHolder holder;
    
    public IconRecItemClickListener( IconRecArrayAdapter owner,  IconRecArrayAdapter.MyViewHolder holder) {
        super();
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
       
        // The AdapterView argument is null and the id is 0, so the receiver can use only the view
        // and position. The position may be RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound.
        owner.mOnItemClickListener.onItemClick(null, it, this.holder.getAdapterPosition(), 0L);
    }
}
