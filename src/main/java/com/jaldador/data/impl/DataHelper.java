/*
 * Static parsers that turn JSON response strings into the app's model objects, one method per
 * response shape, with no network access. Most methods build their result as they go and catch
 * JSONException themselves, so a malformed reply yields what was parsed before the failure instead
 * of an exception; getPartners instead returns all-null slots, and getTokenHistory rethrows
 * date-parse failures. The methods share no state, and date formatters are created per call.
 * getPartners packs several lists into one positional Object array that callers must read by slot
 * index.
 */
package com.jaldador.data.impl;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.jaldador.model.CurrentEntry;
import com.jaldador.model.CurrentWeakStreak;
import com.jaldador.model.GamificationData;
import com.jaldador.model.Giveaway;
import com.jaldador.model.MemberDraw;
import com.jaldador.model.Partner;
import com.jaldador.model.PreviousWinner;
import com.jaldador.model.TokenHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataHelper {

    /**
     * Parses a top-level array of draw objects and, unlike the repository's version, also reads
     * draw_type. On a JSONException the list keeps every draw completed before the failing one;
     * the failing draw is dropped because it is added only at the end.
     */
    public static ArrayList<CurrentEntry> getCurrentEntriesNew(String responseString) {
        ArrayList<CurrentEntry> data = new ArrayList<>();
        try {
            JSONArray jArray = new JSONArray(responseString);


            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jDraw = jArray.getJSONObject(i);

                CurrentEntry currentEntry = new CurrentEntry();
                currentEntry.drawName = jDraw.getString("entry_name");
                currentEntry.drawDate = jDraw.getString("draw_date");
                currentEntry.drawType = jDraw.getString("draw_type");
                // Spaces in the guid are percent-encoded, e.g. "my pic.jpg" becomes
                // "my%20pic.jpg"; no other character is escaped.
                currentEntry.image = jDraw.getString("guid").replaceAll(" ", "%20");
                currentEntry.drawLink = jDraw.getString("draw_link");

                JSONArray jEntries = jDraw.getJSONArray("entries");

                // An empty entries array marks the draw nothingFound and leaves entryType,
                // packageName and both number strings unset.
                if (jEntries.length() == 0) {
                    currentEntry.nothingFound = true;
                } else {
                    JSONArray jArrayEntry = jDraw.getJSONArray("entries");

                    // Type and package come from the first entry only, even if later entries
                    // differ.
                    currentEntry.entryType = jArrayEntry.getJSONObject(0).getString("entry_type");
                    currentEntry.packageName = jArrayEntry.getJSONObject(0).getString("package_name");

                    ArrayList<String> entryNumberOnceOff = new ArrayList<>();
                    ArrayList<String> entryNumberLoyalty = new ArrayList<>();
                    for (int j = 0; j < jArrayEntry.length(); j++) {

                        // Only the exact type one-off-customer goes to the one-off list; any other
                        // type, including a misspelling, counts as loyalty.
                        if (jArrayEntry.getJSONObject(j).getString("entry_type").equals("one-off-customer")) {
                            entryNumberOnceOff.add(jArrayEntry.getJSONObject(j).getString("entry_number"));
                        } else {
                            entryNumberLoyalty.add(jArrayEntry.getJSONObject(j).getString("entry_number"));
                        }
                    }
                    // Numbers are joined with a comma and a space, e.g. ["17","42"] becomes "17,
                    // 42"; a draw with only loyalty entries gets an empty one-off string.
                    currentEntry.entryNumberOnceOff = TextUtils.join(", ", entryNumberOnceOff);
                    currentEntry.entryNumberLoyalty = TextUtils.join(", ", entryNumberLoyalty);
                }
                data.add(currentEntry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Parses the older shape: an object with three parallel arrays, where entry_names[i] and
     * entry_dates[i] describe entries[i]. The loop runs over entries, so a shorter names or dates
     * array throws at that index and the method returns the draws built so far.
     */
    public static ArrayList<CurrentEntry> getCurrentEntries(String responseString) {
        ArrayList<CurrentEntry> data = new ArrayList<>();
        try {
            JSONObject jObject = new JSONObject(responseString);
            JSONArray entryNames = jObject.getJSONArray("entry_names");
            JSONArray entryDates = jObject.getJSONArray("entry_dates");
            JSONArray entries = jObject.getJSONArray("entries");

            for (int i = 0; i < entries.length(); i++) {
                CurrentEntry currentEntry = new CurrentEntry();

                currentEntry.drawName = entryNames.getString(i);
                currentEntry.drawDate = entryDates.getString(i);

                JSONArray jArrayEntry = entries.getJSONArray(i);

                if (jArrayEntry.length() == 0) {
                    currentEntry.nothingFound = true;
                } else {
                    currentEntry.entryType = jArrayEntry.getJSONObject(0).getString("entry_type");
                    currentEntry.packageName = jArrayEntry.getJSONObject(0).getString("package_name");
                    // Image and draw link are read from the first entry here, not from the draw,
                    // so a draw with no entries has neither.
                    currentEntry.image = jArrayEntry.getJSONObject(0).getString("image");
                    currentEntry.drawLink = jArrayEntry.getJSONObject(0).getString("draw_link");
                    ArrayList<String> entryNumberOnceOff = new ArrayList<String>();
                    ArrayList<String> entryNumberLoyalty = new ArrayList<String>();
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
        }
        return data;
    }


    /**
     * Builds one Giveaway per array element from ID, title, image and thumb, then fills status,
     * date, link and winner from an optional postmeta list of key/value pairs.
     */
    public static ArrayList<Giveaway> getUpcomingGiveaways(String responseString) {
        ArrayList<Giveaway> data = new ArrayList<>();
        try {
            JSONArray jArray = new JSONArray(responseString);

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jGiveaway = jArray.getJSONObject(i);

                Giveaway giveaway = new Giveaway(jGiveaway.getString("ID"));
                giveaway.name = jGiveaway.getString("post_title");
                giveaway.image = jGiveaway.getString("image");
                giveaway.thumb = jGiveaway.getString("thumb");

                // When postmeta is absent those four fields keep the constructor's values; unknown
                // meta keys are ignored, and a repeated key overwrites the earlier value.
                if (jGiveaway.has("postmeta")) {
                    JSONArray jPostMeta = jGiveaway.getJSONArray("postmeta");
                    for (int j = 0; j < jPostMeta.length(); j++) {
                        JSONObject jGiveawayMeta = jPostMeta.getJSONObject(j);
                        switch (jGiveawayMeta.getString("meta_key")) {
                            case "giveaway_status":
                                giveaway.status = jGiveawayMeta.getString("meta_value");
                                break;
                            case "giveaway_draw_date":
                                giveaway.date = jGiveawayMeta.getString("meta_value");
                                break;
                            case "giveaway_draw_link":
                                giveaway.link = jGiveawayMeta.getString("meta_value");
                                break;
                            case "giveaway_wonby":
                                giveaway.winner = jGiveawayMeta.getString("meta_value");
                                break;
                        }
                    }
                }
                data.add(giveaway);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static ArrayList<PreviousWinner> getPreviousWinners(String responseString) {
        ArrayList<PreviousWinner> data = new ArrayList<>();
        Log.i("getPreviousWinners", responseString);
        try {
            JSONArray jArray = new JSONArray(responseString);

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);

                PreviousWinner winner = new PreviousWinner(jObject.getString("id"));
                winner.title = jObject.getString("title");

                // The reply gives only a file name; the fixed winners upload path is prepended to
                // form the image address.
                winner.image = "https://portal.example/public/uploads/winners/" + jObject.getString("image");
                // Strips only these exact markup forms; e.g. "<p>Won&nbsp;big<br />today</p>"
                // becomes "Won big\r\ntoday". Any other tag passes through.
                winner.description = jObject.getString("description").replace("<p>", "").replace("</p>", "").replace("&nbsp;", " ").replace("<br />", "\r\n");
                winner.link = jObject.getString("link");
                winner.created = jObject.getString("created");
                data.add(winner);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Maps minor-prize winners onto PreviousWinner: promotion_id becomes the id, winner_name the
     * description, and link is always empty.
     */
    public static ArrayList<PreviousWinner> getPreviousWinnersMinor(String responseString) {
        ArrayList<PreviousWinner> data = new ArrayList<>();
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yy");
        try {
            JSONArray jArray = new JSONArray(responseString);

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);

                // The creation date must parse as yyyy-MM-dd; a ParseException is caught together
                // with JSON errors and stops the loop, keeping only earlier winners.
                Date date = inFormat.parse(jObject.getString("winner_createdon"));

                PreviousWinner winner = new PreviousWinner(jObject.getString("promotion_id"));
                // The title appends the date reprinted as dd/MM/yy after a spaced dash, while
                // created keeps the original text.
                winner.title = jObject.getString("promotion_title") + " - " + outFormat.format(date);

                winner.image = jObject.getString("winner_image");
                winner.description = jObject.getString("winner_name");
                winner.link = "";
                winner.created = jObject.getString("winner_createdon");
                data.add(winner);
            }
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Category, tag and state label arrays each reserve slot 0 for a fixed heading with an empty
     * count, so item i from the reply sits at i + 1; e.g. two categories give {"Categories",
     * name0, name1} and counts {"", c0, c1}. Any JSONException leaves every result slot null,
     * because slots are filled only after all partners parse.
     */
    public static Object[] getPartners(String responseString) {
        Object[] allData = new Object[9];
        ArrayList<Partner> data = new ArrayList<>();

        // Maps from ID to display name, kept in reply order; they must be filled before partners
        // are read, since mr_category and mr_tag resolve IDs through them.
        Map<String, String> categoryList = new LinkedHashMap<>();
        Map<String, String> tagList = new LinkedHashMap<>();

        try {
            JSONObject objPartners = new JSONObject(responseString);

            JSONArray jCategories = objPartners.getJSONArray("categories");

            String categories[] = new String[jCategories.length() + 1];
            String categoriesCount[] = new String[jCategories.length() + 1];
            categories[0] = "Categories";
            categoriesCount[0] = "";

            for (int i = 0; i < jCategories.length(); i++) {
                JSONObject jObject = jCategories.getJSONObject(i);
                categories[i + 1] = jObject.getString("cat_name");
                categoriesCount[i + 1] = String.valueOf(jObject.getInt("count"));
                categoryList.put(jObject.getString("ID"), jObject.getString("cat_name"));
            }

            JSONArray jTags = objPartners.getJSONArray("tags");

            String tags[] = new String[jTags.length() + 1];
            String tagsCount[] = new String[jTags.length() + 1];
            tags[0] = "All tags";
            tagsCount[0] = "";

            for (int i = 0; i < jTags.length(); i++) {
                JSONObject jObject = jTags.getJSONObject(i);
                tags[i + 1] = jObject.getString("tag_name");
                tagsCount[i + 1] = String.valueOf(jObject.getInt("count"));
                tagList.put(jObject.getString("ID"), jObject.getString("tag_name"));
            }

            JSONArray jStates = objPartners.getJSONArray("states");

            String states[] = new String[jStates.length() + 1];
            String statesCount[] = new String[jStates.length() + 1];
            states[0] = "Location";
            statesCount[0] = "";

            for (int i = 0; i < jStates.length(); i++) {
                JSONObject jObject = jStates.getJSONObject(i);
                states[i + 1] = jObject.getString("name");
                statesCount[i + 1] = String.valueOf(jObject.getInt("count"));
            }

            // Returned in slot 7; a missing or non-boolean limitation value aborts the whole
            // parse.
            Boolean allowLocation = objPartners.getBoolean("limitation");

            JSONArray jBusinesses = objPartners.getJSONArray("partners");
            for (int i = 0; i < jBusinesses.length(); i++) {
                JSONObject jObject = jBusinesses.getJSONObject(i);
                Partner partner = new Partner(jObject.getString("ID"));
                partner.title = jObject.getString("post_title");
                partner.content = jObject.getString("post_content");

                try {
                    // A missing discount defaults to "0", and any non-integer text such as "15%"
                    // also yields 0 instead of failing the partner.
                    partner.discount_numeric = Integer.parseInt(jObject.optString("discount", "0"));
                } catch (NumberFormatException ignored) {
                    partner.discount_numeric = 0;
                }

                if (jObject.has("post_metadata")) {
                    JSONArray json_array_metadata = jObject.getJSONArray("post_metadata");
                    for (int j = 0; j < json_array_metadata.length(); j++) {
                        JSONObject dataMetadata = json_array_metadata.getJSONObject(j);
                        // mr_logo is matched outside the switch; its value is a file name placed
                        // under the partners upload path.
                        if (dataMetadata.getString("meta_key").equals("mr_logo")) {
                            partner.logo = "https://portal.example/public/uploads/partners/" + dataMetadata.getString("meta_value");
                        }

                        switch (dataMetadata.getString("meta_key")) {
                            case "mr_discount":
                                // Trims, then collapses each run of two or more spaces into one: "
                                // 10%   off " becomes "10% off". Tabs and newlines are kept.
                                partner.discount = dataMetadata.getString("meta_value").trim().replaceAll("  +", " ");
                                break;
                            case "mr_discount_per":
                                partner.discount_short = dataMetadata.getString("meta_value").trim().replaceAll("  +", " ");
                                break;
                            case "mr_website":
                                partner.website = dataMetadata.getString("meta_value");
                                break;
                            case "mr_facebook_link":
                                partner.facebook = dataMetadata.getString("meta_value");
                                break;
                            case "mr_instagram_link":
                                partner.instagram = dataMetadata.getString("meta_value");
                                break;
                            case "mr_youtube_link":
                                partner.youtube = dataMetadata.getString("meta_value");
                                break;
                            case "mr_email":
                                partner.email = dataMetadata.getString("meta_value");
                                break;
                            case "mr_contact":
                                partner.contact = dataMetadata.getString("meta_value").trim().replaceAll("  +", " ");
                                break;
                            case "mr_location":
                                partner.location = dataMetadata.getString("meta_value").trim().replaceAll("  +", " ");
                                break;
                            case "mr_online_shop":
                                partner.onlineShop = dataMetadata.getString("meta_value");
                                break;
                            case "mr_delivery":
                                partner.delivery = dataMetadata.getString("meta_value");
                                break;
                            case "mr_state":
                                partner.state = dataMetadata.getString("meta_value").toUpperCase();
                                break;
                            case "mr_country":
                                partner.country = dataMetadata.getString("meta_value");
                                break;
                            case "mr_category": {
                                // IDs sit between double quotes, so they land on the odd split positions
                                String[] arrStr = dataMetadata.getString("meta_value").split("\"");
                                // Splitting ["12","7"] on quotes yields "[", "12", ",", "7", "]",
                                // so positions 1 and 3 hold the IDs. IDs missing from categoryList
                                // are skipped, and a repeated ID is added twice.
                                for (int a = 1; a < arrStr.length; a++) {
                                    if (a % 2 != 0) {
                                        if (categoryList.containsKey(arrStr[a])) {
                                            partner.categories.add(categoryList.get(arrStr[a]));
                                        }
                                    }
                                }
                            }
                            break;
                            case "mr_tag": {
                                // Tags use the same quote splitting as categories, resolved
                                // through tagList.
                                String[] arrStr = dataMetadata.getString("meta_value").split("\"");
                                for (int a = 1; a < arrStr.length; a++) {
                                    if (a % 2 != 0) {
                                        if (tagList.containsKey(arrStr[a])) {
                                            partner.tags.add(tagList.get(arrStr[a]));
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }

                // Applied after the metadata loop, so a discount_metadata value replaces any
                // mr_discount text; a value that is not an object makes optJSONObject return null
                // and is skipped.
                if (jObject.has("discount_metadata")) {
                    JSONObject dataMetadata = jObject.optJSONObject("discount_metadata");
                    if (dataMetadata != null) {
                        partner.discount = dataMetadata.getString("meta_value").trim().replaceAll("  +", " ");
                    }
                }
                data.add(partner);
            }
            // Slots: partners, states, categories, tags, their counts, then the limitation flag
            allData[0] = data;
            allData[1] = states;
            allData[2] = categories;
            allData[3] = tags;
            allData[4] = statesCount;
            allData[5] = categoriesCount;
            allData[6] = tagsCount;
            allData[7] = allowLocation;
        } catch (JSONException e) {
            Log.i("JSONExceptionpartners", e.getMessage());
            e.printStackTrace();
        }

        return allData;
    }

    /**
     * Each draw carries a remaining_time object that is turned into seconds, counting a month as
     * 30 days and a year as 365.
     */
    public static ArrayList<MemberDraw> getMemberDraws(String responseString) {
        ArrayList<MemberDraw> data = new ArrayList<MemberDraw>();
        try {
            JSONArray jArray = new JSONArray(responseString);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                MemberDraw draw = new MemberDraw();
                draw.id = jObject.getInt("id");
                draw.title = jObject.getString("title");
                draw.make = jObject.getString("make");
                draw.price = jObject.getString("price");
                draw.image = jObject.getString("image");
                draw.details = jObject.getString("details");

                JSONObject uTime = jObject.getJSONObject("remaining_time");

                // e.g. 1 day, 2 hours, 3 minutes and 4 seconds give 86400 + 7200 + 180 + 4 = 93784
                // seconds. The L suffixes keep each product in long arithmetic, so large year
                // counts do not overflow int.
                long timeInSeconds = (uTime.getInt("seconds")) +
                        (uTime.getInt("minutes") * 60L) +
                        (uTime.getInt("hours") * 60L * 60L) +
                        (uTime.getInt("days") * 60L * 60L * 24L) +
                        (uTime.getInt("months") * 60L * 60L * 24L * 30L) +
                        (uTime.getInt("years") * 60L * 60L * 24L * 365L);

                draw.timeUntil = timeInSeconds;
                // A deadline in milliseconds on the elapsedRealtime clock, which ignores
                // wall-clock changes but restarts at boot; 93784 seconds adds 93784000 ms.
                draw.endsAt = SystemClock.elapsedRealtime() + timeInSeconds * 1000;
                data.add(draw);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Fills the fields in order; on a JSONException the object is still returned, with fields read
     * before the failure set and the rest at their defaults.
     */
    public static GamificationData getGamificationData(String responseString) {
        GamificationData data = new GamificationData();
        try {
            JSONObject objGamification = new JSONObject(responseString);
            data.user_level = objGamification.getInt("user_level");
            data.tokens = objGamification.getInt("tokens");
            data.multiplier = objGamification.getDouble("multiplier");
            data.nextLevelAt = objGamification.getInt("nextLevelAt");
            data.hasStreakToday = objGamification.getBoolean("hasStreakToday");
            data.nextStreakIn = objGamification.getString("nextStreakIn");
            // The streak object needs all seven keys Day 1 to Day 7; it is attached only after all
            // are read, so a missing day leaves data.currentWeakStreak and total_weaks unset.
            CurrentWeakStreak currentWeakStreak = new CurrentWeakStreak();
            currentWeakStreak.day1 = objGamification.getJSONObject("currentWeakStreak").getBoolean("Day 1");
            currentWeakStreak.day2 = objGamification.getJSONObject("currentWeakStreak").getBoolean("Day 2");
            currentWeakStreak.day3 = objGamification.getJSONObject("currentWeakStreak").getBoolean("Day 3");
            currentWeakStreak.day4 = objGamification.getJSONObject("currentWeakStreak").getBoolean("Day 4");
            currentWeakStreak.day5 = objGamification.getJSONObject("currentWeakStreak").getBoolean("Day 5");
            currentWeakStreak.day6 = objGamification.getJSONObject("currentWeakStreak").getBoolean("Day 6");
            currentWeakStreak.day7 = objGamification.getJSONObject("currentWeakStreak").getBoolean("Day 7");
            data.currentWeakStreak = currentWeakStreak;
            data.total_weaks = objGamification.getInt("total_weaks");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Expects an object whose data array holds token events with reason, created_at and points; a
     * missing reason becomes an empty string.
     */
    public static ArrayList<TokenHistory> getTokenHistory(String responseString) {
        ArrayList<TokenHistory> data = new ArrayList<>();
        try {
            JSONObject objHistory = new JSONObject(responseString);
            JSONArray jArray = objHistory.getJSONArray("data");

            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yy");


            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                TokenHistory history = new TokenHistory();
                history.event = jObject.optString("reason", "");
                // Keeps the text before the first T of the timestamp, parses it as yyyy-MM-dd and
                // reprints it as dd/MM/yy.
                history.date = outFormat.format(inFormat.parse(jObject.getString("created_at").split("T")[0]));
                history.amount = jObject.getInt("points");
                data.add(history);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            // Unlike JSON errors, a date that fails to parse is rethrown unchecked, so the caller
            // gets an exception instead of a partial list.
            throw new RuntimeException(e);
        }
        return data;
    }
}
