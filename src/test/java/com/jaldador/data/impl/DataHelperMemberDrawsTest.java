/*
 * Checks how DataHelper.getMemberDraws turns a JSON array into MemberDraw objects and their
 * remaining time in seconds.
 */
package com.jaldador.data.impl;

import static org.junit.Assert.assertEquals;

import com.jaldador.model.MemberDraw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataHelperMemberDrawsTest {

    /**
     * Builds one draw object with fixed fields; time supplies the members of remaining_time.
     */
    private static String draw(int id, String time) {
        return "{\"id\":" + id + ",\"title\":\"T\",\"make\":\"M\",\"price\":\"1\",\"image\":\"i\",\"details\":\"d\","
                + "\"remaining_time\":{" + time + "}}";
    }

    @Test
    public void remainingTimeCountsA365DayYearAnd30DayMonthAndStopsAtABrokenDraw() {
        // The second draw has no seconds member, so parsing stops there and the valid third draw
        // is never added.
        ArrayList<MemberDraw> draws = DataHelper.getMemberDraws("[" + draw(1,
                "\"years\":1,\"months\":1,\"days\":1,\"hours\":1,\"minutes\":1,\"seconds\":1") + ","
                + draw(2, "\"years\":0,\"months\":0,\"days\":0,\"hours\":0,\"minutes\":0") + ","
                + draw(3, "\"years\":0,\"months\":0,\"days\":0,\"hours\":0,\"minutes\":0,\"seconds\":5") + "]");
        assertEquals(1, draws.size());
        // One of each unit gives 31536000 + 2592000 + 86400 + 3600 + 60 + 1 = 34218061 seconds.
        assertEquals(365L * 86400 + 30L * 86400 + 86400 + 3600 + 60 + 1, draws.get(0).timeUntil);
    }
}
