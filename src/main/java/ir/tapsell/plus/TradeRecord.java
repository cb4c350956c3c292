/*
 * Gson model for one trade row: each field is filled from the JSON key named in its SerializedName
 * annotation, so a field can be renamed without changing the mapping, while the key strings must
 * match the JSON.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

public class TradeRecord {
    /**
     * The twelve Ind and Ins fields repeat one pattern of buy and sell number, value and volume;
     * each boxed Double stays null when its key is missing from the JSON.
     */
    @SerializedName("IndBuyNumber")
    public Double indBuyNumber;
    @SerializedName("IndBuyValue")
    public Double indBuyValue;
    @SerializedName("IndBuyVolume")
    public Double indBuyVolume;
    @SerializedName("IndSellNumber")
    public Double indSellNumber;
    @SerializedName("IndSellValue")
    public Double indSellValue;
    @SerializedName("IndSellVolume")
    public Double indSellVolume;
    @SerializedName("InsBuyNumber")
    public Double insBuyNumber;
    @SerializedName("InsBuyValue")
    public Double insBuyValue;
    @SerializedName("InsBuyVolume")
    public Double insBuyVolume;
    @SerializedName("InsSellNumber")
    public Double insSellNumber;
    @SerializedName("InsSellValue")
    public Double insSellValue;
    @SerializedName("InsSellVolume")
    public Double insSellVolume;
    @SerializedName("day")
    public String day;
    @SerializedName("isin")
    public String isin;
    /**
     * Filled from the key tickerFa, not from a key matching the field name.
     */
    @SerializedName("tickerFa")
    public String tickerName;
    /**
     * tickerKey and tradeKey are held as Double like the numeric counts.
     */
    @SerializedName("tickerKey")
    public Double tickerKey;
    @SerializedName("tradeKey")
    public Double tradeKey;
}
