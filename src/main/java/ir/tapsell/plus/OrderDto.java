/*
 * Holds one order record whose fields map to JSON keys through JsonKey annotations. The key
 * strings, not the field names, are what must match the payload. Several differ from their fields
 * in spelling or casing: quantity reads qunatity, executed reads excuted, and HostOrderId sits
 * beside customerid. Numeric fields use boxed types, so each can hold null.
 */
package ir.tapsell.plus;

public class OrderDto {

    @JsonKey("HostOrderId")
    public Long hostOrderId;
    @JsonKey("Providerid")
    public Long providerId;
    @JsonKey("ProviderName")
    public String providerName;
    @JsonKey("customerid")
    public Long customerId;
    @JsonKey("nsccode")
    public String nsccode;
    @JsonKey("customername")
    public String customerName;
    @JsonKey("symbolid")
    public Long symbolId;
    @JsonKey("symbol")
    public String symbol;
    @JsonKey("ordersideid")
    public Long orderSideId;
    @JsonKey("orderside")
    public String orderSide;
    @JsonKey("orderprice")
    public Double orderPrice;
    @JsonKey("qunatity")
    public Long quantity;
    @JsonKey("minimumQuantity")
    public Long minimumQuantity;
    @JsonKey("excuted")
    public Long executed;
    @JsonKey("ordervlid")
    public Long orderValueId;
    @JsonKey("ordervl")
    public String orderValue;
    @JsonKey("ordervlFa")
    public String orderValueFa;
    @JsonKey("CSize")
    public Long cSize;
    @JsonKey("orderDateTime")
    public String orderDateTime;
    @JsonKey("gtdate")
    public String gtDate;
    @JsonKey("gtdateMiladi")
    public String gtDateMiladi;
    @JsonKey("status")
    public String status;
    @JsonKey("OrderEntryDate")
    public String orderEntryDate;
    @JsonKey("ExpectedQuantity")
    public Long expectedQuantity;
    @JsonKey("orderFrom")
    public String orderFrom;
    @JsonKey("lasttradeprice")
    public Long lastTradePrice;
    @JsonKey("time")
    public String time;
    @JsonKey("dtime")
    public String dTime;
    @JsonKey("visible")
    public Integer visible;
@JsonKey("state")
    public String state;
    @JsonKey("maxShow")
    public Long maxShow;
@JsonKey("orderid")
    public String orderId;
    @JsonKey("errorcode")
    public String errorCode;

    public OrderDto() {}

    /**
     * The int argument is ignored; both constructors leave every field null.
     */
    public OrderDto(int unused) {}

}
