// Stand-in for Android-PickerView 4.1.9 (not served here): the options a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
  public Context context;
  public OnTimeSelectListener timeSelectListener;
  public OnTimeSelectChangeListener timeSelectChangeListener;
  public View.OnClickListener cancelListener;
  /** Which of year, month, day, hour, minute, second have a wheel. */
  public boolean[] type = {true, true, true, false, false, false};
  public String[] labels = {"", "", "", "", "", ""};
  public String textContentConfirm = "\u786e\u5b9a";
  public String textContentCancel = "\u53d6\u6d88";
  public Calendar date;
  public Calendar startDate;
  public Calendar endDate;
}
