// Stand-in for Android-PickerView 4.1.9 (not served here): a dialog with a wheel per date field that hands the chosen Date to the listener on submit.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * The picker always opens in its own Dialog here, while the library lays it over the activity's
 * decor view unless it is built as a dialog.
 */
public class TimePickerView {
  private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
      Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
  private final PickerOptions options;
  private final NumberPicker[] wheels = new NumberPicker[6];
  private final Dialog dialog;
  private View clickView;

  public TimePickerView(PickerOptions options) {
    this.options = options;
    dialog = new Dialog(options.context);
    // Only the year wheel follows startDate and endDate here (1900 to 2100 without them, as in the
    // library), whereas the library also narrows the month, day and time wheels at the ends of the
    // range; here those wheels keep their full span and selected() clamps the result into the
    // range.
    int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
    int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
    LinearLayout wheelRow = new LinearLayout(options.context);
    wheelRow.setGravity(Gravity.CENTER);
    Calendar start = inRange(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
    for (int i = 0; i < 6; i++) {
      NumberPicker wheel = new NumberPicker(options.context);
      wheel.setMinValue(min[i]);
      wheel.setMaxValue(max[i]);
      if (i > 0) wheel.setFormatter(value -> String.format(Locale.ROOT, "%02d", value));
      wheel.setValue(start.get(FIELDS[i]) + (i == 1 ? 1 : 0));
      wheel.setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged());
      wheels[i] = wheel;
      if (options.type[i]) {
        wheelRow.addView(wheel);
        TextView label = new TextView(options.context);
        label.setText(options.labels[i]);
        wheelRow.addView(label);
      }
    }
    Button cancel = new Button(options.context);
    cancel.setText(options.textContentCancel);
    cancel.setOnClickListener(v -> {
      dialog.dismiss();
      if (options.cancelListener != null) options.cancelListener.onClick(v);
    });
    Button submit = new Button(options.context);
    submit.setText(options.textContentConfirm);
    submit.setOnClickListener(v -> {
      dialog.dismiss();
      if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selected().getTime(), clickView);
    });
    LinearLayout buttonRow = new LinearLayout(options.context);
    buttonRow.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
    buttonRow.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
    LinearLayout root = new LinearLayout(options.context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(buttonRow);
    root.addView(wheelRow);
    dialog.setContentView(root);
  }

  /** Opens the picker; v is handed back to the OnTimeSelectListener. */
  public void show(View v) {
    clickView = v;
    dialog.show();
  }

  private void onWheelChanged() {
    Calendar month = Calendar.getInstance();
    month.clear();
    month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
    wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(selected().getTime());
  }

  private Calendar selected() {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
    calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    return inRange(calendar);
  }

  private Calendar inRange(Calendar calendar) {
    if (options.startDate != null && calendar.before(options.startDate)) return (Calendar) options.startDate.clone();
    if (options.endDate != null && calendar.after(options.endDate)) return (Calendar) options.endDate.clone();
    return calendar;
  }
}
