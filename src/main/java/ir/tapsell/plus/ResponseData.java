/*
 * JSON response body whose Data key holds a total record count under TotalRecord and a list of
 * OrderRecord results under Result.
 */
package ir.tapsell.plus;

import java.util.List;

public class ResponseData extends BaseResponse {
    @JsonKey("Data")
    public DataPayload data;

    public ResponseData() {
        super(0);
    }

    public class DataPayload {
        @JsonKey("TotalRecord")
        public Integer totalRecord;

        @JsonKey("Result")
        public List<OrderRecord> results;
    }
}
