/*
 * Response model whose Integer payload maps to the JSON field Data; it passes 0 to BaseResponse.
 */
package ir.tapsell.plus;

public class DataResponse extends BaseResponse {
    @JsonFieldName("Data")
    public Integer data;

    public DataResponse() {
        super(0);
    }
}
