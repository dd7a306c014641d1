/*
 * Keeps the user on an overdue-invoice warning until it is paid or dismissed, and reports the
 * outcome to the caller through the activity result: 1 when settled, 0 when closed. onCreate reads
 * the invoice URL and id from the launching intent and the stored credentials. payNowAction posts
 * a payment request on a worker thread, then either finishes or opens the invoice page externally
 * and sets canReload. When the user comes back, onResume re-queries overdue invoices and finishes
 * once none remain.
 */
package com.jaldador.ui.overdue_invoices;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldador.R;
import com.jaldador.data.impl.OkHttpClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OverdueInvoicesActivity extends AppCompatActivity {

  SharedPreferences sPref;
  String user_login;
  String user_password;
  String invoice_url;
  String invoice_id;
  /**
   * Stays false until a payment attempt, so the onResume that follows onCreate does not query the
   * server; only a return after payNowAction does.
   */
  Boolean canReload = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_overdue_invoices);

    Intent intent = getIntent();
    invoice_url = intent.getStringExtra("invoice_url");
    invoice_id = intent.getStringExtra("invoice_id");

    sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);
    user_login = sPref.getString("user_login", "");
    user_password = sPref.getString("user_password", "");
  }

  @Override
  public void onBackPressed() { }

  @Override
  protected void onResume() {
    super.onResume();

    if (canReload) {
      Thread thread = new Thread(() -> {
        OkHttpClass ohc = new OkHttpClass();
        String result = ohc.post("https://portal-service.example/api/mobile/overdue-invoices", ohc.requestJson(user_login, user_password));

        // The response is handled on the UI thread because processOverdueInvoicesResult may call
        // setResult and finish.
        runOnUiThread(() -> {
          processOverdueInvoicesResult(result);
        });
      });
      thread.start();
    }
  }

  public void payNowAction(View view) {
    canReload = true;

    Thread thread = new Thread(() -> {
      OkHttpClass ohc = new OkHttpClass();
      String result = ohc.post("https://portal-service.example/api/mobile/pay-overdue-invoice", ohc.overdueInvoicePaymentJson(user_login, user_password, invoice_id));

      runOnUiThread(() -> {
        try {
          JSONObject jsonObject = new JSONObject(result);
          String message = jsonObject.getString("message");

          // "success" finishes with result 1. "redirect" opens invoice_url in an external viewer
          // and leaves this screen open, so onResume checks again on return. Any other message, or
          // a body that is not JSON, leaves the screen unchanged.
          if (message.equals("success")) {
            setResult(1, new Intent());
            finish();
          } else if (message.equals("redirect")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(invoice_url)));
          }
        } catch (JSONException e) { }
      });
    });
    thread.start();
  }

  public void closeWarning(View view) {
    setResult(0, new Intent());
    finish();
  }

  private void processOverdueInvoicesResult(String overdueInvoices) {
    try {
      JSONObject jsonObject = new JSONObject(overdueInvoices);
      JSONArray invoices = jsonObject.getJSONArray("invoices");
      // Only an empty "invoices" array closes the screen. A non-empty array, a missing key or an
      // unparsable body keeps the warning up.
      if (invoices.length() == 0) {
        setResult(1, new Intent());
        finish();
      }
    } catch (JSONException e) {}
  }
}
