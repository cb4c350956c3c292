/*
 * JSON model for a server reply. The base is constructed with 0, and the Data object carries an
 * id, a description, a code-approval flag, a status code and error text.
 */
package ir.tapsell.plus;

public class ApiResponse extends BaseResponse {
    @JsonField("Data")
    public ResponseData data;

    public ApiResponse() {
        super(0);
    }

    public class ResponseData {
        @JsonField("Id")
        public String id;

        @JsonField("Desc")
        public String description;

        @JsonField("IsCodeAproved")
        public Boolean isCodeApproved;

        @JsonField("StatusCode")
        public int statusCode;

        @JsonField("DescriptionError")
        public String descriptionError;

    }


}
