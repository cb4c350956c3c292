package ir.tapsell.plus;

public class TradeRecord {
    @JsonFieldName("IndBuyNumber")
    public Double indBuyNumber;
    @JsonFieldName("IndBuyValue")
    public Double indBuyValue;
    @JsonFieldName("IndBuyVolume")
    public Double indBuyVolume;
    @JsonFieldName("IndSellNumber")
    public Double indSellNumber;
    @JsonFieldName("IndSellValue")
    public Double indSellValue;
    @JsonFieldName("IndSellVolume")
    public Double indSellVolume;
    @JsonFieldName("InsBuyNumber")
    public Double insBuyNumber;
    @JsonFieldName("InsBuyValue")
    public Double insBuyValue;
    @JsonFieldName("InsBuyVolume")
    public Double insBuyVolume;
    @JsonFieldName("InsSellNumber")
    public Double insSellNumber;
    @JsonFieldName("InsSellValue")
    public Double insSellValue;
    @JsonFieldName("InsSellVolume")
    public Double insSellVolume;
    @JsonFieldName("day")
    public String day;
    @JsonFieldName("isin")
    public String isin;
    @JsonFieldName("tickerFa")
    public String tickerName;
    @JsonFieldName("tickerKey")
    public Double tickerKey;
    @JsonFieldName("tradeKey")
    public Double tradeKey;
}
