package com.jaldador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.jaldador.stubs.Backend;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.tokens.GamificationFAQActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for every drawer row
public class NavigationActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Menu menu(NavigationActivity a) {
        return ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
    }

    /** Taps a drawer item's row in the NavigationView. */
    private static void tap(NavigationActivity a, int itemId) {
        TestSupport.waitFor(() -> true);
        row(a.findViewById(R.id.nav_view), itemId).performClick();
        TestSupport.waitFor(() -> true);
    }

    private static View row(View v, int itemId) {
        if (v instanceof NavigationMenuItemView && ((NavigationMenuItemView) v).getItemData().getItemId() == itemId) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), itemId);
                if (r != null) return r;
            }
        return null;
    }

    private static String title(NavigationActivity a) {
        return ((TextView) a.findViewById(R.id.titleTextView)).getText().toString();
    }

    private static String header(NavigationActivity a, int id) {
        return ((TextView) ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id)).getText().toString();
    }

    private static Fragment shown(NavigationActivity a) {
        for (Fragment f : a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_navigation).getParentFragmentManager().getFragments())
            if (f.getTag() != null && f.isVisible()) return f;
        return null;
    }

    @Test
    public void eachDrawerItemShowsItsSectionAndNamesItInTheToolbar() {
        NavigationActivity a = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        int[] items = {R.id.nav_membership, R.id.nav_mates_rates, R.id.nav_special_offers, R.id.nav_upcoming_giveaways,
                R.id.nav_previous_winners, R.id.nav_current_entries, R.id.nav_tokens, R.id.nav_member_draws};
        int[] names = {R.string.profile_text, R.string.mates_rates_discounts_text, R.string.special_offers_text,
                R.string.upcoming_giveaways_text, R.string.previous_winners_text, R.string.current_entries_text,
                R.string.tokens, R.string.member_draws_text};
        for (int i = 0; i < items.length; i++) {
            a.<androidx.drawerlayout.widget.DrawerLayout>findViewById(R.id.drawer_layout).openDrawer(GravityCompat.START);
            tap(a, items[i]);
            String name = a.getString(names[i]);
            assertEquals(name, shown(a).getTag());
            assertEquals(name, title(a));
            assertEquals(View.GONE, a.findViewById(R.id.titleImageView).getVisibility());
            assertTrue(name, menu(a).findItem(items[i]).isChecked());
            assertFalse(a.<androidx.drawerlayout.widget.DrawerLayout>findViewById(R.id.drawer_layout).isDrawerOpen(GravityCompat.START));
        }
        tap(a, R.id.nav_home);
        assertEquals(a.getString(R.string.home_text), shown(a).getTag());
        assertEquals(View.VISIBLE, a.findViewById(R.id.titleImageView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.titleTextView).getVisibility());
    }

    private int accessCalls() {
        return Collections.frequency(backend.calls, "get_access");
    }

    @Test
    public void headerShowsTheAccessStatusOfEachReplyAndReusesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String[][] cases = {
                {"lola@example.com", "loyalpass1", "LOYALTY: active", ""},
                {"nina@example.com", "nonepass1", app.getString(R.string.no_active_subscription), null},
                {"eve@example.com", "expiredpass1", "", app.getString(R.string.once_off_days_splitted) + " 0"},
                {"dan@example.com", "dayspass1", "ACCESS DAYS LEFT:", "12"},
        };
        TestSupport.startFirebase();
        Intent intent = null;
        for (String[] c : cases) {
            backend.calls.clear();
            intent = TestSupport.logIn(c[0], c[1]);
            NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
            // Asked twice: by the header and by the member draws section.
            TestSupport.waitFor(() -> accessCalls() == 2 && c[2].equals(header(a, R.id.StatusLabel))
                    && (c[3] == null || c[3].equals(header(a, R.id.OnceOfDays))));
            View days = ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.OnceOfDays);
            assertEquals(c[3] == null ? View.GONE : View.VISIBLE, days.getVisibility());
            if (c != cases[cases.length - 1]) tap(a, R.id.nav_logout);
        }
        // A JSON reply is kept (dan's, the last): the next open shows it and the header asks nothing.
        backend.calls.clear();
        NavigationActivity again = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        assertEquals("ACCESS DAYS LEFT:", header(again, R.id.StatusLabel));
        assertEquals("12", header(again, R.id.OnceOfDays));
        TestSupport.waitFor(() -> accessCalls() == 1);
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        assertEquals(1, accessCalls());
    }
}
