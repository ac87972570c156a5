/*
 * Click handler that closes DirectChatActivity with finish(), returning to the previous screen in
 * the back stack.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final DirectChatActivity activity;
    @Override
    public void onClick(View v) {
        activity.finish();
    }

    FinishClickListener(DirectChatActivity activity) {
        this.activity = activity;
    }
}
