package ir.tapsell.plus;

public class OrderRecord {
    @l34("OrderId")
    public String orderId;
    @l34("OrderTime")
    public String orderTime;
    @l34("OrderDate")
    public String orderDate;
    @l34("Symbol")
    public String symbol;
    @l34("SymbolIsin")
    public String symbolIsin;
    @l34("OrderSide")
    public String orderSide;
    @l34("OrderSideId")
    public Integer orderSideId;
    @l34("Quantity")
    public Long quantity;
    @l34("LastTradeDate")
    public String lastTradeDate;
    //تاریخ/زمان
    @l34("OrderState")
    public String orderState;
    /**
     * The key spelling differs from the field name; changing the string changes which key is read.
     */
    @l34("ExcutedAmount")
    public Long executedAmount;
    //حجمی اجرا شده
    @l34("OrderPrice")
    public Double orderPrice;
    //قیمت
    @l34("ValidityType")
    public String validityType;
    @l34("ValidityDateTime")
    public String validityDateTime;
    //اعتبار
    @l34("OrderType")
    public String orderType;      //نوعسفارش
    @l34("HostOrderId")
    public Long hostOrderId;
    @l34("OrderFrom")
    public String orderFrom;
    @l34("FinancialProviders")
    public String financialProviders;
    @l34("ErrorStatus")
    public String errorStatus;
    @l34("ErrorCodeId")
    public Long errorCodeId;
    @l34("State")
    public String state;

}
