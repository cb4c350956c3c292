/*
 * Wraps an order and checks its side and state against fixed strings.
 */
package ir.tapsell.plus

class CustomerOrderStatus(val customerOrderTrade: OrderDto) : OrderDto(0) {
    fun isBuy() = customerOrderTrade.orderSide == "خرید"

    fun isOnboard() = customerOrderTrade.state == "onboard"
}
