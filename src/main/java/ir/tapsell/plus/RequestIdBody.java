package ir.tapsell.plus;

public class RequestIdBody {
    @JsonFieldName("requestId")
    public Long requestId;

    public RequestIdBody(Long requestId) {
        this.requestId = requestId;
    }

}
