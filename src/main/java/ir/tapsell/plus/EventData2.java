package ir.tapsell.plus;

/**
 * Immutable event value carrying an optional integer code, a required payload and priority, and
 * optional product data and event context, all returned through the EventBase getters. The
 * constructor rejects a null payload or priority, so those two getters never return null. equals
 * accepts any EventBase with matching values, treating each optional field as equal when both are
 * null. hashCode folds the same five fields in the same order.
 */
public final class EventData2 extends EventBase {
    public final Integer code;
    public final Object payload;
    public final Priority2 priority;
    public final ProductData productData;
    public final RequestData eventContext;

    public EventData2(Integer num, Object obj, Priority2 priority, ProductData productData, RequestData requestData) {
        super(0);
        this.code = num;
        // Rejecting null here matters because equals calls payload.equals and priority.equals
        // directly, and hashCode calls priority.hashCode without a check.
        if (obj == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = obj;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
        this.eventContext = requestData;
    }

    @Override // ir.tapsell.plus.EventBase
    public final Integer getCode() {
        return this.code;
    }

    @Override // ir.tapsell.plus.EventBase
    public final RequestData getEventContext() {
        return this.eventContext;
    }

    @Override // ir.tapsell.plus.EventBase
    public final Object getPayload() {
        return this.payload;
    }

    @Override // ir.tapsell.plus.EventBase
    public final Priority2 getPriority() {
        return this.priority;
    }

    @Override // ir.tapsell.plus.EventBase
    public final ProductData getProductData() {
        return this.productData;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof EventBase) {
                EventBase event = (EventBase) obj;
                Integer num = this.code;
                // Each nullable field matches only if both sides are null or equals agrees; the
                // first mismatch falls through to the final false.
                if (num != null ? num.equals(event.getCode()) : event.getCode() == null) {
                    if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                        ProductData productData = this.productData;
                        if (productData != null ? productData.equals(event.getProductData()) : event.getProductData() == null) {
                            RequestData requestData = this.eventContext;
                            if (requestData == null) {
                                if (event.getEventContext() == null) {
                                    return true;
                                }
                            } else if (requestData.equals(event.getEventContext())) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Integer num = this.code;
        // The hash starts as (codeHash ^ 1000003) * 1000003, with 0 for a null code. Each later
        // field is XORed in and multiplied by 1000003 again, except the last one, eventContext,
        // which is only XORed. A null field contributes 0.
        int hashCode = ((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003;
        Object obj = this.payload;
        int hashCode2 = (obj == null ? 0 : obj.hashCode()) ^ hashCode;
        int i = ((hashCode2 * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        int hashCode3 = (i ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
        RequestData requestData = this.eventContext;
        return (requestData != null ? requestData.hashCode() : 0) ^ hashCode3;
    }

    /**
     * Prints all five fields in declaration order; StringBuilder.append writes a null field as the
     * text null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Event{code=");
        sb.append(this.code);
        sb.append(", payload=");
        Object obj = this.payload;
        sb.append(obj);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", productData=");
        sb.append(this.productData);
        sb.append(", eventContext=");
        sb.append(this.eventContext);
        sb.append("}");
        return sb.toString();
    }
}
