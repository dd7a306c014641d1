/*
 * Fetches a user's current draw entries over HTTP for a username and password, turns the reply
 * into CurrentEntry objects and reports through a ResultListener. Both methods build the same
 * credentials JSON with OkHttpClass, post it to their own endpoint and check the raw reply before
 * parsing: a null reply and the literal text login_incorrect each end in onError. The two
 * endpoints return different shapes, one of parallel arrays and one of per-draw objects, but both
 * split each draw's entry numbers into one-off and other lists. The callback runs on the calling
 * thread, inside the call, and each normal return calls exactly one callback method.
 */
package com.jaldador.data.current_entries;

import android.text.TextUtils;

import com.jaldador.data.ResultListener;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.CurrentEntry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentEntriesRepository {

    private static final String DESTINATION = "current_entries";
    /**
     * Error keys handed to onError; LOGIN_INCORRECT is also the exact reply text that signals
     * rejected credentials.
     */
    public static final String ERROR_PARSE_JSON = "error_parse_json";
    public static final String RESPONSE_IS_NULL = "response_is_null";
    public static final String LOGIN_INCORRECT = "login_incorrect";
    /**
     * One client per repository instance, shared by both fetch methods.
     */
    private final OkHttpClass okHttpClass = new OkHttpClass();

    /**
     * Expects a reply object with three parallel arrays: entry_names[i] and entry_dates[i]
     * describe the draw whose entries are entries[i].
     */
    public void getCurrentEntries(String username, String password, ResultListener<ArrayList<CurrentEntry>> callback) {
        String requestSend = okHttpClass.requestJson(username, password);
        String responseString = okHttpClass.post("https://portal.example/api/mobile/current_entries", requestSend);
        if (responseString == null) {
            callback.onError(RESPONSE_IS_NULL);
            return;
        }
        // Checked before parsing because the plain text login_incorrect is not a JSON object and
        // would otherwise be reported as a parse error.
        if (responseString.equals(LOGIN_INCORRECT)) {
            callback.onError(LOGIN_INCORRECT);
            return;
        }
        ArrayList<CurrentEntry> data = new ArrayList<>();
        try {
            JSONObject jObject = new JSONObject(responseString);
            JSONArray entryNames = jObject.getJSONArray("entry_names");
            JSONArray entryDates = jObject.getJSONArray("entry_dates");
            JSONArray entries = jObject.getJSONArray("entries");

            // The loop is bounded by entries, so a shorter names or dates array throws at that
            // index and the whole call fails with ERROR_PARSE_JSON.
            for (int i = 0; i < entries.length(); i++) {
                CurrentEntry currentEntry = new CurrentEntry();

                currentEntry.drawName = entryNames.getString(i);
                currentEntry.drawDate = entryDates.getString(i);

                JSONArray jArrayEntry = entries.getJSONArray(i);

                // A draw with no entries only gets nothingFound; type, package, image, link and
                // both number strings stay unset.
                if (jArrayEntry.length() == 0) {
                    currentEntry.nothingFound = true;
                } else {
                    // Type, package, image and draw link are taken from the first entry only, even
                    // if later entries differ.
                    currentEntry.entryType = jArrayEntry.getJSONObject(0).getString("entry_type");
                    currentEntry.packageName = jArrayEntry.getJSONObject(0).getString("package_name");
                    currentEntry.image = jArrayEntry.getJSONObject(0).getString("image");
                    currentEntry.drawLink = jArrayEntry.getJSONObject(0).getString("draw_link");
                    ArrayList<String> entryNumberOnceOff = new ArrayList<String>();
                    ArrayList<String> entryNumberLoyalty = new ArrayList<String>();
                    for (int j = 0; j < jArrayEntry.length(); j++) {

                        // Only the exact type one-off-customer goes to the one-off list; every
                        // other type, including a misspelling, counts as loyalty.
                        if (jArrayEntry.getJSONObject(j).getString("entry_type").equals("one-off-customer")) {
                            entryNumberOnceOff.add(jArrayEntry.getJSONObject(j).getString("entry_number"));
                        } else {
                            entryNumberLoyalty.add(jArrayEntry.getJSONObject(j).getString("entry_number"));
                        }
                    }
                    // Numbers are joined with a comma and a space, e.g. ["17","42"] becomes "17,
                    // 42"; an empty list gives an empty string.
                    currentEntry.entryNumberOnceOff = TextUtils.join(", ", entryNumberOnceOff);
                    currentEntry.entryNumberLoyalty = TextUtils.join(", ", entryNumberLoyalty);
                }
                data.add(currentEntry);
            }
        } catch (JSONException e) {
            // Any parse failure discards every draw already built, so the caller never receives a
            // partial list.
            e.printStackTrace();
            callback.onError(ERROR_PARSE_JSON);
            return;
        }
        callback.onSuccess(data);
    }

    /**
     * Expects a top-level array of draw objects, each carrying its own name, date, guid, link and
     * entries array.
     */
    public void getCurrentEntriesNew(String username, String password, ResultListener<ArrayList<CurrentEntry>> callback) {
        String requestSend = okHttpClass.requestJson(username, password);
        String responseString = okHttpClass.post("https://portal.example/api/mobile/current_entries_new", requestSend);
        if (responseString == null) {
            callback.onError(RESPONSE_IS_NULL);
            return;
        }
        if (responseString.equals(LOGIN_INCORRECT)) {
            callback.onError(LOGIN_INCORRECT);
            return;
        }

        ArrayList<CurrentEntry> data = new ArrayList<>();
        try {
            JSONArray jArray = new JSONArray(responseString);


            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jDraw = jArray.getJSONObject(i);

                CurrentEntry currentEntry = new CurrentEntry();
                currentEntry.drawName = jDraw.getString("entry_name");
                currentEntry.drawDate = jDraw.getString("draw_date");
                // Spaces in the guid are percent-encoded, e.g. "my pic.jpg" becomes
                // "my%20pic.jpg"; no other character is escaped.
                currentEntry.image = jDraw.getString("guid").replaceAll(" ", "%20");
                currentEntry.drawLink = jDraw.getString("draw_link");

                JSONArray jEntries = jDraw.getJSONArray("entries");

                if (jEntries.length() == 0) {
                    currentEntry.nothingFound = true;
                } else {
                    // Reads the same entries array as jEntries again.
                    JSONArray jArrayEntry = jDraw.getJSONArray("entries");

                    currentEntry.entryType = jArrayEntry.getJSONObject(0).getString("entry_type");
                    // Unlike the older format, image and draw link come from the draw itself, so
                    // they are set even when the draw has no entries.
                    currentEntry.packageName = jArrayEntry.getJSONObject(0).getString("package_name");

                    ArrayList<String> entryNumberOnceOff = new ArrayList<>();
                    ArrayList<String> entryNumberLoyalty = new ArrayList<>();
                    for (int j = 0; j < jArrayEntry.length(); j++) {

                        if (jArrayEntry.getJSONObject(j).getString("entry_type").equals("one-off-customer")) {
                            entryNumberOnceOff.add(jArrayEntry.getJSONObject(j).getString("entry_number"));
                        } else {
                            entryNumberLoyalty.add(jArrayEntry.getJSONObject(j).getString("entry_number"));
                        }
                    }
                    currentEntry.entryNumberOnceOff = TextUtils.join(", ", entryNumberOnceOff);
                    currentEntry.entryNumberLoyalty = TextUtils.join(", ", entryNumberLoyalty);
                }
                data.add(currentEntry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(ERROR_PARSE_JSON);
            return;
        }
        callback.onSuccess(data);
    }
}
