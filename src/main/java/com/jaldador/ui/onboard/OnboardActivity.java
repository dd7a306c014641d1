/*
 * Shows three onboarding pages on a single screen by swapping its content instead of starting new
 * activities. onCreate binds the root layout, title, description and button once. Each press of
 * the button, handled by NextButtonClick, advances currentPage and restyles those same views, and
 * the press after the last page opens MainActivity.
 */
package com.jaldador.ui.onboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jaldador.R;
import com.jaldador.ui.MainActivity;

public class OnboardActivity extends AppCompatActivity {

  /**
   * Index of the page on screen. Page 0 is the layout's own content, pages 1 and 2 are set in
   * code, and 3 means leave onboarding.
   */
  private int currentPage = 0;
  private ConstraintLayout Homepage;
  private TextView Title;
  private TextView Description;
  private Button NextButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_onboard);

    Homepage = findViewById(R.id.Homepage);
    Title = findViewById(R.id.Title);
    Description = findViewById(R.id.Description);
    NextButton = findViewById(R.id.NextButton);
  }

  public void NextButtonClick(View view) {
    // The counter is incremented before the checks, so the first press (0 to 1) shows page two.
    // Presses after the counter passes 3 match no branch and do nothing.
    currentPage++;

    if (currentPage == 1) {
      Homepage.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_onboarding_2));
      Title.setText(R.string.onboard_2_title);
      Description.setText(R.string.onboard_2_content);
    } else if (currentPage == 2) {
      Homepage.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_onboarding_3_mates_discount_2));
      Title.setText(R.string.onboard_3_title);
      Description.setText(R.string.onboard_3_content);
      // Only the last page relabels the button, because the next press leaves onboarding.
      NextButton.setText(R.string.get_started);
    } else if (currentPage == 3) {
      Intent myIntent = new Intent(view.getContext(), MainActivity.class);
      myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
    }
  }
}
