/*
 * Keeps the typed digits in a fixed array plus a count, and redraws the indicators from the count
 * after every change. The lock listener and the authenticator must be set before the first reset()
 * or the fourth digit, since both call them directly. reset() starts an entry and four digit keys
 * complete it. Only a rejected entry with no OnPinEnteredListener resets by itself; in every other
 * case the host must call reset() before more keys count.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.codeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnotec.whatzweb.whatsweb.whatswebscan.codeview.authenticator.PinAuthenticator;

import java.util.Arrays;

/**
 * Four-digit PIN pad built in code: a title, one indicator a digit and a keypad. A full entry
 * unlocks when the authenticator accepts it; otherwise it goes to the OnPinEnteredListener, or,
 * with none set, counts as wrong.
 */
public class PinView extends LinearLayout implements View.OnClickListener {
    /**
     * Sets the array sizes, the number of indicators and when an entry is complete; the keypad
     * always has ten digits plus delete.
     */
    private static final int PIN_LENGTH = 4;

    public interface OnPinEnteredListener {
        void onPinEntered(int[] pin);
    }

    private final TextView titleView;
    private final TextView[] indicators = new TextView[PIN_LENGTH];
    /**
     * Only the first typedCount slots matter; later slots keep old digits, which
     * getCurrentTypedPin leaves out.
     */
    private final int[] typedPin = new int[PIN_LENGTH];
    private int typedCount;
    private PinAuthenticator pinAuthenticator;
    private PinLock.Listener pinLockListener;
    private OnPinEnteredListener onPinEnteredListener;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        addView(titleView);
        LinearLayout indicatorRow = new LinearLayout(context);
        for (int i = 0; i < PIN_LENGTH; i++) {
            indicators[i] = new TextView(context);
            indicators[i].setTextSize(32);
            indicators[i].setPadding(16, 16, 16, 16);
            indicatorRow.addView(indicators[i]);
        }
        addView(indicatorRow);
        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        // Keys 1 to 9, then 0; each digit key carries its digit as its tag.
        for (int key = 1; key <= 10; key++) {
            Button button = new Button(context);
            button.setText(String.valueOf(key % 10));
            button.setTag(key % 10);
            button.setOnClickListener(this);
            keypad.addView(button);
        }
        // The delete key has no tag.
        Button delete = new Button(context);
        delete.setText("Del");
        delete.setOnClickListener(this);
        keypad.addView(delete);
        addView(keypad);
        showIndicators();
    }

    @Override
    public void onClick(View key) {
        // A full entry takes no more keys until reset() starts a new one.
        if (typedCount == PIN_LENGTH) {
            return;
        }
        // The untagged delete key drops the last digit; on an empty entry it only redraws.
        if (key.getTag() == null) {
            if (typedCount > 0) {
                typedCount--;
            }
            showIndicators();
            return;
        }
        // Tags are the Integers 0 to 9 set in the constructor, so the cast holds for every digit
        // key.
        typedPin[typedCount++] = (Integer) key.getTag();
        showIndicators();
        if (typedCount < PIN_LENGTH) {
            return;
        }
        int[] pin = getCurrentTypedPin();
        // The authenticator is asked first, so an entry it accepts never reaches
        // OnPinEnteredListener.
        if (pinAuthenticator.isValidPin(pin)) {
            pinLockListener.onAuthSuccess();
        } else if (onPinEnteredListener != null) {
            // The entry stays full here, so the keypad stays locked until reset() is called.
            onPinEnteredListener.onPinEntered(pin);
        } else {
            showError();
            // reset() also calls onPinRequested, so the lock listener sees a new request after
            // each wrong PIN.
            reset();
        }
    }

    private void showIndicators() {
        for (int i = 0; i < PIN_LENGTH; i++) {
            // With two digits typed this shows two filled circles and then two open ones.
            indicators[i].setText(i < typedCount ? "\u25CF" : "\u25CB");
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Clears the entry and asks for a new one.
     */
    public void reset() {
        // Only the count is cleared; old digits stay in typedPin, hidden by the count.
        typedCount = 0;
        showIndicators();
        showSuccess(false);
        pinLockListener.onPinRequested();
    }

    public void showError() {
        Toast.makeText(getContext(), "Wrong PIN", Toast.LENGTH_SHORT).show();
    }

    /**
     * Colours the indicators green, or back to black; reset() turns them black.
     */
    public void showSuccess(boolean success) {
        for (TextView indicator : indicators) {
            indicator.setTextColor(success ? Color.GREEN : Color.BLACK);
        }
    }

    public int[] getCurrentTypedPin() {
        // Returns a new array of only the typed digits, so callers cannot change typedPin; with
        // two digits typed it has length two.
        return Arrays.copyOf(typedPin, typedCount);
    }

    public void setPinAuthenticator(PinAuthenticator authenticator) {
        pinAuthenticator = authenticator;
    }

    public void setPinLockListener(PinLock.Listener listener) {
        pinLockListener = listener;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        onPinEnteredListener = listener;
    }
}
