/*
 * Click handler that empties DirectChatActivity's message field and leaves the phone number and
 * country untouched.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final DirectChatActivity activity;
    @Override
    public void onClick(View v) {
        activity.messageInput.setText("");
    }

    ClearTextClickListener(DirectChatActivity activity) {
        this.activity = activity;
    }
}
