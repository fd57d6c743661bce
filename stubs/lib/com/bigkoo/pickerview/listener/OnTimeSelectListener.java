// Stand-in for Android-PickerView 4.1.9 (not served here): told of the date confirmed with the submit button.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
  /** v is the view that was passed to TimePickerView.show. */
  void onTimeSelect(Date date, View v);
}
