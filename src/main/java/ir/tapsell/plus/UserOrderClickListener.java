/*
 * Click listener for a user order row that forwards the adapter, row position, order and clicked
 * view to one of the adapter's static handlers, edit or delete, fixed when the listener is built.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.gold.adapters.UserOrderAdapter;

public final class UserOrderClickListener implements View.OnClickListener {
    // Chosen by the constructor used; selects which adapter callback handles the click
    public final int kind;
    public final UserOrderAdapter adapter;
    public final int position;
    public final OrderApi.Order order;

    /**
     * Adapter-first argument order builds an edit listener (kind 0).
     */
    public UserOrderClickListener(UserOrderAdapter adapter, int i, OrderApi.Order order) {
        this.kind = 0;
        this.adapter = adapter;
        this.position = i;
        this.order = order;
    }

    /**
     * Order-first argument order builds a delete listener (kind 1). The two constructors differ
     * only in parameter order, so swapping the arguments changes which action a click runs.
     */
    public UserOrderClickListener(OrderApi.Order order, UserOrderAdapter adapter, int i) {
        this.kind = 1;
        this.order = order;
        this.adapter = adapter;
        this.position = i;
    }

    @Override  
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UserOrderAdapter userOrderAdapter = this.adapter;
                OrderApi.Order order = this.order;
                UserOrderAdapter.onEditClick(userOrderAdapter, this.position, order, view);
                return;
            default:
                UserOrderAdapter userOrderAdapter2 = this.adapter;
                OrderApi.Order order2 = this.order;
                UserOrderAdapter.onDeleteClick(userOrderAdapter2, this.position, order2, view);
                return;
        }
    }
}
