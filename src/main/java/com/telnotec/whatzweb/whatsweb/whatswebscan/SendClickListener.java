/*
 * Starts a WhatsApp chat from the direct-chat phone, country and message inputs.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final DirectChatActivity activity;

    @Override
    public void onClick(View v) {
        // Requires more than 9 characters, so 10 digits pass and 9 silently do nothing. The
        // country code is joined with no separator, so 91 and 9876543210 give 919876543210.
        if (activity.phoneInput != null && activity.phoneInput.length() > 9) {
            activity.openWhatsAppChat(activity.countryCodePicker.getSelectedCountryCode() + activity.phoneInput.getText().toString(), activity.messageInput.getText().toString());
        }
    }

    SendClickListener(DirectChatActivity activity) {
        this.activity = activity;
    }
}
