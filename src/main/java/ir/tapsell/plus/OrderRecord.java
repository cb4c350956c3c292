/*
 * A Gson data holder for one order row. Each field is bound to a capitalised JSON key by
 * SerializedName. Dates and times stay as raw strings with no parsing. Numeric fields use boxed
 * types, so a missing or null key leaves the field null instead of zero, and readers must check
 * for null.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

public class OrderRecord {
    @SerializedName("OrderId")
    public String orderId;
    @SerializedName("OrderTime")
    public String orderTime;
    @SerializedName("OrderDate")
    public String orderDate;
    @SerializedName("Symbol")
    public String symbol;
    @SerializedName("SymbolIsin")
    public String symbolIsin;
    @SerializedName("OrderSide")
    public String orderSide;
    /**
     * Both the side text and its numeric id are kept; nothing here keeps the two consistent.
     */
    @SerializedName("OrderSideId")
    public Integer orderSideId;
    @SerializedName("Quantity")
    public Long quantity;
    @SerializedName("LastTradeDate")
    public String lastTradeDate;
    //تاریخ/زمان
    @SerializedName("OrderState")
    public String orderState;
    /**
     * The key must stay spelled exactly as "ExcutedAmount" to match the incoming JSON; changing it
     * leaves executedAmount null.
     */
    @SerializedName("ExcutedAmount")
    public Long executedAmount;
    //حجمی اجرا شده
    @SerializedName("OrderPrice")
    public Double orderPrice;
    //قیمت
    @SerializedName("ValidityType")
    public String validityType;
    @SerializedName("ValidityDateTime")
    public String validityDateTime;
    //اعتبار
    @SerializedName("OrderType")
    public String orderType;      //نوعسفارش
    /**
     * Kept as a separate Long alongside the String orderId; the two are independent values.
     */
    @SerializedName("HostOrderId")
    public Long hostOrderId;
    @SerializedName("OrderFrom")
    public String orderFrom;
    @SerializedName("FinancialProviders")
    public String financialProviders;
    @SerializedName("ErrorStatus")
    public String errorStatus;
    @SerializedName("ErrorCodeId")
    public Long errorCodeId;
    @SerializedName("State")
    public String state;

}
