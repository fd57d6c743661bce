package com.teldatro.server.utils;

import com.teldatro.server.mvp.model.AlarmMonthData;

import java.util.Comparator;

/**
 * Orders alarm months oldest first; "yyyy-MM" texts sort as their dates do.
 */
public class ComparatorDate implements Comparator<AlarmMonthData> {

    @Override
    public int compare(AlarmMonthData a, AlarmMonthData b) {
        return a.getMonth().compareTo(b.getMonth());
    }
}
