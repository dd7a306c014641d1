/*
 * Shows a fixed list of questions and answers about tokens as a vertical list in which each answer
 * can be opened or closed. onCreate inflates the view binding, sets the title and the up arrow,
 * fills the faq list with hardcoded TokenFAQ entries and hands that same list to a
 * TokenFAQAdapter. The adapter's click callback flips the expanded flag on the tapped entry and
 * then has the adapter redraw every row. Choosing the home (up) menu item closes the activity.
 */
package com.jaldador.ui.tokens;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.R;
import com.jaldador.databinding.ActivityGamificationFaqBinding;
import com.jaldador.model.TokenFAQ;

import java.util.ArrayList;

/**
 * Screen that owns the FAQ data; the adapter only reads it, and this activity's callback is the
 * one place that changes it.
 */
public class GamificationFAQActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any view is touched, so it is null before onCreate runs.
     */
    ActivityGamificationFaqBinding binding;
    /**
     * Each activity instance gets a new list from this initializer, so entries added in onCreate
     * don't pile up when the activity is recreated; the adapter holds this same list, so flags set
     * here are what it binds.
     */
    ArrayList<TokenFAQ> faq = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding's root must become the content view before the title and action bar are set
        // up below.
        binding = ActivityGamificationFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getResources().getString(R.string.faq));
        // Relies on the theme supplying an action bar; the up arrow enabled here comes back as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The order of the add calls is the on-screen order, and the position passed to the click
        // callback indexes this list.
        faq.add(new TokenFAQ("What are tokens?", "The Prizely+ tokens are introduced to the users with the new gamification module to the platform that allows the Prizely+ customers to get more rewards and entries to increase their chances in the major giveaways."));
        // Embedded "\n" breaks are shown as line breaks by the TextView, and "\n\n" leaves a blank
        // line between sections of the answer.
        faq.add(new TokenFAQ("How can I get tokens?","Welcome Reward and Purchases\n" +
                "Once you register for the platform, whether it be as a loyalty member or a once off package you will receive a certain amount of tokens.\n" +
                "- Entry membership monthly: 10 tokens\n" +
                "- Premium membership monthly : 25 tokens\n" +
                "- Elite membership monthly : 50 tokens.\n" +
                "- Entry membership yeary: 100 tokens\n" +
                "- Premium membership yearly: 200 tokens\n" +
                "- Elite membership early: 500 tokens\n\n" +
                "If your purchase is a once-off, your entries provided are listed in the Once off Section.\n" +
                "- Once off Entry Purchase : 2 tokens\n" +
                "- Once off Bronze Purchase: 5 tokens\n" +
                "- Once off Silver Purchase: 10 tokens\n" +
                "- Once off Gold Purchase: 20 tokens\n" +
                "- Once off Platinum Purchase: 35 tokens\n\n" +
                "With every subscription renewed, users will receive the amount of tokens listed above.\n\n" +
                "Profile Completions\n" +
                "The profile has the following details and each detail offers you certain points, once all the details to the user profiles are added, the user will be rewarded with 50 tokens after completion of the profile." ));
        faq.add(new TokenFAQ("What are weekly streaks?", "We offer our loyal members tokens based on the streaks they maintain, the reward values are as below:\n" +
                "- Daily logins and clicking on the check-in button, will give you 10 tokens after the end of every week apart from the weekly token rewards users are getting.\n" +
                "- Maintaining weekly streaks for a month will reward you with 50 tokens each month.\n" +
                "- Maintaining weekly streaks,  their milestone rewards, which are 50 tokens for the first month, 100 tokens on the third month, 100 tokens on the sixth month, 500 tokens at the end of the year, 1500 tokens after two years, and 3000 tokens after 3 years completion." ));
        faq.add(new TokenFAQ("How do token rewards work for referrals?", "For each individual the Prizely+ user refers, they can get the referral token rewards as well. To earn the referral rewards tokens the users must click on their referral link and share it with their friends and families. Based on the onboarding done by the referred user, the loyalty member will get the reward tokens, mentioned below:\n" +
                "- Sign-up + Subscription purchase (Entry Membership): 10 tokens\n" +
                "- Sign-up + Subscription purchase (Premium Membership): 25 tokens\n" +
                "- Sign-up + Subscription purchase (Elite Membership): 50 tokens\n" +
                "- Sign-up + Subscription purchase (Entry Membership - Yearly Plan): 100 tokens\n" +
                "- Sign-up + Subscription purchase (Premium Membership - Yearly Plan): 200 tokens\n" +
                "- Sign-up + Subscription purchase (Elite Membership - Yearly Plan): 500 tokens\n\n" +
                "The loyalty member has no limits on onboarding the unique referral users to get rewards.\n\n" +
                "The referral rewards are restricted to one purchase per onboarded user."));
        faq.add(new TokenFAQ("How do token rewards work for once off packages?", "For each once off package purchaed the user will receive additional tokens.\n" +
                "- Once off Entry Purchase : 2 tokens\n" +
                "- Once off Bronze Purchase: 5 tokens\n" +
                "- Once off Silver Purchase: 10 tokens\n" +
                "- Once off Gold Purchase: 20 tokens\n" +
                "- Once off Platinum Purchase: 35 tokens"));
        faq.add(new TokenFAQ("What are token multipliers?", "Each user onboarded on Prizely is by default on level 0, and based on the token they get, their level gets higher. There are total 5 levels the  user can achieve, and the amount of tokens to be earned for the level up is mentioned below:\n" +
                "- Level 1: The tokens required to reach here is 100 tokens\n" +
                "- Level 2: The tokens required to reach here is 300 tokens\n" +
                "- Level 3: The tokens required to reach here is 700 tokens\n" +
                "- Level 4: The tokens required to reach here is 1500 tokens\n" +
                "- Level 5: The tokens required to reach here is 3000 tokens\n\n" +
                "After every reach, the spend counter will be reset to 0.\n\n" +
                "Once the users have reached a certain level the tokens users will receive for the actions listed will be multiplied. The multiplier values of each level are mentioned below:\n" +
                "- Level 1: Reward tokens x1\n" +
                "- Level 2: Reward tokens x1.25\n" +
                "- Level 3: Reward tokens x1.5\n" +
                "- Level 4: Reward tokens x1.75\n" +
                "- Level 5: Reward tokens x2"));
        faq.add(new TokenFAQ("How to redeem tokens","- The loyalty users can redeem the collected tokens only for the Major giveaways.\n" +
                "- The tokens could be converted into entries for any live major giveaway. A single entry could be redeemed for 50 tokens.\n" +
                "- Users can choose the number of entries they want to exchange, based on the number of tokens they have."));
        faq.add(new TokenFAQ("What are the levels?", "Levels here represent various stages in which a user can be, based on the tokens a user has earned, the level of the users is defined. There are a total of five levels, starting from 1 to 5. With each progress in level, the rewards are also increased for the users."));
        faq.add(new TokenFAQ("Can a user bank the tokens?", "Yes, the users are allowed to bank up the tokens, the redemption of the tokens is totally the call of the user and if the user wants to redeem a certain amount of tokens in a giveaway, that too is also possible."));
        faq.add(new TokenFAQ("Can they be used for any promotion?", "The Tokens can only be redeemed on major promotions."));
        faq.add(new TokenFAQ("Is it for mobile and web apps?", "The Prizely+ Token module is for all the users, independent of the platform (web or mobile), the progress is linked with the user\u2019s profiles and is in sync between the mobile and web applications."));

        // The adapter reports the position captured when the row was bound, which matches this
        // list because entries are never removed or reordered.
        TokenFAQAdapter adapter = new TokenFAQAdapter(this, faq, (view, position) -> {
            // Toggles in place, so tapping the same row twice returns it to its earlier state.
            faq.get(position).expanded = !faq.get(position).expanded;
            // Without a rebind the rows keep their old visibility, since the adapter reads
            // expanded only in onBindViewHolder; this redraws every row, not just the tapped one.
            binding.faqRecyclerView.getAdapter().notifyDataSetChanged();
        });

        // Vertical and not reversed, so the first entry added above appears at the top.
        binding.faqRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.faqRecyclerView.setAdapter(adapter);
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the up arrow is handled here; it closes the screen and returns true to consume the
        // event.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        // Other menu items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
