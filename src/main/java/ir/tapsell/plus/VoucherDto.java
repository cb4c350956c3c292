/*
 * Data holder whose fields are bound to the serialized keys named by SerializedKey; numeric fields
 * are boxed, so each can hold null.
 */
package ir.tapsell.plus;

public class VoucherDto {
    @SerializedKey("Code")
    public Integer code;
    @SerializedKey("VoucherType")
    public Integer voucherType;
    @SerializedKey("VoucherDate")
    public String voucherDate;
    @SerializedKey("Symbol")
    public String symbol;
    @SerializedKey("DetailDescription")
    public String detailDescription;
    @SerializedKey("Creditor")
    public Long creditor;
    @SerializedKey("Debtor")
    public Long debtor;
    @SerializedKey("Balance")
    public Long balance;
}
