/*
 * JSON response model whose Data key maps to a list of Item records. Each record carries an id, a
 * symbol ISIN, buy and sell permissions, a client-side alert code with its message and title, and
 * a create date.
 */
package ir.tapsell.plus;

import java.util.List;

public class StockInfoResponse extends BaseResponse
{

    @JsonKey("Data")
    public List<Item> data;

    public StockInfoResponse()
    {
        super(0);
    }

    /**
     * Item is an inner, non-static class, so creating an instance requires an enclosing
     * StockInfoResponse.
     */
    public class Item
    {

        @JsonKey("Id")
        public Integer id;
        @JsonKey("SymbolISIN")
        public String symbolIsin;
        @JsonKey("CanBuy")
        public Boolean canBuy;
        @JsonKey("CanSell")
        public Boolean canSell;
        @JsonKey("ClientSideAlert")
        public Integer clientSideAlert;
        @JsonKey("ClientSideAlertMessage")
        public String clientSideAlertMessage;
        @JsonKey("ClientSideAlertTitle")
        public String clientSideAlertTitle;
        /**
         * Kept as a raw string; no date parsing happens here.
         */
        @JsonKey("CreateDate")
        public String createDate;


        public Item()
        {
        }
    }

}
