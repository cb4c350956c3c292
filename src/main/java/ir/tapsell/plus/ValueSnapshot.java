/*
 * Abstract value holder with typed getters for string, boolean, long, integer and double forms,
 * plus a conversion to a map controlled by an onlyWithValue flag.
 */
package ir.tapsell.plus;

import java.util.Map;

public abstract class ValueSnapshot implements AppMeasurementBridge {

    abstract public String getStringValue();

    abstract public Boolean getBooleanValue();

    abstract public Long getLongValue();

    abstract public Integer getIntegerValue();

    abstract public Double getDoubleValue();

    abstract public Map toMap(boolean onlyWithValue);

}
