/*
 * Declares a serializable series of price bars. Many overloads add a bar from Num, Number or
 * String values, with or without a duration, volume or amount, and others add a Bar directly or an
 * empty bar. Accessors cover bars by index, first and last, counts, the end index, a maximum bar
 * count, a description, name and tags, and conversion of Number values to Num.
 */
package ir.tapsell.plus;

import java.time.Duration;
import java.time.ZonedDateTime;

import java.io.Serializable;
import java.util.List;
import java.util.function.Function;

import org.ta4j.core.num.Num;

public interface PriceBarSeries extends Serializable {
    /**
     * The five Num values follow the time; the Number overloads below name them open, high, low,
     * close and volume, while the Num overloads leave them unnamed.
     */
    void addBar(ZonedDateTime zonedDateTime, Num num, Num num2, Num num3, Num num4, Num num5);

    void addBarFromStrings(ZonedDateTime zonedDateTime, String str, String str2, String str3, String str4, String str5);

    void addBarFromStringsWithAmount(ZonedDateTime zonedDateTime, String str, String str2, String str3, String str4, String str5, String str6);

    Bar getLastBar();

    /**
     * Duration overloads take the time period before the time, as addBarDurationNumbers names them
     * timePeriod and endTime.
     */
    void addBarWithDuration(Duration duration, ZonedDateTime zonedDateTime, Number number, Number number2, Number number3, Number number4, Number number5, Number number6);

    String getDescription();

    void addBarStringsNoVolume(ZonedDateTime zonedDateTime, String str, String str2, String str3, String str4);

    void addBarNumbersNoVolume(ZonedDateTime zonedDateTime, Number open, Number high, Number low, Number close);

    void addBarNumbers(ZonedDateTime zonedDateTime, Number open, Number high, Number low, Number close, Number volume);

    void setMaximumBarCount(Number maximumBarCount);

    void addBarWithDurationNum(Duration duration, ZonedDateTime zonedDateTime, Num num, Num num2, Num num3, Num num4, Num num5, Num num6);

    Bar getBar(int i);

    PriceBarSeries subSeries(int i, int i2);

    int getBarCount();

    void addBarObject(Bar bar);

    int getEndIndex();

    void addBarNumWithAmount(ZonedDateTime zonedDateTime, Num num, Num num2, Num num3, Num num4, Num num5, Num num6);

    int getMaximumBarCount();

    /**
     * Converts a plain Number into the series' Num type, as the Function from getNumFunction also
     * maps Number to Num.
     */
    Num numOf(Number number);

    void setMinimumNum(Num num);

    int getBarCountLimit();

    void addBarNumNoAmount(Duration duration, ZonedDateTime zonedDateTime, Num num, Num num2, Num num3, Num num4, Num num5);

    void setDescription(String description);

    /**
     * The WithAmount variants take one value more than the volume overloads, named amount here.
     */
    void addBarNumbersWithAmount(ZonedDateTime zonedDateTime, Number open, Number high, Number low, Number close, Number volume, Number amount);

    void setRange(Number startIndex, Number stopIndex);

    List<Bar> getBarData();

    String getName();

    boolean isEmpty();

    void setMinMax(Num max, Num min);

    Bar getFirstBar();

    Function<Number, Num> getNumFunction();

    int size();

    void addBarDurationNumbers(Duration timePeriod, ZonedDateTime endTime, Number open, Number high, Number low, Number close, Number volume);

    void setTag(String key, String tag);

    void removeBars(int removeFromIndex);

    void addBarOrReplace(Bar bar, boolean replace);

    void addEmptyBar(Duration timePeriod, ZonedDateTime endTime);
}
