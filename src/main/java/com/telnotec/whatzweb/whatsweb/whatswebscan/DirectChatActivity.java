/*
 * Builds a chat link from a phone number and a message and hands it to the system to open. The
 * send, clear and close buttons and the country picker each delegate to a small listener object
 * holding this activity. openWhatsAppChat is the shared end point: callers pass the full number,
 * code included, and only the message is encoded there. The banner's listener is set before loadAd
 * so that no load event is missed.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rilixtech.CountryCodePicker;

import java.net.URLEncoder;

/**
 * Opens a WhatsApp chat with any number, joined to the country code from the picker, with the
 * typed message filled in. An AdMob banner loads under the buttons.
 */
public class DirectChatActivity extends AppCompatActivity {
    CountryCodePicker countryCodePicker;
    EditText phoneInput;
    EditText messageInput;
    AdView adView;
    FrameLayout adViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);

        countryCodePicker = findViewById(R.id.country_code_picker);
        phoneInput = findViewById(R.id.phone_input);
        messageInput = findViewById(R.id.message_input);
        adViewContainer = findViewById(R.id.ad_view_container);
        adView = findViewById(R.id.adView);

        findViewById(R.id.send_button).setOnClickListener(new SendClickListener(this));
        findViewById(R.id.clear_button).setOnClickListener(new ClearTextClickListener(this));
        findViewById(R.id.close_button).setOnClickListener(new FinishClickListener(this));
        countryCodePicker.setOnCountryChangeListener(new CountryPickedListener(this));

        adView.setAdListener(new DirectChatAdMobListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts the chat link for the number, code included, with the message URL-encoded. Where no
     * app can open the link, a toast says so.
     */
    void openWhatsAppChat(String number, String message) {
        try {
            // The message is URL-encoded in UTF-8 but the number is joined as given. For example,
            // number 15551234567 and message "hi there" give phone=15551234567&text=hi+there,
            // because URLEncoder turns spaces into plus signs.
            String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(message, "UTF-8");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Please Install WhatsApp To Chat.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
