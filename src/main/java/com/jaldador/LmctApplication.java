package com.jaldador;

import android.app.Application;
import android.content.SharedPreferences;

import com.jaldador.data.current_entries.CurrentEntriesRepository;
import com.jaldador.model.CachedRequest;

import java.util.ArrayList;
import java.util.Calendar;

public class LmctApplication extends Application {

	public NavigationActivity mainActivity;

	public static final String BASE_API_ADDRESS = "https://jaldador.com/api/mobile/";

	// REPOSITORIES

	public static final CurrentEntriesRepository currentEntriesRepository = new CurrentEntriesRepository();

	// REPOSITORIES


	ArrayList<CachedRequest> cachedRequestArrayList = new ArrayList<>();

	public void addRequestCache(String url, String response) {

		// A failed request (null) or a refused login is not kept, so the next load asks again.
		if (response == null || response.equals("login_incorrect")) return;
		// A URL keeps only its latest entry: an older one is replaced in place.
		for (int i = 0; i < this.cachedRequestArrayList.size(); i++) {
			if (this.cachedRequestArrayList.get(i).getUrl().equals(url)) {
				this.cachedRequestArrayList.set(i, new CachedRequest(url, response, Calendar.getInstance().getTimeInMillis()));
				return;
			}
		}
		cachedRequestArrayList.add(new CachedRequest(url, response, Calendar.getInstance().getTimeInMillis()));

	}

	public CachedRequest getCachedRequest(String url) {

		long currentTimeStamp = Calendar.getInstance().getTimeInMillis();

		// Each URL has at most one entry, its latest. Fresh means under 5 minutes (300000 ms) old;
		// a stale entry is skipped here and replaced when its URL is cached again.
		for (int i = 0; i < this.cachedRequestArrayList.size(); i++) {

			// DANS LES 5 DERNIERES MINUTES
			if (this.cachedRequestArrayList.get(i).getUrl().equals(url) && (currentTimeStamp - this.cachedRequestArrayList.get(i).getDatetime()) < 5 * 60 * 1000) {

				return this.cachedRequestArrayList.get(i);

			}

		}

		// Null when no entry for this URL is fresh.
		return null;

	}

	public SharedPreferences sharedPreferences() {

		// The same "myPrefs" file that user_login and user_password read.
		return getSharedPreferences("myPrefs", MODE_PRIVATE);

	}

	public String user_login() {

		SharedPreferences sp = getSharedPreferences("myPrefs", MODE_PRIVATE);

		// Empty string when no login is stored.
		String user_login = sp.getString("user_login", "");

		return user_login;

	}

	public String user_password() {

		SharedPreferences sp = getSharedPreferences("myPrefs", MODE_PRIVATE);

		String user_password = sp.getString("user_password", "");

		return user_password;

	}

}
