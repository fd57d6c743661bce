// Stand-in for Android-PickerView 4.1.9 (not served here): collects the options of a date/time picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
  private final PickerOptions options = new PickerOptions();

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    options.context = context;
    options.timeSelectListener = listener;
  }

  public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
    options.timeSelectChangeListener = listener;
    return this;
  }

  public TimePickerBuilder setType(boolean[] type) {
    options.type = type;
    return this;
  }

  public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
    options.cancelListener = listener;
    return this;
  }

  public TimePickerBuilder setSubmitText(String text) {
    options.textContentConfirm = text;
    return this;
  }

  public TimePickerBuilder setCancelText(String text) {
    options.textContentCancel = text;
    return this;
  }

  public TimePickerBuilder setLabel(String year, String month, String day, String hour, String minute, String second) {
    options.labels = new String[] {year, month, day, hour, minute, second};
    return this;
  }

  /** Wheel looks (rows shown, spacing, fading): the plain wheels here have one look. */
  public TimePickerBuilder setItemVisibleCount(int count) {
    return this;
  }

  public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
    return this;
  }

  public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
    return this;
  }

  /** The date the wheels start at; without it, now. */
  public TimePickerBuilder setDate(Calendar date) {
    options.date = date;
    return this;
  }

  /** Dates outside [startDate, endDate] are brought to the nearer end on submit. */
  public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
    options.startDate = startDate;
    options.endDate = endDate;
    return this;
  }

  /** Where the library lays its panel; here the picker opens in its own dialog. */
  public TimePickerBuilder setDecorView(ViewGroup decorView) {
    return this;
  }

  public TimePickerView build() {
    return new TimePickerView(options);
  }
}
