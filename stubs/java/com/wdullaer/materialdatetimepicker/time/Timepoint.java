// Stand-in for the time picker's moment of day (com.wdullaer.materialdatetimepicker).
package com.wdullaer.materialdatetimepicker.time;

public class Timepoint {
    private final int hour, minute, second;

    public Timepoint(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() { return hour; }

    public int getMinute() { return minute; }

    public int getSecond() { return second; }

    int toSeconds() { return hour * 3600 + minute * 60 + second; }
}
